/*
 * Forwards each EvaluateClass, with its manager and session, unchanged to
 * ProtocalHandler.handleEvaluateClass.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class EvaluateClassHandler 
{
	public static void Process(EvaluateClass protocol, Manager manager, Session session)
	{
		ProtocalHandler.handleEvaluateClass(protocol,manager,session);
	}
}
