/*
 * Sends course protocol packets through TestPeer to the program's protocol server, then checks the
 * result through the course and user service beans. One-way packets take effect in the background,
 * so those tests poll with TestPeer.eventually until the stored value shows. Request packets are
 * answered, and peer.receive reads the reply of the expected type. klass and classOf are public
 * static so other tests can create a class timed relative to now and read it back by id.
 */
package gnet;

import static com.tortatix.sns.util.ProtocalUtils.octetsToString;
import static com.tortatix.sns.util.ProtocalUtils.stringToOctets;
import static com.tortatix.sns.util.ProtocalUtils.stringUtf8ToOctets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velsanex.course.bean.CourseBasicInfo;
import com.velsanex.course.bean.CourseClass;
import com.velsanex.course.bean.CourseComment;
import com.velsanex.course.bean.CourseFile;
import com.velsanex.course.bean.CourseStudent;
import com.velsanex.course.webservice.intf.IEduCourseService;
import com.velsanex.user.ContextTestBase;
import com.velsanex.user.bean.TeacherStudent;
import com.velsanex.user.bean.UserBasicInfo;
import com.velsanex.user.webservice.intf.IEduUserService;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** G8-G16: the course protocols sent over loopback to the program's own protocol server. */
public class CourseProtocolJobsTest extends ContextTestBase {
	/**
	 * One minute in milliseconds; class start and end offsets are multiples of it.
	 */
	private static final long MIN = 60000;
	@Autowired
	private IEduCourseService courses;
	@Autowired
	private IEduUserService users;

	private long course(long teacherUid) {
		CourseBasicInfo c = new CourseBasicInfo();
		c.setCourseName("钢琴");
		c.setTeacherUid(teacherUid);
		return courses.createCourse(c);
	}

	/**
	 * startIn and endIn are millisecond offsets from now, negative for the past. State 16 also
	 * sets the actual start to the planned one. createCourseClass fills in the id that is
	 * returned.
	 */
	public static long klass(IEduCourseService courses, long courseid, long startIn, long endIn, int state) {
		long now = System.currentTimeMillis();
		CourseClass c = new CourseClass();
		c.setCourseid(courseid);
		c.setClassName("第一课");
		c.setStartTimePlan(new Timestamp(now + startIn));
		c.setEndTimePlan(new Timestamp(now + endIn));
		c.setClassState(state);
		c.setStartTimeActual(state == 16 ? c.getStartTimePlan() : null);
		courses.createCourseClass(c);
		return c.getClassid();
	}

	private void student(long courseid, long uid, int signupStatus) {
		// signupStatus is the last argument. userEnterChecksAuthorityTimeAndFeedback shows status
		// 2 letting a student enter and status 1 refused.
		courses.addCourseStudent(new CourseStudent(courseid, 0, uid, null, 2, 0, signupStatus));
	}

	public static CourseClass classOf(IEduCourseService courses, long courseid, long classid) {
		// Throws NoSuchElementException if the course has no class with that id.
		return courses.listCourseClass(courseid).stream().filter(c -> c.getClassid() == classid).findFirst().get();
	}

	@Test
	public void setClassStateSetsBeginAndEnd() throws Exception {
		long courseid = course(unique()), classid = klass(courses, courseid, 0, 45 * MIN, 15);
		TestPeer peer = new TestPeer();
		// CLASS_BEGIN moves state 15 to 16. CLASS_END then records the actual end time and sets
		// state 17.
		peer.send(new SetClassState(0, 0, 1, courseid, classid, (byte) SetClassState.CLASS_BEGIN));
		assertTrue(TestPeer.eventually(() -> classOf(courses, courseid, classid).getClassState() == 16));
		peer.send(new SetClassState(0, 0, 1, courseid, classid, (byte) SetClassState.CLASS_END));
		assertTrue(TestPeer.eventually(() -> classOf(courses, courseid, classid).getEndTimeActual() != null));
		assertEquals(17, classOf(courses, courseid, classid).getClassState());
	}

	@Test
	public void queryCourseReturnsCourseAndStudents() throws Exception {
		long teacher = unique(), courseid = course(teacher), s1 = unique(), s2 = unique();
		// Students with signup status 2 and 1 both appear in the returned ids, and retcode 0 marks
		// success. An unknown id and id 0 each give COURSE_ERROR.
		student(courseid, s1, 2);
		student(courseid, s2, 1);
		TestPeer peer = new TestPeer();
		peer.send(new QueryCourse(teacher, 1, stringToOctets("t"), (byte) 0, courseid));
		ReturnCourse r = peer.receive(ReturnCourse.class);
		assertEquals(0, r.retcode);
		assertEquals("钢琴", octetsToString(r.course.name));
		// The camera code travels as UTF-8 octets, while the name is compared through
		// octetsToString.
		assertEquals(stringUtf8ToOctets(courses.getCourseBasicInfo(courseid).getMobileCameraCode()), r.course.code);
		assertTrue(r.course.studentsid.containsAll(Arrays.asList(s1, s2)));
		for (long unknown : new long[] { unique(), 0 }) {
			peer.send(new QueryCourse(teacher, 1, stringToOctets("t"), (byte) 0, unknown));
			assertEquals(ReturnCourse.COURSE_ERROR, peer.receive(ReturnCourse.class).retcode);
		}
	}

