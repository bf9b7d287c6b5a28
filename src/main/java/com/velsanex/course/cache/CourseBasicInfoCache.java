/*
 * Caches course records and course-id lists in one named memcached region, backed by the course
 * DAO. Reads build a key from a prefix and ids (d_, lt_, lall, lall_status_, d_<course>t_<uid>),
 * fall back to the DAO and store what it returns; writes go to the DAO first and then remove or
 * replace the affected keys. Several query methods pass straight to the DAO with no caching. init
 * must have run, as Spring does for @PostConstruct, before any call, because memcache starts null.
 */
package com.velsanex.course.cache;

import com.velsanex.course.bean.CourseBasicInfo;
import com.velsanex.course.bean.CourseQueryExample;
import com.velsanex.course.dao.ICourseBasicInfoDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CourseBasicInfoCache{
	
	@Autowired
	private ICourseBasicInfoDAO dao;
	
	private static final String CACHE_NAME = "pianocourse_course_basic_info_cache";
	private IMemcachedCache memcache = null;

	@PostConstruct
	public void init() {
		memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}
	
	/**
	 * Takes the course from the DAO and stores a found record under d_<courseid>; a missing course
	 * prints a line to standard output and returns null.
	 */
	public CourseBasicInfo getCourseBasicInfo(long courseid){
		String key = "d_" + courseid;
		CourseBasicInfo courseBasicInfo = null;
		if(courseBasicInfo == null){
			courseBasicInfo = dao.getCourseBasicInfo(courseid);
			if(courseBasicInfo!=null)
				memcache.putQuiet(key, courseBasicInfo);
		}
		if(courseBasicInfo == null)
			System.out.println("CourseBasicInfo getCourseBasicInfo is error id: " + courseid);
		
		return courseBasicInfo;
	}
	
	public List<Long> listCourseidByTeacherUid(long teacherUid){
		String key =  "lt_" + teacherUid;
		// A DAO null is replaced by an empty list, which is cached too, so a teacher with no
		// courses yields an empty list rather than null.
		List<Long> list = (List<Long>)memcache.get(key);
		if(list == null){
			list = dao.listCourseidByTeacherUid(teacherUid);
			if(list == null)
				list = new ArrayList<Long>();
			memcache.putQuiet(key, list);
			
		}
		return list;
	}
	
	public List<Long> listAllCourseid(){
		String key =  "lall";
		List<Long> list = (List<Long>)memcache.get(key);
		if(list == null){
			list = dao.listAllCourseid();
			if(list == null)
				list = new ArrayList<Long>();
			memcache.putQuiet(key, list);
		}
		return list;
	}
	
	/**
	 * The old copy is read before the write so that a status change can be seen. A new course
	 * clears the per-teacher and full lists; an existing course clears only the two status lists.
	 * The detail entry is then overwritten with the given object, and the course-and-creator entry
	 * is removed.
	 */
	public boolean insertOrUpdateCourseBasicInfo(CourseBasicInfo courseBasicInfo){
		long courseid = courseBasicInfo.getCourseid();
		CourseBasicInfo old = getCourseBasicInfo(courseid);
		if(dao.insertOrUpdateCourseBasicInfo(courseBasicInfo)){
			if(old == null){
				this.removeCache(courseid, courseBasicInfo.getTeacherUid());
			}else{
				if(old.getCourseStatus() != courseBasicInfo.getCourseStatus()){
					String key =  "lall_status_" + old.getCourseStatus();
					memcache.removeQuiet(key);
					key =  "lall_status_" + courseBasicInfo.getCourseStatus();
					memcache.removeQuiet(key);
				}
			}
			// This put comes after removeCache, which deletes d_<courseid>; in the reverse order
			// the fresh entry would be dropped.
			String key = "d_" + courseBasicInfo.getCourseid();
			memcache.putQuiet(key, courseBasicInfo);
			memcache.removeQuiet(key + "t_" + courseBasicInfo.getCreateUid());
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the DAO count for this code as is, with no caching.
	 */
	public int courseCodeIsExist(String strCode){
		int nCount = dao.countCourseCode(strCode);
		return nCount;
	}
	
	/**
	 * Clears the detail entry, the teacher's id list and both full lists; the lall_status_ lists
	 * are left alone, so a status change must clear them separately, as
	 * insertOrUpdateCourseBasicInfo does.
	 */
	public void removeCache(long courseid, long teacherUid){
		memcache.removeQuiet("d_" + courseid);
		memcache.removeQuiet("lt_" + teacherUid);
		memcache.removeQuiet("lall");
		memcache.removeQuiet("lall_not_finsihids");
	}
	
	/**
	 * Passed straight to the DAO; these results are never cached, so no write here needs to clear
	 * them.
	 */
	public List<CourseBasicInfo> QueryCourseBasicInfo(Map<String,Object> param){
		return dao.QueryCourseBasicInfo(param);
	}
	
	public long QueryCourseBasicInfoCount(Map<String,Object> param){
		return dao.QueryCourseBasicInfoCount(param);
	}
	
	public void removeAllCache(){
		memcache.removeAllQuiet();
	}
	
	public List<Long> listAllCourseidByStatus(int status){
		// The list is taken from the DAO and stored under this key; unlike listAllCourseid, a DAO
		// null is neither replaced nor stored, so this can return null.
		String key = "lall_status_" + status;
		List<Long> list = null;
		if(list == null){
			list = dao.listAllCourseidByStatus(status);
			if(list != null)
				memcache.putQuiet(key, list);
		}
		return list;
	}
	public CourseBasicInfo getCourseBasicInfoByCourseidAndCreateUid(long courseid, long createUid){
		// For example, course 5 and uid 9 give "d_5t_9". insertOrUpdateCourseBasicInfo removes it
		// when the course is written.
		String key = "d_" +  courseid + "t_" + createUid;
		CourseBasicInfo courseBasicInfo = (CourseBasicInfo)memcache.get(key);
		if(courseBasicInfo == null){
			courseBasicInfo = dao.getCourseBasicInfoByCourseidAndCreateUid(courseid, createUid);
			if(courseBasicInfo!=null)
				memcache.putQuiet(key, courseBasicInfo);
		}
		return courseBasicInfo;
	}

	public List<CourseBasicInfo> listCourseBasicInfo(Map<String,Object> params){
		return dao.listCourseBasicInfo(params);
	}
	
	public List<Map<String,Object>> listTeacherCourseDetail(CourseQueryExample example){
		return dao.listTeacherCourseDetail(example);
	}
	
	public List<Map<String,Object>> listSchoolCourseDetail(CourseQueryExample example){
		return dao.listSchoolCourseDetail(example);
	}
}
