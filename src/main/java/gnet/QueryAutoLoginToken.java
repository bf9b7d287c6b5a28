/*
 * Message type 3006 carrying a userid, a device type and a device name. Process routes a received
 * instance through QueryAutoLoginTokenHandler to ProtocalHandler.handleQueryAutoLoginToken.
 * RegisterMe enters one prototype under both the number and the class name. Copies made by the
 * constructors and by clone pass devicename through new Octets(...) instead of storing the given
 * object.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class QueryAutoLoginToken extends Protocol {

	/**
	 * Changing this value changes both what getType reports and the key RegisterMe registers
	 * under.
	 */
	public static final int PROTOCOL_TYPE	= 3006;
	public static final int PROTOCOL_SIZE	= 1024;
	public static final int PROTOCOL_PRIO	= 1;



	public long userid;
	public int devicetype;
	public Octets devicename;

	public void Process(Manager manager, Session session) 
    {
        QueryAutoLoginTokenHandler.Process(this, manager, session);
    }
    public int getType() 
    {
        return PROTOCOL_TYPE;
    }
    /**
     * Registers one default-constructed instance twice, under 3006 and under the class name, so
     * both keys refer to the same object.
     */
    public static void RegisterMe() 
    {
        QueryAutoLoginToken p = new QueryAutoLoginToken();
        Protocol.Register(PROTOCOL_TYPE, p);
        Protocol.Register("QueryAutoLoginToken", p);
    }
    
    public QueryAutoLoginToken() 
	{    	
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.userid = 0;
        this.devicetype = 0;
        this.devicename = new Octets();
    }
    public QueryAutoLoginToken(long _userid, int _devicetype, Octets _devicename) 
    {    	
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.userid = _userid;
        this.devicetype = _devicetype;
        this.devicename = new Octets(_devicename);
    }
    public QueryAutoLoginToken(QueryAutoLoginToken rhs) 
    {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.userid = rhs.userid;
        this.devicetype = rhs.devicetype;
        this.devicename = new Octets(rhs.devicename);
    }   
    
    public Object clone() 
	{
        return new QueryAutoLoginToken(this);
    }
    
    /**
     * The wire layout is userid as a long, devicetype as an int, then devicename as Octets.
     * unmarshal must read the fields in exactly this order.
     */
    public OctetsStream marshal(OctetsStream os) 
	{
        os.marshal(this.userid);
        os.marshal(this.devicetype);
        os.marshal(this.devicename);
        return os;
    }
    
    /**
     * devicename is replaced by the Octets the stream returns. If a MarshalException is thrown
     * part-way, fields read before the failure keep their new values.
     */
    public OctetsStream unmarshal(OctetsStream os) throws MarshalException 
	{
        this.userid = os.unmarshal_long();
        this.devicetype = os.unmarshal_int();
        this.devicename = os.unmarshal_Octets();
        return os;
    }
    
    public boolean equals(Object obj) 
    {
        if (obj == this) 
        {    return true; }
        if (obj instanceof QueryAutoLoginToken) 
        {
            QueryAutoLoginToken rhs = (QueryAutoLoginToken) obj;
            if (this.userid != rhs.userid) 
            {    return false; }
            if (this.devicetype != rhs.devicetype) 
            {    return false; }
            if (!this.devicename.equals(rhs.devicename)) 
            {    return false; }
            return true;
        }
        return false;
    }

    /**
     * The compound += narrows the sum to int after adding the long userid, so only its low 32 bits
     * count. For example, userid 4294967297 (2^32 + 1) contributes the same as 1. Equal objects
     * still hash equally.
     */
    public int hashCode() 
    {
        int _h_ = 0;
        _h_ += this.userid;
        _h_ += this.devicetype;
        _h_ += this.devicename.hashCode();
        return _h_;
    }
    
    /**
     * devicename appears only as its byte count. Userid 7, devicetype 1 and a 6-byte name print
     * "(7,1,B6,)".
     */
    public String toString() 
    {
        StringBuilder _s_ = new StringBuilder();
        _s_.append("(");
        _s_.append(this.userid).append(",");
        _s_.append(this.devicetype).append(",");
        _s_.append("B").append(this.devicename.size()).append(",");
        _s_.append(")");
        return _s_.toString();
    }
}
