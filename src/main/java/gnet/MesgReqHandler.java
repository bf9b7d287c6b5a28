/*
 * Passes each MesgReq handed over by MesgReq.Process to ProtocalHandler.handleMesgReq, with the
 * same manager and session.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class MesgReqHandler
{
	public static void Process(MesgReq protocol, Manager manager, Session session)
	{
		ProtocalHandler.handleMesgReq(protocol, manager, session);
	}
}
