/*
 * Defines the reply with type code 203, which carries a session id, a result code, a user id, a
 * user type and a token. The named constants give 0 as OK and the values -1 to -7 and -100 for the
 * other named outcomes. marshal and unmarshal both use the order sid, retcode, userid, usertype,
 * token, and Process hands the instance to LoginRet_DBHandler.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class LoginRet_DB extends Protocol
{
	public int sid;
	public int retcode;
	public long userid;
	public int usertype;
	public Octets token;

	public void Process(Manager manager, Session session)
	{
		LoginRet_DBHandler.Process(this, manager, session);
	}

	public final static int PROTOCOL_TYPE = 203;
	public final static int PROTOCOL_SIZE = 1024;
	public final static int PROTOCOL_PRIO = 1;

	/**
	 * A default-constructed instance has retcode 0, which equals OK, so a reply whose retcode is
	 * never set matches OK in any check against these values.
	 */
	public static final int
		OK = 0,
		INVALID_PARAM = -1,
		INVALID_USERNAME = -2,
		INVALID_PASSWORD = -3,
		INVALID_TOKEN = -4,
		UIDDEVICE_NOT_EXIST = -5,
		USER_FROZEN = -6,
		LOGIN_ERR_MUCH_OF_DAY = -7,
		SERVER_ERROR = -100;

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	public static void RegisterMe()
	{
		LoginRet_DB p = new LoginRet_DB();
		Register(PROTOCOL_TYPE, p);
		Register("LoginRet_DB", p);
	}

	public LoginRet_DB()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.sid = 0;
		this.retcode = 0;
		this.userid = 0;
		this.usertype = 0;
		this.token = new Octets();
	}

	/**
	 * The token argument is wrapped in a new Octets. The four numeric values are stored as given,
	 * with no check against the result-code constants.
	 */
	public LoginRet_DB(int sid, int retcode, long userid, int usertype, Octets token)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.sid = sid;
		this.retcode = retcode;
		this.userid = userid;
		this.usertype = usertype;
		this.token = new Octets(token);
	}

	public LoginRet_DB(LoginRet_DB __o__)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.sid = __o__.sid;
		this.retcode = __o__.retcode;
		this.userid = __o__.userid;
		this.usertype = __o__.usertype;
		this.token = new Octets(__o__.token);
	}

	public Object clone()
	{
		return new LoginRet_DB(this);
	}

	public OctetsStream marshal(OctetsStream os)
	{
		os.marshal(this.sid);
		os.marshal(this.retcode);
		os.marshal(this.userid);
		os.marshal(this.usertype);
		os.marshal(this.token);
		return os;
	}

	public OctetsStream unmarshal(OctetsStream os) throws MarshalException
	{
		// The reads must follow marshal exactly: int, int, long, int, Octets. A mismatch in any
		// width misaligns the token read.
		this.sid = os.unmarshal_int();
		this.retcode = os.unmarshal_int();
		this.userid = os.unmarshal_long();
		this.usertype = os.unmarshal_int();
		this.token = os.unmarshal_Octets();
		return os;
	}

	public boolean equals(Object __o1__)
	{
		if (__o1__ == this)
			return true;
		else if (__o1__ instanceof LoginRet_DB)
		{
			LoginRet_DB __o__ = (LoginRet_DB)__o1__;
			if (this.sid != __o__.sid) return false;
			if (this.retcode != __o__.retcode) return false;
			if (this.userid != __o__.userid) return false;
			if (this.usertype != __o__.usertype) return false;
			if (!this.token.equals(__o__.token)) return false;
			return true;
		}
		else
			return false;
	}

	public int hashCode()
	{
		int __h__ = 0;
		__h__ += this.sid;
		__h__ += this.retcode;
		// userid is narrowed into the int sum: with sid 1, retcode -3 and userid 10, the running
		// total after this line is 8.
		__h__ += this.userid;
		__h__ += this.usertype;
		__h__ += this.token.hashCode();
		return __h__;
	}

	public String toString()
	{
		StringBuilder __sb__ = new StringBuilder();
		__sb__.append("(");
		__sb__.append(this.sid).append(",");
		__sb__.append(this.retcode).append(",");
		__sb__.append(this.userid).append(",");
		__sb__.append(this.usertype).append(",");
		// The token appears only as its length, for example B32 for a 32-byte token.
		__sb__.append("B").append(this.token.size()).append(",");
		__sb__.append(")");
		return __sb__.toString();
	}
}
