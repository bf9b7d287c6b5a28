package com.velsanex.course.constants;

/**
 * 课程是否允许游客看
 * 
 *
 */
public class CourseGuestTypeConstants
{
	/**
	 * 允许游客看
	 */
	public static final int ALLOW_GUEST = 0;
	/**
	 * 不允许游客看
	 */
	public static final int DISALLOW_GUEST = 1;
}
