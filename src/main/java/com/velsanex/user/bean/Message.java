/*
 * Holds one message as a mutable bean: messageid, title, content, strSchool, type and publish-flag
 * codes, the publishing user id, three int times and a school id. It is the base that MessageEx
 * extends, and MessageEx's copy constructor reads all eleven fields here through the getters.
 * Values come from the eleven-argument constructor or setters unchanged.
 */
package com.velsanex.user.bean;

import java.io.Serializable;

public class Message extends AbstractBean  implements Serializable{

	/**
	 * Changing this value breaks deserialization of stored Message instances, and of MessageEx
	 * instances as well, because MessageEx extends this class.
	 */
	private static final long serialVersionUID = -7679335745809697842L;

	
	private long messageid;
	private String title;
	private String content;
	private String strSchool;
	private int messageType;
	private int publishFlag;
	private long publishUid;
	private int createTime;
	private int publishTime;
	private int lastmodified;
	/**
	 * A boxed Long, unlike the primitive ids, so it can be null; code that unboxes it into a long
	 * must handle that case or it gets a NullPointerException.
	 */
	private Long schoolId;
	
	
	public Message(){}
	
	public Message(	long messageid,
			String title,
			String content,
			String strSchool,
			int messageType,
			int publishFlag,
			long publishUid,
			int createTime,
			int publishTime,
			int lastmodified,
			Long schoolId){
		this.messageid=messageid;
		this.title=title;
		this.content=content;
		this.strSchool=strSchool;
		this.messageType=messageType;
		this.publishFlag=publishFlag;
		this.publishUid=publishUid;
		this.createTime=createTime;
		this.publishTime=publishTime;
		this.lastmodified=lastmodified;	
		this.schoolId=schoolId;
	}


	public long getMessageid() {
		return messageid;
	}


	public void setMessageid(long messageid) {
		this.messageid = messageid;
	}


	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public String getContent() {
		return content;
	}


	public void setContent(String content) {
		this.content = content;
	}


	public String getStrSchool() {
		return strSchool;
	}


	public void setStrSchool(String strSchool) {
		this.strSchool = strSchool;
	}


	public int getMessageType() {
		return messageType;
	}


	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}


	public int getPublishFlag() {
		return publishFlag;
	}


	public void setPublishFlag(int publishFlag) {
		this.publishFlag = publishFlag;
	}


	public long getPublishUid() {
		return publishUid;
	}


	public void setPublishUid(long publishUid) {
		this.publishUid = publishUid;
	}


	public int getCreateTime() {
		return createTime;
	}


	public void setCreateTime(int createTime) {
		this.createTime = createTime;
	}


	public int getPublishTime() {
		return publishTime;
	}


	public void setPublishTime(int publishTime) {
		this.publishTime = publishTime;
	}


	public int getLastmodified() {
		return lastmodified;
	}


	public void setLastmodified(int lastmodified) {
		this.lastmodified = lastmodified;
	}


	/**
	 * Static accessor for the serialVersionUID constant; it needs no instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public Long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Long schoolId) {
		this.schoolId = schoolId;
	}
	
	
	
	
}
