// Stand-in for the outside protocol I/O library: only the members this program calls.
package com.goldhuman.Common;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Growable byte buffer; two Octets are equal when their contents are equal.
 */
public class Octets
{
	private static volatile Charset defaultCharset = Charset.forName("UTF-8");

	protected byte[] buffer;
	protected int count;

	public Octets()
	{
		this(0);
	}

	/** Empty buffer with room for capacity bytes. */
	public Octets(int capacity)
	{
		buffer = new byte[Math.max(capacity, 0)];
		count = 0;
	}

	/** Copies the given bytes. */
	public Octets(byte[] bytes)
	{
		buffer = bytes.clone();
		count = buffer.length;
	}

	/** Copies the content of another Octets. */
	public Octets(Octets o)
	{
		this(o.getBytes());
	}

	/**
	 * Sets the charset that toString() decodes the content with.
	 *
	 * @throws IllegalArgumentException if the charset name is unknown
	 */
	public static void setDefaultCharset(String charsetName)
	{
		defaultCharset = Charset.forName(charsetName);
	}

	public int size()
	{
		return count;
	}

	/** Returns a copy of the content. */
	public byte[] getBytes()
	{
		return Arrays.copyOf(buffer, count);
	}

	/** Makes room for at least capacity bytes, keeping the content. */
	protected void reserve(int capacity)
	{
		if (capacity > buffer.length)
			buffer = Arrays.copyOf(buffer, Math.max(capacity, buffer.length * 2));
	}

	/** Appends len bytes of data starting at off. */
	protected void append(byte[] data, int off, int len)
	{
		reserve(count + len);
		System.arraycopy(data, off, buffer, count, len);
		count += len;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
			return true;
		if (!(o instanceof Octets))
			return false;
		Octets other = (Octets)o;
		return Arrays.equals(buffer, 0, count, other.buffer, 0, other.count);
	}

	@Override
	public int hashCode()
	{
		int h = 1;
		for (int i = 0; i < count; i++)
			h = 31 * h + buffer[i];
		return h;
	}

	/** The content decoded with the charset set by setDefaultCharset (UTF-8 until set). */
	@Override
	public String toString()
	{
		return new String(buffer, 0, count, defaultCharset);
	}
}
