// Server stand-in (the app's real servers can't be had): the social area's endpoints.
package server;

/**
 * Endpoints of the social area, each answered from the request and the stored state.
 */
public final class SocialRoutes {

    private SocialRoutes() {
    }

    public static void register(StandInServer server) {
    }
}
