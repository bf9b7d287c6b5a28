/*
 * Holds one teacher identity application as a mutable bean: user id, real name, id card number,
 * three card image URL fields, a status code, the checker's id and checkTime, applyforDate and
 * applyLastDate, an applyTimes count, a refusal reason, the client ip and homePageUrl. The
 * eleven-argument constructor fills the identity, image and review fields, while applyLastDate,
 * applyTimes, ip and homePageUrl stay at their defaults (null or 0) until their setters run. It
 * extends AbstractBean and implements Serializable.
 */
package com.velsanex.user.bean;

import java.io.Serializable;
import java.sql.Timestamp;

public class AuthTeacherInfo extends AbstractBean implements Serializable{

	private static final long serialVersionUID=20151119112401001L;
	private long uid;
	private String realName;
	private String idCard;
	private String cardHandUrl;
	private String cardDirectUrl;
	private String cardObverseUrl;
	private int status;
	private long checkUid;
	private Timestamp checkTime; 
	private Timestamp applyforDate;
	private Timestamp applyLastDate;
	/**
	 * An int that defaults to 0; nothing in this class increments it, so its value comes only from
	 * setApplyTimes.
	 */
	private int applyTimes;
	private String refuseReason;
	private String ip;
	private String homePageUrl;

	public AuthTeacherInfo(){}
	
	/**
	 * applyforDate is taken second, right after uid, although it is declared later among the
	 * fields; positional callers must follow this parameter order, not the field order.
	 */
	public AuthTeacherInfo(long uid,
			Timestamp applyforDate, 
			String realName, 
			String idCard, 
			String cardHandUrl, 
			String cardDirectUrl,
			String cardObverseUrl,
			int status, 
			long checkUid, 
			Timestamp checkTime, 
			String refuseReason){
		this.uid=uid;
		this.applyforDate=applyforDate;
		this.realName=realName;
		this.idCard=idCard;
		this.cardHandUrl=cardHandUrl;
		this.cardDirectUrl=cardDirectUrl;
		this.cardObverseUrl=cardObverseUrl;
		this.status=status;
		this.checkUid=checkUid;
		this.checkTime=checkTime;
		this.refuseReason=refuseReason;
		
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public Timestamp getApplyforDate() {
		return applyforDate;
	}

	public void setApplyforDate(Timestamp applyforDate) {
		this.applyforDate = applyforDate;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getCardHandUrl() {
		return cardHandUrl;
	}

	public void setCardHandUrl(String cardHandUrl) {
		this.cardHandUrl = cardHandUrl;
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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getCheckUid() {
		return checkUid;
	}

	public void setCheckUid(long checkUid) {
		this.checkUid = checkUid;
	}

	/**
	 * Like the other Timestamp getters here, this returns the stored object itself, so a caller's
	 * changes to it reach this bean.
	 */
	public Timestamp getCheckTime() {
		return checkTime;
	}

	public void setCheckTime(Timestamp checkTime) {
		this.checkTime = checkTime;
	}

	public String getRefuseReason() {
		return refuseReason;
	}

	public void setRefuseReason(String refuseReason) {
		this.refuseReason = refuseReason;
	}

	/**
	 * Static accessor returning the serialVersionUID constant; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getApplyTimes() {
		return applyTimes;
	}

	public void setApplyTimes(int applyTimes) {
		this.applyTimes = applyTimes;
	}

	public Timestamp getApplyLastDate() {
		return applyLastDate;
	}

	public void setApplyLastDate(Timestamp applyLastDate) {
		this.applyLastDate = applyLastDate;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getHomePageUrl() {
		return homePageUrl;
	}

	public void setHomePageUrl(String homePageUrl) {
		this.homePageUrl = homePageUrl;
	}
	
	
	
}
