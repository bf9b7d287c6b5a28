/*
 * Receives each decoded QueryPreCWaresResp from its Process method; the body takes no action.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

public class QueryPreCWaresRespHandler
{
	public static void Process(QueryPreCWaresResp protocol, Manager manager, Session sid)
	{
	}
}
