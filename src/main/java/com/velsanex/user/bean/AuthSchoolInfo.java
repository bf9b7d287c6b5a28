package com.velsanex.user.bean;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One certified (or applying) school, a row of auth_school. status takes the values of
 * AuthSchoolStatusConstant; only pass (20) counts as certified.
 */
public class AuthSchoolInfo extends AbstractBean implements Serializable {

	/**
	 * Changing this value breaks reading of previously serialized AuthSchoolInfo instances.
	 */
	private static final long serialVersionUID = 20151122164901001L;

	/**
	 * The school id, taken from the id service when the school is created.
	 */
	private long id;
	private String name;		//学校名称
	/**
	 * An int, the same type as SchoolClassify.id.
	 */
	private int classify;		//学校分类id(school_classify)
	private String mark;		//学校标识
	private String logoUrl;		//学校logo地址
	private String introduce;	//学校介绍
	/**
	 * The upsert rewrites create_time too, so an update must carry the original value.
	 */
	private Timestamp createTime;
	private long createrUid;	//申请人uid
	/**
	 * A new instance holds 0 here, which is not pass (20), until status is set.
	 */
	private int status;			//认证状态 AuthSchoolStatusConstant
	private String shortName;	//学校简称
	/**
	 * checkUid stays 0 and checkTime stays null until they are set; both are Java defaults.
	 */
	private long checkUid;		//审核人uid
	private Timestamp checkTime;	//审核时间
	/**
	 * Null in a new instance; nothing in this class ties it to status.
	 */
	private String refuseReason;	//拒绝理由
	private String homePageUrl;	//学校主页地址

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getClassify() {
		return classify;
	}

	public void setClassify(int classify) {
		this.classify = classify;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public long getCreaterUid() {
		return createrUid;
	}

	public void setCreaterUid(long createrUid) {
		this.createrUid = createrUid;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public long getCheckUid() {
		return checkUid;
	}

	public void setCheckUid(long checkUid) {
		this.checkUid = checkUid;
	}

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

	public String getHomePageUrl() {
		return homePageUrl;
	}

	public void setHomePageUrl(String homePageUrl) {
		this.homePageUrl = homePageUrl;
	}
}
