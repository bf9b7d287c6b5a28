/*
 * Tracks which users have been sent the reminder for a session: one row per uid and classid,
 * looked up by both and added by a plain insert.
 */
package com.velsanex.course.dao;

import com.velsanex.course.bean.HadSendUserCourseRemind;
import com.velsanex.course.support.AllDataSource;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface IHadSendUserCourseRemindDAO
{
	public static final String TABLE_NAME = "send_user_course_remind";

	/**
	 * Returns null when no reminder row exists for this uid and classid.
	 */
	@Select("select * from " + TABLE_NAME + " where `uid`=#{uid} and `classid`=#{classid}")
	@ResultMap("HadSendCourseRemindMap")
	@AllDataSource
	public HadSendUserCourseRemind getHadSendCourseRemind(@Param(value = "uid") long uid,
			@Param(value = "classid") long classid);

	/**
	 * MyBatis returns true when the insert reports an affected row.
	 */
	@Insert("insert into " + TABLE_NAME + "(`uid`,`classid`) "
			+ "values (#{uid},#{classid}) ")
	public boolean insertHadSendCourseRemind(HadSendUserCourseRemind hadSendUserCourseRemind);
}
