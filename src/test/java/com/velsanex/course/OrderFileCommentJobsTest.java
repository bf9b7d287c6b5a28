/*
 * Runs the order, file, comment and reminder operations of IEduCourseService through the Spring
 * context from ContextTestBase, then checks the rules they rest on. Courses come from
 * CourseJobsTest.newCourse and orders from its order helper, both statically imported, and every
 * id is fresh from unique(), so tests share no rows. Some tests read the remind, file and comment
 * caches directly or write course_class through JdbcTemplate to show when cached and stored values
 * part and when they meet again.
 */
package com.velsanex.course;

import static com.velsanex.course.CourseJobsTest.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.velsanex.course.bean.*;
import com.velsanex.course.cache.CourseCommentCache;
import com.velsanex.course.cache.CourseFileCache;
import com.velsanex.course.cache.UserCourseRemindCache;
import com.velsanex.course.webservice.intf.IEduCourseService;
import com.github.pagehelper.PageInfo;
import com.velsanex.user.ContextTestBase;

import java.sql.Timestamp;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** C6-C9 of IEduCourseService, through the bean the context joins; then the rules they rest on. */
public class OrderFileCommentJobsTest extends ContextTestBase {
	@Autowired
	IEduCourseService svc;
	@Autowired
	UserCourseRemindCache remindCache;
	@Autowired
	CourseFileCache fileCache;
	@Autowired
	CourseCommentCache commentCache;
	@Autowired
	DataSource masterDataSource;

	static Timestamp at(long millis) {
		return new Timestamp(millis);
	}

	static CourseFile file(long courseid) {
		// Each file gets its own URL, so a lookup by URL finds exactly one row.
		return new CourseFile(0, courseid, "http://files/" + unique(), 0, 0, 0, null, 0, null, 0, null);
	}

	@Test
	public void c6Orders() {
		long u = unique(), t0 = now();
		CourseBasicInfo c = newCourse(svc, t0, 1);
		UserOrder o1 = order(u, c, 1, t0), o2 = order(u, c, 2, t0 + HOUR);
		// Writing a new order returns 0; o2 is created an hour after o1.
		assertEquals(asList(0, 0), asList(svc.updateUserOrder(o1), svc.updateUserOrder(o2)));
		assertEquals(1, svc.getsimpleUserOrder(o1.getOrderId()).getStatus());
		// The newest order, o2, is the only one on the first page of size 1.
		assertEquals(asList(o2.getOrderId()), ids(svc.listMyOrders(u, 0, 1), UserOrder::getOrderId));
		assertEquals(asList(o1.getOrderId()), ids(svc.listMyOrdersTeacher(c.getTeacherUid(), 1, 10), UserOrder::getOrderId));
		assertEquals(2, svc.listOrdersByCourseid(c.getCourseid()).size());
		OrderQueryExample ex = new OrderQueryExample();
		ex.setStudentuid(u);
		ex.setCourseName(c.getCourseName());
		// The search by buyer and course name lists both orders, newest first.
		assertEquals(asList(o2.getOrderId(), o1.getOrderId()), ids(svc.searchListOrders(ex), UserOrder::getOrderId));
	}

	@Test
	public void orderCountsFollowStatusChangesAndNewOrdersInTheSpan() {
		long u = unique(), t0 = now();
		CourseBasicInfo c = newCourse(svc, t0, 1);
		UserOrder o = order(u, c, 1, t0);
		svc.updateUserOrder(o);
		assertEquals(1, svc.countMyAllOrdersStatus(u, 1));
		o.setStatus(2);
		// Changing the status of the same order moves it from the status-1 count to the status-2
		// count.
		svc.updateUserOrder(o);
		svc.updateUserOrder(order(u, c, 2, t0 + 60_000));
		// Both orders fall in the span t0 to t0+HOUR: the first at t0, the second a minute later.
		assertEquals(asList(0, 2, 2), asList(svc.countMyAllOrdersStatus(u, 1), svc.countMyAllOrdersStatus(u, 2),
				svc.countMyAllOrdersTimes(u, at(t0), at(t0 + HOUR))));
		assertEquals(asList(o.getOrderId()), ids(svc.listMyOrdersTimes(u, at(t0), at(t0 + HOUR), 1, 10), UserOrder::getOrderId));
		assertEquals(asList(o.getOrderId()), ids(svc.listMyOrdersStatus(u, 2, 1, 10), UserOrder::getOrderId));
		// A span from t0+1 leaves out the order made exactly at t0, so the teacher count is 1.
		assertEquals(1, svc.countMyAllOrdersTimesTeacher(c.getTeacherUid(), at(t0 + 1), at(t0 + HOUR)));
		// buyer and teacher each see the orders on their own side only
		assertEquals(asList(0, 0, 2), asList(svc.countMyAllOrders(c.getTeacherUid()), svc.countMyAllOrdersTeacher(u),
				svc.countMyAllOrdersTeacher(c.getTeacherUid())));
	}

