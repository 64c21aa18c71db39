/*
 * Holds thirty field-free methods that can be called in any order. The largest group is eleven
 * loops that count i from 0 to 9 with empty bodies. The rest are four static Hello printers, eight
 * clock-order checks, five current-Date getters and two methods that throw a RuntimeException
 * wrapping a checked Exception.
 */
package app.probe;

import java.util.Date;

public class LoopProbeHelper {
    /**
     * The output is always Hello on its own line; args is not consulted.
     */
    public static void sayHello(String[] args){System.out.println("Hello");} 

    public static void printHello(String[] args){System.out.println("Hello");} 

    public static void greetWorld(String[] args){System.out.println("Hello");} 

    public static void announceHello(String[] args){System.out.println("Hello");} 

    /**
     * m is read once, but each comparison takes a fresh reading, so the three outcomes depend on
     * up to three separate clock reads, not on one difference.
     */
    public void verifyClockOrder(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    /**
     * Throws on every call; the RuntimeException's cause is the checked Exception carrying Failed.
     */
    public void failWrapped(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public Date currentDate(){return new Date();} 

    public void compareClockTicks(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public Date todayDate(){return new Date();} 

    public void inspectClockSkew(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    /**
     * The loop variable is local to the loop, so repeated or concurrent calls share nothing.
     */
    public void repeatTenTimes(){for(int i=0;i<10;i++){}} 

    public void countToTen(){for(int i=0;i<10;i++){}} 

    public void checkClockDirection(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public Date dateNow(){return new Date();} 

    /**
     * With m=2000, a second read of 2001 fails <, and a third read of 2001 is not 2000 either, so
     * the moving forward message prints.
     */
    public void checkClockProgress(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public void iterateTenTimes(){for(int i=0;i<10;i++){}} 

    public void spinTenTimes(){for(int i=0;i<10;i++){}} 

    public void loopTenTimes(){for(int i=0;i<10;i++){}} 

    public void cycleTenTimes(){for(int i=0;i<10;i++){}} 

    public void tickTenTimes(){for(int i=0;i<10;i++){}} 

    public void pulseTenTimes(){for(int i=0;i<10;i++){}} 

    public void stepTenTimes(){for(int i=0;i<10;i++){}} 

    public void raiseWrappedError(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void compareClockNow(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public void verifyClockSkew(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    /**
     * Has the same count as the other loops: the body would run for i = 0 through 9, ten passes.
     */
    public void runTenTimes(){for(int i=0;i<10;i++){}} 

    public void checkClockTicks(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public Date instantNow(){return new Date();} 

    public void countTenSteps(){for(int i=0;i<10;i++){}} 

    /**
     * Returns a newly allocated Date on each call, so callers may mutate it without affecting
     * later calls.
     */
    public Date timestampNow(){return new Date();} 

}
