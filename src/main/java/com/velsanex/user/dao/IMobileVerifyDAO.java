/*
 * MyBatis mapper for SMS verification records keyed by serialid. A write for an existing serialid
 * overwrites the code, status, send time, expiry and pass time while keeping serialid.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.MobileVerify;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

/**
 * 对应于数据库mobile_verify操作类
 * 
 */
@Repository
public interface IMobileVerifyDAO 
{
	/**
	 * Unused by the SQL below, which names the table directly.
	 */
	String TABLE_NAME = "`mobile_verify`";
	
	@Select("select * from `mobile_verify` where `serialid`=#{serialid}")
	@ResultMap("MobileVerifyMap")
	public MobileVerify getMobileVerify(long serialid);
	
	/**
	 * @param mobileVerify
	 * @return
	 */
	@Insert("insert into `mobile_verify`(`serialid`,`uid`,`mobile`,`verify_type`,`verify_code`,`verify_status`,`verify_code_send_time`," +
			"`verify_code_expire_time`,`verify_pass_time`)" +
			" values (#{serialid},#{uid},#{mobile},#{verifyType},#{verifyCode},#{verifyStatus},#{verifyCodeSendTime}," +
			"#{verifyCodeExpireTime},#{verifyPassTime}) " +
			"on duplicate key update `uid`=#{uid},`mobile`=#{mobile},`verify_type`=#{verifyType}," +
			"`verify_code`=#{verifyCode},`verify_status`=#{verifyStatus},`verify_code_send_time`=#{verifyCodeSendTime}," +
			"`verify_code_expire_time`=#{verifyCodeExpireTime},`verify_pass_time`=#{verifyPassTime}")
	public boolean insertOrUpdateMobileVerify(MobileVerify mobileVerify);


	
}
