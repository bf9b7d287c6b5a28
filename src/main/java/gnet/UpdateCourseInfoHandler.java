/*
 * Receives each decoded UpdateCourseInfo message; the body takes no action.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

public class UpdateCourseInfoHandler
{
	public static void Process(UpdateCourseInfo protocol, Manager manager, Session sid)
	{
	}
}
