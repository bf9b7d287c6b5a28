/*
 * Message type 205 carrying a link sid, a userid, a device type, a device name and a token.
 * Process passes a received instance through TokenValidateHandler to
 * ProtocalHandler.handleTokenValidate. RegisterMe enters one prototype under both 205 and
 * "TokenValidate". The five fields travel in declaration order. toString shows the two byte-string
 * fields only as lengths, so the token bytes do not appear in printed output.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class TokenValidate extends Protocol {

	public static final int PROTOCOL_TYPE	= 205;
	public static final int PROTOCOL_SIZE	= 1024;
	public static final int PROTOCOL_PRIO	= 1;



	public static final int PC	= 0;	
	public static final int MOBILE	= 1;	
	public static final int WEB	= 2;	

	public int linksid;
	public long userid;
	/**
	 * Accepts any int; nothing in this class limits it to the PC, MOBILE or WEB values.
	 */
	public int devicetype;
	public Octets devicename;
	public Octets token;

	public void Process(Manager manager, Session session) 
    {
        TokenValidateHandler.Process(this, manager, session);
    }
    public int getType() 
    {
        return PROTOCOL_TYPE;
    }
    public static void RegisterMe() 
    {
        TokenValidate p = new TokenValidate();
        Protocol.Register(PROTOCOL_TYPE, p);
        Protocol.Register("TokenValidate", p);
    }
    
    public TokenValidate() 
	{    	
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.linksid = 0;
        this.userid = 0;
        this.devicetype = 0;
        this.devicename = new Octets();
        this.token = new Octets();
    }
    /**
     * Each Octets argument is passed through new Octets(...) instead of being stored directly.
     */
    public TokenValidate(int _linksid, long _userid, int _devicetype, Octets _devicename, Octets _token) 
    {    	
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.linksid = _linksid;
        this.userid = _userid;
        this.devicetype = _devicetype;
        this.devicename = new Octets(_devicename);
        this.token = new Octets(_token);
    }
    public TokenValidate(TokenValidate rhs) 
    {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.linksid = rhs.linksid;
        this.userid = rhs.userid;
        this.devicetype = rhs.devicetype;
        this.devicename = new Octets(rhs.devicename);
        this.token = new Octets(rhs.token);
    }   
    
    public Object clone() 
	{
        return new TokenValidate(this);
    }
    
    /**
     * The order is linksid, userid, devicetype, devicename, token. unmarshal reads the same
     * sequence, and moving one field shifts every field after it.
     */
    public OctetsStream marshal(OctetsStream os) 
	{
        os.marshal(this.linksid);
        os.marshal(this.userid);
        os.marshal(this.devicetype);
        os.marshal(this.devicename);
        os.marshal(this.token);
        return os;
    }
    
    /**
     * devicename and token are replaced by the Octets returned from the stream. On a
     * MarshalException, the fields read earlier keep their new values.
     */
    public OctetsStream unmarshal(OctetsStream os) throws MarshalException 
	{
        this.linksid = os.unmarshal_int();
        this.userid = os.unmarshal_long();
        this.devicetype = os.unmarshal_int();
        this.devicename = os.unmarshal_Octets();
        this.token = os.unmarshal_Octets();
        return os;
    }
    
    /**
     * Compares the three numbers first, then the two byte strings, and returns false at the first
     * mismatch.
     */
    public boolean equals(Object obj) 
    {
        if (obj == this) 
        {    return true; }
        if (obj instanceof TokenValidate) 
        {
            TokenValidate rhs = (TokenValidate) obj;
            if (this.linksid != rhs.linksid) 
            {    return false; }
            if (this.userid != rhs.userid) 
            {    return false; }
            if (this.devicetype != rhs.devicetype) 
            {    return false; }
            if (!this.devicename.equals(rhs.devicename)) 
            {    return false; }
            if (!this.token.equals(rhs.token)) 
            {    return false; }
            return true;
        }
        return false;
    }

    /**
     * += narrows each running sum to int. For example, linksid 1, userid 2 and devicetype 1 give 4
     * before the two byte-string hashes are added.
     */
    public int hashCode() 
    {
        int _h_ = 0;
        _h_ += this.linksid;
        _h_ += this.userid;
        _h_ += this.devicetype;
        _h_ += this.devicename.hashCode();
        _h_ += this.token.hashCode();
        return _h_;
    }
    
    /**
     * With linksid 3, userid 10, devicetype 1, a 5-byte name and a 32-byte token, this prints
     * "(3,10,1,B5,B32,)".
     */
    public String toString() 
    {
        StringBuilder _s_ = new StringBuilder();
        _s_.append("(");
        _s_.append(this.linksid).append(",");
        _s_.append(this.userid).append(",");
        _s_.append(this.devicetype).append(",");
        _s_.append("B").append(this.devicename.size()).append(",");
        _s_.append("B").append(this.token.size()).append(",");
        _s_.append(")");
        return _s_.toString();
    }
}
