/*
 * Models the message with type code 201, built from nine fields: three ints, one long and five
 * Octets. Process forwards the instance to LoginHandler, which calls ProtocalHandler.handleLogin.
 * unmarshal reads the fields in the order marshal writes them, and equals, hashCode and toString
 * visit them in that same order. The named int constants are plain values for callers; no method
 * in the class reads them.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class Login extends Protocol
{
	public int sid;
	public int logintype;
	public Octets username;
	public Octets passwordmd5;
	public int devicetype;
	public Octets devicename;
	public long userid;
	public Octets token;
	public Octets ip;

	public void Process(Manager manager, Session session)
	{
		LoginHandler.Process(this, manager, session);
	}

	public final static int PROTOCOL_TYPE = 201;
	public final static int PROTOCOL_SIZE = 1024;
	public final static int PROTOCOL_PRIO = 1;

	/**
	 * No method here reads these values. The default constructor leaves logintype and devicetype
	 * at 0, which equals PC.
	 */
	public static final int
		PC = 0,
		MOBILE = 1,
		WEB = 2,
		NAMEPASSWD = 3,
		TOKEN = 4;

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	public static void RegisterMe()
	{
		Login p = new Login();
		Register(PROTOCOL_TYPE, p);
		Register("Login", p);
	}

	public Login()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.sid = 0;
		this.logintype = 0;
		this.username = new Octets();
		this.passwordmd5 = new Octets();
		this.devicetype = 0;
		this.devicename = new Octets();
		this.userid = 0;
		this.token = new Octets();
		this.ip = new Octets();
	}

	/**
	 * Each Octets argument becomes a new Octets, so the five byte fields never refer to the
	 * caller's objects. All nine values are positional, in field order.
	 */
	public Login(int sid, int logintype, Octets username, Octets passwordmd5, int devicetype, Octets devicename, long userid, Octets token, Octets ip)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.sid = sid;
		this.logintype = logintype;
		this.username = new Octets(username);
		this.passwordmd5 = new Octets(passwordmd5);
		this.devicetype = devicetype;
		this.devicename = new Octets(devicename);
		this.userid = userid;
		this.token = new Octets(token);
		this.ip = new Octets(ip);
	}

	public Login(Login __o__)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.sid = __o__.sid;
		this.logintype = __o__.logintype;
		this.username = new Octets(__o__.username);
		this.passwordmd5 = new Octets(__o__.passwordmd5);
		this.devicetype = __o__.devicetype;
		this.devicename = new Octets(__o__.devicename);
		this.userid = __o__.userid;
		this.token = new Octets(__o__.token);
		this.ip = new Octets(__o__.ip);
	}

	public Object clone()
	{
		return new Login(this);
	}

	public OctetsStream marshal(OctetsStream os)
	{
		// Nine fields in fixed order: sid, logintype, username, passwordmd5, devicetype,
		// devicename, userid, token, ip. Adding or moving one changes the wire format for both
		// sides.
		os.marshal(this.sid);
		os.marshal(this.logintype);
		os.marshal(this.username);
		os.marshal(this.passwordmd5);
		os.marshal(this.devicetype);
		os.marshal(this.devicename);
		os.marshal(this.userid);
		os.marshal(this.token);
		os.marshal(this.ip);
		return os;
	}

	public OctetsStream unmarshal(OctetsStream os) throws MarshalException
	{
		// The reads must match marshal's order and types exactly: int, int, two Octets, int,
		// Octets, long, two Octets. A single swap shifts every later read.
		this.sid = os.unmarshal_int();
		this.logintype = os.unmarshal_int();
		this.username = os.unmarshal_Octets();
		this.passwordmd5 = os.unmarshal_Octets();
		this.devicetype = os.unmarshal_int();
		this.devicename = os.unmarshal_Octets();
		this.userid = os.unmarshal_long();
		this.token = os.unmarshal_Octets();
		this.ip = os.unmarshal_Octets();
		return os;
	}

	public boolean equals(Object __o1__)
	{
		if (__o1__ == this)
			return true;
		else if (__o1__ instanceof Login)
		{
			Login __o__ = (Login)__o1__;
			// Fields are compared in declaration order, and the first mismatch returns false;
			// Octets fields use their own equals.
			if (this.sid != __o__.sid) return false;
			if (this.logintype != __o__.logintype) return false;
			if (!this.username.equals(__o__.username)) return false;
			if (!this.passwordmd5.equals(__o__.passwordmd5)) return false;
			if (this.devicetype != __o__.devicetype) return false;
			if (!this.devicename.equals(__o__.devicename)) return false;
			if (this.userid != __o__.userid) return false;
			if (!this.token.equals(__o__.token)) return false;
			if (!this.ip.equals(__o__.ip)) return false;
			return true;
		}
		else
			return false;
	}

	public int hashCode()
	{
		int __h__ = 0;
		__h__ += this.sid;
		__h__ += this.logintype;
		__h__ += this.username.hashCode();
		__h__ += this.passwordmd5.hashCode();
		__h__ += this.devicetype;
		__h__ += this.devicename.hashCode();
		// Narrowing to int keeps only the low 32 bits of the running sum, so userid 4294967296
		// adds nothing when the other terms are 0.
		__h__ += this.userid;
		__h__ += this.token.hashCode();
		__h__ += this.ip.hashCode();
		return __h__;
	}

	public String toString()
	{
		StringBuilder __sb__ = new StringBuilder();
		__sb__.append("(");
		__sb__.append(this.sid).append(",");
		__sb__.append(this.logintype).append(",");
		// The five Octets fields are shown only by size, so the string never contains their bytes:
		// a 4-byte username prints as B4.
		__sb__.append("B").append(this.username.size()).append(",");
		__sb__.append("B").append(this.passwordmd5.size()).append(",");
		__sb__.append(this.devicetype).append(",");
		__sb__.append("B").append(this.devicename.size()).append(",");
		__sb__.append(this.userid).append(",");
		__sb__.append("B").append(this.token.size()).append(",");
		__sb__.append("B").append(this.ip.size()).append(",");
		__sb__.append(")");
		return __sb__.toString();
	}
}
