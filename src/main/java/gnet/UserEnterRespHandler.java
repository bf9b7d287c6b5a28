/*
 * Receives decoded UserEnterResp messages and takes no action on them.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

// 用户进入课堂的回复

public class UserEnterRespHandler
{

	public static void Process(UserEnterResp p, Manager manager, Session sid)
	{

	}

}
