// Stand-in for Agora RTM 1.x (io.agora.rtm), not served by any registry: an in-process replacement (clients in this process share channels); only the members this app calls.
package io.agora.rtm;

/**
 * Why an RTM call failed.
 */
public class ErrorInfo {

    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", errorDescription='" + errorDescription + "'}";
    }
}
