package com.velsanex.user.bean;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * A user's education record, one row of user_edu_info: the major, and for a student the class
 * name and student number. A record with no class name belongs to a teacher of the major.
 */
public class UserEduInfo extends AbstractBean implements Serializable {

	/**
	 * Serialized copies made under a different value fail to deserialize, so keep this value
	 * unless every stored copy is dropped.
	 */
	private static final long serialVersionUID = 20151125103001001L;

	/**
	 * The ids are primitive longs, so an id that was never set reads as 0, not null.
	 */
	private long eduinfoid;			//教育信息id
	private long uid;				//用户uid
	private long majorId;			//专业id
	private String collegeClassName;	//班级名称,老师为空
	/**
	 * The getter returns this bean's own Timestamp, so changing the returned object changes the
	 * bean.
	 */
	private Timestamp createTime;	//创建时间
	private long createUid;			//添加者uid
	private String studentid;		//学号
	/**
	 * College and major names for display; no column of user_edu_info holds them, the service
	 * fills them in from the major's records.
	 */
	private String college;			//院系名称
	private String major;			//专业名称

	public long getEduinfoid() {
		return eduinfoid;
	}

	public void setEduinfoid(long eduinfoid) {
		this.eduinfoid = eduinfoid;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public long getMajorId() {
		return majorId;
	}

	public void setMajorId(long majorId) {
		this.majorId = majorId;
	}

	public String getCollegeClassName() {
		return collegeClassName;
	}

	public void setCollegeClassName(String collegeClassName) {
		this.collegeClassName = collegeClassName;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public long getCreateUid() {
		return createUid;
	}

	public void setCreateUid(long createUid) {
		this.createUid = createUid;
	}

	public String getStudentid() {
		return studentid;
	}

	public void setStudentid(String studentid) {
		this.studentid = studentid;
	}

	public String getCollege() {
		return college;
	}

	public void setCollege(String college) {
		this.college = college;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}
}
