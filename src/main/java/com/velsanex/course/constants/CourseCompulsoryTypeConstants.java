package com.velsanex.course.constants;

/**
 * 学校课程类型（必修/选修）常数
 * 
 *
 */
public class CourseCompulsoryTypeConstants
{
	
	/**
	 * 未知类型
	 */
	public static final int UNKNOWN = 0 ;
	/**
	 * 必修课
	 */
	public static final int COMPULSORY_COURSE = 1;
	/**
	 * 选修课
	 */
	public static final int OPTIONAL_COURSE = 2;
}
