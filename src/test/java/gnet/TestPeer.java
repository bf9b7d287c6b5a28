package gnet;

import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;
import com.goldhuman.IO.Protocol.State;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The classroom server's side of the protocol port for tests: connects to the program's own
 * server (the [CRServer] address in protocal.conf), sends protocols and keeps what comes back.
 */
public class TestPeer extends Manager {
	/**
	 * A blocking queue, so receive can wait for the protocols that OnReceive adds.
	 */
	private final BlockingQueue<Protocol> received = new LinkedBlockingQueue<Protocol>();
	private final Session session;

	public TestPeer() throws Exception {
		session = Protocol.Client(this);
	}

	public void send(Protocol p) {
		// A failed send throws at once, so the test fails here rather than after receive waits out
		// its five seconds.
		if (!Send(session, p))
			throw new IllegalStateException("not sent: " + p);
	}

	/** The next received protocol of that class, within five seconds, or null. */
	public <T extends Protocol> T receive(Class<T> type) throws InterruptedException {
		return receive(type, 5000);
	}

	@SuppressWarnings("unchecked")
	public <T extends Protocol> T receive(Class<T> type, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// The time left is worked out again on every pass, so the whole call waits at most millis
		// in total. Protocols of other classes are taken off the queue and dropped, so a later
		// receive for them will not find them.
		for (long left; (left = end - System.currentTimeMillis()) > 0;) {
			Protocol p = received.poll(left, TimeUnit.MILLISECONDS);
			// poll gives null on timeout; isInstance(null) is false, so the loop checks the
			// deadline again and ends.
			if (type.isInstance(p))
				return (T) p;
		}
		return null;
	}

	/** Waits until the condition holds, for at most five seconds (for work the program does alone). */
	public static boolean eventually(java.util.function.BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			// The condition is always tried at least once, and the wait can run up to one 50 ms
			// sleep past five seconds.
			if (System.currentTimeMillis() > end)
				return false;
			Thread.sleep(50);
		}
		return true;
	}

	protected State GetInitState() {
		return State.Get("CRServerState");
	}

	protected void OnAddSession(Session s) {
	}

	protected void OnDelSession(Session s) {
	}

	public String Identification() {
		return "CRServer";
	}

	/**
	 * Every received protocol is only queued for receive, whatever its class.
	 */
	protected void OnReceive(Session s, Protocol p) {
		received.add(p);
	}
}
