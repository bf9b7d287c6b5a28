/*
 * Stores per-username password failure records in user_login_error_info through MyBatis, with one
 * read by uname, one upsert and one delete. None of these methods carries AllDataSource, so
 * DataSourceAspect sends each of them to the master key.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.UserLoginErrorInfo;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface IUserLoginErrorInfoDAO {
    String TABLE_NAME = "`user_login_error_info`";

    @Select("select * from " + TABLE_NAME + " where `uname`=#{uname}")
    @ResultMap("UserLoginErrorInfoMap")
    UserLoginErrorInfo getUserLoginErrorInfo(String uname);

    /**
     * A new uname inserts a row. When the key already exists, every column except uname is
     * overwritten, so the caller passes the full counter rather than an increment.
     */
    @Insert("insert into " + TABLE_NAME + "(`uname`,`pwd_error_times`,`last_try_time`, `strBarkup`,`ndataBarkup`) values " +
            "(#{uname},#{pwdErrorTimes},#{lastTryTime},#{strBarkup},#{ndataBarkup}) " +
            "on duplicate key update " +
            "`pwd_error_times`=#{pwdErrorTimes}," +
            "`last_try_time`=#{lastTryTime}," +
            "`strBarkup`=#{strBarkup}," +
            "`ndataBarkup`=#{ndataBarkup}")
    boolean insertOrUpdateUserLoginErrorInfo(UserLoginErrorInfo userLoginErrorInfo);

    @Delete("delete from " + TABLE_NAME + " where `uname`=#{uname}")
    boolean deleteUserLoginErrorinfo(String uname);
}
