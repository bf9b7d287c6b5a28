/*
 * Static method that OnClassesResp.Process calls with each reply, its manager and session.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

public class OnClassesRespHandler {

    public static void Process(OnClassesResp protocol, Manager manager, Session session) {


    }
}
