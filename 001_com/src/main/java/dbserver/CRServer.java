package dbserver;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;
import com.goldhuman.IO.Protocol.State;
import com.tortatix.sns.util.LogUtil;

/**
 * 协议会话管理类，继承自Manager类
 * 
 */
@SuppressWarnings("rawtypes")
public class CRServer extends Manager
{
	/**
	 * Single shared manager that GetInstance returns.
	 */
	private final static CRServer instance = new CRServer();
	private Session userSession = null;
	
	
	public static CRServer GetInstance()
	{
		return instance;
	}

	public CRServer(){}

	@Override
	protected State GetInitState()
	{
		// Must name the state that rpcgen.InitState registers.
		return State.Get("CRServerState");
	}

	@Override
	protected void OnAddSession(Session s)
	{
		// Only the latest session is kept, and a new one replaces the previous one.
		userSession = s;
		LogUtil.logger.info("session added, identification=" + s.Identification() + ", peerAddress="
				+ s.getPeerAddress());
	}

	@Override
	protected void OnDelSession(Session s)
	{
		// Cleared on any session removal, so send returns false until a new session is added.
		userSession = null;
		LogUtil.logger.info("session deleted, identification=" + s.Identification() + ", peerAddress="
				+ s.getPeerAddress());
	}

	@Override
	public String Identification()
	{
		return "CRServer";
	}
	
	public boolean send(Protocol protocol){
		// Returns false when no peer is connected.
		if(userSession == null){
			return false;
		}
		return super.Send(userSession, protocol);
	}

}
