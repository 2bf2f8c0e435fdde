// Server stand-in (the app's real servers can't be had): the mine area's endpoints.
package server;

/**
 * Endpoints of the mine area, each answered from the request and the stored state.
 */
public final class MineRoutes {

    private MineRoutes() {
    }

    public static void register(StandInServer server) {
    }
}
