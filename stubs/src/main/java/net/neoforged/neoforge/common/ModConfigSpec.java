// Stand-in for NeoForge: a mod's config spec: boolean values with defaults, filled from the config file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.*;
import java.util.function.*;

/**
 * Only boolean values exist here, unlike the game's spec.
 */
public class ModConfigSpec {
    private final List<BooleanValue> values;

    private ModConfigSpec(List<BooleanValue> values) { this.values = List.copyOf(values); }

    public List<BooleanValue> getValues() { return values; }

    public void load(UnmodifiableConfig config) {
        for (BooleanValue value : values) { value.value = config.get(value.path) instanceof Boolean b ? b : value.defaultValue; }
    }

    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();

        /**
         * Ignores the text; the game's builder attaches it to the next value as a file comment.
         */
        public Builder comment(String comment) { return this; }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(path, defaultValue);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public static class BooleanValue implements BooleanSupplier, Supplier<Boolean> {
        private final String path;
        private final boolean defaultValue;
        private boolean value;

        BooleanValue(String path, boolean defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public String getPath() { return path; }

        @Override
        public boolean getAsBoolean() { return value; }

        @Override
        public Boolean get() { return value; }
    }
}
