/*
 * Carries login-failure state for one user name: how many wrong passwords were entered, the time
 * of the last attempt, and when the record last changed. It also has one spare string slot and one
 * spare long slot. It holds values only, with no logic of its own, and takes everything else from
 * AbstractBean.
 */
package com.velsanex.user.bean;

import java.io.Serializable;

public class UserLoginErrorInfo extends AbstractBean implements Serializable {
	/**
	 * Fixed serialVersionUID keeps serialized forms compatible across builds while the fields stay
	 * the same.
	 */
	private static final long serialVersionUID = 20150816001L;
	private String uname; // 用户名称
	private int pwdErrorTimes; // 输入密码错误的次数
	private int lastTryTime; // 最后一次尝试的时间
	private String strBarkup; // 保留字段，字符串备用
	private long ndataBarkup; // 保留字段，整数备用
	private int lastmodified; // 最后修改时间

	public UserLoginErrorInfo() {
		super();
	}

	/**
	 * Sets all six fields in declaration order. The time values are int, as in the fields, and the
	 * two spare slots are stored as given.
	 */
	public UserLoginErrorInfo(String uname, int pwdErrorTimes, int lastTryTime, String strBarkup, long ndataBarkup,
			int lastmodified) {
		super();
		this.uname = uname;
		this.pwdErrorTimes = pwdErrorTimes;
		this.lastTryTime = lastTryTime;
		this.strBarkup = strBarkup;
		this.ndataBarkup = ndataBarkup;
		this.lastmodified = lastmodified;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public int getPwdErrorTimes() {
		return pwdErrorTimes;
	}

	public void setPwdErrorTimes(int pwdErrorTimes) {
		this.pwdErrorTimes = pwdErrorTimes;
	}

	public int getLastTryTime() {
		return lastTryTime;
	}

	public void setLastTryTime(int lastTryTime) {
		this.lastTryTime = lastTryTime;
	}

	public int getLastmodified() {
		return lastmodified;
	}

	public void setLastmodified(int lastmodified) {
		this.lastmodified = lastmodified;
	}

	public String getStrBarkup() {
		return strBarkup;
	}

	public void setStrBarkup(String strBarkup) {
		this.strBarkup = strBarkup;
	}

	public long getNdataBarkup() {
		return ndataBarkup;
	}

	public void setNdataBarkup(long ndataBarkup) {
		this.ndataBarkup = ndataBarkup;
	}

}
