// Server stand-in (the app's real servers can't be had): one endpoint of the in-memory server.
package server;

/**
 * Answers one path of the stand-in server. Register it with {@link StandInServer#route}.
 * The returned text is the whole response body (normally built with {@link Envelope}); null
 * means a bare success envelope. An exception becomes an HTTP 500 with a failure envelope.
 */
@FunctionalInterface
public interface Handler {

    String handle(ApiRequest request) throws Exception;
}
