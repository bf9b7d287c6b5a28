/*
 * Marshal value holding two byte strings, name and url, encoded one after the other. It implements
 * Marshal only, so it has no type id, registration or handler of its own.
 */
package gnet;

import com.goldhuman.Common.Marshal.Marshal;
import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;

public class PreCourseInfo implements Marshal {

    public Octets name;
    public Octets url;

    public PreCourseInfo() {
        name = new Octets();
        url = new Octets();

    }

    /**
     * Wraps copies made with the Octets copy constructor rather than the caller's objects.
     */
    public PreCourseInfo(Octets _name_, Octets _url_) {
        name = new Octets(_name_);
        url = new Octets(_url_);

    }

    public PreCourseInfo(PreCourseInfo _o_) {
        name = new Octets(_o_.name);
        url = new Octets(_o_.url);


    }

    public Object clone() {
        return new PreCourseInfo(this);
    }


    public OctetsStream marshal(OctetsStream _os_) {
        _os_.marshal(name);
        _os_.marshal(url);
        return _os_;
    }


    /**
     * Replaces both fields with the Octets objects the stream returns, read in the order marshal
     * wrote them.
     */
    public OctetsStream unmarshal(OctetsStream _os_) throws MarshalException {
        name = _os_.unmarshal_Octets();
        url = _os_.unmarshal_Octets();
        return _os_;
    }

    public boolean equals(Object _o1_) {
        if (_o1_ == this) return true;
        if (_o1_ instanceof PreCourseInfo) {
            PreCourseInfo _o_ = (PreCourseInfo) _o1_;
            if (!name.equals(_o_.name)) return false;
            if (!url.equals(_o_.url)) return false;
            return true;
        }

        return false;
    }

    public int hashCode() {
        int _h_ = 0;
        _h_ += name.hashCode();
        _h_ += url.hashCode();
        return _h_;
    }

    public String toString() {
        StringBuilder _sb_ = new StringBuilder();
        _sb_.append("(");
        // Prints byte lengths, not contents: a 4-byte name and a 20-byte url give (B4,B20,).
        _sb_.append("B").append(name.size()).append(",");
        _sb_.append("B").append(url.size()).append(",");
        _sb_.append(")");
        return _sb_.toString();
    }

}
