/*
 * Reads and writes user safe-center records directly through the DAO. The memcached region
 * assigned in init is touched only by removeCache, which drops the "ll_usersafe" + uid key, and by
 * removeAllCache, which clears the region.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.UserSafeCenter;
import com.velsanex.user.dao.IUserSafeCenterDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserSafeCenterCache {
	@Autowired
	private IUserSafeCenterDAO dao;

	private static final String CACHE_NAME = "eduuser2c_usersafecenter_cache";

	private IMemcachedCache memcache = null;

	@PostConstruct
	public void init() {
		memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}

	public UserSafeCenter getUserSafeCenterSingle(long uid) {
		// Example: uid 9 gives "ll_usersafe9", the same layout removeCache removes.
		String key = new StringBuilder("ll_usersafe").append(uid).toString();
		UserSafeCenter userSafeCenter  = null;
		if (userSafeCenter == null) {
			userSafeCenter = dao.getUserSafeCenterSingle(uid);
		}
		return userSafeCenter;

	}

	public boolean insertOrUpdateUserSafeCenter(UserSafeCenter sInfo) {
		// Returns the DAO's success flag; no cache key is written or removed here.
		if (dao.insertOrUpdateUserSafeCenter(sInfo)) {
			return true;
		}
		return false;

	}

	/**
	 * 个人信息发生变化 所有相关memcache缓存需要清除
	 * */
	public void removeCache(long uid) {
		// Example: uid 9 removes "ll_usersafe9"; other uids' entries are untouched.
		memcache.removeQuiet(new StringBuilder("ll_usersafe").append(uid)
				.toString());
	}

	public void removeAllCache() {
		// Clears every entry in this region.
		memcache.removeAllQuiet();
	}
}
