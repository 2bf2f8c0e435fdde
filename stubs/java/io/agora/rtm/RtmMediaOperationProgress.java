// Stand-in for Agora RTM 1.x (io.agora.rtm), not served by any registry: an in-process replacement (clients in this process share channels); only the members this app calls.
package io.agora.rtm;

/**
 * Progress of a media upload or download (none happen in this replacement).
 */
public class RtmMediaOperationProgress {
}
