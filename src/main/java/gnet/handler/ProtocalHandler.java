/*
 * Holds the server-side handlers for the classroom and user protocols. Each static handler reads
 * fields from a decoded request, calls the course and user services or caches, and usually answers
 * on the same session through manager.Send. Spring creates the bean and injects the services and
 * caches, and init copies them into static fields so the static handlers can reach them. Before
 * init runs, those statics are null. Several handlers catch exceptions and still send an error
 * reply, so the client gets an answer, and progress is logged through System.out.
 */
package gnet.handler;

import com.velsanex.course.bean.CourseBasicInfo;
import com.velsanex.course.bean.CourseClass;
import com.velsanex.course.bean.CourseComment;
import com.velsanex.course.bean.CourseFile;
import com.velsanex.course.bean.CourseStudent;
import com.velsanex.course.bean.HadSendServerCourseMsg;
import com.velsanex.course.cache.CourseClassCache;
import com.velsanex.course.cache.CourseCommentCache;
import com.velsanex.course.cache.CourseStudentCache;
import com.velsanex.course.cache.HadSendServerCourseMsgCache;
import com.velsanex.course.config.SystemConfigs;
import com.velsanex.course.constants.CourseMsgSendToServerConstants;
import com.velsanex.course.constants.CourseStateConstants;
import com.velsanex.course.constants.DisplayTypeConstants;
import com.velsanex.course.webservice.intf.IEduCourseService;
import com.velsanex.user.bean.TeacherStudent;
import com.velsanex.user.bean.UserBasicInfo;
import com.velsanex.user.bean.UserLoginStatisticsInfo;
import com.velsanex.user.webservice.intf.IEduUserService;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Session;
import com.tortatix.sns.util.DateUtils;
import com.tortatix.sns.util.ProtocalUtils;

import gnet.ClassInfoBean;
import gnet.ClassRecord;
import gnet.CourseInfo;
import gnet.EvaluateClass;
import gnet.OnClassesResp;
import gnet.OnLineNotify;
import gnet.PreCourseInfo;
import gnet.QueryCourse;
import gnet.QueryOnClasses;
import gnet.QueryPreCWares;
import gnet.QueryPreCWaresResp;
import gnet.ReturnCourse;
import gnet.SetClassState;
import gnet.UpdateCodeResp;
import gnet.UserEnter;
import gnet.UserEnterResp;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import com.velsanex.user.bean.MessageEx;
import com.velsanex.user.bean.ShowUserInfoDetail;
import com.velsanex.user.bean.UserKey;
import com.tortatix.sns.util.JsonUtil;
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
import java.util.ArrayList;
import java.util.Calendar;
import javax.crypto.KeyGenerator;
import org.codehaus.jackson.node.ObjectNode;

@Service
public class ProtocalHandler {
	@Autowired
	private IEduCourseService courseServiceTemp;
	@Autowired
	private CourseStudentCache pcourseStudentCache;
	@Autowired
	private CourseClassCache pcourseClassCache;
	@Autowired
	private CourseCommentCache pcCommentCache;
	
	@Autowired
	private IEduUserService userServiceTemp;
	@Autowired
	private HadSendServerCourseMsgCache phadSendServerCourseMsgCache;
	
	/**
	 * These are static copies of the injected beans, set by init. The static handlers read only
	 * these fields, not the instance fields above.
	 */
	private static CourseClassCache courseClassCache = null;
	private static CourseStudentCache courseStudentCache = null;
	private static IEduCourseService courseService = null;
	private static IEduUserService userService = null;
	private static CourseCommentCache courseCommentCache = null;
	private static HadSendServerCourseMsgCache hadSendServerCourseMsgCache = null;
	
