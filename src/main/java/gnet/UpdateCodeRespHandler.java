/*
 * Forwards each decoded UpdateCodeResp, with its manager and session, unchanged to
 * ProtocalHandler.handleUpdateCode.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class UpdateCodeRespHandler
{
	public static void Process(UpdateCodeResp protocol, Manager manager, Session sid)
	{
		ProtocalHandler.handleUpdateCode(protocol, manager, sid);
	}
}
