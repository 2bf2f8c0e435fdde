/*
 * Empty marker class with no state; only its type carries meaning.
 */
package com.lorrotro.sweetchat.event.pay;

public class OpenPayCoinEvent {
}
