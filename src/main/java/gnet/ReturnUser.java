/*
 * Message type 2002 carrying an int sid, an int retcode and one UserInfo record. Process routes a
 * received instance to ReturnUserHandler.Process. RegisterMe enters one prototype under both 2002
 * and "ReturnUser". The record is written and read by its own marshalling, after the two ints.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class ReturnUser extends Protocol {

	public static final int PROTOCOL_TYPE	= 2002;
	public static final int PROTOCOL_SIZE	= 1024;
	public static final int PROTOCOL_PRIO	= 1;



	public int sid;
	public int retcode;
	/**
	 * No constructor leaves this null. unmarshal relies on that, because it decodes into this
	 * object in place.
	 */
	public UserInfo userinfo;

	public void Process(Manager manager, Session session) 
    {
        ReturnUserHandler.Process(this, manager, session);
    }
    public int getType() 
    {
        return PROTOCOL_TYPE;
    }
    public static void RegisterMe() 
    {
        ReturnUser p = new ReturnUser();
        Protocol.Register(PROTOCOL_TYPE, p);
        Protocol.Register("ReturnUser", p);
    }
    
    public ReturnUser() 
	{    	
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.sid = 0;
        this.retcode = 0;
        this.userinfo = new UserInfo();
    }
    /**
     * The record is passed through new UserInfo(...) rather than stored directly, so this message
     * holds a different UserInfo object from the caller's.
     */
    public ReturnUser(int _sid, int _retcode, UserInfo _userinfo) 
    {    	
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.sid = _sid;
        this.retcode = _retcode;
        this.userinfo = new UserInfo(_userinfo);
    }
    public ReturnUser(ReturnUser rhs) 
    {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.sid = rhs.sid;
        this.retcode = rhs.retcode;
        this.userinfo = new UserInfo(rhs.userinfo);
    }   
    
    public Object clone() 
	{
        return new ReturnUser(this);
    }
    
    /**
     * The layout is sid, retcode, then the UserInfo body. unmarshal must read in the same order.
     */
    public OctetsStream marshal(OctetsStream os) 
	{
        os.marshal(this.sid);
        os.marshal(this.retcode);
        os.marshal(this.userinfo);
        return os;
    }
    
    /**
     * Unlike the Octets fields in the other messages, userinfo is filled in place rather than
     * replaced, so the existing object changes. If it throws, sid and retcode are already updated.
     */
    public OctetsStream unmarshal(OctetsStream os) throws MarshalException 
	{
        this.sid = os.unmarshal_int();
        this.retcode = os.unmarshal_int();
        this.userinfo.unmarshal(os);
        return os;
    }
    
    public boolean equals(Object obj) 
    {
        if (obj == this) 
        {    return true; }
        if (obj instanceof ReturnUser) 
        {
            ReturnUser rhs = (ReturnUser) obj;
            if (this.sid != rhs.sid) 
            {    return false; }
            if (this.retcode != rhs.retcode) 
            {    return false; }
            if (!this.userinfo.equals(rhs.userinfo)) 
            {    return false; }
            return true;
        }
        return false;
    }

    /**
     * Adds the two ints to the record hash; for example, sid 1 and retcode 0 add 1 to the UserInfo
     * hash.
     */
    public int hashCode() 
    {
        int _h_ = 0;
        _h_ += this.sid;
        _h_ += this.retcode;
        _h_ += this.userinfo.hashCode();
        return _h_;
    }
    
    /**
     * userinfo prints through its own toString, inside the parentheses.
     */
    public String toString() 
    {
        StringBuilder _s_ = new StringBuilder();
        _s_.append("(");
        _s_.append(this.sid).append(",");
        _s_.append(this.retcode).append(",");
        _s_.append(this.userinfo).append(",");
        _s_.append(")");
        return _s_.toString();
    }
}
