/*
 * Forwards each ClassRecord, with its manager and session, unchanged to
 * ProtocalHandler.handleClassRecord.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class ClassRecordHandler 
{
	public static void Process(ClassRecord protocol, Manager manager, Session session)
	{
		ProtocalHandler.handleClassRecord(protocol,manager,session);
	}
}
