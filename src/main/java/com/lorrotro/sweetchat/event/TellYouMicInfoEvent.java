/*
 * Exposes the room's mic seats as a list of MicPlaceModel, read through getMicPlaceModelList.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import java.util.List;

/**
 * The room's current mic seats.
 */
public class TellYouMicInfoEvent {
    private List<MicPlaceModel> micPlaceModelList;

    public List<MicPlaceModel> getMicPlaceModelList() {
        return micPlaceModelList;
    }
}
