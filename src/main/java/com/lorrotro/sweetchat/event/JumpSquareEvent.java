/*
 * An empty class: an instance carries no data, and only its type tells it apart.
 */
package com.lorrotro.sweetchat.event;

public class JumpSquareEvent {
}
