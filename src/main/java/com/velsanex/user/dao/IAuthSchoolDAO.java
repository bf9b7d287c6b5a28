/*
 * MyBatis mapper for certified schools. Single-row reads by name, id or creator uid use the named
 * result map AuthSchoolInfoKeyMap. Each of them throws if several rows match, so a creator with
 * more than one school row cannot be read through getaAuthSchoolInfoByCreaterId. The upsert
 * rewrites every column except id on a key conflict. The id listing and the count both hard-code
 * status 20, the value of AuthSchoolStatusConstant.pass, and would not follow a change to that
 * constant.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.AuthSchoolInfo;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

/**
 * 对应于数据库auth_school操作类
 * 
 */
@Repository
public interface IAuthSchoolDAO 
{
	/**
	 * The queries name auth_school literally, so this constant does not feed them and editing it
	 * changes nothing here.
	 */
	String TABLE_NAME = "auth_school";
	
	/**
	 * 通过名称查学校
	 * 
	 * @param schoolName
	 * @return
	 */
	@Select("select * from auth_school where `name`=#{schoolname}")
	@ResultMap("AuthSchoolInfoKeyMap")
	public AuthSchoolInfo getaAuthSchoolInfoBySchoolName(@Param("schoolname")String schoolName);
	
	
	/**
	 * 通过schoolId查学校
	 * @param schoolid
	 * @return
	 */
	@Select("select * from auth_school where `id`=#{schoolid}")
	@ResultMap("AuthSchoolInfoKeyMap")
	public AuthSchoolInfo getaAuthSchoolInfoBySchoolId(@Param("schoolid")long schoolid);
	
	/**获取申请人申请的学校
	 * @param createrid
	 * @return
	 */
	@Select("select * from auth_school where `creater_uid`=#{createrid}")
	@ResultMap("AuthSchoolInfoKeyMap")
	public AuthSchoolInfo getaAuthSchoolInfoByCreaterId(@Param("createrid")long createrid);
	
	
	
	/**写入或更新申请信息
	 * @param authSchoolInfo
	 * @return
	 */
	@Insert("insert into auth_school(`id`,`name`,`classify`,`mark`,`logo_url`,`introduce`,`create_time`,`creater_uid`,`status`,`short_name`,`check_uid`,`check_time`,`refuse_reason`,`homePageUrl`) " +
			"values (#{id},#{name},#{classify},#{mark},#{logoUrl},#{introduce},#{createTime},#{createrUid},#{status},#{shortName},#{checkUid},#{checkTime},#{refuseReason},#{homePageUrl}) "+
			"on duplicate key update `name`=#{name},`classify`=#{classify},`mark`=#{mark}," +
			"`logo_url`=#{logoUrl},`introduce`=#{introduce},`create_time`=#{createTime},`creater_uid`=#{createrUid},`status`=#{status},`short_name`=#{shortName}," +
			"`check_uid`=#{checkUid},`check_time`=#{checkTime},`refuse_reason`=#{refuseReason},`homePageUrl`=#{homePageUrl}")
	public boolean insertOrUpdateAuthSchoolInfo(AuthSchoolInfo authSchoolInfo);
	
	/**查所有通过认证的学校id
	 * @return
	 */
	@Select("select id from auth_school where `status`=20")
	public List<Long> listAllAuthSchool();
	
	/**统计多少认证大学
	 * @return
	 */
	@Select("select count(id) from auth_school where `status`=20")
	public int countAllAuthSchool();
	
}
