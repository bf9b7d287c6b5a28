/*
 * Maps the course_basic_info table for MyBatis. It looks up one course by id, lists course ids
 * filtered by teacher, creator, school, status or display_type, gives counts and a paged listing,
 * and writes every column through a single upsert. Methods without an SQL annotation take their
 * statement from the mapper configuration by method name. The methods share no state and need no
 * call order, and each call runs one statement.
 */
package com.velsanex.course.dao;

import com.velsanex.course.bean.CourseBasicInfo;
import com.velsanex.course.bean.CourseQueryExample;
import com.velsanex.course.support.AllDataSource;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.ResultType;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface ICourseBasicInfoDAO {
	/**
	 * The value includes its backquotes, so each annotation concatenates it as a ready SQL
	 * identifier at compile time.
	 */
	public static final String TABLE_NAME = "`course_basic_info`";
	
	/**
	 * Returns null when no row has this courseid; the columns are mapped through the
	 * CourseBasicInfoMap result map.
	 */
	@Select("select * FROM "+TABLE_NAME+" where `courseid`=#{courseid}")
	@ResultMap("CourseBasicInfoMap")
	@AllDataSource
	public CourseBasicInfo getCourseBasicInfo(long courseid);
	
	/**
	 * Unlike listTeacherCourseId, no display_type filter applies here, so every course of the
	 * teacher is returned, highest courseid first.
	 */
	@Select("select `courseid` from "+TABLE_NAME+" where `teacher_uid`=#{teacherUid} order  BY `courseid` DESC")
	public List<Long> listCourseidByTeacherUid(long teacherUid);
	
	@Select("select `courseid` from "+TABLE_NAME+" where `create_uid`=#{createUid} order  BY `courseid` DESC")
	public List<Long> listCourseidByCreateUid(long createUid);
	
	/**
	 * Lists only rows with display_type 0, highest courseid first.
	 */
	@Select("select `courseid` from "+TABLE_NAME+" where `display_type`=0 order by `courseid` DESC")
	@AllDataSource
	public List<Long> listAllCourseid();
	
	/**
	 * Upsert: courseid is absent from the update list, so on a duplicate key the id is kept and
	 * every other column, create_time included, is overwritten with the bean's values, and a null
	 * field writes NULL. MyBatis turns the affected-row count into the boolean, so false means
	 * zero rows were reported.
	 */
	@Insert("insert into " + TABLE_NAME + "(`courseid`,`course_name`,`online_type`,`items_type`,`allow_signup`,`description`,`target`,`people`,`cover_url`,`course_credit`,`school_id`,`teacher_uid`,`create_uid`,`strBackup1`,`strBackup2`,`strBackup3`,`nMajorid`,`display_type`,`mobileCameraCode`,`course_status`,"
			+ "`class_total`,`class_had_finished`,`signup_start_time`,`signup_end_time`,`record_status`,`nOnlineCount`,`nMaxStudents`,`nMinStudents`,all_finished_time,status_add_info,status_reason,`price_total`,`nDataBark`,`create_time`) "
			+ "values (#{courseid},#{courseName},#{onlineType},#{itemsType},#{allowSignup},#{description},#{target},#{people},#{coverUrl},#{courseCredit},#{schoolId},#{teacherUid},#{createUid},#{strBackup1},#{strBackup2},#{strBackup3},#{nMajorid},#{displayType},#{mobileCameraCode},#{courseStatus},"
			+ "#{classTotal},#{classHadFinished},#{signupStartTime},#{signupEndTime},#{recordStatus},#{nOnlineCount},#{nMaxStudents},#{nMinStudents},#{allFinishedTime},#{statusAddInfo},#{statusReason},#{priceTotal},#{nDataBark},#{createTime}) "
			+ " on duplicate key update `course_name`=#{courseName},`online_type`=#{onlineType},`items_type`=#{itemsType},`allow_signup`=#{allowSignup},`description`=#{description},`target`=#{target},`people`=#{people},"
			+ "`cover_url`=#{coverUrl},`course_credit`=#{courseCredit},`school_id`=#{schoolId},`teacher_uid`=#{teacherUid},`create_uid`=#{createUid},`strBackup1`=#{strBackup1},`strBackup2`=#{strBackup2},`strBackup3`=#{strBackup3},`nMajorid`=#{nMajorid},`display_type`=#{displayType},"
			+ "`mobileCameraCode`=#{mobileCameraCode},`course_status`=#{courseStatus},`class_total`=#{classTotal},`class_had_finished`=#{classHadFinished},"
			+ "`signup_start_time`=#{signupStartTime},`signup_end_time`=#{signupEndTime},`record_status`=#{recordStatus},`nOnlineCount`=#{nOnlineCount},`nMaxStudents`=#{nMaxStudents},"
			+ "`nMinStudents`=#{nMinStudents},all_finished_time=#{allFinishedTime},`price_total`=#{priceTotal},`nDataBark`=#{nDataBark},`create_time`=#{createTime},"
			+ "status_add_info=#{statusAddInfo},status_reason=#{statusReason}")
	public boolean insertOrUpdateCourseBasicInfo(CourseBasicInfo courseBasicInfo);
	
	/**
	 * start is the row offset and rows is the page size, so start 20 and rows 10 give the 21st to
	 * 30th course by descending courseid. Unlike listAllCourseid, display_type is not filtered.
	 */
	@Select("select * from "+TABLE_NAME+"  order by `courseid` DESC limit #{start},#{rows} ")
	@ResultMap("CourseBasicInfoMap")
	@AllDataSource
	public List<CourseBasicInfo> listAllCourseBasicInfo(@Param(value="start")int start, @Param(value="rows")int rows);
	
	/**
	 * Counts every row whatever its display_type, which matches the paging of
	 * listAllCourseBasicInfo rather than listAllCourseid.
	 */
	@Select("select count(*) from "+TABLE_NAME)
	@AllDataSource
	public int countAllCourseBasicInfo();
	
	/**
	 * A result above zero means some course row already holds this mobileCameraCode.
	 */
	@Select("select count(*) from "+TABLE_NAME+" where `mobileCameraCode`=#{strCode}")
	@AllDataSource
	public int countCourseCode(@Param(value="strCode")String strCode);
	
	/**
	 * Neither this method nor QueryCourseBasicInfoCount carries an SQL annotation, so their
	 * statements and the map keys they read are defined in the mapper configuration.
	 */
	public List<CourseBasicInfo> QueryCourseBasicInfo(Map<String,Object>map);
	public long QueryCourseBasicInfoCount(Map<String,Object>map);
	
	@Select("select `courseid` from " + TABLE_NAME + " where `course_status`=#{status}")
	@AllDataSource
	public List<Long> listAllCourseidByStatus(int status);
	
	/**
	 * Returns null unless the course exists, was created by createUid and has display_type 0;
	 * MyBatis throws if more than one row matches.
	 */
	@Select("select * from "+TABLE_NAME+" where courseid = #{courseid} and create_uid = #{createUid} and display_type = 0")
	@ResultType(value=CourseBasicInfo.class)
	public CourseBasicInfo getCourseBasicInfoByCourseidAndCreateUid(@Param(value="courseid")long courseid, @Param(value="createUid")long createUid);
	
	public List<CourseBasicInfo> listCourseBasicInfo(Map<String,Object>map);
	
	public List<Map<String, Object>> listTeacherCourseDetail(CourseQueryExample example);
	
	/**
	 * Lists the teacher's courses with display_type 0, leaving out courseid itself, with the
	 * newest create_time first.
	 */
	@Select("select * from "+TABLE_NAME+" where teacher_uid = #{teacherUid} and courseid != #{courseid} and display_type = 0 order by create_time desc")
	public List<CourseBasicInfo> listTeacherOtherCourse(@Param(value="teacherUid")long teacherUid, @Param(value="courseid")long courseid);
	
	@Select("select count(1) from " + TABLE_NAME + " where teacher_uid = #{teacherUid} and display_type = 0")
	public int countOfTeacherCourse(@Param(value="teacherUid")long teacherUid);
	
	@Select("select count(1) from " + TABLE_NAME+ " where school_id = #{schoolId} and display_type = 0")
	public int countOfSchoolCourse(long schoolId);
	
	public List<Map<String, Object>> listSchoolCourseDetail(CourseQueryExample example);
	
	@Select("select courseid from " + TABLE_NAME + " where teacher_uid = #{teacherUid} and display_type = 0 order by create_time desc")
	public List<Long> listTeacherCourseId(@Param(value="teacherUid")long teacherUid);
	
	/**
	 * The left join keeps courses that have no course_student rows; they count 0 and sort last.
	 * The count is of enrolment rows of every signup_status and classid, so a student with two
	 * rows for a course counts twice.
	 */
	@Select("select c.courseid from " +TABLE_NAME+ " as c left join course_student s on c.courseid = s.courseid where c.school_id = #{schoolId} and c.display_type = 0" +
			" group by c.courseid order by count(student_uid) desc")
	public List<Long> listSchoolHotCourseId(@Param(value="schoolId")long schoolId);
	
	@Select("select courseid from " + TABLE_NAME + " where school_id = #{schoolId} and display_type = 0 order by create_time desc")
	public List<Long> listSchoolCourseId(long schoolId);
}
