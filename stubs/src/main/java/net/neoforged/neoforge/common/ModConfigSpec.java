// Stand-in for NeoForge: a mod's config spec: commented boolean values with defaults, filled from the config file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

public class ModConfigSpec {
    private final List<BooleanValue> values;

    private ModConfigSpec(List<BooleanValue> values) {
        this.values = List.copyOf(values);
    }

    public List<BooleanValue> getValues() {
        return values;
    }

    /** Sets each value from the config (a missing or non-boolean key gives the default). */
    public void load(UnmodifiableConfig config) {
        for (BooleanValue value : values) {
            value.value = config.get(value.path) instanceof Boolean b ? b : value.defaultValue;
        }
    }

    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(path, comment, defaultValue);
            comment = null;
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public static class BooleanValue implements BooleanSupplier, Supplier<Boolean> {
        private final String path;
        private final String comment;
        private final boolean defaultValue;
        private boolean value;

        BooleanValue(String path, String comment, boolean defaultValue) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public String getPath() {
            return path;
        }

        public String getComment() {
            return comment;
        }

        @Override
        public boolean getAsBoolean() {
            return value;
        }

        @Override
        public Boolean get() {
            return value;
        }
    }
}
