/*
 * Exercises school service calls: teacher certification, classification and approval, teacher and
 * student membership, imports, colleges and majors built from education records, user search,
 * teacher-student links and banners. The helpers write the fixtures: user stores a user with a
 * name, sex and type, and school creates a school with a status plus an apply record named after
 * it with "-apply" added. join and link store memberships and teacher-student links and assert the
 * service accepted them. Ids come from unique(), so each test sees only its own rows.
 */
package com.velsanex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.github.pagehelper.PageInfo;
import com.velsanex.user.bean.*;
import com.velsanex.user.cache.SchoolClassifyCache;
import com.velsanex.user.dao.IUserEduInfoDAO;
import com.velsanex.user.dto.TeacherStudentDto;
import com.velsanex.user.webservice.intf.IEduUserService;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** U6-U11 and U14: schools, their members, colleges and banners through the IEduUserService bean. */
public class SchoolJobsTest extends ContextTestBase {
	@Autowired
	private IEduUserService us;
	@Autowired
	private SchoolClassifyCache classifies;
	@Autowired
	private IUserEduInfoDAO eduDAO;

	private long user(String realName, int sex, int type) {
		UserBasicInfo u = new UserBasicInfo();
		u.setUid(unique());
		u.setUname("u" + u.getUid());
		u.setRealName(realName);
		u.setNickName("nick" + realName);
		u.setSex(sex);
		u.setUserType(type);
		us.updateUserBasicInfo(u);
		return u.getUid();
	}

	/**
	 * createAuthSchoolInfo returns the new id, which is set back on the object so later lookups
	 * and updates hit the same row. The apply record's name is what getMajorShowInfo later reports
	 * as the school name.
	 */
	private AuthSchoolInfo school(int status) {
		AuthSchoolInfo s = new AuthSchoolInfo();
		s.setName("school" + unique());
		s.setCreaterUid(unique());
		s.setStatus(status);
		s.setId(us.createAuthSchoolInfo(s));
		AuthSchoolApplyInfo a = new AuthSchoolApplyInfo();
		a.setSchoolId(s.getId());
		a.setSchoolName(s.getName() + "-apply");
		us.updateSchoolApplyInfo(a);
		return s;
	}

	@Test
	public void teacherCertificationAndCertificates() {
		long uid = unique();
		AuthTeacherInfo t = new AuthTeacherInfo();
		t.setUid(uid);
		t.setRealName("李老师");
		t.setStatus(20);
		// Certificates of types 1 and 2 are stored for one uid. Listing by uid and type 1 returns
		// only the first, and either can be found by its URL.
		assertEquals(1, us.UpdateAuthTeacherInfo(t));
		assertEquals("李老师", us.getAuthTeacherInfo(uid).getRealName());
		for (int type = 1; type <= 2; type++) {
			AuthCertificateInfo c = new AuthCertificateInfo();
			c.setUid(uid);
			c.setCertificateUrl("cert/" + uid + "/" + type);
			c.setCertificateName("证书" + type);
			c.setToAuthType(type);
			us.UpdateAuthCertificateInfo(c);
		}
		assertEquals(uid, us.getAuthCertificateInfo("cert/" + uid + "/2").getUid());
		List<AuthCertificateInfo> certs = us.listAuthCertificateInfoByUid(uid, 1);
		assertEquals(1, certs.size());
		assertEquals("证书1", certs.get(0).getCertificateName());
	}

