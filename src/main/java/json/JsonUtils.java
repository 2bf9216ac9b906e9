/*
 * Thin wrapper over one Gson instance that every call reuses; Gson is thread-safe, so sharing it
 * is fine.
 */
package json;

import com.google.gson.Gson;

public class JsonUtils {
    private final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /** Throws JsonSyntaxException on bad JSON. */
    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
