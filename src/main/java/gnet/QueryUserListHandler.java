/*
 * Static bridge invoked by QueryUserList.Process; it passes the message, manager and session
 * straight to ProtocalHandler.handleQueryUserList.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class QueryUserListHandler 
{

    public static void Process(QueryUserList protocol, Manager manager, Session session) 
    {
         ProtocalHandler.handleQueryUserList(protocol,manager,session);
    }
}
