// Stand-in for Minecraft 26.1: the en_us language table, read from assets/<namespace>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Language {
    private static final Map<String, String> ENTRIES = new HashMap<>();

    static {
        loadNamespace("minecraft");
    }

    public static void loadNamespace(String namespace) {
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                Map<String, String> entries = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
                ENTRIES.putAll(entries);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Static here; the game reaches its table through Language.getInstance().
     */
    public static String getOrDefault(String key) { return ENTRIES.getOrDefault(key, key); }

    public static boolean has(String key) { return ENTRIES.containsKey(key); }
}
