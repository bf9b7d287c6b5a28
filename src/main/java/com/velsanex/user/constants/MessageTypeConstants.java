/*
 * Message type codes and display labels: private messages are 0, while course, school and system
 * notices take 50, 60 and 100.
 */
package com.velsanex.user.constants;

/**消息类型
 * 
 */
public class MessageTypeConstants 
{
	public static final int PRIVATE_MESSAGE = 0;//个人消息

	public static final int PUBLIC_COURSE_MESSAGE = 50;//课程公告
	
	public static final int PUBLIC_UNIVERSIY_MESSAGE = 60;//学校公告
	
	public static final int PUBLIC_SYSTEM_MESSAGE = 100;//系统消息
	
	public static final String SYSTEM_MEEAGE_STR = "公告消息";//系统消息
	
	public static final String PRIVATE_MSG_STR = "私人消息";//私人消息
}
