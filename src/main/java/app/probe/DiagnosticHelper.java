/*
 * Collects independent methods with no fields, so call order never matters. Static methods print a
 * greeting, and instance methods throw a wrapped exception, loop ten times, return the current
 * Date, or compare clock readings. Methods with different names often share identical bodies, so
 * editing one leaves its twins unchanged.
 */
package app.probe;

import java.util.Date;

public class DiagnosticHelper {
    /**
     * Writes Hello and a line separator to standard output; args is never read, so null is fine.
     */
    public static void sayHello(String[] args){System.out.println("Hello");} 

    public static void printHello(String[] args){System.out.println("Hello");} 

    public static void greetWorld(String[] args){System.out.println("Hello");} 

    public static void announceHello(String[] args){System.out.println("Hello");} 

    public static void displayHello(String[] args){System.out.println("Hello");} 

    public static void showHello(String[] args){System.out.println("Hello");} 

    public static void logHello(String[] args){System.out.println("Hello");} 

    public static void echoHello(String[] args){System.out.println("Hello");} 

    /**
     * The checked Exception is caught where it is thrown and rethrown wrapped, so callers see a
     * RuntimeException whose getCause() has the message Failed, and no throws clause is required.
     */
    public void failFast(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    /**
     * Each test reads the clock again: with m=1000, a read of 1000 fails the < test and a later
     * read of 1001 fails ==, so moving forward prints.
     */
    public void verifyClockOrder(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public void throwWrappedFailure(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void repeatTenTimes(){for(int i=0;i<10;i++){}} 

    public void compareClockTicks(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public Date currentDate(){return new Date();} 

    public void countToTen(){for(int i=0;i<10;i++){}} 

    public void raiseWrappedError(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public Date nowDate(){return new Date();} 

    public void throwWrappedException(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void iterateTenTimes(){for(int i=0;i<10;i++){}} 

    public Date todayDate(){return new Date();} 

    public Date dateNow(){return new Date();} 

    public void spinTenTimes(){for(int i=0;i<10;i++){}} 

    public Date currentTimestamp(){return new Date();} 

    public void rethrowAsRuntime(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void wrapFailure(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void loopTenTimes(){for(int i=0;i<10;i++){}} 

    public void cycleTenTimes(){for(int i=0;i<10;i++){}} 

    public void throwAsRuntime(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public Date nowTimestamp(){return new Date();} 

    /**
     * Like the other wrappers it always throws, so nothing after a call to it in the caller runs.
     */
    public void wrapError(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

}
