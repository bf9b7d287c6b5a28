/*
 * Carries a list of NfcMessage entries for a user and message type, with type code 3005. marshal
 * writes the type byte, the user id, a compact count and then each entry; unmarshal reads the same
 * layout and rebuilds each entry through NfcMessage.unmarshal. Both list-taking constructors fill
 * a new list with new NfcMessage objects made by NfcMessage's copy constructor. Process forwards
 * the instance to MesgRespHandler.
 */
package gnet;

import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;

import java.util.ArrayList;

public class MesgResp extends Protocol
{
	public byte msgtype;
	public long userid;
	public ArrayList<NfcMessage> message;

	public void Process(Manager manager, Session session)
	{
		MesgRespHandler.Process(this, manager, session);
	}

	public final static int PROTOCOL_TYPE = 3005;
	public final static int PROTOCOL_SIZE = 65535;
	public final static int PROTOCOL_PRIO = 1;

	public int getType()
	{
		return PROTOCOL_TYPE;
	}

	public static void RegisterMe()
	{
		MesgResp p = new MesgResp();
		Register(PROTOCOL_TYPE, p);
		Register("MesgResp", p);
	}

	public MesgResp()
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.msgtype = 0;
		this.userid = 0;
		this.message = new ArrayList<NfcMessage>();
	}

	public MesgResp(byte msgtype, long userid, ArrayList<NfcMessage> message)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.msgtype = msgtype;
		this.userid = userid;
		this.message = new ArrayList<NfcMessage>();
		// A null list throws NullPointerException here, because the enhanced for loop needs an
		// object to iterate. An empty list gives an empty message.
		for (NfcMessage __v__ : message)
			this.message.add(new NfcMessage(__v__));
	}

	public MesgResp(MesgResp __o__)
	{
		super(PROTOCOL_TYPE, PROTOCOL_SIZE, PROTOCOL_PRIO);
		this.msgtype = __o__.msgtype;
		this.userid = __o__.userid;
		this.message = new ArrayList<NfcMessage>();
		for (NfcMessage __v__ : __o__.message)
			this.message.add(new NfcMessage(__v__));
	}

	public Object clone()
	{
		return new MesgResp(this);
	}

	public OctetsStream marshal(OctetsStream os)
	{
		os.marshal(this.msgtype);
		os.marshal(this.userid);
		// The count goes before the entries so that unmarshal knows how many NfcMessage records to
		// read back.
		os.compact_uint32(this.message.size());
		for (NfcMessage __v__ : this.message)
			os.marshal(__v__);
		return os;
	}

	public OctetsStream unmarshal(OctetsStream os) throws MarshalException
	{
		this.msgtype = os.unmarshal_byte();
		this.userid = os.unmarshal_long();
		// Entries are appended to the current list without clearing it, and a count of 0 or less
		// runs no iterations. A fresh default-constructed instance starts empty, so after reading
		// a count of 3 it holds three entries.
		for (int __size__ = os.uncompact_uint32(); __size__ > 0; --__size__)
		{
			NfcMessage __v__ = new NfcMessage();
			__v__.unmarshal(os);
			this.message.add(__v__);
		}
		return os;
	}

	public boolean equals(Object __o1__)
	{
		if (__o1__ == this)
			return true;
		else if (__o1__ instanceof MesgResp)
		{
			MesgResp __o__ = (MesgResp)__o1__;
			if (this.msgtype != __o__.msgtype) return false;
			if (this.userid != __o__.userid) return false;
			if (!this.message.equals(__o__.message)) return false;
			return true;
		}
		else
			return false;
	}

	public int hashCode()
	{
		int __h__ = 0;
		__h__ += this.msgtype;
		__h__ += this.userid;
		__h__ += this.message.hashCode();
		return __h__;
	}

	public String toString()
	{
		StringBuilder __sb__ = new StringBuilder();
		__sb__.append("(");
		__sb__.append(this.msgtype).append(",");
		__sb__.append(this.userid).append(",");
		// The list is printed through ArrayList.toString, which shows each NfcMessage's own
		// toString inside square brackets, rather than as a size.
		__sb__.append(this.message).append(",");
		__sb__.append(")");
		return __sb__.toString();
	}
}
