// Stand-in for the outside protocol I/O library: only the members this program calls.
package com.goldhuman.IO.Protocol;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The set of protocol types a session accepts; a received type not listed closes the session.
 * States are kept by upper-cased name.
 */
public class State
{
	private static final Map<String, State> states = new ConcurrentHashMap<>();

	private final long timeout;
	private final Set<Integer> types = ConcurrentHashMap.newKeySet();

	/**
	 * @param timeout seconds a session may stay silent before it is closed; zero or less for no
	 *                limit
	 */
	public State(long timeout)
	{
		this.timeout = timeout;
	}

	public void AddProtocolType(int type)
	{
		types.add(type);
	}

	/** Whether a protocol of this type may be received in this state. */
	public boolean IsAllowed(int type)
	{
		return types.contains(type);
	}

	long getTimeout()
	{
		return timeout;
	}

	/** Adds the states under their upper-cased names, replacing states of the same name. */
	public static void Import(Map<String, State> map)
	{
		for (Map.Entry<String, State> e : map.entrySet())
			states.put(e.getKey().toUpperCase(), e.getValue());
	}

	/** The state imported under name (compared upper-cased), or null. */
	public static State Get(String name)
	{
		return states.get(name.toUpperCase());
	}
}
