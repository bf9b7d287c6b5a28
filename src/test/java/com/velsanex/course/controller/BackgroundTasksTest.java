/*
 * Checks what the background tasks leave behind by writing rows, waking the tasks' own threads in
 * the running context, and reading the results back from the service or the database. wake
 * interrupts a task's sleep so its next pass runs at once, and TestPeer connections stand in for
 * the peer that CRServer pushes reminders to. Times are offsets in milliseconds from the current
 * clock, so each test waits with eventually or sleepUntil rather than assuming when a pass
 * finishes.
 */
package com.velsanex.course.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velsanex.course.bean.CourseBasicInfo;
import com.velsanex.course.bean.CourseStudent;
import com.velsanex.course.bean.UserOrder;
import com.velsanex.course.config.SystemConfigs;
import com.velsanex.course.webservice.intf.IEduCourseService;
import com.velsanex.user.ContextTestBase;
import com.goldhuman.IO.Protocol.Session;

import dbserver.CRServer;
import gnet.CourseProtocolJobsTest;
import gnet.MesgReminder;
import gnet.QueryOnClasses;
import gnet.SetClassState;
import gnet.TestPeer;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** B1-B3: rows the test writes, as the background tasks' own passes in the running context leave them. */
public class BackgroundTasksTest extends ContextTestBase {
	private static final long SEC = 1000, MIN = 60000;
	@Autowired
	private IEduCourseService courses;
	@Autowired
	private DataSource masterDataSource;

