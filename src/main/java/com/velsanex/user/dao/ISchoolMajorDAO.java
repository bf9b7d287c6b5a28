/*
 * Reads and upserts rows of school_major, in which each major hangs under a college_id. Lookups
 * work by major id, by college, or by college plus major name. All reads go through the
 * SchoolMajorInfoMap result map.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.SchoolMajorInfo;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface ISchoolMajorDAO {
	
	static final String TABLE_NAME = "`school_major`";

	@Select("select * from "+TABLE_NAME+" where `major_id`=#{majorid}")
	@ResultMap("SchoolMajorInfoMap")
	SchoolMajorInfo getSchoolMajorInfoByMajorid(@Param("majorid") long majorid);
	
	@Select("select * from "+TABLE_NAME+" where `college_id`=#{collegeid}")
	@ResultMap("SchoolMajorInfoMap")
	List<SchoolMajorInfo> listSchoolMajorInfoByCollegeid(@Param("collegeid") long collegeid);
	
	/**
	 * Expects at most one match. Two majors with the same name under one college make MyBatis
	 * throw TooManyResultsException.
	 */
	@Select("select * from "+TABLE_NAME+" where `college_id`=#{collegeid} and `major_name`=#{majorname}")
	@ResultMap("SchoolMajorInfoMap")
	SchoolMajorInfo getSchoolMajorInfoByMajorName(@Param("collegeid") long collegeid,@Param("majorname") String majorname);
	
	/**
	 * Leaves major_id out of the update list, so the existing row keeps its id. Its other four
	 * columns take the bean's values, including nulls.
	 */
	@Insert("insert into "+TABLE_NAME
			+"(`major_id`,`college_id`,`major_name`,`add_uid`,`lastmodify_time`) "
			+"values (#{majorId},#{collegeId},#{majorName},#{addUid},#{lastmodifyTime}) "
			+"on duplicate key update "
			+"`college_id`=#{collegeId}"
			+",`major_name`=#{majorName}"
			+",`add_uid`=#{addUid}"
			+",`lastmodify_time`=#{lastmodifyTime}")
	public boolean insertOrUpdateSchoolMajorInfo(SchoolMajorInfo schoolMajorInfo);
	
}
