/*
 * Suggestion flags: 0 unread, 1 read, 100 closed.
 */
package com.velsanex.user.constants;

public class SuggestionFlagConstants 
{
	public static final int UNREAD = 0;//未读

	public static final int READ = 1;//已读
	
	public static final int CLOSED = 100;//关闭
}