	/** Once the task's thread sleeps between passes, ends that sleep (its loop goes on), so its next pass runs now. */
	private static void wake(Class<?> task) throws InterruptedException {
		// Looks every 20 ms for up to 5 seconds; if no such thread is found in that time it
		// returns without waking anything.
		for (long end = System.currentTimeMillis() + 5 * SEC; System.currentTimeMillis() < end; Thread.sleep(20))
			for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
				StackTraceElement[] s = t.getValue();
				// The top frame being sleep means the thread is waiting between passes, and the
				// frame just above the outermost one belongs to the task class.
				if (s.length > 1 && s[0].getMethodName().equals("sleep") && s[s.length - 2].getClassName().equals(task.getName())) {
					t.getKey().interrupt();
					return;
				}
			}
	}

	/**
	 * Offsets are milliseconds from now, and 0 leaves that signup time null; the status is set
	 * after creation, through setCourseState.
	 */
	private long course(int displayType, long signupStartIn, long signupEndIn, int minStudents, int status) {
		long now = System.currentTimeMillis();
		CourseBasicInfo c = new CourseBasicInfo();
		c.setDisplayType(displayType);
		c.setSignupStartTime(signupStartIn == 0 ? null : new Timestamp(now + signupStartIn));
		c.setSignupEndTime(signupEndIn == 0 ? null : new Timestamp(now + signupEndIn));
		c.setnMinStudents(minStudents);
		long courseid = courses.createCourse(c);
		courses.setCourseState(courseid, status);
		return courseid;
	}

	private long klass(long courseid, long startIn, long endIn, int state) {
		return CourseProtocolJobsTest.klass(courses, courseid, startIn, endIn, state);
	}

	private int state(long courseid, long classid) {
		return CourseProtocolJobsTest.classOf(courses, courseid, classid).getClassState();
	}

	/**
	 * Message types recorded for the class, in ascending order, as a string such as "[1, 3]".
	 */
	private String sent(long classid) {
		return new JdbcTemplate(masterDataSource).queryForList(
				"select messagetype from send_server_course_msg where classid=? order by messagetype", Integer.class, classid).toString();
	}

	private static void sleepUntil(long time) throws InterruptedException {
		// Clamped at 0, since Thread.sleep throws on a negative time once the moment has passed.
		Thread.sleep(Math.max(0, time - System.currentTimeMillis()));
	}

	@Test
	public void courseMessageRemindPushesEachReminderOnce() throws Exception {
		int remind = SystemConfigs.REBUILD_COURSE_REMIND_TIME;
		SystemConfigs.REBUILD_COURSE_REMIND_TIME = 0; // as remind=0: the class list is rebuilt after every pass
		try {
			long shown = course(0, 0, 0, 0, 5), hidden = course(1, 0, 0, 0, 5);
			// a starts 8 s and ends 11 s after it is made; t0 is read after that, so waiting until
			// t0+8s or t0+11s is never too early for a.
			long a = klass(shown, 8 * SEC, 11 * SEC, 15), t0 = System.currentTimeMillis(), h = klass(hidden, 8 * SEC, 11 * SEC, 15);
			// Both late classes started over ten minutes ago and ended 11 minutes ago; the pass
			// moves the one in state 15 to 20 and the one in state 16 to 17.
			long late15 = klass(shown, -12 * MIN, -11 * MIN, 15), late16 = klass(shown, -13 * MIN, -11 * MIN, 16);
			new TestPeer().send(new QueryOnClasses() { // a type the server does not take: it drops this, the latest peer
				public int getType() {
					return 9;
				}
			});
			// Waits until CRServer has no peer to push to, so the next pass runs with nobody
			// connected.
			assertTrue(TestPeer.eventually(() -> !CRServer.GetInstance().send(new MesgReminder())));
			wake(CourseMessageRemind.class);
			assertTrue(TestPeer.eventually(() -> state(shown, late15) == 20 && state(shown, late16) == 17));
			Thread.sleep(500);
			// With no peer connected, nothing is recorded for a.
			assertEquals("[]", sent(a));

			TestPeer peer = new TestPeer();
			wake(CourseMessageRemind.class);
			// Once a peer is connected, types 1 and 3 are recorded for a before it starts.
			assertTrue(TestPeer.eventually(() -> sent(a).equals("[1, 3]")));
			sleepUntil(t0 + 8 * SEC);
			wake(CourseMessageRemind.class);
			assertTrue(TestPeer.eventually(() -> sent(a).equals("[1, 2, 3]")));
			// Beginning the class moves it to 16 before its end time, when type 4 follows.
			peer.send(new SetClassState(0, 0, 0, shown, a, (byte) SetClassState.CLASS_BEGIN));
			assertTrue(TestPeer.eventually(() -> state(shown, a) == 16));
			sleepUntil(t0 + 11 * SEC);
			wake(CourseMessageRemind.class);
			assertTrue(TestPeer.eventually(() -> sent(a).equals("[1, 2, 3, 4]")));
			wake(CourseMessageRemind.class);
			List<Integer> pushed = new ArrayList<Integer>();
			// Drains pushes until a second passes with none; other classes are skipped and any
			// push for h shows as -1.
			for (MesgReminder m; (m = peer.receive(MesgReminder.class, 1000)) != null;)
				if (m.classinfo.classid == a || m.classinfo.classid == h)
					pushed.add(m.classinfo.classid == a ? (int) m.msgtype : -1);
			// Each reminder reached the peer once, in the order 1, 3, 2, 4, and none for the class
			// of the hidden course.
			assertEquals("[1, 3, 2, 4]", pushed.toString());
			assertEquals("[]", sent(h));
		} finally {
			SystemConfigs.REBUILD_COURSE_REMIND_TIME = remind;
		}
	}

	@Test
	public void remindersStillReachTheLatestPeerWhenAnOlderOneLeaves() throws Exception {
		CountDownLatch gone = new CountDownLatch(1);
		TestPeer older = new TestPeer() {
			protected void OnDelSession(Session s) {
				gone.countDown();
			}
		}, latest = new TestPeer();
		for (int i = 0; i < 25 && latest.receive(MesgReminder.class, 200) == null; i++)
			CRServer.GetInstance().send(new MesgReminder()); // until the latest peer is the one pushed to
		older.send(new QueryOnClasses() { // a type the server does not take: it drops the older peer
			public int getType() {
				return 9;
			}
		});
		assertTrue(gone.await(5, TimeUnit.SECONDS));
		Thread.sleep(200);
		// The push still succeeds after the older peer's session is gone, so it went to the latest
		// one.
		assertTrue(CRServer.GetInstance().send(new MesgReminder()));
	}

	@Test
	public void checkOrderThreadTaskCancelsOrdersAndMovesSignup() throws Exception {
		long courseid = course(0, 0, 0, 0, 5), classid = unique();
		UserOrder order = new UserOrder();
		order.setUserid(unique());
		order.setCourseId(courseid);
		order.setClassId(classid);
		order.setStatus(1);
		// The pay deadline passed a minute ago, so the task cancels the order (status 4) and the
		// enrolment along with it.
		order.setLastPayDate(new Timestamp(System.currentTimeMillis() - MIN));
		String overdue = courses.StudentSignupCourse(order).getOrderId();
		// Signup start: none, a minute ago, in a minute; all at status 0.
		long noStart = course(0, 0, 0, 0, 0), opens = course(0, -MIN, 0, 0, 0), waits = course(0, MIN, 0, 0, 0);
		// Signup ended a minute ago at status 5, and 31 minutes ago at status 6 with a minimum of
		// 2 or 1; each of the last two gets one student.
		long closes = course(0, 0, -MIN, 0, 5), tooFew = course(0, 0, -31 * MIN, 2, 6), enough = course(0, 0, -31 * MIN, 1, 6);
		courses.addCourseStudent(new CourseStudent(tooFew, 0, unique(), null, 2, 0, 2));
		courses.addCourseStudent(new CourseStudent(enough, 0, unique(), null, 2, 0, 2));
		wake(CheckOrderThreadTask.class);
		assertTrue(TestPeer.eventually(() -> courses.getCourseBasicInfo(tooFew).getCourseStatus() == 7
				&& courses.getsimpleUserOrder(overdue).getStatus() == 4));
		assertEquals(4, courses.getCourseStudentByIds(order.getUserid(), courseid, classid).getSignupStatus());
		List<Integer> status = new ArrayList<Integer>();
		for (long c : new long[] { noStart, opens, waits, closes, enough })
			status.add(courses.getCourseBasicInfo(c).getCourseStatus());
		// No start or a passed start opens the course (6 and 5), a future start leaves 0, a passed
		// end at status 5 gives 6, and a course that reached its minimum stays at 6 while tooFew
		// went to 7.
		assertEquals("[6, 5, 0, 6, 6]", status.toString());
	}

	@Test
	public void classWillBeginMessageRecordsClassesOnceForUsersWithASetting() throws Exception {
		long courseid = course(0, 0, 0, 0, 5), withSetting = unique(), without = unique();
		courses.addCourseStudent(new CourseStudent(courseid, 0, withSetting, null, 2, 0, 2));
		courses.addCourseStudent(new CourseStudent(courseid, 0, without, null, 2, 0, 2));
		// Only this student has a remind setting (600 s).
		courses.setCourseRemind(withSetting, 600);
		// soon starts in 30 seconds, inside the remind window; later starts in two hours.
		long soon = klass(courseid, 30 * SEC, 45 * MIN, 15), later = klass(courseid, 120 * MIN, 165 * MIN, 15);
		JdbcTemplate db = new JdbcTemplate(masterDataSource);
		String count = "select count(*) from send_user_course_remind where uid=? and classid=?";
		try {
			// Polls every 100 ms for up to 8 seconds until the task records soon for the student
			// with a setting.
			for (long end = System.currentTimeMillis() + 8 * SEC; System.currentTimeMillis() < end; Thread.sleep(100))
				if (db.queryForObject(count, Integer.class, withSetting, soon) > 0)
					break;
			// Exactly one row for that student and class, none for the student without a setting
			// and none for the class two hours out.
			assertEquals(1, (int) db.queryForObject(count, Integer.class, withSetting, soon));
			assertEquals(0, (int) db.queryForObject(count, Integer.class, without, soon));
			assertEquals(0, (int) db.queryForObject(count, Integer.class, withSetting, later));
		} finally { // a setting left with a class in the next hour keeps a later run's task from rebuilding its list
			courses.setCourseRemind(withSetting, 0);
		}
	}
}
