/*
 * Links one message id to one receiver uid, together with a message type, a read flag, a read time
 * and a last-modified time. Each instance records one receiver's state for a message. The
 * no-argument constructor leaves every number at zero, and the full constructor sets all six
 * fields.
 */
package com.velsanex.user.bean;

import java.io.Serializable;

public class UserMessage extends AbstractBean implements Serializable {

	/**
	 * Fixed serialVersionUID keeps serialized forms compatible across builds.
	 */
	private static final long serialVersionUID = 7660564128297036132L;
	private long messageid;
	private long receiverUid;
	private int messageType;
	private int readFlag;
	private int readTime;
	private int lastmodified;

	public UserMessage() {

	}

	public int getMessageType() {
		return messageType;
	}

	/**
	 * Arguments follow the field order, ids first and then type, read flag, read time and
	 * last-modified time.
	 */
	public UserMessage(long messageid, long receiverUid, int messageType, int readFlag, int readTime, int lastmodified) {
		this.messageid = messageid;
		this.receiverUid = receiverUid;
		this.messageType = messageType;
		this.readFlag = readFlag;
		this.readTime = readTime;
		this.lastmodified = lastmodified;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public long getMessageid() {
		return messageid;
	}

	public void setMessageid(long messageid) {
		this.messageid = messageid;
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

	public int getLastmodified() {
		return lastmodified;
	}

	public void setLastmodified(int lastmodified) {
		this.lastmodified = lastmodified;
	}

	/**
	 * Static accessor that returns the class constant; it is not tied to any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
