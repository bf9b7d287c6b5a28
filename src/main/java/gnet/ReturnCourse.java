/*
 * Carries a message of type 2006 with a user id, a device number, token bytes, a network byte, a
 * return code and a CourseInfo, and converts it to and from an OctetsStream. After unmarshal fills
 * the fields, Process passes the message to ReturnCourseHandler. marshal and unmarshal must keep
 * the same field order, since the stream holds no field names.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class ReturnCourse extends Protocol
{
	public static final int PROTOCOL_TYPE = 2006;
	public static final int PROTOCOL_SIZE = 655350;
	public static final int PROTOCOL_PRIO = 1;

	public final static int OK = 0;
	public final static int COURSE_ERROR = -1;

	public long userid;
	public int device;
	/**
	 * Raw bytes; toString shows only their length, never their contents.
	 */
	public Octets token;
	public byte netisp;
	public int retcode;
	public CourseInfo course;

	public void Process(Manager manager, Session session)
	{
		ReturnCourseHandler.Process(this, manager, session);
	}

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	public static void RegisterMe()
	{
		ReturnCourse p = new ReturnCourse();
		Register(PROTOCOL_TYPE, p);
		Register("ReturnCourse", p);
	}

	// constructor
	public ReturnCourse()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		userid = 0L;
		device = 0;
		token = new Octets();
		netisp = 0;
		retcode = 0;
		course = new CourseInfo();
	}

	public ReturnCourse(
		long _userid_,
		int _device_,
		Octets _token_,
		byte _netisp_,
		int _retcode_,
		CourseInfo _course_
	)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		userid = _userid_;
		device = _device_;
		// Octets and CourseInfo are wrapped in newly constructed objects built from the arguments,
		// rather than keeping the caller's references.
		token = new Octets(_token_);
		netisp = _netisp_;
		retcode = _retcode_;
		course = new CourseInfo(_course_);
	}

	// copy constructor
	public ReturnCourse(ReturnCourse _o_)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		userid = _o_.userid;
		device = _o_.device;
		token = new Octets(_o_.token);
		netisp = _o_.netisp;
		retcode = _o_.retcode;
		course = new CourseInfo(_o_.course);
	}

	public Object clone()
	{
		return new ReturnCourse(this);
	}

	// Operation marshal
	public OctetsStream marshal(OctetsStream _os_)
	{
		_os_.marshal(userid);

		_os_.marshal(device);

		_os_.marshal(token);

		_os_.marshal(netisp);

		_os_.marshal(retcode);

		_os_.marshal(course);

		return _os_;
	}

	// Operation unmarshal
	public OctetsStream unmarshal(OctetsStream _os_)
		throws MarshalException
	{
		userid = _os_.unmarshal_long();

		device = _os_.unmarshal_int();

		// The token is replaced by the Octets read from the stream, whereas course below is
		// decoded into the existing object in place.
		token = _os_.unmarshal_Octets();

		netisp = _os_.unmarshal_byte();

		retcode = _os_.unmarshal_int();

		course.unmarshal(_os_);

		return _os_;
	}

	// equals
	public boolean equals(Object _o1_)
	{
		if (_o1_ == this) return true;

		if (_o1_ instanceof ReturnCourse)
		{
			ReturnCourse _o_ = (ReturnCourse) _o1_;

			if (userid != _o_.userid) return false;
			if (device != _o_.device) return false;
			if (! token.equals(_o_.token)) return false;
			if (netisp != _o_.netisp) return false;
			if (retcode != _o_.retcode) return false;
			if (! course.equals(_o_.course)) return false;

			return true;
		}

		return false;
	}

	// hashCode
	public int hashCode()
	{
		int _h_ = 0;
		// Fields are summed: longs are cut to their low 32 bits and the byte netisp is
		// sign-extended, so a netisp of -1 subtracts one. Overflow wraps silently, and equal
		// objects still hash equally because equals checks the same fields.
		_h_ += (int) userid;

		_h_ += device;

		_h_ += token.hashCode();

		_h_ += netisp;

		_h_ += retcode;

		_h_ += course.hashCode();

		return _h_;
	}

	// toString
	public String toString()
	{
		StringBuilder _sb_ = new StringBuilder();
		_sb_.append("(");
		_sb_.append(userid).append(",");
		_sb_.append(device).append(",");
		// A 16-byte token appears as B16. Like every field it is followed by a comma, including
		// the last one before the closing parenthesis.
		_sb_.append("B").append(token.size()).append(",");
		_sb_.append(netisp).append(",");
		_sb_.append(retcode).append(",");
		_sb_.append(course).append(",");

		_sb_.append(")");

		return _sb_.toString();
	}
}