	@Test
	public void schoolClassifyCertificationAndApplication() {
		// The classify type is a fresh number below one billion, so the lookup by type sees only
		// the row written here.
		int type = (int) (unique() % 1000000000);
		SchoolClassify c = new SchoolClassify();
		c.setName("类" + type);
		c.setShoolType(type);
		classifies.insertOrUpdateSchoolClassify(c);
		assertEquals("类" + type, us.getSchoolclassifyList(type).get(0).getName());

		// A status-0 school is missing from listAllAuthSchool. After updating to status 20 (which
		// returns 0) it appears, and the count grows.
		int passed = us.countAllAuthSchool();
		AuthSchoolInfo s = school(0);
		assertTrue(s.getId() > 0);
		assertEquals(s.getName(), us.getSchoolInfoById(s.getId()).getName());
		assertEquals(s.getId(), us.getSchoolInfoByName(s.getName()).getId());
		assertEquals(s.getId(), us.getSchoolInfoByCreateid(s.getCreaterUid()).getId());
		assertTrue(us.listAllAuthSchool().stream().noneMatch(x -> x.getId() == s.getId()));
		s.setStatus(20);
		assertEquals(0, us.updateAuthSchoolInfo(s));
		assertTrue(us.listAllAuthSchool().stream().anyMatch(x -> x.getId() == s.getId()));
		assertTrue(us.countAllAuthSchool() > passed);
		assertEquals(s.getId(), us.getSchoolApplyInfoByName(s.getName() + "-apply").getSchoolId());
	}

	/**
	 * updateSchoolsTeacher returns 0 when it accepts the row. way is the join type and orders is
	 * the order count.
	 */
	private void join(long school, long teacher, int way, int status, int orders) {
		SchoolsTeacher t = new SchoolsTeacher();
		t.setSchoolId(school);
		t.setUserid(teacher);
		t.setJoinType(way);
		t.setStatus(status);
		t.setOrderCounts(orders);
		assertEquals(0, us.updateSchoolsTeacher(t));
	}

	@Test
	public void schoolTeachers() {
		long s = school(20).getId(), t1 = unique(), t2 = unique(), t3 = unique();
		// t1 and t3 join with way 1 and status 2; t2 joins with way 2 and status 1. The way-1
		// count is 2, and the way-1 listing from offset 1 holds only t3. Status 2 counts as
		// passed, giving 2.
		join(s, t1, 1, 2, 5);
		join(s, t2, 2, 1, 0);
		join(s, t3, 1, 2, 9);
		assertEquals(2, us.countSchoolTeachers(s, 1));
		List<SchoolsTeacher> page2 = us.getSchoolTeachers(s, 1, 1, 10);
		assertEquals(1, page2.size());
		assertEquals(t3, page2.get(0).getUserid());
		assertEquals(2, us.countSchoolTeachersHadpass(s));
		assertEquals(2, us.getSchoolTeachersHadPass(s, 0, 10).size());
		// Star ids total 2 (t1, t3), and page 1 of size 1 holds t3, with 9 orders ahead of t1 with
		// 5. All ids total 3, so page 2 of size 2 holds one.
		PageInfo<Long> star = us.listSchoolStarTeacherIdsPage(s, 1, 1);
		assertEquals(2, star.getTotal());
		assertEquals(Arrays.asList(t3), star.getList());
		PageInfo<Long> all = us.listSchoolTeacherIdsPage(s, 2, 2);
		assertEquals(3, all.getTotal());
		assertEquals(1, all.getList().size());
		assertEquals(s, us.getSchoolTeacherByTeacherUid(t2).getSchoolId());
		assertEquals(1, us.getSchoolsTeacherById(s, t2).getStatus());
		// Filtering per teacher by status and by way: t1 has a status-2 school but none with
		// status 1.
		assertEquals(1, us.listMySchoolsBystatus(t1, 2).size());
		assertEquals(0, us.listMySchoolsBystatus(t1, 1).size());
		assertEquals(s, us.listMySchoolsByWay(t2, 2).get(0).getSchoolId());
		assertEquals(s, us.listmyAllSchools(t3).get(0).getSchoolId());
	}

	@Test
	public void teacherJoiningAnotherSchoolIsListedWithIt() {
		long a = school(20).getId(), b = school(20).getId(), t = unique();
		join(a, t, 1, 2, 0);
		assertEquals(1, us.listmyAllSchools(t).size());
		// A status-1 join to a second school adds to listmyAllSchools instead of replacing it. The
		// single-school lookup still answers with two rows present.
		join(b, t, 1, 1, 0);
		assertEquals(2, us.listmyAllSchools(t).size());
		assertNotNull(us.getSchoolTeacherByTeacherUid(t));
	}

