/*
 * Defines the ClassRecord network protocol carrying a course id, a class id and a url as Octets.
 * RegisterMe registers one instance under both type number 1049 and the name "ClassRecord", and
 * Process hands an incoming message to ClassRecordHandler. The payload is written and read by
 * marshal and unmarshal in the fixed order courseid, classid, url.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class ClassRecord extends Protocol
{
	/**
	 * getType returns this same value, so the registered number and the reported type stay in
	 * step.
	 */
	public static final int PROTOCOL_TYPE = 1049;
	public static final int PROTOCOL_SIZE = 1024;
	public static final int PROTOCOL_PRIO = 1;

	public void Process(Manager manager, Session session)
	{
		ClassRecordHandler.Process(this, manager, session);
	}

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	public static void RegisterMe()
	{
		ClassRecord p = new ClassRecord();
		Protocol.Register(PROTOCOL_TYPE, p);
		Protocol.Register("ClassRecord", p);
	}

	public long courseid;
	public long classid;
	public Octets url;

	/**
	 * Each constructor passes type, size and priority to Protocol; the no-argument form starts
	 * with an empty url so equals, hashCode and toString do not meet a null url.
	 */
	public ClassRecord()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

		courseid = 0L;
		classid = 0L;
		url = new Octets();
	}

	public ClassRecord(long _courseid_, long _classid_, Octets _url_)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

		this.courseid = _courseid_;
		this.classid = _classid_;
		this.url = new Octets(_url_);
	}

	public ClassRecord(ClassRecord _o_)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);

		this.courseid = _o_.courseid;
		this.classid = _o_.classid;
		this.url = new Octets(_o_.url);
	}

	public Object clone()
	{
		return new ClassRecord(this);
	}

	public OctetsStream marshal(OctetsStream _os_)
	{
		_os_.marshal(this.courseid);
		_os_.marshal(this.classid);
		_os_.marshal(this.url);

		return _os_;
	}

	/**
	 * Reads fields in the order marshal writes them; a change to one method must be mirrored in
	 * the other.
	 */
	public OctetsStream unmarshal(OctetsStream _os_)
			throws MarshalException
	{
		this.courseid = _os_.unmarshal_long();
		this.classid = _os_.unmarshal_long();
		this.url = _os_.unmarshal_Octets();

		return _os_;
	}

	public boolean equals(Object _o1_)
	{
		if (_o1_ == this) return true;
		if (_o1_ instanceof ClassRecord)
		{
			ClassRecord _o_ = (ClassRecord)_o1_;
			if (courseid != _o_.courseid) return false;
			if (classid != _o_.classid) return false;
			if (!url.equals(_o_.url)) return false;
			return true;
		}
		return false;
	}

	public int hashCode()
	{
		int _h_ = 0;
		_h_ += (int)courseid;
		_h_ += (int)classid;
		_h_ += url.hashCode();
		return _h_;
	}

	public String toString()
	{
		StringBuilder _sb_ = new StringBuilder();
		_sb_.append("(");
		_sb_.append(courseid).append(",");
		_sb_.append(classid).append(",");
		_sb_.append("B").append(url.size()).append(",");
		_sb_.append(")");
		return _sb_.toString();
	}
}
