/*
 * Publish flags for notice messages: 0 not published, 1 published.
 */
package com.velsanex.user.constants;

/**公告消息发布状态
 * 
 */
public class PublishFlagConstants 
{
	public static final int NOT_PUBLISH = 0;//未发布

	public static final int PUBLISHED = 1;//已发布
}
