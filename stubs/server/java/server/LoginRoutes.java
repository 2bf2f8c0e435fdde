// Server stand-in (the app's real servers can't be had): the login area's endpoints.
package server;

/**
 * Endpoints of the login area, each answered from the request and the stored state.
 */
public final class LoginRoutes {

    private LoginRoutes() {
    }

    public static void register(StandInServer server) {
    }
}
