/*
 * Runs a background loop that, once a minute, applies four status passes in a fixed order: it
 * cancels orders whose payment time has passed and updates the matching student record, opens
 * signup for created courses whose start time has arrived, closes signup once the end time passes,
 * and cancels closed courses that have too few students 30 minutes after signup ends. All reads
 * and writes go through the injected caches. The static instance lets only the first initialized
 * bean start the thread, until destroy clears it.
 */
package com.velsanex.course.controller;

import com.velsanex.course.bean.CourseBasicInfo;
import com.velsanex.course.bean.CourseStudent;
import com.velsanex.course.bean.UserOrder;
import com.velsanex.course.cache.CourseBasicInfoCache;
import com.velsanex.course.cache.CourseStudentCache;
import com.velsanex.course.cache.UserOrderCache;
import com.velsanex.course.constants.CourseStateConstants;
import com.velsanex.course.constants.OrderStatusConstant;
import com.tortatix.sns.util.DateUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckOrderThreadTask implements Runnable {
	/**
	 * Shared by all instances of the class; init sets it and destroy clears it, so a second bean
	 * in the same context starts no thread.
	 */
	private static CheckOrderThreadTask instance = null;

	@Autowired
	private UserOrderCache	userOrderCache;
	@Autowired
	private CourseStudentCache	courseStudentCache;
	@Autowired
	private CourseBasicInfoCache	courseBasicInfoCache;

	private Thread				thread;
	/**
	 * init must create this before starting the thread, because CheckOrderStatus calls clear on it
	 * before reassigning it.
	 */
	private List<UserOrder>	theCheckList;
	/**
	 * volatile so that the worker loop sees the flag that destroy sets on another thread.
	 */
	private volatile boolean	stopped;

	public void run()
	{
		// An interrupt only ends the sleep; the loop ends once destroy has set stopped.
		while(!stopped){
			// A course closed by CheckCourseEndSignUp is cancelled in the same round only if its
			// signup end time is already at least 30 minutes past.
			CheckOrderStatus();
			CheckCourseToSignUp();
			CheckCourseEndSignUp();
			CheckCourseShouldCancel();

			try {
				// Deadlines are therefore acted on up to about a minute late, plus the time the
				// passes take.
				Thread.sleep(1000 * 60);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	//检查订单是否已经过时未付款
	private void CheckOrderStatus()
	{
		// The previous round's list is cleared first; the field is then replaced by whatever the
		// cache returns, so a null result ends the pass with nothing to process and an empty list.
		theCheckList.clear();
		Timestamp now = new Timestamp(System.currentTimeMillis());
		theCheckList = userOrderCache.listOrdersPassTimeNotPay(now);
		if(theCheckList == null){
			theCheckList = new ArrayList<UserOrder>();
			return;
		}
		
		for(UserOrder userOrder : theCheckList){
			// The order is saved as cancelled even when no matching student record is found.
			userOrder.setStatus(OrderStatusConstant.autocancel);
			userOrderCache.insertOrUpdateOrder(userOrder);
			System.out.println(DateUtils.time22String(DateUtils.now()) + "  auto cancel order:" + userOrder.getOrderId());
			CourseStudent courseStudent = courseStudentCache.getMySimpleCourse(userOrder.getUserid(), userOrder.getCourseId(), userOrder.getClassId());
			if(courseStudent != null){
				courseStudent.setSignupStatus(4);
				courseStudentCache.insertOrUpdateCourseStudent(courseStudent);
			}
		}
	}

	//检查刚发布的课程，是否到报名时间，如果是，设置给报名状态，可以报名了
	private void CheckCourseToSignUp()
	{
		// A course leaves this status list once it is switched, so this pass changes each course
		// at most once.
		List<Long> list = courseBasicInfoCache.listAllCourseidByStatus(CourseStateConstants.had_created);
		if(list == null){
			return;
		}
		
		Timestamp now = new Timestamp(System.currentTimeMillis());
		for(Long courseId : list){
			CourseBasicInfo courseBasicInfo = courseBasicInfoCache.getCourseBasicInfo(courseId);
			if(courseBasicInfo == null){
				continue;
			}
			//如果没有设置报名时间，直接给禁止报名状态
			if(courseBasicInfo.getSignupStartTime() == null){
				courseBasicInfo.setCourseStatus(CourseStateConstants.endsignup);
				courseBasicInfoCache.insertOrUpdateCourseBasicInfo(courseBasicInfo);
				continue;
			}
			else{
				//如果是立即上线的课程，不检查报名时间
				if(courseBasicInfo.getDisplayType() == 1)
					continue;
				
				// A negative result means the start time is still ahead, and an equal time counts
				// as reached. For example, a start of 10:00:00 checked at exactly 10:00:00 gives
				// 0, so signup opens.
				if(now.compareTo(courseBasicInfo.getSignupStartTime()) < 0){
					//报名开始时间未到
					continue;
				}

				//到达报名时间，可以开始报名了
				System.out.println(DateUtils.time22String(DateUtils.now()) + " 课程到报名时间， 可以开始报名了，课程号：" + courseId);
				courseBasicInfo.setCourseStatus(CourseStateConstants.besignuping);
				courseBasicInfoCache.insertOrUpdateCourseBasicInfo(courseBasicInfo);
			}
		}
	}

	//检测是否达到报名结束时间，如果是，设置为禁止报名
	private void CheckCourseEndSignUp()
	{
		List<Long> list = courseBasicInfoCache.listAllCourseidByStatus(CourseStateConstants.besignuping);
		if(list == null){
			return;
		}
		
		Timestamp now = new Timestamp(System.currentTimeMillis());
		for(Long courseId : list){
			CourseBasicInfo courseBasicInfo = courseBasicInfoCache.getCourseBasicInfo(courseId);
			if(courseBasicInfo == null || courseBasicInfo.getSignupEndTime() == null){
				continue;
			}
			
			// The course closes at the exact end instant. A course with no end time is skipped by
			// this pass and stays in signup.
			if(now.compareTo(courseBasicInfo.getSignupEndTime()) >= 0){
				//到达报名结束时间，不能再报名了
				System.out.println(DateUtils.time22String(DateUtils.now()) + " 课程到报名截止时间， 禁止报名，课程号：" + courseId);
				courseBasicInfo.setCourseStatus(CourseStateConstants.endsignup);
				courseBasicInfoCache.insertOrUpdateCourseBasicInfo(courseBasicInfo);
			}
		}
	}
	
	//检查是否被到报名结束时间的课程，是否达不到最低报名人数，如果是，就自动取消课程
	private void CheckCourseShouldCancel()
	{
		List<Long> list = courseBasicInfoCache.listAllCourseidByStatus(CourseStateConstants.endsignup);
		if(list == null){
			return;
		}
		
		// Cutoff is the current time minus 30 minutes: with a signup end of 14:00, the check below
		// passes from 14:30 onward.
		Timestamp now = new Timestamp(System.currentTimeMillis() - 1000*60*30);
		for(Long courseId : list){
			CourseBasicInfo courseBasicInfo = courseBasicInfoCache.getCourseBasicInfo(courseId);
			if(courseBasicInfo == null || courseBasicInfo.getSignupEndTime() == null){
				continue;
			}
			
			if(now.compareTo(courseBasicInfo.getSignupEndTime()) >= 0){
				//到达报名结束时间30分钟时，就可以取消课程了
				int nHadSign = courseStudentCache.countCourseStudentStatus(courseId, 0L, 2);
				// A count equal to the minimum keeps the course, for example 5 of 5. Courses that
				// are kept stay in endsignup and are counted again each minute.
				if(nHadSign < courseBasicInfo.getnMinStudents()){
					//课程自动取消
					System.out.println(DateUtils.time22String(DateUtils.now()) + " 课程报名人数没达到最低人数，课程自动取消,课程号：" + courseId + " 报名人数:" + nHadSign);
					courseBasicInfo.setCourseStatus(CourseStateConstants.autocancel);
					courseBasicInfoCache.insertOrUpdateCourseBasicInfo(courseBasicInfo);
				}
			}
		}
	}

	private CheckOrderThreadTask()
	{

	}

	@PostConstruct
	public void init()
	{
		// A repeated init only logs; it creates neither a thread nor the check list.
		if(instance != null){
			System.out.println("CheckOrderThreadTask had begined");
			return;
		}

		System.out.println("CheckOrderThreadTask to begin thread");
		instance = this;
		theCheckList = new ArrayList<UserOrder>();

		try{
			// If starting the thread fails, the exception is only printed and instance stays set,
			// so later init calls still return early.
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
			// The flag is set before the interrupt, so the worker, woken from its sleep, sees it
			// at the next loop test.
			stopped = true;
			thread.interrupt();
			instance = null;
		}
	}

}
