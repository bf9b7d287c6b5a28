/*
 * Reads teacher certification records by uid from a memcached region, falling back to the DAO when
 * the key is missing. Writes are passed straight to the DAO. memcache starts null, so init must
 * complete before use.
 */
package com.velsanex.user.cache;

import com.velsanex.user.bean.AuthTeacherInfo;
import com.velsanex.user.dao.IAuthTeacherDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import javax.annotation.PostConstruct;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AuthTeacherCache {
	@Autowired
	private IAuthTeacherDAO dao;

	/**
	 * Region name; any code that asks MemcachedCacheManager for the same name shares these
	 * entries.
	 */
	private static final String CACHE_NAME = "eduuser2c_authTeacher_cache";
	private IMemcachedCache memcache = null;
	private static final int MAX_SIZE_IN_CACHE = 200;

	@PostConstruct
	public void init() {

		this.memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}

	public AuthTeacherInfo getAuthTeacherInfo(@Param("uid") long uid){
		//通过uid获取教师认证信息
		String key = new StringBuilder("uid_").append(uid).toString();
		// Keys look like "uid_1001" for uid 1001; a DAO result found on a miss is returned but not
		// stored.
		AuthTeacherInfo bean = (AuthTeacherInfo) memcache.get(key);
		if (bean == null) {
			// 间接方式获取缓存信息
			bean = dao.getAuthTeacherInfo(uid);
		}
		return bean;
	}

	public boolean insertOrUpdateAuthTeacherInfo(AuthTeacherInfo bean){
		// Prints a trace line to standard output on every call. The return value is the DAO's
		// boolean.
		System.out.println("insertOrUpdateAuthTeacherInfo");
		String key = new StringBuilder("uid_").append(bean.getUid()).toString();
		//首先调用数据库接口
		if (dao.insertOrUpdateAuthTeacherInfo(bean)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Clears every key in the region and always returns true.
	 */
	public boolean removeAllCache() {
		memcache.removeAllQuiet();
		return true;
	}
}
