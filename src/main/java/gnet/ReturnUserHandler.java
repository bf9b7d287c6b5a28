/*
 * Static entry point that ReturnUser.Process calls with the message, manager and session.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

public class ReturnUserHandler 
{

    public static void Process(ReturnUser protocol, Manager manager, Session session) 
    {
         
    }
}
