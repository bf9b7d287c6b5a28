package com.tortatix.sns.memcache.impl;

import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.util.LogUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import net.spy.memcached.MemcachedClient;

/**
 * 一个缓存区。每个key前面加上缓存名和缓存区的版本号，版本号存在memcached的
 * "<缓存名>:ns"下；removeAllQuiet把版本号加1，旧的key就再也读不到了(由memcached自行淘汰)。
 * A stored key is "<cache>:<version>:<key>", or "#" + its SHA-1 in hex when that text is longer
 * than MAX_PLAIN_KEY_LENGTH or holds a character memcached does not accept (space, control
 * characters, anything outside printable ASCII).
 */
class MemcachedCache implements IMemcachedCache
{
	/**
	 * memcached accepts keys up to 250 bytes; longer ones are hashed.
	 */
	static final int MAX_PLAIN_KEY_LENGTH = 200;

	/**
	 * Stored values never expire; memcached evicts them when it needs room.
	 */
	private static final int NO_EXPIRY = 0;

	private final String name;
	private final String nsKey;
	private final MemcachedCacheManager manager;

	MemcachedCache(String name, MemcachedCacheManager manager)
	{
		this.name = name;
		// The version key goes through the same mapping, so a long or non-ASCII cache name still
		// gives a valid key.
		this.nsKey = toMemcachedKey(name + ":ns");
		this.manager = manager;
	}

	@Override
	public Object get(String key)
	{
		try {
			MemcachedClient client = manager.getClient();
			// Every operation first reads the cache version (an incr by 0) to build the key, which
			// costs one extra round trip.
			return client.get(fullKey(client, key));
		} catch (Exception e) {
			LogUtil.logger.error("memcache get failed, cache=" + name + " key=" + key, e);
			return null;
		}
	}

	@Override
	public void putQuiet(String key, Object value)
	{
		if (value == null) {
			removeQuiet(key);
			return;
		}
		try {
			MemcachedClient client = manager.getClient();
			// set overwrites whatever is stored there. An Integer or Long becomes counter text
			// through CounterTranscoder.
			Future<Boolean> f = client.set(fullKey(client, key), NO_EXPIRY, value);
			// A false result is only logged as a warning. A timeout makes await throw, and the
			// catch below logs it as an error.
			if (!Boolean.TRUE.equals(await(f))) {
				LogUtil.logger.warn("memcache put not stored, cache=" + name + " key=" + key);
			}
		} catch (Exception e) {
			LogUtil.logger.error("memcache put failed, cache=" + name + " key=" + key, e);
		}
	}

	@Override
	public void removeQuiet(String key)
	{
		try {
			MemcachedClient client = manager.getClient();
			// false only means nothing was stored there
			await(client.delete(fullKey(client, key)));
		} catch (Exception e) {
			LogUtil.logger.error("memcache remove failed, cache=" + name + " key=" + key, e);
		}
	}

	@Override
	public void removeAllQuiet()
	{
		try {
			// Raising the version changes every key fullKey builds, e.g. version 1700000000000000
			// becomes 1700000000000001, so old entries are no longer read. When the version is
			// missing, incr creates it with a fresh clock value instead.
			manager.getClient().incr(nsKey, 1L, newNamespaceVersion());
		} catch (Exception e) {
			LogUtil.logger.error("memcache removeAll failed, cache=" + name, e);
		}
	}

