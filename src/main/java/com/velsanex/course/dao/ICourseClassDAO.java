/*
 * Maps the course_class table, one row per scheduled session keyed by classid, for MyBatis.
 * Queries return single sessions or classid lists chosen by course, planned time window, student,
 * teacher, school or class_state. Most of them are ordered by start_time_plan, and their time
 * windows include both bounds. Writes go through an upsert, a batch insert, or deletion by classid
 * or courseid.
 */
package com.velsanex.course.dao;

import com.velsanex.course.bean.CourseClass;
import com.velsanex.course.support.AllDataSource;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.ResultType;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface ICourseClassDAO
{
	public static final String TABLE_NAME = "`course_class`";

	/**
	 * Returns null when no session has this classid.
	 */
	@Select("select * from " + TABLE_NAME + " where `classid`=#{classid}")
	@AllDataSource
	@ResultMap("CourseClassMap")
	public CourseClass getCourseClassSingle(long classid);

	/**
	 * Returns the sessions of one course, earliest planned start first.
	 */
	@Select("select * from " + TABLE_NAME + " where `courseid`=#{courseid} order by `start_time_plan`")
	@ResultType(value = CourseClass.class)
	public List<CourseClass> listCourseClass(long courseid);
	
	/**
	 * Both bounds are inclusive and no order is applied, unlike the student, teacher and school
	 * variants.
	 */
	@Select("select `classid` from "+TABLE_NAME+" where `start_time_plan`>=#{startTimeMin} and `start_time_plan`<=#{startTimeMax}")
	@AllDataSource
	public List<Long> listClassByStartTime(@Param(value="startTimeMin")Timestamp startTimeMin,
			@Param(value="startTimeMax")Timestamp startTimeMax);
	
	/**
	 * The WHERE tests on b columns drop course_student rows whose course has no session, so the
	 * left join acts like an inner join here.
	 */
	@Select("SELECT b.`classid` FROM `course_student` AS a left join `course_class` AS b "
			+ " ON a.`courseid`=b.`courseid` WHERE a.`student_uid`=#{studentUid} "
			+ "AND b.`start_time_plan`>=#{startTimePlanMin} AND b.`start_time_plan`<=#{startTimePlanMax} order by b.`start_time_plan`")
	public List<Long> listClassByStudentUidAndTime(@Param(value="studentUid")long studentUid,
			@Param(value="startTimePlanMin")Timestamp startTimePlanMin, 
			@Param(value="startTimePlanMax")Timestamp startTimePlanMax);
	
	/**
	 * Finds the teacher through course_basic_info.teacher_uid, so sessions follow the teacher
	 * currently set on the course.
	 */
	@Select("SELECT `classid` FROM `course_class` AS a INNER JOIN `course_basic_info` AS b ON a.`courseid`=b.`courseid` WHERE "
			+ "b.`teacher_uid`=#{teacherUid} AND a.`start_time_plan`>=#{startTimePlanMin} AND a.`start_time_plan`<=#{startTimePlanMax} order by a.`start_time_plan`")
	public List<Long> listClassByTeacherUidAndTime(@Param(value="teacherUid")long teacherUid, 
			@Param(value="startTimePlanMin")Timestamp startTimePlanMin, 
			@Param(value="startTimePlanMax")Timestamp startTimePlanMax);
	
	/**
	 * Returns sessions of all courses of this school, with inclusive bounds, ordered by planned
	 * start.
	 */
	@Select("SELECT a.`classid` FROM `course_class` AS a INNER JOIN `course_basic_info` AS b ON a.`courseid`=b.`courseid` WHERE "
			+ "b.`school_id`=#{schoolId} AND a.`start_time_plan`>=#{startTimePlanMin} AND a.`start_time_plan`<=#{startTimePlanMax} order by a.`start_time_plan`")
	public List<Long> listClassBySchoolIdAndTime(@Param(value="schoolId")long schoolId, 
			@Param(value="startTimePlanMin")Timestamp startTimePlanMin, 
			@Param(value="startTimePlanMax")Timestamp startTimePlanMax);
	
	/**
	 * classid is left out of the update list, so a duplicate classid overwrites every other
	 * column, courseid and create_time included. MyBatis returns true when any row is reported
	 * affected.
	 */
	@Insert("insert into " + TABLE_NAME
			+ "(`classid`,`courseid`,`class_name`,`start_time_plan`,`end_time_plan`,`start_time_actual`,`end_time_actual`,seq_num,`daily_seq_num`,`daily_seq_num_end`,`create_time`,`class_state`,`price`,record_url) "
			+ "values (#{classid},#{courseid},#{className},#{startTimePlan},#{endTimePlan},#{startTimeActual},#{endTimeActual},#{seqNum},#{dailySeqNum},#{dailySeqNumEnd},#{createTime}, #{classState},#{price},#{recordUrl}) "
			+ " on duplicate key update `courseid`=#{courseid},`class_name`=#{className},`start_time_plan`=#{startTimePlan},`end_time_plan`=#{endTimePlan},"
			+"`start_time_actual`=#{startTimeActual},`end_time_actual`=#{endTimeActual},seq_num=#{seqNum},`daily_seq_num`=#{dailySeqNum},"
			+ "`daily_seq_num_end`=#{dailySeqNumEnd},`create_time`=#{createTime},`class_state`=#{classState},`price`=#{price},record_url=#{recordUrl}")
	public boolean insertOrUpdateCourseClass(CourseClass courseClass);
	
	/**
	 * Has no SQL annotation; like listCourseClassDetail, it takes its statement from the mapper
	 * configuration.
	 */
	public void insertBatchCourseClasss(List<CourseClass> courseClasses);
	
	public List<Map<String, Object>> listCourseClassDetail(Map<String, Object> params);
	
	/**
	 * Picks sessions that start inside [startTimeMin, startTimeMax], plus sessions already under
	 * way at startTimeMin. With min 10:00 and max 10:30, a 10:15 start passes the first test and a
	 * 09:30 to 10:45 session passes the second. A 09:00 to 10:00 session passes neither, since its
	 * end is not after min.
	 */
	@Select("select `classid` from "+ TABLE_NAME+" where (`start_time_plan`>=#{startTimeMin} and `start_time_plan`<=#{startTimeMax})"
			+ " or (`start_time_plan`<#{startTimeMin} and `end_time_plan`>#{startTimeMin})")
	public List<Long> listCourseClassToRemind(@Param(value="startTimeMin")Timestamp startTimeMin,
			@Param(value="startTimeMax")Timestamp startTimeMax);
	
	@Select("select `classid` from "+ TABLE_NAME+" where `end_time_plan`<#{endTime} and `class_state`=#{status}")
	public List<Long> listCourseClassByEndTimeAndStatus(@Param(value="endTime")Timestamp end_time_plan,
												@Param(value="status")int status);
	
	/**
	 * Matches class_state 15 only once start_time_plan has reached nowTime, but matches
	 * class_state 16 at any time.
	 */
	@Select("select `classid` from "+ TABLE_NAME+" "
			+ "where (`start_time_plan`<=#{nowTime} and `class_state`=15 ) or class_state=16")
	public List<Long> listPreOrClassing(@Param(value="nowTime")Timestamp nowTime);
	
	
	/**
	 * Removes every session of the course; nothing is returned, so the caller cannot see how many
	 * rows went.
	 */
	@Delete("delete from "+TABLE_NAME+" where courseid = #{courseid}")
	public void deleteCourseClassByCourseid(long courseid);
	
	/**
	 * Returns true when the session was removed.
	 */
	@Delete("delete from "+TABLE_NAME+" where classid = #{classid}")
	public boolean deleteCourseClass(long classid);
	
}
