/*
 * Records one SMS callback entry as a mutable bean: serialid, smsType, srcMobile, msgStatus and
 * msgid, plus two int time fields. Fields are set through the seven-argument constructor or
 * setters without checks, and the class is Serializable through its own declaration.
 */
package com.velsanex.user.bean;

import java.io.Serializable;

public class LogSmsCallback extends AbstractBean implements Serializable{

	private static final long serialVersionUID=-1859496676879781886L;
	private long serialid;
	private String smsType;
	private String srcMobile;
	private String msgStatus;
	private String msgid;
	/**
	 * callbackTime and lastmodified are plain ints rather than Timestamp values; this class fixes
	 * no unit for them, so writers and readers must agree on one.
	 */
	private int callbackTime;
	private int lastmodified;
	
	public LogSmsCallback(){}
	
	public LogSmsCallback(long serialid,
			  String smsType,
			  String srcMobile,
			  String msgStatus,
			  String msgid,
			  int callbackTime,
			  int lastmodified){
		this.serialid=serialid;
		this.smsType=smsType;
		this.srcMobile=srcMobile;
		this.msgStatus=msgStatus;
		this.msgid=msgid;
		this.callbackTime=callbackTime;
		this.lastmodified=lastmodified;
	}

	public long getSerialid() {
		return serialid;
	}

	public void setSerialid(long serialid) {
		this.serialid = serialid;
	}

	public String getSmsType() {
		return smsType;
	}

	public void setSmsType(String smsType) {
		this.smsType = smsType;
	}

	public String getSrcMobile() {
		return srcMobile;
	}

	public void setSrcMobile(String srcMobile) {
		this.srcMobile = srcMobile;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public int getCallbackTime() {
		return callbackTime;
	}

	public void setCallbackTime(int callbackTime) {
		this.callbackTime = callbackTime;
	}

	public int getLastmodified() {
		return lastmodified;
	}

	public void setLastmodified(int lastmodified) {
		this.lastmodified = lastmodified;
	}

	public String getMsgStatus() {
		return msgStatus;
	}

	public void setMsgStatus(String msgStatus) {
		this.msgStatus = msgStatus;
	}
	
	
	
}
