/*
 * Tracks whether a course reminder has been sent to a user for a class, backed by the DAO and
 * cached per user and class. getHadSendCourseRemind caches only records the DAO finds.
 * insertHadSendCourseRemind saves through the DAO and, on success, puts the record under the same
 * key.
 */
package com.velsanex.course.cache;

import com.velsanex.course.bean.HadSendUserCourseRemind;
import com.velsanex.course.dao.IHadSendUserCourseRemindDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HadSendUserCourseRemindCache {
	
	@Autowired
	private IHadSendUserCourseRemindDAO dao;
	
	private static final String CACHE_NAME = "pianocourse_hadsend_UCM_cache";

	private IMemcachedCache memcache = null;

	@PostConstruct
	public void init() {
		this.memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}
	
	public HadSendUserCourseRemind getHadSendCourseRemind(long uid, long classid){
		
		// User 12 and class 3 give uc_12_3; the insert method builds the key the same way from the
		// record's uid and classid.
		String key = "uc_" + uid + "_" + classid;
		HadSendUserCourseRemind beanCourseRemind = (HadSendUserCourseRemind)memcache.get(key);
		if(beanCourseRemind == null){
			beanCourseRemind = dao.getHadSendCourseRemind(uid, classid);
			if(beanCourseRemind != null)
				memcache.putQuiet(key, beanCourseRemind);
		}
		return beanCourseRemind;
	}
	
	public boolean insertHadSendCourseRemind(HadSendUserCourseRemind info){
		if(dao.insertHadSendCourseRemind(info)){
			String key = "uc_" + info.getUid() + "_" + info.getClassid();
			memcache.putQuiet(key, info);
			return true;
		}
		return false;
	}
	
	public void removeAllCache() {
		this.memcache.removeAllQuiet();
	}
}
