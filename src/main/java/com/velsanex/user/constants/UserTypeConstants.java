/*
 * User type codes, spaced in steps: plain user 0, school admin 20, student 30, teacher 40, system
 * admin 100.
 */
package com.velsanex.user.constants;

public class UserTypeConstants 
{
	public static final int PLAIN_USER = 0;//普通用户(默认类型，申请教师认证、学校认证时即生成普通用户)

	public static final int SCHOOL_ADMIN = 20;//学校管理员用户
	
	public static final int STUDENT = 30;//学生用户（在学校下除管理员以外的所有用户）
	
	public static final int TEACHER = 40;//老师用户（认证通过）
	
	public static final int SYSTEM_ADMIN = 100;//系统管理员用户
}
