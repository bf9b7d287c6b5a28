/*
 * Maps course_student enrolment rows, which link a student to a course and a classid, for MyBatis.
 * It provides student and course id lists, counts by signup status or type, per-user lookups, an
 * upsert, a batch insert and deletions. Several methods carry no SQL annotation and take their
 * statement from the mapper configuration by name.
 */
package com.velsanex.course.dao;

import com.velsanex.course.bean.CourseQueryExample;
import com.velsanex.course.bean.CourseStudent;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

/**
 * getMySimpleCourse returns null when the user has no row for that course and classid, and MyBatis
 * throws if more than one row matches.
 */
@Repository
public interface ICourseStudentDAO
{
	/**
	 * The backquotes let it be spliced into each annotation as an identifier.
	 */
	public static final String TABLE_NAME = "`course_student`";

	/**
	 * 
	 * 介绍 方法名：listCourseStudentId 给定课程id查询其学生学生id
	 * @param: 课程id 返回 学生id列表
	 */
	@Select("select distinct `student_uid` from " + TABLE_NAME + " where `courseid`=#{courseid}")
	public List<Long> listCourseStudentId(@Param(value = "courseid") long courseid);

	/**
	 * 
	 * 介绍 方法名：insertOrUpdateCourseStudent 保存学生报名信息，已存在则更新
	 * @param: courseStudent 学生报名信息
	 * @return: 影响行数
	 */
	@Insert("insert into " + TABLE_NAME
			+ "(`courseid`,`classid`,`student_uid`,`signup_time`,`signup_type`,`recommand_uid`,`signup_status`,billid) "
			+ "values (#{courseid},#{classid},#{studentUid},#{signupTime},#{signupType},#{recommandUid},#{signupStatus},#{billid}) "
			+ " on duplicate key update `signup_time`=#{signupTime},"
			+ "`signup_type`=#{signupType},`recommand_uid`=#{recommandUid},`signup_status`=#{signupStatus},billid=#{billid}")
	public int insertOrUpdateCourseStudent(CourseStudent courseStudent);

	/**
	 * Takes its statement from the mapper configuration; nothing is returned.
	 */
	public void insetBatchCourseStudnets(List<CourseStudent> courseStudents);

	public List<Map<String, Object>> listCourseStudent(@Param(value = "courseid") long courseid);

	/**
	 * Counts rows with signup_status 2 or 3, not distinct students, so a student with rows for
	 * several classids counts once per row. listCourseStudentId, by contrast, applies distinct.
	 */
	@Select("select count(*) from " + TABLE_NAME + " where `courseid`=#{courseid} and (signup_status=2 or signup_status=3)")
	public int countCourseStudent(@Param(value = "courseid") long courseid);
	
	/**
	 * 
	 * 介绍 方法名：countCourseStudentBySignupType
	 * @param: courseid课程id, signupType 报名类型
	 * @return: 该课程的学生数
	 */
	@Select("select count(*) from " + TABLE_NAME + " where courseid = #{courseid} and signup_type = #{signupType}")
	public int countCourseStudentBySignupType(@Param(value="courseid")long courseid, @Param(value="signupType")int signupType);

	/**
	 * 
	 * 介绍 方法名：countCourseStudentStatus 课程和节id查询对应的学生
	 * @param: 课程id 节id 报名状态
	 * @return: 该课节满足报名状态的学生数
	 */
	@Select("select count(*) from " + TABLE_NAME
			+ " where `courseid`=#{courseid} and classid=#{classid} and signup_status=#{status} and signup_type=2")
	public int countCourseStudentStatus(@Param(value = "courseid") long courseid, @Param(value = "classid") long classid,
			@Param(value = "status") int status);

	/**
	 * Reads its filters from a CourseQueryExample bean, as listTeacherCourseDetail and
	 * listSchoolCourseDetail do.
	 */
	public List<Map<String, Object>> listStudentCourseDetail(CourseQueryExample example);

	/**
	 * 
	 * 介绍 方法名：getMySimpleCourse 根据用户、课程、节数获取课程
	 * @param: 用户id 课程id 节id
	 * @return: 该用户的报名记录
	 */
	@Select("select * from " + TABLE_NAME + " where student_uid=#{userid} and `courseid`=#{courseid} and classid=#{classid}")
	@ResultMap("courseStudentMap")
	public CourseStudent getMySimpleCourse(@Param(value = "userid") long userid, @Param(value = "courseid") long courseid,
			@Param(value = "classid") long classid);

	/**
	 * Map-driven like listCourseBasicInfo; its mapped statement fixes which keys are read.
	 */
	public List<Map<String, Object>> listMyCourseIdAndName(Map<String, Object> map);
	
	/**
	 * 
	 * 介绍 方法名：findStudentCourseIdsByStatus
	 * @param: studentUid 学生id  signupStatus 报名状态
	 * @return: 学生选修的满足报名状态的所有课程id
	 */
	public List<Long> findStudentCourseIdsByStatus(@Param(value="studentUid") long studentUid, @Param(value="signupStatus") Integer signupStatus);
	
	/**
	 * 
	 * 介绍 方法名：listTeacherHotCourseId
	 * @param: teacherUid老师id
	 * @return: 该老师的热门课程id
	 */
	public List<Long> listTeacherHotCourseId(@Param(value="teacherUid")long teacherUid);
	
	/**
	 * 
	 * 介绍 方法名：listStudentCourseIdBySignupStatusAndCourseStatus
	 * @param: studentUid学生id, signupStatus报名状态
	 * @return: 学生满足报名状态和课程状态的课程id
	 */
	public List<Long> listStudentCourseIdBySignupStatusAndCourseStatus(@Param(value="studentUid") long studentUid, 
			@Param(value="signupStatus")int signupStatus);
	
	/**
	 * Removes every enrolment row of the course, for all classids and statuses; nothing is
	 * returned.
	 */
	@Delete("delete from "+TABLE_NAME+" where courseid = #{courseid}")
	public void deleteCourseStudentByCourseid(long courseid);
	
	/**
	 * Deletes every enrolment row of the student in the course; returns the number of rows deleted.
	 */
	@Delete("delete from "+TABLE_NAME+" where courseid = #{courseid} and student_uid = #{studentUid}")
	public int deleteCourseStudent(@Param(value="courseid")long courseid, @Param(value="studentUid")long studentUid);

}
