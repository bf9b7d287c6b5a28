/*
 * MyBatis mapper for teacher certification records, one per uid. getAuthTeacherInfo returns null
 * when the uid has no row. The upsert replaces every column except uid, including status and the
 * reviewer fields, so a caller must pass the full current record. apply_times and apply_last_date
 * are stored as given rather than incremented.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.AuthTeacherInfo;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

/**
 * 对应于数据库auth_teacher操作类
 * 
 */
@Repository
public interface IAuthTeacherDAO 
{
	/**
	 * Not referenced by the annotated SQL, which names the table directly.
	 */
	String TABLE_NAME = "auth_teacher";
	
	/**获取教师信息
	 * @param uid
	 * @return
	 */
	@Select("select * from auth_teacher where `uid`=#{uid}")
	@ResultMap("AuthTeacherInfoKeyMap")
	public AuthTeacherInfo getAuthTeacherInfo(@Param("uid") long uid);
	
	/**写入或更新申请信息
	 * @param authTeacherInfo
	 * @return
	 */
	@Insert("insert into auth_teacher(`uid`,`applyfor_date`,`real_name`,`id_card`,`card_hand_url`,`card_direct_url`,`card_obverse_url`,`status`,`check_uid`,`check_time`," +
			"`refuse_reason`,`apply_times`,`apply_last_date`,`ip`,`homePageUrl`) values (#{uid},#{applyforDate},#{realName},#{idCard},#{cardHandUrl},#{cardDirectUrl}," +
			"#{cardObverseUrl},#{status},#{checkUid},#{checkTime},#{refuseReason},#{applyTimes},#{applyLastDate},#{ip},#{homePageUrl}) " +
			"on duplicate key update `applyfor_date`=#{applyforDate},`real_name`=#{realName},`id_card`=#{idCard},`card_hand_url`=#{cardHandUrl},`card_direct_url`=#{cardDirectUrl}," +
			"`card_obverse_url`=#{cardObverseUrl},`status`=#{status},`check_uid`=#{checkUid},`check_time`=#{checkTime},`refuse_reason`=#{refuseReason}," +
			"`apply_times`=#{applyTimes},`apply_last_date`=#{applyLastDate},`ip`=#{ip},`homePageUrl`=#{homePageUrl}")
	public boolean insertOrUpdateAuthTeacherInfo(AuthTeacherInfo authTeacherInfo);

}
