/*
 * Looks up login-error records by user name, keyed "s_" + name. Reads try memcached and fall back
 * to the DAO without storing the result. Writes go only to the DAO. Deletes remove the cache key
 * before deleting the row. The memcache handle is assigned in init.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.UserLoginErrorInfo;
import com.velsanex.user.dao.IUserLoginErrorInfoDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserLoginErrorInfoCache {
	@Autowired
	private IUserLoginErrorInfoDAO dao;

	private static final String CACHE_NAME = "eduuser2c_userloginerrorinfo_cache";

	private IMemcachedCache memcache = null;

	@PostConstruct
	public void init() {
		memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}

	public UserLoginErrorInfo getUserLoginErrorInfo(String uname) {
		// Example: user name "alice" gives the key "s_alice".
		String key = new StringBuilder("s_").append(uname).toString();
		UserLoginErrorInfo sInfo = (UserLoginErrorInfo) memcache.get(key);
		if (sInfo == null) {
			sInfo = dao.getUserLoginErrorInfo(uname);
		}
		return sInfo;

	}

	public boolean insertOrUpdateUserLoginErrorInfo(UserLoginErrorInfo info) {
		String key = new StringBuilder("s_").append(info.getUname()).toString();
		// Returns the DAO's success flag; memcache is not written here.
		if (dao.insertOrUpdateUserLoginErrorInfo(info)) {
			return true;
		}
		return false;
	}

	public boolean deleteUserLoginErrorinfo(String uname) {
		String key = new StringBuilder("s_").append(uname).toString();
		// The key is removed before the DAO call, so it is gone even when the delete returns
		// false.
		memcache.removeQuiet(key);
		return dao.deleteUserLoginErrorinfo(uname);
	}

}
