/*
 * Notification carrying a course id and an int count, encoded as a long followed by an int.
 * RegisterMe installs a prototype under type 3008, and Process forwards each instance to
 * OnLineNotifyHandler.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class OnLineNotify extends Protocol {

    public final static int PROTOCOL_TYPE = 3008;
    public final static int PROTOCOL_SIZE = 1024;
    public final static int PROTOCOL_PRIO = 1;

    public long courseid;
    public int number;

    @Override
    public void Process(Manager manager, Session session) {
        OnLineNotifyHandler.Process(this, manager, session);
    }

    @Override
    public int getType() {
        return PROTOCOL_TYPE;
    }

    /**
     * Registers the same prototype instance under both the numeric type and the name string.
     */
    public static void RegisterMe() {
        OnLineNotify p = new OnLineNotify();
        Register(PROTOCOL_TYPE, p);
        Register("OnLineNotify", p);
    }

    public OnLineNotify() {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

        courseid = 0L;
        number = 0;

    }

    public OnLineNotify(long _courseid_, int _number_) {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

        courseid = _courseid_;
        number = _number_;

    }

    public OnLineNotify(OnLineNotify _o_) {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

        courseid = _o_.courseid;
        number = _o_.number;

    }

    @Override
    public Object clone() {
        return new OnLineNotify(this);
    }

    @Override
    public OctetsStream marshal(OctetsStream _os_) {
        _os_.marshal(courseid);
        _os_.marshal(number);
        return _os_;
    }

    @Override
    public OctetsStream unmarshal(OctetsStream _os_) throws MarshalException {
        courseid = _os_.unmarshal_long();
        number = _os_.unmarshal_int();
        return _os_;
    }

    @Override
    public boolean equals(Object _o1_) {
        if (_o1_ == this) return true;
        if (_o1_ instanceof OnLineNotify) {
            OnLineNotify _o_ = (OnLineNotify) _o1_;
            if (courseid != _o_.courseid) return false;
            if (number != _o_.number) return false;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int _h_ = 0;
        // Only the low 32 bits of courseid count: courseid 0x100000002 with number 3 hashes to 5,
        // the same as courseid 2 with number 3.
        _h_ += (int) courseid;
        _h_ += number;
        return _h_;
    }

    @Override
    public String toString() {
        StringBuilder _sb_ = new StringBuilder();
        // Gives text such as (101,25,), with a comma after the last field.
        _sb_.append("(");
        _sb_.append(courseid).append(",");
        _sb_.append(number).append(",");
        _sb_.append(")");
        return _sb_.toString();
    }

}
