/*
 * Pairs a user id with a reminder offset in seconds and makes the pair serializable.
 */
package com.velsanex.course.bean;

import java.io.Serializable;

public class UserCourseRemindInfo extends AbstractBean implements Serializable{
	private static final long serialVersionUID = 20150908001L;
	
	private long uid;
	private int remindSecond; //课程开始前多少秒提醒
	
	
	/**
	 * Sets both fields to zero, the same values Java gives them by default.
	 */
	public UserCourseRemindInfo(){
		this.uid = 0;
		this.remindSecond = 0;
	}
	
	
	public UserCourseRemindInfo(long uid, int remindSecond){
		this.uid = uid;
		this.remindSecond = remindSecond;
	}

	
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}


	public int getRemindSecond() {
		return remindSecond;
	}


	public void setRemindSecond(int remindSecond) {
		this.remindSecond = remindSecond;
	}

}
