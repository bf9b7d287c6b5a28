/*
 * Caches course classes in a named memcached region in front of the class DAO. Detail entries are
 * keyed d_<classid> and per-course lists lcourse_<courseid>; reads check the cache and otherwise
 * return the DAO result, and insertOrUpdateCourseClass is the only method here that writes an
 * entry. The time-range queries pass straight to the DAO. init must run before any call since
 * memcache starts null.
 */
package com.velsanex.course.cache;

import com.velsanex.course.bean.CourseClass;
import com.velsanex.course.dao.ICourseClassDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CourseClassCache{
	
	@Autowired
	private ICourseClassDAO dao;
	
	private static final String CACHE_NAME = "pianocourse_course_class_cache";
	private IMemcachedCache memcache = null;

	@PostConstruct
	public void init() {
		memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}
	
	public CourseClass getCourseClassSingle(long classid){
		String key = "d_" + classid;
		CourseClass courseClass = (CourseClass)memcache.get(key);
		// A DAO result is returned without being stored here.
		if(courseClass == null){
			courseClass = dao.getCourseClassSingle(classid);
		}
		return courseClass;
	}
	
	public List<CourseClass> listCourseClass(long courseid){
		String key = "lcourse_" + courseid;
		List<CourseClass> list = (List<CourseClass>)memcache.get(key);
		if(list == null){
			// A DAO null becomes an empty list; the result is not stored here.
			list = dao.listCourseClass(courseid);			
			if(list == null)
				list = new ArrayList<CourseClass>();
		}
		return list;
	}
	
	public List<Long> listClassByStartTime(Timestamp startTimeMin, Timestamp startTimeMax){
		return dao.listClassByStartTime(startTimeMin, startTimeMax);
	}
	
	public List<Long> listClassByStudentUidAndTime(long studentUid, Timestamp startTimePlanMin, Timestamp startTimePlanMax){
		return dao.listClassByStudentUidAndTime(studentUid, startTimePlanMin, startTimePlanMax);
	}
	 	
	public List<Long> listClassByTeacherUidAndTime(long teacherUid, Timestamp startTimePlanMin, Timestamp startTimePlanMax){
		return dao.listClassByTeacherUidAndTime(teacherUid, startTimePlanMin, startTimePlanMax);
	}

	public List<Long> listClassBySchoolIdAndTime(long schoolId, Timestamp startTimePlanMin, Timestamp startTimePlanMax){
		return dao.listClassBySchoolIdAndTime(schoolId, startTimePlanMin, startTimePlanMax);
	}

	public List<Long> listCourseClassToRemind(Timestamp startTimeMin, Timestamp startTimeMax){
		return dao.listCourseClassToRemind(startTimeMin, startTimeMax);
	}
	
	public List<Long> listCourseClassByEndTimeAndStatus(Timestamp endTime, int status){
		return dao.listCourseClassByEndTimeAndStatus(endTime, status);
	}

	public List<Long> listPreOrClassing(@Param("nowTime") Timestamp nowTime){
		return dao.listPreOrClassing(nowTime);
	}
	
	public boolean insertOrUpdateCourseClass(CourseClass courseClass){
		// The old record is read first so that, when the class moves to another course, the old
		// course's list is cleared as well as the new one's. For example, class 7 moving from
		// course 3 to course 4 removes d_7, lcourse_3 and lcourse_4, then stores d_7.
		CourseClass old = getCourseClassSingle(courseClass.getClassid());
		if(dao.insertOrUpdateCourseClass(courseClass)){
			if(old != null)
				this.removeCache(old.getClassid(), old.getCourseid());
			memcache.removeQuiet("lcourse_"+courseClass.getCourseid());
			// The put follows removeCache, which deletes this same d_ key when the classid is
			// unchanged; in the other order the new entry would be lost.
			String key = "d_" + courseClass.getClassid();
			memcache.putQuiet(key, courseClass);
			return true;
		}
		return false;
	}
	
	public void deleteCourseClassByCourseid(long courseid){
		// Clears the whole region, because class entries are keyed by classid alone and the
		// classes of this course are not known here.
		this.removeAllCache();
		dao.deleteCourseClassByCourseid(courseid);
	}
	
	
	public boolean deleteCourseClass(CourseClass courseClass){
		// The cache is cleared only when the DAO reports that the delete succeeded.
		if(dao.deleteCourseClass(courseClass.getClassid())){
			this.removeCache(courseClass.getClassid(), courseClass.getCourseid());
			return true;
		}
		return false;
	}
	
	public void removeCache(long classid, long courseid){
		memcache.removeQuiet("d_" + classid);
		memcache.removeQuiet("lcourse_" + courseid);
	}
	
	public void removeAllCache(){
		memcache.removeAllQuiet();
	}

}
