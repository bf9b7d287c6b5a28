/*
 * Passes each QueryPreCWares, with its manager and session, directly to
 * ProtocalHandler.handleQueryPreCWares.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class QueryPreCWaresHandler {

    public static void Process(QueryPreCWares protocol, Manager manager, Session session) {
        ProtocalHandler.handleQueryPreCWares(protocol, manager, session);
    }
}
