// Stand-in for Minecraft 26.1: a namespaced id such as mauismagicbags:wallet.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public record Identifier(String namespace, String path) implements Comparable<Identifier> {
    public static final Codec<Identifier> CODEC = Codec.named("identifier");

    /**
     * No character check here, unlike the game; only parse checks.
     */
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }

    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }

    public static Identifier parse(String id) {
        int colon = id.indexOf(':');
        Identifier parsed = colon < 0 ? withDefaultNamespace(id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
        if (!parsed.namespace.matches("[a-z0-9_.-]+") || !parsed.path.matches("[a-z0-9_./-]+")) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in id: " + id);
        }
        return parsed;
    }

    public String getNamespace() { return namespace; }

    public String getPath() { return path; }

    public Identifier withPrefix(String prefix) { return new Identifier(namespace, prefix + path); }

    public String toLanguageKey(String type) { return type + "." + namespace + "." + path.replace('/', '.'); }

    /**
     * Orders by namespace:path text; the game compares path first, then namespace.
     */
    @Override
    public int compareTo(Identifier other) { return toString().compareTo(other.toString()); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
