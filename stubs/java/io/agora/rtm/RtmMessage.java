// Stand-in for Agora RTM 1.x (io.agora.rtm), not served by any registry: an in-process replacement (clients in this process share channels); only the members this app calls.
package io.agora.rtm;

/**
 * A text message, made by RtmClient.createMessage().
 */
public class RtmMessage {

    private String text = "";

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
