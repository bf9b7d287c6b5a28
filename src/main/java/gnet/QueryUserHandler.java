/*
 * Static bridge called from QueryUser.Process; it forwards the message, manager and session to
 * ProtocalHandler.handleQueryUser.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class QueryUserHandler 
{

    public static void Process(QueryUser protocol, Manager manager, Session session) 
    {
         ProtocalHandler.handleQueryUser(protocol,manager,session);
    }
}
