/*
 * Offers thirty standalone methods with no shared state. They are eight static methods that print
 * Hello, seven clock-order checks, five wrapped-exception throwers, five Date getters and five
 * empty loops of ten passes. Bodies repeat verbatim under different names, so behavior is the same
 * whichever variant is called, and a change to one must be copied to the others to keep them
 * matching.
 */
package app.probe;

import java.util.Date;

public class WelroNexHelper {
    /**
     * Prints Hello with a newline to System.out; the args array is neither read nor checked, so
     * null and empty arrays behave the same.
     */
    public static void sayHello(String[] args){System.out.println("Hello");} 

    public static void printHello(String[] args){System.out.println("Hello");} 

    public static void greetWorld(String[] args){System.out.println("Hello");} 

    public static void announceHello(String[] args){System.out.println("Hello");} 

    public static void displayHello(String[] args){System.out.println("Hello");} 

    public static void showHello(String[] args){System.out.println("Hello");} 

    public static void logHello(String[] args){System.out.println("Hello");} 

    public static void echoHello(String[] args){System.out.println("Hello");} 

    public void repeatTenTimes(){for(int i=0;i<10;i++){}} 

    /**
     * A backward clock step between reads, for example m=8000 then a read of 7995, prints
     * travelling; an equal later read prints stood still; otherwise moving forward prints.
     */
    public void verifyClockOrder(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    /**
     * Never returns normally: callers get a RuntimeException whose cause is an Exception with
     * message Failed.
     */
    public void throwWrappedFailure(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void verifyClockTicks(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public Date currentDate(){return new Date();} 

    public void countToTen(){for(int i=0;i<10;i++){}} 

    public void raiseWrappedError(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void compareClockTicks(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public void inspectClockSkew(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    /**
     * Two calls within one millisecond give Dates that are equals() but not the same object.
     */
    public Date currentTimestamp(){return new Date();} 

    public void throwWrappedException(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void iterateTenTimes(){for(int i=0;i<10;i++){}} 

    public void spinTenTimes(){for(int i=0;i<10;i++){}} 

    public Date nowDate(){return new Date();} 

    /**
     * The counter stays local, so calling it repeatedly or from several threads has no shared
     * effect.
     */
    public void loopTenTimes(){for(int i=0;i<10;i++){}} 

    public void failWrapped(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void checkClockDirection(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public Date dateNow(){return new Date();} 

    public void rethrowAsRuntime(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void checkClockProgress(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    /**
     * Because every comparison re-reads the clock, m=9000 with later reads of 9000 and 9001 prints
     * moving forward, not stood still.
     */
    public void compareClockNow(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    /**
     * Allocates a new Date per call, so mutating the result leaves later results untouched.
     */
    public Date todayDate(){return new Date();} 

}
