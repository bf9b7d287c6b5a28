// Stand-in for the outside protocol I/O library: only the members this program calls.
package com.goldhuman.IO;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the blocking I/O loops (listening sockets, session readers), each on its own daemon
 * thread. Loops registered before polling starts wait until the task from GetTask() has run;
 * loops registered afterwards start at once.
 */
public class PollIO
{
	private static final List<Thread> pending = new ArrayList<>();
	private static boolean started = false;

	/** Registers an I/O loop, to run on a daemon thread with the given name. */
	public static synchronized void Register(String name, Runnable loop)
	{
		Thread t = new Thread(loop, name);
		t.setDaemon(true);
		if (started)
			t.start();
		else
			pending.add(t);
	}

	/** A task that starts polling: every registered loop gets its thread, and the task returns. */
	public static Runnable GetTask()
	{
		return PollIO::start;
	}

	private static synchronized void start()
	{
		started = true;
		for (Thread t : pending)
			t.start();
		pending.clear();
	}
}
