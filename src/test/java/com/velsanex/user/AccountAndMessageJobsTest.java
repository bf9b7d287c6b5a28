/*
 * Exercises the user service bean for accounts, mobile verification codes, passwords, third-party
 * and device keys, suggestions, login statistics and messages. Each test builds its own rows from
 * unique() ids and names, so tests share no data and may run in any order. The helpers chain the
 * usual flow: newUser stores a user, sendCode asks for a code and returns its serial, and code
 * reads that code back from the stored record. Most assertions pin the numeric code the service
 * returns, so they record which result each refusal path gives.
 */
package com.velsanex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.github.pagehelper.PageInfo;
import com.tortatix.sns.util.DateUtils;
import com.velsanex.user.bean.AuthSchoolInfo;
import com.velsanex.user.bean.Message;
import com.velsanex.user.bean.MobileVerify;
import com.velsanex.user.bean.MobileVerifyStat;
import com.velsanex.user.bean.UserBasicInfo;
import com.velsanex.user.bean.UserLoginStatisticsInfo;
import com.velsanex.user.bean.UserSafeCenter;
import com.velsanex.user.cache.MobileVerifyStatCache;
import com.velsanex.user.dao.IMobileVerifyDAO;
import com.velsanex.user.webservice.intf.IEduUserService;

import java.util.Arrays;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** U1-U5, U12, U13: accounts, mobile codes, passwords, third-party keys, suggestions, messages. */
public class AccountAndMessageJobsTest extends ContextTestBase {
	@Autowired
	private IEduUserService us;
	@Autowired
	private IMobileVerifyDAO verifyDAO;
	@Autowired
	private MobileVerifyStatCache statCache;
	@Autowired
	private DataSource masterDataSource;

	/**
	 * Builds an eleven-character number from "1" plus unique() modulo ten billion, zero-padded to
	 * ten digits. For example, unique() = 1700000000000001 leaves 1, which gives "10000000001".
	 */
	private static String mobile() {
		return "1" + String.format("%010d", unique() % 10000000000L);
	}

	/**
	 * The tests create users as well as update them through updateUserBasicInfo. The returned
	 * object keeps the uid and the plain password "pw" that login checks.
	 */
	private UserBasicInfo newUser(String mobile, long recommendUid) {
		UserBasicInfo u = new UserBasicInfo();
		u.setUid(unique());
		u.setUname("acc" + u.getUid());
		u.setPassword("pw");
		u.setRealName("李四");
		u.setMobile(mobile);
		u.setRecommendUid(recommendUid);
		us.updateUserBasicInfo(u);
		return u;
	}

	/**
	 * A positive serial means the code was issued. The send refusals below return negative values,
	 * so a failure here points at the send limits and not at a later step.
	 */
	private long sendCode(String mobile, int type) {
		long serial = us.sendMobileVerifyCode(mobile, type, 0);
		assertTrue("serial " + serial, serial > 0);
		return serial;
	}

	/**
	 * Reads the issued code straight from the stored verify record, so no phone is involved.
	 */
	private String code(long serial) {
		return us.getMobileVerify(serial).getVerifyCode();
	}

	@Test
	public void u1Accounts() {
		String m = mobile();
		UserBasicInfo u = newUser(m, 0);
		assertEquals(u.getUid(), us.login(u.getUname(), "pw"));
		assertEquals(u.getUid(), us.getUserBasicInfoByUname(u.getUname()).getUid());
		assertEquals(u.getUid(), us.getUserBasicInfoByMobile(m).getUid());
		assertEquals("李四", us.getShowUserInfoDetail(u.getUid()).getUserBasicInfo().getRealName());
		// Importing with the first user as creator gives an account that can log in, with create
		// way 10. A second import of the same name by a different creator returns null;
		// reImportOnlyByTheSameCreator shows the same creator succeeding.
		UserBasicInfo imported = us.importByUserName("imp" + u.getUid(), "pw", u.getUid());
		assertEquals(10, imported.getCreateWay());
		assertEquals(imported.getUid(), us.login("imp" + u.getUid(), "pw"));
		assertNull(us.importByUserName("imp" + u.getUid(), "pw", unique()));
	}

