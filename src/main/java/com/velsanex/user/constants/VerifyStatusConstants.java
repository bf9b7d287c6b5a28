/*
 * SMS verification states. Each failure code sits one below its success code, so 99 sits beside
 * verified 100 and 49 beside changed mobile 50, while -1 marks a wrong code.
 */
package com.velsanex.user.constants;

/**
 * 短信验证状态
 * 
 */
public class VerifyStatusConstants 
{
	public static final int NOT_VERIFIED = 0;			//未发送验证码
	
	public static final int VERIFY_CODE_SEND = 1;		//验证码已发送
	
	public static final int VERIFIED = 100;				//已验证
	
	public static final int USED = 101;					//已使用
	
	public static final int VERIFY_FAILED = 99;			//验证失败
	
	public static final int CHANGE_MOBILE = 50;			//换绑手机更新
	
	public static final int CHANGE_MOBILE_FAILED = 49;	//换绑手机失败
	
	public static final int VERIFI_ERROR = -1;			//验证码不正确
}
