/*
 * Registration channel codes: 0 mobile, 1 email, 2 third party, 3 and 4 the two app channels, 10
 * school import.
 */
package com.velsanex.user.constants;

/**关于用户注册的相关方式
 * 
 */
public class UserRegisterWay 
{
	public static final int mobileReg= 0; 		//手机注册方式

	public static final int emailReg= 1; 		//邮箱注册方式
	
	public static final int thirdReg= 2; 		//第三方注册方式
	
	public static final int appIosReg= 3; 		//app注册方式
	
	public static final int appAndReg= 4; 		//app注册方式
	
	public static final int schoolimport= 10; 	//导入注册方式
}