	public final static int LIST_MAX_SIZE_RETURNED = 500;
	private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
        'c', 'd', 'e', 'f'};       //数字字符集 
	/**
	 * The static block below assigns this an AES key generator initialised with a SecureRandom. If
	 * that setup throws, the failure is only printed.
	 */
	private static KeyGenerator keyGen = null;
	
	@PostConstruct
	public void init(){
		// Each static is assigned only while it is still null, so a later instance never replaces
		// the beans stored by the first one.
		if(courseService == null){
			courseService = courseServiceTemp;
		}
		if(courseClassCache == null){
			courseClassCache = pcourseClassCache;
		}
		if(courseStudentCache == null){
			courseStudentCache = pcourseStudentCache;
		}
		if (courseCommentCache == null){
			courseCommentCache = pcCommentCache;
		}
		if (userService == null){
			userService = userServiceTemp;
		}
		if(hadSendServerCourseMsgCache == null){
			hadSendServerCourseMsgCache = phadSendServerCourseMsgCache;
		}
	}

	// 设置上课下课
	public static void handleSetClassState(SetClassState p, Manager manager, Session sid){
		// Any nonzero ret is logged and ends handling without touching the stored class times.
		if(p.ret != 0){
			System.out.println("handleSetClassState 设置错误， ret: "+p.ret);
			return;
		}
		System.out.println(" handleSetClassState 设置上课下课时间   "+p.cid+" classid :"+p.classid);
		
		// 更新上下课时间
		int now = DateUtils.now();
		if(p.classstate == SetClassState.CLASS_BEGIN)
		{
			//更新上课时间
			courseService.setClassBeginTime(p.classid, now);
		}
		else if(p.classstate == SetClassState.CLASS_END)
		{
			//更新实际的下课时间
			courseService.setClassEndTime(p.classid, now);
		}
		else{
			System.out.println(" handleSetClassState error, classid:  "+ p.classid+
					"  state :"+ p.classstate);
		}
	}
	
	// 返回课堂信息协议
	public static void handleQueryCourse(QueryCourse p, Manager manager, Session sid){
		try{
			long courseid = p.courseid;
			ReturnCourse resp = null;
			System.out.println("handleQueryCourse courseid: "+p.courseid);
			// An id of zero or below gets ret -1 and an empty CourseInfo without any service call.
			if(courseid > 0){
				CourseBasicInfo courseBasicInfo = courseService.getCourseBasicInfo(courseid);
				if(courseBasicInfo == null){
					System.out.println("课程信息不存在  "+courseid+"赋值传递");
					// When the course does not exist, the reply still carries the requested
					// courseid, with ret -1.
					CourseInfo couseInfoN = new CourseInfo();
					couseInfoN.courseid = courseid;
					resp = new ReturnCourse(p.userid, p.device, p.token, p.netisp,-1, couseInfoN);
				}else{
					List<Long> studentUidList = courseService.listCourseStudent(courseid, 0, 6000);
					CourseInfo courseInfo = ProtocalUtils.formatCourseBasicInfo(courseBasicInfo, studentUidList);
					System.out.println("获取课程信息成功， 返回结果。    ");
					resp = new ReturnCourse(p.userid, p.device, p.token, p.netisp,
										0, courseInfo);
				}
				
			}else{
				System.out.println("参数给的不对  ReturnCourse  courseid error id is " + courseid);
				resp = new ReturnCourse(p.userid, p.device, p.token, p.netisp,
									-1, new CourseInfo());
			}
			
			manager.Send(sid, resp);
			
		}catch(Exception e){
			// Any exception here, including one thrown by the send above, leads to a fallback
			// reply with ret -1 and an empty CourseInfo.
			ReturnCourse resp = new ReturnCourse(p.userid, p.device, p.token, p.netisp,
					-1, new CourseInfo());
			manager.Send(sid, resp);
			System.out.println("获取课堂信息失败，异常信息");
			e.printStackTrace();
		}
		
	}
	
	
	// 写二维码
	public static void handleUpdateCode(UpdateCodeResp p, Manager manager, Session sid){	
		// The code octets are decoded as UTF-8 before being stored under p.tid and p.cid.
		courseService.updateCousreMobileCameraCode(p.tid, p.cid, ProtocalUtils.octetsToStringUtf8(p.code));
	}
	
	//search wares
	public static void handleQueryPreCWares(QueryPreCWares p, Manager manager, Session sid){	
		try{
			List<CourseFile> listCourseFiles = courseService.listCourseFileByCourseid(p.cid);
			QueryPreCWaresResp resps = new QueryPreCWaresResp();
			resps.cid = p.cid;
			resps.tid = p.tid;
			// Only files whose PDF conversion has finished are listed. Each one contributes its
			// file name and its converted PDF URL.
			for(CourseFile courseFile : listCourseFiles){
				if(courseFile.getPdfConversionType() != DisplayTypeConstants.FILE_TRANSFER_PDF_SUCESS){
					continue;  //任务状态不为已完成
				}
				
				PreCourseInfo tmpFileCourseInfo = new PreCourseInfo();
				tmpFileCourseInfo.name = ProtocalUtils.stringToOctets(courseFile.getFilename());
				tmpFileCourseInfo.url = ProtocalUtils.stringToOctets(courseFile.getPdfConversionUrl());
				resps.courselist.add(tmpFileCourseInfo);
			}
		
			manager.Send(sid, resps);
		}catch(Exception e){
			// On failure the client still gets a reply with the same tid and cid and an empty
			// list.
			manager.Send(sid, new QueryPreCWaresResp(p.tid, p.cid, new ArrayList<PreCourseInfo>()));
			e.printStackTrace();
		}
				
	}
	
	//在线人数通知
	public static void handleOnlineCountNodify(OnLineNotify p, Manager manager, Session sid)
	{
		courseService.OnlineCountNofity(p.courseid, p.number);
	}
	
	//用户进入课堂处理
	public static void handleUserEnter(UserEnter p, Manager manager, Session sid){
		// The reply starts as AUTHORITY_ERR and is raised only after the class, course and
		// enrolment checks pass. bsned holds what the main send returned, and the catch block
		// sends a second reply only when it is false.
		UserEnterResp userEnterResp = new UserEnterResp();
		boolean bsned = false;
		try{
			userEnterResp.cid = p.cid;
			userEnterResp.ret = UserEnterResp.AUTHORITY_ERR;
			userEnterResp.receiver = p.receiver;
			userEnterResp.classid = p.classid;
			userEnterResp.device = p.device;
			userEnterResp.netisp = p.netisp;
			userEnterResp.userinfo.userid = p.userinfo.userid;
			userEnterResp.userinfo.state = p.userinfo.state;
			userEnterResp.userinfo.device = p.userinfo.device;
			
			//class info
			CourseClass courseClass = courseClassCache.getCourseClassSingle(p.classid);
			// An unknown class, an unknown course, or a student with no qualifying enrolment each
			// returns early with ret still AUTHORITY_ERR.
			if(courseClass == null){
				System.out.println("classid not exist, id:"+p.classid);
				// class is not exist.
				manager.Send(sid, userEnterResp);
				return;
			}
			userEnterResp.cname = ProtocalUtils.stringToOctets(courseClass.getClassName());
			
			CourseBasicInfo courseBasicInfo = courseService.getCourseBasicInfo(courseClass.getCourseid());
			if(courseBasicInfo == null){
				System.out.println("course not exist, id:"+courseClass.getCourseid());
				manager.Send(sid, userEnterResp);
				return;
			}
			// The teacher is recognised by matching the user id against the course's teacher uid.
			// Teachers skip the enrolment checks below.
			if (p.userinfo.userid == courseBasicInfo.getTeacherUid()){
				//老师
				userEnterResp.userinfo.authority = UserInfo.TEACHER;
				
			}else{
				//学生
				userEnterResp.userinfo.authority = UserInfo.STUDENT;
				
				//判断学生是否报名
				CourseStudent courseStudent = courseStudentCache.getMySimpleCourse(p.userinfo.userid, courseClass.getCourseid(), 0L);
				if(courseStudent == null){
					System.out.println("student not pay, userid:"+p.userinfo.userid+" classid:"+p.classid + " courseid: "+courseClass.getCourseid());
					manager.Send(sid, userEnterResp);
					return;
				}
				
				if(courseStudent.getSignupStatus() != 2 && courseStudent.getSignupStatus() != 3){  //2. 报名并付费 3. 报名并免费
					System.out.println("student not pay, userid:"+p.userinfo.userid+" classid:"+p.classid + " courseid: "+courseClass.getCourseid());
					manager.Send(sid, userEnterResp);
					return;
				}
			}
			// From this point ret is SUCCESS unless the timing checks below replace it.
			userEnterResp.ret = UserEnterResp.SUCCESS;
			
			//判断时间  未发送过进入课程提醒则尚未到进入时间
			HadSendServerCourseMsg remindmsg = hadSendServerCourseMsgCache.getHadSendServerCourseMsg(courseClass.getClassid(), 
						CourseMsgSendToServerConstants.MSG_TYPE_CLASS_TO_BEGIN);
			// Whether entry time has come is judged only by whether the class-to-begin reminder
			// has been recorded for this class. If there is no record, ret is ENTERTIME_NOT_COME
			// whatever the clock says.
			if(remindmsg == null){
				userEnterResp.ret = UserEnterResp.ENTERTIME_NOT_COME;
				
				System.out.println("too early classid:"+courseClass.getClassid()+" begin time:"+(courseClass.getStartTimePlan() == null ? null : DateUtils.millisecond2String(courseClass.getStartTimePlan().getTime())));
			}else if(courseClass.getStartTimePlan() != null){  //有可能为空？？？
				long courseTime = courseClass.getStartTimePlan().getTime();
				long now = System.currentTimeMillis();
				 // CLASS_END is set when an actual end time exists, or when the planned end has
				 // passed and the class never started. With a planned end of 10:00, a current time
				 // of 10:05, an actual start at 09:00 and no actual end, ret stays SUCCESS.
				 // Without the actual start it becomes CLASS_END. If either planned time is null,
				 // these checks are skipped.
				 if(courseClass.getEndTimePlan() != null){ //有可能为空？？？
					 if(courseClass.getEndTimeActual() != null){
						 userEnterResp.ret = UserEnterResp.CLASS_END;
						 System.out.println("too later classid:"+courseClass.getClassid()+"had end time:"+DateUtils.millisecond2String(courseClass.getEndTimeActual().getTime()));
					}else if(now > courseClass.getEndTimePlan().getTime()){   //已过计划下课时间，但没有实际上课时间
						if(courseClass.getStartTimeActual() == null){
							userEnterResp.ret = UserEnterResp.CLASS_END;
							System.out.println("too later classid:"+courseClass.getClassid()+" end time:"+DateUtils.millisecond2String(courseClass.getEndTimePlan().getTime()));
						}
					}
				}
			}
			
			
			//判断有没有反馈过
			List<CourseComment> list = courseCommentCache.listCourseCommentByUid(p.userinfo.userid, p.classid);
			if (list != null && list.size() > 0){
				userEnterResp.feedback = 1;
			} else {
				userEnterResp.feedback = 0;
			}
			
			// Profile fields are filled only when the user record exists, and the reply is still
			// sent without them. The picture URL is the configured download prefix followed by the
			// avatar path.
			UserBasicInfo userBasicInfo = userService.getUserBasicInfo(p.userinfo.userid);
			if (userBasicInfo != null) {
				userEnterResp.userinfo.gender = (byte)userBasicInfo.getSex();
				userEnterResp.userinfo.nickname = ProtocalUtils.stringToOctets(userBasicInfo.getNickName());
				userEnterResp.userinfo.realname = ProtocalUtils.stringToOctets(userBasicInfo.getRealName());
				userEnterResp.userinfo.pic = ProtocalUtils.stringToOctets(SystemConfigs.URL_PICDOWN + userBasicInfo.getAvatarUrl());
			} else {
				System.out.println("userenter userinfo not exist, userid:"+p.userinfo.userid);
			}
			
			// The reply goes out before the bookkeeping below, so a failure in those updates
			// cannot change what the client received. If this send returned true, the catch block
			// does not resend.
			bsned = manager.Send(sid, userEnterResp);
			System.out.println("user enter send:"+bsned+"   userid:"+p.userinfo.userid+" classid:"+p.classid);
			
			// The teacher-student link's last in-class date is refreshed whatever ret is,
			// including ENTERTIME_NOT_COME and CLASS_END.
			TeacherStudent teacherStudent = userService.getTeacherStudent(courseBasicInfo.getTeacherUid(), p.userinfo.userid);
			if (teacherStudent != null){
				teacherStudent.setLastInclassDate(new Timestamp(System.currentTimeMillis()));
				userService.updateTeacherStudent(teacherStudent);
			}
			
			// The last entered class and time are recorded only on SUCCESS. A missing statistics
			// row starts as a new object with only the uid set.
			if (userEnterResp.ret == UserEnterResp.SUCCESS){
				UserLoginStatisticsInfo userLoginStatisticsInfo = userService.getUserLoginStatisticsInfo(p.userinfo.userid);
				if (userLoginStatisticsInfo == null){
					userLoginStatisticsInfo = new UserLoginStatisticsInfo();
					userLoginStatisticsInfo.setUid(p.userinfo.userid);
				}
				userLoginStatisticsInfo.setLastEnterClassId(p.classid);
				userLoginStatisticsInfo.setLastEnterClassTime(new Timestamp(System.currentTimeMillis()));
				userService.updateUserLoginStatisticsinfo(userLoginStatisticsInfo);
			}

		}catch(Exception e){
			e.printStackTrace();
			// An exception before a successful send still produces an answer, with ret forced back
			// to AUTHORITY_ERR.
			if(!bsned){
				userEnterResp.ret = UserEnterResp.AUTHORITY_ERR;
				manager.Send(sid, userEnterResp);
			}
		}
		
	}
	
	//录屏
	public static void handleClassRecord(ClassRecord p, Manager manager, Session sid){
		
		CourseClass courseClass = courseClassCache.getCourseClassSingle(p.classid);
		if(courseClass == null){
			// class is not exist.
			System.out.println(DateUtils.time22String(DateUtils.now())+" class is not exist. classid:"+p.classid);
			return;
		}
				
		// The URL is decoded as UTF-8, replaces the cached class's record URL and is written back
		// through the cache. An unknown class id is only logged.
		courseClass.setRecordUrl(ProtocalUtils.octetsToStringUtf8(p.url));
		System.out.println("recordurl :"+courseClass.getRecordUrl()+" classid: "+p.classid);
		
		courseClassCache.insertOrUpdateCourseClass(courseClass);
	
	}
	
	//客户端上报评价课程
		public static void handleEvaluateClass(EvaluateClass p, Manager manager, Session sid){
			
			System.out.println("课程评价：classid:"+p.cid);
			
			try{
				// p.cid is used as the class id here. The course id for the comment is taken from
				// the cached class before the comment is added.
				CourseComment courseComment = new CourseComment();
				courseComment.setClassid(p.cid);
				courseComment.setUid(p.userid);
				courseComment.setScore(p.rank);
				courseComment.setContent(ProtocalUtils.octetsToString(p.description));

				CourseClass courseClass = courseClassCache.getCourseClassSingle(p.cid);
				
				courseComment.setCourseid(courseClass.getCourseid());
				
				courseCommentCache.addCourseComment(courseComment);
				
			}catch(Exception e){
				// Failures are only printed, and an evaluation never gets a reply.
				e.printStackTrace();
			}
		}
		
		//查询课堂列表
		public static void handleQueryOnClasses(QueryOnClasses p, Manager manager, Session sid){
			System.out.println(DateUtils.time22String(DateUtils.now())+ "查询所有正在上课和准备上课的课节列表");
			
			//现在时间 + 10分钟。
			Timestamp nowTime = new Timestamp(System.currentTimeMillis() + 10*60*1000);
			List<Long> preOrclassingList = courseClassCache.listPreOrClassing(nowTime);
			OnClassesResp onClassesResp = new OnClassesResp();
			onClassesResp.sid = p.sid;
			
			if(preOrclassingList != null)
			{
				System.out.println("查询到的课节数："+preOrclassingList.size());
				
				// Classes are sent in batches of 10 using one OnClassesResp whose list is cleared
				// after each send, and any partial batch goes out after the loop. For example, 23
				// usable classes are sent as 10, 10 and 3.
				int nHadCount = 0;
				long realTime = System.currentTimeMillis();
				for (Long classid : preOrclassingList) {
					CourseClass courseClass = courseClassCache.getCourseClassSingle(classid);
					// A class missing from the cache or lacking course info is skipped and does
					// not count toward a batch.
					if(courseClass == null)
						continue;
					ClassInfoBean infoBean = new ClassInfoBean();
					infoBean.courseid = courseClass.getCourseid();
					infoBean.classid = courseClass.getClassid();
					infoBean.classname = ProtocalUtils.stringToOctets(courseClass.getClassName());
					CourseBasicInfo courseBasicInfo = courseService.getCourseBasicInfo(courseClass.getCourseid());
					if(courseBasicInfo == null)
						continue;
					
					infoBean.userheadurl = ProtocalUtils.stringToOctets(courseBasicInfo.getCoverUrl());
					
					infoBean.code = ProtocalUtils.stringUtf8ToOctets(courseBasicInfo.getMobileCameraCode());
					
					if(courseClass.getClassState() == CourseStateConstants.COURSE_NOT_BEGIN)
					{
						// durationtime is in seconds. Before the planned start it is the time
						// left, for example 90 for a start 90000 ms away. A due but unbegun class
						// gets negative seconds since the planned start, and a begun class gets
						// seconds since its actual start.
						if(courseClass.getStartTimePlan().getTime() >= realTime)
						{
							infoBean.classstate = ClassInfoBean.CLASS_WAIT_ON; //准备上课
                            infoBean.durationtime = (int)(courseClass.getStartTimePlan().getTime() - realTime)/1000;
						}
						else
						{
							infoBean.classstate = ClassInfoBean.CLASS_ON_NOT_BEGIN; // 已课上课
                            infoBean.durationtime = (int)(courseClass.getStartTimePlan().getTime() - realTime)/1000;
						}
					}
					else
					{
						infoBean.classstate = ClassInfoBean.CLASS_ON_AND_BEGIN; //正在上课
                        infoBean.durationtime = (int)(realTime - courseClass.getStartTimeActual().getTime())/1000;
					}
					        
					infoBean.record = courseBasicInfo.getRecordStatus();		
					
					onClassesResp.classlist.add(infoBean);
					
					if((++nHadCount) == 10)
					{
						boolean bSend = manager.Send(sid, onClassesResp);
						System.out.println("send onClassesResp, size:"+ onClassesResp.classlist.size()+ bSend);
						onClassesResp.classlist.clear();
						nHadCount = 0;
					}
				}
			
				// The remainder is sent only when it is nonzero. If the list was non-null but no
				// class was usable, no OnClassesResp is sent.
				if(nHadCount > 0){						
					boolean bSend = manager.Send(sid, onClassesResp);
					System.out.println("send onClassesResp, size:"+ onClassesResp.classlist.size()+ bSend);
				}
				
			}
			else
			{
				// A null list still gets one response with an empty class list.
				boolean bSend = manager.Send(sid, onClassesResp);
				System.out.println("send onClassesResp, size:"+ onClassesResp.classlist.size()+ bSend);				
			}

		}

	/**
	 * This runs once when the class is loaded, and any exception is only printed.
	 */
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
        // bSent records whether the success reply went out, so the catch block sends SERVER_ERROR
        // only when it did not.
        boolean bSent = false;
        try
        {
        	int sid=p.sid;
        	String uname = ProtocalUtils.octetsToString(p.username);
        	String password = ProtocalUtils.octetsToString(p.passwordmd5);
        	long uid = 0;
        	UserBasicInfo userBasicInfo = null;
        	// Name-and-password login uses the decoded username and password. Token login passes
        	// the user id and token to autologin. Any other logintype leaves uid at 0, which takes
        	// the error branch below.
        	if(p.logintype==Login.NAMEPASSWD)
        	uid = userService.login(uname, password);
        	else if(p.logintype==Login.TOKEN)
        	{
        		System.out.println("token login to111 "+  p.userid);
        		uid= userService.autologin("autologin", p.userid,"0",  ProtocalUtils.octetsToString(p.token));
        		System.out.println("autologin uid = "+  uid);
        	}
        	System.out.println(DateUtils.millisecond2String(System.currentTimeMillis())+ " client login: " + uname + " uid:" + uid);
           	// A uid of zero or below is used as the error code. -1 and -3 both become
           	// INVALID_USERNAME, and any other value is sent as its own int, so -5 is sent as -5.
           	if(uid<=0)
        	{
           		int nErrorcode = (int) uid;
           		if(uid == -1||uid == -3)
           			nErrorcode = LoginRet_DB.INVALID_USERNAME;
           		System.out.println(Calendar.getInstance().getTime() + " 登录请求的参数不对，用户ID： " + uid +"返回错误码为： "+ nErrorcode);
        		LoginRet_DB resp = new LoginRet_DB(sid, nErrorcode, 1, 1, ProtocalUtils.stringToOctets("error"));
				manager.Send(session, resp);
        	}        		
        	else
        	{
        		userBasicInfo = userService.getUserBasicInfo(uid);
        		// A key is generated for this device name, uid and device type and sent as the
        		// reply's text. The user type comes from the basic info loaded just before.
        		UserKey uk = userService.genSnsUserKey(ProtocalUtils.octetsToString(p.devicename), uid, String.valueOf(p.devicetype));
        		LoginRet_DB resp = new LoginRet_DB(sid, 0, uid, userBasicInfo.getUserType(), ProtocalUtils.stringToOctets(uk.getKey()));
				bSent = manager.Send(session, resp);
        		// After replying, the statistics record the time, IP, device name and device type
        		// of this login, and the login count goes up by one. A missing row starts with
        		// only the uid set.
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
        	if(!bSent)
        		manager.Send(session, new LoginRet_DB(p.sid, LoginRet_DB.SERVER_ERROR, 1, 1, ProtocalUtils.stringToOctets("error")));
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
    			// A null or empty nickname falls back to the real name for the display name.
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
			// On failure the reply carries the request's sid, ret -1 and an empty UserInfo.
			manager.Send(session, new ReturnUser(p.sid,-1,new UserInfo()));
			e.printStackTrace();
		}
    }
    
    public static void  handleFeedBack(FeedBack p, Manager manager, Session session)
    {
    	try
    	{
    		// Title and content are packed into one JSON object and the mobile number into
    		// another. Both are stored as JSON text together with the user id and feedback type,
    		// and no reply is sent, even on failure.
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
    	String token = ProtocalUtils.octetsToString(p.token);
    	try
    	{
    		long uid = p.userid;
    		UserKey uk = userService.getSnsUserKey(deviceName, uid, deviceType);
    		// The token is accepted when it equals the stored key for this device name, uid and
    		// device type, ignoring case. A missing key, a mismatch or an exception all give ret
    		// -1, and every reply echoes linksid and userid.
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
    		manager.Send(session, new TokenValidateResp(p.linksid,-1,p.userid));
    		e.printStackTrace();
    	}
    }
    
    public static void  handleQueryUserList(QueryUserList p, Manager manager, Session session)
    {
    	ArrayList<UserInfo> respList = new ArrayList<UserInfo>(); 
		// A uid without a profile is logged and left out, so the reply can be shorter than the
		// request. The remaining entries keep the request's order.
		for (Long uid : p.userlist) {
			ShowUserInfoDetail detail = userService.getShowUserInfoDetail(uid);
			if (detail != null && detail.getUserBasicInfo() != null) {
				UserBasicInfo basic = detail.getUserBasicInfo();
				String niceName = basic.getNickName();
				if (niceName == null || niceName.length() < 1)
					niceName = basic.getRealName();
				// The UserInfo is built exactly as in handleQueryUser, including the nickname
				// fallback and the fixed trailing zeros and empty strings.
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
		QueryUserListResp resp = new QueryUserListResp(p.userid, p.cid, respList);
		manager.Send(session, resp);
    }
    
    public static void handleMesgReq(MesgReq p,Manager manager,Session session)
    {
    	MesgResp mesgResp = new MesgResp();
    	mesgResp.msgtype = p.msgtype;
    	mesgResp.userid = p.userid;
    	try
    	{
    		// Only each message's title is copied into the reply, and a null list leaves the reply
    		// empty.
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
    		// Even after a failure the reply is sent, carrying whatever messages were added before
    		// the exception.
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
    		// Success is retcode 1 here, not the 0 used by the other replies. The key is generated
    		// under device name autologin and device type 0, the same pair handleLogin passes to
    		// autologin for token logins.
    		tokenResp.retcode=1;
    		UserKey uk = userService.genSnsUserKey("autologin", p.userid, "0");
    		tokenResp.token= ProtocalUtils.stringToOctets(uk.getKey());
    		manager.Send(session, tokenResp);
    	}
    	catch(Exception e)
    	{
    		// On failure retcode -1 is sent, and token keeps whatever value it already held.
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
		// intime is added to the running in-class total and is also stored, cast to int, as the
		// last in-class length. A missing statistics row starts with only the uid set.
		userLoginStatisticsInfo.setInClassTotalLength(userLoginStatisticsInfo.getInClassTotalLength()+p.intime);
		userLoginStatisticsInfo.setLastInClassLength((int)p.intime);
		userService.updateUserLoginStatisticsinfo(userLoginStatisticsInfo);
    }
}
