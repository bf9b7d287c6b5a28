/*
 * Reads user_basic_info rows by uname, mobile or uid, and upserts the whole user record in one
 * statement. insertOrUpdateUserBasicInfo returns MySQL's affected-row count: 1 for a new row, 2
 * when an existing row changed, 0 when nothing changed. Further queries count and page the users
 * recorded with a given recommend_uid, and return uids for every user or for one recommender. Each
 * single-parameter method binds its lone argument to whatever placeholder name the SQL uses.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.UserBasicInfo;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultType;
import org.apache.ibatis.annotations.Select;

public interface IUserBasicInfoDAO {
	
	static final String TABLE_NAME = "user_basic_info";
	/**
	 * 根据用户名获取用户信息
	 * 
	 * @param uname
	 * @return
	 */
	@Select("select * from "+TABLE_NAME+" where uname = #{uname}")
	@ResultType(UserBasicInfo.class)
	UserBasicInfo getUserBasicInfoByUname(String uname);
	
	/**
	 * 根据手机号码获取用户信息
	 * 
	 * @param mobile
	 * @return
	 */
	@Select("select * from "+TABLE_NAME+" where mobile = #{mobile}")
	@ResultType(UserBasicInfo.class)
	UserBasicInfo getUserBasicInfoByMobile(String mobile);
	
	
	/**
	 * 根据uid获取用户信息
	 * 
	 * @param uid
	 * @return
	 */
	@Select("select * from "+TABLE_NAME+" where uid = #{uid}")
	@ResultType(UserBasicInfo.class)
	UserBasicInfo getUserBasicInfoByUid(long uid);

	/**
	 * 插入和修改用户信息
	 * 
	 * @param userBasicInfo
	 * @return int 更新行数
	 */
	@Insert("insert into "+TABLE_NAME
			+"(`uid`,`uname`,`password`,`nick_name`,`real_name`"
			+",`sex`,`avatar_url`,`user_type`,`idcard_no`,`email`"
			+",`email_verify_status`,`mobile`,`mobile_verify_status`,`signature`,`description`"
			+",`resi_city`,`resi_address`,`birth_year`,`birth_month`,`birth_day`"
			+",`weibo`,`weixin`,`qq`,`ban_type`,`create_time`,create_way,recommend_uid,teach_years,school_classify,occupation,company) "
			+"values (#{uid},#{uname},#{password},#{nickName},#{realName}"
			+",#{sex},#{avatarUrl},#{userType},#{idcardNo},#{email}"
			+",#{emailVerifyStatus},#{mobile},#{mobileVerifyStatus},#{signature},#{description}"
			+",#{resiCity},#{resiAddress},#{birthYear},#{birthMonth},#{birthDay}"
			+",#{weibo},#{weixin},#{qq},#{banType},#{createTime},#{createWay},#{recommendUid},#{teachYears},#{schoolClassify},#{occupation},#{company}) "
			+"on duplicate key update "
			+"`uname`=#{uname}"
			+",`password`=#{password}"
			+",`nick_name`=#{nickName}"
			+",`real_name`=#{realName}"
			+",`sex`=#{sex}"
			+",`avatar_url`=#{avatarUrl}"
			+",`user_type`=#{userType}"
			+",`idcard_no`=#{idcardNo}"
			+",`email`=#{email}"
			+",`email_verify_status`=#{emailVerifyStatus}"
			+",`mobile`=#{mobile}"
			+",`mobile_verify_status`=#{mobileVerifyStatus}"
			+",`signature`=#{signature}"
			+",`description`=#{description}"
			+",`resi_city`=#{resiCity}"
			+",`resi_address`=#{resiAddress}"
			+",`birth_year`=#{birthYear}"
			+",`birth_month`=#{birthMonth}"
			+",`birth_day`=#{birthDay}"
			+",`weibo`=#{weibo}"
			+",`weixin`=#{weixin}"
			+",`qq`=#{qq}"
			+",`ban_type`=#{banType}"
			+",`create_time`=#{createTime}"
			+", create_way=#{createWay}"
			+", recommend_uid=#{recommendUid}"
			+",teach_years=#{teachYears}"
			+",school_classify=#{schoolClassify}"
			+",occupation=#{occupation}"
			+",company=#{company}")
	int insertOrUpdateUserBasicInfo(UserBasicInfo userBasicInfo);
	
	@Select("select count(*) from "+TABLE_NAME+" where recommend_uid = #{uid} and create_way=10 and user_type=30")
	int countMySchoolStudent(long uid);
	
	/**
	 * Uses the same filter as countMySchoolStudent, so that count gives the total for paging.
	 * MySQL LIMIT takes start as an offset and rows as a count: start 20, rows 10 yields the 21st
	 * to 30th matches, and a count of 45 gives 5 pages of 10.
	 */
	@Select("select * from "+TABLE_NAME+" where recommend_uid = #{uid} and create_way=10 and user_type=30 limit #{start},#{rows}")
	@ResultType(UserBasicInfo.class)
	List<UserBasicInfo> listMySchoolStudent(@Param("uid") long uid,@Param("start") int start,@Param("rows") int rows);
	
	/**
	 * Returns one uid for every row in the table, with no filter, all loaded into a single list.
	 */
	@Select("select uid from "+TABLE_NAME)
	List<Long> listAllUser();
	
	
	/**
	 * Filters on recommend_uid alone, without the create_way and user_type conditions used above.
	 * The placeholder createuid receives the single argument.
	 */
	@Select("select uid from "+TABLE_NAME+" where recommend_uid=#{createuid}")
	List<Long> listUserByCreateuid(long createuid);
}
