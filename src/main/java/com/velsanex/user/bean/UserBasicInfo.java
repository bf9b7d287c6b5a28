/*
 * Carries one user's account and profile as a mutable bean that services fill from, and write back
 * to, a row of user_basic_info. Each field has a plain getter and setter with no checks, so
 * whatever a caller sets, null strings included, is stored as given. Coded values (sex, user type,
 * verify states, ban type, register way) are held as ints whose meanings are defined in the
 * constant classes the field comments name.
 */
package com.velsanex.user.bean;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * A user's account and profile, one row of user_basic_info keyed by uid.
 */
public class UserBasicInfo extends AbstractBean implements Serializable {

	/**
	 * Declared explicitly so the serialized form does not rest on a value derived from the class's
	 * current shape; changing it makes instances serialized earlier fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 20151101120001001L;

	/**
	 * Key of the row; a bean made with the default constructor holds 0 here until a uid is set.
	 */
	private long uid;	//用户id
	private String uname;	//用户名
	/**
	 * Kept as the client sends it and compared as text at login; AbstractBean.toString leaves it
	 * out.
	 */
	private String password;	//密码
	private String nickName;	//昵称
	private String realName;	//真实姓名
	/**
	 * Sex, userType, both verify statuses and banType default to 0 when never assigned, so a bean
	 * built field by field without them carries whatever 0 means in the named constant classes.
	 */
	private int sex;	//性别 SexConstants
	private String avatarUrl;	//头像地址
	private int userType;	//用户类型 UserTypeConstants
	private String idcardNo;	//身份证号
	private String email;	//邮箱
	/**
	 * An int flag like mobileVerifyStatus, but its comment names no constant class for its values.
	 */
	private int emailVerifyStatus;	//邮箱验证状态
	private String mobile;	//手机号
	private int mobileVerifyStatus;	//手机验证状态 VerifyStatusConstants
	private String signature;	//签名
	private String description;	//个人描述
	private String resiCity;	//居住城市
	private String resiAddress;	//居住地址
	/**
	 * The birth date is kept as three separate ints with no range check, so a month-2 day of 31 is
	 * stored as given, and a part never set reads 0.
	 */
	private int birthYear;	//出生年
	private int birthMonth;	//出生月
	private int birthDay;	//出生日
	private String weibo;	//微博
	private String weixin;	//微信
	private String qq;	//QQ
	private int banType;	//封号类型 BanTypeConstants
	/**
	 * Null until set.
	 */
	private Timestamp createTime;	//注册时间
	/**
	 * 10 (UserRegisterWay.schoolimport) marks a user imported by the recommendUid account.
	 */
	private int createWay;	//注册方式 UserRegisterWay
	/**
	 * Just the uid of another user; nothing here checks that it exists, and an unset value reads
	 * 0.
	 */
	private long recommendUid;	//推荐人/导入者uid
	private int teachYears;	//教龄
	/**
	 * Id of a SchoolClassify held as an int, the same type as SchoolClassify.id, not the object
	 * itself, so the classification's name and school type have to be looked up separately.
	 */
	private int schoolClassify;	//学校分类id
	private String occupation;	//职业
	private String company;	//单位

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public String getIdcardNo() {
		return idcardNo;
	}

	public void setIdcardNo(String idcardNo) {
		this.idcardNo = idcardNo;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getEmailVerifyStatus() {
		return emailVerifyStatus;
	}

	public void setEmailVerifyStatus(int emailVerifyStatus) {
		this.emailVerifyStatus = emailVerifyStatus;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getMobileVerifyStatus() {
		return mobileVerifyStatus;
	}

	public void setMobileVerifyStatus(int mobileVerifyStatus) {
		this.mobileVerifyStatus = mobileVerifyStatus;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getResiCity() {
		return resiCity;
	}

	public void setResiCity(String resiCity) {
		this.resiCity = resiCity;
	}

	public String getResiAddress() {
		return resiAddress;
	}

	public void setResiAddress(String resiAddress) {
		this.resiAddress = resiAddress;
	}

	public int getBirthYear() {
		return birthYear;
	}

	public void setBirthYear(int birthYear) {
		this.birthYear = birthYear;
	}

	public int getBirthMonth() {
		return birthMonth;
	}

	public void setBirthMonth(int birthMonth) {
		this.birthMonth = birthMonth;
	}

	public int getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(int birthDay) {
		this.birthDay = birthDay;
	}

	public String getWeibo() {
		return weibo;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public int getBanType() {
		return banType;
	}

	public void setBanType(int banType) {
		this.banType = banType;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public int getCreateWay() {
		return createWay;
	}

	public void setCreateWay(int createWay) {
		this.createWay = createWay;
	}

	public long getRecommendUid() {
		return recommendUid;
	}

	public void setRecommendUid(long recommendUid) {
		this.recommendUid = recommendUid;
	}

	public int getTeachYears() {
		return teachYears;
	}

	public void setTeachYears(int teachYears) {
		this.teachYears = teachYears;
	}

	public int getSchoolClassify() {
		return schoolClassify;
	}

	public void setSchoolClassify(int schoolClassify) {
		this.schoolClassify = schoolClassify;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}
}
