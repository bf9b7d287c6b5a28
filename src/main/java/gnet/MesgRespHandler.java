/*
 * Receives each MesgResp from MesgResp.Process; its body takes no action.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

public class MesgRespHandler
{
	public static void Process(MesgResp protocol, Manager manager, Session session)
	{
		
	}
}
