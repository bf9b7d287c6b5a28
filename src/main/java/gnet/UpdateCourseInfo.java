/*
 * Carries a message of type 1047 with a course id, a teacher id, a list of student ids and an int
 * max_members, converting it to and from an OctetsStream. The wire layout is courseid, teacher, a
 * compact count, that many longs, then max_members. unmarshal relies on the count to know where
 * the list ends and max_members begins. Process hands the decoded message to
 * UpdateCourseInfoHandler.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

import java.util.ArrayList;

public class UpdateCourseInfo extends Protocol
{
	public static final int PROTOCOL_TYPE = 1047;
	public static final int PROTOCOL_SIZE = 655350;
	public static final int PROTOCOL_PRIO = 1;

	public long courseid;
	public long teacher;
	/**
	 * Boxed ids. The constructors build a new list and copy the elements in, and since Long is
	 * immutable, the list is never shared with a caller.
	 */
	public ArrayList<Long> students;
	public int max_members;

	public void Process(Manager manager, Session session)
	{
		UpdateCourseInfoHandler.Process(this, manager, session);
	}

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	public static void RegisterMe()
	{
		UpdateCourseInfo p = new UpdateCourseInfo();
		Register(PROTOCOL_TYPE, p);
		Register("UpdateCourseInfo", p);
	}

	// constructor
	public UpdateCourseInfo()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		courseid = 0L;
		teacher = 0L;
		students = new ArrayList<Long>();
		max_members = 0;
	}

	public UpdateCourseInfo(
		long _courseid_,
		long _teacher_,
		ArrayList<Long> _students_,
		int _max_members_
	)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		courseid = _courseid_;
		teacher = _teacher_;
		students = new ArrayList<Long>();
		// addAll throws NullPointerException if _students_ is null.
		students.addAll(_students_);
		max_members = _max_members_;
	}

	// copy constructor
	public UpdateCourseInfo(UpdateCourseInfo _o_)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		courseid = _o_.courseid;
		teacher = _o_.teacher;
		students = new ArrayList<Long>();
		students.addAll(_o_.students);
		max_members = _o_.max_members;
	}

	public Object clone()
	{
		return new UpdateCourseInfo(this);
	}

	// Operation marshal
	public OctetsStream marshal(OctetsStream _os_)
	{
		_os_.marshal(courseid);

		_os_.marshal(teacher);

		_os_.compact_uint32(students.size());
		for(Long _v_ : students)
		{
			// longValue() unboxes each id, so a null entry makes marshal throw
			// NullPointerException.
			_os_.marshal(_v_.longValue());
		}

		_os_.marshal(max_members);

		return _os_;
	}

	// Operation unmarshal
	public OctetsStream unmarshal(OctetsStream _os_)
		throws MarshalException
	{
		courseid = _os_.unmarshal_long();

		teacher = _os_.unmarshal_long();

		// For a stream holding count 2 and then ids 10 and 11, the loop runs twice and students
		// gains [10, 11]. Entries are appended after any already present.
		for(int _size_ = _os_.uncompact_uint32(); _size_ > 0; --_size_)
		{
			long _v_ = _os_.unmarshal_long();
			students.add(_v_);
		}

		max_members = _os_.unmarshal_int();

		return _os_;
	}

	// equals
	public boolean equals(Object _o1_)
	{
		if (_o1_ == this) return true;

		if (_o1_ instanceof UpdateCourseInfo)
		{
			UpdateCourseInfo _o_ = (UpdateCourseInfo) _o1_;

			if (courseid != _o_.courseid) return false;
			if (teacher != _o_.teacher) return false;
			if (! students.equals(_o_.students)) return false;
			if (max_members != _o_.max_members) return false;

			return true;
		}

		return false;
	}

	// hashCode
	public int hashCode()
	{
		int _h_ = 0;
		_h_ += (int) courseid;

		_h_ += (int) teacher;

		// ArrayList.hashCode depends on element order, so [10, 11] and [11, 10] give different
		// hashes, matching equals, which also compares order.
		_h_ += students.hashCode();

		_h_ += max_members;

		return _h_;
	}

	// toString
	public String toString()
	{
		StringBuilder _sb_ = new StringBuilder();
		_sb_.append("(");
		_sb_.append(courseid).append(",");
		_sb_.append(teacher).append(",");
		_sb_.append(students).append(",");
		_sb_.append(max_members).append(",");

		_sb_.append(")");

		return _sb_.toString();
	}
}
