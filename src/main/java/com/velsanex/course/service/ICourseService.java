/*
 * Declares the course write operations, which create or update a course's basic record together
 * with its class schedule and its student list.
 */
package com.velsanex.course.service;

import com.velsanex.course.bean.CourseBasicInfo;
import com.velsanex.course.bean.CourseClass;
import com.velsanex.course.bean.CourseStudent;

import java.util.List;

public interface ICourseService {
	
	void createCourse(CourseBasicInfo courseBasicInfo,List<CourseClass> courseClasss,List<CourseStudent> courseStudents);
	
	/**
	 * 更新课程信息；若新课程时间表、学生表不为null，则全部删除后插入;若为null，就忽略这两种数据
	 * @param courseBasicInfo
	 * @param courseClasss
	 * @param courseStudents
	 */
	void updateCourse(CourseBasicInfo courseBasicInfo,List<CourseClass> courseClasss,List<CourseStudent> courseStudents);
}
