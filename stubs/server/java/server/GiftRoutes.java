// Server stand-in (the app's real servers can't be had): the gift area's endpoints.
package server;

/**
 * Endpoints of the gift area, each answered from the request and the stored state.
 */
public final class GiftRoutes {

    private GiftRoutes() {
    }

    public static void register(StandInServer server) {
    }
}
