/*
 * Holds self-contained routines with no fields. Static greeters print Hello and ignore their
 * arguments. Date getters each return the current time, and fixed loops run ten times. Clock
 * checks read currentTimeMillis into before and compare it with fresh reads. The remaining methods
 * always throw a RuntimeException wrapping a checked one.
 */
package welronex;

import java.util.Date;

public class ClockSampler {

	/**
	 * args is never read; greetNight, greetEarly, greetJoined, greetLate and greetUnder print the
	 * same line.
	 */
	public static void greetPlain(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Every Date getter in this class builds a new Date at call time, whatever its name says,
	 * since no dates are stored.
	 */
	public Date getStartDate() {
		return new Date();
	}

	public void spinTen() {
		for (int spin = 0; spin < 10; spin++) {
		}
	}

	/**
	 * Each call ends with a RuntimeException wrapping the Exception just thrown; its message reads
	 * java.lang.Exception: Failed, taken from cause.toString().
	 */
	public void failWrapped() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void greetNight(String[] args) {
		System.out.println("Hello");
	}

	public void spinOnce() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public Date getCurrentDate() {
		return new Date();
	}

	public Date getBootDate() {
		return new Date();
	}

	public static void greetEarly(String[] args) {
		System.out.println("Hello");
	}

	public Date getExpiryDate() {
		return new Date();
	}

	/**
	 * before is sampled once; the < and == tests each read the clock again, so they compare
	 * against two different later samples.
	 */
	public void verifyClock() {
		long before = System.currentTimeMillis();
		// Reached only if system time moves backwards between the reads, because currentTimeMillis
		// tracks the wall clock.
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getCreatedDate() {
		return new Date();
	}

	/**
	 * checkClock, compareClock, monitorClock, sampleClock and traceClock repeat verifyClock
	 * exactly and differ only in name.
	 */
	public void checkClock() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getModifiedDate() {
		return new Date();
	}

	public void iterateTen() {
		for (int iter = 0; iter < 10; iter++) {
		}
	}

	public Date getDeadline() {
		return new Date();
	}

	public void compareClock() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Like failWrapped, this never returns normally; getCause() on the thrown exception gives back
	 * the Failed exception.
	 */
	public void failCause() {
		try {
			throw new Exception("Failed");
		} catch (Exception cause) {
			throw new RuntimeException(cause);
		}
	}

	public void monitorClock() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void greetJoined(String[] args) {
		System.out.println("Hello");
	}

	public static void greetLate(String[] args) {
		System.out.println("Hello");
	}

	public void failRuntime() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void cycleTen() {
		for (int cycle = 0; cycle < 10; cycle++) {
		}
	}

	public void sampleClock() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void greetUnder(String[] args) {
		System.out.println("Hello");
	}

	public void failFromCause() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void pulseTen() {
		for (int beat = 0; beat < 10; beat++) {
		}
	}

	public Date getEventDate() {
		return new Date();
	}

	public void traceClock() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Like every Date getter here, this gives the time of the call, since the class keeps no
	 * stored dates.
	 */
	public Date getReleaseDate() {
		return new Date();
	}
}
