// Stand-in for the GeTui push SDK (com.igexin.sdk), not served by any registry: there is no push service in this build; only the members this app calls.
package com.igexin.sdk.message;

/**
 * Result of setting tags: the request's serial number and a result code ("0" for success).
 */
public class SetTagCmdMessage extends GTCmdMessage {

    private final String sn;
    private final String code;

    public SetTagCmdMessage(int action, String sn, String code) {
        super(action);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
