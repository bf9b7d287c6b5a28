// Stand-in for the outside protocol I/O library: only the members this program calls.
package com.goldhuman.Common.Log;

/**
 * Writes one line per message to standard error: "progname LEVEL: message".
 */
public class Log
{
	public static final int LOG_CRIT = 2;
	public static final int LOG_ERR = 3;
	public static final int LOG_INFO = 6;

	private static volatile String progname = "";

	public static void SetProgname(String name)
	{
		progname = name == null ? "" : name;
	}

	public static void log(int level, String msg)
	{
		String name;
		switch (level)
		{
		case LOG_CRIT: name = "CRIT"; break;
		case LOG_ERR: name = "ERR"; break;
		case LOG_INFO: name = "INFO"; break;
		default: name = "LEVEL" + level;
		}
		System.err.println((progname.isEmpty() ? "" : progname + " ") + name + ": " + msg);
	}
}
