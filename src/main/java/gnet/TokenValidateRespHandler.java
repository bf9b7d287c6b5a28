/*
 * Static target that TokenValidateResp.Process calls with each received message.
 */
package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;

public class TokenValidateRespHandler
{

	public static void Process(TokenValidateResp p, Manager manager, Session sm)
	{
	}
}
