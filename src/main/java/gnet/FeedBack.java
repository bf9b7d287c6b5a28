/*
 * Holds one feedback message under type code 2023: a long user id, an int type and three Octets
 * fields. marshal writes userid, fbtype, title, content and mobile in that order, and unmarshal
 * reads the same sequence, so a field added to one method must be added to the other at the same
 * position. Process forwards the instance to FeedBackHandler, which passes it on to
 * ProtocalHandler.handleFeedBack.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

public class FeedBack extends Protocol
{
	public long userid;
	public int fbtype;
	public Octets title;
	public Octets content;
	public Octets mobile;

	public void Process(Manager manager, Session session)
	{
		FeedBackHandler.Process(this, manager, session);
	}

	public final static int PROTOCOL_TYPE = 2023;
	public final static int PROTOCOL_SIZE = 1024;
	public final static int PROTOCOL_PRIO = 1;

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	public static void RegisterMe()
	{
		FeedBack p = new FeedBack();
		Register(PROTOCOL_TYPE, p);
		Register("FeedBack", p);
	}

	public FeedBack()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.userid = 0;
		this.fbtype = 0;
		this.title = new Octets();
		this.content = new Octets();
		this.mobile = new Octets();
	}

	/**
	 * Each Octets argument is wrapped in a new Octets, so none of the three fields is the caller's
	 * own object.
	 */
	public FeedBack(long userid, int fbtype, Octets title, Octets content, Octets mobile)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.userid = userid;
		this.fbtype = fbtype;
		this.title = new Octets(title);
		this.content = new Octets(content);
		this.mobile = new Octets(mobile);
	}

	public FeedBack(FeedBack __o__)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.userid = __o__.userid;
		this.fbtype = __o__.fbtype;
		this.title = new Octets(__o__.title);
		this.content = new Octets(__o__.content);
		this.mobile = new Octets(__o__.mobile);
	}

	public Object clone()
	{
		return new FeedBack(this);
	}

	public OctetsStream marshal(OctetsStream os)
	{
		os.marshal(this.userid);
		os.marshal(this.fbtype);
		os.marshal(this.title);
		os.marshal(this.content);
		os.marshal(this.mobile);
		return os;
	}

	public OctetsStream unmarshal(OctetsStream os) throws MarshalException
	{
		// The reads must mirror marshal in order and width: a long, then an int, then three
		// Octets. Reading fbtype before userid would misalign every later field.
		this.userid = os.unmarshal_long();
		this.fbtype = os.unmarshal_int();
		this.title = os.unmarshal_Octets();
		this.content = os.unmarshal_Octets();
		this.mobile = os.unmarshal_Octets();
		return os;
	}

	public boolean equals(Object __o1__)
	{
		if (__o1__ == this)
			return true;
		else if (__o1__ instanceof FeedBack)
		{
			FeedBack __o__ = (FeedBack)__o1__;
			if (this.userid != __o__.userid) return false;
			if (this.fbtype != __o__.fbtype) return false;
			if (!this.title.equals(__o__.title)) return false;
			if (!this.content.equals(__o__.content)) return false;
			if (!this.mobile.equals(__o__.mobile)) return false;
			return true;
		}
		else
			return false;
	}

	public int hashCode()
	{
		int __h__ = 0;
		// The long userid is folded in by narrowing the sum to int, so two ids that differ only
		// above bit 31 add the same amount; equals still tells them apart.
		__h__ += this.userid;
		__h__ += this.fbtype;
		__h__ += this.title.hashCode();
		__h__ += this.content.hashCode();
		__h__ += this.mobile.hashCode();
		return __h__;
	}

	public String toString()
	{
		StringBuilder __sb__ = new StringBuilder();
		__sb__.append("(");
		__sb__.append(this.userid).append(",");
		__sb__.append(this.fbtype).append(",");
		// Byte fields appear only as "B" plus their length, so a 5-byte title, an empty content
		// and an 11-byte mobile print as B5,B0,B11.
		__sb__.append("B").append(this.title.size()).append(",");
		__sb__.append("B").append(this.content.size()).append(",");
		__sb__.append("B").append(this.mobile.size()).append(",");
		__sb__.append(")");
		return __sb__.toString();
	}
}
