/*
 * Keeps each receiver's state for a message in user_message: which messageid reached which
 * receiver_uid, with its type and read flag. The list queries page newest-first by messageid using
 * MySQL limit offset,count. Three of the four lists have a count query with the same filter for
 * page totals. Only getUserMessageSingle reads from a randomly picked data source; every other
 * call runs on the master key set by DataSourceAspect.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.UserMessage;
import com.velsanex.user.support.AllDataSource;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface IUserMessageDAO {
    String TABLE_NAME = "`user_message`";

    @Select("select * from " + TABLE_NAME + " where `messageid`=#{messageid} and `receiver_uid`=#{receiverUid}")
    @ResultMap("UserMessageMap")
    @AllDataSource
    UserMessage getUserMessageSingle(@Param("messageid") long messageid, @Param("receiverUid") long receiverUid);

    /**
     * start is a row offset, not a page number: start=20 with rows=10 returns the 21st to 30th
     * messages of that type, highest messageid first.
     */
    @Select("select * from " + TABLE_NAME + " where `receiver_uid`=#{receiverUid} and message_type=#{nType} " +
            "order by `messageid` desc limit #{start},#{rows}")
    @ResultMap("UserMessageMap")
    List<UserMessage> listUserMessageByReceiverUid(@Param("receiverUid") long receiverUid,
                                                   @Param("start") int start, @Param("rows") int rows, @Param("nType") int nType);

    @Select("select count(*) from " + TABLE_NAME + "  where `receiver_uid`=#{receiverUid} and message_type=#{nType}")
    int countUserMessageByReceiverUid(@Param("receiverUid") long receiverUid, @Param("nType") int nType);

    /**
     * nHadRead is matched exactly against read_flag, so one call lists either read or unread rows,
     * depending on the flag value passed.
     */
    @Select("select * from " + TABLE_NAME
            + " where `receiver_uid`=#{receiverUid} and `read_flag`=#{nHadRead} and message_type=#{nType} order by `messageid` desc limit #{start},#{rows}")
    @ResultMap("UserMessageMap")
    List<UserMessage> listUserNewMessageByReceiverUid(@Param("receiverUid") long receiverUid,
                                                      @Param("start") int start, @Param("rows") int rows, @Param("nType") int nType, @Param("nHadRead") int nHadRead);

    @Select("select count(*) from " + TABLE_NAME + "  where `receiver_uid`=#{receiverUid}  " +
            "and `read_flag`=#{nHadRead} and message_type=#{nType}")
    int countUserNewMessageByReceiverUid(@Param("receiverUid") long receiverUid, @Param("nType") int nType, @Param("nHadRead") int nHadRead);

    /**
     * Same as listUserNewMessageByReceiverUid but without the message_type filter, so every type
     * is mixed into one page.
     */
    @Select("select * from " + TABLE_NAME + " where `receiver_uid`=#{receiverUid} and `read_flag`=#{nHadRead} " +
            "order by `messageid` desc limit #{start},#{rows}")
    @ResultMap("UserMessageMap")
    List<UserMessage> listUserNewMessageByReceiverUidToClient(@Param("receiverUid") long receiverUid,
                                                              @Param("start") int start, @Param("rows") int rows, @Param("nHadRead") int nHadRead);

    /**
     * When the key already exists, only read_flag and read_time change; message_type keeps the
     * value from the first insert.
     */
    @Insert("insert into " + TABLE_NAME + "(`messageid`,`receiver_uid`,message_type,`read_flag`,`read_time`) values " +
            "(#{messageid},#{receiverUid},#{messageType},#{readFlag},#{readTime}) " +
            "on duplicate key update " +
            "`read_flag`=#{readFlag},`read_time`=#{readTime}")
    boolean insertOrUpdateUserMessage(UserMessage userMessage);

    @Delete("delete from " + TABLE_NAME + " where `messageid`=#{messageid} and `receiver_uid`=#{receiverUid}")
    boolean deleteUserMessage(@Param("messageid") long messageid, @Param("receiverUid") long receiverUid);

    /**
     * Matches on messageid alone, so it removes the row for every receiver of that message,
     * whatever its read_flag.
     */
    @Delete("delete from " + TABLE_NAME + " where `messageid`=#{messageid}")
    boolean deleteUserUnreadMessageByMessageid(long messageid);
}
