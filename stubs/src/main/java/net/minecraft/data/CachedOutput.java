// Stand-in for Minecraft 26.1: what a data provider writes, kept as the made objects by file path, not encoded.
package net.minecraft.data;

import java.util.*;

public class CachedOutput {
    private final Map<String, Object> written = new LinkedHashMap<>();

    public void write(String path, Object value) {
        if (written.putIfAbsent(path, value) != null) { throw new IllegalStateException("Duplicate file " + path); }
    }

    public Map<String, Object> written() { return written; }
}
