/*
 * Static bridge called from TokenValidate.Process; it forwards the message, manager and session
 * unchanged to ProtocalHandler.handleTokenValidate.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class TokenValidateHandler 
{

    public static void Process(TokenValidate protocol, Manager manager, Session session) 
    {
         ProtocalHandler.handleTokenValidate(protocol,manager,session);
    }
}
