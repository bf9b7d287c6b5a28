/*
 * Holds a user's security settings, keyed by uid: a password level stored in a byte and three
 * question-and-answer string pairs. The pairs match by number, strQuestionN with strAskN, and
 * nothing here checks that both parts of a pair are set. The no-argument constructor sets uid to
 * 0, leaves pwdlevel at 0 and leaves every string null.
 */
package com.velsanex.user.bean;

import java.io.Serializable;

public class UserSafeCenter extends AbstractBean implements Serializable{
	
	/**
	 * Fixed serialVersionUID keeps serialized forms compatible across builds.
	 */
	private static final long serialVersionUID = 15120L;
	private long uid;
	/**
	 * Because pwdlevel is a byte, it can only hold values from -128 to 127.
	 */
	private byte pwdlevel;
	private String strQuestion1;
	private String strAsk1;
	private String strQuestion2;
	private String strAsk2;
	private String strQuestion3;
	private String strAsk3;
	
	/**
	 * Sets uid to 0 explicitly, which matches the default. The strings stay null until set.
	 */
	public UserSafeCenter(){
		this.uid=0L;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public byte getPwdlevel() {
		return pwdlevel;
	}

	public void setPwdlevel(byte pwdlevel) {
		this.pwdlevel = pwdlevel;
	}

	public String getStrQuestion1() {
		return strQuestion1;
	}

	public void setStrQuestion1(String strQuestion1) {
		this.strQuestion1 = strQuestion1;
	}

	public String getStrAsk1() {
		return strAsk1;
	}

	public void setStrAsk1(String strAsk1) {
		this.strAsk1 = strAsk1;
	}

	public String getStrQuestion2() {
		return strQuestion2;
	}

	public void setStrQuestion2(String strQuestion2) {
		this.strQuestion2 = strQuestion2;
	}

	public String getStrAsk2() {
		return strAsk2;
	}

	public void setStrAsk2(String strAsk2) {
		this.strAsk2 = strAsk2;
	}

	public String getStrQuestion3() {
		return strQuestion3;
	}

	public void setStrQuestion3(String strQuestion3) {
		this.strQuestion3 = strQuestion3;
	}

	public String getStrAsk3() {
		return strAsk3;
	}

	public void setStrAsk3(String strAsk3) {
		this.strAsk3 = strAsk3;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Full constructor that takes the uid, the level, and then the three question/answer pairs in
	 * order.
	 */
	public UserSafeCenter(long uid, byte pwdlevel, String strQuestion1, String strAsk1, String strQuestion2, String strAsk2,
			String strQuestion3, String strAsk3) {
		super();
		this.uid = uid;
		this.pwdlevel = pwdlevel;
		this.strQuestion1 = strQuestion1;
		this.strAsk1 = strAsk1;
		this.strQuestion2 = strQuestion2;
		this.strAsk2 = strAsk2;
		this.strQuestion3 = strQuestion3;
		this.strAsk3 = strAsk3;
	}

	
	
}
