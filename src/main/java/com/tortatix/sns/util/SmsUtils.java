/*
 * Generates six-digit SMS verification codes, sends SMS messages through an HTTP GET gateway, and
 * parses an XML gateway reply into a LogSmsSend record. One pooled HttpClient, built in the static
 * block, serves every call to sendSmsMessage across threads. Both the sending and parsing methods
 * catch their own exceptions, print them, and return null or a partly filled record instead of
 * throwing.
 */
package com.tortatix.sns.util;

import com.velsanex.user.bean.LogSmsSend;
import com.velsanex.user.config.SystemConfigs;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Random;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.configuration.XMLConfiguration;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.util.EntityUtils;

public class SmsUtils {
	
	/**
	 * SecureRandom makes the digits hard to predict, and one instance is shared by all callers.
	 */
	private static Random random = new SecureRandom();
	private static DefaultHttpClient httpClient = null;
	
	static{
		ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager();
		// The pool allows at most two connections at once to any one host and ten in total, and
		// further requests wait for a free connection.
		manager.setDefaultMaxPerRoute(2);
		manager.setMaxTotal(10);
		httpClient = new DefaultHttpClient(manager);
	}
	
	/**
	 * 生成6位随机数的验证码
	 * @return
	 */
	public static String generateVerifyCode(){
		
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<6;++i){
			// Each position is an independent digit from 0 to 9, and leading zeros are kept
			// because the code is a string, for example "042917".
			sb.append(random.nextInt(10));
		}
		return sb.toString();
	}
	
	/**
	 * 发送短信息
	 * @param sendTime
	 * @param validTime
	 * @param appendid
	 * @param mobile
	 * @param content
	 * @param contentType
	 * @return
	 */
	public static String sendSmsMessage(String sendTime,String validTime,String appendid,String mobile,String content,String contentType){
		try{
			// Only the message text is URL-encoded, in GBK; the other values are appended as they
			// are, so callers must pass strings that are already safe in a URL.
			String contentEncoded = URLEncoder.encode(content,"GBK");
			
			StringBuilder sb = new StringBuilder(SystemConfigs.SMS_SEND_URL);
			sb.append("?").append("&OperID=").append("OPER_ID_PLACEHOLDER")
			.append("&OperPass=").append("OPER_PASS_PLACEHOLDER")
			.append("&SendTime=").append(sendTime)
			.append("&ValidTime=").append(validTime)
			.append("&AppendID=").append(appendid)
			.append("&DesMobile=").append(mobile)
			.append("&Content=").append(contentEncoded)
			.append("&ContentType=").append(contentType);
			HttpGet get = new HttpGet(sb.toString());
			HttpResponse resp = httpClient.execute(get);
			// Reading the whole body consumes the entity, which returns the connection to the
			// pool.
			String respBody = EntityUtils.toString(resp.getEntity());
			return respBody;
		}catch(Exception e){
			e.printStackTrace();
		}
		// Any failure, including a network error, returns null after the stack trace is printed.
		return null;
	}
	
	/**
	 * 解析手机短信验证返回的xml串
	 * @param xml
	 * @return
	 */
	public static LogSmsSend parseMobileVerifyResp(String xml){
		LogSmsSend log = new LogSmsSend();
		try{
			XMLConfiguration config = new XMLConfiguration();
			// 禁止DOCTYPE，防止外部实体注入
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			config.setDocumentBuilder(factory.newDocumentBuilder());
			// The reply string is turned back into GBK bytes before the parser reads it.
			config.load(new ByteArrayInputStream(xml.getBytes("GBK")));
			
			// Keys are paths below the root element, so "code" reads the root's code child and
			// "message.msgid" reads msgid inside message.
			String code = config.getString("code");
			log.setRespCode(code);
			
			// Only codes 00 and 03 fill in the mobile number and message id. If the code element
			// is missing, code is null, the equals call throws, and the log comes back with only a
			// null code.
			if(code.equals("00") || code.equals("03")){
				String desMobile = config.getString("message.desmobile");
				String msgid = config.getString("message.msgid");
			
				log.setRespDesMobile(desMobile);
				log.setRespMsgid(msgid);
			}else{
				log.setRespDesMobile("");
				log.setRespMsgid("");
			}
		}catch(Exception e){
			// Parse errors are printed, and the partly filled log is still returned, so the result
			// is never null.
			e.printStackTrace();
		}
		return log;
	}
	
	public static void main(String[] args) {
		
		String str = "<?xml version=\"1.0\" encoding=\"gbk\" ?><response><code>03</code><message><desmobile>13800000000</desmobile><msgid>D0225015030514221400</msgid></message></response>";
		
		System.out.println(SmsUtils.parseMobileVerifyResp(str));
	}
	
}
