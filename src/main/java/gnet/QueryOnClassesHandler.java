/*
 * Forwards each QueryOnClasses, with its manager and session, unchanged to
 * ProtocalHandler.handleQueryOnClasses.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class QueryOnClassesHandler {

    public static void Process(QueryOnClasses protocol, Manager manager, Session session) {
        ProtocalHandler.handleQueryOnClasses(protocol, manager, session);
    }
}
