/*
 * Runs the course operations of IEduCourseService through the Spring context from ContextTestBase
 * against a real database, then checks the rules they rest on. Each test builds its own course,
 * teacher, school and students from unique() ids, so tests share no rows and need no cleanup or
 * order. The static helpers (now, newCourse, newClass, order, ids) are also imported by the other
 * course tests, so changing them changes those tests too. A few tests write rows straight through
 * JdbcTemplate on the master data source or read caches directly, to set up or check state the
 * service alone can't reach.
 */
package com.velsanex.course;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.velsanex.course.bean.*;
import com.velsanex.course.cache.*;
import com.velsanex.course.webservice.intf.IEduCourseService;
import com.velsanex.user.ContextTestBase;

import java.sql.Timestamp;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** C1-C5 of IEduCourseService, through the bean the context joins; then the rules they rest on. */
public class CourseJobsTest extends ContextTestBase {
	/**
	 * One hour in milliseconds; class start times and order times are offsets built from it.
	 */
	static final long HOUR = 3600_000L;
	@Autowired
	IEduCourseService svc;
	@Autowired
	DataSource masterDataSource;
	@Autowired
	CourseCategoryCache categoryCache;
	@Autowired
	CourseStudentCache studentCache;

	/**
	 * Drops the milliseconds, e.g. 1234567 becomes 1234000, so times the service keeps in whole
	 * seconds convert back to exactly the millisecond values the tests compare against (see the
	 * endTimePlan check in c4Classes).
	 */
	static long now() {
		return System.currentTimeMillis() / 1000 * 1000;
	}

	/** A course of a new teacher and school: n classes an hour apart, students with status 2. */
	static CourseBasicInfo newCourse(IEduCourseService svc, long start, int n, long... students) {
		CourseBasicInfo c = new CourseBasicInfo();
		// Teacher, creator and school are all fresh ids, so lists filtered by any of them hold
		// only this course.
		c.setTeacherUid(unique());
		c.setCreateUid(c.getTeacherUid());
		c.setCourseName("course" + c.getTeacherUid());
		c.setSchoolId(unique());
		c.setClassTotal(n);
		c.setCreateTime(new Timestamp(now()));
		List<CourseClass> classes = new ArrayList<>();
		// Class i starts i hours after start, e.g. n=2 gives start and start+1h, so the classes
		// never overlap and list in insertion order.
		for (int i = 0; i < n; i++)
			classes.add(newClass(0, start + i * HOUR));
		List<CourseStudent> list = new ArrayList<>();
		for (long s : students)
			list.add(new CourseStudent(0, 0, s, null, 1, 0, 2));
		svc.createCourse(c, classes, list);
		return c;
	}

	static CourseClass newClass(long courseid, long start) {
		// Each class runs half an hour (HOUR/2) from its start; every other field is zero or null.
		return new CourseClass(0, courseid, null, new Timestamp(start), new Timestamp(start + HOUR / 2), null, null, 0, 0, 0, null, 0, 0, 0);
	}

	static UserOrder order(long uid, CourseBasicInfo c, int status, long time) {
		UserOrder o = new UserOrder();
		o.setOrderId("o" + unique());
		o.setUserid(uid);
		o.setTeacherid(c.getTeacherUid());
		o.setCourseId(c.getCourseid());
		o.setStatus(status);
		o.setCreateDate(new Timestamp(time));
		return o;
	}

	/**
	 * Maps each bean to a key so whole lists can be compared by ids or names with assertEquals.
	 */
	static <T> List<Object> ids(List<T> beans, Function<T, Object> id) {
		return beans.stream().map(id).collect(Collectors.toList());
	}

