/*
 * Carries one MicFaceModel from the face picker to its sender; the model is fixed at construction.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;

/**
 * A mic face (emoji) to send.
 */
public class SendMicFaceEvent {
    private MicFaceModel faceModel;

    public SendMicFaceEvent(MicFaceModel faceModel) {
        this.faceModel = faceModel;
    }

    public MicFaceModel getFaceModel() {
        return faceModel;
    }
}
