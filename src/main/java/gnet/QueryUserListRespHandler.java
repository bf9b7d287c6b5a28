/*
 * Static entry point that QueryUserListResp.Process calls with the received message, manager and
 * session.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

public class QueryUserListRespHandler 
{

    public static void Process(QueryUserListResp protocol, Manager manager, Session session) 
    {
         
    }
}
