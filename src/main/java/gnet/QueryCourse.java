/*
 * Request message made of a user id, a device code, token bytes, a one-byte netisp value and a
 * course id. RegisterMe installs a prototype under type 2005, and Process passes the message to
 * QueryCourseHandler, which hands it to ProtocalHandler.handleQueryCourse. Encoding writes the
 * five fields in declaration order and decoding reads them back in that order, so adding or moving
 * a field means changing marshal, unmarshal and the other end together.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class QueryCourse extends Protocol {

    public final static int PROTOCOL_TYPE = 2005;
    public final static int PROTOCOL_SIZE = 1024;
    public final static int PROTOCOL_PRIO = 1;

    public long userid;
    public int device;
    public Octets token;
    public byte netisp;
    public long courseid;

    @Override
    public void Process(Manager manager, Session session) {
        QueryCourseHandler.Process(this, manager, session);
    }

    @Override
    public int getType() {
        return PROTOCOL_TYPE;
    }

    public static void RegisterMe() {
        QueryCourse p = new QueryCourse();
        Register(PROTOCOL_TYPE, p);
        Register("QueryCourse", p);
    }

    public QueryCourse() {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

        userid = 0L;
        device = 0;
        token = new Octets();
        netisp = 0;
        courseid = 0L;
    }

    /**
     * The token is copied into a new Octets; the numeric fields are stored as given.
     */
    public QueryCourse(long _userid_, int _device_, Octets _token_, byte _netisp_, long _courseid_) {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

        userid = _userid_;
        device = _device_;
        token = new Octets(_token_);
        netisp = _netisp_;
        courseid = _courseid_;

    }

    public QueryCourse(QueryCourse _o_) {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

        userid = _o_.userid;
        device = _o_.device;
        token = new Octets(_o_.token);
        netisp = _o_.netisp;
        courseid = _o_.courseid;

    }

    @Override
    public Object clone() {
        return new QueryCourse(this);
    }

    @Override
    public OctetsStream marshal(OctetsStream _os_) {
        _os_.marshal(userid);
        _os_.marshal(device);
        _os_.marshal(token);
        _os_.marshal(netisp);
        _os_.marshal(courseid);
        return _os_;
    }

    @Override
    public OctetsStream unmarshal(OctetsStream _os_) throws MarshalException {
        userid = _os_.unmarshal_long();
        device = _os_.unmarshal_int();
        // Replaces token with the Octets the stream returns rather than filling the existing one.
        token = _os_.unmarshal_Octets();
        netisp = _os_.unmarshal_byte();
        courseid = _os_.unmarshal_long();
        return _os_;
    }

    @Override
    public boolean equals(Object _o1_) {
        if (_o1_ == this) return true;
        if (_o1_ instanceof QueryCourse) {
            QueryCourse _o_ = (QueryCourse) _o1_;
            if (userid != _o_.userid) return false;
            if (device != _o_.device) return false;
            if (!token.equals(_o_.token)) return false;
            if (netisp != _o_.netisp) return false;
            if (courseid != _o_.courseid) return false;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int _h_ = 0;
        // Both long ids are cut to their low 32 bits and the sum may wrap; equal messages still
        // hash alike because every field that equals checks feeds the sum.
        _h_ += (int) userid;
        _h_ += device;
        _h_ += token.hashCode();
        _h_ += netisp;
        _h_ += (int) courseid;
        return _h_;
    }

    @Override
    public String toString() {
        StringBuilder _sb_ = new StringBuilder();
        _sb_.append("(");
        _sb_.append(userid).append(",");
        _sb_.append(device).append(",");
        // The token shows only as B followed by its byte count, so a 16-byte token prints as B16
        // and its bytes never reach the text.
        _sb_.append("B").append(token.size()).append(",");
        _sb_.append(netisp).append(",");
        _sb_.append(courseid).append(",");
        _sb_.append(")");
        return _sb_.toString();
    }

}
