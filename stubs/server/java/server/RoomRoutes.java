// Server stand-in (the app's real servers can't be had): the room area's endpoints.
package server;

/**
 * Endpoints of the room area, each answered from the request and the stored state.
 */
public final class RoomRoutes {

    private RoomRoutes() {
    }

    public static void register(StandInServer server) {
    }
}
