/*
 * Collects independent routines that share no fields: static Hello printers, clock checks that
 * compare an initial currentTimeMillis reading with later reads, Date factories, ten-step counting
 * loops, and methods that always end by throwing a RuntimeException. That exception's cause is a
 * checked Exception with message Failed.
 */
package welronex;

import java.util.Date;

public class ClockHarness {

	/**
	 * Ignores args entirely; greetTwice, greetKind, greetRound, greetExtra and greetYonder print
	 * the same single line.
	 */
	public static void greetOnce(String[] args) {
		System.out.println("Hello");
	}

	public static void greetTwice(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * The throw is caught at once by its own catch, so each call ends in a RuntimeException whose
	 * getCause() returns the original Failed exception.
	 */
	public void failOuter() {
		try {
			throw new Exception("Failed");
		} catch (Exception inner) {
			throw new RuntimeException(inner);
		}
	}

	public void failInner() {
		try {
			throw new Exception("Failed");
		} catch (Exception error) {
			throw new RuntimeException(error);
		}
	}

	public static void greetKind(String[] args) {
		System.out.println("Hello");
	}

	public void failDeep() {
		try {
			throw new Exception("Failed");
		} catch (Exception inner) {
			throw new RuntimeException(inner);
		}
	}

	/**
	 * t1 is taken once, and each test makes a fresh read, so the equality branch checks a third
	 * sample, not the one the first condition saw.
	 */
	public void checkDrift() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void failBase() {
		try {
			throw new Exception("Failed");
		} catch (Exception err) {
			throw new RuntimeException(err);
		}
	}

	public void checkSkew() {
		long s1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < s1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == s1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void loopUntil() {
		for (int until = 0; until < 10; until++) {
		}
	}

	public void loopWhile() {
		for (int running = 0; running < 10; running++) {
		}
	}

	/**
	 * Returns a new Date for the moment of the call; getStartStamp, getEndStamp and getMarkDate do
	 * the same and are not linked to one another.
	 */
	public Date getLogDate() {
		return new Date();
	}

	public void checkSync() {
		long s1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < s1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == s1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getStartStamp() {
		return new Date();
	}

	public static void greetRound(String[] args) {
		System.out.println("Hello");
	}

	public Date getEndStamp() {
		return new Date();
	}

	public void loopForward() {
		for (int step = 0; step < 10; step++) {
		}
	}

	public Date getMarkDate() {
		return new Date();
	}

	public void failBurst() {
		try {
			throw new Exception("Failed");
		} catch (Exception inner) {
			throw new RuntimeException(inner);
		}
	}

	public void loopBack() {
		for (int back = 0; back < 10; back++) {
		}
	}

	/**
	 * Same logic as checkDrift under another local name; only a backward wall-clock change between
	 * reads leads into the first branch.
	 */
	public void checkOffset() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkRate() {
		long sampleA = System.currentTimeMillis();
		if (System.currentTimeMillis() < sampleA) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == sampleA) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void greetExtra(String[] args) {
		System.out.println("Hello");
	}

	public static void greetYonder(String[] args) {
		System.out.println("Hello");
	}

	public void loopHalf() {
		for (int half = 0; half < 10; half++) {
		}
	}

	public void failSoft() {
		try {
			throw new Exception("Failed");
		} catch (Exception softFail) {
			throw new RuntimeException(softFail);
		}
	}

	public void failSilent() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Despite its name, this makes a single comparison and measures no spread between samples.
	 */
	public void checkJitter() {
		long mark1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < mark1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == mark1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkLag() {
		long lagStart = System.currentTimeMillis();
		if (System.currentTimeMillis() < lagStart) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == lagStart) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Last wrap-and-rethrow method here; like the others it never returns normally, so callers
	 * must catch RuntimeException.
	 */
	public void failFinal() {
		try {
			throw new Exception("Failed");
		} catch (Exception finalFail) {
			throw new RuntimeException(finalFail);
		}
	}
}
