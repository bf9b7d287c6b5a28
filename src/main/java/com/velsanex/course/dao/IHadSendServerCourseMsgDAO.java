/*
 * Records which server course messages have been sent: one row per courseid, classid and
 * messagetype, read back by classid and type and added by a plain insert.
 */
package com.velsanex.course.dao;

import com.velsanex.course.bean.HadSendServerCourseMsg;
import com.velsanex.course.support.AllDataSource;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface IHadSendServerCourseMsgDAO
{
	public static final String TABLE_NAME = "send_server_course_msg";

	/**
	 * Returns null while no row exists for this classid and messagetype; the Java parameter order
	 * puts classid first.
	 */
	@Select("select * from " + TABLE_NAME + " where `messagetype`=#{messagetype} and `classid`=#{classid}")
	@ResultMap("HadSendServerCourseMsgMap")
	@AllDataSource
	public HadSendServerCourseMsg getHadSendServerCourseMsg(@Param(value = "classid") long classid,
			@Param(value = "messagetype") int messagetype);

	@Insert("insert into " + TABLE_NAME + "(`courseid`,`classid`,`messagetype`,`strBark`,`nDataBark`) "
			+ "values (#{courseid},#{classid}, #{messagetype}, #{strBark}, #{nDataBark}) ")
	public boolean insertHadSendServerCourseMsg(HadSendServerCourseMsg hadSendServerCourseMsg);
}
