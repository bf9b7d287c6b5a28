/*
 * Receives each decoded ReturnCourse message; the body takes no action.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

public class ReturnCourseHandler
{
	public static void Process(ReturnCourse protocol, Manager manager, Session sid)
	{
	}
}
