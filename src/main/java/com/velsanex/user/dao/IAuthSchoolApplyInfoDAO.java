/*
 * MyBatis mapper for school certification applications: applicant identity, organization code,
 * business licence and the image URLs that go with them. Both reads return one row through the
 * named result map AuthSchoolApplyInfoKeyMap. They return null when nothing matches and throw if
 * several rows match. Writes go through one MySQL upsert that replaces every field except
 * school_id on a key conflict. apply_times and ip are stored exactly as given, so any counting of
 * applications must happen before the call.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.AuthSchoolApplyInfo;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

/**
 * 对应于数据库auth_school_apply_info操作类
 * 
 */
@Repository
public interface IAuthSchoolApplyInfoDAO 
{
	/**
	 * Informational only: the SQL below names auth_school_apply_info directly, so changing this
	 * constant leaves the queries untouched.
	 */
	String TABLE_NAME = "auth_school_apply_info";
	
	/**通过学校id获取信息
	 * @param schoolid
	 * @return
	 */
	@Select("select * from auth_school_apply_info where `school_id`=#{schoolid}")
	@ResultMap("AuthSchoolApplyInfoKeyMap")
	public AuthSchoolApplyInfo getaAuthSchoolApplyInfoBySchoolId(@Param("schoolid")long schoolid);
	
	/**通过学校名称获取信息
	 * @param schoolname
	 * @return
	 */
	@Select("select * from auth_school_apply_info where `school_name`=#{schoolname}")
	@ResultMap("AuthSchoolApplyInfoKeyMap")
	public AuthSchoolApplyInfo getaAuthSchoolApplyInfoBySchoolName(@Param("schoolname")String schoolname);
	
	
	/**写入或更新申请信息
	 * @param authSchoolApplyInfo
	 * @return
	 */
	@Insert("insert into auth_school_apply_info(`school_id`,`school_name`,`school_url`,`school_type`,`organization_code`,`organization_code_url`,`business_licence`," +
			"`business_licence_url`,`applyer_realname`,`applyer_mobile`,`applyer_email`,`applyer_idcard`,`card_hand_url`,`card_direct_url`,`card_obverse_url`,`proxy_url`,`apply_times`,`ip`) " +
			"values (#{schoolId},#{schoolName},#{schoolUrl},#{schoolType},#{organizationCode},#{organizationCodeUrl},#{businessLicence}," +
			"#{businessLicenceUrl},#{applyerRealname},#{applyerMobile},#{applyerEmail},#{applyerIdcard},#{cardHandUrl},#{cardDirectUrl},#{cardObverseUrl},#{proxyUrl},#{applyTimes},#{ip}) " +
			"on duplicate key update `school_name`=#{schoolName},`school_url`=#{schoolUrl},`school_type`=#{schoolType}," +
			"`organization_code`=#{organizationCode},`organization_code_url`=#{organizationCodeUrl},`business_licence`=#{businessLicence}," +
			"`business_licence_url`=#{businessLicenceUrl},`applyer_realname`=#{applyerRealname},`applyer_mobile`=#{applyerMobile},`applyer_email`=#{applyerEmail}," +
			"`applyer_idcard`=#{applyerIdcard},`card_hand_url`=#{cardHandUrl},`card_direct_url`=#{cardDirectUrl},`card_obverse_url`=#{cardObverseUrl}," +
			"`proxy_url`=#{proxyUrl},`apply_times`=#{applyTimes},`ip`=#{ip}")
	public boolean insertOrUpdateAuthSchoolApplyInfo(AuthSchoolApplyInfo authSchoolApplyInfo);
	
}
