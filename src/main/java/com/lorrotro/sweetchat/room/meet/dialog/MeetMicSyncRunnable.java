/*
 * Runnable that calls goMicSync on its stored MeetRoomDialog each time it runs.
 */
package com.lorrotro.sweetchat.room.meet.dialog;

class MeetMicSyncRunnable implements Runnable {
    private final MeetRoomDialog dialog;

    MeetMicSyncRunnable(MeetRoomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.goMicSync();
    }
}