	@Test
	public void schoolStudents() {
		long s = school(20).getId(), a = unique(), b = unique();
		for (long uid : new long[] { a, b }) {
			SchoolsStudent st = new SchoolsStudent();
			st.setSchoolId(s);
			st.setUserid(uid);
			// a joins with way 1 and b with way 2, both status 1. So the school count is 2 and the
			// way-2 count is 1.
			st.setJoinType(uid == a ? 1 : 2);
			st.setStatus(1);
			assertEquals(0, us.updateSchoolsStudent(st));
		}
		assertEquals(2, us.countOfSchoolStudent(s));
		assertEquals(1, us.countMySchoolStudents(s, 2));
		assertEquals(b, us.listMySchoolStudents(s, 2, 0, 10).get(0).getUserid());
		assertEquals(1, us.getSchoolsStudentById(s, a).getJoinType());

		long creator = unique();
		// A user imported with creator as the third argument and then given type 30 counts as one
		// of that creator's own students.
		UserBasicInfo u = us.importByUserName("imp" + unique(), "pw", creator);
		u.setUserType(30);
		us.updateUserBasicInfo(u);
		assertEquals(1, us.countMySchoolSelfStudents(creator));
		assertEquals(u.getUname(), us.listMySchoolSelfStudents(creator, 0, 10).get(0).getUname());
	}

	@Test
	public void reImportOnlyByTheSameCreator() {
		long creator = unique();
		UserBasicInfo u = us.importByUserName("imp" + unique(), "pw", creator);
		us.updateUserBasicInfo(u);
		// Re-importing a taken name by the same creator returns the existing uid with the new
		// password stored.
		UserBasicInfo again = us.importByUserName(u.getUname(), "pw2", creator);
		assertEquals(u.getUid(), again.getUid());
		assertEquals("pw2", again.getPassword());
	}

	@Test
	public void collegesMajorsClassesAndSearch() {
		long s = school(20).getId(), a = user("王一", 1, 30), b = user("王二", 2, 30), t = user("赵老师", 1, 40);
		// addUserEduInfo creates or reuses the college, major and class by name, so three records
		// under one college and major give one of each. The teacher's null class adds none,
		// leaving two classes, which are sorted because listing order is not fixed.
		long eduA = us.addUserEduInfo(a, s, "理学院", "数学", "一班", "S" + a, 9);
		us.addUserEduInfo(b, s, "理学院", "数学", "二班", "S" + b, 9);
		us.addUserEduInfo(t, s, "理学院", "数学", null, null, 9);
		List<SchoolCollegeInfo> colleges = us.getCollegesBySchoolid(s);
		assertEquals(1, colleges.size());
		List<SchoolMajorInfo> majors = us.getMajorsByCollegeid(colleges.get(0).getCollegeId());
		assertEquals(1, majors.size());
		long m = majors.get(0).getMajorId();
		SchoolCollegeMajorShowInfo show = us.getMajorShowInfo(m, 0);
		assertEquals("理学院", show.getCollegeName());
		assertEquals("数学", show.getMajorName());
		// The school name in the show info comes from the apply record, not from the school
		// itself.
		assertEquals(us.getSchoolInfoById(s).getName() + "-apply", show.getSchoolName());
		assertEquals(Arrays.asList("一班", "二班"), us.listClassByMajor(m).stream().sorted().collect(Collectors.toList()));
		List<SearchUserInfoEx> inClass = us.listStudentsByClass(m, "一班");
		assertEquals(1, inClass.size());
		assertEquals("王一", inClass.get(0).getStrUserName());
		assertEquals(t, us.listTeachersByMajorid(m).get(0).getUid());
		assertEquals("S" + a, us.getUserEduInfo(a).getStudentid());

		// a second record for a: same eduinfoid, moved to a new major of the same college
		assertEquals(eduA, us.addUserEduInfo(a, s, "理学院", "物理", "一班", "S" + a, 9));
		// The college count stays 1 while the college now lists two majors, and the old major's
		// class 一班 no longer lists a.
		assertEquals(1, us.getCollegesBySchoolid(s).size());
		assertEquals(2, us.getMajorsByCollegeid(colleges.get(0).getCollegeId()).size());
		assertEquals(0, us.listStudentsByClass(m, "一班").size());
	}

