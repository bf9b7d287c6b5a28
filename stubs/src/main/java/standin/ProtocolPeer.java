// Stand-in for the classroom server that talks to the program over the protocol port: sends one
// protocol built from its arguments and prints every protocol that comes back.
package standin;

import com.goldhuman.Common.Conf;
import com.goldhuman.Common.Octets;
import com.goldhuman.Common.ThreadPool;
import com.goldhuman.IO.PollIO;
import com.goldhuman.IO.Protocol.Manager;
import com.goldhuman.IO.Protocol.Protocol;
import com.goldhuman.IO.Protocol.Session;
import com.goldhuman.IO.Protocol.State;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Usage: ProtocolPeer NAME [field=value ...] [wait=SECONDS]. NAME is a gnet protocol (found on
 * the class path, registered by the program's dbserver.rpcgen); text fields are given as text
 * (sent UTF-16LE, or UTF-8 with field:u8=value), lists as comma-separated values, nested beans by
 * dotted names (userinfo.userid=5). The address is the [CRServer] section of
 * $SNS_CONFIG_HOME/eduuser2c_config/protocal.conf. Stays connected for wait seconds (default 3).
 */
public class ProtocolPeer extends Manager {

	public static void main(String[] args) throws Exception {
		Class.forName("dbserver.rpcgen").getMethod("Init").invoke(null);
		Conf.GetInstance(new File(System.getProperty("SNS_CONFIG_HOME", System.getenv("SNS_CONFIG_HOME")), "eduuser2c_config/protocal.conf").getPath(), "GBK");
		ThreadPool.LoadConfig();
		Protocol p = (Protocol) Class.forName("gnet." + args[0]).getConstructor().newInstance();
		long wait = 3;
		for (int i = 1; i < args.length; i++) {
			String name = args[i].substring(0, args[i].indexOf('='));
			String value = args[i].substring(args[i].indexOf('=') + 1);
			if (name.equals("wait"))
				wait = Long.parseLong(value);
			else
				set(p, name, value);
		}
		ProtocolPeer peer = new ProtocolPeer();
		Session session = Protocol.Client(peer);
		ThreadPool.AddTask(PollIO.GetTask());
		System.out.println("sent " + args[0] + " " + peer.Send(session, p) + ": " + show(p));
		Thread.sleep(wait * 1000);
		System.exit(0);
	}

	private static void set(Object o, String name, String value) throws Exception {
		int dot = name.indexOf('.');
		if (dot > 0) {
			set(o.getClass().getField(name.substring(0, dot)).get(o), name.substring(dot + 1), value);
			return;
		}
		boolean utf8 = name.endsWith(":u8");
		Field f = o.getClass().getField(utf8 ? name.substring(0, name.length() - 3) : name);
		if (List.class.isAssignableFrom(f.getType())) {
			Class<?> item = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
			@SuppressWarnings("unchecked")
			List<Object> list = (List<Object>) f.get(o);
			for (String v : value.split(","))
				list.add(parse(item, v.trim(), false));
		} else
			f.set(o, parse(f.getType(), value, utf8));
	}

	private static Object parse(Class<?> t, String v, boolean utf8) {
		if (t == int.class || t == Integer.class) return Integer.valueOf(v);
		if (t == long.class || t == Long.class) return Long.valueOf(v);
		if (t == byte.class || t == Byte.class) return Byte.valueOf(v);
		if (t == short.class || t == Short.class) return Short.valueOf(v);
		return new Octets(v.getBytes(utf8 ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16LE));
	}

	/** Fields by name; text decoded as UTF-16LE, or as UTF-8 where the bytes hold no zero. */
	static String show(Object o) throws IllegalAccessException {
		if (o instanceof Octets) {
			byte[] b = ((Octets) o).getBytes();
			boolean zero = false;
			for (byte x : b)
				zero |= x == 0;
			String u8 = new String(b, StandardCharsets.UTF_8);
			return "\"" + (zero || b.length % 2 == 0 && u8.contains("\uFFFD") ? new String(b, StandardCharsets.UTF_16LE) : u8) + "\"";
		}
		if (o instanceof List) {
			StringBuilder sb = new StringBuilder("[");
			for (Object x : (List<?>) o)
				sb.append(sb.length() > 1 ? ", " : "").append(show(x));
			return sb.append("]").toString();
		}
		if (o == null || !o.getClass().getName().startsWith("gnet."))
			return String.valueOf(o);
		StringBuilder sb = new StringBuilder(o.getClass().getSimpleName()).append("{");
		for (Field f : o.getClass().getFields())
			if (!Modifier.isStatic(f.getModifiers()))
				sb.append(sb.charAt(sb.length() - 1) == '{' ? "" : ", ").append(f.getName()).append("=").append(show(f.get(o)));
		return sb.append("}").toString();
	}

	protected State GetInitState() {
		return State.Get("CRServerState");
	}

	protected void OnAddSession(Session s) {
		System.out.println("connected to " + s.getPeerAddress());
	}

	protected void OnDelSession(Session s) {
		System.out.println("disconnected");
	}

	public String Identification() {
		return "CRServer";
	}

	protected void OnReceive(Session s, Protocol p) {
		try {
			System.out.println("received " + show(p));
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
