/*
 * Rights a school member can hold: none, or course creation.
 */
package com.velsanex.user.constants;

/**学校用户权限
 * 
 */
public class SchoolMemberRightConstant 
{
	public static final int noright = 0;		//无权限
	
	public static final int createcourse = 1;	//创建课程
}
