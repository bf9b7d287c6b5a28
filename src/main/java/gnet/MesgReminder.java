/*
 * Wire message carrying a receiver id, a one-byte type code and a ClassInfoBean, encoded and
 * decoded through OctetsStream. RegisterMe installs a prototype instance under type 1046, and
 * Process passes a message, with its manager and session, to MesgReminderHandler. marshal and
 * unmarshal must list the fields in the same order, because the stream holds no field tags.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class MesgReminder extends Protocol {

    public final static int PROTOCOL_TYPE = 1046;
    public final static int PROTOCOL_SIZE = 1024;
    public final static int PROTOCOL_PRIO = 1;

    public final static int SIGN = 1;//签到
    public final static int CLASS_ON = 2;//上课提醒
    public final static int CLASS_DELAY = 3;//上课超时
    public final static int CLASS_END = 4;//下课提醒

    public long receiver;
    public byte msgtype;
    public ClassInfoBean classinfo;

    public void Process(Manager manager, Session session) {
        MesgReminderHandler.Process(this, manager, session);
    }

    public int getType() {
        return PROTOCOL_TYPE;
    }

    /**
     * Registers one shared prototype instance twice, once under the numeric type and once under
     * the class name string.
     */
    public static void RegisterMe() {
        MesgReminder p = new MesgReminder();
        Register(PROTOCOL_TYPE, p);
        Register("MesgReminder", p);
    }

    public MesgReminder() {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

        receiver = 0L;
        msgtype = 0;
        classinfo = new ClassInfoBean();

    }

    public MesgReminder(long _receiver_, byte _msgtype_, ClassInfoBean _classinfo_) {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

        receiver = _receiver_;
        msgtype = _msgtype_;
        // Stores an object built by the ClassInfoBean copy constructor instead of the caller's
        // object, as the copy constructor below also does.
        classinfo = new ClassInfoBean(_classinfo_);

    }

    public MesgReminder(MesgReminder _o_) {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

        receiver = _o_.receiver;
        msgtype = _o_.msgtype;
        classinfo = new ClassInfoBean(_o_.classinfo);

    }

    public Object clone() {
        return new MesgReminder(this);
    }

    /**
     * Writes receiver as a long, msgtype as a byte, then classinfo, which encodes itself;
     * unmarshal must read them back in exactly this order.
     */
    public OctetsStream marshal(OctetsStream _os_) {
        _os_.marshal(receiver);
        _os_.marshal(msgtype);
        _os_.marshal(classinfo);
        return _os_;
    }

    public OctetsStream unmarshal(OctetsStream _os_) throws MarshalException {
        receiver = _os_.unmarshal_long();
        msgtype = _os_.unmarshal_byte();
        // Decodes into the ClassInfoBean this instance already holds rather than allocating a new
        // one, so classinfo must be non-null first; every constructor here ensures that.
        classinfo.unmarshal(_os_);
        return _os_;
    }

    public boolean equals(Object _o1_) {
        if (_o1_ == this) return true;
        if (_o1_ instanceof MesgReminder) {
            MesgReminder _o_ = (MesgReminder) _o1_;
            if (receiver != _o_.receiver) return false;
            if (msgtype != _o_.msgtype) return false;
            // classinfo is compared with ClassInfoBean.equals, so whether two reminders match
            // depends on how that class defines equality.
            if (!classinfo.equals(_o_.classinfo)) return false;
            return true;
        }
        return false;
    }

    public int hashCode() {
        int _h_ = 0;
        // The cast keeps only the low 32 bits, so receiver 0x100000005 adds 5; the running sum may
        // overflow and wrap, which does no harm for a hash.
        _h_ += (int) receiver;
        _h_ += msgtype;
        _h_ += classinfo.hashCode();
        return _h_;
    }

    public String toString() {
        StringBuilder _sb_ = new StringBuilder();
        // Gives text such as (42,2,<classinfo text>,), with a comma left after the last field.
        _sb_.append("(");
        _sb_.append(receiver).append(",");
        _sb_.append(msgtype).append(",");
        _sb_.append(classinfo).append(",");
        _sb_.append(")");
        return _sb_.toString();
    }

}
