/*
 * Links students to teachers in teacher_student, keyed by the student's userid and teacher_id. It
 * mirrors the school_student mapping but is scoped to a teacher. Annotated queries return ids,
 * counts or a single row, and one upsert writes every counter at once. The two methods returning
 * TeacherStudentDto have no annotation, so MyBatis binds them to mapped statements by interface
 * and method name.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.StudentQueryExample;
import com.velsanex.user.bean.TeacherStudent;
import com.velsanex.user.dto.TeacherStudentDto;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface ITeacherStudentDAO {
	static final String TABLE_NAME = "teacher_student";
	/**
	 * Student id comes first and teacher id second. Returns null when the pair has no row.
	 */
	@Select("select * from "+TABLE_NAME+" where `userid`=#{uid} and `teacher_id`=#{teacherid}")
	@ResultMap("TeacherStudentMap")
	public TeacherStudent getTeacherStudent(@Param("uid") long uid,@Param("teacherid") long teacherid);
	
	
	@Select("select userid from "+TABLE_NAME+" where `teacher_id`=#{teacherid}")
	public List<Long> listTeacherStudent(@Param("teacherid") long teacherid);
	
	/**
	 * Counts the rows that listTeacherStudent returns for the same teacher.
	 */
	@Select("select count(*) from "+TABLE_NAME+" where `teacher_id`=#{teacherid}")
	public int countTeacherStudent(@Param("teacherid") long teacherid);
	
	/**
	 * Narrows the teacher's students to one join_type value; countTeacherStudentPart uses the
	 * identical filter.
	 */
	@Select("select userid from "+TABLE_NAME+" where `teacher_id`=#{teacherid} and `join_type`=#{nType}")
	public List<Long> listTeacherStudentPart(@Param("teacherid") long teacherid,@Param("nType") int nType);
	
	@Select("select count(*) from "+TABLE_NAME+" where `teacher_id`=#{teacherid} and `join_type`=#{nType}")
	public int countTeacherStudentPart(@Param("teacherid") long teacherid,@Param("nType") int nType);
	
	/**
	 * On a duplicate key, every column except userid and teacher_id is replaced with the bean's
	 * value. Purchase and refund totals must already include the new amount when saved: a stored
	 * buyPrices of 100 plus a 30 purchase is written as 130.
	 */
	@Insert("insert into "+TABLE_NAME
			+"(`userid`,`teacher_id`,`join_type`,`join_date`,`status`,`buy_courses`,`return_courses_full`"
			+",return_courses_part,first_buy_date,last_buy_date,buy_prices,refund_prices,last_inclass_date) "
			+"values (#{userid},#{teacherId},#{joinType},#{joinDate},#{status},#{buyCourses}"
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
	public boolean insertOrUpdateTeacherStudent(TeacherStudent teacherStudent);
	
	/**
	 * 查询老师学生
	 * 
	 * @param teacherid
	 * @return
	 */
	List<TeacherStudentDto> listTeacherStudentsByTeacherUid(@Param("teacherid") long teacherid);
	
	/**
	 * 按条件查询老师学生
	 * 
	 * @param example
	 * @return
	 */
	List<TeacherStudentDto> listTeacherStudentsByExample(StudentQueryExample example);
	
	/**
	 * Same predicate as countTeacherStudent, but it returns Integer and binds the argument under
	 * the placeholder teacherUid. A count query always yields one row, so a teacher with no
	 * students gets 0, not null.
	 */
	@Select("select count(1) from "+TABLE_NAME+" where teacher_id = #{teacherUid}")
	Integer countOfTeacherStudent(@Param("teacherUid") long teacherId);
	
}
