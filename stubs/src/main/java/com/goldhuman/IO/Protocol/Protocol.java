// Stand-in for the outside protocol I/O library: only the members this program calls.
package com.goldhuman.IO.Protocol;

import com.goldhuman.Common.Conf;
import com.goldhuman.Common.Log.Log;
import com.goldhuman.Common.Marshal.Marshal;
import com.goldhuman.IO.PollIO;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A message sent over a session. Each kind registers a prototype, which is cloned for every
 * received message of its type.
 *
 * On the wire a protocol is: compact_uint32 type, compact_uint32 payload size, payload (what
 * marshal writes).
 */
public abstract class Protocol implements Marshal, Cloneable
{
	private static final Map<Integer, Protocol> byType = new ConcurrentHashMap<>();
	private static final Map<String, Protocol> byName = new ConcurrentHashMap<>();
	private static final int CONNECT_TIMEOUT_MILLIS = 10000;

	private final int type;
	private final int size;

	/**
	 * @param type the type number on the wire
	 * @param size the largest payload accepted for this type; a larger one closes the session
	 * @param prio priority; this stand-in runs protocols in arrival order and ignores it
	 */
	protected Protocol(int type, int size, int prio)
	{
		this.type = type;
		this.size = size;
	}

	/** Handles a received protocol; runs on the ThreadPool. */
	public abstract void Process(Manager manager, Session session);

	public int getType()
	{
		return type;
	}

	int getMaxSize()
	{
		return size;
	}

	/** A shallow copy; protocols with mutable fields override this with a deep copy. */
	@Override
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new AssertionError(e);
		}
	}

	/** Makes prototype the one cloned for received protocols of this type. */
	public static void Register(int type, Protocol prototype)
	{
		byType.put(type, prototype);
	}

	/** Registers prototype under its name too. */
	public static void Register(String name, Protocol prototype)
	{
		byName.put(name, prototype);
	}

	static Protocol prototype(int type)
	{
		return byType.get(type);
	}

	/**
	 * Listens on the address in the loaded Conf, section manager.Identification(), keys
	 * "address" (default: all interfaces) and "port". The socket is bound when this returns;
	 * connections are accepted once PollIO's task has run.
	 *
	 * @throws IOException if there is no port or the address cannot be bound
	 */
	public static void Server(Manager manager) throws IOException
	{
		InetSocketAddress addr = address(manager, null);
		ServerSocket server = new ServerSocket();
		try
		{
			server.setReuseAddress(true);
			server.bind(addr);
		}
		catch (IOException e)
		{
			server.close();
			throw new IOException("cannot listen on " + addr + " for " + manager.Identification(), e);
		}
		Log.log(Log.LOG_INFO, manager.Identification() + " listening on " + server.getLocalSocketAddress());
		PollIO.Register("PollIO-accept-" + manager.Identification(), () -> acceptLoop(manager, server));
	}

	/**
	 * Connects to the address in the loaded Conf, section manager.Identification(), keys
	 * "address" (default 127.0.0.1) and "port". The session is added to the manager at once and
	 * can be sent on; received protocols are read once PollIO's task has run.
	 *
	 * @throws IOException if there is no port or the connection fails
	 */
	public static Session Client(Manager manager) throws IOException
	{
		InetSocketAddress addr = address(manager, "127.0.0.1");
		Socket socket = new Socket();
		try
		{
			socket.connect(addr, CONNECT_TIMEOUT_MILLIS);
			socket.setTcpNoDelay(true);
		}
		catch (IOException e)
		{
			socket.close();
			throw new IOException("cannot connect to " + addr + " for " + manager.Identification(), e);
		}
		Session session = new Session(manager, socket);
		session.start();
		return session;
	}

	private static InetSocketAddress address(Manager manager, String defaultHost) throws IOException
	{
		String section = manager.Identification();
		Conf conf = Conf.GetInstance();
		if (conf == null)
			throw new IOException("no Conf loaded, needed for section [" + section + "]");
		String host = conf.find(section, "address");
		String port = conf.find(section, "port");
		if (port == null)
			throw new IOException("no port in section [" + section + "]");
		int p;
		try
		{
			p = Integer.parseInt(port.trim());
		}
		catch (NumberFormatException e)
		{
			throw new IOException("bad port in section [" + section + "]: " + port);
		}
		if (host == null || host.trim().isEmpty())
			return defaultHost == null ? new InetSocketAddress(p) : new InetSocketAddress(defaultHost, p);
		return new InetSocketAddress(host.trim(), p);
	}

	private static void acceptLoop(Manager manager, ServerSocket server)
	{
		while (!server.isClosed())
		{
			Socket socket;
			try
			{
				socket = server.accept();
			}
			catch (IOException e)
			{
				if (server.isClosed())
					break;
				Log.log(Log.LOG_ERR, manager.Identification() + " accept failed: " + e);
				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException ie)
				{
					Thread.currentThread().interrupt();
					break;
				}
				continue;
			}
			try
			{
				socket.setTcpNoDelay(true);
				new Session(manager, socket).start();
			}
			catch (IOException e)
			{
				Log.log(Log.LOG_ERR, manager.Identification() + " cannot set up session: " + e);
				try
				{
					socket.close();
				}
				catch (IOException ignored)
				{
				}
			}
		}
	}
}
