/*
 * Stores a Suggestion through one MyBatis insert: its seven properties become a row, and if that
 * row clashes on a unique key, MySQL's on-duplicate-key clause overwrites the other six columns
 * instead of failing.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.Suggestion;

import org.apache.ibatis.annotations.Insert;
import org.springframework.stereotype.Repository;

/**
 * 用户意见反馈表对应dao
 * 
 *
 */
@Repository
public interface ISuggestionDAO {
	/**
	 * Backtick-quoted table name joined into the annotation's SQL, so it must stay a compile-time
	 * constant for the annotation to compile.
	 */
	static final String TABLE_NAME="`suggestion`";

	
	/**
	 * 插入或更新某一条用户意见反馈
	 * @param suggestion
	 * @return
	 */
	@Insert("insert into " +TABLE_NAME+ "(`suggestionid`,`uid`,`suggestion_type`,`content`,`contact`,`flag`,`create_time`) values "
	+ "(#{suggestionid},#{uid},#{suggestionType},#{content},#{contact},#{flag},#{createTime}) "
	+ "on duplicate key update "
	+ "`uid`=#{uid},`suggestion_type`=#{suggestionType},`content`=#{content},`contact`=#{contact},"
	+ "`flag`=#{flag},`create_time`=#{createTime}")
	public boolean insertOrUpdateSuggestion(Suggestion suggestion);
	
}
