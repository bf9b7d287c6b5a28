/*
 * Target of AutoLoginTokenRsp.Process; its Process body takes no action on the message.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

public class AutoLoginTokenRspHandler
{
	public static void Process(AutoLoginTokenRsp protocol, Manager manager, Session session)
	{
		
	}
}