	@Test
	public void loginRefusesEmptyBannedAndFiveWrongPasswords() {
		UserBasicInfo u = newUser(null, 0);
		// An empty name or password gives -1, an unknown name -2, and each wrong password -3.
		// After five wrong tries, even the right password gets -7.
		assertEquals(-1, us.login("", "pw"));
		assertEquals(-1, us.login(u.getUname(), ""));
		assertEquals(-2, us.login("nobody" + unique(), "pw"));
		for (int i = 0; i < 5; i++)
			assertEquals(-3, us.login(u.getUname(), "bad"));
		assertEquals(-7, us.login(u.getUname(), "pw"));
		UserBasicInfo banned = newUser(null, 0);
		// With ban type 1, a correct login returns -6.
		banned.setBanType(1);
		us.updateUserBasicInfo(banned);
		assertEquals(-6, us.login(banned.getUname(), "pw"));
	}

	@Test
	public void u2RegisterByMobile() {
		String m = mobile();
		long serial = sendCode(m, 1);
		// Registering needs a verified serial. It gives -2 before verifyMobile and -2 again once
		// the serial has made an account, so one code registers one user.
		assertEquals(-2, us.registerByMobilePhone(serial, "pw"));
		assertEquals(1, us.verifyMobile(serial, code(serial)));
		long uid = us.registerByMobilePhone(serial, "pw");
		assertTrue(uid > 0);
		assertEquals(-2, us.registerByMobilePhone(serial, "pw"));
		// The mobile works as a login name and the verify status becomes 100. A new register code
		// for the now-taken number is refused with -5.
		assertEquals(uid, us.login(m, "pw"));
		assertEquals(100, us.getUserBasicInfoByMobile(m).getMobileVerifyStatus());
		assertEquals(-5, us.sendMobileVerifyCode(m, 1, 0));
	}

	@Test
	public void codeSendingLimits() {
		// A ten-digit number, one short of what mobile() builds, is refused with -1.
		assertEquals(-1, us.sendMobileVerifyCode("1381234567", 1, 0));
		String m = mobile();
		sendCode(m, 1);
		// A second send straight after the first is refused with -2.
		assertEquals(-2, us.sendMobileVerifyCode(m, 1, 0));
		String busy = mobile();
		int now = DateUtils.now();
		// The stat record is seeded directly in the cache with the last send 61 seconds back. With
		// both counters at 5 the send is refused with -3; at 4 it goes through.
		statCache.insertOrUpdateMobileVerifyStat(new MobileVerifyStat(busy, now - 600, now - 61, 5, 5, 0));
		assertEquals(-3, us.sendMobileVerifyCode(busy, 1, 0));
		statCache.insertOrUpdateMobileVerifyStat(new MobileVerifyStat(busy, now - 600, now - 61, 4, 4, 0));
		sendCode(busy, 1);
	}

	@Test
	public void wrongUsedOrExpiredCodeIsRefused() {
		long serial = sendCode(mobile(), 1);
		// One wrong guess (-4) uses up the serial, so the right code afterwards gets -5. An
		// unknown serial gives -2.
		assertEquals(-4, us.verifyMobile(serial, "x" + code(serial)));
		assertEquals(-5, us.verifyMobile(serial, code(serial)));
		assertEquals(-2, us.verifyMobile(unique(), "123456"));
		long old = sendCode(mobile(), 1);
		MobileVerify v = us.getMobileVerify(old);
		// Expiry is forced by rewriting the record through the DAO with an expire time one second
		// in the past. The correct code then gets -3.
		v.setVerifyCodeExpireTime(DateUtils.now() - 1);
		verifyDAO.insertOrUpdateMobileVerify(v);
		assertEquals(-3, us.verifyMobile(old, v.getVerifyCode()));
	}

