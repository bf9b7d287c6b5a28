/*
 * Read flags: 0 unread, 1 read, and 2 meaning all messages.
 */
package com.velsanex.user.constants;

public class ReadFlagConstants 
{
	public static final int NOT_READ = 0;//未读

	public static final int READ = 1;//已读
	
	public static final int ALLMSG = 2;//全部信息
}
