// Server stand-in (the app's real servers can't be had): one decoded request as the handlers see it.
package server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request after decoding: query string, form or multipart fields, and, when the app sent an
 * encrypted {@code data} field, the fields inside it instead of {@code data} itself.
 * <p>
 * The app writes null values as the text "null" before encrypting; {@link #opt} treats that, a
 * missing key and an empty value alike.
 */
public class ApiRequest {

    private final String method;
    private final String path;
    private final Map<String, String> fields;
    private final Map<String, FilePart> files;
    private final boolean encrypted;

    public ApiRequest(String method, String path, Map<String, String> fields,
                      Map<String, FilePart> files, boolean encrypted) {
        this.method = method;
        this.path = path;
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
        this.files = Collections.unmodifiableMap(new LinkedHashMap<>(files));
        this.encrypted = encrypted;
    }

    /** "GET", "POST", ... */
    public String method() {
        return method;
    }

    /** The request path with repeated slashes collapsed, e.g. "/api/user/getUserinfo". */
    public String path() {
        return path;
    }

    /** All decoded fields, in the order they arrived. */
    public Map<String, String> fields() {
        return fields;
    }

    /** Uploaded files by form field name (multipart requests only). */
    public Map<String, FilePart> files() {
        return files;
    }

    /** True when the fields came out of the AES-encrypted {@code data} field. */
    public boolean isEncrypted() {
        return encrypted;
    }

    /** The field exactly as sent, or null when absent. */
    public String get(String key) {
        return fields.get(key);
    }

    /** The field, or null when it is absent, empty or the text "null". */
    public String opt(String key) {
        String value = fields.get(key);
        if (value == null || value.isEmpty() || "null".equals(value)) {
            return null;
        }
        return value;
    }

    /** The field as an int, or def when it is absent or not a number. */
    public int getInt(String key, int def) {
        String value = opt(key);
        if (value == null) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The uploaded file of that field, or null. */
    public FilePart file(String key) {
        return files.get(key);
    }

    @Override
    public String toString() {
        return method + " " + path + " " + fields + (files.isEmpty() ? "" : " files=" + files.keySet());
    }

    /** One uploaded file of a multipart request. */
    public static class FilePart {
        private final String fieldName;
        private final String fileName;
        private final String contentType;
        private final byte[] bytes;

        public FilePart(String fieldName, String fileName, String contentType, byte[] bytes) {
            this.fieldName = fieldName;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String fieldName() {
            return fieldName;
        }

        public String fileName() {
            return fileName;
        }

        public String contentType() {
            return contentType;
        }

        public byte[] bytes() {
            return bytes;
        }
    }
}
