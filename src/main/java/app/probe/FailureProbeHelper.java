/*
 * Provides field-free methods that can run in any order. There are static greeters that print
 * Hello, instance methods that always end in a RuntimeException wrapping a checked Exception,
 * methods returning a new Date for now, empty ten-step loops, and clock checks that print one of
 * three messages.
 */
package app.probe;

import java.util.Date;

public class FailureProbeHelper {
    /**
     * Prints to System.out regardless of args, which may be null or empty.
     */
    public static void sayHello(String[] args){System.out.println("Hello");} 

    public static void printHello(String[] args){System.out.println("Hello");} 

    public static void greetWorld(String[] args){System.out.println("Hello");} 

    public static void announceHello(String[] args){System.out.println("Hello");} 

    public static void displayHello(String[] args){System.out.println("Hello");} 

    public static void showHello(String[] args){System.out.println("Hello");} 

    /**
     * Throwing inside try and catching at once turns the checked Exception into an unchecked one;
     * catch RuntimeException and call getCause() to reach the original.
     */
    public void failFast(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public Date currentDate(){return new Date();} 

    /**
     * If the wall clock is set back between reads, say m=5000 and the next read 4990, the
     * travelling message prints; currentTimeMillis follows system time, so this can happen.
     */
    public void verifyClockOrder(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public Date nowDate(){return new Date();} 

    public Date todayDate(){return new Date();} 

    /**
     * Runs i from 0 to 9 with an empty body and returns nothing.
     */
    public void repeatTenTimes(){for(int i=0;i<10;i++){}} 

    public void raiseWrappedError(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public Date dateNow(){return new Date();} 

    public void throwWrappedException(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    /**
     * Date holds milliseconds since the epoch, so two calls in the same millisecond give equal but
     * distinct objects.
     */
    public Date currentTimestamp(){return new Date();} 

    public Date timestampNow(){return new Date();} 

    public void rethrowAsRuntime(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void compareClockTicks(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public void failWrapped(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void throwAsRuntime(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void countToTen(){for(int i=0;i<10;i++){}} 

    public Date nowTimestamp(){return new Date();} 

    public Date clockDate(){return new Date();} 

    public Date instantNow(){return new Date();} 

    public void checkClockDirection(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public void inspectClockSkew(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public Date currentInstant(){return new Date();} 

    public void wrapFailure(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    /**
     * Callers must expect a RuntimeException on every call; the method cannot return normally.
     */
    public void wrapError(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

}
