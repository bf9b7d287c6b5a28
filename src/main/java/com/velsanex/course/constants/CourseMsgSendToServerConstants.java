package com.velsanex.course.constants;

/**
 * 定义课程发送到服务器系统消息服务器常数
 * 
 *
 */
public class CourseMsgSendToServerConstants
{
	/**
	 * 发送课程即将开始消息给服务器
	 */
	public static final int MSG_TYPE_CLASS_TO_BEGIN = 1;
	
	/**
	 * 即将开始时间长度 逾10分钟
	 */
	public static final int TIME_LEN_TO_BEGIN = 600000;
	
	/**
	 * 发送课程进行中消息给服务器
	 */
	public static final int MSG_TYPE_CLASS_PROCESS = 2;
	
	/**
	 * 发送课程即将结束消息给服务器
	 */
	public static final int MSG_TYPE_CLASS_WILL_END = 3;
	
	
	/**
	 * 将要结束时间长度 逾5分钟
	 */
	public static final int TIME_LEN_TO_END = 300000;
	
	/**
	 * 课程已经结束
	 */
	public static final int MSG_TYPE_CLASS_END = 4;
	
	

	
}
