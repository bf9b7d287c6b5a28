/*
 * Keeps each user's course reminder setting in memcache under u_ plus the uid, and writes a list
 * of all settings under allremind. Single lookups read through the cache. Inserts, updates and
 * deletes go to the DAO first, and only on success adjust the per-user entry and drop allremind.
 */
package com.velsanex.course.cache;

import com.velsanex.course.bean.UserCourseRemindInfo;
import com.velsanex.course.dao.IUserCourseRemindDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.sql.SQLException;
import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserCourseRemindCache {
	
	@Autowired
	private IUserCourseRemindDAO dao;
	
	private static final String CACHE_NAME = "pianocourse_UCR_cache";

	private IMemcachedCache memcache = null;

	@PostConstruct
	public void init() {
		this.memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}
	
	/**
	 * get the remind setting of the user
	 */
	public UserCourseRemindInfo getCourseRemind(long uid){
		String key = "u_" + uid;
		UserCourseRemindInfo bean = (UserCourseRemindInfo)memcache.get(key);
		if(bean == null){
			bean = dao.getCourseRemind(uid);
			if(bean != null)
				memcache.putQuiet(key, bean);
		}
		return bean;
	}
	
	public boolean insertOrUpdateCourseRemind(UserCourseRemindInfo bean){
		String key = "u_" + bean.getUid();
		if(dao.insertOrUpdateCourseRemind(bean)){
			// The saved bean replaces the cached setting at once, and allremind is dropped because
			// the full list no longer matches.
			memcache.putQuiet(key, bean);
			key = "allremind";
			memcache.removeQuiet(key);
			return true;
		}
		else
			return false;
	}
	
	/**
	 * A failed delete returns false and leaves both keys untouched; an SQLException from the DAO
	 * propagates to the caller.
	 */
	public boolean deleteCourseRemind(long uid) throws SQLException{
		
		String key = "u_" + uid;
		if(dao.deleteCourseRemind(uid)){
			memcache.removeQuiet(key);
			key = "allremind";
			memcache.removeQuiet(key);
			return true;
		}
		
		return false;
	}
	
	public List<UserCourseRemindInfo> getAllCourseRemind(){
		String key = "allremind";
		// the cached list is not read; the list is always loaded from the database
		List<UserCourseRemindInfo> list = null;
		if(list == null){
			list = dao.getAllCourseRemind();
			// Non-null lists are written under allremind, the key that the write methods remove.
			if(list != null)
				memcache.putQuiet(key, list);
		}
			
		return list;
	}
	
	public void removeAllCache() {
		this.memcache.removeAllQuiet();
	}
}
