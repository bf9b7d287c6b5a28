/*
 * MyBatis mapper that appends SMS send records to log_sms_send.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.LogSmsSend;

import org.apache.ibatis.annotations.Insert;
import org.springframework.stereotype.Repository;

/**
 * 对应于数据库log_sms_send操作类
 * 
 */
@Repository
public interface ILogSmsSendDAO 
{
	/**
	 * Unlike most of the other DAO table constants, this one includes backticks. The insert ignore
	 * below skips, without error, a row whose key already exists, and returns false because no row
	 * was affected.
	 */
	String TABLE_NAME = "`log_sms_send`";
	
	/**
	 * @param logSmsSend
	 * @return
	 */
	@Insert("insert ignore into `log_sms_send`(`serialid`,`uid`,`send_time`,`valid_time`,`appendid`,`des_mobile`,`content`,`content_type`,`resp_code`" +
			",`resp_des_mobile`,`resp_msgid`,`req_time`,`resp_time`)" +
			" values (#{serialid},#{uid},#{sendTime},#{validTime},#{appendid},#{desMobile},#{content},#{contentType},#{respCode}," +
			"#{respDesMobile},#{respMsgid},#{reqTime},#{respTime})")
	public boolean insertIgnoreLogSmsSend(LogSmsSend logSmsSend);
	
}
