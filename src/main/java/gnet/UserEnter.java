/*
 * Carries a message of type 1001 with a receiver id, cid and classid, a device int, a network byte
 * and a UserInfo, and converts it to and from an OctetsStream. Process passes each decoded message
 * to UserEnterHandler. The layout is three longs, an int, a byte, then the nested UserInfo's own
 * encoding, and unmarshal reads them back in the same order.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class UserEnter extends Protocol
{
	public static final int PROTOCOL_TYPE = 1001;
	public static final int PROTOCOL_SIZE = 2048;
	public static final int PROTOCOL_PRIO = 1;

	public long receiver;
	public long cid;
	public long classid;
	public int device;
	public byte netisp;
	/**
	 * Each constructor assigns a newly built UserInfo, and unmarshal decodes into that existing
	 * object.
	 */
	public UserInfo userinfo;

	public void Process(Manager manager, Session session)
	{
		UserEnterHandler.Process(this, manager, session);
	}

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	public static void RegisterMe()
	{
		UserEnter p = new UserEnter();
		Register(PROTOCOL_TYPE, p);
		Register("UserEnter", p);
	}

	// constructor
	public UserEnter()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		receiver = 0L;
		cid = 0L;
		classid = 0L;
		device = 0;
		netisp = 0;
		userinfo = new UserInfo();
	}

	public UserEnter(
		long _receiver_,
		long _cid_,
		long _classid_,
		int _device_,
		byte _netisp_,
		UserInfo _userinfo_
	)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		receiver = _receiver_;
		cid = _cid_;
		classid = _classid_;
		device = _device_;
		netisp = _netisp_;
		// Building a new UserInfo from the argument avoids storing the caller's reference.
		userinfo = new UserInfo(_userinfo_);
	}

	// copy constructor
	public UserEnter(UserEnter _o_)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		receiver = _o_.receiver;
		cid = _o_.cid;
		classid = _o_.classid;
		device = _o_.device;
		netisp = _o_.netisp;
		userinfo = new UserInfo(_o_.userinfo);
	}

	public Object clone()
	{
		return new UserEnter(this);
	}

	// Operation marshal
	public OctetsStream marshal(OctetsStream _os_)
	{
		_os_.marshal(receiver);

		_os_.marshal(cid);

		_os_.marshal(classid);

		_os_.marshal(device);

		_os_.marshal(netisp);

		_os_.marshal(userinfo);

		return _os_;
	}

	// Operation unmarshal
	public OctetsStream unmarshal(OctetsStream _os_)
		throws MarshalException
	{
		receiver = _os_.unmarshal_long();

		cid = _os_.unmarshal_long();

		classid = _os_.unmarshal_long();

		device = _os_.unmarshal_int();

		netisp = _os_.unmarshal_byte();

		// Decoded in place and last, because marshal writes it after all the primitive fields.
		userinfo.unmarshal(_os_);

		return _os_;
	}

	// equals
	public boolean equals(Object _o1_)
	{
		if (_o1_ == this) return true;

		if (_o1_ instanceof UserEnter)
		{
			UserEnter _o_ = (UserEnter) _o1_;

			if (receiver != _o_.receiver) return false;
			if (cid != _o_.cid) return false;
			if (classid != _o_.classid) return false;
			if (device != _o_.device) return false;
			if (netisp != _o_.netisp) return false;
			if (! userinfo.equals(_o_.userinfo)) return false;

			return true;
		}

		return false;
	}

	// hashCode
	public int hashCode()
	{
		int _h_ = 0;
		// Sums the low 32 bits of each long, device, the sign-extended netisp and the UserInfo
		// hash; with netisp -1 and all else 0, the result is -1 plus userinfo.hashCode().
		_h_ += (int) receiver;

		_h_ += (int) cid;

		_h_ += (int) classid;

		_h_ += device;

		_h_ += netisp;

		_h_ += userinfo.hashCode();

		return _h_;
	}

	// toString
	public String toString()
	{
		StringBuilder _sb_ = new StringBuilder();
		_sb_.append("(");
		_sb_.append(receiver).append(",");
		_sb_.append(cid).append(",");
		_sb_.append(classid).append(",");
		_sb_.append(device).append(",");
		_sb_.append(netisp).append(",");
		// The nested UserInfo prints through its own toString inside this tuple.
		_sb_.append(userinfo).append(",");

		_sb_.append(")");

		return _sb_.toString();
	}
}
