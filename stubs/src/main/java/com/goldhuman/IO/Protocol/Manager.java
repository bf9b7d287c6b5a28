// Stand-in for the outside protocol I/O library: only the members this program calls.
package com.goldhuman.IO.Protocol;

import com.goldhuman.Common.Log.Log;
import com.goldhuman.Common.Marshal.OctetsStream;
import com.goldhuman.Common.Octets;

import java.io.IOException;

/**
 * Owns the sessions of one server or client (see Protocol.Server and Protocol.Client). Its
 * Identification() names the Conf section holding the address.
 */
public abstract class Manager
{
	/** The State that says which protocol types the manager's sessions accept. */
	protected abstract State GetInitState();

	/** Called when a session is connected, before anything is read from it. */
	protected abstract void OnAddSession(Session session);

	/** Called once when a session is closed. */
	protected abstract void OnDelSession(Session session);

	/** The manager's name, and the Conf section with its "address" and "port". */
	public abstract String Identification();

	/** Runs a received protocol; the protocol peer overrides it to see what arrives. */
	protected void OnReceive(Session session, Protocol protocol)
	{
		protocol.Process(this, session);
	}

	/**
	 * Marshals the protocol and writes it to the session.
	 *
	 * @return false, without throwing, if the session or protocol is null, the session is closed,
	 *         marshalling fails or the write fails (the session is then closed)
	 */
	public boolean Send(Session session, Protocol protocol)
	{
		if (session == null || protocol == null || session.isClosed())
			return false;
		byte[] frame;
		try
		{
			OctetsStream payload = new OctetsStream();
			OctetsStream written = protocol.marshal(payload);
			if (written != null)
				payload = written;
			OctetsStream os = new OctetsStream();
			os.compact_uint32(protocol.getType());
			os.marshal((Octets)payload); // payload size as compact_uint32, then the payload
			frame = os.getBytes();
		}
		catch (RuntimeException e)
		{
			Log.log(Log.LOG_ERR, Identification() + " cannot marshal " + protocol.getClass().getName() + ": " + e);
			return false;
		}
		try
		{
			session.write(frame);
			return true;
		}
		catch (IOException e)
		{
			session.close("write failed: " + e);
			return false;
		}
	}

	void addSession(Session session)
	{
		try
		{
			OnAddSession(session);
		}
		catch (RuntimeException e)
		{
			Log.log(Log.LOG_ERR, Identification() + " OnAddSession failed: " + e);
		}
	}

	void delSession(Session session)
	{
		try
		{
			OnDelSession(session);
		}
		catch (RuntimeException e)
		{
			Log.log(Log.LOG_ERR, Identification() + " OnDelSession failed: " + e);
		}
	}
}
