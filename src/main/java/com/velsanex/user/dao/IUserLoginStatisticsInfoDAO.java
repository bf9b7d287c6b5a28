/*
 * MyBatis mapper that stores and reads one login-statistics row per user, keyed by uid. One method
 * writes the whole row as an upsert, and the other loads it back by uid.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.UserLoginStatisticsInfo;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.ResultType;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

/**
 * IUserLoginStatisticsInfoDAO.java
 * @Description:用户登录统计信息DAO
 */
@Repository
public interface IUserLoginStatisticsInfoDAO {

	/**
	 * The backticks quote the table name for MySQL, and both statements build their SQL from this
	 * constant.
	 */
	public static final String TABLE_NAME = "`user_login_statistics_info`";
	
	/**
	 * On a duplicate key every column except uid is overwritten with the bean's values rather than
	 * added to. Totals such as loginTotalTimes must therefore already be summed by the caller: a
	 * stored 5 stays 5 unless the bean carries 6.
	 */
	@Insert("insert  into " + TABLE_NAME
			+ "(`uid`, `last_login_time`, `last_login_ip`, `login_total_times`, `online_total_time_length`, `last_online_time_length`, `last_login_type`, `last_login_phone`, `in_class_total_length`, `last_in_class_length`,"
			+ "`last_enter_class_id`, `last_enter_class_time`) values (#{uid},"
			+ "#{lastLoginTime},#{lastLoginIp},#{loginTotalTimes},#{onlineTotalTimeLength},#{lastOnlineTimeLength},#{lastLoginType},"
			+ "#{lastLoginPhone},#{inClassTotalLength},#{lastInClassLength},#{lastEnterClassId},#{lastEnterClassTime}) on duplicate key update last_login_time=#{lastLoginTime}, "
			+ " last_login_ip=#{lastLoginIp},  login_total_times=#{loginTotalTimes},  online_total_time_length=#{onlineTotalTimeLength},  last_online_time_length=#{lastOnlineTimeLength}, last_login_type =#{lastLoginType}"
			+ ", last_login_phone =#{lastLoginPhone}, in_class_total_length =#{inClassTotalLength},  last_in_class_length=#{lastInClassLength}, last_enter_class_id =#{lastEnterClassId}, "
			+ "last_enter_class_time =#{lastEnterClassTime}")
	boolean insertOrUpdateUserLoginInfo(UserLoginStatisticsInfo info);

	/**
	 * Columns map onto the bean's properties by name, and MyBatis returns null when no row matches
	 * the uid.
	 */
	@Select("select * from " + TABLE_NAME + " where uid = #{uid}")
	@ResultType(UserLoginStatisticsInfo.class)
	UserLoginStatisticsInfo getUserLoginStatisticsInfoByUid(long uid);
	
}
