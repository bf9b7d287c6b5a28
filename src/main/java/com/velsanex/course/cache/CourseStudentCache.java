/*
 * Caches course enrolment data: the full student-id list and the student count per course, plus
 * one enrolment record per user and course. Readers load from the DAO on a miss and cache non-null
 * results, while countCourseStudentStatus goes straight to the DAO. insertOrUpdateCourseStudent
 * reads the current record first to tell a new enrolment from an update. The delete methods clear
 * the keys that a removal affects, and a course-wide delete clears the whole region.
 */
package com.velsanex.course.cache;

import com.velsanex.course.bean.CourseStudent;
import com.velsanex.course.dao.ICourseStudentDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CourseStudentCache {
	
	@Autowired
	private ICourseStudentDAO dao;
	
	private static final String CACHE_NAME = "pianocourse_course_student_cache";
	
	private IMemcachedCache memcache = null;
	
	private static final int MAX_SIZE_IN_CACHE = 200;
	
	@PostConstruct
	public void init() {
		this.memcache = MemcachedCacheManager.getInstance().getCache(CACHE_NAME);
	}
	
	public List<Long> listCourseStudent(long courseid, int start, int rows) {
		String key = "lcou_" + courseid;
		start = Math.max(0, start);
		rows = Math.max(0, rows);
		@SuppressWarnings("unchecked")
		List<Long> list = (List<Long>) memcache.get(key);
		// On a miss the whole id list for the course is loaded and cached, and each page is then
		// cut from it.
		if (list == null) {
			list = dao.listCourseStudentId(courseid);
			if (list != null) {
				memcache.putQuiet(key, list);
			}
		}
		// The window is clipped to the list: start=5 and rows=10 on 8 ids give subList(5,8).
		return list == null ? null : list.subList(Math.min(start, list.size()), Math.min(start + rows, list.size()));
	}
	
	public int countCourseStudent(long courseid){
		String key = "ccou_" + courseid;
		Integer count = (Integer)memcache.get(key);
		if(count == null){
			count = new Integer(dao.countCourseStudent(courseid));
			// Only non-negative counts are cached.
			if(count != null && count >= 0)
				memcache.putQuiet(key, count);
		}
		return count;
	}
	
	public int countCourseStudentStatus(long courseid, long classid, int status){
		return dao.countCourseStudentStatus(courseid, classid, status);
	}
	
	public CourseStudent getMySimpleCourse(long userid, long courseid, long classid){
		// The classid is not part of the key, so there is one entry per user and course. Ids are
		// joined with a separator: user 12 and course 3 give "simplecourse12_3_0".
		String key = "simplecourse" + userid + "_" + courseid + "_" + 0;
		CourseStudent bean = (CourseStudent) memcache.get(key);
		if(bean == null){
			bean = dao.getMySimpleCourse(userid, courseid, classid);
			if(bean != null)
				memcache.putQuiet(key, bean);
		}
		return bean;
	}
	
	public int insertOrUpdateCourseStudent(CourseStudent courseStudent){
		// This read happens before the write and may itself fill the cache with the stored record,
		// which the branches below then replace or remove.
		CourseStudent old = getMySimpleCourse(courseStudent.getStudentUid(), courseStudent.getCourseid(), courseStudent.getClassid());
		if(dao.insertOrUpdateCourseStudent(courseStudent) > 0){
			// Only a new enrolment changes the course list and count, so only then are they
			// dropped and the new record cached; an updated record is dropped.
			if(old == null){			
				String key = "lcou_" + courseStudent.getCourseid();
				memcache.removeQuiet(key);
				key = "ccou_" + courseStudent.getCourseid();
				memcache.removeQuiet(key);
				key = "simplecourse" + courseStudent.getStudentUid() + "_" + courseStudent.getCourseid() + "_" + 0;
				memcache.putQuiet(key, courseStudent);
			}else
				memcache.removeQuiet("simplecourse" + courseStudent.getStudentUid() + "_" + courseStudent.getCourseid() + "_" + 0);
			return 1;
		}
		return 0;
	}
	
	public void deleteCourseStudentByCourseid(long courseid){
		// The whole region is cleared rather than just this course's keys, because the per-user
		// simplecourse keys of the course's students cannot be built here. The clearing happens
		// before the DAO delete.
		removeAllCache();
		dao.deleteCourseStudentByCourseid(courseid);
	}
	
	public boolean deleteCourseStudent(long courseid, long studentUid){
		// The three keys are dropped only when the DAO reports at least one deleted row.
		if(dao.deleteCourseStudent(courseid, studentUid) > 0){
			memcache.removeQuiet("lcou_" + courseid);
			memcache.removeQuiet("ccou_" + courseid);
			memcache.removeQuiet("simplecourse" + studentUid + "_" + courseid + "_" + 0);
			return true;
		}
		return false;
	}
	
	public void removeAllCache(){
		memcache.removeAllQuiet();
	}
}
