/*
 * Holds three byte-string fields and reads or writes them through an OctetsStream in a fixed
 * order: title, content, url. Unlike the message classes beside it, it extends no Protocol, so it
 * has no type number, registration or handler of its own.
 */
package gnet;

import com.goldhuman.Common.Marshal.Marshal;
import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;

public class NfcMessage implements Marshal {

	public Octets title;
    public Octets content;
    public Octets url;

    public NfcMessage() {
    	title = new Octets();
        content = new Octets();
        url = new Octets();
    }
    

    public NfcMessage(Octets _title, Octets _content, Octets _url) 
    {
    	title = new Octets(_title);
        content = new Octets(_content);
        url = new Octets(_url);
    }
    

    public NfcMessage(NfcMessage rhs) {
    	title = new Octets(rhs.title);
        content = new Octets(rhs.content);
        url = new Octets(rhs.url);
    }
    
    public Object clone() {
        return new NfcMessage(this);
    }

    /**
     * Writes title, then content, then url. unmarshal reads back in that same order, so changing
     * the order on one side alone misaligns every field after the change.
     */
    public OctetsStream marshal(OctetsStream os) {
    	os.marshal(title);
        os.marshal(content);
        os.marshal(url);
        return os;
    }
    
    /**
     * Each field is replaced by the Octets the stream returns. If a MarshalException is thrown
     * part-way, the fields read before the failure keep their new values.
     */
    public OctetsStream unmarshal(OctetsStream os) throws MarshalException {
    	title = os.unmarshal_Octets();
        content = os.unmarshal_Octets();
        url = os.unmarshal_Octets();
        return os;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NfcMessage) {
            NfcMessage rhs = (NfcMessage) obj;
            if (!title.equals(rhs.title)) return false;
            if (!content.equals(rhs.content)) return false;
            if (!url.equals(rhs.url)) return false;
            return true;
        }
        return false;
    }
    
    /**
     * Adds the three field hashes; int overflow simply wraps.
     */
    public int hashCode() {
        int _h_ = 0;
        _h_ += title.hashCode();
        _h_ += content.hashCode();
        _h_ += url.hashCode();
        return _h_;
    }
    
    /**
     * Prints only byte counts, never contents. A 5-byte title, empty content and a 12-byte url
     * print "(B5,B0,B12,)", with a comma after the last item too.
     */
    public String toString() {
        StringBuilder _s_ = new StringBuilder();
        _s_.append("(");
        _s_.append("B").append(title.size()).append(",");
        _s_.append("B").append(content.size()).append(",");
        _s_.append("B").append(url.size()).append(",");
        _s_.append(")");
        return _s_.toString();
    }
}
