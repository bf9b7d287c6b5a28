package gnet.handler;

import com.velsanex.user.bean.MessageEx;
import com.velsanex.user.bean.ShowUserInfoDetail;
import com.velsanex.user.bean.UserBasicInfo;
import com.velsanex.user.bean.UserKey;
import com.velsanex.user.bean.UserLoginStatisticsInfo;
import com.velsanex.user.webservice.intf.IEduUserService;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;
import com.tortatix.sns.util.DateUtils;
import com.tortatix.sns.util.JsonUtil;
import com.tortatix.sns.util.ProtocalUtils;

import gnet.AutoLoginTokenRsp;
import gnet.FeedBack;
import gnet.Login;
import gnet.LoginRet_DB;
import gnet.MesgReq;
import gnet.MesgResp;
import gnet.NfcMessage;
import gnet.QueryAutoLoginToken;
import gnet.QueryUser;
import gnet.QueryUserList;
import gnet.QueryUserListResp;
import gnet.ReturnUser;
import gnet.TokenValidate;
import gnet.TokenValidateResp;
import gnet.UserInfo;
import gnet.UserLeave;

import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.crypto.KeyGenerator;

import org.codehaus.jackson.node.ObjectNode;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProtocalHandler 
{
	@Autowired
	private IEduUserService userServiceTemp ;

	private  static IEduUserService userService = null;
	private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
        'c', 'd', 'e', 'f'};       //数字字符集 
	private static KeyGenerator keyGen = null;
	
	
	@PostConstruct 
	public void init (){
		
	        		if(userService == null)
	        			userService = userServiceTemp;
	        			
	        		
	        
	}
	static
	{
		try {
			keyGen = KeyGenerator.getInstance("AES");
			SecureRandom random = new SecureRandom();
			keyGen.init(random);
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
    public static void  handleLogin(Login p, Manager manager, Session session)
    {
        try
        {
        	int sid=p.sid;
        	String uname = ProtocalUtils.octetsToString(p.username);
        	String password = ProtocalUtils.octetsToString(p.passwordmd5);
        	long uid = 0;
        	UserBasicInfo userBasicInfo = null;
        	if(p.logintype==3)
        	uid = userService.login(uname, password);
        	else if(p.logintype==4)
        	{
        		System.out.println("token login to111 "+  p.userid);
        		uid= userService.autologin("autologin", p.userid,"0",  ProtocalUtils.octetsToString(p.token));
        		System.out.println("autologin uid = "+  uid);
        	}
        	System.out.println(DateUtils.millisecond2String(System.currentTimeMillis())+ " client login: " + uname + " uid:" + uid);
           	if(uid<=0)
        	{
           		int nErrorcode = (int) uid;
           		if(uid == -1||uid == -3)
           			nErrorcode = -2;
           		System.out.println(Calendar.getInstance().getTime() + " 登录请求的参数不对，用户ID： " + uid +"返回错误码为： "+ nErrorcode);
        		LoginRet_DB resp = new LoginRet_DB(sid, nErrorcode, 1, 1, ProtocalUtils.stringToOctets("error"));
				manager.Send(session, resp);
        	}        		
        	else
        	{
        		userBasicInfo = userService.getUserBasicInfo(uid);
        		UserKey uk = userService.genSnsUserKey(ProtocalUtils.octetsToString(p.devicename), uid, String.valueOf(p.devicetype));
        		LoginRet_DB resp = new LoginRet_DB(sid, 0, uid, userBasicInfo.getUserType(), ProtocalUtils.stringToOctets(uk.getKey()));
				manager.Send(session, resp);
        		UserLoginStatisticsInfo userLoginStatisticsInfo = userService.getUserLoginStatisticsInfo(uid);
        		if(userLoginStatisticsInfo == null)
        		{
        			userLoginStatisticsInfo =new UserLoginStatisticsInfo();
        			userLoginStatisticsInfo.setUid(uid);
        		}
        		userLoginStatisticsInfo.setLastLoginTime(new Timestamp(System.currentTimeMillis()));
        		userLoginStatisticsInfo.setLastLoginIp(ProtocalUtils.octetsToStringUtf8(p.ip));
        		userLoginStatisticsInfo.setLastLoginPhone(ProtocalUtils.octetsToString(p.devicename));
        		userLoginStatisticsInfo.setLastLoginType(p.devicetype);
        		userLoginStatisticsInfo.setLoginTotalTimes(userLoginStatisticsInfo.getLoginTotalTimes()+1);
        		userService.updateUserLoginStatisticsinfo(userLoginStatisticsInfo);
        	}
        		
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        	manager.Send(session, null);
        }
    }
    
    public static void  handleQueryUser(QueryUser p, Manager manager, Session session)
    {
    	System.out.println(DateUtils.millisecond2String(System.currentTimeMillis()) + "  recv handleQueryUser :"+ p.userid );
    	try {
    		long uid = p.userid;
    		ShowUserInfoDetail detail = userService.getShowUserInfoDetail(uid);
    		ReturnUser resp = null;
    		if (detail != null && detail.getUserBasicInfo() != null)
    		{
    			UserBasicInfo basic = detail.getUserBasicInfo();
    			String niceName = basic.getNickName();
    			if(niceName== null || niceName.length()<1)
    				niceName = basic.getRealName();
    			UserInfo userInfo = new UserInfo(detail.getUid(),basic.getUserType(),ProtocalUtils.stringToOctets(niceName),ProtocalUtils.stringToOctets(basic.getRealName()),ProtocalUtils.stringToOctets(basic.getSignature()),basic.getSex(),ProtocalUtils.stringToOctets(basic.getAvatarUrl()),basic.getBanType(),ProtocalUtils.stringToOctets (basic.getMobile()),ProtocalUtils.stringToOctets(basic.getEmail()),0,0,ProtocalUtils.stringToOctets(""),ProtocalUtils.stringToOctets(""));
    			resp = new ReturnUser(p.sid,0,userInfo);
    		}
    		else
    			resp = new ReturnUser(p.sid,-1,new UserInfo());
    		manager.Send(session, resp);
    		System.out.println("send ReturnUser");
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public static void  handleFeedBack(FeedBack p, Manager manager, Session session)
    {
    	try
    	{
    		ObjectNode jContent = JsonUtil.newObject();
    		jContent.put("title", ProtocalUtils.octetsToString(p.title));
    		jContent.put("content", ProtocalUtils.octetsToString(p.content));
    		ObjectNode jContact = JsonUtil.newObject();
    		jContact.put("mobile", ProtocalUtils.octetsToString(p.mobile));
    		userService.addSuggestion(p.userid,p.fbtype,jContent.toString(),jContact.toString());
    		
    	}
    	catch(Exception e) 
    	{
			e.printStackTrace();
		}
    }
    
    public static void  handleTokenValidate(TokenValidate p, Manager manager, Session session)
    {
    	String deviceName = ProtocalUtils.octetsToString(p.devicename);
    	String deviceType = String.valueOf(p.devicetype);
    	int linksid = p.linksid;
    	String token = ProtocalUtils.octetsToString(p.token);
    	try
    	{
    		long uid = p.userid;
    		UserKey uk = userService.getSnsUserKey(deviceName, uid, deviceType);
    		if(uk != null && token.equalsIgnoreCase(uk.getKey()))
    		{
    			TokenValidateResp resp = new TokenValidateResp(p.linksid,0,p.userid);
    			manager.Send(session, resp);
    		}
    		else
    		{
    			System.out.println("token 失败   " + "uid: "+uid +" Name:"+deviceName+" Type:"+deviceType);
    			TokenValidateResp resp = new TokenValidateResp(p.linksid,-1,p.userid);
    			manager.Send(session, resp);
    		}
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
    public static void  handleQueryUserList(QueryUserList p, Manager manager, Session session)
    {
    	QueryUserListResp resp =null;
    	ArrayList<Long> AL = p.userlist;
    	ArrayList<UserInfo> respList = new ArrayList<UserInfo>(); 
		for (Long uid : AL) {
			ShowUserInfoDetail detail = userService.getShowUserInfoDetail(uid);
			if (detail != null && detail.getUserBasicInfo() != null) {
				UserBasicInfo basic = detail.getUserBasicInfo();
				String niceName = basic.getNickName();
				if (niceName == null || niceName.length() < 1)
					niceName = basic.getRealName();
				UserInfo userInfo = new UserInfo(detail.getUid(),
						basic.getUserType(),
						ProtocalUtils.stringToOctets(niceName),
						ProtocalUtils.stringToOctets(basic.getRealName()),
						ProtocalUtils.stringToOctets(basic.getSignature()),
						basic.getSex(),
						ProtocalUtils
								.stringToOctets(basic.getAvatarUrl()),
						basic.getBanType(), ProtocalUtils.stringToOctets(basic
								.getMobile()), ProtocalUtils
								.stringToOctets(basic.getEmail()), 0, 0,
						ProtocalUtils.stringToOctets(""), ProtocalUtils.stringToOctets(""));
				respList.add(userInfo);
			}
			else
				System.out.println("这个uid获取的为null" + uid);
		}
		resp = new QueryUserListResp(p.userid, p.cid, respList);
		manager.Send(session, resp);
    }
    
    public static void handleMesgReq(MesgReq p,Manager manager,Session session)
    {
    	MesgResp mesgResp = new MesgResp();
    	mesgResp.msgtype = p.msgtype;
    	mesgResp.userid = p.userid;
    	try
    	{
    		List<MessageEx> msgList = userService.listMessgeByReceiverUidToClient(p.userid, 0, 5);
    		if(msgList != null)
    		{
    			for (MessageEx messageEx : msgList) 
    			{
    				NfcMessage nfcMessage = new NfcMessage();
    				nfcMessage.title = ProtocalUtils.stringToOctets(messageEx.getTitle());
    				mesgResp.message.add(nfcMessage);
				}
    		}
    		manager.Send(session, mesgResp);
    			
    	}
    	catch(Exception e)
    	{
    		manager.Send(session,mesgResp);
    		e.printStackTrace();
    	}
    }  
    
    
    public static void  handleQueryAutoLoginToken(QueryAutoLoginToken p,Manager manager,Session session)
    {
    	AutoLoginTokenRsp tokenResp = new AutoLoginTokenRsp();
    	tokenResp.userid = p.userid;
    	try
    	{
    		tokenResp.retcode=1;
    		UserKey uk = userService.genSnsUserKey("autologin", p.userid, "0");
    		tokenResp.token= ProtocalUtils.stringToOctets(uk.getKey());
    		manager.Send(session, tokenResp);
    	}
    	catch(Exception e)
    	{
    		tokenResp.retcode=-1;
    		manager.Send(session, tokenResp);
    		e.printStackTrace();
    	}
    }
    
    public static void handleUserLeave(UserLeave p,Manager manager, Session session )
    {
    	System.out.println( " handleUserLeave:"+p.userid + " intime:" +p.intime  );
    	UserLoginStatisticsInfo userLoginStatisticsInfo = userService.getUserLoginStatisticsInfo(p.userid);
		if(userLoginStatisticsInfo == null)
		{
			userLoginStatisticsInfo =new UserLoginStatisticsInfo();
			userLoginStatisticsInfo.setUid(p.userid);
		}
		userLoginStatisticsInfo.setInClassTotalLength(userLoginStatisticsInfo.getInClassTotalLength()+p.intime);
		userLoginStatisticsInfo.setLastInClassLength((int)p.intime);
		userService.updateUserLoginStatisticsinfo(userLoginStatisticsInfo);
    }
    
}
