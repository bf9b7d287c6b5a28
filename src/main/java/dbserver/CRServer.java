package dbserver;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;
import com.goldhuman.IO.Protocol.State;
import com.tortatix.sns.util.LogUtil;

/**
 * Protocol manager holding at most one peer session, reached through the static singleton.
 */
public class CRServer extends Manager {

	private static final CRServer instance = new CRServer();
	private volatile Session session = null;

	public static CRServer GetInstance() {
		return instance;
	}

	// implement abstract methods in super.

	@Override
	protected State GetInitState() {
		// Must name the state that rpcgen.InitState imports.
		return State.Get("CRServerState");
	}

	@Override
	protected void OnAddSession(Session s) {
		// A newly added session replaces any earlier one. Only the latest is used by send.
		session = s; // set the single session.
		LogUtil.logger.info(new StringBuilder("session added, identification=")
				.append(s.Identification()).append(", peerAddress=")
				.append(s.getPeerAddress()).toString());
	}

	@Override
	protected void OnDelSession(Session s) {
		// Only the deletion of the latest session clears the reference, leaving send without a
		// target until a new session is added.
		if (session == s)
			session = null;
		LogUtil.logger.info(new StringBuilder("session deleted, identification=")
				.append(s.Identification()).append(", peerAddress=")
				.append(s.getPeerAddress()).toString());
	}

	@Override
	public String Identification() {
		return "CRServer";
	}

	/**
	 * Returns false and logs instead of sending when no session is connected.
	 */
	public boolean send(Protocol p) {
		Session session = this.session;
		if (session == null) {
			LogUtil.logger.error(new StringBuilder(
					"Cannot send protocal, No session connected! protocal=")
					.append(p.toString()).toString());
			return false;
		}
		return super.Send(session, p);
	}

}
