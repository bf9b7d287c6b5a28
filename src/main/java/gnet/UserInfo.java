/*
 * Holds a user's profile and session fields and writes them to or reads them from an OctetsStream
 * as a fixed sequence of longs, ints and Octets. marshal and unmarshal must list the fields in the
 * same order, since the stream carries no field names. The constructors and clone give each
 * instance its own Octets objects, and equals, hashCode and toString cover every one of the
 * fourteen fields.
 */
package gnet;

import com.goldhuman.Common.Marshal.Marshal;
import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;

public class UserInfo implements Marshal {

	public static final int VISITOR = 1;
	public static final int OBSERVER = 10;
	public static final int MONITOR = 20;
	public static final int STUDENT = 30;
	public static final int ASSISTANT = 31;
	public static final int TEACHER = 40;
	
	/**
	 * Each is a distinct power of two, so several fit in one int with bitwise OR and can be tested
	 * with AND; e.g. SPEAK | USE_VOICE = 6.
	 */
	public static final int ASK_SPEAK = 1;
	public static final int SPEAK = 2;
	public static final int USE_VOICE = 4;
	public static final int USE_VIDEO = 8;
	public static final int MUTE = 16;
	
	/**
	 * The no-argument constructor's gender of 0 equals UNKNOW_GENDER.
	 */
	public static final int UNKNOW_GENDER = 0;
	public static final int MALE = 1;
	public static final int FEMALE = 2;
	
	public long userid;
	public int authority;
	public Octets nickname;
	public Octets realname;
	public Octets signature;
	public int gender;
	public Octets pic;
	public int bantype;
	public Octets mobile;
	public Octets email;
	public int device;
	public int state;
	public Octets pushaddr;
	public Octets pulladdr;

	/**
	 * Every Octets field starts as a fresh Octets rather than null, so equals, hashCode, toString
	 * and marshal can call into them on a default instance.
	 */
	public UserInfo() {
		userid = 0L;
		authority = 0;
		nickname = new Octets();
		realname  = new Octets();
		signature = new Octets();
		gender = 0;
		pic  = new Octets();
		bantype  = 0;
		mobile  = new Octets();
		email  = new Octets();
		device  = 0;
		state = 0;
		pushaddr  = new Octets();
		pulladdr  = new Octets();
	}

	public UserInfo(long useridValue, int authorityValue, Octets nicknameValue, Octets realnameValue,
	 Octets signatureValue, int genderValue, Octets picValue, int bantypeValue, 
	 Octets mobileValue, Octets emailValue, int deviceValue, int stateValue,  Octets pushaddrValue, Octets pulladdrValue) {
		// Each Octets argument is wrapped in a new Octets instead of being stored directly, so the
		// fields do not refer to the caller's argument objects.
		userid = useridValue;
		authority = authorityValue;
		nickname = new Octets(nicknameValue);
		realname = new Octets(realnameValue);
		signature = new Octets(signatureValue);
		gender = genderValue;
		pic = new Octets(picValue);
		bantype = bantypeValue;
		mobile = new Octets(mobileValue);
		email = new Octets(emailValue);
		device = deviceValue;
		state = stateValue;
		pushaddr = new Octets(pushaddrValue);
		pulladdr = new Octets(pulladdrValue);
	}

	public UserInfo(UserInfo other) {
		userid = other.userid;
		authority = other.authority;
		nickname = new Octets(other.nickname);
		realname = new Octets(other.realname);
		signature = new Octets(other.signature);
		gender = other.gender;
		pic = new Octets(other.pic);
		bantype = other.bantype;
		mobile = new Octets(other.mobile);
		email = new Octets(other.email);
		device = other.device;
		state = other.state;
		pushaddr = new Octets(other.pushaddr);
		pulladdr = new Octets(other.pulladdr);
	}

	/**
	 * Uses the copy constructor rather than Object.clone, so the result's Octets fields are new
	 * objects rather than the original's references.
	 */
	public Object clone() {
		return new UserInfo(this);
	}

