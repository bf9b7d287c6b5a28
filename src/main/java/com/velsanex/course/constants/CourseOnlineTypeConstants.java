package com.velsanex.course.constants;

/**
 * 课程上线类型常数
 *
 */
public class CourseOnlineTypeConstants
{
	/**
	 * 未知类型
	 */
	public static final int UNKNOWN = 0 ;
	/**
	 * 学校的校内课程
	 */
	public static final int INSIDE_SCHOOL_COURSE = 1;
	/**
	 * 上了学校，对全社会开放的课程
	 */
	public static final int PUBLIC_SCHOOL_COURSE = 2;
	/**
	 * 老师个人在我们平台上开的课程
	 */
	public static final int PUBLIC_PERSONAL_COURSE = 3;
}
