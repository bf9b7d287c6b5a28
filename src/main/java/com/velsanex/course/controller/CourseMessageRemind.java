/*
 * Runs one background thread that polls course-class caches and sends class reminders (about to
 * begin, begun, about to end, ended) to a server through CRServer. Each successful send is
 * recorded so the same message type is not sent twice for a class. Before its loop it sends end
 * messages that were missed for classes still marked processing. Each cycle then cancels or ends
 * overdue classes and rebuilds a map of classes near their time, grouped by course id. It checks
 * that map every ten seconds until REBUILD_COURSE_REMIND_TIME has passed, and changes to class and
 * course state go back through the caches.
 */
package com.velsanex.course.controller;

import com.velsanex.course.bean.CourseBasicInfo;
import com.velsanex.course.bean.CourseClass;
import com.velsanex.course.bean.HadSendServerCourseMsg;
import com.velsanex.course.cache.CourseBasicInfoCache;
import com.velsanex.course.cache.CourseClassCache;
import com.velsanex.course.cache.HadSendServerCourseMsgCache;
import com.velsanex.course.config.SystemConfigs;
import com.velsanex.course.constants.CourseMsgSendToServerConstants;
import com.velsanex.course.constants.CourseStateConstants;
import com.velsanex.course.constants.DisplayTypeConstants;
import com.velsanex.course.webservice.intf.IEduCourseService;
import com.tortatix.sns.util.DateUtils;
import com.tortatix.sns.util.ProtocalUtils;

import dbserver.CRServer;

