/*
 * Exercises the user protocols end to end: each test opens a TestPeer, which connects as the
 * classroom server, sends a protocol and waits up to five seconds for a reply of the expected
 * class. Users are first saved through the user service with ids from unique(). Effects that come
 * with no reply, such as statistics, feedback rows and in-class time, are polled with
 * TestPeer.eventually and then read back from the service or the master database.
 */
package gnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tortatix.sns.util.ProtocalUtils;
import com.velsanex.user.ContextTestBase;
import com.velsanex.user.bean.UserBasicInfo;
import com.velsanex.user.bean.UserLoginStatisticsInfo;
import com.velsanex.user.webservice.intf.IEduUserService;

import java.util.Arrays;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** G1-G7: the user protocols sent over loopback to the program's own protocol server. */
public class UserProtocolJobsTest extends ContextTestBase {
	@Autowired
	private IEduUserService userService;
	@Autowired
	private DataSource masterDataSource;

	/**
	 * Saves a user of type 2 with real name "张三" through updateUserBasicInfo. The name is "peer"
	 * plus the id, so a name login can find it and a user query can return it.
	 */
	private UserBasicInfo newUser(String password) {
		long uid = unique();
		UserBasicInfo u = new UserBasicInfo();
		u.setUid(uid);
		u.setUname("peer" + uid);
		u.setPassword(password);
		u.setRealName("张三");
		u.setUserType(2);
		userService.updateUserBasicInfo(u);
		return u;
	}

	/**
	 * The password goes into passwordmd5 unchanged, so tests log in with the exact string they
	 * stored. The device is "pc1", the key the token is later looked up and validated under.
	 */
	private static Login login(String name, String password) {
		Login p = new Login();
		p.logintype = Login.NAMEPASSWD;
		p.username = ProtocalUtils.stringToOctets(name);
		p.passwordmd5 = ProtocalUtils.stringToOctets(password);
		p.devicename = ProtocalUtils.stringToOctets("pc1");
		p.ip = ProtocalUtils.stringUtf8ToOctets("127.0.0.1");
		return p;
	}

	@Test
	public void loginByNameAndPassword() throws Exception {
		UserBasicInfo u = newUser("e10adc");
		TestPeer peer = new TestPeer();
		peer.send(login(u.getUname(), "e10adc"));
		// receive returns null after five seconds, so a missing reply fails on the next line as a
		// NullPointerException rather than an assertion.
		LoginRet_DB ret = peer.receive(LoginRet_DB.class);
		assertEquals(0, ret.retcode);
		assertEquals(u.getUid(), ret.userid);
		assertEquals(2, ret.usertype);
		// The token in the reply must equal the key stored for device "pc1", this user and "0".
		assertEquals(ProtocalUtils.octetsToString(ret.token),
				userService.getSnsUserKey("pc1", u.getUid(), "0").getKey());
		// The login statistics row is written without a reply, so the test polls until it exists
		// before reading the count and IP.
		assertTrue(TestPeer.eventually(() -> userService.getUserLoginStatisticsInfo(u.getUid()) != null));
		UserLoginStatisticsInfo stat = userService.getUserLoginStatisticsInfo(u.getUid());
		assertEquals(1, stat.getLoginTotalTimes());
		assertEquals("127.0.0.1", stat.getLastLoginIp());

		// A wrong password and an unknown name both give -2.
		peer.send(login(u.getUname(), "wrong"));
		assertEquals(-2, peer.receive(LoginRet_DB.class).retcode);
		peer.send(login("nobody" + unique(), "x"));
		assertEquals(-2, peer.receive(LoginRet_DB.class).retcode);
	}

	@Test
	public void loginThatFailsInsideIsAnsweredWithAnError() throws Exception {
		TestPeer peer = new TestPeer();
		QueryAutoLoginToken q = new QueryAutoLoginToken();
		// The token is requested for an id that has no account; logging in with it must give
		// SERVER_ERROR, not the -2 of a rejected login.
		q.userid = unique(); // a user id without an account
		peer.send(q);
		Login p = new Login();
		p.logintype = Login.TOKEN;
		p.userid = q.userid;
		p.token = peer.receive(AutoLoginTokenRsp.class).token;
		peer.send(p);
		assertEquals(LoginRet_DB.SERVER_ERROR, peer.receive(LoginRet_DB.class).retcode);
	}

	@Test
	public void tokenLoginWorksOnce() throws Exception {
		UserBasicInfo u = newUser("pw");
		TestPeer peer = new TestPeer();
		QueryAutoLoginToken q = new QueryAutoLoginToken();
		q.userid = u.getUid();
		peer.send(q);
		AutoLoginTokenRsp rsp = peer.receive(AutoLoginTokenRsp.class);
		// The token query reports success as 1, unlike the 0 of a login.
		assertEquals(1, rsp.retcode);
		Login byToken = login("", "");
		byToken.logintype = Login.TOKEN;
		byToken.userid = u.getUid();
		byToken.token = rsp.token;
		peer.send(byToken);
		assertEquals(u.getUid(), peer.receive(LoginRet_DB.class).userid);
		// Resending the same token gives -2, so a token works for only one login.
		peer.send(byToken);
		assertEquals(-2, peer.receive(LoginRet_DB.class).retcode);
	}

