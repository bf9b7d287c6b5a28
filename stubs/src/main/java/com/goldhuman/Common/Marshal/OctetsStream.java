// Stand-in for the outside protocol I/O library: only the members this program calls.
package com.goldhuman.Common.Marshal;

import com.goldhuman.Common.Octets;

import java.util.Arrays;

/**
 * Octets with a read position. marshal methods append at the end, unmarshal methods read from the
 * position. Integers are big-endian. Octets are written as a compact_uint32 length and the bytes.
 *
 * compact_uint32 writes a 32-bit unsigned value in 1 to 5 bytes; the leading bits of the first
 * byte give the length: 0xxxxxxx (7 bits), 10xxxxxx +1 byte (14 bits), 110xxxxx +2 bytes
 * (21 bits), 1110xxxx +3 bytes (28 bits), 0xF0 +4 bytes (32 bits).
 */
public class OctetsStream extends Octets
{
	private int pos = 0;

	public OctetsStream()
	{
		super();
	}

	/** A stream over a copy of the given content, read from its start. */
	public OctetsStream(Octets o)
	{
		super(o);
	}

	/** Bytes not yet read. */
	private int remaining()
	{
		return count - pos;
	}

	private void put(int b)
	{
		reserve(count + 1);
		buffer[count++] = (byte)b;
	}

	public OctetsStream marshal(byte x)
	{
		put(x);
		return this;
	}

	public OctetsStream marshal(int x)
	{
		put(x >>> 24);
		put(x >>> 16);
		put(x >>> 8);
		put(x);
		return this;
	}

	public OctetsStream marshal(long x)
	{
		marshal((int)(x >>> 32));
		marshal((int)x);
		return this;
	}

	/** Writes the length as compact_uint32, then the bytes. */
	public OctetsStream marshal(Octets o)
	{
		byte[] b = o.getBytes();
		compact_uint32(b.length);
		append(b, 0, b.length);
		return this;
	}

	/** Lets the value write itself to this stream. */
	public OctetsStream marshal(Marshal m)
	{
		return m.marshal(this);
	}

	/** Writes x, taken as an unsigned 32-bit value, in 1 to 5 bytes. */
	public OctetsStream compact_uint32(int x)
	{
		long v = x & 0xFFFFFFFFL;
		if (v < 0x80L)
			put((int)v);
		else if (v < 0x4000L)
		{
			put(0x80 | (int)(v >>> 8));
			put((int)v);
		}
		else if (v < 0x200000L)
		{
			put(0xC0 | (int)(v >>> 16));
			put((int)(v >>> 8));
			put((int)v);
		}
		else if (v < 0x10000000L)
		{
			put(0xE0 | (int)(v >>> 24));
			put((int)(v >>> 16));
			put((int)(v >>> 8));
			put((int)v);
		}
		else
		{
			put(0xF0);
			marshal(x);
		}
		return this;
	}

	private void need(int n) throws MarshalException
	{
		if (n < 0 || remaining() < n)
			throw new MarshalException("need " + n + " bytes at position " + pos + ", " + remaining() + " left");
	}

	private int next()
	{
		return buffer[pos++] & 0xFF;
	}

	public byte unmarshal_byte() throws MarshalException
	{
		need(1);
		return (byte)next();
	}

	public int unmarshal_int() throws MarshalException
	{
		need(4);
		return (next() << 24) | (next() << 16) | (next() << 8) | next();
	}

	public long unmarshal_long() throws MarshalException
	{
		need(8);
		long hi = unmarshal_int() & 0xFFFFFFFFL;
		long lo = unmarshal_int() & 0xFFFFFFFFL;
		return (hi << 32) | lo;
	}

	/** Reads a compact_uint32 length, then that many bytes. */
	public Octets unmarshal_Octets() throws MarshalException
	{
		int start = pos;
		int len = uncompact_uint32();
		if (len < 0 || remaining() < len)
		{
			pos = start;
			throw new MarshalException("Octets of " + (len & 0xFFFFFFFFL) + " bytes, only " + remaining() + " left");
		}
		Octets o = new Octets(Arrays.copyOfRange(buffer, pos, pos + len));
		pos += len;
		return o;
	}

	/** Reads a value written by compact_uint32; values of 2^31 and above come back negative. */
	public int uncompact_uint32() throws MarshalException
	{
		need(1);
		int first = buffer[pos] & 0xFF;
		if (first < 0x80)
		{
			pos++;
			return first;
		}
		if (first < 0xC0)
		{
			need(2);
			pos++;
			return ((first & 0x3F) << 8) | next();
		}
		if (first < 0xE0)
		{
			need(3);
			pos++;
			return ((first & 0x1F) << 16) | (next() << 8) | next();
		}
		if (first < 0xF0)
		{
			need(4);
			pos++;
			return ((first & 0x0F) << 24) | (next() << 16) | (next() << 8) | next();
		}
		if (first == 0xF0)
		{
			need(5);
			pos++;
			return unmarshal_int();
		}
		throw new MarshalException("bad compact_uint32 lead byte 0x" + Integer.toHexString(first));
	}
}
