/*
 * Exercises small helper classes from app.probe, app.timing and welronex through shared
 * expectations rather than one test per class. printed swaps System.out for a buffer while a call
 * runs, so greeting methods can be checked to print Hello and clock checks to print one of two
 * fixed lines. Failing methods must throw a RuntimeException whose cause is a plain Exception with
 * the message Failed. Date methods must return a Date inside the call's time window, and a new
 * object on each call.
 */
package app.probe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.timing.ClockProvider;
import app.timing.DateCalculator;
import app.timing.TimeChecker;
import app.timing.TimestampHelper;
import welronex.ClockGreeter;
import welronex.ClockHarness;
import welronex.ClockSampler;
import welronex.ClockTester;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

public class ProbeAndTimingHelpersTest {

    /**
     * The real System.out is put back in finally even when the run throws, and the buffer is
     * trimmed so a trailing line break does not matter.
     */
    private static String printed(Runnable run) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            run.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString().trim();
    }

    @Test
    public void greetingClockOrderWrappedFailureAndDate() {
        List<Runnable> greetings = Arrays.asList(() -> DiagnosticHelper.sayHello(null),
                () -> WelroNexHelper.echoHello(new String[]{"x"}), () -> ClockProvider.greetUser(null),
                () -> TimestampHelper.welcomeUser(null), () -> ClockGreeter.greet(null),
                () -> ClockHarness.greetYonder(null));
        for (Runnable greeting : greetings) {
            assertEquals("Hello", printed(greeting));
        }

        List<Runnable> clockChecks = Arrays.asList(new LoopProbeHelper()::verifyClockOrder,
                new DateCalculator()::checkClockDirection, new TimeChecker()::checkTimeDirection,
                new ClockSampler()::verifyClock, new ClockTester()::checkStamp);
        for (Runnable check : clockChecks) {
            String line = printed(check);
            // Either line is accepted, so this proves that one of the two lines is printed, not
            // which one.
            assertTrue(line, line.equals("Time stood still!") || line.equals("Ok, time still moving forward"));
        }

        List<ThrowingRunnable> failures = Arrays.asList(new FailureProbeHelper()::failFast,
                new MixedProbeHelper()::failWrapped, new TimestampHelper()::failFast,
                new TimeChecker()::abortWithError, new ClockGreeter()::crashWithCause,
                new ClockHarness()::failFinal);
        for (ThrowingRunnable failure : failures) {
            RuntimeException wrapped = assertThrows(RuntimeException.class, failure);
            // assertSame on the class rejects subclasses: the cause must be exactly
            // java.lang.Exception.
            assertSame(Exception.class, wrapped.getCause().getClass());
            assertEquals("Failed", wrapped.getCause().getMessage());
        }

        List<Supplier<Date>> dates = Arrays.asList(new DiagnosticHelper()::currentDate,
                new ClockProvider()::getModifiedDate, new ClockSampler()::getReleaseDate,
                new ClockTester()::getFrameDate);
        for (Supplier<Date> date : dates) {
            long before = System.currentTimeMillis();
            Date first = date.get();
            assertTrue(first.getTime() >= before && first.getTime() <= System.currentTimeMillis());
            // A second call must give a different Date object, so a method that keeps and returns
            // one instance fails here.
            assertNotSame(first, date.get());
        }
    }
}
