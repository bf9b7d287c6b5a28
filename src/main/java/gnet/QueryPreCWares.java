/*
 * Request message made of two long ids, tid and cid, written and read in that order. RegisterMe
 * installs a prototype under type 1023, and Process hands each instance to QueryPreCWaresHandler,
 * which passes it on to ProtocalHandler.handleQueryPreCWares.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class QueryPreCWares extends Protocol {

    public final static int PROTOCOL_TYPE = 1023;
    public final static int PROTOCOL_SIZE = 1024;
    public final static int PROTOCOL_PRIO = 1;

    public long tid;
    public long cid;

    @Override
    public void Process(Manager manager, Session session) {
        QueryPreCWaresHandler.Process(this, manager, session);
    }

    @Override
    public int getType() {
        return PROTOCOL_TYPE;
    }

    /**
     * Registers a single prototype under both the numeric type and the name string.
     */
    public static void RegisterMe() {
        QueryPreCWares p = new QueryPreCWares();
        Register(PROTOCOL_TYPE, p);
        Register("QueryPreCWares", p);
    }

    public QueryPreCWares() {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        tid = 0L;
        cid = 0L;

    }

    public QueryPreCWares(long _tid_, long _cid_) {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        tid = _tid_;
        cid = _cid_;
    }

    public QueryPreCWares(QueryPreCWares _o_) {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        tid = _o_.tid;
        cid = _o_.cid;
    }

    @Override
    public Object clone() {
        return new QueryPreCWares(this);
    }

    @Override
    public OctetsStream marshal(OctetsStream _os_) {
        // tid must come before cid here and in unmarshal; since both are longs, reversing only one
        // side would quietly swap the two ids.
        _os_.marshal(tid);
        _os_.marshal(cid);
        return _os_;
    }

    @Override
    public OctetsStream unmarshal(OctetsStream _os_) throws MarshalException {
        tid = _os_.unmarshal_long();
        cid = _os_.unmarshal_long();
        return _os_;
    }

    @Override
    public boolean equals(Object _o1_) {
        if (_o1_ == this) return true;
        if (_o1_ instanceof QueryPreCWares) {
            QueryPreCWares _o_ = (QueryPreCWares) _o1_;
            if (tid != _o_.tid) return false;
            if (cid != _o_.cid) return false;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int _h_ = 0;
        // Adds the low 32 bits of each id, so tid 3 with cid 4 and tid 4 with cid 3 both hash to
        // 7; equals still tells them apart.
        _h_ += (int) tid;
        _h_ += (int) cid;
        return _h_;
    }

    @Override
    public String toString() {
        StringBuilder _sb_ = new StringBuilder();
        _sb_.append("(");
        // tid 3 and cid 4 print as (3,4,).
        _sb_.append(tid).append(",");
        _sb_.append(cid).append(",");
        _sb_.append(")");
        return _sb_.toString();
    }


}
