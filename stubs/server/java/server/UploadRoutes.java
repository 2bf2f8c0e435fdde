// Server stand-in (the app's real servers can't be had): upload keys (URL_ALI) and the object storage they open.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The app's uploads: URL_ALI hands a logged-in user temporary storage keys (CAliOssKeyModel) for a
 * directory of its own, and the stand-in plays the object storage the Aliyun OSS SDK then writes to.
 * The keys name this server as endpoint (an IP host, which the SDK addresses path-style:
 * "/bucket/key") and "http://127.0.0.1:port/bucket/" as cdn_host, so cdn_host + key is the object's
 * address. A PUT under the bucket needs a key id handed out, its security token, an expiry not
 * passed and an object key inside the key's directory; the object is kept in memory and GET/HEAD
 * serve it back. Failures are OSS error documents (403 AccessDenied/InvalidAccessKeyId, 404 NoSuchKey).
 */
public final class UploadRoutes {

    /** InterfaceAddress.URL_ALI. */
    static final String OSS_STS_SIGN = "/api/user/ossUploadStsSign";
    /** The bucket the keys are for. */
    static final String BUCKET = "sweetchat-media";
    /** How long handed-out keys last. */
    static final long KEY_LIFETIME_MS = 60 * 60 * 1000L;

    static final int CODE_FAIL = 1;

    /** Keys handed out by URL_ALI. */
    public static final class Grant {
        public final String accessKeyId;
        public final String accessKeySecret;
        public final String securityToken;
        /** Object keys must start with dir + "/". */
        public final String dir;
        public final String userId;
        public long expiresAt;

        Grant(String dir, String userId, long expiresAt) {
            this.accessKeyId = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            this.accessKeySecret = UUID.randomUUID().toString().replace("-", "");
            this.securityToken = UUID.randomUUID().toString();
            this.dir = dir;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    /** One stored object. */
    public static final class StoredObject {
        public final byte[] bytes;
        public final String contentType;
        public final String etag;
        /** The user whose keys wrote it. */
        public final String userId;

        StoredObject(byte[] bytes, String contentType, String etag, String userId) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.etag = etag;
            this.userId = userId;
        }
    }

    /** The upload area's state: keys by access key id, objects by key (without the bucket). */
    public static final class State {
        public final Map<String, Grant> grants = new LinkedHashMap<>();
        public final Map<String, StoredObject> objects = new LinkedHashMap<>();
    }

    private UploadRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();
        final State state = store.area(State.class, State::new);
        server.route(OSS_STS_SIGN, request -> stsSign(server, store, state, request));
        server.prefixRoute("/" + BUCKET + "/", (exchange, path) -> storage(state, exchange, path));
    }

    /** Whether address (cdn_host + object key, as the app reports an upload) names a stored object. */
    public static boolean isStored(Store store, String address) {
        String marker = "/" + BUCKET + "/";
        int at = address == null ? -1 : address.indexOf(marker);
        if (at < 0) {
            return false;
        }
        State state = store.area(State.class, State::new);
        synchronized (state) {
            return state.objects.containsKey(address.substring(at + marker.length()));
        }
    }

    /** CAliOssKeyModel: new keys for the user's directory of that type. */
    static String stsSign(StandInServer server, Store store, State state, ApiRequest request) {
        Map<String, Object> user = store.getUser(request.opt("user_id"));
        if (user == null) {
            return Envelope.fail(CODE_FAIL, "user does not exist");
        }
        String type = request.opt("type");
        if (type == null || !type.matches("[A-Za-z0-9_]+")) {
            return Envelope.fail(CODE_FAIL, "type is required");
        }
        Grant grant = new Grant(type + "/" + user.get("user_id"), String.valueOf(user.get("user_id")),
                System.currentTimeMillis() + KEY_LIFETIME_MS);
        synchronized (state) {
            state.grants.put(grant.accessKeyId, grant);
        }
        String host = server.address();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("cdn_host", host + "/" + BUCKET + "/");
        result.put("OSS_HOST", host);
        result.put("dir", grant.dir);
        result.put("bucket", BUCKET);
        result.put("accessKeyId", grant.accessKeyId);
        result.put("accessKeySecret", grant.accessKeySecret);
        result.put("securityToken", grant.securityToken);
        result.put("expiration", iso.format(new Date(grant.expiresAt)));
        return Envelope.ok(result);
    }

    /** The object storage: PUT keeps an object, GET and HEAD serve it. */
    static void storage(State state, HttpExchange exchange, String path) throws IOException {
        String key = URLDecoder.decode(path.substring(BUCKET.length() + 2).replace("+", "%2B"), "UTF-8");
        String method = exchange.getRequestMethod();
        if ("PUT".equals(method)) {
            byte[] body = readAll(exchange.getRequestBody());
            String denied = denial(state, exchange, key);
            if (denied != null) {
                sendError(exchange, 403, denied.startsWith("InvalidAccessKeyId") ? "InvalidAccessKeyId" : "AccessDenied", denied);
                return;
            }
            String etag = md5Hex(body);
            synchronized (state) {
                String userId = state.grants.get(accessKeyId(exchange)).userId;
                state.objects.put(key, new StoredObject(body, exchange.getRequestHeaders().getFirst("Content-Type"), etag, userId));
            }
            exchange.getResponseHeaders().set("ETag", "\"" + etag + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", requestId());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            StoredObject object;
            synchronized (state) {
                object = state.objects.get(key);
            }
            if (object == null) {
                sendError(exchange, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            if (object.contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", object.contentType);
            }
            exchange.getResponseHeaders().set("ETag", "\"" + object.etag + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", requestId());
            boolean head = "HEAD".equals(method);
            exchange.sendResponseHeaders(200, head || object.bytes.length == 0 ? -1 : object.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!head) {
                    out.write(object.bytes);
                }
            }
        } else {
            sendError(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    /** Why the PUT of key may not be done ("InvalidAccessKeyId: ..." or another reason), or null. */
    static String denial(State state, HttpExchange exchange, String key) {
        String keyId = accessKeyId(exchange);
        synchronized (state) {
            Grant grant = keyId == null ? null : state.grants.get(keyId);
            if (grant == null) {
                return "InvalidAccessKeyId: The OSS Access Key Id you provided does not exist in our records.";
            }
            if (!grant.securityToken.equals(exchange.getRequestHeaders().getFirst("x-oss-security-token"))) {
                return "The security token you provided is invalid.";
            }
            if (System.currentTimeMillis() > grant.expiresAt) {
                return "The security token you provided has expired.";
            }
            if (!key.startsWith(grant.dir + "/") || key.contains("..")) {
                return "You have no right to access this object because of bucket acl.";
            }
        }
        return null;
    }

    /** The key id of the "OSS keyId:signature" Authorization header, or null. */
    static String accessKeyId(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0) {
            return null;
        }
        return auth.substring(4, auth.lastIndexOf(':')).trim();
    }

    static void sendError(HttpExchange exchange, int status, String code, String message) throws IOException {
        String id = requestId();
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + id + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n";
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.getResponseHeaders().set("x-oss-request-id", id);
        exchange.sendResponseHeaders(status, "HEAD".equals(exchange.getRequestMethod()) ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!"HEAD".equals(exchange.getRequestMethod())) {
                out.write(bytes);
            }
        }
    }

    static String requestId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase(Locale.US);
    }

    static String md5Hex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
