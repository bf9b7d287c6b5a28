// A command-line Hessian client standing in for the web front ends that call the program's
// services: calls one method and prints what it returns.
package standin;

import com.caucho.hessian.client.HessianProxyFactory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Usage: HessianCall URL INTERFACE METHOD [ARG ...]. The method is the one of that name and
 * number of arguments. Arguments are numbers, text, comma-separated lists (List parameters) or
 * beans written as field=value;field=value (set through the bean's setters); "null" is null.
 * Example: HessianCall http://127.0.0.1:8080/remoting/IEduUserService
 * com.velsanex.user.webservice.intf.IEduUserService getUserBasicInfoByUname alice
 */
public class HessianCall {

	public static void main(String[] args) throws Exception {
		Class<?> api = Class.forName(args[1]);
		HessianProxyFactory factory = new HessianProxyFactory();
		factory.setOverloadEnabled(true); // overloaded methods (createCourseClass, ...) are called by their mangled names
		Object service = factory.create(api, args[0]);
		for (Method m : api.getMethods()) {
			if (m.getName().equals(args[2]) && m.getParameterCount() == args.length - 3) {
				Object[] values = new Object[m.getParameterCount()];
				try {
					for (int i = 0; i < values.length; i++)
						values[i] = parse(m.getParameterTypes()[i], args[i + 3]);
				} catch (RuntimeException e) {
					continue; // an overload whose parameters do not take these arguments
				}
				Object result = m.invoke(service, values);
				System.out.println(result instanceof Object[] ? java.util.Arrays.toString((Object[]) result) : result);
				return;
			}
		}
		throw new IllegalArgumentException("no method " + args[2] + " with " + (args.length - 3) + " arguments in " + args[1]);
	}

	private static Object parse(Class<?> t, String v) throws Exception {
		if (v.equals("null"))
			return null;
		if (t == int.class || t == Integer.class) return Integer.valueOf(v);
		if (t == long.class || t == Long.class) return Long.valueOf(v);
		if (t == short.class || t == Short.class) return Short.valueOf(v);
		if (t == byte.class || t == Byte.class) return Byte.valueOf(v);
		if (t == boolean.class || t == Boolean.class) return Boolean.valueOf(v);
		if (t == double.class || t == Double.class) return Double.valueOf(v);
		if (t == String.class) return v;
		if (t == java.sql.Timestamp.class) return java.sql.Timestamp.valueOf(v);
		if (List.class.isAssignableFrom(t)) {
			List<Long> list = new ArrayList<Long>();
			for (String x : v.isEmpty() ? new String[0] : v.split(","))
				list.add(Long.valueOf(x.trim()));
			return list;
		}
		Object bean = t.getConstructor().newInstance();
		for (String pair : v.split(";")) {
			if (pair.isEmpty())
				continue;
			String name = pair.substring(0, pair.indexOf('='));
			String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
			for (Method m : t.getMethods())
				if ((m.getName().equals(setter) || m.getName().equals("set" + name)) && m.getParameterCount() == 1) {
					m.invoke(bean, parse(m.getParameterTypes()[0], pair.substring(pair.indexOf('=') + 1)));
					break;
				}
		}
		return bean;
	}
}
