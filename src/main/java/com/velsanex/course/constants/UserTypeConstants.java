package com.velsanex.course.constants;

/**
 * 用户类型常数
 * 
 *
 */
public class UserTypeConstants
{
	/**
	 * 普通用户
	 */
	public static final int PLAIN_USER = 0;
	/**
	 * 学生
	 */
	public static final int STUDENT = 30;
	/**
	 * 老师 
	 */
	public static final int TEACHER = 40;
	/**
	 * 学校管理员
	 */
	public static final int SCHOOL_ADMIN = 20;
	/**
	 * 系统管理员
	 */
	public static final int SYSTEM_ADMIN = 100;
}
