/*
 * Records one outgoing SMS as a mutable bean, with request fields (serialid, uid, sendTime,
 * validTime, appendid, desMobile, content and contentType), response fields (respCode,
 * respDesMobile, respMsgid) and three int times: reqTime, respTime and lastmodified. Values come
 * from the fourteen-argument constructor or setters and are kept exactly as passed. Being
 * Serializable, its declared fields go into the serialized form of an instance.
 */
package com.velsanex.user.bean;

import java.io.Serializable;

public class LogSmsSend  extends AbstractBean implements Serializable{
	
	private static final long serialVersionUID=-2268461059113329504L;
	private long serialid;
	private long uid;
	/**
	 * sendTime and validTime are Strings rather than numbers or Timestamps, so no ordering or
	 * range check applies to them here; their format is whatever the caller stores.
	 */
	private String sendTime;
	private String validTime;
	private String appendid;
	private String desMobile;
	private String content;
	private String contentType;
	/**
	 * The resp fields are separate from the request fields, so respDesMobile can differ from
	 * desMobile; nothing in this class copies one into the other.
	 */
	private String respCode;
	private String respDesMobile;
	private String respMsgid;
	private int reqTime;
	private int respTime;
	private int lastmodified;
	
	public LogSmsSend(){}
	
	/**
	 * Arguments map one to one in field declaration order, from serialid to lastmodified, so the
	 * parameter list can be read straight against the field list above.
	 */
	public LogSmsSend(long serialid,
			 long uid,
			  String sendTime,
			  String validTime,
			  String appendid,
			  String desMobile,
			  String content,
			  String contentType,
			  String respCode,
			  String respDesMobile,
			  String respMsgid,
			  int reqTime,
			  int respTime,
			  int lastmodified){
		this.serialid=serialid;
		this.uid=uid;
		this.sendTime=sendTime;
		this.validTime=validTime;
		this.appendid=appendid;
		this.desMobile=desMobile;
		this.content=content;
		this.contentType=contentType;
		this.respCode=respCode;
		this.respDesMobile=respDesMobile;
		this.respMsgid=respMsgid;
		this.reqTime=reqTime;
		this.respTime=respTime;
		this.lastmodified=lastmodified;
	}

	public long getSerialid() {
		return serialid;
	}

	public void setSerialid(long serialid) {
		this.serialid = serialid;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getValidTime() {
		return validTime;
	}

	public void setValidTime(String validTime) {
		this.validTime = validTime;
	}

	public String getAppendid() {
		return appendid;
	}

	public void setAppendid(String appendid) {
		this.appendid = appendid;
	}

	public String getDesMobile() {
		return desMobile;
	}

	public void setDesMobile(String desMobile) {
		this.desMobile = desMobile;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getRespDesMobile() {
		return respDesMobile;
	}

	public void setRespDesMobile(String respDesMobile) {
		this.respDesMobile = respDesMobile;
	}

	public String getRespMsgid() {
		return respMsgid;
	}

	public void setRespMsgid(String respMsgid) {
		this.respMsgid = respMsgid;
	}

	public int getReqTime() {
		return reqTime;
	}

	public void setReqTime(int reqTime) {
		this.reqTime = reqTime;
	}

	public int getRespTime() {
		return respTime;
	}

	public void setRespTime(int respTime) {
		this.respTime = respTime;
	}

	public int getLastmodified() {
		return lastmodified;
	}

	public void setLastmodified(int lastmodified) {
		this.lastmodified = lastmodified;
	}
	
	
}