	@Test
	public void tokenValidate() throws Exception {
		UserBasicInfo u = newUser("pw");
		TestPeer peer = new TestPeer();
		peer.send(login(u.getUname(), "pw"));
		TokenValidate v = new TokenValidate();
		v.userid = u.getUid();
		v.devicename = ProtocalUtils.stringToOctets("pc1");
		// Validates the token from the name login under device "pc1": 0 when it matches, -1 for
		// "bad".
		v.token = peer.receive(LoginRet_DB.class).token;
		peer.send(v);
		assertEquals(0, peer.receive(TokenValidateResp.class).retcode);
		v.token = ProtocalUtils.stringToOctets("bad");
		peer.send(v);
		assertEquals(-1, peer.receive(TokenValidateResp.class).retcode);
	}

	@Test
	public void queryUserAndUserList() throws Exception {
		UserBasicInfo a = newUser("pw"), b = newUser("pw");
		TestPeer peer = new TestPeer();
		QueryUser q = new QueryUser();
		q.userid = a.getUid();
		peer.send(q);
		ReturnUser r = peer.receive(ReturnUser.class);
		assertEquals(0, r.retcode);
		assertEquals("张三", ProtocalUtils.octetsToString(r.userinfo.nickname));
		// An id with no account gives -1.
		q.userid = unique();
		peer.send(q);
		assertEquals(-1, peer.receive(ReturnUser.class).retcode);

		QueryUserList list = new QueryUserList();
		// The middle id has no account, so the reply holds 2 users. Finding b at index 1 shows
		// that the request order is kept and the unknown id is skipped.
		list.userlist.addAll(Arrays.asList(a.getUid(), unique(), b.getUid()));
		peer.send(list);
		QueryUserListResp resp = peer.receive(QueryUserListResp.class);
		assertEquals(2, resp.userlist.size());
		assertEquals(b.getUid(), resp.userlist.get(1).userid);
	}

	@Test
	public void feedBackIsStored() throws Exception {
		long uid = unique();
		FeedBack f = new FeedBack();
		f.userid = uid;
		f.fbtype = 3;
		f.title = ProtocalUtils.stringToOctets("声音");
		f.content = ProtocalUtils.stringToOctets("no sound");
		f.mobile = ProtocalUtils.stringToOctets("13800000000");
		new TestPeer().send(f);
		JdbcTemplate db = new JdbcTemplate(masterDataSource);
		// FeedBack gets no reply, so the suggestion table is polled until exactly 1 row exists for
		// this uid.
		assertTrue(TestPeer.eventually(() -> db.queryForObject("select count(*) from suggestion where uid=?", Integer.class, uid) == 1));
		String content = db.queryForObject("select content from suggestion where uid=?", String.class, uid);
		assertTrue(content, content.contains("声音") && content.contains("no sound"));
	}

	@Test
	public void mesgReqListsNewestTitles() throws Exception {
		UserBasicInfo u = newUser("pw");
		userService.sendPrivateMessage(unique(), u.getUid(), "first", "c1");
		userService.sendPrivateMessage(unique(), u.getUid(), "second", "c2");
		TestPeer peer = new TestPeer();
		MesgReq q = new MesgReq();
		q.msgtype = 1;
		q.userid = u.getUid();
		peer.send(q);
		MesgResp r = peer.receive(MesgResp.class);
		// Both messages are listed newest first: "second", sent last, is at index 0.
		assertEquals(2, r.message.size());
		assertEquals("second", ProtocalUtils.octetsToString(r.message.get(0).title));
	}

	@Test
	public void userLeaveAddsInClassTime() throws Exception {
		long uid = unique();
		UserLeave leave = new UserLeave();
		leave.userid = uid;
		leave.intime = 300;
		TestPeer peer = new TestPeer();
		peer.send(leave);
		assertTrue(TestPeer.eventually(() -> userService.getUserLoginStatisticsInfo(uid) != null));
		// Send marshals at once, so changing intime on the same object after the first send is
		// safe. The total then becomes 300 + 200 = 500, and the last in-class length becomes 200.
		leave.intime = 200;
		peer.send(leave);
		assertTrue(TestPeer.eventually(() -> userService.getUserLoginStatisticsInfo(uid).getInClassTotalLength() == 500));
		assertEquals(200, userService.getUserLoginStatisticsInfo(uid).getLastInClassLength());
	}
}
