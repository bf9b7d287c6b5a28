/*
 * Caches course classification records and builds, for one classification, an info object holding
 * its level, its own name and the name of each ancestor by level. Only getCourseClassifyInfo
 * stores entries; the other lookups read the cache and otherwise return the DAO result without
 * storing it.
 */
package com.velsanex.course.cache;

import com.velsanex.course.bean.CourseClassifyInfo;
import com.velsanex.course.bean.CourseClassifys;
import com.velsanex.course.dao.ICourseClassifyDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CourseClassifyCache {
	
	@Autowired
	private ICourseClassifyDAO dao;

	private static final String CACHE_NAME = "pianocourse_courseclassify_cache";
	private IMemcachedCache memcache = null;
	
	@PostConstruct
	public void init() {
		memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}
	
	public List<CourseClassifys> listNextCourseClassify(int myId)
	{
		String key = "higher_level_" + myId;
		List<CourseClassifys> list = (List<CourseClassifys>)memcache.get(key);
		if (list == null) {
			list=dao.listAllNextClassifys(myId);
		}
		
		return list;
	}
	
	private CourseClassifys getCourseClassifys(int id)
	{
		String keyString = "id_" + id;
		CourseClassifys info = (CourseClassifys)memcache.get(keyString);
		if (info == null) {
			info = dao.getCourseClassify(id);
		}
		return info;
	}
	
	public CourseClassifyInfo getCourseClassifyInfo(int id)
	{
		String keyString = "classifyinfoid_" + id;
		CourseClassifyInfo info = (CourseClassifyInfo)memcache.get(keyString);
		if (info == null) {
			 CourseClassifys courseClassifys  = dao.getCourseClassify(id);
			 if (courseClassifys != null) {
				 info  = new CourseClassifyInfo();
				 info.setId(id);
				 info.setnLevel(courseClassifys.getSelfLevel());
				 info.setClassifyName(courseClassifys.getName());
				 // walk up to the top level, recording each ancestor's name
				 while (courseClassifys.getSelfLevel() > 1) {
					 // For a level-3 item with a level-2 parent and a level-1 grandparent, this
					 // sets the names for level 2 and then level 1 and stops at level 1; a missing
					 // parent breaks out early, and the partial info is still cached below.
					 courseClassifys = getCourseClassifys(courseClassifys.getHigherLevelId());
					 if (courseClassifys == null) {
						 break;
					 }
					 info.setName(courseClassifys.getSelfLevel(), courseClassifys.getName());
				 }
				memcache.putQuiet(keyString, info);
			}
		}
		
		return info;
	}
	
	public void removeAllCache() {
		memcache.removeAllQuiet();
	}
}
