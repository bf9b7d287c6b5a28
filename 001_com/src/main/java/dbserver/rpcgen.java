package dbserver;

import com.goldhuman.IO.Protocol.State;

import gnet.AutoLoginTokenRsp;
import gnet.FeedBack;
import gnet.Login;
import gnet.LoginRet_DB;
import gnet.MesgReq;
import gnet.MesgResp;
import gnet.QueryAutoLoginToken;
import gnet.QueryUser;
import gnet.QueryUserList;
import gnet.QueryUserListResp;
import gnet.ReturnUser;
import gnet.TokenValidate;
import gnet.TokenValidateResp;
import gnet.UserLeave;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class rpcgen
{
	public static void Init()
	{
		// Registers the protocol classes first, then the state that lists their type numbers.
		InitProtocol();
		InitState();
	}

	public static void InitState()
	{
		try
		{
			Map<String, State> smap = new HashMap<String, State>();
			State s = null;

			// Protocol type numbers added to the single CRServer state.
			s = new State(-1000L);
			s.AddProtocolType(2023);
			s.AddProtocolType(201);
			s.AddProtocolType(203);
			s.AddProtocolType(2001);
			s.AddProtocolType(2002);
			s.AddProtocolType(205);
			s.AddProtocolType(206);
			s.AddProtocolType(1025);
			s.AddProtocolType(1026);
			s.AddProtocolType(3004);
			s.AddProtocolType(3005);
			s.AddProtocolType(3006);
			s.AddProtocolType(3007);
			s.AddProtocolType(1003);			
			// The key is stored upper-cased. CRServer asks for it as "CRServerState".
			smap.put("CRServerState".toUpperCase(), s);

			State.Import(smap);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println(e.getMessage());
			// Exits the JVM with 11 for state setup and 12 for protocol registration, so the two
			// failures can be told apart.
			System.exit(11);
		}
	}

	public static void InitProtocol()
	{
		try
		{
			// Each protocol the server exchanges is registered here.
			LoginRet_DB.RegisterMe();
			FeedBack.RegisterMe();
			ReturnUser.RegisterMe();
			QueryUser.RegisterMe();
			Login.RegisterMe();
			TokenValidate.RegisterMe();
			TokenValidateResp.RegisterMe();
			QueryUserList.RegisterMe();
			QueryUserListResp.RegisterMe();
			MesgReq.RegisterMe();
			MesgResp.RegisterMe();
			AutoLoginTokenRsp.RegisterMe();
			QueryAutoLoginToken.RegisterMe();
			UserLeave.RegisterMe();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println(e.getMessage());
			System.exit(12);
		}
	}
}
