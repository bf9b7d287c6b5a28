package com.velsanex.course.constants;

/**
 * 课程开放类型常数
 * 
 *
 */
public class CourseOpenTypeConstants
{
	/**
	 * 未知类型
	 */
	public static final int UNKNOWN = 0 ;
	/**
	 * 开放给所有人
	 */
	public static final int OPEN_TO_ALL = 1;
	/**
	 * 开放给本校学生
	 */
	public static final int OPEN_TO_SCHOOL_STUDENT = 2;
	
	/**
	 * 私有，不开放
	 */
	public static final int PRIVATE_COURSE = 99;
}
