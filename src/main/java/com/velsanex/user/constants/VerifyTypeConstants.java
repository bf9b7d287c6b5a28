/*
 * Purposes of a verification code, grouped by range: 1 to 2 mobile setup, 11 to 12 password
 * recovery and mobile change, 20 to 22 payment mobile.
 */
package com.velsanex.user.constants;

public class VerifyTypeConstants 
{	
	public static final int MOBILE_REGISTER = 1;//验证码用于手机注册
	
	public static final int MOBILE_BIND = 2;//验证码用于手机绑定
	
	public static final int FORGET_PASSWORD = 11;//验证码用于找回密码
	
	public static final int CHANGE_MOBILE = 12;//验证码用于更换绑定手机
	
	public static final int SET_PAY_MOBILE = 20;//验证码用于设置支付手机
	
	public static final int FORGET_PAY_PASSWORD = 21;//验证码用于找回支付密码
	
	public static final int CHANGE_PAY_MOBILE = 22;//验证码用于更换支付手机
	
}
