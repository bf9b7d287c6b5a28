/*
 * Requests messages for one user under type code 3004, holding a one-byte message type and a long
 * user id. marshal writes the byte and then the long, and unmarshal reads them back in that order.
 * Process sends the instance to MesgReqHandler, which calls ProtocalHandler.handleMesgReq.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class MesgReq extends Protocol
{
	public byte msgtype;
	public long userid;

	public void Process(Manager manager, Session session)
	{
		MesgReqHandler.Process(this, manager, session);
	}

	public final static int PROTOCOL_TYPE = 3004;
	public final static int PROTOCOL_SIZE = 1024;
	public final static int PROTOCOL_PRIO = 1;

	/**
	 * Inside this class the simple name System refers to this constant, so any use of
	 * java.lang.System here must be fully qualified. Both values fit in the byte msgtype field.
	 */
	public static final int
		System = 1,
		Personal = 2;

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	public static void RegisterMe()
	{
		MesgReq p = new MesgReq();
		Register(PROTOCOL_TYPE, p);
		Register("MesgReq", p);
	}

	public MesgReq()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.msgtype = 0;
		this.userid = 0;
	}

	public MesgReq(byte msgtype, long userid)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.msgtype = msgtype;
		this.userid = userid;
	}

	public MesgReq(MesgReq __o__)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.msgtype = __o__.msgtype;
		this.userid = __o__.userid;
	}

	public Object clone()
	{
		return new MesgReq(this);
	}

	public OctetsStream marshal(OctetsStream os)
	{
		os.marshal(this.msgtype);
		os.marshal(this.userid);
		return os;
	}

	public OctetsStream unmarshal(OctetsStream os) throws MarshalException
	{
		this.msgtype = os.unmarshal_byte();
		this.userid = os.unmarshal_long();
		return os;
	}

	public boolean equals(Object __o1__)
	{
		if (__o1__ == this)
			return true;
		else if (__o1__ instanceof MesgReq)
		{
			MesgReq __o__ = (MesgReq)__o1__;
			if (this.msgtype != __o__.msgtype) return false;
			if (this.userid != __o__.userid) return false;
			return true;
		}
		else
			return false;
	}

	public int hashCode()
	{
		int __h__ = 0;
		// msgtype is sign-extended when added, so a byte of -1 contributes -1; userid is then
		// narrowed to int together with the sum.
		__h__ += this.msgtype;
		__h__ += this.userid;
		return __h__;
	}

	public String toString()
	{
		StringBuilder __sb__ = new StringBuilder();
		__sb__.append("(");
		__sb__.append(this.msgtype).append(",");
		__sb__.append(this.userid).append(",");
		__sb__.append(")");
		return __sb__.toString();
	}
}
