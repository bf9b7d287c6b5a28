package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

public class MesgReminderHandler {

    /**
     * Empty handler: a received MesgReminder is accepted and dropped.
     */
    public static void Process(MesgReminder protocol, Manager manager, Session session) {


    }
}
