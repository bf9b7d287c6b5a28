/*
 * Message type 1026 carrying a userid, a cid and a list of UserInfo records. Each record marshals
 * itself into the OctetsStream after a compact count, and unmarshal builds one new UserInfo for
 * each counted entry. Process passes a received instance to QueryUserListRespHandler.Process. The
 * constructors that take data fill a new list with new UserInfo(...) made from each source
 * element, rather than reusing the source list or its elements.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

import java.util.ArrayList;

public class QueryUserListResp extends Protocol {

	public static final int PROTOCOL_TYPE	= 1026;
	/**
	 * Passed to the Protocol base constructor together with the type and priority. It is the
	 * largest size among the messages in this package.
	 */
	public static final int PROTOCOL_SIZE	= 655350;
	public static final int PROTOCOL_PRIO	= 1;



	public long userid;
	public long cid;
	public ArrayList<UserInfo> userlist;

	public void Process(Manager manager, Session session) 
    {
        QueryUserListRespHandler.Process(this, manager, session);
    }
    public int getType() 
    {
        return PROTOCOL_TYPE;
    }
    public static void RegisterMe() 
    {
        QueryUserListResp p = new QueryUserListResp();
        Protocol.Register(PROTOCOL_TYPE, p);
        Protocol.Register("QueryUserListResp", p);
    }
    
    public QueryUserListResp() 
	{    	
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.userid = 0;
        this.cid = 0;
        this.userlist = new ArrayList<UserInfo>();
    }
    /**
     * Iterating a null _userlist throws NullPointerException. The resulting list object is never
     * the caller's.
     */
    public QueryUserListResp(long _userid, long _cid, ArrayList<UserInfo> _userlist) 
    {    	
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.userid = _userid;
        this.cid = _cid;
        this.userlist = new ArrayList<UserInfo>();
        for(UserInfo it:_userlist)
        {
            this.userlist.add(new UserInfo(it));
        }
    }
    public QueryUserListResp(QueryUserListResp rhs) 
    {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.userid = rhs.userid;
        this.cid = rhs.cid;
        this.userlist = new ArrayList<UserInfo>();
        for(UserInfo it:rhs.userlist)
        {
            this.userlist.add(new UserInfo(it));
        }
    }   
    
    public Object clone() 
	{
        return new QueryUserListResp(this);
    }
    
    /**
     * For two records, this writes userid, cid, count 2, then each UserInfo in list order through
     * its own marshal method. unmarshal expects exactly this sequence.
     */
    public OctetsStream marshal(OctetsStream os) 
	{
        os.marshal(this.userid);
        os.marshal(this.cid);
        os.compact_uint32(this.userlist.size());
        for(UserInfo it:this.userlist)
        {
            os.marshal(it);
        }
        return os;
    }
    
    /**
     * Each entry gets its own new UserInfo, so decoded records never share an object. A
     * MarshalException from one record stops the loop, with the earlier records already appended
     * to the current list.
     */
    public OctetsStream unmarshal(OctetsStream os) throws MarshalException 
	{
        this.userid = os.unmarshal_long();
        this.cid = os.unmarshal_long();
        for(int _size_ = os.uncompact_uint32(); _size_ > 0; _size_--)
        {
            UserInfo _v_ = new UserInfo();
            _v_.unmarshal(os);
            this.userlist.add(_v_);
        }
        return os;
    }
    
    public boolean equals(Object obj) 
    {
        if (obj == this) 
        {    return true; }
        if (obj instanceof QueryUserListResp) 
        {
            QueryUserListResp rhs = (QueryUserListResp) obj;
            if (this.userid != rhs.userid) 
            {    return false; }
            if (this.cid != rhs.cid) 
            {    return false; }
            if (!this.userlist.equals(rhs.userlist)) 
            {    return false; }
            return true;
        }
        return false;
    }

    /**
     * The long fields are narrowed to int by +=. The list hash depends on element order and on
     * UserInfo.hashCode.
     */
    public int hashCode() 
    {
        int _h_ = 0;
        _h_ += this.userid;
        _h_ += this.cid;
        _h_ += this.userlist.hashCode();
        return _h_;
    }
    
    /**
     * Records print through ArrayList.toString, which uses each UserInfo's own toString.
     */
    public String toString() 
    {
        StringBuilder _s_ = new StringBuilder();
        _s_.append("(");
        _s_.append(this.userid).append(",");
        _s_.append(this.cid).append(",");
        _s_.append(this.userlist).append(",");
        _s_.append(")");
        return _s_.toString();
    }
}
