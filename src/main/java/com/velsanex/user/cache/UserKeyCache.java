/*
 * Caches per-device user key records in memcached under deviceName_uid_deviceid. Reads fall back
 * to the DAO and store non-null results. Writes and deletes go to the DAO first and update or drop
 * the cache entry only when it reports success. init assigns the memcache handle, so it must run
 * before any other method.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.UserKey;
import com.velsanex.user.dao.IUserKeyDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.sql.SQLException;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserKeyCache {
	@Autowired
	private IUserKeyDAO dao;

	private static final String CACHE_NAME = "eduuser2c_snsauth_snsuserkey_cache";

	private IMemcachedCache memcache = null;

	private static final int MAX_SIZE_IN_CACHE = 200;

	@PostConstruct
	public void init() {
		System.out.println("初始化");
		memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}

	public UserKey getSnsUserKey(String deviceName, long uid, String deviceid) {
		// Example: device "ios", uid 5, device id "abc" give the key "ios_5_abc".
		String key = new StringBuilder().append(deviceName).append("_")
				.append(uid).append("_").append(deviceid).toString();
		memcache.removeQuiet(key);
		UserKey bean = (UserKey) memcache.get(key);
		if (bean == null) {
			bean = dao.getSnsUserKey(deviceName, uid, deviceid);
			if (bean != null) {
				memcache.putQuiet(key, bean);
			}
		}
		return bean;

	}

	public boolean insertOrUpdateSnsUserKey(UserKey bean) {
		// The write key puts getAppid() in the device-name slot, so it lines up with the read key
		// when the appid equals the deviceName passed to getSnsUserKey.
		String key = new StringBuilder().append(bean.getAppid()).append("_")
				.append(bean.getUid()).append("_").append(bean.getDeviceid())
				.toString();
		if (dao.insertOrUpdateSnsUserKey(bean)) {
			memcache.putQuiet(key, bean);
			return true;
		}
		return false;
	}

	public boolean deleteSnsUserKey(String deviceName, long uid, String deviceid)
			throws SQLException {

		String key = new StringBuilder().append(deviceName).append("_")
				.append(uid).append("_").append(deviceid).toString();
		// If the DAO call throws, the cache removal is skipped and the exception reaches the
		// caller.
		if (dao.deleteSnsUserKey(deviceName, uid, deviceid)) {
			memcache.removeQuiet(key);
			return true;
		}
		return false;
	}

}
