/*
 * Mixes five static Hello printers with twenty-five instance methods. These are nine empty
 * ten-pass loops, seven throwers of a RuntimeException wrapping a checked Exception, five
 * clock-order checks and four Date getters. No field links them, so none depends on another having
 * run first.
 */
package app.probe;

import java.util.Date;

public class MixedProbeHelper {
    public static void sayHello(String[] args){System.out.println("Hello");} 

    public static void printHello(String[] args){System.out.println("Hello");} 

    public static void greetWorld(String[] args){System.out.println("Hello");} 

    public static void announceHello(String[] args){System.out.println("Hello");} 

    /**
     * Static, so it runs without an instance; args is ignored.
     */
    public static void displayHello(String[] args){System.out.println("Hello");} 

    public Date currentDate(){return new Date();} 

    public void repeatTenTimes(){for(int i=0;i<10;i++){}} 

    public void countToTen(){for(int i=0;i<10;i++){}} 

    /**
     * Only the first branch whose fresh read matches wins: a read below m prints travelling, a
     * later read equal to m prints stood still, and anything else prints moving forward.
     */
    public void verifyClockOrder(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public void iterateTenTimes(){for(int i=0;i<10;i++){}} 

    /**
     * Wrapping in the catch lets the method raise the checked Exception without a throws clause;
     * getCause() returns it.
     */
    public void failWrapped(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void raiseWrappedError(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void compareClockTicks(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public void spinTenTimes(){for(int i=0;i<10;i++){}} 

    public void throwWrappedFailure(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void throwWrappedException(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void loopTenTimes(){for(int i=0;i<10;i++){}} 

    public void cycleTenTimes(){for(int i=0;i<10;i++){}} 

    /**
     * With m=3000, reads of 3000 and then 3000 fail < and match ==, so stood still prints.
     */
    public void inspectClockSkew(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    public void tickTenTimes(){for(int i=0;i<10;i++){}} 

    public void wrapFailure(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void throwAsRuntime(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public void pulseTenTimes(){for(int i=0;i<10;i++){}} 

    /**
     * Returns a fresh Date set to the millisecond of the call.
     */
    public Date nowDate(){return new Date();} 

    public void rethrowAsRuntime(){try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}} 

    public Date dateNow(){return new Date();} 

    public void checkClockDirection(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

    /**
     * i runs from 0 to 9 inside the method only; nothing is returned or stored.
     */
    public void stepTenTimes(){for(int i=0;i<10;i++){}} 

    public Date timestampNow(){return new Date();} 

    /**
     * Prints exactly one of the three messages per call, chosen by up to three clock reads.
     */
    public void checkClockProgress(){long m=System.currentTimeMillis(); if(System.currentTimeMillis()<m){System.out.println("Time travelling, woo hoo!");} else if(System.currentTimeMillis()==m){System.out.println("Time stood still!");} else {System.out.println("Ok, time still moving forward");}} 

}
