// Stand-in for the outside protocol I/O library: only the members this program calls.
package com.goldhuman.IO.Protocol;

import com.goldhuman.Common.Log.Log;
import com.goldhuman.Common.Marshal.MarshalException;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;
import com.goldhuman.Common.ThreadPool;
import com.goldhuman.IO.PollIO;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One TCP connection of a Manager. Its reader takes protocols off the socket and runs each one's
 * Process on the ThreadPool; a protocol type not listed in the manager's State, an unregistered
 * type, a payload over the prototype's size or a payload that does not unmarshal closes it.
 */
public final class Session
{
	private static final AtomicLong nextId = new AtomicLong(1);

	private final long id = nextId.getAndIncrement();
	private final Manager manager;
	private final Socket socket;
	private final SocketAddress peer;
	private final OutputStream out;
	private final AtomicBoolean closed = new AtomicBoolean(false);

	Session(Manager manager, Socket socket) throws IOException
	{
		this.manager = manager;
		this.socket = socket;
		this.peer = socket.getRemoteSocketAddress();
		this.out = new BufferedOutputStream(socket.getOutputStream());
	}

	/** A number unique to this session within the process. */
	public long Identification()
	{
		return id;
	}

	/** The address of the other end. */
	public SocketAddress getPeerAddress()
	{
		return peer;
	}

	@Override
	public String toString()
	{
		return "Session(" + id + ", " + peer + ")";
	}

	boolean isClosed()
	{
		return closed.get();
	}

	/** Adds the session to its manager and queues its reader with PollIO. */
	void start()
	{
		State state = manager.GetInitState();
		if (state != null && state.getTimeout() > 0)
		{
			try
			{
				socket.setSoTimeout((int)Math.min(Integer.MAX_VALUE, state.getTimeout() * 1000L));
			}
			catch (IOException e)
			{
				Log.log(Log.LOG_ERR, this + " cannot set timeout: " + e);
			}
		}
		manager.addSession(this);
		PollIO.Register("PollIO-session-" + id, this::readLoop);
	}

	/** Writes the bytes as one unit; other writers wait. */
	synchronized void write(byte[] frame) throws IOException
	{
		out.write(frame);
		out.flush();
	}

	/** Closes the socket and removes the session from its manager; later calls do nothing. */
	void close(String reason)
	{
		if (!closed.compareAndSet(false, true))
			return;
		Log.log(Log.LOG_INFO, manager.Identification() + " closing " + this + ": " + reason);
		try
		{
			socket.close();
		}
		catch (IOException ignored)
		{
		}
		manager.delSession(this);
	}

	private void readLoop()
	{
		try
		{
			DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			while (!closed.get())
			{
				int first = in.read();
				if (first < 0)
				{
					close("closed by peer");
					return;
				}
				int type = readCompact(first, in);
				int size = readCompact(in.readUnsignedByte(), in);
				State state = manager.GetInitState();
				if (state == null || !state.IsAllowed(type))
				{
					close("protocol type " + type + " not allowed");
					return;
				}
				Protocol prototype = Protocol.prototype(type);
				if (prototype == null)
				{
					close("protocol type " + type + " not registered");
					return;
				}
				if (size < 0 || size > prototype.getMaxSize())
				{
					close("protocol type " + type + " payload of " + (size & 0xFFFFFFFFL)
							+ " bytes exceeds " + prototype.getMaxSize());
					return;
				}
				byte[] payload = new byte[size];
				in.readFully(payload);
				Protocol p = (Protocol)prototype.clone();
				try
				{
					p.unmarshal(new OctetsStream(new Octets(payload)));
				}
				catch (MarshalException | RuntimeException e)
				{
					close("protocol type " + type + " does not unmarshal: " + e.getMessage());
					return;
				}
				ThreadPool.AddTask(() -> manager.OnReceive(this, p));
			}
		}
		catch (SocketTimeoutException e)
		{
			close("idle timeout");
		}
		catch (EOFException e)
		{
			close("closed by peer in the middle of a protocol");
		}
		catch (IOException e)
		{
			close(closed.get() ? "closed" : "read failed: " + e);
		}
	}

	/**
	 * Reads the rest of a compact_uint32 whose lead byte is first; the lead byte's high bits say
	 * how many bytes follow (see OctetsStream).
	 */
	private static int readCompact(int first, DataInputStream in) throws IOException
	{
		int len;
		if (first < 0x80)
			return first;
		else if (first < 0xC0)
			len = 2;
		else if (first < 0xE0)
			len = 3;
		else if (first < 0xF0)
			len = 4;
		else if (first == 0xF0)
			len = 5;
		else
			throw new IOException("bad compact_uint32 lead byte 0x" + Integer.toHexString(first));
		byte[] b = new byte[len];
		b[0] = (byte)first;
		in.readFully(b, 1, len - 1);
		try
		{
			return new OctetsStream(new Octets(b)).uncompact_uint32();
		}
		catch (MarshalException e)
		{
			throw new IOException(e.getMessage());
		}
	}
}
