package com.tortatix.sns.memcache.impl;

import java.nio.charset.StandardCharsets;

import net.spy.memcached.CachedData;
import net.spy.memcached.transcoders.SerializingTranscoder;
import net.spy.memcached.transcoders.Transcoder;

/**
 * spymemcached's SerializingTranscoder, except that an Integer or Long is stored as decimal
 * text (e.g. "42"), the only form memcached's incr/decr work on. Its flags say which of the two
 * it was, and memcached keeps the flags through incr, so get returns an Integer for a counter
 * put as an Integer.
 */
class CounterTranscoder implements Transcoder<Object>
{
	/**
	 * Above the bits SerializingTranscoder uses (0x1, 0x2, 0xff00).
	 */
	static final int FLAG_INTEGER_TEXT = 0x10000;
	static final int FLAG_LONG_TEXT = 0x20000;
	private static final int FLAG_MASK = FLAG_INTEGER_TEXT | FLAG_LONG_TEXT;

	private final SerializingTranscoder serializing = new SerializingTranscoder();

	@Override
	public boolean asyncDecode(CachedData d)
	{
		// A counter holds plain decimal text, not serialized data, so only values without the
		// counter flags are passed to SerializingTranscoder's check.
		return (d.getFlags() & FLAG_MASK) == 0 && serializing.asyncDecode(d);
	}

	@Override
	public CachedData encode(Object o)
	{
		if (o instanceof Integer) {
			return new CachedData(FLAG_INTEGER_TEXT, o.toString().getBytes(StandardCharsets.US_ASCII), getMaxSize());
		}
		if (o instanceof Long) {
			return new CachedData(FLAG_LONG_TEXT, o.toString().getBytes(StandardCharsets.US_ASCII), getMaxSize());
		}
		return serializing.encode(o);
	}

	@Override
	public Object decode(CachedData d)
	{
		// Only the two counter bits are looked at. The lower bits belong to SerializingTranscoder.
		int flags = d.getFlags() & FLAG_MASK;
		if (flags == 0) {
			return serializing.decode(d);
		}
		// memcached pads a number that got shorter through decr with trailing spaces
		long value = Long.parseLong(new String(d.getData(), StandardCharsets.US_ASCII).trim());
		if (flags == FLAG_INTEGER_TEXT && value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
			return Integer.valueOf((int) value);
		}
		// a counter put as an Integer that grew past Integer.MAX_VALUE comes back as a Long
		return Long.valueOf(value);
	}

	@Override
	public int getMaxSize()
	{
		// Counters share the size limit of serialized values.
		return serializing.getMaxSize();
	}
}
