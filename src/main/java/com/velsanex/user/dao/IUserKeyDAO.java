/*
 * Stores one key per device name, uid and device id in user_key. It can read, upsert or delete a
 * key, always addressing the row by all three values.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.UserKey;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface IUserKeyDAO {
	
	static final String TABLE_NAME = "user_key";
	/**
	 * All three values must match, so the same uid on two devices has two separate rows.
	 */
	@Select("select * from "+TABLE_NAME+" where `deviceName`=#{deviceName}  and `uid`=#{uid} and `deviceid`=#{deviceid}")
	@ResultMap("UserKeyMap")
	UserKey getSnsUserKey(@Param("deviceName") String deviceName,@Param("uid") long uid,@Param("deviceid") String deviceid);
	
	/**
	 * On a duplicate key, the key, expiry, creation time, status and last-active time are
	 * replaced. The three identifying columns stay as they are.
	 */
	@Insert("insert into "+TABLE_NAME
			+"(`deviceName`,`uid`,`deviceid`,`key`,`status`"
			+",`createTime`,`lastActiveTime`,`expireTime`) "
			+"values (#{deviceName},#{uid},#{deviceid},#{key},#{status}"
			+",#{createTime},#{lastActiveTime},#{expireTime}) "
			+"on duplicate key update "
			+"`key`=#{key}"
			+",`expireTime`=#{expireTime}"
			+",`createTime`=#{createTime}"
			+",`status`=#{status}"
			+",`lastActiveTime`=#{lastActiveTime}")
	boolean insertOrUpdateSnsUserKey(UserKey userKey);
	
	
	/**
	 * Returns true when a matching row was removed and false when none existed.
	 */
	@Delete("delete from "+TABLE_NAME+" where `deviceName`=#{deviceName} and `uid`=#{uid} and `deviceid`=#{deviceid}")
	boolean deleteSnsUserKey(@Param("deviceName") String deviceName,@Param("uid") long uid,@Param("deviceid") String deviceid);
}
