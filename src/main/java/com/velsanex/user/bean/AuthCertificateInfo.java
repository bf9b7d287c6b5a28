/*
 * Holds one certificate record as a plain mutable bean: a user id, certificateUrl,
 * certificateName, type and status codes, the upload time, the checking user's id and check time,
 * a refusal reason and toAuthType. It is filled either all at once through the ten-argument
 * constructor or field by field through setters, and no method checks or converts any value. It
 * extends AbstractBean and implements Serializable, so the fields declared here are written out
 * when an instance is serialized.
 */
package com.velsanex.user.bean;

import java.io.Serializable;
import java.sql.Timestamp;

public class AuthCertificateInfo extends AbstractBean  implements Serializable{

	/**
	 * Fixed stream version id; changing it makes instances serialized earlier fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID=20151119134001002L;
	private long uid;
	private String certificateUrl;
	private String certificateName;
	private int certificateType;
	private int certificateStatus;
	private Timestamp uploadDate;
	private long checkUid;
	private Timestamp checkDate;
	private String refuseReason;
	private int toAuthType;
	
	public AuthCertificateInfo(){}
	
	/**
	 * Parameters are assigned in the same order as the fields are declared; none is checked, so
	 * null strings or timestamps are stored as given.
	 */
	public AuthCertificateInfo(long uid,
			String certificateUrl, 
			String certificateName, 
			int certificateType,
			int certificateStatus, 
			Timestamp uploadDate, 
			long checkUid,
			Timestamp checkDate, 
			String refuseReason,
			int toAuthType){
		this.uid=uid;
		this.certificateUrl=certificateUrl;
		this.certificateName=certificateName;
		this.certificateType=certificateType;
		this.certificateStatus=certificateStatus;
		this.uploadDate=uploadDate;
		this.checkUid=checkUid;
		this.checkDate=checkDate;
		this.refuseReason=refuseReason;
		this.toAuthType=toAuthType;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getCertificateUrl() {
		return certificateUrl;
	}

	public void setCertificateUrl(String certificateUrl) {
		this.certificateUrl = certificateUrl;
	}

	public String getCertificateName() {
		return certificateName;
	}

	public void setCertificateName(String certificateName) {
		this.certificateName = certificateName;
	}

	public int getCertificateType() {
		return certificateType;
	}

	public void setCertificateType(int certificateType) {
		this.certificateType = certificateType;
	}

	public int getCertificateStatus() {
		return certificateStatus;
	}

	public void setCertificateStatus(int certificateStatus) {
		this.certificateStatus = certificateStatus;
	}

	/**
	 * Returns the stored Timestamp object itself, not a copy, so a caller that changes it also
	 * changes this bean; getCheckDate behaves the same way.
	 */
	public Timestamp getUploadDate() {
		return uploadDate;
	}

	public void setUploadDate(Timestamp uploadDate) {
		this.uploadDate = uploadDate;
	}

	public long getCheckUid() {
		return checkUid;
	}

	public void setCheckUid(long checkUid) {
		this.checkUid = checkUid;
	}

	public Timestamp getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(Timestamp checkDate) {
		this.checkDate = checkDate;
	}

	public String getRefuseReason() {
		return refuseReason;
	}

	public void setRefuseReason(String refuseReason) {
		this.refuseReason = refuseReason;
	}

	public int getToAuthType() {
		return toAuthType;
	}

	public void setToAuthType(int toAuthType) {
		this.toAuthType = toAuthType;
	}

	
	
}
