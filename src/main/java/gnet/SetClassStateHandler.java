/*
 * Forwards each decoded SetClassState, with its manager and session, unchanged to
 * ProtocalHandler.handleSetClassState.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class SetClassStateHandler
{
	public static void Process(SetClassState protocol, Manager manager, Session sid)
	{
		ProtocalHandler.handleSetClassState(protocol, manager, sid);
	}
}
