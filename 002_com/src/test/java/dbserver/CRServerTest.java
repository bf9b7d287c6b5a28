package dbserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.goldhuman.Common.Conf;
import com.goldhuman.Common.ThreadPool;
import com.goldhuman.IO.PollIO;
import com.goldhuman.IO.Protocol.Protocol;
import com.tortatix.sns.util.ProtocalUtils;

import gnet.ClassInfoBean;
import gnet.OnClassesResp;
import gnet.TestPeer;
import gnet.UserEnterResp;
import gnet.UserInfo;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;

public class CRServerTest {

	@Test
	public void pushedProtocolsArriveFieldForField() throws Exception {
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		File conf = File.createTempFile("protocal", ".conf");
		Files.write(conf.toPath(), ("[CRServer]\naddress = 127.0.0.1\nport = " + port + "\n").getBytes());
		rpcgen.Init();
		Conf.GetInstance(conf.getPath(), "GBK");
		ThreadPool.LoadConfig();
		Protocol.Server(CRServer.GetInstance());
		ThreadPool.AddTask(PollIO.GetTask());

		TestPeer peer = new TestPeer();

		UserInfo info = new UserInfo(7L, 2, ProtocalUtils.stringToOctets("小明"), ProtocalUtils.stringToOctets("Ming"),
				ProtocalUtils.stringToOctets("hi"), 1, ProtocalUtils.stringToOctets("a.png"), 0,
				ProtocalUtils.stringToOctets("13800000000"), ProtocalUtils.stringToOctets("m@x"), 1, 3,
				ProtocalUtils.stringToOctets("push"), ProtocalUtils.stringToOctets("pull"));
		UserEnterResp enter = new UserEnterResp(7L, UserEnterResp.SUCCESS, 11L, 12L,
				ProtocalUtils.stringToOctets("数学"), 1, 2, (byte) 3, info);
		ArrayList<ClassInfoBean> classes = new ArrayList<ClassInfoBean>();
		for (int i = 0; i < 3; i++)
			classes.add(new ClassInfoBean(11L, 100L + i, ProtocalUtils.stringToOctets("class " + i),
					ProtocalUtils.stringToOctets("h.png"), ProtocalUtils.stringUtf8ToOctets("c" + i),
					(byte) ClassInfoBean.CLASS_ON_AND_BEGIN, 45, i));
		OnClassesResp onClasses = new OnClassesResp(5, classes);

		// CRServer pushes to the latest session, which is this peer's once the server has added it.
		UserEnterResp gotEnter = null;
		for (int i = 0; i < 25 && gotEnter == null; i++) {
			CRServer.GetInstance().send(enter);
			gotEnter = peer.receive(UserEnterResp.class, 200);
		}
		assertEquals(enter, gotEnter);
		assertTrue(CRServer.GetInstance().send(onClasses));
		OnClassesResp got = peer.receive(OnClassesResp.class);
		assertEquals(onClasses, got);
		assertEquals("class 2", ProtocalUtils.octetsToString(got.classlist.get(2).classname));
	}
}
