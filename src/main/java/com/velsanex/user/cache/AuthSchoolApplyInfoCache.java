/*
 * Looks up school application records by school id or by school name. It reads a named memcached
 * region first and falls back to the DAO when the key is absent. The read paths do not store DAO
 * results back into the region, and the write path goes straight to the DAO. memcache starts null,
 * so init, run by Spring through @PostConstruct after injection, must complete before any other
 * method is called.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.AuthSchoolApplyInfo;
import com.velsanex.user.dao.IAuthSchoolApplyInfoDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AuthSchoolApplyInfoCache {
	@Autowired
	private IAuthSchoolApplyInfoDAO dao; // 主存储数据库

	/**
	 * Names the memcached region obtained from MemcachedCacheManager; any code that asks for the
	 * same name sees the same entries.
	 */
	private static final String CACHE_NAME = "eduuser2c_authSchoolapplyinfo_cache";
	private IMemcachedCache memcache = null;

	@PostConstruct
	public void init() {
		this.memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}

	public AuthSchoolApplyInfo getAuthSchoolapplyInfoBySchoolId(long id){

		// Keys by id carry a prefix so they stay apart from name keys, e.g. id 42 gives
		// "schoolid_42".
		String key = new StringBuilder("schoolid_").append(id).toString();
		AuthSchoolApplyInfo bean = (AuthSchoolApplyInfo) memcache.get(key);
		if (bean == null) {
			// 间接方式获取缓存信息
			bean = dao.getaAuthSchoolApplyInfoBySchoolId(id);
		}
		return bean;
	}

	public AuthSchoolApplyInfo getAuthSchoolapplyInfoBySchoolName(String schoolName){

		//直接方式获取缓存信息
		String key = new StringBuilder("schoolname_").append(schoolName).toString();
		// A name such as "North High" gives the key "schoolname_North High"; a null name appends
		// as "null", giving "schoolname_null".
		AuthSchoolApplyInfo bean = (AuthSchoolApplyInfo) memcache.get(key);
		if (bean == null) {
			// 间接方式获取缓存信息
			bean = dao.getaAuthSchoolApplyInfoBySchoolName(schoolName);
		}
		return bean;
	}

	/**
	 * Returns exactly the DAO's boolean result for the insert-or-update.
	 */
	public boolean insertOrUpdateAuthSchoolInfo(AuthSchoolApplyInfo bean){

		String key = new StringBuilder("schoolid_").append(bean.getSchoolId()).toString();
		key = new StringBuilder("schoolname_").append(bean.getSchoolName()).toString();

		//首先调用数据库接口
		if (dao.insertOrUpdateAuthSchoolApplyInfo(bean)) {
			return true;
		}
		return false;
	}
	

	/**
	 * Clears the whole region, both the id keys and the name keys, and always returns true.
	 */
	public boolean removeAllCache() {
		memcache.removeAllQuiet();
		return true;
	}
}
