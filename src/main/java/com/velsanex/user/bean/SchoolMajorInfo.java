/*
 * Holds one major record linked upward through collegeId, with its name, the uid of the user who
 * added it and a last-modified Timestamp. Like the college bean, it offers an empty constructor
 * and an all-fields one, with plain accessors and no validation.
 */
package com.velsanex.user.bean;

import java.io.Serializable;
import java.sql.Timestamp;

public class SchoolMajorInfo extends AbstractBean implements Serializable{
private static final long serialVersionUID = 20151122204801004L;

	private long majorId; ///	INT(32) 目前id暂定使用10位长度        固定编码7打头
	private long collegeId; ///	INT(32) 目前id暂定使用10位长度        固定编码7打头
	private String majorName; ///VARCHAR 	专业名称
	//次上级是shcoolid
	private long addUid; ///	VARCHAR 	添加用户UID
	/**
	 * Stored by reference like any Timestamp argument, so later changes to the caller's instance
	 * show up here.
	 */
	private Timestamp lastmodifyTime;
	
	
	
	public SchoolMajorInfo() {
		super();
	}
	
	/**
	 * majorId and collegeId are both long and come first, so their order must be kept; a swap is
	 * not caught at compile time.
	 */
	public SchoolMajorInfo(long majorId,long collegeId, String majorName,
			long addUid, Timestamp lastmodifyTime) {
		super();
		this.majorId = majorId;
		this.collegeId = collegeId;
		this.majorName = majorName;
		this.addUid = addUid;
		this.lastmodifyTime = lastmodifyTime;
	}


	public long getMajorId() {
		return majorId;
	}


	public void setMajorId(long majorId) {
		this.majorId = majorId;
	}


	public long getCollegeId() {
		return collegeId;
	}


	public void setCollegeId(long collegeId) {
		this.collegeId = collegeId;
	}


	public String getMajorName() {
		return majorName;
	}


	public void setMajorName(String majorName) {
		this.majorName = majorName;
	}


	public long getAddUid() {
		return addUid;
	}


	public void setAddUid(long addUid) {
		this.addUid = addUid;
	}


	public Timestamp getLastmodifyTime() {
		return lastmodifyTime;
	}


	public void setLastmodifyTime(Timestamp lastmodifyTime) {
		this.lastmodifyTime = lastmodifyTime;
	}


	
}
