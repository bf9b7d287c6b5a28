/*
 * Holds one class's data as a marshalable value that an OctetsStream can write and read back.
 * marshal and unmarshal walk the same eight fields in the same order, so that order is the wire
 * layout and the two methods must change together. The copy constructor and clone give a separate
 * object with new Octets instances, and equals, hashCode and toString cover every field.
 */
package gnet;

import com.goldhuman.Common.Marshal.Marshal;
import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;

public class ClassInfoBean
	implements Marshal
{
	/**
	 * Distinct powers of two (1, 2, 4), so any mix of them fits in one int and each can be tested
	 * with a bitwise AND.
	 */
	public static final int CLASS_WAIT_ON    = 0x0001;
	public static final int CLASS_ON_NOT_BEGIN = 0x0002;
	public static final int CLASS_ON_AND_BEGIN = 0x0004;

	public long courseid;
	public long classid;
	public Octets classname;
	public Octets userheadurl;
	public Octets code;
	public byte classstate;
	public int durationtime;
	public int record;

	/**
	 * Starts with zero numbers and empty Octets, so no field is null and marshal, equals and
	 * hashCode can run at once.
	 */
	public ClassInfoBean()
	{
		courseid = 0L;
		classid = 0L;
		classname = new Octets();
		userheadurl = new Octets();
		code = new Octets();
		classstate = 0;
		durationtime = 0;
		record = 0;
	}

	/**
	 * Builds a new Octets from each Octets argument, so this bean does not hold the caller's
	 * instances.
	 */
	public ClassInfoBean(long _courseid_, long _classid_, Octets _classname_, Octets _userheadurl_, Octets _code_, byte _classstate_, int _durationtime_, int _record_)
	{
		this.courseid = _courseid_;
		this.classid = _classid_;
		this.classname = new Octets(_classname_);
		this.userheadurl = new Octets(_userheadurl_);
		this.code = new Octets(_code_);
		this.classstate = _classstate_;
		this.durationtime = _durationtime_;
		this.record = _record_;
	}

	public ClassInfoBean(ClassInfoBean _o_)
	{
		this.courseid = _o_.courseid;
		this.classid = _o_.classid;
		this.classname = new Octets(_o_.classname);
		this.userheadurl = new Octets(_o_.userheadurl);
		this.code = new Octets(_o_.code);
		this.classstate = _o_.classstate;
		this.durationtime = _o_.durationtime;
		this.record = _o_.record;
	}

	public Object clone()
	{
		return new ClassInfoBean(this);
	}


	/**
	 * The order here is the wire format; unmarshal must read the same types in the same order, or
	 * every later field is misread.
	 */
	public OctetsStream marshal(OctetsStream _os_)
	{
		_os_.marshal(courseid);
		_os_.marshal(classid);
		_os_.marshal(classname);
		_os_.marshal(userheadurl);
		_os_.marshal(code);
		_os_.marshal(classstate);
		_os_.marshal(durationtime);
		_os_.marshal(record);

		return _os_;
	}

	public OctetsStream unmarshal(OctetsStream _os_)
			throws MarshalException
	{
		courseid = _os_.unmarshal_long();
		classid = _os_.unmarshal_long();
		classname = _os_.unmarshal_Octets();
		userheadurl = _os_.unmarshal_Octets();
		code = _os_.unmarshal_Octets();
		classstate = _os_.unmarshal_byte();
		durationtime = _os_.unmarshal_int();
		record = _os_.unmarshal_int();

		return _os_;
	}

	public boolean equals(Object _o1_)
	{
		if (_o1_ == this) return true;
		if (_o1_ instanceof ClassInfoBean)
		{
			ClassInfoBean _o_ = (ClassInfoBean)_o1_;
			if (courseid != _o_.courseid) return false;
			if (classid != _o_.classid) return false;
			if (!classname.equals(_o_.classname)) return false;
			if (!userheadurl.equals(_o_.userheadurl)) return false;
			if (!code.equals(_o_.code)) return false;
			if (classstate != _o_.classstate) return false;
			if (durationtime != _o_.durationtime) return false;
			if (record != _o_.record) return false;
			return true;
		}
		return false;
	}

	public int hashCode()
	{
		int _h_ = 0;
		// Casting a long keeps only its low 32 bits, so courseid 0x100000005 adds 5; the int sum
		// may overflow and wrap, which is harmless for a hash.
		_h_ += (int)courseid;
		_h_ += (int)classid;
		_h_ += classname.hashCode();
		_h_ += userheadurl.hashCode();
		_h_ += code.hashCode();
		_h_ += classstate;
		_h_ += durationtime;
		_h_ += record;
		return _h_;
	}

	public String toString()
	{
		StringBuilder _sb_ = new StringBuilder();
		_sb_.append("(");
		_sb_.append(courseid).append(",");
		_sb_.append(classid).append(",");
		// Octets fields print as B plus their byte count, so a 5-byte classname shows as B5; a
		// comma also follows the last field, before the closing parenthesis.
		_sb_.append("B").append(classname.size()).append(",");
		_sb_.append("B").append(userheadurl.size()).append(",");
		_sb_.append("B").append(code.size()).append(",");
		_sb_.append(classstate).append(",");
		_sb_.append(durationtime).append(",");
		_sb_.append(record).append(",");
		_sb_.append(")");
		return _sb_.toString();
	}
}
