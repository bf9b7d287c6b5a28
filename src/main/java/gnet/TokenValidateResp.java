/*
 * Defines a protocol message of two ints and a long that can be registered, encoded, decoded and
 * passed to TokenValidateRespHandler when received. RegisterMe stores an instance under type 206
 * and under the name TokenValidateResp. marshal and unmarshal process linksid, retcode and userid
 * in the same order, which fixes the wire layout.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class TokenValidateResp extends Protocol
{

	/**
	 * All handling is passed to the static handler, so the behaviour for a received message
	 * belongs there, not in this class.
	 */
	@Override
	public void Process(Manager manager, Session session)
	{
		TokenValidateRespHandler.Process(this, manager, session);
	}

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	public static void RegisterMe()
	{
		TokenValidateResp p = new TokenValidateResp();
		Register(PROTOCOL_TYPE, p);
		Register("TokenValidateResp", p);
	}

	public static final int PROTOCOL_TYPE = 206;
	public static final int PROTOCOL_SIZE = 1024;
	public static final int PROTOCOL_PRIO = 1;

	public int linksid;
	public int retcode;
	public long userid;

	public TokenValidateResp()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		linksid = 0;
		retcode = 0;
		userid = 0L;
	}

	public TokenValidateResp(int linksidValue, int retcodeValue, long useridValue)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		linksid = linksidValue;
		retcode = retcodeValue;
		userid = useridValue;
	}

	public TokenValidateResp(TokenValidateResp other)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		linksid = other.linksid;
		retcode = other.retcode;
		userid = other.userid;
	}

	public Object clone()
	{
		return new TokenValidateResp(this);
	}

	public OctetsStream marshal(OctetsStream _os_)
	{
		// Writes int, int, long; unmarshal must read in exactly this order or the fields shift.
		_os_.marshal(linksid);
		_os_.marshal(retcode);
		_os_.marshal(userid);
		return _os_;
	}

	public OctetsStream unmarshal(OctetsStream _os_) throws MarshalException
	{
		linksid = _os_.unmarshal_int();
		retcode = _os_.unmarshal_int();
		userid = _os_.unmarshal_long();
		return _os_;
	}

	public boolean equals(Object _o1_)
	{
		if (_o1_ == this)
			return true;
		if (_o1_ instanceof TokenValidateResp)
		{
			TokenValidateResp _o_ = (TokenValidateResp)_o1_;
			if (linksid != _o_.linksid)
				return false;
			if (retcode != _o_.retcode)
				return false;
			if (userid != _o_.userid)
				return false;
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * Each += narrows the sum to int, so only the low 32 bits of userid count; e.g. userid
	 * 4294967298 with the other fields 0 gives 2.
	 */
	public int hashCode()
	{
		int _h_ = 0;
		_h_ += linksid;
		_h_ += retcode;
		_h_ += userid;
		return _h_;
	}

	/**
	 * Produces e.g. "(7,0,42,)": every field, the last one included, is followed by a comma.
	 */
	public String toString()
	{
		StringBuilder _sb_ = new StringBuilder();
		_sb_.append("(");
		_sb_.append(linksid).append(",");
		_sb_.append(retcode).append(",");
		_sb_.append(userid).append(",");
		_sb_.append(")");
		return _sb_.toString();
	}
}
