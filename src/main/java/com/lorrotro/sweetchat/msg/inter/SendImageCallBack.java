package com.lorrotro.sweetchat.msg.inter;

import java.io.File;

/**
 * Receives the prepared (scaled) image file; isGif tells whether it was kept as a GIF.
 */
public interface SendImageCallBack {
    void sendImage(File file, boolean isGif);
}
