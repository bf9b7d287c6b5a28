package com.velsanex.course.constants;

/**
 * 显示类型常数
 * 
 *
 */
public class DisplayTypeConstants
{
	/**
	 * 显示
	 */
	public static final int DISPLAY = 0;
	/**
	 * 不显示
	 */
	public static final int NOT_DISPLAY = 1;
	
	
	/**
	 * 文件转换PDF结果: 成功
	 */
	public static final int FILE_TRANSFER_PDF_SUCESS = 0;
	/**
	 * 文件转换PDF结果: 待转换
	 */
	public static final int FILE_TRANSFER_PDF_WAITING = 1;
}
