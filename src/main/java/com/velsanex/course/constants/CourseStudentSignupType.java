/*
 * Integer codes for who may attend a course: nobody, one school's students only, or everyone.
 */
package com.velsanex.course.constants;

public class CourseStudentSignupType
{
	/**
	 * 未知，不允许上课
	 */
	public static final int UNKNOW = 0;
	/**
	 * 只允许本校学生上课
	 */
	public static final int SCHOOL = 1;
	/**
	 * 开放给所有人上课
	 */
	public static final int PERSONAL = 2;
}
