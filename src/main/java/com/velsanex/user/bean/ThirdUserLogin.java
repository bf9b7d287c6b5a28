/*
 * Maps a third-party login identity, openuid, to a local uid, together with a login type code, a
 * last-modified time and four more fields, strbark1, strbark2, nDatabark1 and nDatabark2, which
 * are only stored and returned. Unlike the other beans it does not extend AbstractBean and
 * implements Serializable directly. It is built either empty or with all eight values at once.
 */
package com.velsanex.user.bean;

import java.io.Serializable;

/**
 * OpenID是第三方登录授权登录与官方的UID的关联，这里主要是域名和wechat
 *
 */
public class ThirdUserLogin implements Serializable {
	private static final long serialVersionUID = 201511021458L;
	private String openuid;// UID除非是空，否则不能为0
	private long uid;
	private int logintype;
	
	/**
	 * 最后的修改时间
	 */
	private int lastmodified;
	
	private String strbark1;
	private String strbark2;
	private long nDatabark1;
	private long nDatabark2;
	
	
	/**
	 * The two String arguments and the two long arguments at the end are easy to swap within each
	 * pair without a compile error, so the order must be kept.
	 */
	public ThirdUserLogin(String openuid, long uid, int logintype, int lastmodified, String strbark1, String strbark2,
			long nDatabark1, long nDatabark2) {
		
		this.openuid = openuid;
		this.uid = uid;
		this.logintype = logintype;
		this.lastmodified = lastmodified;
		this.strbark1 = strbark1;
		this.strbark2 = strbark2;
		this.nDatabark1 = nDatabark1;
		this.nDatabark2 = nDatabark2;
	}
	
	/**
	 * Leaves openuid and the string fields null and every number 0.
	 */
	public ThirdUserLogin() {
		
	}

	public String getOpenuid() {
		return openuid;
	}
	public void setOpenuid(String openuid) {
		this.openuid = openuid;
	}
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public int getLogintype() {
		return logintype;
	}
	public void setLogintype(int logintype) {
		this.logintype = logintype;
	}
	public int getLastmodified() {
		return lastmodified;
	}

	public void setLastmodified(int lastmodified) {
		this.lastmodified = lastmodified;
	}

	public String getStrbark1() {
		return strbark1;
	}
	public void setStrbark1(String strbark1) {
		this.strbark1 = strbark1;
	}
	public String getStrbark2() {
		return strbark2;
	}
	public void setStrbark2(String strbark2) {
		this.strbark2 = strbark2;
	}
	public long getnDatabark1() {
		return nDatabark1;
	}
	public void setnDatabark1(long nDatabark1) {
		this.nDatabark1 = nDatabark1;
	}
	public long getnDatabark2() {
		return nDatabark2;
	}
	public void setnDatabark2(long nDatabark2) {
		this.nDatabark2 = nDatabark2;
	}

}