	/**
	 * Writes userid as a long, then the ints and Octets in declaration order; unmarshal reads the
	 * same sequence, so adding or moving a field means changing both together.
	 */
	public OctetsStream marshal(OctetsStream os) {
		
		os.marshal(userid);
		os.marshal(authority);
		os.marshal(nickname);
		os.marshal(realname);
		os.marshal(signature);
		os.marshal(gender);
		os.marshal(pic);
		os.marshal(bantype);
		os.marshal(mobile);
		os.marshal(email);
		os.marshal(device);
		os.marshal(state);
		os.marshal(pushaddr);
		os.marshal(pulladdr);
		return os;
	}

	/**
	 * Fields are assigned as they are read, so if a MarshalException is thrown partway, the fields
	 * before it already hold new values and the rest keep their old ones.
	 */
	public OctetsStream unmarshal(OctetsStream os)
			throws MarshalException {
		userid = os.unmarshal_long();
		authority = os.unmarshal_int();
		nickname = os.unmarshal_Octets();
		realname  = os.unmarshal_Octets();
		signature = os.unmarshal_Octets();
		gender = os.unmarshal_int();
		pic  = os.unmarshal_Octets();
		bantype  = os.unmarshal_int();
		mobile  = os.unmarshal_Octets();
		email  = os.unmarshal_Octets();
		device  = os.unmarshal_int();
		state = os.unmarshal_int();
		pushaddr  = os.unmarshal_Octets();
		pulladdr  = os.unmarshal_Octets();
		return os;
	}

	public boolean equals(Object _o1_) {
		if ( _o1_ == this )
			return true;
		if (_o1_ instanceof UserInfo) {
			UserInfo _o_ = (UserInfo) _o1_;
			if (userid != _o_.userid)
				return false;
			if (authority != _o_.authority)
				return false;
			// Octets fields are compared with their own equals rather than with ==.
			if (!nickname.equals(_o_.nickname))
				return false;
			if (!realname.equals(_o_.realname))
				return false;
			if (!signature.equals(_o_.signature))
				return false;
			if (gender != _o_.gender)
				return false;
			if (!pic.equals(_o_.pic))
				return false;
			if (bantype != _o_.bantype)
				return false;
			if (!mobile.equals(_o_.mobile))
				return false;
			if (!email.equals(_o_.email))
				return false;
			if (device != _o_.device)
				return false;
			if (state != _o_.state)
				return false;
			if (!pushaddr.equals(_o_.pushaddr))
				return false;
			if (!pulladdr.equals(_o_.pulladdr))
				return false;
			return true;
		} else {
			return false;
		}
	}

	public int hashCode() {
		int _h_ = 0;
		// The cast keeps only the low 32 bits of userid, e.g. 4294967301 contributes 5; the
		// running sum wraps on int overflow.
		_h_ += (int) userid;
		_h_ += authority;
		_h_ += nickname.hashCode();
		_h_ += realname.hashCode();
		_h_ += signature.hashCode();
		_h_ += gender;
		_h_ += pic.hashCode();
		_h_ += bantype;
		_h_ += mobile.hashCode();
		_h_ += email.hashCode();	
		_h_ += device;
		_h_ += state;
		_h_ += pushaddr.hashCode();
		_h_ += pulladdr.hashCode();
		return _h_;
	}

	/**
	 * Octets fields are shown as "B" followed by their size(), not their contents; e.g. a nickname
	 * of size 6 appears as B6, and the output ends with ",)".
	 */
	public String toString() {
		StringBuilder _sb_ = new StringBuilder();
		_sb_.append("(");
		_sb_.append(userid).append(",");
		_sb_.append(authority).append(",");
		_sb_.append("B").append(nickname.size()).append(",");
		_sb_.append("B").append(realname.size()).append(",");
		_sb_.append("B").append(signature.size()).append(",");
		_sb_.append(gender).append(",");
		_sb_.append("B").append(pic.size()).append(",");
		_sb_.append(bantype).append(",");
		_sb_.append("B").append(mobile.size()).append(",");
		_sb_.append("B").append(email.size()).append(",");
		_sb_.append(device).append(",");
		_sb_.append(state).append(",");
		_sb_.append("B").append(pushaddr.size()).append(",");
		_sb_.append("B").append(pulladdr.size()).append(",");
		_sb_.append(")");
		return _sb_.toString();
	}
}
