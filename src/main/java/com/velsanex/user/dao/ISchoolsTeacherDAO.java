/*
 * Manages school_teacher rows that tie a teacher's userid to a school. Each row holds join type,
 * review status, contract end, and order and income totals. Paired list and count queries return
 * teacher ids per school, optionally filtered by join_type or by the fixed status 2. Reverse
 * queries list a teacher's schools as ids or as full rows filtered by status or join type. Writes
 * go through one upsert.
 */
package com.velsanex.user.dao;

import com.velsanex.user.bean.SchoolsTeacher;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.ResultType;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface ISchoolsTeacherDAO {
	static final String TABLE_NAME = "school_teacher";
	/**
	 * The teacher's id is the second argument although userid is the first column tested. Returns
	 * null when the teacher has no row in that school.
	 */
	@Select("select * from "+TABLE_NAME+" where `userid`=#{teacherid} and `school_id`=#{schoolid}")
	@ResultMap("SchoolsTeacherMap")
	public SchoolsTeacher getSchoolTeacher(@Param("schoolid") long schoolid,@Param("teacherid") long teacherid);
	
	
	@Select("select userid from "+TABLE_NAME+" where `school_id`=#{schoolid}")
	public List<Long> listSchoolTeachers(@Param("schoolid") long schoolid);
	
	@Select("select count(*) from "+TABLE_NAME+" where `school_id`=#{schoolid}")
	public int countSchoolTeachers(@Param("schoolid") long schoolid);
	
	/**
	 * Same school filter as listSchoolTeachers, narrowed to one join_type value.
	 */
	@Select("select userid from "+TABLE_NAME+" where `school_id`=#{schoolid} and `join_type`=#{nType}")
	public List<Long> listSchoolTeachersPart(@Param("schoolid") long schoolid,@Param("nType") int nType);
	
	
	@Select("select count(*) from "+TABLE_NAME+" where `school_id`=#{schoolid} and `join_type`=#{nType}")
	public int countSchoolTeachersPart(@Param("schoolid") long schoolid,@Param("nType") int nType);
	
	
	/**
	 * Hard-codes status 2 instead of taking a parameter, so callers cannot choose the status here.
	 */
	@Select("select userid from "+TABLE_NAME+" where `school_id`=#{schoolid} and `status`=2")
	public List<Long> listSchoolTeachersPass(@Param("schoolid") long schoolid);
	
	
	/**
	 * Counts the same rows that listSchoolTeachersPass returns.
	 */
	@Select("select count(*) from "+TABLE_NAME+" where `school_id`=#{schoolid} and `status`=2")
	public int countSchoolTeachersPass(@Param("schoolid") long schoolid);
	
	
	
	/**
	 * Returns one school_id per row for the teacher, whatever its status or join type.
	 */
	@Select("select school_id from "+TABLE_NAME+" where `userid`=#{userid}")
	public List<Long> listmySchools(@Param("userid") long userid);
	
	
	
	/**
	 * Replaces all twelve non-identifying columns on a duplicate key, including orderCounts,
	 * incomeTotal and refundTotal. A caller adding one order must therefore read the row, add 1 to
	 * orderCounts and save the whole bean.
	 */
	@Insert("insert into "+TABLE_NAME
			+"(`userid`,`school_id`,`join_type`,`join_date`,`status`,`refuse_reason`,`opt_date`,`have_right`, `contract_end_time`,order_counts,return_order_counts_full,return_order_counts_part,income_total,refund_total) "
			+"values (#{userid},#{schoolId},#{joinType},#{joinDate},#{status},#{refuseReason},#{optDate},#{haveRight},#{contractEndTime},#{orderCounts},#{returnOrderCountsFull},#{returnOrderCountsPart},#{incomeTotal},#{refundTotal}) "
			+"on duplicate key update "
			+"`join_type`=#{joinType}"
			+",`join_date`=#{joinDate}"
			+",`status`=#{status}"
			+",`refuse_reason`=#{refuseReason}"
			+",`opt_date`=#{optDate}"
			+",`have_right`=#{haveRight}"
			+",`contract_end_time`=#{contractEndTime}"
			+",order_counts=#{orderCounts}"
			+",return_order_counts_full=#{returnOrderCountsFull}"
			+",return_order_counts_part=#{returnOrderCountsPart}"
			+",income_total=#{incomeTotal}"
			+",refund_total=#{refundTotal}")
	public boolean insertOrUpdateSchoolTeacher(SchoolsTeacher schoolsTeacher);
	
	/**
	 * Unlike the id-only queries, this returns full rows through SchoolsTeacherMap so callers also
	 * get join and contract data for each school.
	 */
	@Select("select * from "+TABLE_NAME+" where `userid`=#{teacherid} and `status`=#{status}")
	@ResultMap("SchoolsTeacherMap")
	public List<SchoolsTeacher> listMySchoolsBystatus(@Param("teacherid") long teacherid,@Param("status") int status);
	
	/**
	 * Takes the value compared with join_type under the name nway.
	 */
	@Select("select * from "+TABLE_NAME+" where `userid`=#{teacherid} and `join_type`=#{nway}")
	@ResultMap("SchoolsTeacherMap")
	public List<SchoolsTeacher> listMySchoolsByway(@Param("teacherid") long teacherid,@Param("nway") int nway);
	
	/**
	 * Matches on userid alone; a teacher in several schools gets the first of his rows.
	 */
	@Select("select * from "+TABLE_NAME+" where userid = #{teacherUid} limit 1")
	@ResultType(SchoolsTeacher.class)
	public SchoolsTeacher getSchoolTeacherByTeacherUid(long teacherUid);
	
	/**
	 * 学校明星老师列表
	 * @param schoolId
	 * @return
	 */
	public List<Long> listSchoolStarTeacherIds(long schoolId);

}
