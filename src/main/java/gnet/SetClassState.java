/*
 * Carries a message of type 1008 with a receiver id, a return value, user, cid and class ids, and
 * a one-byte class state, all primitives, so copying is a plain field copy. Process hands each
 * decoded instance to SetClassStateHandler. The stream layout is fixed by the order in marshal: a
 * long, an int, three longs, then a single byte. unmarshal must read them back in exactly that
 * order.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class SetClassState extends Protocol
{
	public static final int PROTOCOL_TYPE = 1008;
	public static final int PROTOCOL_SIZE = 1024;
	public static final int PROTOCOL_PRIO = 1;

	public final static int CLASS_BEGIN = 2;
	public final static int CLASS_END = 4;

	public long receiver;
	public int ret;
	public long userid;
	public long cid;
	public long classid;
	/**
	 * Stored as a signed byte, so it holds -128 to 127; values such as CLASS_BEGIN (2) and
	 * CLASS_END (4) fit.
	 */
	public byte classstate;

	public void Process(Manager manager, Session session)
	{
		SetClassStateHandler.Process(this, manager, session);
	}

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	public static void RegisterMe()
	{
		SetClassState p = new SetClassState();
		Register(PROTOCOL_TYPE, p);
		Register("SetClassState", p);
	}

	// constructor
	public SetClassState()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		receiver = 0L;
		ret = 0;
		userid = 0L;
		cid = 0L;
		classid = 0L;
		classstate = 0;
	}

	public SetClassState(
		long _receiver_,
		int _ret_,
		long _userid_,
		long _cid_,
		long _classid_,
		byte _classstate_
	)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		receiver = _receiver_;
		ret = _ret_;
		userid = _userid_;
		cid = _cid_;
		classid = _classid_;
		classstate = _classstate_;
	}

	// copy constructor
	public SetClassState(SetClassState _o_)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		receiver = _o_.receiver;
		ret = _o_.ret;
		userid = _o_.userid;
		cid = _o_.cid;
		classid = _o_.classid;
		classstate = _o_.classstate;
	}

	/**
	 * Returns an independent copy; since every field is a primitive, nothing is shared with the
	 * original.
	 */
	public Object clone()
	{
		return new SetClassState(this);
	}

	// Operation marshal
	public OctetsStream marshal(OctetsStream _os_)
	{
		_os_.marshal(receiver);

		_os_.marshal(ret);

		_os_.marshal(userid);

		_os_.marshal(cid);

		_os_.marshal(classid);

		_os_.marshal(classstate);

		return _os_;
	}

	// Operation unmarshal
	public OctetsStream unmarshal(OctetsStream _os_)
		throws MarshalException
	{
		// Reading in any order other than marshal's would shift values between fields or end in a
		// MarshalException rather than a clear mismatch.
		receiver = _os_.unmarshal_long();

		ret = _os_.unmarshal_int();

		userid = _os_.unmarshal_long();

		cid = _os_.unmarshal_long();

		classid = _os_.unmarshal_long();

		classstate = _os_.unmarshal_byte();

		return _os_;
	}

	// equals
	public boolean equals(Object _o1_)
	{
		if (_o1_ == this) return true;

		if (_o1_ instanceof SetClassState)
		{
			SetClassState _o_ = (SetClassState) _o1_;

			if (receiver != _o_.receiver) return false;
			if (ret != _o_.ret) return false;
			if (userid != _o_.userid) return false;
			if (cid != _o_.cid) return false;
			if (classid != _o_.classid) return false;
			if (classstate != _o_.classstate) return false;

			return true;
		}

		return false;
	}

	// hashCode
	public int hashCode()
	{
		// With classstate 2 and the other fields 0, the hash is 2. Each long contributes only its
		// low 32 bits, and int overflow wraps.
		int _h_ = 0;
		_h_ += (int) receiver;

		_h_ += ret;

		_h_ += (int) userid;

		_h_ += (int) cid;

		_h_ += (int) classid;

		_h_ += classstate;

		return _h_;
	}

	// toString
	public String toString()
	{
		StringBuilder _sb_ = new StringBuilder();
		_sb_.append("(");
		// Fields print in stream order; a default instance shows (0,0,0,0,0,0,).
		_sb_.append(receiver).append(",");
		_sb_.append(ret).append(",");
		_sb_.append(userid).append(",");
		_sb_.append(cid).append(",");
		_sb_.append(classid).append(",");
		_sb_.append(classstate).append(",");

		_sb_.append(")");

		return _sb_.toString();
	}

}
