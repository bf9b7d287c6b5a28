/*
 * Stores each user's remind_second setting in user_course_remind, one row per uid. The setting is
 * read for one user or for all users, and is upserted and deleted by uid.
 */
package com.velsanex.course.dao;

import com.velsanex.course.bean.UserCourseRemindInfo;
import com.velsanex.course.support.AllDataSource;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface IUserCourseRemindDAO
{
	public static final String TABLE_NAME = "user_course_remind";

	/**
	 * Returns null when the user has no stored setting; MyBatis throws if several rows share the
	 * uid.
	 */
	@Select("select * from " + TABLE_NAME + " where `uid`=#{uid}")
	@ResultMap("CourseRemindInfoMap")
	@AllDataSource
	public UserCourseRemindInfo getCourseRemind(@Param(value = "uid") long uid);

	@Select("select * from " + TABLE_NAME)
	@ResultMap("CourseRemindInfoMap")
	@AllDataSource
	public List<UserCourseRemindInfo> getAllCourseRemind();

	/**
	 * uid is not in the update list, so a duplicate key overwrites only remind_second.
	 */
	@Insert("insert into " + TABLE_NAME + "(`uid`,`remind_second`) " + "values (#{uid},#{remindSecond}) "
			+ "on duplicate key update `remind_second`=#{remindSecond}")
	public boolean insertOrUpdateCourseRemind(UserCourseRemindInfo userCourseRemindInfo);
	
	/**
	 * True only when a row for the uid was removed.
	 */
	@Delete("delete from " + TABLE_NAME + " where `uid`=#{uid}")
	public boolean deleteCourseRemind(@Param(value = "uid") long uid);
}
