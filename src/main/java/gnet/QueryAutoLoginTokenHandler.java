/*
 * Static bridge that QueryAutoLoginToken.Process calls; it passes the message, manager and session
 * unchanged to ProtocalHandler.handleQueryAutoLoginToken.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class QueryAutoLoginTokenHandler 
{

    public static void Process(QueryAutoLoginToken protocol, Manager manager, Session session) 
    {
         ProtocalHandler.handleQueryAutoLoginToken(protocol,manager,session);
    }
}