	@Test
	public void c1CategoriesAndClassify() {
		JdbcTemplate db = new JdbcTemplate(masterDataSource);
		long top = unique(), sub = unique();
		// The third column is 0 for top and top's id for sub, and the fourth is the comma-joined
		// chain of ids down to the row, which is what listCourseCategoryPath and
		// listSubCourseCategoryId are checked against below.
		db.update("insert into course_category values(?,?,0,?),(?,?,?,?)", top, "t" + top, "" + top, sub, "s" + sub, top, top + "," + sub);
		// The remainder keeps each id inside the int range the classify ids need before the cast.
		int a = (int) (unique() % Integer.MAX_VALUE), b = (int) (unique() % Integer.MAX_VALUE);
		// REPLACE overwrites a row left with the same id instead of failing; a is level 1 under
		// parent 0 and b is level 2 under a.
		db.update("replace into course_classify values(?,?,1,0),(?,?,2,?)", a, "a" + a, b, "b" + b, a);
		svc.removeAllCache(); // the first level and the tree are cached
		assertTrue(ids(svc.listFirstCourseCatrgory(), CourseCategory::getId).contains(top));
		Map<String, Object> node = svc.listCourseCategoryTree().stream().filter(m -> m.get("id").equals(top)).findFirst().get();
		assertEquals(sub, ((List<Map<String, Object>>) node.get("sub")).get(0).get("id"));
		assertEquals(asList("t" + top, "s" + sub), ids(svc.listCourseCategoryPath(sub), CourseCategory::getName));
		// The set of sub-ids for top holds top itself as well as sub.
		assertEquals(new HashSet<>(asList(top, sub)), new HashSet<>(categoryCache.listSubCourseCategoryId(top)));
		assertEquals(b, svc.getCourseChildClassify(a).get(0).getId());
		CourseClassifyInfo info = svc.getCourseClassifyInfo(b);
		// For b: level 2, its own name, and getName(1) gives the level-1 ancestor's name, a's.
		assertEquals(asList(2, "b" + b, "a" + a), asList(info.getnLevel(), info.getClassifyName(), info.getName(1)));
	}

	@Test
	public void c2CreateAndChangeCourse() {
		CourseBasicInfo c = newCourse(svc, now(), 2, unique());
		long id = c.getCourseid(), t = c.getTeacherUid();
		svc.getCourseBasicInfoByCourseidAndCreateUid(id, t); // cached before the changes below, read again after them
		CourseBasicInfo got = svc.getCourseBasicInfo(id);
		// A newly created course starts at status 5 and gets a six-character mobile camera code.
		assertEquals(asList(5, 6), asList(got.getCourseStatus(), got.getMobileCameraCode().length()));
		assertEquals(id, svc.getCourseBasicInfoByClassid(svc.listCourseClass(id).get(1).getClassid()).getCourseid());
		got.setTarget("adults");
		assertTrue(svc.updataCourseBasicInfo(got));
		assertEquals(0, svc.updateCourseBasicInfo(id, "new", "d", "cover", null, 0, 3, t, null, null, null, null, null, 1, 0, null, 0, 0, 0, 0, 0, 0));
		assertEquals(0, svc.setCourseState(id, 10));
		// An unknown course id is reported with -1, a changed one with 0.
		assertEquals(-1, svc.setCourseState(unique(), 10));
		got = svc.getCourseBasicInfoByCourseidAndCreateUid(id, t);
		// All three changes (the bean update, the field update and the status) show up through the
		// read cached at the start, so each of them refreshes that cached entry.
		assertEquals(asList("new", "d", "cover", 3, 1, 10, "adults"), asList(got.getCourseName(), got.getDescription(),
				got.getCoverUrl(), got.getCourseCredit(), got.getOnlineType(), got.getCourseStatus(), got.getTarget()));
	}

	@Test
	public void updateCourseKeepsNullListsAndEmptiesEmptyOnes() {
		CourseBasicInfo c = newCourse(svc, now(), 2, unique());
		long id = c.getCourseid();
		// Null lists leave classes and students as they were: still the 2 classes and 1 student
		// from newCourse.
		svc.updateCourse(c, null, null);
		assertEquals(asList(2, 1), asList(svc.listCourseClass(id).size(), svc.listCourseStudent(id, 0, 0).size()));
		CourseClass k = newClass(id, now());
		// A given list replaces the classes, so only k is left, with its id filled in; an empty
		// student list removes every student.
		svc.updateCourse(c, asList(k), new ArrayList<CourseStudent>());
		assertEquals(asList(k.getClassid()), ids(svc.listCourseClass(id), CourseClass::getClassid));
		assertTrue(svc.listCourseStudent(id, 0, 0).isEmpty());
	}

