/*
 * Ban types for user accounts: 0 normal, 1 banned.
 */
package com.velsanex.user.constants;

/**用户黑名单类型
 * 
 */
public class BanTypeConstants 
{
	public static final int NORMAL = 0; //封号类型正常
	
	public static final int USER_BANNED = 1; //封号类型验证上传头像失败
	
}
