/*
 * Carries a message of type 1024 holding two long identifiers, tid and cid, and a list of
 * PreCourseInfo entries, and converts it to and from an OctetsStream. Incoming data is decoded by
 * unmarshal, and Process then hands the message to QueryPreCWaresRespHandler. Outgoing data is
 * written by marshal. Both directions must walk the fields in the same order: tid, cid, a compact
 * element count, then each entry.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

import java.util.ArrayList;

public class QueryPreCWaresResp extends Protocol
{
	public static final int PROTOCOL_TYPE = 1024;
	public static final int PROTOCOL_SIZE = 65535;
	public static final int PROTOCOL_PRIO = 1;

	public long tid;
	public long cid;
	/**
	 * Every constructor creates a new list. The copying constructors add a newly built
	 * PreCourseInfo for each source entry instead of the source's own object.
	 */
	public ArrayList<PreCourseInfo> courselist;

	public void Process(Manager manager, Session session)
	{
		QueryPreCWaresRespHandler.Process(this, manager, session);
	}

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	/**
	 * Registers one default instance, keyed both by the numeric type and by the name string.
	 */
	public static void RegisterMe()
	{
		QueryPreCWaresResp p = new QueryPreCWaresResp();
		Register(PROTOCOL_TYPE, p);
		Register("QueryPreCWaresResp", p);
	}

	// constructor
	public QueryPreCWaresResp()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		tid = 0L;
		cid = 0L;
		courselist = new ArrayList<PreCourseInfo>();
	}

	public QueryPreCWaresResp(
		long _tid_,
		long _cid_,
		ArrayList<PreCourseInfo> _courselist_
	)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		tid = _tid_;
		cid = _cid_;

		courselist = new ArrayList<PreCourseInfo>();
		// Iterating a null _courselist_ throws NullPointerException.
		for(PreCourseInfo _v_ : _courselist_)
		{
			courselist.add(new PreCourseInfo(_v_));
		}
	}

	// copy constructor
	public QueryPreCWaresResp(QueryPreCWaresResp _o_)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		tid = _o_.tid;
		cid = _o_.cid;

		courselist = new ArrayList<PreCourseInfo>();
		for(PreCourseInfo _v_ : _o_.courselist)
		{
			courselist.add(new PreCourseInfo(_v_));
		}
	}

	public Object clone()
	{
		return new QueryPreCWaresResp(this);
	}

	// Operation marshal
	public OctetsStream marshal(OctetsStream _os_)
	{
		_os_.marshal(tid);

		_os_.marshal(cid);

		// The count comes first so unmarshal knows how many entries to read; an empty list writes
		// only a zero count.
		_os_.compact_uint32(courselist.size());
		for(PreCourseInfo _v_ : courselist)
		{
			_os_.marshal(_v_);
		}

		return _os_;
	}

	// Operation unmarshal
	public OctetsStream unmarshal(OctetsStream _os_)
		throws MarshalException
	{
		tid = _os_.unmarshal_long();

		cid = _os_.unmarshal_long();

		// Decoded entries are appended after whatever courselist already holds; a count of zero
		// leaves the list unchanged.
		for(int _size_ = _os_.uncompact_uint32(); _size_ > 0; --_size_)
		{
			PreCourseInfo _v_ = new PreCourseInfo();
			_v_.unmarshal(_os_);
			courselist.add(_v_);
		}

		return _os_;
	}

	// equals
	public boolean equals(Object _o1_)
	{
		if (_o1_ == this) return true;

		if (_o1_ instanceof QueryPreCWaresResp)
		{
			QueryPreCWaresResp _o_ = (QueryPreCWaresResp) _o1_;

			if (tid != _o_.tid) return false;
			if (cid != _o_.cid) return false;
			// List equality compares the PreCourseInfo entries pairwise and in order, using their
			// equals.
			if (! courselist.equals(_o_.courselist)) return false;

			return true;
		}

		return false;
	}

	// hashCode
	public int hashCode()
	{
		int _h_ = 0;
		// The cast keeps only the low 32 bits, so a tid of 4294967297 adds 1; sums that pass the
		// int range wrap around.
		_h_ += (int) tid;

		_h_ += (int) cid;

		_h_ += courselist.hashCode();

		return _h_;
	}

	// toString
	public String toString()
	{
		StringBuilder _sb_ = new StringBuilder();
		_sb_.append("(");
		_sb_.append(tid).append(",");
		_sb_.append(cid).append(",");
		_sb_.append(courselist).append(",");

		_sb_.append(")");

		return _sb_.toString();
	}
}
