// Stand-in for NeoForge: a config registered by a mod: its type, spec and file name under config/.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
    public enum Type { COMMON, CLIENT, SERVER }
}
