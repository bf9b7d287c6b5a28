package com.tortatix.sns.util;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 通用函数
 */
public class CommonFunction
{
	/**
	 * SecureRandom, because the digits also serve as verification codes.
	 */
	private static Random random = new SecureRandom();

	/**
	 * 生成指定长度的纯数字随机字符串
	 * @param length number of digits; 0 or less gives ""
	 * @return e.g. "0429" for length 4 (leading zeros kept)
	 */
	public static String getRandomStringOlnyNumbers(int length)
	{
		// The capacity is clamped because a negative StringBuilder capacity throws. The loop then
		// runs zero times.
		StringBuilder sb = new StringBuilder(Math.max(length, 0));
		for (int i = 0; i < length; ++i) {
			// Each digit is independent and uniform over 0-9.
			sb.append(random.nextInt(10));
		}
		return sb.toString();
	}
}
