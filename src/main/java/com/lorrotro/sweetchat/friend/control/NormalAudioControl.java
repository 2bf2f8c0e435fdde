package com.lorrotro.sweetchat.friend.control;

import android.content.Context;

import com.lorrotro.sweetchat.friend.entity.SoundModel;
import com.lorrotro.sweetchat.msg.base.BaseAudioControl;

/**
 * Plays voice clips given by URL (SoundModel), e.g. the voice messages of in-app letters.
 */
public class NormalAudioControl extends BaseAudioControl<SoundModel> {

    public NormalAudioControl(Context context) {
        super(context);
    }

    @Override
    public void startPlayAudio(SoundModel item, AudioControlListener listener) {
        startAudio(item, listener);
    }
}
