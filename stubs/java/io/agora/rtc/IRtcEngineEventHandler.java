// Stand-in for Agora RTC 3.4.0's IRtcEngineEventHandler (the real SDK needs its native libraries and an Agora
// server; see RtcEngine): the callbacks and nested types this app and the stand-in engine use.
package io.agora.rtc;

/**
 * Receives the voice engine's events; every callback does nothing unless overridden.
 */
public abstract class IRtcEngineEventHandler {

    public static class ClientRole {
        public static final int CLIENT_ROLE_BROADCASTER = 1;
        public static final int CLIENT_ROLE_AUDIENCE = 2;
    }

    /** One speaker of a volume report: uid 0 is the local user. */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    /** Call statistics handed over when leaving a channel. */
    public static class RtcStats {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onError(int err) {
    }
}
