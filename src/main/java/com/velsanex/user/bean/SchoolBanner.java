package com.velsanex.user.bean;

import java.io.Serializable;

/**
 * One banner picture on a school's home page; seq orders the banners of one school.
 */
public class SchoolBanner extends AbstractBean implements Serializable {

	/**
	 * Changing this value breaks reading of previously serialized SchoolBanner instances.
	 */
	private static final long serialVersionUID = 20151201101501001L;

	/**
	 * Set by the service from the id service before the insert; the caller leaves it 0.
	 */
	private long bannerid;
	/**
	 * A long, the same type as AuthSchoolInfo.id.
	 */
	private long schoolId;		//所属学校id
	private String bannerUrl;	//banner图片地址
	private String description;	//描述
	private String linkUrl;		//点击后跳转的地址
	/**
	 * Defaults to 0, so banners whose seq is never set share one order value.
	 */
	private int seq;			//排序序号

	public long getBannerid() {
		return bannerid;
	}

	public void setBannerid(long bannerid) {
		this.bannerid = bannerid;
	}

	public long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(long schoolId) {
		this.schoolId = schoolId;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}
}
