/*
 * Gives MyBatis access to the school_college table. It can look up one college by college_id, list
 * all colleges of a school, find one college by school plus name, and upsert a college. Reads go
 * through the result map SchoolCollegeInfoMap, with @Param naming their placeholders. The upsert
 * reads collegeId, schoolId and the other values from the bean's properties.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.SchoolCollegeInfo;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface ISchoolCollegeDAO {
	
	static final String TABLE_NAME = "`school_college`";

	@Select("select * from "+TABLE_NAME+" where `college_id`=#{collegeid}")
	@ResultMap("SchoolCollegeInfoMap")
	SchoolCollegeInfo getSchoolCollegeInfoByCollegeid(@Param("collegeid") long collegeid);
	
	@Select("select * from "+TABLE_NAME+" where `school_id`=#{schoolid}")
	@ResultMap("SchoolCollegeInfoMap")
	List<SchoolCollegeInfo> listSchoolCollegeInfoBySchoolid(@Param("schoolid") long schoolid);
	
	/**
	 * Returns a single object. If one school holds two rows with the same college_name, MyBatis
	 * throws TooManyResultsException instead of picking one.
	 */
	@Select("select * from "+TABLE_NAME+" where `school_id`=#{schoolid} and `college_name`=#{collegename}")
	@ResultMap("SchoolCollegeInfoMap")
	SchoolCollegeInfo getSchoolCollegeInfoByCollegeName(@Param("schoolid") long schoolid,@Param("collegename") String collegename);
	
	/**
	 * On a duplicate key, every column except college_id is overwritten. The caller should
	 * therefore pass the full current record, since a null field writes NULL over the stored
	 * value.
	 */
	@Insert("insert into "+TABLE_NAME
			+"(`college_id`,`school_id`,`college_name`,`add_uid`,`lastmodifytime`) "
			+"values (#{collegeId},#{schoolId},#{collegeName},#{addUid},#{lastmodifytime}) "
			+"on duplicate key update "
			+"`school_id`=#{schoolId}"
			+",`college_name`=#{collegeName}"
			+",`add_uid`=#{addUid}"
			+",`lastmodifytime`=#{lastmodifytime}")
	public boolean insertOrUpdateSchoolCollegeInfo(SchoolCollegeInfo schoolCollegeInfo);
	
}
