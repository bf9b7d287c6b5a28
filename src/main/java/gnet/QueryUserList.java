/*
 * Message type 1025 carrying a userid, a cid and a list of long user ids. Process sends a received
 * instance through QueryUserListHandler to ProtocalHandler.handleQueryUserList. On the wire, the
 * list is a compact count followed by that many longs. The constructors that take data build a new
 * ArrayList, so the caller's list object is never shared.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

import java.util.ArrayList;

public class QueryUserList extends Protocol {

	public static final int PROTOCOL_TYPE	= 1025;
	/**
	 * Passed to the Protocol base constructor together with the type and priority. It is larger
	 * than the 1024 used by the fixed-size messages here.
	 */
	public static final int PROTOCOL_SIZE	= 102400;
	public static final int PROTOCOL_PRIO	= 1;



	public long userid;
	public long cid;
	public ArrayList<Long> userlist;

	public void Process(Manager manager, Session session) 
    {
        QueryUserListHandler.Process(this, manager, session);
    }
    public int getType() 
    {
        return PROTOCOL_TYPE;
    }
    public static void RegisterMe() 
    {
        QueryUserList p = new QueryUserList();
        Protocol.Register(PROTOCOL_TYPE, p);
        Protocol.Register("QueryUserList", p);
    }
    
    public QueryUserList() 
	{    	
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.userid = 0;
        this.cid = 0;
        this.userlist = new ArrayList<Long>();
    }
    /**
     * addAll copies the element references into a fresh list, so later adds or removes on
     * _userlist do not affect this message. A null _userlist throws NullPointerException.
     */
    public QueryUserList(long _userid, long _cid, ArrayList<Long> _userlist) 
    {    	
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.userid = _userid;
        this.cid = _cid;
        this.userlist = new ArrayList<Long>();
        this.userlist.addAll(_userlist);
    }
    public QueryUserList(QueryUserList rhs) 
    {
        super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
        this.userid = rhs.userid;
        this.cid = rhs.cid;
        this.userlist = new ArrayList<Long>();
        this.userlist.addAll(rhs.userlist);
    }   
    
    public Object clone() 
	{
        return new QueryUserList(this);
    }
    
    /**
     * The count comes first so the reader knows how many longs follow. For userlist [5, 9], this
     * writes userid, cid, count 2, then 5 and 9. A null element would throw when longValue is
     * called.
     */
    public OctetsStream marshal(OctetsStream os) 
	{
        os.marshal(this.userid);
        os.marshal(this.cid);
        os.compact_uint32(this.userlist.size());
        for(Long it:this.userlist)
        {
            os.marshal(it.longValue());
        }
        return os;
    }
    
    /**
     * The count is read once into _size_ and counted down, so zero or a negative value reads no
     * elements. Decoded ids are appended to the current list, which is empty on an instance built
     * by the no-argument constructor.
     */
    public OctetsStream unmarshal(OctetsStream os) throws MarshalException 
	{
        this.userid = os.unmarshal_long();
        this.cid = os.unmarshal_long();
        for(int _size_ = os.uncompact_uint32(); _size_ > 0; _size_--)
        {
            long _v_;
            _v_ = os.unmarshal_long();
            this.userlist.add(_v_);
        }
        return os;
    }
    
    public boolean equals(Object obj) 
    {
        if (obj == this) 
        {    return true; }
        if (obj instanceof QueryUserList) 
        {
            QueryUserList rhs = (QueryUserList) obj;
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
     * ArrayList.hashCode depends on element order, which matches the order-sensitive list
     * comparison in equals. The two longs are narrowed to int by +=.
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
     * The list prints through ArrayList.toString, e.g. "(1,2,[5, 9],)".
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
