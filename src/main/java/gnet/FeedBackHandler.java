/*
 * Passes each FeedBack received through FeedBack.Process to ProtocalHandler.handleFeedBack, with
 * the same manager and session.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class FeedBackHandler
{
	public static void Process(FeedBack protocol, Manager manager, Session session)
	{
		ProtocalHandler.handleFeedBack(protocol, manager, session);
	}
}
