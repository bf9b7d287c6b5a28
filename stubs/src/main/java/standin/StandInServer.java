// Stand-in server for two outside services that cannot be had here: the ID service (IPwrdID over
// Hessian) and the SMS gateway (HTTP GET answered with GBK XML). One process, loopback only.
package standin;

import com.caucho.hessian.server.HessianSkeleton;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import pwrd.id.webservice.intf.IPwrdID;

/**
 * Usage: StandInServer [port] (default 18088). Serves /id (IPwrdID: a counter per key, kept in
 * ~/.edu-standin-ids.properties so that a restart does not repeat an id) and
 * /QxtSms/QxtFirewall (prints the mobile and the decoded content of each SMS).
 */
public class StandInServer implements IPwrdID {

	private final File store = new File(System.getProperty("user.home"), ".edu-standin-ids.properties");
	private final Properties counters = new Properties();
	private long smsCount = 0;

	public synchronized long getNewID(String key) {
		long id = Long.parseLong(counters.getProperty(key, "0")) + 1;
		counters.setProperty(key, String.valueOf(id));
		try (OutputStream out = new FileOutputStream(store)) {
			counters.store(out, "last id given per key");
		} catch (IOException e) {
			throw new IllegalStateException("cannot keep ids in " + store, e);
		}
		return id;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18088;
		StandInServer ids = new StandInServer();
		if (ids.store.exists()) {
			try (FileInputStream in = new FileInputStream(ids.store)) {
				ids.counters.load(in);
			}
		}
		HessianSkeleton skeleton = new HessianSkeleton(ids, IPwrdID.class);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/id", ex -> {
			try {
				ex.sendResponseHeaders(200, 0);
				skeleton.invoke(ex.getRequestBody(), ex.getResponseBody());
			} catch (Exception e) {
				e.printStackTrace();
			}
			ex.close();
		});
		server.createContext("/QxtSms/QxtFirewall", ids::sms);
		server.start();
		System.out.println("stand-in server: ID service http://127.0.0.1:" + port + "/id, SMS gateway http://127.0.0.1:"
				+ port + "/QxtSms/QxtFirewall");
	}

	private void sms(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		String query = ex.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0)
				q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "GBK"));
		}
		String mobile = q.getOrDefault("DesMobile", "");
		String msgid;
		synchronized (this) {
			msgid = "SI" + System.currentTimeMillis() + (++smsCount);
		}
		System.out.println("SMS to " + mobile + ": " + q.getOrDefault("Content", ""));
		System.out.flush();
		byte[] body = ("<?xml version=\"1.0\" encoding=\"gbk\" ?><response><code>03</code><message><desmobile>" + mobile
				+ "</desmobile><msgid>" + msgid + "</msgid></message></response>").getBytes("GBK");
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=GBK");
		ex.sendResponseHeaders(200, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}
}
