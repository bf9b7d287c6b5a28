/*
 * Carries a message of type 1037 holding tid and cid longs plus a code byte sequence, and converts
 * it to and from an OctetsStream in the order tid, cid, code. Process hands the decoded message to
 * UpdateCodeRespHandler. Constructors build a new Octets from the one they receive instead of
 * storing the caller's reference.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class UpdateCodeResp extends Protocol
{
	public static final int PROTOCOL_TYPE = 1037;
	public static final int PROTOCOL_SIZE = 1024;
	public static final int PROTOCOL_PRIO = 1;

	public long tid;
	public long cid;
	/**
	 * Raw bytes; toString prints only their length, for example B5 for five bytes.
	 */
	public Octets code;

	public void Process(Manager manager, Session session)
	{
		UpdateCodeRespHandler.Process(this, manager, session);
	}

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	public static void RegisterMe()
	{
		UpdateCodeResp p = new UpdateCodeResp();
		Register(PROTOCOL_TYPE, p);
		Register("UpdateCodeResp", p);
	}

	// constructor
	public UpdateCodeResp()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		tid = 0L;
		cid = 0L;
		code = new Octets();
	}

	public UpdateCodeResp(
		long _tid_,
		long _cid_,
		Octets _code_
	)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		tid = _tid_;
		cid = _cid_;
		// A new Octets is constructed from the argument instead of storing the caller's reference.
		code = new Octets(_code_);
	}

	// copy constructor
	public UpdateCodeResp(UpdateCodeResp _o_)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		tid = _o_.tid;
		cid = _o_.cid;
		code = new Octets(_o_.code);
	}

	public Object clone()
	{
		return new UpdateCodeResp(this);
	}

	// Operation marshal
	public OctetsStream marshal(OctetsStream _os_)
	{
		_os_.marshal(tid);

		_os_.marshal(cid);

		_os_.marshal(code);

		return _os_;
	}

	// Operation unmarshal
	public OctetsStream unmarshal(OctetsStream _os_)
		throws MarshalException
	{
		tid = _os_.unmarshal_long();

		cid = _os_.unmarshal_long();

		// code is replaced by the Octets read from the stream, not filled in place.
		code = _os_.unmarshal_Octets();

		return _os_;
	}

	// equals
	public boolean equals(Object _o1_)
	{
		if (_o1_ == this) return true;

		if (_o1_ instanceof UpdateCodeResp)
		{
			UpdateCodeResp _o_ = (UpdateCodeResp) _o1_;

			if (tid != _o_.tid) return false;
			if (cid != _o_.cid) return false;
			if (! code.equals(_o_.code)) return false;

			return true;
		}

		return false;
	}

	// hashCode
	public int hashCode()
	{
		int _h_ = 0;
		// Sums the low 32 bits of each id plus the byte-sequence hash; tid 1 and cid 2 give 3 plus
		// code.hashCode().
		_h_ += (int) tid;

		_h_ += (int) cid;

		_h_ += code.hashCode();

		return _h_;
	}

	// toString
	public String toString()
	{
		StringBuilder _sb_ = new StringBuilder();
		_sb_.append("(");
		_sb_.append(tid).append(",");
		_sb_.append(cid).append(",");
		_sb_.append("B").append(code.size()).append(",");

		_sb_.append(")");

		return _sb_.toString();
	}
}
