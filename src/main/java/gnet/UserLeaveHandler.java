package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class UserLeaveHandler
{

	/**
	 * Forwards to the shared ProtocalHandler user-leave entry.
	 */
	public static void Process(UserLeave p, Manager manager, Session sm)
	{
		ProtocalHandler.handleUserLeave(p, manager, sm);
	}
}
