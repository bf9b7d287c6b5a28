/*
 * Reply message holding an int sid and a list of ClassInfoBean entries. It is encoded as the sid,
 * then a compact element count, then each entry in list order, and decoding reads the same
 * sequence back. RegisterMe installs a prototype under type 1031, and Process hands the message to
 * OnClassesRespHandler.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

import java.util.ArrayList;

public class OnClassesResp extends Protocol {

    public final static int PROTOCOL_TYPE = 1031;
    public final static int PROTOCOL_SIZE = 655350;
    public final static int PROTOCOL_PRIO = 1;

    public int sid;
    public ArrayList<ClassInfoBean> classlist;

    public void Process(Manager manager, Session session) {
        OnClassesRespHandler.Process(this, manager, session);
    }

    public int getType() {
        return PROTOCOL_TYPE;
    }

    public static void RegisterMe() {
        OnClassesResp p = new OnClassesResp();
        Register(PROTOCOL_TYPE, p);
        Register("OnClassesResp", p);
    }

    public OnClassesResp() {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

        sid = 0;
        classlist = new ArrayList<ClassInfoBean>();

    }

    /**
     * Copies each element into a fresh list, so later changes to the caller's list do not affect
     * this message; a null list throws NullPointerException in the loop.
     */
    public OnClassesResp(int _sid_, ArrayList<ClassInfoBean> _classlist_) {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

        sid = _sid_;
        classlist = new ArrayList<ClassInfoBean>();
        for (ClassInfoBean _v_ : _classlist_)
            classlist.add(new ClassInfoBean(_v_));

    }

    public OnClassesResp(OnClassesResp _o_) {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

        sid = _o_.sid;

        classlist = new ArrayList<ClassInfoBean>();
        for (ClassInfoBean _v_ : _o_.classlist)
            classlist.add(new ClassInfoBean(_v_));
    }

    public Object clone() {
        return new OnClassesResp(this);
    }

    public OctetsStream marshal(OctetsStream _os_) {
        _os_.marshal(sid);
        // The count goes first in compact form so the reader knows how many entries follow; an
        // empty list writes only the count 0.
        _os_.compact_uint32(classlist.size());
        for (ClassInfoBean _v_ : classlist) {
            _os_.marshal(_v_);
        }
        return _os_;
    }

    public OctetsStream unmarshal(OctetsStream _os_) throws MarshalException {
        sid = _os_.unmarshal_int();
        // Reads the count once and counts it down; a count of 0 skips the loop. Entries are
        // appended to the current classlist, which is empty only on a freshly constructed
        // instance.
        for (int _size_ = _os_.uncompact_uint32(); _size_ > 0; --_size_) {
            ClassInfoBean _v_ = new ClassInfoBean();
            _v_.unmarshal(_os_);
            classlist.add(_v_);
        }
        return _os_;
    }

    public boolean equals(Object _o1_) {
        if (_o1_ == this) return true;
        if (_o1_ instanceof OnClassesResp) {
            OnClassesResp _o_ = (OnClassesResp) _o1_;
            if (sid != _o_.sid) return false;
            // ArrayList equality compares the entries one by one in order through
            // ClassInfoBean.equals, so the same entries in a different order do not match.
            if (!classlist.equals(_o_.classlist)) return false;
            return true;
        }
        return false;
    }

    public int hashCode() {
        int _h_ = 0;
        _h_ += sid;
        _h_ += classlist.hashCode();
        return _h_;
    }

    public String toString() {
        StringBuilder _sb_ = new StringBuilder();
        _sb_.append("(");
        _sb_.append(sid).append(",");
        _sb_.append(classlist).append(",");
        _sb_.append(")");
        return _sb_.toString();
    }

}
