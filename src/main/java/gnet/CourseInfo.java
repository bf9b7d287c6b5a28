/*
 * Holds the data of one course, including a list of student ids, as a marshalable value for
 * OctetsStream. marshal writes the scalar and Octets fields in declaration order, then a compact
 * count followed by each student id, then code; unmarshal reads the same sequence, so the two must
 * stay in lockstep. The copy constructor and clone give an object with its own Octets instances
 * and its own ArrayList. equals and hashCode cover every field, including the order of studentsid.
 */
package gnet;

import com.goldhuman.Common.Marshal.Marshal;
import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;

import java.util.ArrayList;
import java.util.Iterator;

public class CourseInfo
	implements Marshal
{
	public long courseid;
	public Octets name;
	public Octets description;
	public Octets userheadurl;
	public Octets coverurl;
	public Octets snapshoturl;
	public int compulsorytype;
	public int coursecredit;
	public long teacherid;
	public Octets hostuniversity;
	public Octets hostcollege;
	public Octets hostmajor;
	public Octets schoolyear;
	public Octets schoolterm;
	public int onlinetype;
	public int opentype;
	public Octets offline_classroomaddress;
	public int asidetype;
	public int max_asidecount;
	public int guesttype;
	public int max_aguestcount;
	/**
	 * Kept in insertion order; marshal sends it in that order, and equals treats two lists with
	 * the same ids in a different order as unequal.
	 */
	public ArrayList<Long> studentsid;
	public Octets code;

	/**
	 * Every Octets and the list start empty rather than null, so marshal, equals, hashCode and
	 * toString can run on a fresh object.
	 */
	public CourseInfo()
	{
		courseid = 0L;
		name = new Octets();
		description = new Octets();
		userheadurl = new Octets();
		coverurl = new Octets();
		snapshoturl = new Octets();
		compulsorytype = 0;
		coursecredit = 0;
		teacherid = 0L;
		hostuniversity = new Octets();
		hostcollege = new Octets();
		hostmajor = new Octets();
		schoolyear = new Octets();
		schoolterm = new Octets();
		onlinetype = 0;
		opentype = 0;
		offline_classroomaddress = new Octets();
		asidetype = 0;
		max_asidecount = 0;
		guesttype = 0;
		max_aguestcount = 0;
		studentsid = new ArrayList<>();
		code = new Octets();
	}

	/**
	 * Each Octets argument is wrapped in a new Octets, and the ids are copied into a new
	 * ArrayList, so later changes to the caller's list do not reach this object; a null list
	 * throws NullPointerException from addAll.
	 */
	public CourseInfo(long _courseid_, Octets _name_, Octets _description_, Octets _userheadurl_, Octets _coverurl_, Octets _snapshoturl_, int _compulsorytype_, int _coursecredit_, long _teacherid_, Octets _hostuniversity_, Octets _hostcollege_, Octets _hostmajor_, Octets _schoolyear_, Octets _schoolterm_, int _onlinetype_, int _opentype_, Octets _offline_classroomaddress_, int _asidetype_, int _max_asidecount_, int _guesttype_, int _max_aguestcount_, ArrayList<Long> _studentsid_, Octets _code_)
	{
		this.courseid = _courseid_;
		this.name = new Octets(_name_);
		this.description = new Octets(_description_);
		this.userheadurl = new Octets(_userheadurl_);
		this.coverurl = new Octets(_coverurl_);
		this.snapshoturl = new Octets(_snapshoturl_);
		this.compulsorytype = _compulsorytype_;
		this.coursecredit = _coursecredit_;
		this.teacherid = _teacherid_;
		this.hostuniversity = new Octets(_hostuniversity_);
		this.hostcollege = new Octets(_hostcollege_);
		this.hostmajor = new Octets(_hostmajor_);
		this.schoolyear = new Octets(_schoolyear_);
		this.schoolterm = new Octets(_schoolterm_);
		this.onlinetype = _onlinetype_;
		this.opentype = _opentype_;
		this.offline_classroomaddress = new Octets(_offline_classroomaddress_);
		this.asidetype = _asidetype_;
		this.max_asidecount = _max_asidecount_;
		this.guesttype = _guesttype_;
		this.max_aguestcount = _max_aguestcount_;
		this.studentsid = new ArrayList<>();
		this.studentsid.addAll(_studentsid_);
		this.code = new Octets(_code_);
	}

	/**
	 * Copies the same way as the field constructor; the Long elements themselves are shared, which
	 * is harmless because Long is immutable.
	 */
	public CourseInfo(CourseInfo _o_)
	{
		this.courseid = _o_.courseid;
		this.name = new Octets(_o_.name);
		this.description = new Octets(_o_.description);
		this.userheadurl = new Octets(_o_.userheadurl);
		this.coverurl = new Octets(_o_.coverurl);
		this.snapshoturl = new Octets(_o_.snapshoturl);
		this.compulsorytype = _o_.compulsorytype;
		this.coursecredit = _o_.coursecredit;
		this.teacherid = _o_.teacherid;
		this.hostuniversity = new Octets(_o_.hostuniversity);
		this.hostcollege = new Octets(_o_.hostcollege);
		this.hostmajor = new Octets(_o_.hostmajor);
		this.schoolyear = new Octets(_o_.schoolyear);
		this.schoolterm = new Octets(_o_.schoolterm);
		this.onlinetype = _o_.onlinetype;
		this.opentype = _o_.opentype;
		this.offline_classroomaddress = new Octets(_o_.offline_classroomaddress);
		this.asidetype = _o_.asidetype;
		this.max_asidecount = _o_.max_asidecount;
		this.guesttype = _o_.guesttype;
		this.max_aguestcount = _o_.max_aguestcount;
		this.studentsid = new ArrayList<>();
		this.studentsid.addAll(_o_.studentsid);
		this.code = new Octets(_o_.code);
	}

	public Object clone()
	{
		return new CourseInfo(this);
	}


	/**
	 * Field order here is the wire layout; inserting, removing or reordering a field changes the
	 * format for every peer reading it with unmarshal.
	 */
	public OctetsStream marshal(OctetsStream _os_)
	{
		_os_.marshal(this.courseid);
		_os_.marshal(this.name);
		_os_.marshal(this.description);
		_os_.marshal(this.userheadurl);
		_os_.marshal(this.coverurl);
		_os_.marshal(this.snapshoturl);
		_os_.marshal(this.compulsorytype);
		_os_.marshal(this.coursecredit);
		_os_.marshal(this.teacherid);
		_os_.marshal(this.hostuniversity);
		_os_.marshal(this.hostcollege);
		_os_.marshal(this.hostmajor);
		_os_.marshal(this.schoolyear);
		_os_.marshal(this.schoolterm);
		_os_.marshal(this.onlinetype);
		_os_.marshal(this.opentype);
		_os_.marshal(this.offline_classroomaddress);
		_os_.marshal(this.asidetype);
		_os_.marshal(this.max_asidecount);
		_os_.marshal(this.guesttype);
		_os_.marshal(this.max_aguestcount);
		// The list is sent as a compact unsigned count and then one long per id, so studentsid [7,
		// 9] goes out as count 2, then 7, then 9; an empty list sends only a count of 0.
		_os_.compact_uint32(studentsid.size());
		for (Iterator<Long> it = studentsid.iterator(); it.hasNext(); )
		{
			_os_.marshal(it.next().longValue());
		}
		// code follows the list, so a reader must consume exactly count ids before it reaches this
		// field.
		_os_.marshal(this.code);

		return _os_;
	}

	/**
	 * Reads the same types in the same order marshal writes them, replacing each scalar and Octets
	 * field with the value read.
	 */
	public OctetsStream unmarshal(OctetsStream _os_)
			throws MarshalException
	{
		this.courseid = _os_.unmarshal_long();
		this.name = _os_.unmarshal_Octets();
		this.description = _os_.unmarshal_Octets();
		this.userheadurl = _os_.unmarshal_Octets();
		this.coverurl = _os_.unmarshal_Octets();
		this.snapshoturl = _os_.unmarshal_Octets();
		this.compulsorytype = _os_.unmarshal_int();
		this.coursecredit = _os_.unmarshal_int();
		this.teacherid = _os_.unmarshal_long();
		this.hostuniversity = _os_.unmarshal_Octets();
		this.hostcollege = _os_.unmarshal_Octets();
		this.hostmajor = _os_.unmarshal_Octets();
		this.schoolyear = _os_.unmarshal_Octets();
		this.schoolterm = _os_.unmarshal_Octets();
		this.onlinetype = _os_.unmarshal_int();
		this.opentype = _os_.unmarshal_int();
		this.offline_classroomaddress = _os_.unmarshal_Octets();
		this.asidetype = _os_.unmarshal_int();
		this.max_asidecount = _os_.unmarshal_int();
		this.guesttype = _os_.unmarshal_int();
		this.max_aguestcount = _os_.unmarshal_int();
		// The count read first drives the loop, which runs zero times for a count of 0 and
		// otherwise adds that many ids, each boxed with Long.valueOf, in stream order.
		for (int _size_ = _os_.uncompact_uint32(); _size_ > 0; --_size_)
		{
			long _v_ = _os_.unmarshal_long();
			this.studentsid.add(Long.valueOf(_v_));
		}
		// Read only after the loop, matching marshal, which writes code after the id list.
		this.code = _os_.unmarshal_Octets();

		return _os_;
	}

	public boolean equals(Object _o1_)
	{
		if (_o1_ == this) return true;
		if (_o1_ instanceof CourseInfo)
		{
			CourseInfo _o_ = (CourseInfo)_o1_;
			if (courseid != _o_.courseid) return false;
			if (!((name.equals(_o_.name)))) return false;
			if (!((description.equals(_o_.description)))) return false;
			if (!((userheadurl.equals(_o_.userheadurl)))) return false;
			if (!((coverurl.equals(_o_.coverurl)))) return false;
			if (!((snapshoturl.equals(_o_.snapshoturl)))) return false;
			if (compulsorytype != _o_.compulsorytype) return false;
			if (coursecredit != _o_.coursecredit) return false;
			if (teacherid != _o_.teacherid) return false;
			if (!((hostuniversity.equals(_o_.hostuniversity)))) return false;
			if (!((hostcollege.equals(_o_.hostcollege)))) return false;
			if (!((hostmajor.equals(_o_.hostmajor)))) return false;
			if (!((schoolyear.equals(_o_.schoolyear)))) return false;
			if (!((schoolterm.equals(_o_.schoolterm)))) return false;
			if (onlinetype != _o_.onlinetype) return false;
			if (opentype != _o_.opentype) return false;
			if (!((offline_classroomaddress.equals(_o_.offline_classroomaddress)))) return false;
			if (asidetype != _o_.asidetype) return false;
			if (max_asidecount != _o_.max_asidecount) return false;
			if (guesttype != _o_.guesttype) return false;
			if (max_aguestcount != _o_.max_aguestcount) return false;
			// ArrayList.equals compares element by element, so both the ids and their order must
			// match.
			if (!((studentsid.equals(_o_.studentsid)))) return false;
			if (!((code.equals(_o_.code)))) return false;
			return true;
		}
		return false;
	}

	public int hashCode()
	{
		int _h_ = 0;
		// Long fields contribute only their low 32 bits through the cast, e.g. courseid
		// 0x100000003 adds 3; the running int sum may overflow and wrap.
		_h_ += (int)courseid;
		_h_ += name.hashCode();
		_h_ += description.hashCode();
		_h_ += userheadurl.hashCode();
		_h_ += coverurl.hashCode();
		_h_ += snapshoturl.hashCode();
		_h_ += compulsorytype;
		_h_ += coursecredit;
		_h_ += (int)teacherid;
		_h_ += hostuniversity.hashCode();
		_h_ += hostcollege.hashCode();
		_h_ += hostmajor.hashCode();
		_h_ += schoolyear.hashCode();
		_h_ += schoolterm.hashCode();
		_h_ += onlinetype;
		_h_ += opentype;
		_h_ += offline_classroomaddress.hashCode();
		_h_ += asidetype;
		_h_ += max_asidecount;
		_h_ += guesttype;
		_h_ += max_aguestcount;
		// List hashCode depends on element order, consistent with the order-sensitive comparison
		// in equals.
		_h_ += studentsid.hashCode();
		_h_ += code.hashCode();
		return _h_;
	}

	public String toString()
	{
		StringBuilder _sb_ = new StringBuilder();
		_sb_.append("(");
		_sb_.append(courseid).append(",");
		// Octets fields appear only as B and their byte count, e.g. a 10-byte name shows B10,
		// while studentsid prints through List.toString as [7, 9].
		_sb_.append("B").append(name.size()).append(",");
		_sb_.append("B").append(description.size()).append(",");
		_sb_.append("B").append(userheadurl.size()).append(",");
		_sb_.append("B").append(coverurl.size()).append(",");
		_sb_.append("B").append(snapshoturl.size()).append(",");
		_sb_.append(compulsorytype).append(",");
		_sb_.append(coursecredit).append(",");
		_sb_.append(teacherid).append(",");
		_sb_.append("B").append(hostuniversity.size()).append(",");
		_sb_.append("B").append(hostcollege.size()).append(",");
		_sb_.append("B").append(hostmajor.size()).append(",");
		_sb_.append("B").append(schoolyear.size()).append(",");
		_sb_.append("B").append(schoolterm.size()).append(",");
		_sb_.append(onlinetype).append(",");
		_sb_.append(opentype).append(",");
		_sb_.append("B").append(offline_classroomaddress.size()).append(",");
		_sb_.append(asidetype).append(",");
		_sb_.append(max_asidecount).append(",");
		_sb_.append(guesttype).append(",");
		_sb_.append(max_aguestcount).append(",");
		// A comma follows every field including code, so the text ends as ",B0,)" for an empty
		// code.
		_sb_.append(studentsid).append(",");
		_sb_.append("B").append(code.size()).append(",");
		_sb_.append(")");
		return _sb_.toString();
	}
}