import gnet.ClassInfoBean;
import gnet.MesgReminder;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CourseMessageRemind implements Runnable {
	/**
	 * Static guard so init starts only one thread even if the bean is built more than once;
	 * destroy clears it so a later context can start again.
	 */
	private static CourseMessageRemind instance=null;


    @Autowired
    private CourseClassCache      courseClassCache;
    @Autowired
    private HadSendServerCourseMsgCache     hadSendServerCourseMsgCache;
	@Autowired
	private CourseBasicInfoCache courseBasicInfoCache;
    @Autowired
    private IEduCourseService courseServiceTemp;

	private Thread thread;
	/**
	 * Classes to poll, keyed by course id; after init creates it, only the polling thread reads or
	 * writes it.
	 */
	private Map<Long ,	List<CourseClass>>		theCheckMap;
	/**
	 * Volatile so the write in destroy, made on the context's thread, is seen by the polling loop.
	 */
	private volatile boolean stopped;

	 @Override
	 public void run() {

	       //开始执行前遍历一次所有课节，将已经开始过课但是没有向服务器发送下课消息的课节再发送一次
           CheckNotSendMindClasses();

           //如果没有需要检测的课节，睡眠一分钟，否则每十秒检测一次
	       // An interrupt only ends a sleep; the loops end once destroy has set stopped.
	       while (!stopped) {
	              //10分钟内选择下课的
	    	      CheckNotDealClasses();
    			  //每隔 REBUILD_COURSE_REMIND_TIME 重新构建检测列表
   	    		  int nGetLastTime = DateUtils.now();
   	    		  int now = nGetLastTime;

   	    		  // Cleared first because BuildCheckMap only adds, so classes that left the window
   	    		  // or changed state drop out here.
   	    		  theCheckMap.clear();
   	    		  BuildCheckMap();

	    		  // With nothing to poll, waits a minute and rebuilds instead of spinning; an
	    		  // interrupt from destroy cuts the sleep short and the while test then ends the
	    		  // loop.
	    		  if (theCheckMap.size() == 0) {
	      			 try {
	    					Thread.sleep(60000);
	    				} catch (InterruptedException e) {
	    					e.printStackTrace();
	    				}	    			  
	    			  continue;
	    		  }
	    		  
	    		  // Checks every ten seconds until now, from DateUtils.now(), minus the build mark
	    		  // reaches REBUILD_COURSE_REMIND_TIME, then goes back to rebuild the map.
	    		  do {
	    			  
	    			  CheckClassList();
	    			  
					  try {
						Thread.sleep(10000);
					  }
					  catch (InterruptedException e)
					  {
						e.printStackTrace();
					  }

					  now = DateUtils.now();

	    		  } while(!stopped && (now - nGetLastTime) < SystemConfigs.REBUILD_COURSE_REMIND_TIME);
			}
		}



	/**
	 * Runs once before the loop: for each class still marked processing that the cache lists by
	 * end time against the present, sends the end message if no end record exists. Classes whose
	 * class or course record is missing are skipped. MindEnded checks the record again, so a class
	 * is never sent two end messages through this path.
	 */
	private void CheckNotSendMindClasses() {
		System.out.println("获取可能已过错过发送提醒之类的课程");
		//获取所有的开始课程，但是没有向服务器发送下课消息的课程
		Timestamp nowTime=new Timestamp(System.currentTimeMillis());
		//获取所有的记录，将没有向服务器发送下课消息的课程发送给服务器，也就是说这些课都已经结束，并没有发送的他们下课消息
		List<Long> classidList = courseClassCache.listCourseClassByEndTimeAndStatus(nowTime, CourseStateConstants.COURSE_IS_PROCESSING);
		if(classidList!=null){
			for(Long classid:classidList){
				//enum For Course  Reminder
				//		type: 1,  // 1:up class   	enum for remind type:
				//						2: class begin		3: down class 4: class end
				HadSendServerCourseMsg had=hadSendServerCourseMsgCache.getHadSendServerCourseMsg(classid, CourseMsgSendToServerConstants.MSG_TYPE_CLASS_END);
				if(had==null){
					System.out.println("错过发送课程结束提醒消息，通过服务器该课已经结束:" + classid);

					CourseClass anCourseClass=courseClassCache.getCourseClassSingle(classid);
					if(anCourseClass==null)
						continue;
					CourseBasicInfo anCourse=courseBasicInfoCache.getCourseBasicInfo(anCourseClass.getCourseid());
					if(anCourse==null)
						continue;
					MindEnded(anCourse, anCourseClass);
				}
			}
		}
	}

    /**
     * Two passes keyed to ten minutes (600000 ms) before now. Classes never begun are set to
     * cancelled, saved and counted against their course. Classes still processing are ended
     * through the web service with the current DateUtils time. The return is always 0 and the
     * caller ignores it.
     */
    private int CheckNotDealClasses() {
        //取消的课程
        long now=System.currentTimeMillis();
        Timestamp theBeginTime=new Timestamp(now-600000);

	    List<Long> classidList= courseClassCache.listCourseClassByEndTimeAndStatus(theBeginTime,CourseStateConstants.COURSE_NOT_BEGIN);
	    if(classidList!=null){
            for(Long classid:classidList){

                CourseClass anCourseClass=	courseClassCache.getCourseClassSingle(classid);
                if (anCourseClass == null) {
                    continue;
                }

                anCourseClass.setClassState(CourseStateConstants.COURSE_CLASS_CANCEL);

                courseClassCache.insertOrUpdateCourseClass(anCourseClass);

                // Each cancel adds one to the course's finished count, so cancelling its last
                // remaining class can mark the course finished.
                CancelClassToUpdateCourseState(anCourseClass);
                System.out.println("classid:" + classid + " 设置取消");
            }
        }

        //标记web 设置下课的
        classidList=courseClassCache.listCourseClassByEndTimeAndStatus(theBeginTime,CourseStateConstants.COURSE_IS_PROCESSING);
        if(classidList!=null){
            for(Long classid:classidList){
                System.out.println("classid:" + classid + " web自动设置下课时间");
                courseServiceTemp.setClassEndTime(classid,DateUtils.now());
            }
        }


        return 0;

    }

    /**
     * Applies the overdue rules to one class at the given time and returns its state after them. A
     * not-begun class past its planned end becomes cancelled, is saved and counted against its
     * course. A processing class more than ten minutes past its planned end is ended through the
     * web service, but the returned state stays processing. Example: planned end 10:00, time 10:11
     * gives setClassEndTime; time 10:09 does nothing.
     */
    private  int CheckClassState(Timestamp now,CourseClass anClass){

		 int nState=anClass.getClassState();

		 if(nState== CourseStateConstants.COURSE_NOT_BEGIN)
		 {
			 if(now.compareTo(anClass.getEndTimePlan())>0){
				 System.out.println("Thread courseCardClassfic set class state to cancel " + anClass.getClassid()+"  ----> " +nState);

				 nState= CourseStateConstants.COURSE_CLASS_CANCEL;
				 anClass.setClassState(nState);

				 courseClassCache.insertOrUpdateCourseClass(anClass);
				 CancelClassToUpdateCourseState(anClass);
			 }
		 }
		 else if(nState==CourseStateConstants.COURSE_IS_PROCESSING) {
			 if(now.getTime()-anClass.getEndTimePlan().getTime()> 10*60*1000){
				 System.out.println(DateUtils.millisecond2String(now.getTime()) + "  计划时间后10分钟还没下课，自动设置下课:" + anClass.getClassid());
				 courseServiceTemp.setClassEndTime(anClass.getClassid(), DateUtils.now());
			 }
		 }

		return nState;
	 }

    /**
     * Window runs from 15 minutes back (900000 ms) to one hour ahead (3600000 ms); at 10:00 it
     * asks the cache for classes to remind between 09:45 and 11:00. Any exception is logged and
     * leaves the map holding whatever was added before it.
     */
    private void BuildCheckMap() {

        try {
            long now = System.currentTimeMillis();

            Timestamp theBeginTime = new Timestamp(now - 900000L);
            Timestamp theEndTime = new Timestamp(now + 3600000L);

            List<Long> classidList = courseClassCache.listCourseClassToRemind(theBeginTime, theEndTime);
            int nCount = 0;

            if (classidList != null) {

                System.out.println(DateUtils.time22String((int) (now / 1000)) + " Remind Thread get classlist size: " + classidList.size() + "  from:" + DateUtils.millisecond2String(theBeginTime.getTime()) + " to " + DateUtils.millisecond2String(theEndTime.getTime()));

                if (classidList.size() > 0) {
                    for (Long classid : classidList) {

                        CourseClass anCourseClass = courseClassCache.getCourseClassSingle(classid);
                        if (null == anCourseClass) {
                            System.out.println("Remind Thread get courseclass is null, id:" + classid);
                            continue;
                        }
                            // Checked against the window start, not the present: a not-begun class
                            // is cancelled here only once its planned end is over 15 minutes past,
                            // and a processing class is ended only once over 25 minutes past.
                            int nState = CheckClassState(theBeginTime, anCourseClass);

                            // Only not-begun and processing classes are polled; a class cancelled
                            // by the call above is dropped here.
                            if (nState != CourseStateConstants.COURSE_NOT_BEGIN && nState != CourseStateConstants.COURSE_IS_PROCESSING) {
                                continue;
                            }

                            List<CourseClass> toCheckClasses = theCheckMap.get(anCourseClass.getCourseid());
                            if (toCheckClasses == null) {
                                toCheckClasses = new ArrayList<CourseClass>();
                                theCheckMap.put(anCourseClass.getCourseid(), toCheckClasses);
                            }
                            toCheckClasses.add(anCourseClass);
                            nCount++;
                    }
                }
                System.out.println("共有    " + nCount + "  课节需要检测");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }


   /**
    * For each polled class, re-applies CheckClassState at the real current time. It sends
    * reminders only for courses whose display type is DISPLAY, skipping classes whose course is
    * missing. Each send method checks its own sent record, so the ten-second ticks repeat a
    * reminder only after a failed send. Always returns 0.
    */
   private int CheckClassList() {

       Timestamp now = new Timestamp(System.currentTimeMillis());
       long nowMs = now.getTime();

       for (Map.Entry<Long, List<CourseClass>> entry : theCheckMap.entrySet()) {
           List<CourseClass> courseClasses = entry.getValue();

           for (CourseClass anClass : courseClasses) {

               int nState = CheckClassState(now, anClass);

               CourseBasicInfo anCourse = courseBasicInfoCache.getCourseBasicInfo(anClass.getCourseid());

               //只有显示类型为0的课程才发提醒消息
               if (anCourse == null || anCourse.getDisplayType() != DisplayTypeConstants.DISPLAY)
                   continue;

               // A not-begun class stays not-begun after its start passes, so the will-begin test
               // also holds for past starts and a missed reminder is still sent. Example: start
               // 10:00 and end 10:45 at 10:41 sends will-begin and begun, plus will-end if 4
               // minutes is within TIME_LEN_TO_END.
               if (nState == CourseStateConstants.COURSE_NOT_BEGIN) {
                   if ((anClass.getStartTimePlan().getTime() - nowMs) <= CourseMsgSendToServerConstants.TIME_LEN_TO_BEGIN) {
                       //距离上课时间小于10分钟，发送上课提醒consumer
                       ToMindWillBegin(anCourse, anClass);
                   }
                   //check to send begin mind to consumer
                   if (anClass.getStartTimePlan().getTime() <= nowMs) {
                       MindHadBegin(anCourse, anClass);

                   }
                   //check to send will leave class to consumer
                   if ((anClass.getEndTimePlan().getTime() - nowMs) <= CourseMsgSendToServerConstants.TIME_LEN_TO_END) {
                       //距离下课时间小于5分钟，发送下课提醒
                       ToMindWillEnd(anCourse, anClass);
                   }
               } else if (nState == CourseStateConstants.COURSE_IS_PROCESSING) {
                   //check to send will leave class to consumer
                   if ((anClass.getEndTimePlan().getTime() - nowMs) <= CourseMsgSendToServerConstants.TIME_LEN_TO_END) {
                       //距离下课时间小于5分钟，发送下课提醒
                       ToMindWillEnd(anCourse, anClass);
                   }
                   // Sends the end message once the planned end is reached, whether or not the
                   // class has been ended yet.
                   if (anClass.getEndTimePlan().getTime() <= nowMs) {
                       //已到下课时间，发送下课消息
                       MindEnded(anCourse, anClass);
                   }
               } else if (nState == CourseStateConstants.COURSE_CLASS_CANCEL) {
                   // Reached when CheckClassState cancelled the class on this tick; the end
                   // message closes it for the server.
                   MindEnded(anCourse, anClass);
               }
           }
       }
       return 0;
   }
    /**
     * Each call raises the finished count by one; when it reaches or passes the class total the
     * course goes to status 30 with the finish time set. Calling it twice for the same class
     * counts that class twice. A class whose course is missing changes nothing.
     */
    private void CancelClassToUpdateCourseState(CourseClass anCourseClass) {
        CourseBasicInfo anCourse = courseBasicInfoCache.getCourseBasicInfo(anCourseClass.getCourseid());
        if (anCourse == null) {
            return;
        }

        anCourse.setClassHadFinished(anCourse.getClassHadFinished() + 1);
        if (anCourse.getClassHadFinished() >= anCourse.getClassTotal()) {
            //最后一个课程下课
            System.out.println(DateUtils.time22String(DateUtils.now()) + " 全部课程完成或者取消，设置课程完成状态，学生打款给老师, courseid:  " +anCourse.getCourseid() );
            anCourse.setCourseStatus(CourseStateConstants.COURSE_FINISH);
            anCourse.setAllFinishedTime(new Timestamp(System.currentTimeMillis()));
        }
        courseBasicInfoCache.insertOrUpdateCourseBasicInfo(anCourse);
    }




	/**
	 * Copies the fields every reminder shares. Class name and cover url go through stringToOctets,
	 * while the camera code goes through stringUtf8ToOctets.
	 */
	private void FillClassInfoBean(CourseBasicInfo anCourse,CourseClass anCourseClass,ClassInfoBean classbean){
		classbean.courseid=anCourseClass.getCourseid();
		classbean.classid=anCourseClass.getClassid();
		classbean.classname=ProtocalUtils.stringToOctets(anCourseClass.getClassName());
		classbean.userheadurl=ProtocalUtils.stringToOctets(anCourse.getCoverUrl());
		classbean.code=ProtocalUtils.stringUtf8ToOctets(anCourse.getMobileCameraCode());
		classbean.record=anCourse.getRecordStatus();
	}

	/**
	 * Sends the will-begin reminder at most once per class. durationtime is seconds until planned
	 * start: a start 600000 ms away gives 600, and a start already passed gives a negative value.
	 * The int cast applies to the millisecond difference before dividing.
	 */
	private void ToMindWillBegin(CourseBasicInfo anCourse,CourseClass anCourseClass){
		HadSendServerCourseMsg had=hadSendServerCourseMsgCache.getHadSendServerCourseMsg(anCourseClass.getClassid(), CourseMsgSendToServerConstants.MSG_TYPE_CLASS_TO_BEGIN);
		if(had==null)
		{
			long realTime =System.currentTimeMillis();

			MesgReminder reminder=new MesgReminder();
			reminder.msgtype=CourseMsgSendToServerConstants.MSG_TYPE_CLASS_TO_BEGIN;
			reminder.receiver=0;
			//class course infobean
			FillClassInfoBean(anCourse, anCourseClass, reminder.classinfo);

			reminder.classinfo.durationtime=(int)(anCourseClass.getStartTimePlan().getTime()-realTime)/1000;

			boolean bSend= CRServer.GetInstance().send(reminder);
			// The record is written only on success, so a failed send is tried again on the next
			// tick while the class still qualifies.
			if (bSend) {
				//把已经发送的类型记录下来
				had = new HadSendServerCourseMsg();
				had.setClassid(anCourseClass.getClassid());
				had.setCourseid(anCourseClass.getCourseid());
				had.setMessagetype(CourseMsgSendToServerConstants.MSG_TYPE_CLASS_TO_BEGIN);
				hadSendServerCourseMsgCache.insertHadSendCourseRemind(had);
			}
			System.out.println(DateUtils.millisecond2String(System.currentTimeMillis()) + " 课节十分钟后将开始上课，发上课提醒消息，classid: " + anCourseClass.getClassid() + " send to server: " + bSend);

		}
	}

	/**
	 * Sends the begun message at most once per class; unlike will-begin it sets no duration.
	 */
	private void MindHadBegin(CourseBasicInfo anCourse,CourseClass anCourseClass){
		HadSendServerCourseMsg had=hadSendServerCourseMsgCache.getHadSendServerCourseMsg(anCourseClass.getClassid(), CourseMsgSendToServerConstants.MSG_TYPE_CLASS_PROCESS);
		if(had==null)
		{
			MesgReminder reminder = new MesgReminder();
			reminder.msgtype=CourseMsgSendToServerConstants.MSG_TYPE_CLASS_PROCESS;
			reminder.receiver=0;//no value
			//class course infobean
			FillClassInfoBean(anCourse, anCourseClass, reminder.classinfo);

			boolean bSend= CRServer.GetInstance().send(reminder);
			if (bSend) {
				//把已经发送的类型记录下来
				had = new HadSendServerCourseMsg();
				had.setClassid(anCourseClass.getClassid());
				had.setCourseid(anCourseClass.getCourseid());
				had.setMessagetype(CourseMsgSendToServerConstants.MSG_TYPE_CLASS_PROCESS);
				hadSendServerCourseMsgCache.insertHadSendCourseRemind(had);
			}
			System.out.println(DateUtils.millisecond2String(System.currentTimeMillis()) + " 课节已到上课时间，发送上课消息，classid: " + anCourseClass.getClassid()+ " send to server: " + bSend);
		}
	}

	/**
	 * Sends the will-end message at most once per class, recording it only when the send succeeds.
	 */
	private void ToMindWillEnd(CourseBasicInfo anCourse,CourseClass anCourseClass){
		//Mind class will end
		HadSendServerCourseMsg had=hadSendServerCourseMsgCache.getHadSendServerCourseMsg(anCourseClass.getClassid(), CourseMsgSendToServerConstants.MSG_TYPE_CLASS_WILL_END);
		if(had==null)
		{
			MesgReminder reminder=new MesgReminder();
			reminder.msgtype=CourseMsgSendToServerConstants.MSG_TYPE_CLASS_WILL_END;
			reminder.receiver = 0;

			FillClassInfoBean(anCourse, anCourseClass, reminder.classinfo);

			boolean bSend= CRServer.GetInstance().send(reminder);
			if(bSend){
				//把已经发送的类型记录下来
				had=new HadSendServerCourseMsg();
				had.setClassid(anCourseClass.getClassid());
				had.setCourseid(anCourseClass.getCourseid());
				had.setMessagetype(CourseMsgSendToServerConstants.MSG_TYPE_CLASS_WILL_END);
				hadSendServerCourseMsgCache.insertHadSendCourseRemind(had);
			}
			System.out.println(DateUtils.millisecond2String(System.currentTimeMillis()) + " 课节十分钟后将下课，发下课提醒消息，classid: " + anCourseClass.getClassid()+ " send to server: " + bSend);
		}
	}

	/**
	 * Sends the end message at most once per class; both the polling check and the startup pass
	 * use it, and the shared record keeps the two from sending it twice.
	 */
	private void MindEnded(CourseBasicInfo anCourse,CourseClass anCourseClass){
		HadSendServerCourseMsg had=hadSendServerCourseMsgCache.getHadSendServerCourseMsg(anCourseClass.getClassid(), CourseMsgSendToServerConstants.MSG_TYPE_CLASS_END);
		if(had==null)
		{
			MesgReminder reminder=new MesgReminder();
			reminder.msgtype=CourseMsgSendToServerConstants.MSG_TYPE_CLASS_END;
			reminder.receiver = 0;

			FillClassInfoBean(anCourse, anCourseClass, reminder.classinfo);

			boolean bSend= CRServer.GetInstance().send(reminder);
			if(bSend){
				//把已经发送的类型记录下来
				had=new HadSendServerCourseMsg();
				had.setClassid(anCourseClass.getClassid());
				had.setCourseid(anCourseClass.getCourseid());
				had.setMessagetype(CourseMsgSendToServerConstants.MSG_TYPE_CLASS_END);
				hadSendServerCourseMsgCache.insertHadSendCourseRemind(had);
			}
			System.out.println(DateUtils.millisecond2String(System.currentTimeMillis()) + " 课节下课，classid: " + anCourseClass.getClassid()+ " send to server: " + bSend);
		}
	}

	
	/**
	 * Private, but Spring still creates the bean through reflection.
	 */
	private CourseMessageRemind()
	{

	}
	/*
	 * create thread for run code
	 */
	@PostConstruct 
	public void init()
	{
		// If another instance already started a thread, this one returns without creating its map
		// or thread.
		if(instance!=null)
		{
			System.out.println("CourseMessageRemind had start, do not need to create thread"); 
			return;
		}
		System.out.println("CourseMessageRemind to begin thread");
		instance=this;
		theCheckMap=new HashMap<Long,List<CourseClass>> ();
		try
		{
			thread=new Thread(this);
			thread.start();
		}
		catch(Exception e)
		{
			e.printStackTrace();	
		}         	   		 
	}

	/**
	 * Stops the polling thread when the context closes, so that a later context can start its own.
	 */
	@PreDestroy
	public void destroy()
	{
		if(thread!=null)
		{
			// The flag is set before the interrupt so the loop sees it as soon as its sleep
			// breaks; clearing instance lets a new init start a fresh thread.
			stopped=true;
			thread.interrupt();
			instance=null;
		}
	}

}
