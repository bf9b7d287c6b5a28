/*
 * Carries one college record tied to a school through schoolId, with its name, the uid of the user
 * who added it and a last-modified Timestamp. It has a no-arg constructor and an all-fields
 * constructor, and each accessor reads or writes its field directly.
 */
package com.velsanex.user.bean;

import java.io.Serializable;
import java.sql.Timestamp;

public class SchoolCollegeInfo extends AbstractBean implements Serializable{
private static final long serialVersionUID = 20151122204501003L;
	
	
	private long collegeId;	 ///SHORT(32) 目前id暂定使用10位长度       固定编码 8打头
	private long schoolId; //Long(10) 10位长           固定编码 8打头


	private String collegeName;	 ///VARCHAR 	院系名称
	private long addUid;//添加用户UID
	/**
	 * The Timestamp is kept by reference, so a caller that later changes the instance it passed in
	 * also changes this record.
	 */
	private Timestamp lastmodifytime;
	
	
	public SchoolCollegeInfo() {
		super();
	}
	
	/**
	 * collegeId comes before schoolId and both are long, so swapping the two arguments compiles
	 * and silently builds a wrong record.
	 */
	public SchoolCollegeInfo(long collegeId,long schoolId, String collegeName, long addUid,
			Timestamp lastmodifytime) {
		super();
		this.collegeId = collegeId;
		this.schoolId = schoolId;
		this.collegeName = collegeName;
		this.addUid = addUid;
		this.lastmodifytime = lastmodifytime;
	}


	public long getCollegeId() {
		return collegeId;
	}


	public void setCollegeId(long collegeId) {
		this.collegeId = collegeId;
	}


	public long getSchoolId() {
		return schoolId;
	}


	public void setSchoolId(long schoolId) {
		this.schoolId = schoolId;
	}


	public String getCollegeName() {
		return collegeName;
	}


	public void setCollegeName(String collegeName) {
		this.collegeName = collegeName;
	}


	public long getAddUid() {
		return addUid;
	}


	public void setAddUid(long addUid) {
		this.addUid = addUid;
	}


	public Timestamp getLastmodifytime() {
		return lastmodifytime;
	}


	public void setLastmodifytime(Timestamp lastmodifytime) {
		this.lastmodifytime = lastmodifytime;
	}


	
	
}
