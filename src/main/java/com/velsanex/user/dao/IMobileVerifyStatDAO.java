/*
 * MyBatis mapper for per-mobile SMS send statistics, one row per mobile number. The upsert stores
 * the first and last send times and the daily and total counts exactly as supplied. It neither
 * increments nor resets them, so that logic belongs to the caller.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.MobileVerifyStat;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

/**
 * 对应于数据库mobile_verify_stat操作类
 * 
 */
@Repository
public interface IMobileVerifyStatDAO 
{
	String TABLE_NAME = "`mobile_verify_stat`";
	
	/**
	 * Returns null when the mobile has no stats row.
	 */
	@Select("select * from `mobile_verify_stat` where `mobile`=#{mobile}")
	@ResultMap("MobileVerifyStatMap")
	public MobileVerifyStat getMobileVerifyStat(String mobile);
	
	/**
	 * @param mobileVerifyStat
	 * @return
	 */
	@Insert("insert into `mobile_verify_stat`(`mobile`,`sms_send_time_first`,`sms_send_time_last`,`sms_daily_send_count`,`sms_total_send_count`)" +
			" values (#{mobile},#{smsSendTimeFirst},#{smsSendTimeLast},#{smsDailySendCount},#{smsTotalSendCount})" +
			" on duplicate key update `sms_send_time_first`=#{smsSendTimeFirst},`sms_send_time_last`=#{smsSendTimeLast}," +
			"`sms_daily_send_count`=#{smsDailySendCount},`sms_total_send_count`=#{smsTotalSendCount}")
	public boolean insertOrUpdateMobileVerifyStat(MobileVerifyStat mobileVerifyStat);
	
	
}
