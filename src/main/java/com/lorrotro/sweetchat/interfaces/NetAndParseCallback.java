package com.lorrotro.sweetchat.interfaces;

import java.io.IOException;

/**
 * The three steps of an HTTP request made through the bases' startHttp: parse the body (on the
 * worker thread), then success or failure (on the main thread). The request code tells the
 * requests of one page apart.
 */
public interface NetAndParseCallback {

    /**
     * Turns the response body into the object later given to onSuccessCallback.
     */
    Object onParseCallback(int requestCode, String json) throws IOException;

    void onSuccessCallback(int requestCode, Object obj);

    /**
     * @param responseCode the HTTP status, or 999 when there was no response
     */
    void onFailureCallback(int requestCode, int responseCode, Exception e);

}
