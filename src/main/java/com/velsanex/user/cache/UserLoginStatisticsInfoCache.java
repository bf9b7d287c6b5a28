/*
 * Caches per-user login statistics in memcached under the key "u_" plus the uid. Reads try the
 * cache and fall back to the DAO, storing any row found; writes go to the DAO first and update the
 * cache only on success. init must run first, since memcache stays null until then.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.UserLoginStatisticsInfo;
import com.velsanex.user.dao.IUserLoginStatisticsInfoDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserLoginStatisticsInfoCache {
	@Autowired
	private IUserLoginStatisticsInfoDAO dao;
	private static final String CACHE_NAME = "pianouser_userloginStatinfo_cache";
	private IMemcachedCache memcache = null;
	@PostConstruct
	public void init() {
		memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}

	public UserLoginStatisticsInfo getUserLoginStatisticsInfoByUid(long uid) {
		String key = new StringBuilder("u_").append(uid).toString();
		
		UserLoginStatisticsInfo sInfo = (UserLoginStatisticsInfo) memcache.get(key);
		// A miss with no database row caches nothing, so each later lookup for that uid queries
		// the DAO again.
		if(sInfo == null) {
			sInfo = this.dao.getUserLoginStatisticsInfoByUid(uid);
			if(sInfo != null)
				memcache.putQuiet(key, sInfo);
		}
		return sInfo;
	}
	
	public boolean insertOrUpdateUserLoginInfo(UserLoginStatisticsInfo sInfo) {
		String key = new StringBuilder("u_").append(sInfo.getUid()).toString();
		boolean result = this.dao.insertOrUpdateUserLoginInfo(sInfo);
		if(result) {
			memcache.putQuiet(key, sInfo);
			return true;
		}
		return false;
	}
	/**
	 * Empties the whole named cache, not one user's entry.
	 */
	public void deleteCache() {
		memcache.removeAllQuiet();
	}
}
