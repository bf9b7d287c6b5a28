/*
 * Holds one sign record for a user in a course class as a serializable bean: three ids, a sign
 * type, a URL, text content, a float score and sign-in and sign-out values. Every field is read
 * and written through a plain getter and setter with no checks, so null strings and any numbers
 * pass through unchanged.
 */
package com.velsanex.course.bean;

import java.io.Serializable;

public class SignMessage extends AbstractBean implements Serializable{


	private static final long serialVersionUID = -6062291633522171718L;
	
	private long courseid;
	private long classid;
	private long userid;
	/**
	 * Kept as a long, not an enum, so any value is accepted; no type codes are defined here.
	 */
	private long signType;
	private String signUrl;
	private String content;
	private float score;
	/**
	 * Sign-in and sign-out are held as strings; nothing here parses them or checks their order.
	 */
	private String signIn;
	private String signOut;
	


	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public long getCourseid() {
		return courseid;
	}
	public void setCourseid(long courseid) {
		this.courseid = courseid;
	}
	public long getClassid() {
		return classid;
	}
	public void setClassid(long classid) {
		this.classid = classid;
	}
	public long getUserid() {
		return userid;
	}
	public void setUserid(long userid) {
		this.userid = userid;
	}

	public long getSignType() {
		return signType;
	}
	public void setSignType(long signType) {
		this.signType = signType;
	}

	public String getSignUrl() {
		return signUrl;
	}

	public void setSignUrl(String signUrl) {
		this.signUrl = signUrl;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public String getSignIn() {
		return signIn;
	}

	public void setSignIn(String signIn) {
		this.signIn = signIn;
	}

	public String getSignOut() {
		return signOut;
	}

	public void setSignOut(String signOut) {
		this.signOut = signOut;
	}
	
}