	@Test
	public void u3Passwords() {
		String m = mobile();
		UserBasicInfo u = newUser(m, 0);
		// A wrong old password gives -3, an empty new password -1, and success 1.
		assertEquals(-3, us.changePasswordByOldPassword(u.getUid(), "bad", "pw2"));
		assertEquals(-1, us.changePasswordByOldPassword(u.getUid(), "pw", ""));
		assertEquals(1, us.changePasswordByOldPassword(u.getUid(), "pw", "pw2"));
		assertEquals(u.getUid(), us.login(u.getUname(), "pw2"));

		// Changing by code is refused with -100 until the serial is verified. It then succeeds
		// once with 0 and is refused again. The third argument becomes the stored password level.
		long serial = sendCode(m, 11);
		assertEquals(-100, us.changePasswordByMobileCode(serial, "pw3", 2));
		us.verifyMobile(serial, code(serial));
		assertEquals(0, us.changePasswordByMobileCode(serial, "pw3", 2));
		assertEquals(-100, us.changePasswordByMobileCode(serial, "pw4", 2));
		assertEquals(u.getUid(), us.login(u.getUname(), "pw3"));
		assertEquals(2, us.getUserSafeInfo(u.getUid()).getPwdlevel());

		// Safe-center fields round-trip through updateSafeInfo.
		UserSafeCenter safe = us.getUserSafeInfo(u.getUid());
		safe.setStrQuestion1("pet?");
		us.updateSafeInfo(safe);
		assertEquals("pet?", us.getUserSafeInfo(u.getUid()).getStrQuestion1());
	}

	@Test
	public void u4ThirdPartyAndDeviceKeys() {
		String openid = "open" + unique();
		// Registration binds the openid for platform 2 only. Reusing a taken user name returns -3
		// and leaves the new openid unbound.
		long uid = us.RegisterUserByThirdUser(openid, 2, "third" + openid, "pw");
		assertEquals(uid, us.getThirdUserInfo(openid, 2).getUid());
		assertNull(us.getThirdUserInfo(openid, 3));
		assertEquals(uid, us.login("third" + openid, "pw"));
		assertEquals(-3, us.RegisterUserByThirdUser(openid + "b", 2, "third" + openid, "pw"));
		assertNull(us.getThirdUserInfo(openid + "b", 2));

		// A key with an extra character is refused with -3. genSnsUserKey is then called again for
		// a real key, which getSnsUserKey returns unchanged. autologin accepts that key once and
		// gives -1 on reuse.
		assertEquals(-3, us.autologin("web", uid, "d1", us.genSnsUserKey("web", uid, "d1").getKey() + "x"));
		String key = us.genSnsUserKey("web", uid, "d1").getKey();
		assertEquals(key, us.getSnsUserKey("web", uid, "d1").getKey());
		assertEquals(uid, us.autologin("web", uid, "d1", key));
		assertEquals(-1, us.autologin("web", uid, "d1", key));
	}

	@Test
	public void u5SuggestionAndLoginStatistics() {
		long uid = unique();
		long id = us.addSuggestion(uid, 2, "太慢", "qq");
		// The suggestion is read back with plain JDBC from the master data source, keyed by the
		// returned id and the uid.
		String content = new JdbcTemplate(masterDataSource).queryForObject(
				"select content from suggestion where suggestionid=? and uid=?", String.class, id, uid);
		assertEquals("太慢", content);
		// Login statistics can be written for a uid that has no user row, and the total comes back
		// as written.
		UserLoginStatisticsInfo s = new UserLoginStatisticsInfo();
		s.setUid(uid);
		s.setLoginTotalTimes(3);
		s.setLastLoginIp("127.0.0.2");
		assertTrue(us.updateUserLoginStatisticsinfo(s));
		assertEquals(3, us.getUserLoginStatisticsInfo(uid).getLoginTotalTimes());
	}

