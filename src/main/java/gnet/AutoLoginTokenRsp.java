/*
 * Carries a result code, a user id and an opaque token as one message with type code 3007. marshal
 * writes retcode, userid and token in that order, and unmarshal reads them back in the same order,
 * so the two methods must change together. Process hands the decoded instance to
 * AutoLoginTokenRspHandler. RegisterMe enters one default-constructed instance under both the
 * numeric type and the class name.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class AutoLoginTokenRsp extends Protocol
{
	public int retcode;
	public long userid;
	public Octets token;

	public void Process(Manager manager, Session session)
	{
		AutoLoginTokenRspHandler.Process(this, manager, session);
	}

	public final static int PROTOCOL_TYPE = 3007;
	public final static int PROTOCOL_SIZE = 2048;
	public final static int PROTOCOL_PRIO = 1;

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	public static void RegisterMe()
	{
		AutoLoginTokenRsp p = new AutoLoginTokenRsp();
		Register(PROTOCOL_TYPE, p);
		Register("AutoLoginTokenRsp", p);
	}

	public AutoLoginTokenRsp()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.retcode = 0;
		this.userid = 0;
		this.token = new Octets();
	}

	public AutoLoginTokenRsp(int retcode, long userid, Octets token)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.retcode = retcode;
		this.userid = userid;
		// The field gets a new Octets built from the argument, so it never refers to the caller's
		// own object.
		this.token = new Octets(token);
	}

	public AutoLoginTokenRsp(AutoLoginTokenRsp __o__)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.retcode = __o__.retcode;
		this.userid = __o__.userid;
		this.token = new Octets(__o__.token);
	}

	public Object clone()
	{
		return new AutoLoginTokenRsp(this);
	}

	public OctetsStream marshal(OctetsStream os)
	{
		os.marshal(this.retcode);
		os.marshal(this.userid);
		os.marshal(this.token);
		return os;
	}

	public OctetsStream unmarshal(OctetsStream os) throws MarshalException
	{
		this.retcode = os.unmarshal_int();
		this.userid = os.unmarshal_long();
		// The field is replaced by the Octets the stream returns; read errors surface as the
		// declared MarshalException.
		this.token = os.unmarshal_Octets();
		return os;
	}

	public boolean equals(Object __o1__)
	{
		if (__o1__ == this)
			return true;
		else if (__o1__ instanceof AutoLoginTokenRsp)
		{
			AutoLoginTokenRsp __o__ = (AutoLoginTokenRsp)__o1__;
			if (this.retcode != __o__.retcode) return false;
			if (this.userid != __o__.userid) return false;
			if (!this.token.equals(__o__.token)) return false;
			return true;
		}
		else
			return false;
	}

	public int hashCode()
	{
		int __h__ = 0;
		__h__ += this.retcode;
		// The compound addition narrows the int-plus-long sum back to int and keeps the low 32
		// bits: with retcode 0 and userid 4294967301, the total so far is 5.
		__h__ += this.userid;
		__h__ += this.token.hashCode();
		return __h__;
	}

	public String toString()
	{
		StringBuilder __sb__ = new StringBuilder();
		__sb__.append("(");
		__sb__.append(this.retcode).append(",");
		__sb__.append(this.userid).append(",");
		// Only the token's byte count is printed, never its bytes: retcode 0, userid 42 and a
		// 16-byte token give "(0,42,B16,)".
		__sb__.append("B").append(this.token.size()).append(",");
		__sb__.append(")");
		return __sb__.toString();
	}
}
