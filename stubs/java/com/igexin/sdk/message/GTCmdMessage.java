// Stand-in for the GeTui push SDK (com.igexin.sdk), not served by any registry: there is no push service in this build; only the members this app calls.
package com.igexin.sdk.message;

/**
 * Result of a command sent to the push service; getAction() tells which command.
 */
public class GTCmdMessage {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
