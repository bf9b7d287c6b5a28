/*
 * Passes each QueryCourse, with its manager and session, straight to
 * ProtocalHandler.handleQueryCourse.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

import gnet.handler.ProtocalHandler;

public class QueryCourseHandler {

    public static void Process(QueryCourse protocol, Manager manager, Session session) {
        ProtocalHandler.handleQueryCourse(protocol, manager, session);
    }
}