	@Test
	public void c7CourseFiles() {
		long id = newCourse(svc, now(), 1).getCourseid();
		assertTrue(svc.listCourseAllDisplayedFile(id).isEmpty());
		CourseFile shown = file(id), hidden = file(id);
		// Display type 1 keeps this file out of both displayed-file lists below.
		hidden.setDisplayType(1);
		assertTrue(svc.insertOrUpdateCourseFile(shown) && svc.insertOrUpdateCourseFile(hidden));
		// New files get ids in insertion order.
		assertTrue(shown.getFileid() > 0 && hidden.getFileid() > shown.getFileid());
		assertEquals(2, svc.listCourseFileByCourseid(id).size());
		List<Object> displayed = asList(shown.getFileid());
		assertEquals(displayed, ids(svc.listCourseDisplayedFileByCourseid(id), CourseFile::getFileid));
		assertEquals(displayed, ids(svc.listCourseAllDisplayedFile(id), CourseFile::getFileid));
		CourseFile moved = file(id);
		// Given the old URL, the row holding that URL is updated in place: moved takes shown's id
		// and its URL replaces shown's.
		assertTrue(svc.insertOrUpdateCourseFile(moved, shown.getFileUrl()));
		assertEquals(shown.getFileid(), moved.getFileid());
		assertEquals(moved.getFileUrl(), svc.getCourseFileById(shown.getFileid()).getFileUrl());
		assertEquals(asList(moved.getFileUrl()), ids(svc.listCourseAllDisplayedFile(id), CourseFile::getFileUrl));
		assertEquals(1, svc.listCourseFileByFileUrl(moved.getFileUrl()).size());
		svc.deleteCourseFiles(asList(shown.getFileid(), hidden.getFileid()));
		assertTrue(svc.listCourseFileByCourseid(id).isEmpty() && svc.listCourseAllDisplayedFile(id).isEmpty());
	}

	@Test
	public void fileCacheDeletesEveryFileItIsGiven() {
		long id = newCourse(svc, now(), 1).getCourseid();
		CourseFile a = file(id), b = file(id);
		svc.insertOrUpdateCourseFile(a);
		svc.insertOrUpdateCourseFile(b);
		assertTrue(fileCache.deleteCourseFile(asList(a.getFileid(), b.getFileid())));
		assertTrue(svc.listCourseFileByCourseid(id).isEmpty());
	}

	@Test
	public void c8CommentsAndSignMessages() {
		long u1 = unique(), u2 = unique(), id = newCourse(svc, now(), 1).getCourseid();
		long k = svc.listCourseClass(id).get(0).getClassid();
		for (long u : new long[] { u1, u2 }) {
			CourseComment m = new CourseComment();
			m.setUid(u);
			m.setCourseid(id);
			m.setClassid(k);
			// Scores 4 and 5, so the course sum goes 4 then 9 as the count goes 1 then 2.
			m.setScore(u == u1 ? 4 : 5);
			assertTrue(svc.insertCourseComment(m));
			assertEquals(u == u1 ? asList(4, 1) : asList(9, 2), asList(svc.sumCourseScore(id), svc.countCourseComment(id)));
		}
		// Page 2 with page size 1: the total is 2 and the page holds one row.
		PageInfo<?> page = svc.listCourseCommentPage(id, 2, 1);
		assertEquals(asList(2L, 1), asList(page.getTotal(), page.getList().size()));
		assertEquals(5, (int) svc.listCourseCommentByCourseUid(u2, id, k).get(0).getScore());
		SignMessage s = new SignMessage();
		s.setCourseid(id);
		s.setClassid(k);
		s.setUserid(u1);
		s.setContent("in");
		assertTrue(svc.insertOrUpdateSignMessage(s));
		s.setContent("again");
		// A second write for the same course, class and user overwrites the first, so one message
		// with the newer content is left.
		assertTrue(svc.insertOrUpdateSignMessage(s));
		assertEquals(asList("again"), ids(svc.listAllCourseCommit(id, 0, 10), SignMessage::getContent));
	}

	@Test
	public void commentWindowPastTheCachedRowsStartsAtItsStart() {
		long id = newCourse(svc, now(), 1).getCourseid();
		for (int i = 0; i < 5; i++) {
			CourseComment m = new CourseComment();
			m.setCourseid(id);
			m.setScore(i);
			m.setCreateTime(at(now() - i * HOUR)); // newest first: scores 0 to 4
			svc.insertCourseComment(m);
		}
		// Rows start at offset 3 and the window runs past the five rows there are, so only the
		// scores 3 and 4 come back.
		assertEquals(asList(3, 4), ids(commentCache.listCourseCommentByCourseid(id, 3, 198), CourseComment::getScore));
	}

	@Test
	public void c9RemindersCourseMessagesAndCaches() {
		long u = unique();
		// A setting of 600 seconds is cached; setting 0 removes it, and uid 0 is refused with -1.
		assertEquals(0, svc.setCourseRemind(u, 600));
		assertEquals(600, remindCache.getCourseRemind(u).getRemindSecond());
		assertEquals(0, svc.setCourseRemind(u, 0));
		assertNull(remindCache.getCourseRemind(u));
		assertEquals(-1, svc.setCourseRemind(0, 600));
		CourseBasicInfo c = newCourse(svc, now(), 1, u);
		assertEquals(asList(c.getCourseName()), ids(svc.getCourseMessage(u), CourseMessage::getCourse_name));
		long k = svc.listCourseClass(c.getCourseid()).get(0).getClassid();
		// Recording the same message type for a class twice still leaves one row, as the count
		// below shows.
		assertEquals(asList(0, 0), asList(svc.SetCourseRemindMsg(c.getCourseid(), k, 2), svc.SetCourseRemindMsg(c.getCourseid(), k, 2)));
		JdbcTemplate db = new JdbcTemplate(masterDataSource);
		assertEquals(1, (int) db.queryForObject("select count(*) from send_server_course_msg where classid=?", Integer.class, k));
		svc.setClassState(k, 15); // puts the class in the cache
		// Written straight to the table, so the service's cached class still says 15 until
		// removeAllCache clears it.
		db.update("update course_class set class_state=17 where classid=?", k);
		assertEquals(15, svc.getShowCourseClass(k).getCourseClass().getClassState());
		assertEquals(0, svc.removeAllCache());
		assertEquals(17, svc.getShowCourseClass(k).getCourseClass().getClassState());
	}
}