	@Override
	public long incr(String key, long delta)
	{
		try {
			MemcachedClient client = manager.getClient();
			String k = fullKey(client, key);
			// memcached answers an incr on anything but an unsigned decimal number with an error
			// that makes spymemcached drop and reopen the connection, so look first.
			Object stored = client.get(k);
			// A negative Integer or Long is treated as foreign too, because a memcached counter
			// cannot be negative.
			if (stored != null && !isCounter(stored)) {
				// Drop it so that its next reader loads the real value again.
				LogUtil.logger.warn("memcache incr on a non-counter value, removed, cache=" + name + " key=" + key);
				await(client.delete(k));
				return -1;
			}
			// A miss goes straight to add. mutate also returns -1 when the key was removed between
			// the get and the incr.
			long value = (stored == null) ? -1 : mutate(client, k, delta);
			if (value < 0) {
				// Nothing stored there: start the counter. add fails if another thread stored a
				// value first, then that value is changed.
				long start = Math.max(0L, delta);
				// An Integer when the value fits, so get returns the same type as putQuiet with an
				// Integer would.
				Object initial = (start <= Integer.MAX_VALUE) ? (Object) Integer.valueOf((int) start)
						: (Object) Long.valueOf(start);
				if (Boolean.TRUE.equals(await(client.add(k, NO_EXPIRY, initial)))) {
					return start;
				}
				// This can still give -1 if the value was removed again in between. That -1 is
				// returned as it is.
				value = mutate(client, k, delta);
			}
			return value;
		} catch (Exception e) {
			LogUtil.logger.error("memcache incr failed, cache=" + name + " key=" + key, e);
			return -1;
		}
	}

	/**
	 * An Integer or Long of 0 or more, which CounterTranscoder stored as decimal text.
	 */
	private static boolean isCounter(Object value)
	{
		return (value instanceof Integer || value instanceof Long) && ((Number) value).longValue() >= 0;
	}

	/**
	 * memcached counters are unsigned: a negative delta is a decr, which stops at 0.
	 * @return the new value, or -1 when nothing (or a non-number) is stored there
	 */
	private static long mutate(MemcachedClient client, String key, long delta)
	{
		return delta >= 0 ? client.incr(key, delta) : client.decr(key, -delta);
	}

	/**
	 * The current version of this cache, read with an incr by 0 so that a missing version is
	 * created in the same call.
	 */
	private String fullKey(MemcachedClient client, String key)
	{
		// incr with a default creates the version when it is missing. -1 means memcached refused
		// or could not be reached.
		long version = client.incr(nsKey, 0L, newNamespaceVersion());
		if (version < 0) {
			throw new IllegalStateException("cannot read namespace version " + nsKey);
		}
		return toMemcachedKey(name + ":" + version + ":" + key);
	}

	/**
	 * Start value of a version that is missing (first use, or evicted / memcached restarted). It
	 * grows with the clock, so it does not meet a version used earlier and old entries stay
	 * unreachable.
	 */
	private static long newNamespaceVersion()
	{
		// Counted in thousandths of a millisecond, e.g. 1700000000000 ms gives 1700000000000000.
		// Versions raised by removeAll stay below a version recreated even one millisecond later,
		// unless 1000 or more raises happened in between.
		return System.currentTimeMillis() * 1000L;
	}

	/**
	 * The text itself when memcached accepts it as a key, else "#" + SHA-1 of its UTF-8 bytes.
	 * Plain keys never start with "#", because cache names do not.
	 */
	static String toMemcachedKey(String text)
	{
		// Text that starts with "#" is hashed too, so a plain key can never equal a hashed one.
		boolean plain = text.length() <= MAX_PLAIN_KEY_LENGTH && !text.startsWith("#");
		for (int i = 0; plain && i < text.length(); ++i) {
			char c = text.charAt(i);
			// Rejects space and everything below it, DEL, and every char above '~', including each
			// half of a surrogate pair.
			if (c <= ' ' || c > '~') {
				plain = false;
			}
		}
		if (plain) {
			return text;
		}
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
			// Always 41 characters: "#" plus 40 hex digits for the 20-byte SHA-1.
			StringBuilder sb = new StringBuilder(1 + digest.length * 2).append('#');
			for (byte b : digest) {
				// The masks stop a negative byte from sign-extending. forDigit gives lowercase
				// hex.
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (Exception e) {
			// every Java platform has SHA-1
			throw new IllegalStateException(e);
		}
	}

	private static <T> T await(Future<T> f) throws Exception
	{
		try {
			return f.get(MemcachedCacheManager.OP_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			// The pending operation is cancelled and the exception rethrown, so the calling
			// method's catch logs the failure.
			f.cancel(false);
			throw e;
		}
	}
}