	@Test
	public void u12PrivateMessageReadAndDeleted() {
		UserBasicInfo sender = newUser(null, 0);
		long to = unique();
		// An empty title is refused with -1. The stored message carries the sender's real name as
		// its public name.
		assertEquals(-1, us.sendPrivateMessage(sender.getUid(), to, "", "c"));
		long id = us.sendPrivateMessage(sender.getUid(), to, "hi", "c");
		assertEquals("李四", us.getMessage(to, id).getStrPublicName());
		// The client listing shows only unread mail: one entry before markMessageAlreadyRead and
		// none after. Marking a second time gives -3, while the full listing still returns the
		// message.
		assertEquals(1, us.countMessgeByReceiverUid(to, 0, 0));
		assertEquals(1, us.listMessgeByReceiverUidToClient(to, 0, 10).size());
		assertEquals(1, us.markMessageAlreadyRead(id, to));
		assertEquals(-3, us.markMessageAlreadyRead(id, to));
		assertEquals(1, us.getMessage(to, id).getReadFlag());
		assertEquals(0, us.listMessgeByReceiverUidToClient(to, 0, 10).size());
		assertEquals("hi", us.listMessgeByReceiverUid(to, 0, 10, 0, 1).get(0).getTitle());
		// Deleting twice gives -2, and the count filtered with 2 as the last argument is then
		// zero.
		assertEquals(1, us.deleteMessageFromInbox(id, to));
		assertEquals(-2, us.deleteMessageFromInbox(id, to));
		assertEquals(0, us.countMessgeByReceiverUid(to, 0, 2));
	}

	@Test
	public void u12PublicMessages() {
		long sender = unique(), a = unique(), b = unique();
		// A receiver list that holds the sender returns 2, so the sender is skipped. One message
		// row serves both receivers, and deleteMessageById removes it for all of them.
		assertEquals(2, us.sendPublicMessasge(sender, "数学", Arrays.asList(a, b, sender), 5, "t", "c"));
		assertEquals(1, us.countMessgeByPublishUid(sender));
		long id = us.listMessgeByPublishUid(sender, 0, 10).get(0).getMessageid();
		assertEquals("数学", us.getMessageBatch(Arrays.asList(id)).get(0).getStrSchool());
		assertEquals(1, us.listMessgeByReceiverUid(b, 0, 10, 5, 2).size());
		us.deleteMessageById(id);
		assertNull(us.getMessage(a, id));
		assertEquals(0, us.countMessgeByReceiverUid(b, 5, 2));

		AuthSchoolInfo school = new AuthSchoolInfo();
		school.setName("校" + sender);
		school.setCreaterUid(sender);
		long schoolId = us.createAuthSchoolInfo(school);
		// The member's recommending uid is the school creator, which is how sendPublicMessageToAll
		// reaches them. The message arrives under type 60.
		UserBasicInfo member = newUser(null, sender);
		long all = us.sendPublicMessageToAll(sender, schoolId, "all", "c");
		assertEquals(all, us.listMessgeByReceiverUid(member.getUid(), 0, 10, 60, 0).get(0).getMessageid());
	}

	@Test
	public void u13SchoolMessagesPaged() {
		long schoolId = unique();
		Message[] ms = new Message[3];
		for (int i = 0; i < 3; i++) {
			// createSchoolMessage fills the generated id into each Message, and the later updates
			// rely on it. Only the title and 100 + i differ among the three. Page 1 of size 2
			// starts with n2, while the total counts all three.
			ms[i] = new Message(0, "n" + i, "c", "", 7, 0, 1, 0, 100 + i, 0, schoolId);
			us.createSchoolMessage(ms[i]);
		}
		PageInfo<Message> page = us.listSchoolMessagePage(schoolId, 7, 1, 2);
		assertEquals(3, page.getTotal());
		assertEquals("n2", page.getList().get(0).getTitle());
		// Publish time and school id round-trip; getMessage with receiver 0 reads the school
		// message.
		us.updateMessagePublishTime(ms[0].getMessageid(), 500);
		Message read = us.getMessage(0, ms[0].getMessageid());
		assertEquals(500, read.getPublishTime());
		assertEquals(schoolId, (long) read.getSchoolId());
		// After n0 is flagged with 1, the flag-filtered page holds n0 alone.
		us.updateMessagePublishFlag(ms[0].getMessageid(), 1);
		page = us.listSchoolMessageByPuhlishFlagPage(schoolId, 7, 1, 1, 10);
		assertEquals(1, page.getList().size());
		assertEquals("n0", page.getList().get(0).getTitle());
	}
}
