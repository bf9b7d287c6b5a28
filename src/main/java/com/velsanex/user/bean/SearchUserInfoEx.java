/*
 * Extends the user education bean with search-result fields: sex, state, last login time, login
 * count and user name. The no-arg constructor zeroes the four int fields and leaves strUserName
 * null, and the other constructor takes all five values.
 */
package com.velsanex.user.bean;

import java.io.Serializable;

public class SearchUserInfoEx extends UserEduInfo implements Serializable {

	private static final long serialVersionUID = 100528L;
	private int nSex;	
	private int nState;	
	private int nLastLoginTime;		
	private int nLoginTimes;		
	private String strUserName;	

	public SearchUserInfoEx()
	{
		nSex = 0;
		nState = 0;
		nLastLoginTime = 0;
		nLoginTimes = 0;
	}
	public SearchUserInfoEx(int nSex, int nState,
			int nLastLoginTime, int nLoginTimes,
			String strUserName) {
		super();
		this.nSex = nSex;
		this.nState = nState;
		this.nLastLoginTime = nLastLoginTime;
		this.nLoginTimes = nLoginTimes;
		this.strUserName = strUserName;
	}

	public String getStrUserName() {
		return strUserName;
	}

	public void setStrUserName(String strUserName) {
		this.strUserName = strUserName;
	}

	public int getnLoginTimes() {
		return nLoginTimes;
	}
	public void setnLoginTimes(int nLoginTimes) {
		this.nLoginTimes = nLoginTimes;
	}	
		
	public int getnSex() {
		return nSex;
	}
	public void setnSex(int nSex) {
		this.nSex = nSex;
	}
	public int getnState() {
		return nState;
	}
	public void setnState(int nState) {
		this.nState = nState;
	}
	public int getnLastLoginTime() {
		return nLastLoginTime;
	}
	public void setnLastLoginTime(int nLastLoginTime) {
		this.nLastLoginTime = nLastLoginTime;
	}
	/**
	 * Reads the same nLoginTimes field as getnLoginTimes, and setnnLoginTimes writes it, so the
	 * two accessor pairs always see each other's changes.
	 */
	public int getnnLoginTimes() {
		return nLoginTimes;
	}
	public void setnnLoginTimes(int nLoginTimes) {
		this.nLoginTimes = nLoginTimes;
	}
	/**
	 * Static, so it returns the class constant 100528 without needing an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
