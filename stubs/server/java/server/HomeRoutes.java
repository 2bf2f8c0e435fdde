// Server stand-in (the app's real servers can't be had): the home area's endpoints.
package server;

/**
 * Endpoints of the home area, each answered from the request and the stored state.
 */
public final class HomeRoutes {

    private HomeRoutes() {
    }

    public static void register(StandInServer server) {
    }
}
