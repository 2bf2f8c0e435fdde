/*
 * Keeps one shared instance, created on the first getInstance call with the context given then;
 * contexts passed in later calls are ignored. startPlayAudio accepts only messages with an audio
 * attachment. It wraps each one in a MessagePlayable, which reads duration and path from that
 * attachment, and hands it to the base class's startAudio.
 */
package com.lorrotro.sweetchat.msg.handler;

import android.content.Context;

import com.lorrotro.sweetchat.msg.base.BaseAudioControl;
import com.lorrotro.sweetchat.msg.inter.Playable;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Plays the voice messages of the chat screen, one at a time.
 */
public class MessageAudioControl extends BaseAudioControl<IMMessage> {
    private static MessageAudioControl sInstance;

    private MessageAudioControl(Context context) {
        super(context);
    }

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MessageAudioControl(context);
        }
        return sInstance;
    }

    @Override
    public void startPlayAudio(IMMessage message, AudioControlListener listener) {
        // A null or non-audio message is ignored, and the listener is not called.
        if (message != null && message.getAttachment() instanceof AudioAttachment) {
            startAudio(new MessagePlayable(message), listener);
        }
    }

    /** An audio message seen as a Playable. */
    private static class MessagePlayable implements Playable {
        private final IMMessage message;

        MessagePlayable(IMMessage message) {
            this.message = message;
        }

        @Override
        public long getDuration() {
            return ((AudioAttachment) message.getAttachment()).getDuration();
        }

        @Override
        public String getPath() {
            return ((AudioAttachment) message.getAttachment()).getPath();
        }

        @Override
        public boolean isAudioEqual(Playable audio) {
            // Two clips are equal when both wrap messages that IM's isTheSame treats as the same
            // message, so a new wrapper around that message still matches.
            return audio instanceof MessagePlayable && message.isTheSame(((MessagePlayable) audio).message);
        }
    }
}
