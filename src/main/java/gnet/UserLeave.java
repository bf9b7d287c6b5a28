/*
 * Carries four long values (receiver, userid, cid, intime) as a protocol message registered under
 * type 1003 and the name UserLeave. Process passes each received instance to UserLeaveHandler.
 * marshal and unmarshal write and read the four longs in the same order, which fixes the wire
 * layout, and equals, hashCode and toString use all four.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class UserLeave extends Protocol
{

	@Override
	public void Process(Manager manager, Session session)
	{
		UserLeaveHandler.Process(this, manager, session);
	}

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	/**
	 * Registers one instance under both keys, so a lookup by number or by name reaches the same
	 * object.
	 */
	public static void RegisterMe()
	{
		UserLeave p = new UserLeave();
		Register(PROTOCOL_TYPE, p);
		Register("UserLeave", p);
	}

	public static final int PROTOCOL_TYPE = 1003;
	public static final int PROTOCOL_SIZE = 1024;
	public static final int PROTOCOL_PRIO = 1;

	public long receiver;
	public long userid;
	public long cid;
	public long intime;

	public UserLeave()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		receiver = 0L;
		userid = 0L;
		cid = 0L;
		intime = 0L;
	}

	public UserLeave(long receiverValue, long useridValue, long cidValue, long intimeValue)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		receiver = receiverValue;
		userid = useridValue;
		cid = cidValue;
		intime = intimeValue;
	}

	/**
	 * Copies the four longs; the base-class arguments come from this class's constants, not from
	 * other.
	 */
	public UserLeave(UserLeave other)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		receiver = other.receiver;
		userid = other.userid;
		cid = other.cid;
		intime = other.intime;
	}

	public Object clone()
	{
		return new UserLeave(this);
	}

	public OctetsStream marshal(OctetsStream _os_)
	{
		_os_.marshal(receiver);
		_os_.marshal(userid);
		_os_.marshal(cid);
		_os_.marshal(intime);
		return _os_;
	}

	/**
	 * A MarshalException partway through leaves the earlier fields updated and the later ones
	 * unchanged.
	 */
	public OctetsStream unmarshal(OctetsStream _os_) throws MarshalException
	{
		receiver = _os_.unmarshal_long();
		userid = _os_.unmarshal_long();
		cid = _os_.unmarshal_long();
		intime = _os_.unmarshal_long();
		return _os_;
	}

	public boolean equals(Object _o1_)
	{
		if (_o1_ == this)
			return true;
		if (_o1_ instanceof UserLeave)
		{
			UserLeave _o_ = (UserLeave)_o1_;
			if (receiver != _o_.receiver)
				return false;
			if (userid != _o_.userid)
				return false;
			if (cid != _o_.cid)
				return false;
			if (intime != _o_.intime)
				return false;
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * Each += narrows the long sum to int, keeping its low 32 bits; e.g. receiver 4294967297 with
	 * the others 0 gives 1.
	 */
	public int hashCode()
	{
		int _h_ = 0;
		_h_ += receiver;
		_h_ += userid;
		_h_ += cid;
		_h_ += intime;
		return _h_;
	}

	public String toString()
	{
		StringBuilder _sb_ = new StringBuilder();
		_sb_.append("(");
		_sb_.append(receiver).append(",");
		_sb_.append(userid).append(",");
		_sb_.append(cid).append(",");
		_sb_.append(intime).append(",");
		_sb_.append(")");
		return _sb_.toString();
	}
}
