/*
 * Request message carrying only an int sid. RegisterMe installs a prototype under type 1030, and
 * Process sends each instance through QueryOnClassesHandler to
 * ProtocalHandler.handleQueryOnClasses.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class QueryOnClasses extends Protocol {

    public final static int PROTOCOL_TYPE = 1030;
    public final static int PROTOCOL_SIZE = 1024;
    public final static int PROTOCOL_PRIO = 1;

    public int sid;

    public void Process(Manager manager, Session session) {
        QueryOnClassesHandler.Process(this, manager, session);
    }

    public int getType() {
        return PROTOCOL_TYPE;
    }

    /**
     * One prototype instance is registered under both the numeric type and the name.
     */
    public static void RegisterMe() {
        QueryOnClasses p = new QueryOnClasses();
        Register(PROTOCOL_TYPE, p);
        Register("QueryOnClasses", p);
    }

    public QueryOnClasses() {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

        sid = 0;

    }

    public QueryOnClasses(int _sid_) {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

        sid = _sid_;

    }

    public QueryOnClasses(QueryOnClasses _o_) {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

        sid = _o_.sid;

    }

    public Object clone() {
        return new QueryOnClasses(this);
    }

    public OctetsStream marshal(OctetsStream _os_) {
        _os_.marshal(sid);
        return _os_;
    }

    /**
     * Reads back the single int that marshal writes; a stream holding anything more is left
     * positioned after that int.
     */
    public OctetsStream unmarshal(OctetsStream _os_) throws MarshalException {
        sid = _os_.unmarshal_int();
        return _os_;
    }

    public boolean equals(Object _o1_) {
        if (_o1_ == this) return true;
        if (_o1_ instanceof QueryOnClasses) {
            QueryOnClasses _o_ = (QueryOnClasses) _o1_;
            if (sid != _o_.sid) return false;
            return true;
        }
        return false;
    }

    /**
     * The hash is simply sid, so sid 7 hashes to 7.
     */
    public int hashCode() {
        int _h_ = 0;
        _h_ += sid;
        return _h_;
    }

    public String toString() {
        StringBuilder _sb_ = new StringBuilder();
        // sid 7 prints as (7,).
        _sb_.append("(");
        _sb_.append(sid).append(",");
        _sb_.append(")");
        return _sb_.toString();
    }

}
