/*
 * Receives each LoginRet_DB from its Process method; the body does nothing.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

public class LoginRet_DBHandler
{
	public static void Process(LoginRet_DB protocol, Manager manager, Session session)
	{
		
	}
}
