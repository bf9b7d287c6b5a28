package com.velsanex.user;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Runs a test in the program's own Spring context (applicationContext.xml, one per test JVM),
 * against the services that scripts/services.sh starts and the stand-in server.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(locations = "classpath:applicationContext.xml")
public abstract class ContextTestBase {
	/**
	 * Starts at the millisecond clock times 1000, so a later run never repeats numbers unless an
	 * earlier run drew 1000 or more per elapsed millisecond.
	 */
	private static final AtomicLong next = new AtomicLong(System.currentTimeMillis() * 1000);

	/** A number no earlier test run has used, for ids and names the test writes. */
	protected static long unique() {
		return next.incrementAndGet();
	}
}
