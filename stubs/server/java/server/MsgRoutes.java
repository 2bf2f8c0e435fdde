// Server stand-in (the app's real servers can't be had): the msg area's endpoints.
package server;

/**
 * Endpoints of the msg area, each answered from the request and the stored state.
 */
public final class MsgRoutes {

    private MsgRoutes() {
    }

    public static void register(StandInServer server) {
    }
}
