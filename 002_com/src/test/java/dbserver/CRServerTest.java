package dbserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.goldhuman.Common.Conf;
import com.goldhuman.Common.ThreadPool;
import com.goldhuman.IO.PollIO;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;
import com.goldhuman.IO.Protocol.State;
import com.tortatix.sns.util.ProtocalUtils;

import gnet.ClassInfoBean;
import gnet.OnClassesResp;
import gnet.UserEnterResp;
import gnet.UserInfo;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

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

		BlockingQueue<Protocol> received = new LinkedBlockingQueue<Protocol>();
		Protocol.Client(new Manager() {
			protected State GetInitState() { return State.Get("CRServerState"); }
			protected void OnAddSession(Session s) {}
			protected void OnDelSession(Session s) {}
			public String Identification() { return "CRServer"; }
			protected void OnReceive(Session s, Protocol p) { received.add(p); }
		});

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

		long deadline = System.currentTimeMillis() + 5000;
		while (!CRServer.GetInstance().send(enter) && System.currentTimeMillis() < deadline)
			Thread.sleep(20);
		assertTrue(CRServer.GetInstance().send(onClasses));

		Map<Integer, Protocol> got = new HashMap<Integer, Protocol>();
		for (int i = 0; i < 2; i++) {
			Protocol p = received.poll(5, TimeUnit.SECONDS);
			got.put(p.getType(), p);
		}
		assertEquals(enter, got.get(UserEnterResp.PROTOCOL_TYPE));
		assertEquals(onClasses, got.get(OnClassesResp.PROTOCOL_TYPE));
		assertEquals("class 2", ProtocalUtils.octetsToString(((OnClassesResp) got.get(OnClassesResp.PROTOCOL_TYPE)).classlist.get(2).classname));
	}
}