	@Test
	public void userWithTwoEduRecordsGetsTheLatest() {
		long uid = unique();
		for (int i = 1; i <= 2; i++) {
			UserEduInfo e = new UserEduInfo();
			// Both records are written through the DAO with distinct eduinfoids and create times
			// one and two seconds ahead. getUserEduInfo returns the later one, R2.
			e.setEduinfoid(unique());
			e.setUid(uid);
			e.setStudentid("R" + i);
			e.setCreateTime(new Timestamp(System.currentTimeMillis() + i * 1000L));
			eduDAO.insertOrUpdateUserEduInfo(e);
		}
		assertEquals("R2", us.getUserEduInfo(uid).getStudentid());
	}

	/**
	 * Fails unless exactly one user matched, and returns that user's uid.
	 */
	private static long only(List<SearchUserInfoEx> found) {
		assertEquals(1, found.size());
		return found.get(0).getUid();
	}

	@Test
	public void searchUserListFiltersOnEachKey() {
		long s = school(20).getId(), a = user("张甲", 1, 30), b = user("张乙", 2, 30), t = user("张老师", 1, 40);
		us.addUserEduInfo(a, s, "文学院", "中文", "一班", "N" + a, 9);
		us.addUserEduInfo(b, s, "文学院", "历史", "二班", "N" + b, 9);
		us.addUserEduInfo(t, s, "工学院", "机械", null, null, 9);
		long college = us.getCollegesBySchoolid(s).stream().filter(c -> c.getCollegeName().equals("文学院")).findFirst().get().getCollegeId();
		long major = us.getUserEduInfo(b).getMajorId();
		// Positions filter by school, college, major, class, name fragment, student id, sex, an
		// eighth key and user type. Zero or null leaves a key open, so school alone gives all
		// three.
		assertEquals(3, us.SearchUserList(s, 0, 0, null, null, null, 0, 0, 0).size());
		assertEquals(2, us.SearchUserList(s, college, 0, null, null, null, 0, 0, 0).size());
		assertEquals(b, only(us.SearchUserList(s, 0, major, null, null, null, 0, 0, 0)));
		assertEquals(a, only(us.SearchUserList(s, 0, 0, "一班", null, null, 0, 0, 0)));
		assertEquals(t, only(us.SearchUserList(s, 0, 0, null, "老师", null, 0, 0, 0)));
		assertEquals(b, only(us.SearchUserList(s, 0, 0, null, null, "N" + b, 0, 0, 0)));
		assertEquals(b, only(us.SearchUserList(s, 0, 0, null, null, null, 2, 0, 0)));
		// Setting the eighth argument to 1 matches none of the three users.
		assertEquals(0, us.SearchUserList(s, 0, 0, null, null, null, 0, 1, 0).size());
		// Teacher results carry the names of their major and college.
		List<SearchUserInfoEx> teachers = us.SearchUserList(s, 0, 0, null, null, null, 0, 0, 40);
		assertEquals(1, teachers.size());
		assertEquals("机械", teachers.get(0).getMajor());
		assertEquals("工学院", teachers.get(0).getCollege());
	}

	/**
	 * Sets join time to 08:00 and last-buy time to 09:00 on the given day. The service must accept
	 * the link.
	 */
	private void link(long teacher, long student, int way, String day) {
		TeacherStudent ts = new TeacherStudent();
		ts.setTeacherId(teacher);
		ts.setUserid(student);
		ts.setJoinType(way);
		ts.setJoinDate(Timestamp.valueOf(day + " 08:00:00"));
		ts.setLastBuyDate(Timestamp.valueOf(day + " 09:00:00"));
		assertTrue(us.updateTeacherStudent(ts));
	}

