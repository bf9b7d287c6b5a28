/*
 * Maps the school_banner table for MyBatis. It can fetch one banner by bannerid, list or count a
 * school's banners, insert a banner and delete one by id. Every statement is assembled from
 * TABLE_NAME when the interface compiles. Placeholders are bound from the lone argument, or from
 * the bean's properties for the insert.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.SchoolBanner;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.ResultType;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface ISchoolBannerDAO {
	
	/**
	 * Interface fields are implicitly public static final, so this is a compile-time constant that
	 * the annotations can concatenate. Changing it renames the table in all five statements.
	 */
	static final String TABLE_NAME = "school_banner";
	
	/**
	 * 获取banner
	 * 
	 * @param bannerid
	 * @return
	 */
	@Select("select"
			+ " * from "+TABLE_NAME+" where bannerid = #{bannerid}")
			@ResultType(SchoolBanner.class)
	SchoolBanner getSchoolBanner(long bannerid);

	/**
	 * 插入学校Banner
	 * 
	 * @param schoolBanner
	 * @return
	 */
	@Insert("insert into "+TABLE_NAME+"(bannerid,school_id,banner_url,description,link_url,seq) values(#{bannerid},#{schoolId},#{bannerUrl},#{description},#{linkUrl},#{seq})")
	boolean insertSchoolBanner(SchoolBanner schoolBanner);

	/**
	 * 删除学校Banner
	 * 
	 * @param bannerid
	 */
	@Delete("delete from "+TABLE_NAME+" where bannerid = #{bannerid}")
	void deleteSchoolBanner(long bannerid);

	/**
	 * 查询学校的所有Banner
	 * 
	 * @param schoolId
	 * @return
	 */
	@Select("select"
			+ " * from "+TABLE_NAME+" where school_id = #{schoolId}")
			@ResultType(SchoolBanner.class)
	List<SchoolBanner> listSchoolBanner(long schoolId);
	
	/**
	 * 查询学校的Banner总数
	 * 
	 * @param schoolId
	 * @return
	 */
	@Select("select count(1) from "+TABLE_NAME+" where school_id = #{schoolId}")
	int countOfSchoolBanner(long schoolId);
	
}
