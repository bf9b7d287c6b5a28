/*
 * Reads course_classify rows through the CourseClassifysMap result map: one entry by id, or the
 * entries one level below a given id.
 */
package com.velsanex.course.dao;

import com.velsanex.course.bean.CourseClassifys;
import com.velsanex.course.support.AllDataSource;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface ICourseClassifyDAO {
	public static final String TABLE_NAME = "`course_classify`";
	
	@Select("select * FROM " +TABLE_NAME+ " where `id`=#{id}")
	@ResultMap("CourseClassifysMap")
	@AllDataSource
	public CourseClassifys getCourseClassify(int id);

	/**
	 * Matches higher_level_id only, so grandchildren are not included; an empty list means there
	 * are no children.
	 */
	@Select("select * from " + TABLE_NAME + "  where `higher_level_id`=#{myid}")
	@ResultMap("CourseClassifysMap")
	@AllDataSource
	public List<CourseClassifys> listAllNextClassifys(@Param(value = "myid")int myid);
}
