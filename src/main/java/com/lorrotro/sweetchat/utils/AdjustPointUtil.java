/*
 * Sends tracking events to the Adjust SDK through static helpers: each builds an AdjustEvent from
 * an event token, may attach callback parameters or an order id, and passes it to
 * Adjust.trackEvent. Any Exception thrown while building or tracking is printed and swallowed, so
 * it never reaches the caller. The vest variants first choose one of four tokens from a channel
 * string, then do the same.
 */
package com.lorrotro.sweetchat.utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public class AdjustPointUtil {

    /**
     * name is used as the event token for the AdjustEvent constructor.
     */
    public static void pointEvent(String name){
        try{
            Adjust.trackEvent(new AdjustEvent(name));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Attaches one callback parameter with the given key and value before tracking.
     */
    public static void pointEvent(String name, String key, String value){
        try{
            AdjustEvent adjustEvent = new AdjustEvent(name);
            adjustEvent.addCallbackParameter(key, value);
            Adjust.trackEvent(adjustEvent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * value is sent as the event's order id, not as a callback parameter.
     */
    public static void payPointEvent(String name, String value){
        try{
            AdjustEvent adjustEvent = new AdjustEvent(name);
            adjustEvent.setOrderId(value);
            Adjust.trackEvent(adjustEvent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * channel "1", "2" and "3" pick eventOne, eventTwo and eventThree; any other value, including
     * null, falls to event, because the literal is the receiver of equals. Example: channel "2"
     * tracks eventTwo, and "5" tracks event.
     */
    public static void vestPointEvent(String channel,
                                      String event, String eventOne, String eventTwo, String eventThree){
        try{
            if ("1".equals(channel)){
                Adjust.trackEvent(new AdjustEvent(eventOne));
            }else if ("2".equals(channel)){
                Adjust.trackEvent(new AdjustEvent(eventTwo));
            }else if ("3".equals(channel)){
                Adjust.trackEvent(new AdjustEvent(eventThree));
            }else {
                Adjust.trackEvent(new AdjustEvent(event));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same channel choice as above, with one callback parameter added to whichever event is
     * chosen.
     */
    public static void vestPointEvent(String channel,
                                      String event, String eventOne, String eventTwo, String eventThree
            ,String key, String value){
        try{
            if ("1".equals(channel)){
                AdjustEvent adjustEvent = new AdjustEvent(eventOne);
                adjustEvent.addCallbackParameter(key, value);
                Adjust.trackEvent(adjustEvent);
            }else if ("2".equals(channel)){
                AdjustEvent adjustEvent = new AdjustEvent(eventTwo);
                adjustEvent.addCallbackParameter(key, value);
                Adjust.trackEvent(adjustEvent);
            }else if ("3".equals(channel)){
                AdjustEvent adjustEvent = new AdjustEvent(eventThree);
                adjustEvent.addCallbackParameter(key, value);
                Adjust.trackEvent(adjustEvent);
            }else {
                AdjustEvent adjustEvent = new AdjustEvent(event);
                adjustEvent.addCallbackParameter(key, value);
                Adjust.trackEvent(adjustEvent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same channel choice, adding both key/value pairs, in order, to the chosen event.
     */
    public static void vestPointEvent(String channel,
                                      String event, String eventOne, String eventTwo, String eventThree
            ,String key1, String value1, String key2, String value2){
        try{
            if ("1".equals(channel)){
                AdjustEvent adjustEvent = new AdjustEvent(eventOne);
                adjustEvent.addCallbackParameter(key1, value1);
                adjustEvent.addCallbackParameter(key2, value2);
                Adjust.trackEvent(adjustEvent);
            }else if ("2".equals(channel)){
                AdjustEvent adjustEvent = new AdjustEvent(eventTwo);
                adjustEvent.addCallbackParameter(key1, value1);
                adjustEvent.addCallbackParameter(key2, value2);
                Adjust.trackEvent(adjustEvent);
            }else if ("3".equals(channel)){
                AdjustEvent adjustEvent = new AdjustEvent(eventThree);
                adjustEvent.addCallbackParameter(key1, value1);
                adjustEvent.addCallbackParameter(key2, value2);
                Adjust.trackEvent(adjustEvent);
            }else {
                AdjustEvent adjustEvent = new AdjustEvent(event);
                adjustEvent.addCallbackParameter(key1, value1);
                adjustEvent.addCallbackParameter(key2, value2);
                Adjust.trackEvent(adjustEvent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same channel choice, with orderId set as the chosen event's order id.
     */
    public static void vestPayPointEvent(String channel,
                                      String event, String eventOne, String eventTwo, String eventThree
            ,String orderId){
        try{
            if ("1".equals(channel)){
                AdjustEvent adjustEvent = new AdjustEvent(eventOne);
                adjustEvent.setOrderId(orderId);
                Adjust.trackEvent(adjustEvent);
            }else if ("2".equals(channel)){
                AdjustEvent adjustEvent = new AdjustEvent(eventTwo);
                adjustEvent.setOrderId(orderId);
                Adjust.trackEvent(adjustEvent);
            }else if ("3".equals(channel)){
                AdjustEvent adjustEvent = new AdjustEvent(eventThree);
                adjustEvent.setOrderId(orderId);
                Adjust.trackEvent(adjustEvent);
            }else {
                AdjustEvent adjustEvent = new AdjustEvent(event);
                adjustEvent.setOrderId(orderId);
                Adjust.trackEvent(adjustEvent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
