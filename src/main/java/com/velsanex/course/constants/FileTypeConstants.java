package com.velsanex.course.constants;

/**
 * 上课文件类型
 *
 */
public class FileTypeConstants
{
	/**
	 * 未知类型
	 */
	public static final int UNKNOWN = 0;
}
