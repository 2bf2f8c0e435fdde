// Server stand-in (the app's real servers can't be had): the pay area's endpoints.
package server;

/**
 * Endpoints of the pay area, each answered from the request and the stored state.
 */
public final class PayRoutes {

    private PayRoutes() {
    }

    public static void register(StandInServer server) {
    }
}
