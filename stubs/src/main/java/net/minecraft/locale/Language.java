// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The en_us strings of every loaded namespace. */
public final class Language {
    private Language() {}

    private static final Map<String, String> STRINGS = new HashMap<>();

    /** Reads assets/<namespace>/lang/en_us.json, every copy on the classpath, for each namespace. */
    public static void load(List<String> namespaces) {
        try {
            for (String namespace : namespaces) {
                String path = "assets/" + namespace + "/lang/en_us.json";
                for (URL url : Collections.list(Language.class.getClassLoader().getResources(path))) {
                    try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                            STRINGS.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A key with no string shows as the key itself. */
    public static String getOrDefault(String key) {
        return STRINGS.getOrDefault(key, key);
    }
}
