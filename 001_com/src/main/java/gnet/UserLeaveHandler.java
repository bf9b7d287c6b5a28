package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

public class UserLeaveHandler
{

	/**
	 * Receives every decoded UserLeave. The body is empty, so the message has no effect after
	 * decoding.
	 */
	public static void Process(UserLeave p, Manager manager, Session sm)
	{
	}
}
