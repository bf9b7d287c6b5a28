/*
 * Prepares the protocol layer. InitProtocol registers each gnet protocol class. InitState then
 * builds a single State listing the protocol types and imports it under the name CRServerState,
 * the name CRServer's GetInitState asks State.Get for. Both methods name the same 29 protocol
 * types. Either step exits the process on any exception: exit code 12 for registration, 11 for
 * state setup.
 */
package dbserver;

import com.goldhuman.IO.Protocol.State;

import gnet.ClassRecord;
import gnet.EvaluateClass;
import gnet.MesgReminder;
import gnet.OnClassesResp;
import gnet.OnLineNotify;
import gnet.QueryCourse;
import gnet.QueryOnClasses;
import gnet.QueryPreCWares;
import gnet.QueryPreCWaresResp;
import gnet.ReturnCourse;
import gnet.SetClassState;
import gnet.UpdateCodeResp;
import gnet.UpdateCourseInfo;
import gnet.UserEnter;
import gnet.UserEnterResp;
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

public class rpcgen {
    /**
     * Runs registration before state setup. Each step exits the JVM on failure, so Init returns
     * only if both completed.
     */
    public static void Init() {
        InitProtocol();
        InitState();
    }

    public static void InitState() {
        try {
            // Holds one entry only; the map is handed whole to State.Import.
            Map<String, State> smap = new HashMap<String, State>();

            State s = new State(-1000);
                s.AddProtocolType(EvaluateClass.PROTOCOL_TYPE);//分教时答案评分
                s.AddProtocolType(QueryCourse.PROTOCOL_TYPE);
                s.AddProtocolType(ReturnCourse.PROTOCOL_TYPE);
                s.AddProtocolType(QueryPreCWares.PROTOCOL_TYPE);//回答问题
                s.AddProtocolType(QueryPreCWaresResp.PROTOCOL_TYPE);//响应服务器发来的课件请求
                s.AddProtocolType(UpdateCodeResp.PROTOCOL_TYPE);//通知更新成功
                s.AddProtocolType(SetClassState.PROTOCOL_TYPE);//课中设置课程的课件状态
                s.AddProtocolType(UpdateCourseInfo.PROTOCOL_TYPE);//课中消息提醒
                s.AddProtocolType(MesgReminder.PROTOCOL_TYPE);//互评答案响应
                s.AddProtocolType(OnLineNotify.PROTOCOL_TYPE);//单元测试分数
                s.AddProtocolType(ClassRecord.PROTOCOL_TYPE);//激活教材
                s.AddProtocolType(UserEnter.PROTOCOL_TYPE);//进入课程系统
                s.AddProtocolType(UserEnterResp.PROTOCOL_TYPE);//服务器向客户端返回此课程所有用户的列表
                s.AddProtocolType(QueryOnClasses.PROTOCOL_TYPE);//userEnter_Resp服务器返回用户请求进入课程，告诉用户是新开课的课 or 是否进入了别人的课程 resultType=true表示老师进课
                s.AddProtocolType(OnClassesResp.PROTOCOL_TYPE);//新的用户进入课程，通知所有用户
			s.AddProtocolType(FeedBack.PROTOCOL_TYPE);
			s.AddProtocolType(Login.PROTOCOL_TYPE);
			s.AddProtocolType(LoginRet_DB.PROTOCOL_TYPE);
			s.AddProtocolType(QueryUser.PROTOCOL_TYPE);
			s.AddProtocolType(ReturnUser.PROTOCOL_TYPE);
			s.AddProtocolType(TokenValidate.PROTOCOL_TYPE);
			s.AddProtocolType(TokenValidateResp.PROTOCOL_TYPE);
			s.AddProtocolType(QueryUserList.PROTOCOL_TYPE);
			s.AddProtocolType(QueryUserListResp.PROTOCOL_TYPE);
			s.AddProtocolType(MesgReq.PROTOCOL_TYPE);
			s.AddProtocolType(MesgResp.PROTOCOL_TYPE);
			s.AddProtocolType(QueryAutoLoginToken.PROTOCOL_TYPE);
			s.AddProtocolType(AutoLoginTokenRsp.PROTOCOL_TYPE);
			s.AddProtocolType(UserLeave.PROTOCOL_TYPE);			
            // The key is stored upper-cased, while CRServer passes the mixed-case name to
            // State.Get.
            smap.put("CRServerState".toUpperCase(), s);

            // Import takes the complete map in one call, so every AddProtocolType must come before
            // it.
            State.Import(smap);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
            // Exit code 11 marks a state-setup failure, apart from the 12 in InitProtocol, so the
            // exit status shows which step failed.
            System.exit(11);
        }
    }

    public static void InitProtocol() {
        try {
            //gnet
            EvaluateClass.RegisterMe();
            ReturnCourse.RegisterMe();// 课中--班级维度
            QueryCourse.RegisterMe();// 获取正在上课的班级
            QueryPreCWares.RegisterMe();//获取上课课件列表
            QueryPreCWaresResp.RegisterMe();// 返回所有的上课的课件的状态
            UpdateCodeResp.RegisterMe();//同步class表课件是否已上传code
            SetClassState.RegisterMe();//更新课程状态class表
            UpdateCourseInfo.RegisterMe();//更新课程信息
            MesgReminder.RegisterMe();
            OnLineNotify.RegisterMe();
            ClassRecord.RegisterMe();//查询班级协议
            UserEnter.RegisterMe();
            UserEnterResp.RegisterMe();
            QueryOnClasses.RegisterMe();
            OnClassesResp.RegisterMe();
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
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
            System.exit(12);
        }
    }
}
