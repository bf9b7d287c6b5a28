/*
 * Records users' education placements in user_edu_info, keyed by eduinfoid and linking a uid to a
 * major_id and a class name. Queries find a user's record, list distinct class names under a
 * major, and list distinct uids either in one class or with no class name. Writes go through one
 * upsert. QueryUserEdus has no annotation and takes a Map of named parameters.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.SearchUserInfoEx;
import com.velsanex.user.bean.UserEduInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface IUserEduInfoDAO {
	
	static final String TABLE_NAME = "`user_edu_info`";

	/**
	 * The major id argument is bound under the name nmajorid, which the WHERE clause uses.
	 */
	@Select("select * from "+TABLE_NAME+" where `major_id`=#{nmajorid} and `uid`=#{uid}")
	@ResultMap("UserEduInfoMap")
	public UserEduInfo getUserEduInfoByUidMajorid(@Param("uid") long uid,@Param("nmajorid") long majorid);
	
	/**
	 * Matches on uid alone; a user with several records gets the most recently saved one.
	 */
	@Select("select * from "+TABLE_NAME+" where `uid`=#{uid} order by `create_time` desc limit 1")
	@ResultMap("UserEduInfoMap")
	public UserEduInfo getUserEduInfoByUid(@Param("uid") long uid);
	
	/**
	 * DISTINCT collapses several rows of one uid in the same major and class into a single id.
	 */
	@Select("select  DISTINCT uid from "+TABLE_NAME+" where `major_id`=#{majorid} and `college_class_name`=#{collegeClassName}")
	public List<Long> listStudentsByMajorClass(@Param("majorid") long majorid,@Param("collegeClassName") String collegeClassName);
	/**
	 * The duplicate key leaves eduinfoid unchanged and overwrites uid and every other column.
	 * Saving with an existing eduinfoid can therefore move that record to a different user.
	 */
	@Insert("insert into "+TABLE_NAME
			+"(`eduinfoid`,`uid`,`major_id`,`college_class_name`,`create_time`,`create_uid`,studentid) "
			+"values (#{eduinfoid},#{uid},#{majorId},#{collegeClassName},#{createTime},#{createUid},#{studentid}) "
			+"on duplicate key update "
			+"`uid`=#{uid}"
			+",`major_id`=#{majorId}"
			+",`college_class_name`=#{collegeClassName}"
			+",`create_time`=#{createTime}"
			+",`create_uid`=#{createUid}"
			+",studentid=#{studentid}")
	public boolean insertOrUpdateUserEduInfo(UserEduInfo userEduInfo);
	
	
	/**
	 * Excludes NULL class names but keeps an empty string. An empty class name can appear in this
	 * list even though listTeachersByMajorId counts it as having no class.
	 */
	@Select("select  DISTINCT college_class_name from "+TABLE_NAME+" where `major_id`=#{majorid} and college_class_name is not null")
	public List<String> listClassByMajorId(long majorid);
	
	/**
	 * Selects uids whose class name is NULL or empty, the rows left out of
	 * listStudentsByMajorClass for any real class name.
	 */
	@Select("select  DISTINCT uid from "+TABLE_NAME+" where `major_id`=#{majorid} and (`college_class_name` is null or `college_class_name`='')")
	public List<Long> listTeachersByMajorId(long majorid);
	
	
	/**
	 * The Map keys serve as named parameters for the mapped statement, so they must match the
	 * names its SQL references.
	 */
	public List<SearchUserInfoEx> QueryUserEdus(Map<String, Object> params);
}
