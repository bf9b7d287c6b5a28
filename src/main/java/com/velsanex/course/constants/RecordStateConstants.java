package com.velsanex.course.constants;

/**
 * 课程是否录制常数
 * 
 *
 */
public class RecordStateConstants
{
	/** 未录制 */
	public static final int not_recode = 0;
	/** 有录制*/
	public static final int recode = 1;
}
