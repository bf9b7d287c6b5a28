/*
 * Holds one mobile verification record as a mutable bean: serialid, uid, mobile, verifyType,
 * verifyCode, verifyStatus, and four int times for code sending, code expiry, passing and last
 * modification. Values come from the ten-argument constructor or setters and are stored as given;
 * no method here compares the expiry time with any other time or checks the code.
 */
package com.velsanex.user.bean;

import java.io.Serializable;

public class MobileVerify extends AbstractBean  implements Serializable {

	
	private static final long serialVersionUID = 3583151205462644730L;
	private long serialid;
	private long uid;
	private String mobile;
	private int verifyType;
	/**
	 * verifyCode is a String, so any leading zeros in a code are kept exactly as given.
	 */
	private String verifyCode;
	private int verifyStatus;
	private int verifyCodeSendTime;
	/**
	 * A plain int with no link to verifyCodeSendTime; any expiry check has to read both values and
	 * compare them outside this class.
	 */
	private int verifyCodeExpireTime;
	private int verifyPassTime;
	private int lastmodified;
		
	public MobileVerify(){}
	
	/**
	 * Parameters follow field declaration order from serialid to lastmodified, and none is
	 * checked.
	 */
	public MobileVerify(	long serialid,
							long uid,
							String mobile,
							int verifyType,
							String verifyCode,
							int verifyStatus,
							int verifyCodeSendTime,
							int verifyCodeExpireTime,
							int verifyPassTime,
							int lastmodified){
		this.serialid=serialid;
		this.uid=uid;
		this.mobile=mobile;
		this.verifyType=verifyType;
		this.verifyCode=verifyCode;
		this.verifyStatus=verifyStatus;
		this.verifyCodeSendTime=verifyCodeSendTime;
		this.verifyCodeExpireTime=verifyCodeExpireTime;
		this.verifyPassTime=verifyPassTime;
		this.lastmodified=lastmodified;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public int getVerifyStatus() {
		return verifyStatus;
	}

	public void setVerifyStatus(int verifyStatus) {
		this.verifyStatus = verifyStatus;
	}

	public int getVerifyCodeExpireTime() {
		return verifyCodeExpireTime;
	}

	public void setVerifyCodeExpireTime(int verifyCodeExpireTime) {
		this.verifyCodeExpireTime = verifyCodeExpireTime;
	}

	public int getVerifyPassTime() {
		return verifyPassTime;
	}

	public void setVerifyPassTime(int verifyPassTime) {
		this.verifyPassTime = verifyPassTime;
	}

	public int getLastmodified() {
		return lastmodified;
	}

	public void setLastmodified(int lastmodified) {
		this.lastmodified = lastmodified;
	}

	public long getSerialid() {
		return serialid;
	}

	public void setSerialid(long serialid) {
		this.serialid = serialid;
	}

	public int getVerifyType() {
		return verifyType;
	}

	public void setVerifyType(int verifyType) {
		this.verifyType = verifyType;
	}

	public int getVerifyCodeSendTime() {
		return verifyCodeSendTime;
	}

	public void setVerifyCodeSendTime(int verifyCodeSendTime) {
		this.verifyCodeSendTime = verifyCodeSendTime;
	}
	
	
}
