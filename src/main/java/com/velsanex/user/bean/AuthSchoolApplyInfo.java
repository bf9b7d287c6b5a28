/*
 * Carries one school application as a mutable bean: the school's id, schoolName, schoolUrl and
 * type code, its organization code and business licence with a URL field for each, the applicant's
 * name, mobile, email and id card number, card image URL fields, proxyUrl, the applyTimes
 * timestamp and the client ip. Values arrive through the sixteen-argument constructor or the
 * setters and are stored exactly as passed, with no checks. It extends AbstractBean and is
 * Serializable, so these fields travel with an instance when it is serialized.
 */
package com.velsanex.user.bean;

import java.io.Serializable;
import java.sql.Timestamp;

public class AuthSchoolApplyInfo  extends AbstractBean  implements Serializable{

	/**
	 * Keep unchanged while serialized instances must stay readable; a different value makes
	 * deserializing them throw InvalidClassException.
	 */
	private static final long serialVersionUID=20151122164901002L;
	private long schoolId;
	private String schoolName;
	private String schoolUrl;
	private int schoolType;
	private String organizationCode; 
	private String organizationCodeUrl;
	private String businessLicence;
	private String businessLicenceUrl;
	private String applyerRealname;
	private String applyerMobile;
	private String applyerEmail;
	private String applyerIdcard;
	private String cardHandUrl;
	/**
	 * cardDirectUrl and cardObverseUrl are not constructor parameters; they start null and are
	 * filled only through their setters.
	 */
	private String cardDirectUrl;
	private String cardObverseUrl;
	private String proxyUrl;
	private Timestamp applyTimes; 
	private String ip;
	
	
	public AuthSchoolApplyInfo(){}
	
	/**
	 * Arguments follow field order except that cardDirectUrl and cardObverseUrl are skipped, so
	 * proxyUrl comes right after cardHandUrl; thirteen of the sixteen parameters are Strings, so
	 * two swapped arguments still compile, and callers must match positions with care.
	 */
	public AuthSchoolApplyInfo(long schoolId,
			String schoolName,
			String schoolUrl,
			int schoolType,
			String organizationCode, 
			String organizationCodeUrl,
			String businessLicence,
			String businessLicenceUrl,
			String applyerRealname,
			String applyerMobile,
			String applyerEmail,
			String applyerIdcard,
			String cardHandUrl,
			String proxyUrl,
			Timestamp applyTimes,
			String ip){
		this.schoolId=schoolId;
		this.schoolName=schoolName;
		this.schoolUrl=schoolUrl;
		this.schoolType=schoolType;
		this.organizationCode=organizationCode; 
		this.organizationCodeUrl=organizationCodeUrl;
		this.businessLicence=businessLicence;
		this.businessLicenceUrl=businessLicenceUrl;
		this.applyerRealname=applyerRealname;
		this.applyerMobile=applyerMobile;
		this.applyerEmail=applyerEmail;
		this.applyerIdcard=applyerIdcard;
		this.cardHandUrl=cardHandUrl;
		this.proxyUrl=proxyUrl;
		this.applyTimes=applyTimes;
		this.ip=ip;
		
	}

	public long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(long schoolId) {
		this.schoolId = schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getSchoolUrl() {
		return schoolUrl;
	}

	public void setSchoolUrl(String schoolUrl) {
		this.schoolUrl = schoolUrl;
	}

	public int getSchoolType() {
		return schoolType;
	}

	public void setSchoolType(int schoolType) {
		this.schoolType = schoolType;
	}

	public String getOrganizationCode() {
		return organizationCode;
	}

	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	public String getOrganizationCodeUrl() {
		return organizationCodeUrl;
	}

	public void setOrganizationCodeUrl(String organizationCodeUrl) {
		this.organizationCodeUrl = organizationCodeUrl;
	}

	public String getBusinessLicence() {
		return businessLicence;
	}

	public void setBusinessLicence(String businessLicence) {
		this.businessLicence = businessLicence;
	}

	public String getBusinessLicenceUrl() {
		return businessLicenceUrl;
	}

	public void setBusinessLicenceUrl(String businessLicenceUrl) {
		this.businessLicenceUrl = businessLicenceUrl;
	}

	public String getApplyerRealname() {
		return applyerRealname;
	}

	public void setApplyerRealname(String applyerRealname) {
		this.applyerRealname = applyerRealname;
	}

	public String getApplyerMobile() {
		return applyerMobile;
	}

	public void setApplyerMobile(String applyerMobile) {
		this.applyerMobile = applyerMobile;
	}

	public String getApplyerEmail() {
		return applyerEmail;
	}

	public void setApplyerEmail(String applyerEmail) {
		this.applyerEmail = applyerEmail;
	}

	public String getApplyerIdcard() {
		return applyerIdcard;
	}

	public void setApplyerIdcard(String applyerIdcard) {
		this.applyerIdcard = applyerIdcard;
	}

	public String getCardHandUrl() {
		return cardHandUrl;
	}

	public void setCardHandUrl(String cardHandUrl) {
		this.cardHandUrl = cardHandUrl;
	}

	public String getProxyUrl() {
		return proxyUrl;
	}

	public void setProxyUrl(String proxyUrl) {
		this.proxyUrl = proxyUrl;
	}

	/**
	 * applyTimes is a java.sql.Timestamp, and this returns the stored object itself, so changes a
	 * caller makes to it show up in this bean.
	 */
	public Timestamp getApplyTimes() {
		return applyTimes;
	}

	public void setApplyTimes(Timestamp applyTimes) {
		this.applyTimes = applyTimes;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getCardDirectUrl() {
		return cardDirectUrl;
	}

	public void setCardDirectUrl(String cardDirectUrl) {
		this.cardDirectUrl = cardDirectUrl;
	}

	public String getCardObverseUrl() {
		return cardObverseUrl;
	}

	public void setCardObverseUrl(String cardObverseUrl) {
		this.cardObverseUrl = cardObverseUrl;
	}
	
	
	
}
