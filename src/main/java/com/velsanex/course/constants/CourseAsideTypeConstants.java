package com.velsanex.course.constants;

/**
 * 课程是否允许旁听
 *
 */
public class CourseAsideTypeConstants
{
	/**
	 * 允许旁听
	 */
	public static final int ALLOW_ASIDE = 0;
	/**
	 * 不允许旁听
	 */
	public static final int DISALLOW_ASIDE = 1;
}
