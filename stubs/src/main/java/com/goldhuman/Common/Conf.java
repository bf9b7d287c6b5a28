// Stand-in for the outside protocol I/O library: only the members this program calls.
package com.goldhuman.Common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * INI-style configuration: "[Section]" lines start a section, "key = value" lines set a key in
 * the current section, and lines starting with # or ; are comments. Names and values are trimmed.
 */
public class Conf
{
	private static volatile Conf instance;

	private final Map<String, Map<String, String>> sections = new HashMap<>();

	private Conf()
	{
	}

	/**
	 * Loads the file, read in the given charset, and makes it the instance GetInstance() returns.
	 *
	 * @throws UncheckedIOException if the file cannot be read
	 */
	public static synchronized Conf GetInstance(String file, String charset)
	{
		List<String> lines;
		try
		{
			lines = Files.readAllLines(Paths.get(file), Charset.forName(charset));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException("cannot read conf file " + file, e);
		}
		Conf conf = new Conf();
		Map<String, String> current = conf.sections.computeIfAbsent("", k -> new HashMap<>());
		for (String raw : lines)
		{
			String line = raw.trim();
			if (line.isEmpty() || line.startsWith("#") || line.startsWith(";"))
				continue;
			if (line.startsWith("[") && line.endsWith("]"))
			{
				String name = line.substring(1, line.length() - 1).trim();
				current = conf.sections.computeIfAbsent(name, k -> new HashMap<>());
				continue;
			}
			int eq = line.indexOf('=');
			if (eq <= 0)
				continue;
			current.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
		}
		instance = conf;
		return conf;
	}

	/** The instance loaded last, or null if no file has been loaded. */
	public static Conf GetInstance()
	{
		return instance;
	}

	/** The value of key in section, or null if either is absent. */
	public String find(String section, String key)
	{
		Map<String, String> s = sections.get(section);
		return s == null ? null : s.get(key);
	}
}
