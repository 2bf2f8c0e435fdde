// Server stand-in (the app's real servers can't be had): turns an HTTP exchange into the fields the app meant to send.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decodes a request into an {@link ApiRequest}: the query string, then the body
 * (application/x-www-form-urlencoded, multipart/form-data with files, or a JSON object).
 * <p>
 * A {@code data} field is the app's encrypted form (base/BaseActivity.encryptParams and its
 * copies): "k=v&amp;k=v..." with no URL-encoding, AES/ECB/PKCS5Padding with the bytes of a 16-char
 * key, then Base64. BaseActivity uses "YOUR_16B_AES_KEY", the other bases "YOUR_AES_KEY_16B"; both
 * are tried. When it decrypts, its fields replace {@code data}; otherwise {@code data} stays a plain
 * field.
 */
final class RequestDecoder {

    /** The two AES keys of the app, in the order they are tried. */
    static final String[] AES_KEYS = {"YOUR_16B_AES_KEY", "YOUR_AES_KEY_16B"};

    private static final String AES_TYPE = "AES/ECB/PKCS5Padding";

    /** The start of a "key=value" pair inside the decrypted text. */
    private static final Pattern PAIR_START = Pattern.compile("^[A-Za-z0-9_]+=");

    private static final Pattern DISPOSITION_NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern DISPOSITION_FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");

    private RequestDecoder() {
    }

    /** path: the normalized request path; rawQuery: the query string as sent, or null. */
    static ApiRequest decode(HttpExchange exchange, String path, String rawQuery) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, ApiRequest.FilePart> files = new LinkedHashMap<>();
        parseUrlEncoded(rawQuery, fields);

        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT).trim();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, boundary(contentType), fields, files);
        } else if (type.startsWith("application/json")) {
            parseJson(new String(body, StandardCharsets.UTF_8), fields);
        } else if (type.isEmpty() || type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), fields);
        }

        boolean encrypted = false;
        String data = fields.get("data");
        if (data != null) {
            Map<String, String> inner = decrypt(data);
            if (inner != null) {
                fields.remove("data");
                fields.putAll(inner);
                encrypted = true;
            }
        }
        return new ApiRequest(exchange.getRequestMethod(), path, fields, files, encrypted);
    }

    /** Decrypts a {@code data} value with either key; null if neither gives "k=v..." text. */
    static Map<String, String> decrypt(String data) {
        byte[] cipherBytes = decodeBase64(data);
        if (cipherBytes == null || cipherBytes.length == 0) {
            return null;
        }
        for (String key : AES_KEYS) {
            try {
                Cipher cipher = Cipher.getInstance(AES_TYPE);
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
                String text = strictUtf8(cipher.doFinal(cipherBytes));
                // A wrong key nearly always fails the padding check; the text check catches the rest.
                if (text != null && PAIR_START.matcher(text).find()) {
                    return splitPairs(text);
                }
            } catch (GeneralSecurityException e) {
                // wrong key: try the next one
            }
        }
        return null;
    }

    /**
     * Splits "k=v&amp;k=v" where values may hold '&amp;' and '=': a new pair starts only at a segment
     * that begins with "key=" (key of [A-Za-z0-9_]); each pair splits at its first '='.
     */
    static Map<String, String> splitPairs(String text) {
        List<String> pairs = new ArrayList<>();
        StringBuilder current = null;
        for (String segment : text.split("&", -1)) {
            if (current == null || PAIR_START.matcher(segment).find()) {
                if (current != null) {
                    pairs.add(current.toString());
                }
                current = new StringBuilder(segment);
            } else {
                current.append('&').append(segment);
            }
        }
        if (current != null) {
            pairs.add(current.toString());
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : pairs) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                if (!pair.isEmpty()) {
                    fields.put(pair, "");
                }
            } else {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return fields;
    }

    /** Standard or URL-safe Base64, with or without padding and line breaks; null if invalid. */
    private static byte[] decodeBase64(String text) {
        String clean = text.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        while (clean.endsWith("=")) {
            clean = clean.substring(0, clean.length() - 1);
        }
        StringBuilder padded = new StringBuilder(clean);
        while (padded.length() % 4 != 0) {
            padded.append('=');
        }
        try {
            return Base64.getDecoder().decode(padded.toString());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String strictUtf8(byte[] bytes) {
        try {
            return StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes))
                    .toString();
        } catch (CharacterCodingException e) {
            return null;
        }
    }

    private static void parseUrlEncoded(String text, Map<String, String> fields) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(urlDecode(key), urlDecode(value));
        }
    }

    private static String urlDecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static void parseJson(String text, Map<String, String> fields) {
        if (text.trim().isEmpty()) {
            return;
        }
        JSONObject object = JSON.parseObject(text);
        if (object == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                fields.put(entry.getKey(), "null");
            } else if (value instanceof String) {
                fields.put(entry.getKey(), (String) value);
            } else {
                fields.put(entry.getKey(), JSON.toJSONString(value));
            }
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            String trimmed = part.trim();
            if (trimmed.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String value = trimmed.substring("boundary=".length());
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        throw new IllegalArgumentException("multipart request without boundary: " + contentType);
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
                                       Map<String, ApiRequest.FilePart> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
                start += 2;
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end - 2 >= start && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            parsePart(body, start, end, fields, files);
            pos = next;
        }
    }

    private static void parsePart(byte[] body, int start, int end, Map<String, String> fields,
                                  Map<String, ApiRequest.FilePart> files) {
        int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (headerEnd < 0 || headerEnd > end) {
            return;
        }
        String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        String partType = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String headerName = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if ("content-disposition".equals(headerName)) {
                Matcher nameMatcher = DISPOSITION_NAME.matcher(value);
                if (nameMatcher.find()) {
                    name = unquote(nameMatcher.group(1));
                }
                Matcher fileMatcher = DISPOSITION_FILENAME.matcher(value);
                if (fileMatcher.find()) {
                    fileName = unquote(fileMatcher.group(1));
                }
            } else if ("content-type".equals(headerName)) {
                partType = value;
            }
        }
        if (name == null) {
            return;
        }
        int contentStart = headerEnd + 4;
        byte[] content = new byte[Math.max(0, end - contentStart)];
        System.arraycopy(body, contentStart, content, 0, content.length);
        if (fileName != null) {
            files.put(name, new ApiRequest.FilePart(name, fileName, partType, content));
        } else {
            fields.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    /** OkHttp writes '"', CR and LF inside quoted names as %22, %0D and %0A. */
    private static String unquote(String text) {
        return text.replace("%22", "\"").replace("%0D", "\r").replace("%0A", "\n");
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
