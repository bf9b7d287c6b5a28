// Stand-in for the outside protocol I/O library: only the members this program calls.
package com.goldhuman.Common;

import com.goldhuman.Common.Log.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fixed-size pool of daemon threads running queued tasks. The size comes from Conf section
 * "ThreadPool", key "count" (default 4).
 */
public class ThreadPool
{
	private static final int DEFAULT_COUNT = 4;
	private static final AtomicInteger threadNumber = new AtomicInteger();
	private static ThreadPoolExecutor executor;

	private static synchronized ThreadPoolExecutor executor()
	{
		if (executor == null)
		{
			executor = new ThreadPoolExecutor(DEFAULT_COUNT, DEFAULT_COUNT, 0L, TimeUnit.MILLISECONDS,
					new LinkedBlockingQueue<Runnable>(), r -> {
						Thread t = new Thread(r, "ThreadPool-" + threadNumber.incrementAndGet());
						t.setDaemon(true);
						return t;
					});
		}
		return executor;
	}

	/** Sets the pool size from the loaded Conf ([ThreadPool] count), or the default of 4. */
	public static synchronized void LoadConfig()
	{
		int count = DEFAULT_COUNT;
		Conf conf = Conf.GetInstance();
		String value = conf == null ? null : conf.find("ThreadPool", "count");
		if (value != null)
		{
			try
			{
				count = Integer.parseInt(value.trim());
			}
			catch (NumberFormatException e)
			{
				Log.log(Log.LOG_ERR, "ThreadPool count is not a number: " + value);
			}
		}
		if (count < 1)
			count = 1;
		ThreadPoolExecutor e = executor();
		if (count > e.getMaximumPoolSize())
		{
			e.setMaximumPoolSize(count);
			e.setCorePoolSize(count);
		}
		else
		{
			e.setCorePoolSize(count);
			e.setMaximumPoolSize(count);
		}
	}

	/** Queues the task; an exception it throws is logged and does not stop the pool. */
	public static void AddTask(Runnable task)
	{
		executor().execute(() -> {
			try
			{
				task.run();
			}
			catch (Throwable t)
			{
				Log.log(Log.LOG_ERR, "task failed: " + t);
				t.printStackTrace();
			}
		});
	}
}
