/*
 * Gathers optional filters for a student search: school, college, majarId and teacher ids, class
 * and student names, student id, nickname, and two date ranges, one for buying and one for the
 * last-in-class date. Every field starts null, and each accessor stores or returns its value as
 * given.
 */
package com.velsanex.user.bean;

import java.io.Serializable;

public class StudentQueryExample implements Serializable{

	private static final long serialVersionUID = 1699246658262178757L;
	
	/**
	 * The ids are boxed Long, so an id can be left null, which is distinct from 0.
	 */
	private Long schoolId;
	private Long collegeId;
	private Long majarId;
	private String className;
	private Long teacherUid;
	private String studentName;
	/**
	 * The student id is a String, unlike the numeric ids above.
	 */
	private String studentId;
	private String nickNname;
	/**
	 * Dates are kept as strings; no format and no start-before-end order is checked here.
	 */
	private String startBuyDate;
	private String endBuyDate;
	private String startLastInClassDate;
	private String endLastInClassDate;
	public Long getSchoolId() {
		return schoolId;
	}
	public void setSchoolId(Long schoolId) {
		this.schoolId = schoolId;
	}
	public Long getCollegeId() {
		return collegeId;
	}
	public void setCollegeId(Long collegeId) {
		this.collegeId = collegeId;
	}
	public Long getMajarId() {
		return majarId;
	}
	public void setMajarId(Long majarId) {
		this.majarId = majarId;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public Long getTeacherUid() {
		return teacherUid;
	}
	public void setTeacherUid(Long teacherUid) {
		this.teacherUid = teacherUid;
	}
	public String getStudentName() {
		return studentName;
	}
	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}
	public String getStudentId() {
		return studentId;
	}
	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}
	public String getNickNname() {
		return nickNname;
	}
	public void setNickNname(String nickNname) {
		this.nickNname = nickNname;
	}
	public String getStartBuyDate() {
		return startBuyDate;
	}
	public void setStartBuyDate(String startBuyDate) {
		this.startBuyDate = startBuyDate;
	}
	public String getEndBuyDate() {
		return endBuyDate;
	}
	public void setEndBuyDate(String endBuyDate) {
		this.endBuyDate = endBuyDate;
	}
	public String getStartLastInClassDate() {
		return startLastInClassDate;
	}
	public void setStartLastInClassDate(String startLastInClassDate) {
		this.startLastInClassDate = startLastInClassDate;
	}
	public String getEndLastInClassDate() {
		return endLastInClassDate;
	}
	public void setEndLastInClassDate(String endLastInClassDate) {
		this.endLastInClassDate = endLastInClassDate;
	}
	
	
	

}