	@Test
	public void c3CourseListsAndSearchOverEverySignupStatus() {
		long s = unique();
		// d has no teacher and is created an hour later than c; the student joins d with last
		// field 4 instead of 2.
		CourseBasicInfo c = newCourse(svc, now(), 1, s), d = new CourseBasicInfo();
		long id = c.getCourseid(), school = c.getSchoolId();
		d.setSchoolId(school);
		d.setCourseName("other" + s);
		d.setCreateTime(new Timestamp(now() + HOUR));
		long second = svc.createCourse(d);
		svc.addCourseStudent(new CourseStudent(second, 0, s, null, 2, 0, 4));
		assertEquals(asList(id), svc.listTeacherCourseIdPage(c.getTeacherUid(), 1, 10).getList());
		// Courses of the school come back newest first: d (second) before c.
		assertEquals(asList(second, id), svc.listCourseByUniversityId(school, 0, 10));
		assertEquals(asList(id), svc.listCourseByStudentUid(s, 1, 5));
		// The count for s includes both courses while the list just above holds only c.
		assertEquals(asList(2, 2, 1), asList(svc.countCourseByUniversityId(school), svc.countCourseByStudentUid(s),
				svc.listStudentLearningCourseIdPage(s, 1, 10).getList().size()));
		assertEquals(id, svc.listCourseBasicInfoPage(null, c.getCourseName(), 1, 10).getList().get(0).getCourseid());
		assertEquals(asList(second), ids(svc.SearchCourseList(school, null, 0, 0, "", 0, 0, 1), CourseBasicInfo::getCourseid));
		// The keyword matches as a substring ("ther"+s in "other"+s); the last argument is a time
		// in seconds a minute from now, and with it only one of the two courses is counted.
		assertEquals(asList(2L, 1L, 1L), asList(svc.SearchCourseListCount(school, null, 0, 0, null, 0),
				svc.SearchCourseListCount(school, null, 0, 0, "ther" + s, 0), svc.SearchCourseListCount(school, null, 0, 0, null, (int) (now() / 1000 + 60))));
	}

	@Test
	public void c4Classes() {
		long start = now();
		CourseBasicInfo c = newCourse(svc, start, 1);
		long id = c.getCourseid();
		CourseClass one = newClass(id, start + HOUR);
		svc.createCourseClass(one);
		List<CourseClass> more = asList(newClass(id, start + 2 * HOUR));
		svc.createCourseClass(more);
		long k = one.getClassid();
		List<Object> all = ids(svc.listCourseClass(id), CourseClass::getClassid);
		// Class ids grow in insertion order, so the single insert's id is below the list insert's.
		assertTrue(k > 0 && more.get(0).getClassid() > k);
		// The class made by newCourse comes first, then the two added ones, as their start times
		// order them.
		assertEquals(asList(k, more.get(0).getClassid()), all.subList(1, 3));
		assertEquals(all, svc.listClassByUniversityAndTime(c.getSchoolId(), start, start + 2 * HOUR));
		// k's start in whole seconds: start/1000 plus the hour by which k follows the first class.
		int sec = (int) (start / 1000) + 3600;
		assertTrue(svc.listCourseClassByStartTime(sec, sec).contains(k));
		// An id with no class is left out of the batch rather than failing it.
		assertEquals(1, svc.getShowCourseClassBatch(asList(k, unique())).size());
		assertEquals(0, svc.updateCourseClass(k, 7, sec, sec + 60, 0, 0, 1, 0, 0, 0, 0, 0));
		assertEquals(0, svc.setClassBeginTime(k, sec));
		CourseClass got = svc.getShowCourseClass(k).getCourseClass();
		// The update set seqNum 7 and an end of sec+60, which reads back as start + HOUR + 60000
		// ms exactly because now() dropped the milliseconds; setClassBeginTime moved the state to
		// 16.
		assertEquals(asList(7, 16, start + HOUR + 60_000), asList(got.getSeqNum(), got.getClassState(), got.getEndTimePlan().getTime()));
		assertTrue(svc.ClassStatistics(k).contains("\"courseid\":" + id));
		// Deleting a class that is already gone gives -1, and it can no longer be read.
		assertEquals(asList(0, -1), asList(svc.deleteCourseClass(k), svc.deleteCourseClass(k)));
		assertNull(svc.getShowCourseClass(k));
	}

