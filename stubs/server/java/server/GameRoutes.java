// Server stand-in (the app's real servers can't be had): the game area's endpoints.
package server;

/**
 * Endpoints of the game area, each answered from the request and the stored state.
 */
public final class GameRoutes {

    private GameRoutes() {
    }

    public static void register(StandInServer server) {
    }
}