	@Test
	public void updateCodeStoresCameraCode() throws Exception {
		long teacher = unique(), courseid = course(teacher);
		new TestPeer().send(new UpdateCodeResp(teacher, courseid, stringUtf8ToOctets("cam" + courseid)));
		assertTrue(TestPeer.eventually(() -> ("cam" + courseid).equals(courses.getCourseBasicInfo(courseid).getMobileCameraCode())));
	}

	@Test
	public void queryPreCWaresListsConvertedFiles() throws Exception {
		long teacher = unique(), courseid = course(teacher);
		// Two files with conversion types 0 and 1 are stored. Only the type-0 file comes back,
		// with its name and PDF URL.
		for (int conversion = 0; conversion < 2; conversion++) {
			CourseFile f = new CourseFile();
			f.setFileid(unique());
			f.setCourseid(courseid);
			f.setFilename("讲义" + conversion);
			f.setPdfConversionType(conversion);
			f.setPdfConversionUrl("http://f/" + conversion + ".pdf");
			courses.insertOrUpdateCourseFile(f);
		}
		TestPeer peer = new TestPeer();
		peer.send(new QueryPreCWares(teacher, courseid));
		QueryPreCWaresResp r = peer.receive(QueryPreCWaresResp.class);
		assertEquals(courseid, r.cid);
		assertEquals(1, r.courselist.size());
		assertEquals("讲义0", octetsToString(r.courselist.get(0).name));
		assertEquals("http://f/0.pdf", octetsToString(r.courselist.get(0).url));
	}

	@Test
	public void onLineNotifyStoresCount() throws Exception {
		long courseid = course(unique());
		// The count in the packet is stored as sent.
		new TestPeer().send(new OnLineNotify(courseid, 37));
		assertTrue(TestPeer.eventually(() -> courses.getCourseBasicInfo(courseid).getnOnlineCount() == 37));
	}

	private UserEnterResp enter(TestPeer peer, long uid, long classid) throws Exception {
		UserEnter p = new UserEnter();
		p.classid = classid;
		p.userinfo.userid = uid;
		peer.send(p);
		UserEnterResp r = peer.receive(UserEnterResp.class);
		assertEquals(uid, r.userinfo.userid);
		return r;
	}

	@Test
	public void userEnterChecksAuthorityTimeAndFeedback() throws Exception {
		UserBasicInfo teacher = new UserBasicInfo();
		teacher.setUid(unique());
		teacher.setUname("t" + teacher.getUid());
		teacher.setNickName("王老师");
		users.updateUserBasicInfo(teacher);
		long courseid = course(teacher.getUid()), paid = unique(), unpaid = unique();
		student(courseid, paid, 2);
		student(courseid, unpaid, 1);
		// open started a minute ago and runs 45 minutes, early starts in 30 minutes, and ended
		// closed five minutes ago. All three are in state 15.
		long open = klass(courses, courseid, -MIN, 45 * MIN, 15), early = klass(courses, courseid, 30 * MIN, 75 * MIN, 15);
		long ended = klass(courses, courseid, -50 * MIN, -5 * MIN, 15);
		courses.SetCourseRemindMsg(courseid, open, 1); // what CourseMessageRemind records ten minutes before the start
		courses.SetCourseRemindMsg(courseid, ended, 1);
		// Gives the paid student a teacher-student row, whose last in-class date entry sets, and a
		// comment on open.
		TeacherStudent ts = new TeacherStudent();
		ts.setTeacherId(teacher.getUid());
		ts.setUserid(paid);
		users.updateTeacherStudent(ts);
		CourseComment comment = new CourseComment();
		comment.setUid(paid);
		comment.setCourseid(courseid);
		comment.setClassid(open);
		comment.setScore(5);
		courses.insertCourseComment(comment);
		TestPeer peer = new TestPeer();

		// The teacher enters with authority 40 and feedback 0. Once the background write lands,
		// entry records open as the teacher's last entered class.
		UserEnterResp r = enter(peer, teacher.getUid(), open);
		assertEquals(Arrays.asList(UserEnterResp.SUCCESS, 40, 0), Arrays.asList(r.ret, r.userinfo.authority, r.feedback));
		assertEquals("王老师", octetsToString(r.userinfo.nickname));
		assertEquals("第一课", octetsToString(r.cname));
		assertTrue(TestPeer.eventually(() -> users.getUserLoginStatisticsInfo(teacher.getUid()) != null));
		assertEquals(open, users.getUserLoginStatisticsInfo(teacher.getUid()).getLastEnterClassId());

		// The paid student enters with authority 30 and feedback 1.
		r = enter(peer, paid, open);
		assertEquals(Arrays.asList(UserEnterResp.SUCCESS, 30, 1), Arrays.asList(r.ret, r.userinfo.authority, r.feedback));
		assertTrue(TestPeer.eventually(() -> users.getTeacherStudent(teacher.getUid(), paid).getLastInclassDate() != null));

		// The unpaid student and an unknown class get AUTHORITY_ERR, the class 30 minutes away
		// gets ENTERTIME_NOT_COME, and the finished class gets CLASS_END. The refused unpaid
		// student has no login statistics written.
		assertEquals(UserEnterResp.AUTHORITY_ERR, enter(peer, unpaid, open).ret);
		assertEquals(UserEnterResp.AUTHORITY_ERR, enter(peer, paid, unique()).ret);
		assertEquals(UserEnterResp.ENTERTIME_NOT_COME, enter(peer, paid, early).ret);
		assertEquals(UserEnterResp.CLASS_END, enter(peer, paid, ended).ret);
		assertNull(users.getUserLoginStatisticsInfo(unpaid));
	}

