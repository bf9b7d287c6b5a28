package com.velsanex.course.dao;

import com.velsanex.course.bean.SignMessage;

import java.util.List;

import org.apache.ibatis.annotations.Insert;

/**
 * The queries come from mapper XML; only insertOrUpdateSignMessage carries its SQL here.
 */
public interface ISignMessage {
	public static final String TABLE_NAME = "`sign_message`";
	
	List<SignMessage> listSignMessage();
	
	List<SignMessage> getSignMessagesByUid(long uid);
	
	List<SignMessage> getSignMessagesByCourseid(long courseid);
	
	List<SignMessage> getSignMessagesByClassid(long classid);
	
	List<SignMessage> getSignMessagesByClassidAndUid(long classid, long uid);
	
	/**
	 * Upsert on courseid, classid and userid; an existing record has every other column
	 * overwritten.
	 */
	@Insert("insert into " + TABLE_NAME + "(`courseid`,`classid`,`userid`,`sign_type`,`sign_url`,`content`,`score`,`sign_in`,`sign_out`) "
			+ "values (#{courseid},#{classid},#{userid},#{signType},#{signUrl},#{content},#{score},#{signIn},#{signOut}) "
			+ "on duplicate key update `sign_type`=#{signType},`sign_url`=#{signUrl},`content`=#{content},`score`=#{score},"
			+ "`sign_in`=#{signIn},`sign_out`=#{signOut}")
	boolean insertOrUpdateSignMessage(SignMessage signMessage);
}
