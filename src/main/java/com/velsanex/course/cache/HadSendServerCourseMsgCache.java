/*
 * Records which server message types have been sent for a class, reading through a memcached
 * region keyed by class id and message type. Lookups cache only records the DAO finds, so a class
 * with nothing sent is queried every time. A successful insert writes the new record straight into
 * the cache, so the next lookup sees it.
 */
package com.velsanex.course.cache;

import com.velsanex.course.bean.HadSendServerCourseMsg;
import com.velsanex.course.dao.IHadSendServerCourseMsgDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HadSendServerCourseMsgCache {

	@Autowired
	private IHadSendServerCourseMsgDAO dao;

	private static final String CACHE_NAME = "pianocourse_courseremind_cache";

	private IMemcachedCache memcache = null;

	@PostConstruct
	public void init() {
		this.memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}

	public HadSendServerCourseMsg getHadSendServerCourseMsg(long classid, int messagetype) {

		// Class 7 and message type 2 give the key uc_7_2, the same key the insert method builds
		// from the record.
		String key = "uc_" + classid + "_" + messagetype;
		HadSendServerCourseMsg sentMsg = (HadSendServerCourseMsg) memcache.get(key);
		if (sentMsg == null) {
			sentMsg = dao.getHadSendServerCourseMsg(classid, messagetype);
			if (sentMsg != null)
				memcache.putQuiet(key, sentMsg);
		}
		return sentMsg;
	}

	public boolean insertHadSendCourseRemind(HadSendServerCourseMsg info) {
		if (dao.insertHadSendServerCourseMsg(info)) {
			String key = "uc_" + info.getClassid() + "_" + info.getMessagetype();
			memcache.putQuiet(key, info);
			return true;
		}
		return false;
	}

	public void removeAllCache() {
		memcache.removeAllQuiet();
	}

}