	@Test
	public void classRecordStoresUrl() throws Exception {
		long courseid = course(unique()), classid = klass(courses, courseid, -MIN, 45 * MIN, 16);
		// The record URL reaches the class row.
		new TestPeer().send(new ClassRecord(courseid, classid, stringUtf8ToOctets("http://rec/1.mp4")));
		assertTrue(TestPeer.eventually(() -> "http://rec/1.mp4".equals(classOf(courses, courseid, classid).getRecordUrl())));
	}

	@Test
	public void evaluateClassStoresComment() throws Exception {
		long courseid = course(unique()), classid = klass(courses, courseid, -MIN, 45 * MIN, 16), uid = unique();
		// Score and content are stored as one comment for that user and class.
		new TestPeer().send(new EvaluateClass(uid, classid, 4, stringToOctets("讲得好")));
		assertTrue(TestPeer.eventually(() -> courses.listCourseCommentByCourseUid(uid, courseid, classid).size() == 1));
		CourseComment c = courses.listCourseCommentByCourseUid(uid, courseid, classid).get(0);
		assertEquals(Arrays.asList(4, "讲得好"), Arrays.asList(c.getScore(), c.getContent()));
	}

	@Test
	public void queryOnClassesAnswersInPacketsOfTen() throws Exception {
		long courseid = course(unique());
		Map<Long, Integer> expected = new HashMap<Long, Integer>();
		// Eleven classes start in five minutes (state 15, reported as 1) and one has run for two
		// minutes (state 16, reported as 4). Twelve is more than the ten a packet holds, so at
		// least two packets come. The class 30 minutes away must not be reported.
		for (int i = 0; i < 11; i++)
			expected.put(klass(courses, courseid, 5 * MIN, 50 * MIN, 15), 1);
		expected.put(klass(courses, courseid, -2 * MIN, 45 * MIN, 16), 4);
		klass(courses, courseid, 30 * MIN, 75 * MIN, 15);
		TestPeer peer = new TestPeer();
		peer.send(new QueryOnClasses(77));
		Map<Long, ClassInfoBean> seen = new HashMap<Long, ClassInfoBean>();
		int packets = 0;
		// Reads until every expected class has arrived or receive returns null. Classes of other
		// courses in the packets are ignored.
		for (OnClassesResp r; seen.size() < expected.size() && (r = peer.receive(OnClassesResp.class)) != null; packets++) {
			assertEquals(77, r.sid);
			assertTrue(r.classlist.size() <= 10);
			for (ClassInfoBean b : r.classlist)
				if (b.courseid == courseid)
					seen.put(b.classid, b);
		}
		assertTrue(packets >= 2);
		assertEquals(expected.keySet(), seen.keySet());
		for (ClassInfoBean b : seen.values()) {
			assertEquals((int) expected.get(b.classid), b.classstate);
			// Every reported class has a duration above 0 and at most 300.
			assertTrue(b.durationtime > 0 && b.durationtime <= 300);
		}
	}
}
