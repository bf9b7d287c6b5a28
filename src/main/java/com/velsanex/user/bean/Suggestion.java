/*
 * Holds one user feedback entry: its id, the submitting uid, a category code, the text, a contact
 * string, a processing flag, and creation and modification times. It offers an empty constructor
 * and an all-fields constructor with plain accessors; no code is checked, so any int is accepted
 * for suggestionType and flag.
 */
package com.velsanex.user.bean;

import java.io.Serializable;

public class Suggestion extends AbstractBean implements Serializable {

	/**
	 * 用户反馈实体类
	 */
	private static final long serialVersionUID = -4083484832012836501L;
	private long suggestionid;//ID自增
	private long uid;//用户id
	private int suggestionType;//反馈类别 1功能建议 2界面优化 3使用问题 4其他
	private String content;//反馈内容
	private String contact;//联系方式 type = 1 手机号,type = 2 邮箱,type = 3 微信号, type = 4 QQ号
	private int flag;//状态 默认1 未处理 ,2已处理，100： 删除 
	/**
	 * Both times are int, so the stored unit must fit in 32 bits.
	 */
	private int createTime;//说明反馈提交的时间
	private int lastmodified;//最后修改时间
	
	public Suggestion() {
		super();
	}

	/**
	 * flag, createTime and lastmodified are adjacent int arguments, so their order must be kept; a
	 * mix-up compiles without error.
	 */
	public Suggestion(long suggestionid, long uid, int suggestionType,
			String content, String contact, int flag, int createTime,
			int lastmodified) {
		super();
		this.suggestionid = suggestionid;
		this.uid = uid;
		this.suggestionType = suggestionType;
		this.content = content;
		this.contact = contact;
		this.flag = flag;
		this.createTime = createTime;
		this.lastmodified = lastmodified;
	}

	public long getSuggestionid() {
		return suggestionid;
	}

	public void setSuggestionid(long suggestionid) {
		this.suggestionid = suggestionid;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getSuggestionType() {
		return suggestionType;
	}

	public void setSuggestionType(int suggestionType) {
		this.suggestionType = suggestionType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getCreateTime() {
		return createTime;
	}

	public void setCreateTime(int createTime) {
		this.createTime = createTime;
	}

	public int getLastmodified() {
		return lastmodified;
	}

	public void setLastmodified(int lastmodified) {
		this.lastmodified = lastmodified;
	}

	
}
