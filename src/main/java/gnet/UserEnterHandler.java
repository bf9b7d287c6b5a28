/*
 * Forwards each decoded UserEnter, with its manager and session, unchanged to
 * ProtocalHandler.handleUserEnter.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class UserEnterHandler
{
	public static void Process(UserEnter protocol, Manager manager, Session sid)
	{
		ProtocalHandler.handleUserEnter(protocol, manager, sid);
	}
}
