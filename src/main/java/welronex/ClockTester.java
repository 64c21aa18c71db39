/*
 * Gathers independent routines with no shared state. There is a static greeter and Date getters
 * that return the current time, plus ten-iteration loops. Clock checks compare a first
 * currentTimeMillis sample with fresh reads and print the outcome. The remaining methods always
 * throw a RuntimeException whose cause is a checked Exception with message Failed.
 */
package welronex;

import java.util.Date;

public class ClockTester {

	/**
	 * The args parameter is never read, so any array, including null, prints the same Hello line.
	 */
	public static void greetSoft(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Builds a new Date at each call; getStopDate, getPauseDate, getResumeDate, getBuildDate,
	 * getSyncDate, getSeedDate and getFrameDate behave identically.
	 */
	public Date getOpenDate() {
		return new Date();
	}

	/**
	 * The thrown Exception is caught immediately and rethrown as the cause of an unchecked
	 * exception, so callers need no throws clause but always see a failure.
	 */
	public void failLoud() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void loopTen() {
		for (int pass = 0; pass < 10; pass++) {
		}
	}

	public void spinAgain() {
		for (int spinCount = 0; spinCount < 10; spinCount++) {
		}
	}

	/**
	 * stampA is read once, and each branch test reads the clock again; a second read equal to
	 * stampA followed by a later third read still prints the forward message.
	 */
	public void checkStamp() {
		long stampA = System.currentTimeMillis();
		if (System.currentTimeMillis() < stampA) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == stampA) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void pumpLoop() {
		for (int pumps = 0; pumps < 10; pumps++) {
		}
	}

	public void tickLoop() {
		for (int t = 0; t < 10; t++) {
		}
	}

	/**
	 * now is only the first sample, so both later reads may already exceed it; e.g. now=7000 and a
	 * third read of 7001 prints the forward line.
	 */
	public void readClock() {
		long now = System.currentTimeMillis();
		if (System.currentTimeMillis() < now) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == now) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void countLoop() {
		for (int count = 0; count < 10; count++) {
		}
	}

	public void failWith() {
		try {
			throw new Exception("Failed");
		} catch (Exception cause) {
			throw new RuntimeException(cause);
		}
	}

	public void rotateLoop() {
		for (int cycle = 0; cycle < 10; cycle++) {
		}
	}

	public void observeClock() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void sweepLoop() {
		for (int sweep = 0; sweep < 10; sweep++) {
		}
	}

	public void drainLoop() {
		for (int drain = 0; drain < 10; drain++) {
		}
	}

	public Date getStopDate() {
		return new Date();
	}

	public void bumpLoop() {
		for (int bump = 0; bump < 10; bump++) {
		}
	}

	public Date getPauseDate() {
		return new Date();
	}

	public void failTrace() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Same check as readClock; only a backward wall-clock change between reads can select the
	 * first branch.
	 */
	public void judgeClock() {
		long earlier = System.currentTimeMillis();
		if (System.currentTimeMillis() < earlier) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == earlier) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getResumeDate() {
		return new Date();
	}

	public Date getBuildDate() {
		return new Date();
	}

	public void waitLoop() {
		for (int wait = 0; wait < 10; wait++) {
		}
	}

	public Date getSyncDate() {
		return new Date();
	}

	public Date getSeedDate() {
		return new Date();
	}

	public Date getFrameDate() {
		return new Date();
	}

	/**
	 * gaugeClock and auditClock repeat this comparison under other local names.
	 */
	public void gaugeClock() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void failChained() {
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void auditClock() {
		long markA = System.currentTimeMillis();
		if (System.currentTimeMillis() < markA) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == markA) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Last of the wrap-and-rethrow methods; like failLoud, failWith, failTrace and failChained, it
	 * never returns normally.
	 */
	public void failNested() {
		try {
			throw new Exception("Failed");
		} catch (Exception cause) {
			throw new RuntimeException(cause);
		}
	}
}
