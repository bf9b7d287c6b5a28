/*
 * Extends Message with per-receiver fields: strPublicName, receiverUid, readFlag and readTime. An
 * instance is built empty or from an existing Message, whose fields are copied in before the
 * receiver fields are set to zero.
 */
package com.velsanex.user.bean;

public class MessageEx extends Message{
	private static final long serialVersionUID = 20150819001L;
	
	private String strPublicName;
	private long receiverUid;
	private int readFlag;
	private int readTime;
	
	/**
	 * Message's no-arg constructor runs first; afterwards the three receiver fields hold 0 and
	 * strPublicName is null.
	 */
	public MessageEx(){
		receiverUid=0;
		readFlag=0;
		readTime=0;
	}
	
	/**
	 * Copies the Message fields through the setters. strPublicName stays null.
	 */
	public MessageEx(Message message){	
		// A null message throws NullPointerException here, before any field is set.
		this.setContent(message.getContent());
		this.setCreateTime(message.getCreateTime());
		this.setLastmodified(message.getLastmodified());
		this.setMessageid(message.getMessageid());
		this.setMessageType(message.getMessageType());
		this.setPublishFlag(message.getPublishFlag());
		this.setPublishTime(message.getPublishTime());
		this.setPublishUid(message.getPublishUid());
		this.setStrSchool(message.getStrSchool());
		this.setTitle(message.getTitle());
		// schoolId is copied as a Long with no unboxing, so a null schoolId in the source stays
		// null here.
		this.setSchoolId(message.getSchoolId());
		receiverUid=0;
		readFlag=0;
		readTime=0;
	}

	public String getStrPublicName() {
		return strPublicName;
	}

	public void setStrPublicName(String strPublicName) {
		this.strPublicName = strPublicName;
	}

	public long getReceiverUid() {
		return receiverUid;
	}

	public void setReceiverUid(long receiverUid) {
		this.receiverUid = receiverUid;
	}

	public int getReadFlag() {
		return readFlag;
	}

	public void setReadFlag(int readFlag) {
		this.readFlag = readFlag;
	}

	public int getReadTime() {
		return readTime;
	}

	public void setReadTime(int readTime) {
		this.readTime = readTime;
	}
	

}
