package com.tortatix.sns.util;

import com.goldhuman.Common.Octets;

import java.io.UnsupportedEncodingException;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * 和protocal porotol 相关公用函数类
 */
public class ProtocalUtils
{
	/**
	 * Protocol strings travel as UTF-16LE: two bytes per BMP character, low byte first, with no
	 * byte order mark.
	 */
	public static final String DEFAULT_PROTOCAL_CHARSET = "UTF-16LE";
	public static final String DEFAULT_STORE_CHARSET = "UTF-8";

	/**
	 * 将java.lang.String类型数据转换为octets，是protocal传送的常用字符串类型 使用默认的编码格式DEFALT_CHARSET：UTF-16LE
	 * 
	 * @param s
	 * @return
	 */
	public static Octets stringToOctets(String s) {
		return stringToOctets(s, DEFAULT_PROTOCAL_CHARSET);
	}

	/**
	 * 将octets转换为String，使用默认的编码格式DEFALT_CHARSET：UTF-16LE
	 * @param data
	 * @return
	 */
	public static String octetsToString(Octets data) {
		return octetsToString(data, DEFAULT_PROTOCAL_CHARSET);
	}
	
	/**
	 * 将java.lang.String类型数据转换为octets，转换成指定的编码格式
	 * @param s
	 * @param charsetName
	 * @return
	 */
	public static Octets stringToOctets(String s, String charsetName) {
		try{
			// A null or empty string gives a zero-length Octets, not null.
			if (StringUtils.isEmpty(s))
				return new Octets(0);
			
			return new Octets(s.getBytes(charsetName));
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		// Reached only when the charset name is unsupported.
		return null;
	}
	

	/**
	 * 将octets转换为String，使用指定的编码格式
	 * 
	 * @param data
	 * @param charset
	 *            需要转换成的字符编码
	 * @return
	 */
	public static String octetsToString(Octets data, String charset) {
		try{
			// A null data or an unsupported charset is caught here and yields null.
			return new String(data.getBytes(),charset);
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	

	
	public static void main(String... args) throws Exception
	{
		byte[] b = {0x61,0x0,0x62,0x0,0x63,0x0,-0x74,0x5b,-0x72,0x7f,0x16,0x4e,0x4c,0x75,0x31,0x0,0x32,0x0,0x33,0x0};
		String str1 = new String(b,"UTF-16LE");
		System.out.println(str1);
	}
}
