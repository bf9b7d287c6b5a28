/*
 * MyBatis mapper for notices and messages in the message table. getMessageByPuhlishId pages with
 * limit offset, count, so start 20 and rows 10 return the 21st to 30th matching rows. That order
 * is not guaranteed, since there is no order by. QueryMessage has no SQL annotation, so MyBatis
 * needs a mapper XML statement with that id or the call fails. The upsert rewrites every column
 * except messageid, while the two update methods change only the publish time or the publish flag.
 * deleteMessage returns false when no row has that id.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.Message;
import com.velsanex.user.bean.MessageEx;
import com.velsanex.user.support.AllDataSource;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.springframework.stereotype.Repository;

/**公告表的操作类
 * 
 */
@Repository
public interface IMessageDAO 
{
	/**
	 * The annotated SQL names the table itself. Both school lists sort by publish_time descending.
	 * listSchoolMessageByPuhlishFlag adds a publish_flag filter, for example
	 * PublishFlagConstants.PUBLISHED for live notices. countMessageByPuhlishId has no limit, so it
	 * gives the total for paging getMessageByPuhlishId.
	 */
	String TABLE_NAME = "`message`";
	
	/**
	 * @param messageid 公告id
	 * @return
	 */
	@Select("select * from `message` where `messageid`=#{messageid}")
	@ResultMap("MessageMap")
	@AllDataSource
	public Message getMessage(long messageid);
	
	
	/**通过用户ID查消息
	 * @param publishUid
	 * @param start
	 * @param rows
	 * @return
	 */
	@Select("select * from `message` where `publish_uid`=#{publishUid} limit #{nStart},#{nRows}")
	@ResultMap("MessageExMap")
	@AllDataSource
	public List<MessageEx> getMessageByPuhlishId(@Param("publishUid")long publishUid,@Param("nStart") int start, @Param("nRows")int rows);
	
	/**通过用户ID计算数量
	 * @param publishUid
	 * @return
	 */
	@Select("select count(*) from `message` where `publish_uid`=#{publishUid}")
	public int countMessageByPuhlishId(@Param("publishUid")long publishUid);
								
	/**更新公告
	 * @param message
	 * @return
	 */
	@Insert("insert into `message`(`messageid`,`title`,`content`,`strSchool`,`message_type`,`publish_flag`,`publish_uid`,`create_time`,`publish_time`,`school_id`)" +
			" values (#{messageid},#{title},#{content},#{strSchool},#{messageType},#{publishFlag},#{publishUid},#{createTime},#{publishTime},#{schoolId}) "+
			"on duplicate key update `title`=#{title},`content`=#{content},`strSchool`=#{strSchool}," +
			"`message_type`=#{messageType},`publish_flag`=#{publishFlag},`publish_uid`=#{publishUid},`create_time`=#{createTime},`publish_time`=#{publishTime}," +
			"`school_id`=#{schoolId}")
	public boolean insertOrUpdateMessage(Message message);
	
	//查询公告信息
	public List<MessageEx> QueryMessage(Map<String ,Object> params);
	
	/**删除公告
	 * @param messageid
	 * @return
	 */
	@Delete("delete from `message` where `messageid`=#{messageid}")
    public boolean deleteMessage(long messageid);
	
	/**查询学校公告
	 * @param schoolId
	 * @param type
	 * @param publishFlag
	 * @return
	 */
	@Select("select * from `message` where school_id = #{schoolId} and message_type = #{type} and publish_flag = #{publishFlag} order by publish_time desc")
    public List<Message> listSchoolMessageByPuhlishFlag(@Param("schoolId")long schoolId, @Param("type")int type, @Param("publishFlag")int publishFlag);
	
	/**查询学校公告
	 * @param schoolId
	 * @param type
	 * @return
	 */
	@Select("select * from `message`where school_id = #{schoolId} and message_type = #{type} order by publish_time desc")
    public List<Message> listSchoolMessage(@Param("schoolId")long schoolId, @Param("type")int type);
	
	/**更新公告的发布时间
	 * @param messageid
	 * @param publishTime
	 * @return
	 */
	@Update("update `message` set publish_time = #{publishTime} where messageid = #{messageid}")
    public boolean updateMessagePublishTime(@Param("messageid")long messageid, @Param("publishTime")int publishTime);
	
	/**更新公告的发布状态
	 * @param messageid
	 * @param publishFlag
	 * @return
	 */
	@Update("update `message` set publish_flag = #{publishFlag} where messageid = #{messageid}")
    public boolean updateMessagePublishFlag(@Param("messageid")long messageid, @Param("publishFlag")int publishFlag);
	
	
}
