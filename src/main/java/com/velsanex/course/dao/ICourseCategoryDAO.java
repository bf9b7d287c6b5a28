/*
 * Reads the course_category table: one category by id, its direct children by parentid, and all
 * descendants by path prefix. The prefix query also returns the parent's own id. An unknown
 * parentid yields an empty list, because CONCAT with a NULL path gives NULL.
 */
package com.velsanex.course.dao;

import com.velsanex.course.bean.CourseCategory;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultType;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface ICourseCategoryDAO {
	public final static String TABLE_NAME = "course_category";
	
	/**
	 * Returns null when no category has this id.
	 */
	@Select("select * from " +TABLE_NAME+ " where id = #{id}")
	@ResultType(value=CourseCategory.class)
	public CourseCategory getCourseCategory(@Param(value="id")long id);
	
	/**
	 * Returns only direct children; deeper levels need the path-prefix query below.
	 */
	@Select("select * from " + TABLE_NAME + " where parentid = #{parentid}")
	@ResultType(value=CourseCategory.class)
	public List<CourseCategory> listChildrenCourseCategory(long parentid);
	
	/**
	 * Ids of the categories whose path starts with the path of the row whose id is parentid.
	 */
	@Select("select id from " +TABLE_NAME+ " where path like concat((select path from " +TABLE_NAME+ " where id=#{parentid}), '%')")
	@ResultType(value=Long.class)
	public List<Long> listSubCourseCategoryId(long parentid);
}
