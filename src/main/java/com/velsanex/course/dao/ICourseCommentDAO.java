/*
 * Reads and writes course_comment rows keyed by course, session and user: score totals and counts
 * for rating, comment lists, and a plain insert.
 */
package com.velsanex.course.dao;

import com.velsanex.course.bean.CourseComment;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * The sum and count queries both return 0 for a course with no comments. COALESCE stops SUM from
 * returning NULL, which MyBatis cannot return as a primitive int. An average taken as sum over
 * count needs a zero check. insetCourseComment is a plain insert, so a repeated id raises a
 * database error instead of updating.
 */
public interface ICourseCommentDAO {
	/**
	 * Unquoted, unlike most table names in this package, and concatenated into every annotation.
	 */
	public static final String TABLE_NAME = "course_comment";
	
	/**
	 * 
	 * 介绍 方法名：sumCourseScore
	 * @param: courseid课程id
	 * @return: 该课程评分之和
	 */
	@Select("select COALESCE(SUM(score),0) from " + TABLE_NAME + " where courseid = #{courseid}")
	public int sumCourseScore(@Param(value="courseid")long courseid);
	
	/**
	 * 
	 * 介绍 方法名：countCourseComment
	 * @param: 课程id
	 * @return:该课程评分次数
	 */
	@Select("select count(1)  from " + TABLE_NAME + " where courseid = #{courseid}")
	public int countCourseComment(@Param(value="courseid")long courseid);
	
	/**
	 * 
	 * 介绍 方法名：listCourseCommentByCourseid
	 * @param: courseid课程id
	 * @return: 该课程的所有评价，按创建时间倒序
	 */
	@Select("select * from " +TABLE_NAME+ " where courseid = #{courseid} order by create_time desc")
	public List<CourseComment> listCourseCommentByCourseid(@Param(value="courseid")long courseid);
	
	/**
	 * 
	 * 介绍 方法名：insetCourseComment 将用户对课程的评价存入数据库
	 * @param: courseComment 评价
	 * @return: 是否插入成功
	 */
	@Insert("insert into " +TABLE_NAME+ "(id,uid,courseid,classid,content,score,create_time,parent_id) "
			+ "values(#{id},#{uid},#{courseid},#{classid},#{content},#{score},#{createTime},#{parentId})")
	public boolean insetCourseComment(CourseComment courseComment);
	
	/**
	 * 
	 * 介绍 方法名：listCourseCommentByUid
	 * @param: uid 用户，classid课节id
	 * @return: 该用户对该课节的评价
	 */
	@Select("select * from "+TABLE_NAME+" where classid = #{classid} and uid=#{uid}")
	public List<CourseComment> listCourseCommentByUid(@Param(value="uid")long uid,
			@Param(value="classid")long classid);
	
	/**
	 * 
	 * 介绍 方法名：listCourseCommentByCourseUid
	 * @param: uid 用户，courseid课程id,classid课节id
	 * @return: 查询该课程，该课节，该用户的评价
	 */
	@Select("select * from "+TABLE_NAME+" where classid = #{classid} and uid=#{uid} and courseid=#{courseid}")
	public List<CourseComment> listCourseCommentByCourseUid(@Param(value="uid")long uid,
			@Param(value="courseid")long courseid, @Param(value="classid")long classid);
}
