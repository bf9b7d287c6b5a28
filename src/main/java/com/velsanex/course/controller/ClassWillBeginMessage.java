/*
 * Records a "class will begin" reminder at most once per user and class, from a background thread.
 * Each outer round rebuilds a map from each user's remind settings to that user's classes planned
 * to start within the next hour. It then polls that map every five seconds, handling a class once
 * it falls inside the user's lead time and removing it, and drops users who have no classes left.
 * After about three minutes the map is rebuilt from the caches. A sent-reminder cache, checked in
 * SendRemind, keeps a class that shows up again in a later rebuild from being handled twice.
 */
package com.velsanex.course.controller;

import com.velsanex.course.bean.CourseClass;
import com.velsanex.course.bean.HadSendUserCourseRemind;
import com.velsanex.course.bean.UserCourseRemindInfo;
import com.velsanex.course.cache.CourseClassCache;
import com.velsanex.course.cache.HadSendUserCourseRemindCache;
import com.velsanex.course.cache.UserCourseRemindCache;
import com.tortatix.sns.util.DateUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ClassWillBeginMessage implements Runnable {
	private static ClassWillBeginMessage instance = null;

	@Autowired
	private UserCourseRemindCache courseRemindCache;
	@Autowired
	private CourseClassCache	courseClassCache;
	@Autowired
	private HadSendUserCourseRemindCache hadSendCourseRemindCache;//已发送消息提醒课程的缓存
	
	private Thread				thread;
	/**
	 * Values shrink as reminders are handled; only the worker thread uses the map after init
	 * creates it.
	 */
	private Map<UserCourseRemindInfo, List<CourseClass> >	theCheckMap;
	private volatile boolean	stopped;

	public void run()
	{
		long nTimeToCheck;
		// An interrupt only ends a sleep; both loops end once destroy has set stopped.
		while(!stopped){
			// Compared later with nTimeToCheck after that value is divided down to seconds, which
			// bounds how long one built map is polled.
			int nGetListTime = DateUtils.now();
			BuildCheckMap();
			
			if(theCheckMap.size() == 0){
				System.out.println("map size=0, 不需要遍历，一分钟后重新获取");
				try {
					Thread.sleep(1000 * 6);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			
			while(!stopped){
				// One timestamp per poll is used for every comparison and passed to SendRemind, so
				// all classes in a pass are judged against the same instant.
				nTimeToCheck = System.currentTimeMillis();
				Iterator iter = theCheckMap.entrySet().iterator(); 
				// Entries are removed through the iterator, because removing through the map while
				// iterating would throw ConcurrentModificationException.
				while(iter.hasNext()){
					Map.Entry entry = (Map.Entry)iter.next();
					UserCourseRemindInfo courseRemindInfo = (UserCourseRemindInfo) entry.getKey();
					@SuppressWarnings("unchecked")
					List<CourseClass> courseClasses = (List<CourseClass>) entry.getValue();
					// i advances only when nothing is removed, because remove(i) shifts the next
					// class into index i.
					for(int i=0; i<courseClasses.size(); ){
						CourseClass courseClass = courseClasses.get(i);
						
						// Fires once the time left before the planned start is no more than the
						// lead time. For example, with remindSecond 600, a 10:30:00 start checked
						// at 10:20:03 leaves 597000 ms, which is at most 600000, so the reminder
						// goes out.
						if(courseClass.getStartTimePlan().getTime() - nTimeToCheck <= courseRemindInfo.getRemindSecond() * 1000L){
							SendRemind(courseClass, courseRemindInfo, nTimeToCheck);
							courseClasses.remove(i);
						}
						else
							i++;
					}
					
					if(courseClasses.size() == 0){
						//全部提醒过了，不需要再检查了，把这个用户的检查上删掉
						iter.remove();
					}
				}
				
				nTimeToCheck /= 1000;
				// For example, for a round built at 1000 s, polls continue until the first one
				// later than 1180 s, which breaks out to rebuild the map.
				if(nTimeToCheck - nGetListTime > 60*3)
					break;
				
				try {
					Thread.sleep(1000 * 5);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/*
	 * 将一小时内要开课所有的用户列表
	 */
	private void BuildCheckMap()
	{
		theCheckMap.clear();
		List<UserCourseRemindInfo> list = courseRemindCache.getAllCourseRemind();
		if(list == null){
			return;
		}
		
		Timestamp nBeginTime = new Timestamp(System.currentTimeMillis());
		// Classes starting beyond this one-hour window are picked up by a later rebuild.
		Timestamp nEndTime = new Timestamp(System.currentTimeMillis() + 1000 * 3600);
		for(UserCourseRemindInfo courseRemindInfo : list){
			List<Long> classlist = courseClassCache.listClassByStudentUidAndTime(courseRemindInfo.getUid(), nBeginTime, nEndTime);
			if(classlist == null || classlist.size() <= 0){
				continue;
			}
			
			List<CourseClass> courseClasses = new ArrayList<CourseClass>();
			for(Long classId : classlist){
				// Missing classes are logged and skipped. A user whose classes are all missing
				// still gets an entry with an empty list, which the first poll removes.
				CourseClass courseClass = courseClassCache.getCourseClassSingle(classId);
				if(courseClass != null){
					courseClasses.add(courseClass);
				}
				else
					System.out.println("courseclass not exist: " + classId);
			}
			
			theCheckMap.put(courseRemindInfo, courseClasses);
			System.out.println("to get remind classes for uid: " + courseRemindInfo.getUid() + " class size: " + courseClasses.size());
		}
	}
	
	private void SendRemind(CourseClass courseClass, UserCourseRemindInfo courseRemindInfo, long nTimeToCheck)
	{
		HadSendUserCourseRemind hadSendCourseRemind = hadSendCourseRemindCache.getHadSendCourseRemind(courseRemindInfo.getUid(), courseClass.getClassid());
		// Only a pair with no existing record is recorded. The record stores the poll time in
		// seconds.
		if(hadSendCourseRemind == null){
			hadSendCourseRemind= new HadSendUserCourseRemind(courseRemindInfo.getUid(), courseClass.getClassid(), (int)(nTimeToCheck/1000));
			hadSendCourseRemindCache.insertHadSendCourseRemind(hadSendCourseRemind);
			
			System.out.println("send course will begin! uid: "+courseRemindInfo.getUid() + " classid: " + courseClass.getClassid() + " begin time: " + courseClass.getStartTimePlan() + " now is: " + nTimeToCheck);
			//todo: 发送消息，提醒课程要开始了
			
		}
	}
	
	private ClassWillBeginMessage()
	{

	}

	@PostConstruct
	public void init()
	{
		// A repeated init returns silently, without creating a thread or the map.
		if(instance != null){
			return;
		}

		System.out.println("ClassWillBeginMessage to begin thread");
		instance = this;
		theCheckMap = new HashMap< UserCourseRemindInfo, List<CourseClass> >();

		try{
			thread = new Thread(this);
			thread.start();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Stops the worker thread when the context closes, so that a later context can start its own.
	 */
	@PreDestroy
	public void destroy()
	{
		if(thread != null){
			// The flag is set before the interrupt, so a sleep that is cut short leads straight to
			// both loop tests ending.
			stopped = true;
			thread.interrupt();
			instance = null;
		}
	}

}
