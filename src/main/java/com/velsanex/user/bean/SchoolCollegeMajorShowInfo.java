package com.velsanex.user.bean;

import java.io.Serializable;

/**
 * Display names of a major with its college and school, built by EduUserServiceImpl.getMajorShowInfo;
 * it has no table of its own.
 */
public class SchoolCollegeMajorShowInfo extends AbstractBean implements Serializable {

	private static final long serialVersionUID = 20151126103001001L;

	/**
	 * Only majorid has a non-null default (0); each name stays null until its setter is called.
	 */
	private long majorid;		//专业id
	private String majorName;	//专业名称
	private String collegeName;	//院系名称
	/**
	 * Name from the certified school record (auth_school), while schoolName comes from the
	 * school's certification application.
	 */
	private String c8schoolName;
	/**
	 * For one major this and c8schoolName can hold different names, so pick the one the view
	 * needs.
	 */
	private String schoolName;	//学校名称(认证申请)

	public long getMajorid() {
		return majorid;
	}

	public void setMajorid(long majorid) {
		this.majorid = majorid;
	}

	public String getMajorName() {
		return majorName;
	}

	public void setMajorName(String majorName) {
		this.majorName = majorName;
	}

	public String getCollegeName() {
		return collegeName;
	}

	public void setCollegeName(String collegeName) {
		this.collegeName = collegeName;
	}

	public String getC8schoolName() {
		return c8schoolName;
	}

	public void setC8schoolName(String c8schoolName) {
		this.c8schoolName = c8schoolName;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
}
