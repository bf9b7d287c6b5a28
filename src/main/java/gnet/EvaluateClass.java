/*
 * Defines the EvaluateClass network protocol, whose payload is userid, cid, rank and a description
 * held as Octets. RegisterMe registers one instance under type number 1014 and the name
 * "EvaluateClass", and Process hands an incoming message to EvaluateClassHandler. marshal and
 * unmarshal both use the fixed order userid, cid, rank, description and must keep it.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class EvaluateClass extends Protocol
{
	public static final int PROTOCOL_TYPE = 1014;
	public static final int PROTOCOL_SIZE = 1024;
	public static final int PROTOCOL_PRIO = 1;

	public void Process(Manager manager, Session session)
	{
		EvaluateClassHandler.Process(this, manager, session);
	}

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	public static void RegisterMe()
	{
		EvaluateClass p = new EvaluateClass();
		Protocol.Register(PROTOCOL_TYPE, p);
		Protocol.Register("EvaluateClass", p);
	}

	public long userid;
	public long cid;
	public int rank;
	public Octets description;

	/**
	 * Starts with zeros and an empty description, so equals, hashCode and toString never meet
	 * null; every constructor passes the same type, size and priority to Protocol.
	 */
	public EvaluateClass()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

		userid = 0L;
		cid = 0L;
		rank = 0;
		description = new Octets();
	}

	/**
	 * The description argument is wrapped in a new Octets, so this message does not hold the
	 * caller's instance.
	 */
	public EvaluateClass(long _userid_, long _cid_, int _rank_, Octets _description_)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

		this.userid = _userid_;
		this.cid = _cid_;
		this.rank = _rank_;
		this.description = new Octets(_description_);
	}

	public EvaluateClass(EvaluateClass _o_)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

		this.userid = _o_.userid;
		this.cid = _o_.cid;
		this.rank = _o_.rank;
		this.description = new Octets(_o_.description);
	}

	public Object clone()
	{
		return new EvaluateClass(this);
	}

	public OctetsStream marshal(OctetsStream _os_)
	{
		_os_.marshal(this.userid);
		_os_.marshal(this.cid);
		_os_.marshal(this.rank);
		_os_.marshal(this.description);

		return _os_;
	}

	public OctetsStream unmarshal(OctetsStream _os_)
			throws MarshalException
	{
		this.userid = _os_.unmarshal_long();
		this.cid = _os_.unmarshal_long();
		this.rank = _os_.unmarshal_int();
		this.description = _os_.unmarshal_Octets();

		return _os_;
	}

	public boolean equals(Object _o1_)
	{
		if (_o1_ == this) return true;
		if (_o1_ instanceof EvaluateClass)
		{
			EvaluateClass _o_ = (EvaluateClass)_o1_;
			if (userid != _o_.userid) return false;
			if (cid != _o_.cid) return false;
			if (rank != _o_.rank) return false;
			if (!description.equals(_o_.description)) return false;
			return true;
		}
		return false;
	}

	public int hashCode()
	{
		int _h_ = 0;
		// The two long fields add only their low 32 bits, e.g. userid 0x100000002 adds 2; rank
		// adds as is, and overflow wraps.
		_h_ += (int)userid;
		_h_ += (int)cid;
		_h_ += rank;
		_h_ += description.hashCode();
		return _h_;
	}

	public String toString()
	{
		StringBuilder _sb_ = new StringBuilder();
		_sb_.append("(");
		_sb_.append(userid).append(",");
		_sb_.append(cid).append(",");
		_sb_.append(rank).append(",");
		// The description is shown only as B and its byte count, e.g. B0 when empty.
		_sb_.append("B").append(description.size()).append(",");
		_sb_.append(")");
		return _sb_.toString();
	}
}
