// Stand-in for Minecraft 26.1: a named key binding; counts its presses so consumeClick() is true once per press.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.*;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    public static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();

    private final String name;
    private final InputConstants.Type type;
    private final int key;
    private final Category category;
    private boolean down;
    private int clickCount;

    /**
     * Unlike the game's constructor, this one does not put the mapping into ALL, so set() reaches
     * only mappings added there elsewhere.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.name = name;
        this.type = type;
        this.key = key;
        this.category = category;
    }

    static void set(KeyEvent event, boolean down) {
        for (KeyMapping mapping : ALL.values()) {
            if (mapping.matches(event)) {
                if (down && !mapping.down) { mapping.clickCount++; }
                mapping.down = down;
            }
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) { return false; }
        clickCount--;
        return true;
    }

    public boolean isDown() { return down; }

    public boolean matches(KeyEvent event) { return type == InputConstants.Type.KEYSYM && event.key() == key; }

    public String getName() { return name; }

    @Override
    public String toString() { return name + " (key " + key + ", " + category.id() + ")"; }

    public record Category(Identifier id) {
    }
}
