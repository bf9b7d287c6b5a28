/*
 * Message type 2001 carrying an int sid and a long userid. Process routes a received instance
 * through QueryUserHandler to ProtocalHandler.handleQueryUser. RegisterMe enters one prototype
 * under both 2001 and the name "QueryUser". marshal and unmarshal use the same order: sid, then
 * userid.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class QueryUser extends Protocol {

	public static final int PROTOCOL_TYPE	= 2001;
	public static final int PROTOCOL_SIZE	= 1024;
	public static final int PROTOCOL_PRIO	= 1;



	public int sid;
	public long userid;

	public void Process(Manager manager, Session session) 
    {
        QueryUserHandler.Process(this, manager, session);
    }
    public int getType() 
    {
        return PROTOCOL_TYPE;
    }
    public static void RegisterMe() 
    {
        QueryUser p = new QueryUser();
        Protocol.Register(PROTOCOL_TYPE, p);
        Protocol.Register("QueryUser", p);
    }
    
    public QueryUser() 
	{    	
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.sid = 0;
        this.userid = 0;
    }
    public QueryUser(int _sid, long _userid) 
    {    	
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.sid = _sid;
        this.userid = _userid;
    }
    public QueryUser(QueryUser rhs) 
    {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.sid = rhs.sid;
        this.userid = rhs.userid;
    }   
    
    public Object clone() 
	{
        return new QueryUser(this);
    }
    
    /**
     * Writing sid before userid is the wire layout. unmarshal reads in that order, so the two
     * methods must change together.
     */
    public OctetsStream marshal(OctetsStream os) 
	{
        os.marshal(this.sid);
        os.marshal(this.userid);
        return os;
    }
    
    public OctetsStream unmarshal(OctetsStream os) throws MarshalException 
	{
        this.sid = os.unmarshal_int();
        this.userid = os.unmarshal_long();
        return os;
    }
    
    public boolean equals(Object obj) 
    {
        if (obj == this) 
        {    return true; }
        if (obj instanceof QueryUser) 
        {
            QueryUser rhs = (QueryUser) obj;
            if (this.sid != rhs.sid) 
            {    return false; }
            if (this.userid != rhs.userid) 
            {    return false; }
            return true;
        }
        return false;
    }

    /**
     * Both fields are plain numbers, so equal objects always hash equally. The long userid is
     * narrowed to int by the compound +=; for example, sid 2 and userid 3 give 5.
     */
    public int hashCode() 
    {
        int _h_ = 0;
        _h_ += this.sid;
        _h_ += this.userid;
        return _h_;
    }
    
    /**
     * Prints both numbers with a trailing comma, e.g. "(2,3,)".
     */
    public String toString() 
    {
        StringBuilder _s_ = new StringBuilder();
        _s_.append("(");
        _s_.append(this.sid).append(",");
        _s_.append(this.userid).append(",");
        _s_.append(")");
        return _s_.toString();
    }
}
