/*
 * Pairs a user id with a UserBasicInfo object for showing a user's details. The uid is stored
 * apart from the nested object and the two are never compared here, so callers must keep them
 * matching.
 */
package com.velsanex.user.bean;

import java.io.Serializable;

public class ShowUserInfoDetail extends AbstractBean  implements Serializable {

	/**
	 * 详细用户信息
	 */
	private static final long serialVersionUID = 8734175331077098791L;
	private long uid;//ID
	private UserBasicInfo userBasicInfo;
	
	public ShowUserInfoDetail() {
		super();
	}

	public ShowUserInfoDetail(long uid, UserBasicInfo userBasicInfo) {
		super();
		this.uid = uid;
		this.userBasicInfo = userBasicInfo;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public UserBasicInfo getUserBasicInfo() {
		return userBasicInfo;
	}

	public void setUserBasicInfo(UserBasicInfo userBasicInfo) {
		this.userBasicInfo = userBasicInfo;
	}
	
}
