// Stand-in for the outside protocol I/O library: only the members this program calls.
package com.goldhuman.Common.Marshal;

/**
 * Thrown when a stream holds too few or malformed bytes for the value being read.
 */
public class MarshalException extends Exception
{
	private static final long serialVersionUID = 1L;

	public MarshalException(String message)
	{
		super(message);
	}
}
