package com.velsanex.user.dto;

import com.velsanex.user.bean.TeacherStudent;

import java.io.Serializable;

/**
 * One row of a teacher's student list: the teacher_student link with the student's names and
 * education record beside it, the fields StudentQueryExample filters on.
 */
public class TeacherStudentDto extends TeacherStudent implements Serializable {

	/**
	 * Changing this value makes copies serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 20151201160001001L;

	/**
	 * These six fields come from the student's user and education rows. The inherited
	 * TeacherStudent fields carry the link itself.
	 */
	private String realName;		//学生真实姓名
	private String nickName;		//学生昵称
	private String studentid;		//学号
	private String collegeName;		//院系名称
	private String majorName;		//专业名称
	private String collegeClassName;	//班级名称

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getStudentid() {
		return studentid;
	}

	public void setStudentid(String studentid) {
		this.studentid = studentid;
	}

	public String getCollegeName() {
		return collegeName;
	}

	public void setCollegeName(String collegeName) {
		this.collegeName = collegeName;
	}

	public String getMajorName() {
		return majorName;
	}

	public void setMajorName(String majorName) {
		this.majorName = majorName;
	}

	public String getCollegeClassName() {
		return collegeClassName;
	}

	public void setCollegeClassName(String collegeClassName) {
		this.collegeClassName = collegeClassName;
	}
}
