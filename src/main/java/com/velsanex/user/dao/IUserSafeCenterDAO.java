/*
 * Reads and upserts one user_safe_center row per uid, holding a password level and three question
 * and answer pairs. None of these methods carries AllDataSource, so every call goes to the master
 * data source key.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.UserSafeCenter;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface IUserSafeCenterDAO {
    String TABLE_NAME = "`user_safe_center`";

    @Select("select * from " + TABLE_NAME + " where `uid`=#{uid}")
    @ResultMap("UserSafeCenterMap")
    UserSafeCenter getUserSafeCenterSingle(@Param("uid") long uid);

    /**
     * Counts every row of the table, with no filter.
     */
    @Select("select count(*) from " + TABLE_NAME)
    int countAllUniversityAdmin();

    /**
     * When the key already exists, every column, uid included, takes the passed value, so the bean
     * must carry all three pairs and not just the changed one.
     */
    @Insert("insert into " + TABLE_NAME + "(`uid`,`pwdlevel`,`strQuestion1`,`strAsk1`,`strQuestion2`,`strAsk2`,`strQuestion3`,`strAsk3`) values " +
            "(#{uid},#{pwdlevel},#{strQuestion1},#{strAsk1},#{strQuestion2},#{strAsk2},#{strQuestion3},#{strAsk3}) " +
            "on duplicate key update " +
            "`uid`=#{uid},`pwdlevel`=#{pwdlevel}," +
            "`strQuestion1`=#{strQuestion1}," +
            "`strAsk1`=#{strAsk1}," +
            "`strQuestion2`=#{strQuestion2}," +
            "`strAsk2`=#{strAsk2}," +
            "`strQuestion3`=#{strQuestion3}," +
            "`strAsk3`=#{strAsk3}")
    boolean insertOrUpdateUserSafeCenter(UserSafeCenter userSafeCenter);
}
