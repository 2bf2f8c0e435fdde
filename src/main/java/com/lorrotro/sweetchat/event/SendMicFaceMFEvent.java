package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;

/**
 * A VIP mic face was picked on pager page mPosition.
 */
public class SendMicFaceMFEvent {
    private MicFaceModel faceModel;
    private int mPosition;

    public SendMicFaceMFEvent(MicFaceModel faceModel, int mPosition) {
        this.faceModel = faceModel;
        this.mPosition = mPosition;
    }

    public MicFaceModel getFaceModel() {
        return faceModel;
    }

    public int getmPosition() {
        return mPosition;
    }
}
