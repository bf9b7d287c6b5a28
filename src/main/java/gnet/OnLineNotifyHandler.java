/*
 * Forwards each OnLineNotify, with its manager and session, unchanged to
 * ProtocalHandler.handleOnlineCountNodify.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class OnLineNotifyHandler {

    public static void Process(OnLineNotify protocol, Manager manager, Session session) {
        ProtocalHandler.handleOnlineCountNodify(protocol, manager, session);
    }
}
