/*
 * Converts Java strings to and from the Octets byte buffers that the gnet protocol classes carry,
 * and builds a gnet CourseInfo from a CourseBasicInfo bean. The default charset is UTF-16LE, and
 * there are UTF-8 variants. Each one-argument conversion calls the two-argument form. That form
 * prints the stack trace and returns null if the charset is unsupported or decoding fails.
 * formatCourseBasicInfo encodes every string field as UTF-16LE except the mobile camera code,
 * which it encodes as UTF-8.
 */
package com.tortatix.sns.util;

import com.velsanex.course.bean.CourseBasicInfo;
import com.goldhuman.Common.Octets;

import gnet.CourseInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProtocalUtils {
    public static final String DEFAULT_CHARSET = "UTF-16LE";
    public static final String UTF8_CHARSET = "UTF-8";
    
	public static final String DEFAULT_PROTOCAL_CHARSET = "UTF-16LE";
	public static final String DEFAULT_STORE_CHARSET = "UTF-8";

    public static Octets stringToOctets(String str) {
        return stringToOctets(str, DEFAULT_CHARSET);
    }
    
    public static String octetsToString(Octets o) {
        return octetsToString(o, DEFAULT_CHARSET);
    }

    public static Octets stringUtf8ToOctets(String str) {
        return stringToOctets(str, UTF8_CHARSET);
    }
    
    public static String octetsToStringUtf8(Octets o) {
        return octetsToString(o, UTF8_CHARSET);
    }
    
    public static Octets stringToOctets(String str, String charsetName) {
        Octets o = null;
        try {
            // Null and empty strings both become a zero-length Octets, not null, so only an
            // unsupported charset makes this method return null.
            if (StringUtils.isEmpty(str)) {
                o = new Octets(0);
            } else {
                o = new Octets(str.getBytes(charsetName));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return o;
    
    }
    
    public static String octetsToString(Octets o, String charsetName) {
        String result = null;
        try {
            // A null Octets throws inside the try and is caught by the broad Exception handler, so
            // the method returns null instead of throwing.
            result = new String(o.getBytes(), charsetName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
    }

	public static CourseInfo formatCourseBasicInfo(CourseBasicInfo basicInfoResponse, List<Long> studentUids) 
	{
		if(basicInfoResponse==null)
		{
			return null;
		}
		
		// studentUids must not be null. The loop unboxes each element to long, so a null element
		// throws a NullPointerException before any CourseInfo is built.
		ArrayList<Long> studentUidList=new ArrayList<Long>(studentUids.size());
       	for(long studentUid:studentUids)
       	{
       		studentUidList.add(studentUid);
       	}
		// The arguments are positional and must match the CourseInfo constructor exactly; every
		// position the bean does not feed gets an empty Octets or a zero.
		return new CourseInfo(basicInfoResponse.getCourseid(), ProtocalUtils.stringToOctets(basicInfoResponse.getCourseName()), 
				ProtocalUtils.stringToOctets(basicInfoResponse.getDescription()), 
				ProtocalUtils.stringToOctets(""), 
				ProtocalUtils.stringToOctets(basicInfoResponse.getCoverUrl()), 
				ProtocalUtils.stringToOctets(""), 0, basicInfoResponse.getCourseCredit(), basicInfoResponse.getTeacherUid(), 
				ProtocalUtils.stringToOctets(""), ProtocalUtils.stringToOctets(""), ProtocalUtils.stringToOctets(""), 
				ProtocalUtils.stringToOctets(""), ProtocalUtils.stringToOctets(""), basicInfoResponse.getOnlineType(), 
				0, ProtocalUtils.stringToOctets(""), 0, 0, 0, 0, 
				studentUidList,
				ProtocalUtils.stringUtf8ToOctets(basicInfoResponse.getMobileCameraCode()));
	}
	
    public static <T> ArrayList<T> listToArrayList(List<T> l) {
        // An ArrayList comes back as the same object, so the caller and the original owner share
        // it. Any other List is copied element by element into a new ArrayList.
        if(l instanceof ArrayList)
        {
        	return (ArrayList)l;
        }
    	
    	ArrayList<T> result = new ArrayList<T>(l.size());
        for (T t : l) {
        	result.add(t);
        }
        
        return result;
    }

	public static void main(String... args) throws Exception
	{
		// Decodes a fixed byte array as UTF-16LE, two bytes per character with the low byte first,
		// and prints the result.
		byte[] b = {0x61,0x0,0x62,0x0,0x63,0x0,-0x74,0x5b,-0x72,0x7f,0x16,0x4e,0x4c,0x75,0x31,0x0,0x32,0x0,0x33,0x0};
		String decoded = new String(b,"UTF-16LE");
		System.out.println(decoded);
	}
}
