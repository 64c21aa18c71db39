/*
 * Groups standalone routines with no fields and no calls between them, so they can run in any
 * order. The static greeters ignore their arguments and print one line. The clock checks compare a
 * first currentTimeMillis reading against later reads and print the outcome. The Date methods
 * return a fresh current time. The remaining methods count to ten or always end by throwing an
 * unchecked exception that wraps a checked one.
 */
package welronex;

import java.util.Date;

public class ClockGreeter {

	/**
	 * The args array is never read, so null or empty input changes nothing; printHello and greet
	 * print the same line.
	 */
	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}

	public static void printHello(String[] args) {
		System.out.println("Hello");
	}

	public static void greet(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * first is read once, but each comparison reads the clock again. So the < test and the == test
	 * see different samples: if the second read equals first but the third has moved on, the
	 * forward message prints.
	 */
	public void checkClockTravel() {
		long first = System.currentTimeMillis();
		// Can only be true if the wall clock is set back between reads, because currentTimeMillis
		// follows system time rather than a monotonic counter.
		if (System.currentTimeMillis() < first) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == first) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Each call builds a new Date holding the current time in milliseconds, so two calls give
	 * distinct objects that may still compare equal.
	 */
	public Date currentDate() {
		return new Date();
	}

	public void countToTen() {
		for (int count = 0; count < 10; count++) {
		}
	}

	/**
	 * The checked Exception is caught immediately and becomes the cause of the RuntimeException.
	 * getCause().getMessage() returns Failed, and callers need no throws clause.
	 */
	public void throwWrapped() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same three-read comparison as checkClockTravel; see there for how a branch is chosen.
	 */
	public void checkClock() {
		long first = System.currentTimeMillis();
		if (System.currentTimeMillis() < first) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == first) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * nowDate, todayDate, timestamp, snapshotDate, lastDate and dateNow all behave exactly like
	 * currentDate.
	 */
	public Date nowDate() {
		return new Date();
	}

	public void checkTime() {
		long first = System.currentTimeMillis();
		if (System.currentTimeMillis() < first) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == first) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void verifyTime() {
		long first = System.currentTimeMillis();
		if (System.currentTimeMillis() < first) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == first) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void monitorTime() {
		long first = System.currentTimeMillis();
		if (System.currentTimeMillis() < first) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == first) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date todayDate() {
		return new Date();
	}

	public Date timestamp() {
		return new Date();
	}

	public void checkTimeOnce() {
		long first = System.currentTimeMillis();
		if (System.currentTimeMillis() < first) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == first) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void repeatTen() {
		for (int turn = 0; turn < 10; turn++) {
		}
	}

	public void loopTen() {
		for (int step = 0; step < 10; step++) {
		}
	}

	public void inspectClock() {
		long first = System.currentTimeMillis();
		if (System.currentTimeMillis() < first) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == first) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Same wrap-and-rethrow as throwWrapped, so this method never returns normally.
	 */
	public void failAndWrap() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public Date snapshotDate() {
		return new Date();
	}

	public Date lastDate() {
		return new Date();
	}

	public void reportClock() {
		long first = System.currentTimeMillis();
		if (System.currentTimeMillis() < first) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == first) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void trackClock() {
		long first = System.currentTimeMillis();
		if (System.currentTimeMillis() < first) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == first) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void failFast() {
		try {
			throw new Exception("Failed");
		} catch (Exception thrown) {
			throw new RuntimeException(thrown);
		}
	}

	public Date dateNow() {
		return new Date();
	}

	/**
	 * Like every clock check here, the result goes only to standard output and nothing is
	 * returned, so callers cannot tell which branch ran.
	 */
	public void pollClock() {
		long first = System.currentTimeMillis();
		if (System.currentTimeMillis() < first) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == first) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void logClock() {
		long first = System.currentTimeMillis();
		if (System.currentTimeMillis() < first) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == first) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void watchClock() {
		long first = System.currentTimeMillis();
		if (System.currentTimeMillis() < first) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == first) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void examineClock() {
		long first = System.currentTimeMillis();
		if (System.currentTimeMillis() < first) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == first) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Last wrap-and-rethrow method in the class; its message reads java.lang.Exception: Failed,
	 * because the cause-only constructor copies cause.toString().
	 */
	public void crashWithCause() {
		try {
			throw new Exception("Failed");
		} catch (Exception inner) {
			throw new RuntimeException(inner);
		}
	}
}
