package com.tortatix.sns.memcache.impl;

import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.util.ConfigLoader;
import com.tortatix.sns.util.LogUtil;

import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.spy.memcached.AddrUtil;
import net.spy.memcached.ConnectionFactoryBuilder;
import net.spy.memcached.MemcachedClient;

/**
 * 缓存管理器：每个缓存名对应一个IMemcachedCache，所有缓存共用一个MemcachedClient。
 * The server address is "memcached_address" in config.properties (a list such as
 * "127.0.0.1:11211" or "host1:11211 host2:11211"); 127.0.0.1:11211 when it is not set.
 */
public class MemcachedCacheManager
{
	/**
	 * Key in config.properties naming the memcached server(s).
	 */
	public static final String ADDRESS_KEY = "memcached_address";
	public static final String DEFAULT_ADDRESS = "127.0.0.1:11211";

	/**
	 * Milliseconds an operation may take before it counts as failed.
	 */
	static final long OP_TIMEOUT_MILLIS = 2500;

	/**
	 * Creating the singleton does no I/O. The client is only made on first use.
	 */
	private static final MemcachedCacheManager instance = new MemcachedCacheManager();

	private final ConcurrentMap<String, IMemcachedCache> caches = new ConcurrentHashMap<String, IMemcachedCache>();

	/**
	 * Created on first use by getClient(); null until then, and again while creation fails.
	 */
	private volatile MemcachedClient client = null;

	private MemcachedCacheManager() {}

	public static MemcachedCacheManager getInstance()
	{
		return instance;
	}

	/**
	 * 取缓存区，同名返回同一个对象
	 * @param name cache name, e.g. "pianocourse_course_comment_cache"
	 * @return
	 */
	public IMemcachedCache getCache(String name)
	{
		// Lock-free fast path. putIfAbsent makes concurrent first calls agree on one instance, and
		// the losing instance is dropped.
		IMemcachedCache cache = caches.get(name);
		if (cache == null) {
			IMemcachedCache created = new MemcachedCache(name, this);
			cache = caches.putIfAbsent(name, created);
			if (cache == null) {
				cache = created;
			}
		}
		return cache;
	}

	/**
	 * The shared client, connecting on first call. Throws when it cannot be created (e.g. a bad
	 * address); the next call tries again. The caches catch and log this.
	 */
	MemcachedClient getClient() throws Exception
	{
		MemcachedClient c = client;
		if (c == null) {
			// Double-checked locking, correct because client is volatile. Only one thread builds a
			// client at a time.
			synchronized (this) {
				c = client;
				if (c == null) {
					// If this throws, client stays null and the next call tries again.
					c = createClient();
					client = c;
				}
			}
		}
		return c;
	}

	private static MemcachedClient createClient() throws Exception
	{
		// spymemcached logs through log4j like the rest of the program, unless set otherwise.
		if (System.getProperty("net.spy.log.LoggerImpl") == null) {
			System.setProperty("net.spy.log.LoggerImpl", "net.spy.memcached.compat.log.Log4JLogger");
		}
		String address = readAddress();
		// Logging first also sets up log4j (LogUtil) before spymemcached's first message.
		LogUtil.logger.info("connecting to memcached at " + address);
		ConnectionFactoryBuilder builder = new ConnectionFactoryBuilder()
				.setTranscoder(new CounterTranscoder())
				.setOpTimeout(OP_TIMEOUT_MILLIS)
				// The I/O thread must not keep the JVM alive.
				.setDaemon(true);
		// AddrUtil accepts host:port pairs separated by spaces or commas.
		return new MemcachedClient(builder.build(), AddrUtil.getAddresses(address));
	}

	private static String readAddress()
	{
		String address = null;
		// A missing config directory or file falls back to the default instead of failing.
		try {
			Properties props = ConfigLoader.loadProperties("config.properties");
			address = props.getProperty(ADDRESS_KEY);
		} catch (Exception e) {
			LogUtil.logger.warn("cannot read " + ADDRESS_KEY + ", using " + DEFAULT_ADDRESS, e);
		}
		// A blank value counts as unset.
		if (address == null || address.trim().length() == 0) {
			address = DEFAULT_ADDRESS;
		}
		return address.trim();
	}
}
