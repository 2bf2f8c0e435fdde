// Server stand-in (the app's real servers can't be had): the web area's endpoints.
package server;

/**
 * Endpoints of the web area, each answered from the request and the stored state.
 */
public final class WebRoutes {

    private WebRoutes() {
    }

    public static void register(StandInServer server) {
    }
}
