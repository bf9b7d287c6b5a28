/*
 * Maps the course_file table for MyBatis: single files by fileid, course file lists in two orders,
 * lookup by file_url, an upsert, and deletion by id or by id list.
 */
package com.velsanex.course.dao;

import com.velsanex.course.bean.CourseFile;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultType;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface ICourseFileDAO
{
	public static final String TABLE_NAME = "`course_file`";
	
	/**
	 * Returns null when no row has this fileid.
	 */
	@Select("select * from " + TABLE_NAME + " where `fileid`=#{fileid}")
	@ResultType(value=CourseFile.class)
	public CourseFile getCourseFileById(@Param(value="fileid")long fileid);
	
	/**
	 * Returns every file of the course, whatever its display_type, most recently added first.
	 */
	@Select("select * from " + TABLE_NAME + " where `courseid`=#{courseid} order by `add_to_course_time` desc")
	@ResultType(value=CourseFile.class)
	public List<CourseFile> listCourseFileByCourseid(long courseid);
	
	/**
	 * Returns only display_type 0 rows, in ascending display_order, unlike the listing above.
	 */
	@Select("select * from " + TABLE_NAME + " where `courseid`=#{courseid} and `display_type`=0 order by `display_order`")
	@ResultType(value=CourseFile.class)
	public List<CourseFile> listCourseDisplayedFileByCourseid(long courseid);
	
	/**
	 * Returns a list because several rows, possibly of different courses, can share one file_url.
	 */
	@Select("select * from " + TABLE_NAME + " where `file_url`=#{fileUrl}")
	@ResultType(value=CourseFile.class)
	public List<CourseFile> listCourseFileByFileUrl(@Param(value="fileUrl")String fileUrl);
	
	/**
	 * courseid, size and user_id are not in the update list. On a duplicate key the stored course,
	 * size and uploader stay as first written, while the other columns are overwritten.
	 */
	@Insert("insert into " + TABLE_NAME
			+ "(`fileid`,`courseid`,`file_url`,`file_type`,`display_type`,`display_order`,`add_to_course_time`,`pdf_conversion_type`,`pdf_conversion_url`,`pdf_conversion_time`,"
			+ "`size`,`user_id`, `filename`,`fromwhere`) "
			+ "values (#{fileid},#{courseid},#{fileUrl},#{fileType},#{displayType},#{displayOrder},#{addToCourseTime},#{pdfConversionType},#{pdfConversionUrl},#{pdfConversionTime},"
			+ "#{size},#{userId},#{filename},#{fromwhere}) "
			+ " on duplicate key update `file_url`=#{fileUrl},`file_type`=#{fileType},"
			+ "`display_type`=#{displayType},`display_order`=#{displayOrder},`add_to_course_time`=#{addToCourseTime},"
			+ "`pdf_conversion_type`=#{pdfConversionType},`pdf_conversion_url`=#{pdfConversionUrl},`pdf_conversion_time`=#{pdfConversionTime},"
			+ "`filename`=#{filename}, `fromwhere`=#{fromwhere}")
	public boolean insertOrUpdateCourseFile(CourseFile courseFile);
	
	/**
	 * True when at least one row was deleted.
	 */
	@Delete("delete from " + TABLE_NAME + " where fileid = #{fileid}")
	public boolean deleteCourseFile(@Param(value="fileid")long fileid);
	
	/**
	 * Has no SQL annotation; the statement and how it expands the fileids list are defined in the
	 * mapper configuration.
	 */
	public void deleteCourseFiles(@Param(value="fileids")List<Long> fileids);
	
}