	@Test
	public void teacherStudentLinks() {
		long t = unique(), a = user("钱一", 1, 30), b = user("钱二", 1, 30);
		// b links with way 2, four days after a links with way 1. Page 1 of size 1 holds 钱二, the
		// later join, while the total counts both. The way-1 count and listing give a alone.
		link(t, a, 1, "2015-12-01");
		link(t, b, 2, "2015-12-05");
		assertEquals(2, us.countOfTeacherStudent(t));
		PageInfo<TeacherStudentDto> page = us.listTeacherStudentsPageByTeacherUid(t, 1, 1);
		assertEquals(2, page.getTotal());
		assertEquals("钱二", page.getList().get(0).getRealName());
		assertEquals(1, us.countTeacherStudents(t, 1));
		assertEquals(a, us.listTeacherStudents(t, 1, 0, 10).get(0).getUserid());
		assertEquals(2, us.getTeacherStudent(t, b).getJoinType());
	}

	@Test
	public void teacherStudentsByExample() {
		long s = school(20).getId(), t = unique(), a = user("孙一", 1, 30), b = user("孙二", 1, 30), c = user("周三", 1, 30);
		us.addUserEduInfo(a, s, "商学院", "会计", "一班", "X" + a, 9);
		us.addUserEduInfo(b, s, "商学院", "会计", "二班", "X" + b, 9);
		link(t, a, 1, "2015-12-01");
		link(t, b, 1, "2015-12-05");
		link(t, c, 1, "2015-12-09");
		StudentQueryExample e = new StudentQueryExample();
		e.setTeacherUid(t);
		assertEquals(3, us.listTeacherStudentByExamplePage(e, 1, 10).getTotal());
		e.setSchoolId(s);
		assertEquals(2, us.listTeacherStudentByExamplePage(e, 1, 10).getTotal());
		e.setClassName("二班");
		TeacherStudentDto only = us.listTeacherStudentByExamplePage(e, 1, 10).getList().get(0);
		assertEquals(b, only.getUserid());
		assertEquals("会计", only.getMajorName());
		// In a fresh example, the name fragment 孙 drops c. The buy-date window starts after a's
		// day and ends on c's, which leaves b alone.
		e = new StudentQueryExample();
		e.setTeacherUid(t);
		e.setStudentName("孙");
		e.setStartBuyDate("2015-12-02");
		e.setEndBuyDate("2015-12-09");
		assertEquals(b, us.listTeacherStudentByExamplePage(e, 1, 10).getList().get(0).getUserid());
		assertEquals(1, us.listTeacherStudentByExamplePage(e, 1, 10).getTotal());
	}

	@Test
	public void schoolBanners() {
		long s = unique();
		// An unused school id gives an empty list, not null.
		assertEquals(0, us.listSchoolBannerBySchoolId(s).size());
		for (int seq = 1; seq <= 2; seq++) {
			SchoolBanner b = new SchoolBanner();
			b.setSchoolId(s);
			b.setBannerUrl("banner" + seq + ".png");
			b.setSeq(seq);
			us.insertSchoolBanner(b);
		}
		List<SchoolBanner> list = us.listSchoolBannerBySchoolId(s);
		assertEquals(2, list.size());
		assertEquals(2, us.countOfSchoolBanner(s));
		// Generated banner ids are positive and distinct. Deleting the first leaves the second
		// readable, while the first lookup returns null.
		long first = list.get(0).getBannerid();
		assertTrue(first > 0 && first != list.get(1).getBannerid());
		assertEquals(s, us.getSchoolBanner(first).getSchoolId());
		us.deleteSchoolBanner(first);
		assertEquals(1, us.listSchoolBannerBySchoolId(s).size());
		assertNull(us.getSchoolBanner(first));
		assertNotNull(us.getSchoolBanner(list.get(1).getBannerid()));
	}
}
