/*
 * Writes a course through the three caches, basic info first and then classes and students.
 * Creation upserts every item it is given. Updating replaces a whole list by deleting that
 * course's rows and re-inserting, but only for lists that are non-null.
 */
package com.velsanex.course.service.impl;

import com.velsanex.course.bean.CourseBasicInfo;
import com.velsanex.course.bean.CourseClass;
import com.velsanex.course.bean.CourseStudent;
import com.velsanex.course.cache.CourseBasicInfoCache;
import com.velsanex.course.cache.CourseClassCache;
import com.velsanex.course.cache.CourseStudentCache;
import com.velsanex.course.service.ICourseService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service@Transactional
public class CourseServiceImpl implements ICourseService {
	
	@Autowired
	private CourseBasicInfoCache courseBasicInfoCache;
	@Autowired
	private CourseClassCache courseClassCache;
	@Autowired
	private CourseStudentCache courseStudentCache; 	
	
	@Override
	public void createCourse(CourseBasicInfo courseBasicInfo, List<CourseClass> courseClasss,
			List<CourseStudent> courseStudents) {
		courseBasicInfoCache.insertOrUpdateCourseBasicInfo(courseBasicInfo);
		// courseClasss must be non-null here, unlike courseStudents, which is skipped when null.
		for(CourseClass courseClass: courseClasss){
			courseClassCache.insertOrUpdateCourseClass(courseClass);
		}
		if(courseStudents!=null)
			for(CourseStudent courseStudent: courseStudents){
				courseStudentCache.insertOrUpdateCourseStudent(courseStudent);
			}
	}

	@Override
	public void updateCourse(CourseBasicInfo courseBasicInfo,List<CourseClass> courseClasss,List<CourseStudent> courseStudents) {
		courseBasicInfoCache.insertOrUpdateCourseBasicInfo(courseBasicInfo);
		if(courseClasss!=null){
			// Deleting first means classes missing from the new list disappear instead of
			// lingering beside the upserted ones.
			courseClassCache.deleteCourseClassByCourseid(courseBasicInfo.getCourseid());
			for(CourseClass courseClass: courseClasss){
				courseClassCache.insertOrUpdateCourseClass(courseClass);
			}			
		}

		if(courseStudents!=null){
			courseStudentCache.deleteCourseStudentByCourseid(courseBasicInfo.getCourseid());
			for(CourseStudent courseStudent: courseStudents){
				courseStudentCache.insertOrUpdateCourseStudent(courseStudent);
			}			
		}
	}

}
