// Stand-in for Agora RTC 3.4.0's RtcEngine: the real full-sdk's create() loads ~30 native libraries and needs an Agora
// server, so this in-process engine replaces it (with IRtcEngineEventHandler beside it); only the
// members this app calls.
package io.agora.rtc;

import android.content.Context;

/**
 * Voice engine of a room. This replacement sends and plays no audio: it keeps the state the app
 * sets (channel, role, mute, audio mixing) and reports joining and leaving a channel to the event
 * handler, as the real engine does.
 */
public class RtcEngine {
    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private int clientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE;
    private boolean remoteAudioMuted;
    private int recordingVolume = 100;
    private int mixingVolume = 100;
    private String mixingFile;
    private boolean mixingPaused;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * @throws Exception when the app id is empty
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("RTC app id must not be empty");
        }
        return new RtcEngine(handler);
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    /** Joins channelName as uid; the handler hears onJoinChannelSuccess. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        channel = channelName;
        uid = optionalUid;
        if (handler != null) {
            handler.onJoinChannelSuccess(channelName, optionalUid, 0);
        }
        return 0;
    }

    /** Leaves the channel, if any; the handler hears onLeaveChannel. */
    public int leaveChannel() {
        if (channel != null) {
            channel = null;
            if (handler != null) {
                handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
            }
        }
        return 0;
    }

    /** Sets broadcaster (1) or audience (2); the handler hears onClientRoleChanged when it changes. */
    public int setClientRole(int role) {
        int old = clientRole;
        clientRole = role;
        if (old != role && handler != null && channel != null) {
            handler.onClientRoleChanged(old, role);
        }
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    /** 0 silences the local microphone, 100 is the original volume. */
    public int adjustRecordingSignalVolume(int volume) {
        recordingVolume = volume;
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        mixingFile = filePath;
        mixingPaused = false;
        return 0;
    }

    public int pauseAudioMixing() {
        mixingPaused = true;
        return 0;
    }

    public int resumeAudioMixing() {
        mixingPaused = false;
        return 0;
    }

    public int stopAudioMixing() {
        mixingFile = null;
        mixingPaused = false;
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }
}
