/*
 * A Runnable that, when run, calls goMicSync on the chat room dialog it was given.
 */
package com.lorrotro.sweetchat.ui.dialog.replace_activity;

class GoMicRunnable implements Runnable {
    final HChatRoomDialog dialog;

    GoMicRunnable(HChatRoomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.goMicSync();
    }
}
