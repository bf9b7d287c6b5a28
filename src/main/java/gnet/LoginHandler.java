/*
 * Forwards each Login passed to Login.Process on to ProtocalHandler.handleLogin, with the same
 * manager and session.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class LoginHandler
{
	public static void Process(Login protocol, Manager manager, Session session)
	{
		ProtocalHandler.handleLogin(protocol, manager, session);
	}
}
