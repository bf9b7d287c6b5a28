/*
 * Stores the link between a user and a school in school_student, together with join type, status,
 * and purchase and refund counters. Most read methods return bare user ids or school ids instead
 * of beans. Each count query uses the same WHERE clause as its list partner, so a count equals the
 * size of the matching list on unchanged data. The upsert is the only write; it replaces every
 * counter with the bean's values.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.SchoolsStudent;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface ISchoolsStudentDAO {
	static final String TABLE_NAME = "school_student";
	/**
	 * The userid column is compared with the second argument, which is bound under the name
	 * teacherid. That argument is the student's user id, and the school id comes first. Returns
	 * null when no row matches.
	 */
	@Select("select * from "+TABLE_NAME+" where `userid`=#{teacherid} and `school_id`=#{schoolid}")
	@ResultMap("SchoolsStudentMap")
	public SchoolsStudent getSchoolsStudent(@Param("schoolid") long schoolid,@Param("teacherid") long teacherid);
	
	
	@Select("select userid from "+TABLE_NAME+" where `school_id`=#{schoolid}")
	public List<Long> listSchoolsStudent(@Param("schoolid") long schoolid);
	
	@Select("select count(*) from "+TABLE_NAME+" where `school_id`=#{schoolid}")
	public int countSchoolsStudent(@Param("schoolid") long schoolid);
	
	/**
	 * Adds a join_type filter to the plain list. For example, nType 1 returns only users whose
	 * join_type is 1 in that school.
	 */
	@Select("select userid from "+TABLE_NAME+" where `school_id`=#{schoolid} and `join_type`=#{nType}")
	public List<Long> listSchoolsStudentPart(@Param("schoolid") long schoolid,@Param("nType") int nType);
	
	/**
	 * Uses the same predicate as listSchoolsStudentPart, so both agree for the same schoolid and
	 * nType.
	 */
	@Select("select count(*) from "+TABLE_NAME+" where `school_id`=#{schoolid} and `join_type`=#{nType}")
	public int countSchoolsStudentPart(@Param("schoolid") long schoolid,@Param("nType") int nType);
	
	
	/**
	 * Reverse lookup that returns one school_id per row linking this user.
	 */
	@Select("select school_id from "+TABLE_NAME+" where `userid`=#{userid}")
	public List<Long> listmySchools(@Param("userid") long userid);
	
	
	
	/**
	 * Overwrites every counter and date with the bean's values rather than adding to them. Any
	 * running total must therefore be computed from a prior read: reading buyCourses 3 and saving
	 * 4 records one more purchase. userid and school_id are not in the update list.
	 */
	@Insert("insert into "+TABLE_NAME
			+"(`userid`,`school_id`,`join_type`,`join_date`,`status`,`buy_courses`,`return_courses_full`"
			+",return_courses_part,first_buy_date,last_buy_date,buy_prices,refund_prices,last_inclass_date) "
			+"values (#{userid},#{schoolId},#{joinType},#{joinDate},#{status},#{buyCourses}"
			+",#{returnCoursesFull},#{returnCoursesPart},#{firstBuyDate},#{lastBuyDate},#{buyPrices}"
			+",#{refundPrices},#{lastInclassDate}) "
			+"on duplicate key update "
			+"`join_type`=#{joinType}"
			+",`join_date`=#{joinDate}"
			+",`status`=#{status}"
			+",`buy_courses`=#{buyCourses}"
			+",`return_courses_full`=#{returnCoursesFull}"
			+",return_courses_part=#{returnCoursesPart}"
			+",first_buy_date=#{firstBuyDate}"
			+",last_buy_date=#{lastBuyDate}"
			+",buy_prices=#{buyPrices}"
			+",refund_prices=#{refundPrices}"
			+",last_inclass_date=#{lastInclassDate}")
	public boolean insertOrUpdateSchoolsStudent(SchoolsStudent schoolsStudent);
}
