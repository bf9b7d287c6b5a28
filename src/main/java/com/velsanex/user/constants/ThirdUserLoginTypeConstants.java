/*
 * Codes for the third-party provider a user logged in with.
 */
package com.velsanex.user.constants;

/**
 * 第三方登录类型
 * 
 */
public class ThirdUserLoginTypeConstants 
{
	public final static int QQ = 1;
	public final static int Weibo = 2;
	public final static int WeiXin = 3;
}
