package com.tortatix.sns.memcache;

/**
 * 一个命名的memcached缓存区。同一个缓存名的所有实例共用一块区域，
 * 不同缓存名的相同key互不影响。
 * Keys may hold any text (spaces, Chinese); the implementation maps them to valid memcached
 * keys. Values must be Serializable.
 */
public interface IMemcachedCache
{
	/**
	 * 取缓存
	 * @param key
	 * @return the stored object, or null when nothing is stored or memcached cannot be reached
	 */
	Object get(String key);

	/**
	 * 存缓存，不过期。出错只记日志，不抛异常。
	 * A null value removes the key. An Integer or Long is stored as decimal text, so incr works
	 * on it afterwards and get still returns an Integer or Long.
	 * @param key
	 * @param value
	 */
	void putQuiet(String key, Object value);

	/**
	 * 删除缓存。出错只记日志，不抛异常。
	 * @param key
	 */
	void removeQuiet(String key);

	/**
	 * 清空本缓存区的所有缓存，其他缓存区不受影响。出错只记日志，不抛异常。
	 */
	void removeAllQuiet();

	/**
	 * 给key下存的数字加上delta(可为负，结果最小为0)。
	 * When nothing is stored there the counter starts at delta (0 if delta is negative), stored
	 * as an Integer when it fits. Errors are logged, not thrown.
	 * @param key
	 * @param delta
	 * @return the new value, or -1 when the value could not be changed (memcached unreachable, or
	 *         something other than an Integer or Long of 0 or more stored there; such a key is
	 *         removed so its next reader reloads it)
	 */
	long incr(String key, long delta);
}