	@Test
	public void classEndIsCountedOnceAndTheLastFinishesTheCourse() {
		CourseBasicInfo c = newCourse(svc, now(), 2);
		List<CourseClass> k = svc.listCourseClass(c.getCourseid());
		assertEquals(0, svc.setClassEndTime(k.get(0).getClassid(), 0));
		// Ending the same class again still returns 0 but does not count it a second time.
		assertEquals(0, svc.setClassEndTime(k.get(0).getClassid(), 0));
		assertEquals(1, svc.getCourseBasicInfo(c.getCourseid()).getClassHadFinished());
		assertEquals(0, svc.setClassState(k.get(1).getClassid(), 20));
		assertEquals(0, svc.setClassEndTime(k.get(1).getClassid(), 0));
		// After the class has ended, moving it back to state 17 is refused with -1.
		assertEquals(-1, svc.setClassState(k.get(1).getClassid(), 17));
		CourseBasicInfo got = svc.getCourseBasicInfo(c.getCourseid());
		// With both classes finished the course moves to status 30.
		assertEquals(asList(2, 30), asList(got.getClassHadFinished(), got.getCourseStatus()));
	}

	@Test
	public void c5StudentsAndSignup() {
		long b = unique(), d = unique(), e = unique();
		CourseBasicInfo c = newCourse(svc, now(), 1, unique());
		long id = c.getCourseid();
		svc.addCourseStudent(new CourseStudent(id, 0, b, null, 2, 0, 3));
		svc.addCourseStudent(asList(new CourseStudent(id, 0, d, null, 2, 0, 1)));
		// The paged total counts all three enrolments (the newCourse student, b and d) whatever
		// their status.
		assertEquals(3, svc.listCourseStudentIdPage(id, 1, 2).getTotal());
		assertEquals(asList(2, 2), asList(svc.countCourseStudent(id), svc.countCourseStudentBySignupType(id, 2)));
		CourseStudent cs = svc.getCourseStudentByIds(d, id, 0);
		cs.setSignupStatus(2);
		assertTrue(svc.updateCourseStudent(cs) > 0);
		// Moving d from status 1 to 2 raises countCourseStudent from 2 to 3.
		assertEquals(asList(3, 1), asList(svc.countCourseStudent(id), svc.countCourseStudentStatus(id, 0, 2)));
		assertEquals(0, svc.deleteCourseStudent(id, b));
		// A second delete of the same student finds no row and returns -1.
		assertEquals(-1, svc.deleteCourseStudent(id, b));
		UserOrder o = svc.StudentSignupCourse(order(e, c, 1, now()));
		cs = svc.getCourseStudentByIds(e, id, 0);
		// Signing up replaces the order id with a 30-character one and enrols the user with signup
		// type 2, status 1 and the order as bill.
		assertEquals(asList(30, 2, 1, o.getOrderId()), asList(o.getOrderId().length(), cs.getSignupType(), cs.getSignupStatus(), cs.getBillid()));
	}

	@Test
	public void cachedEnrolmentFollowsItsUpdateAndIsKeptPerUserAndCourse() {
		long s = unique(), other = Long.parseLong(s + "1"); // user s1 with course c and user s with course 1c: the same digits
		long id = newCourse(svc, now(), 1, s, other).getCourseid();
		assertEquals(other, studentCache.getMySimpleCourse(other, id, 0).getStudentUid());
		// No entry for s under course "1"+id, even though the digits run together the same as user
		// s1 with course id.
		assertNull(studentCache.getMySimpleCourse(s, Long.parseLong("1" + id), 0));
		assertEquals(2, studentCache.getMySimpleCourse(s, id, 0).getSignupStatus());
		CourseStudent cs = svc.getCourseStudentByIds(s, id, 0);
		cs.setSignupStatus(4);
		// Writing the changed row through the cache replaces the cached enrolment, so the read
		// below sees status 4.
		studentCache.insertOrUpdateCourseStudent(cs);
		assertEquals(4, studentCache.getMySimpleCourse(s, id, 0).getSignupStatus());
	}

	@Test
	public void signupIsRefusedUnlessTheEarlierOneIsCancelled() {
		long u = unique();
		CourseBasicInfo c = newCourse(svc, now(), 1);
		svc.StudentSignupCourse(order(u, c, 1, now()));
		// A second signup while the first one stands is refused with null.
		assertNull(svc.StudentSignupCourse(order(u, c, 1, now())));
		CourseStudent cs = svc.getCourseStudentByIds(u, c.getCourseid(), 0);
		// Status 4 cancels the earlier signup, after which a new order is accepted and becomes the
		// bill.
		cs.setSignupStatus(4);
		svc.updateCourseStudent(cs);
		UserOrder again = svc.StudentSignupCourse(order(u, c, 1, now()));
		assertEquals(again.getOrderId(), svc.getCourseStudentByIds(u, c.getCourseid(), 0).getBillid());
	}
}
