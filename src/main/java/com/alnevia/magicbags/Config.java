/*
 * Builds the mod's common config spec with a single boolean option, default false, whose comment
 * text is a translation key's string resolved when the class loads.
 */
package com.alnevia.magicbags;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue RADIAL_MENU_LABELS_ALWAYS_VISIBLE = BUILDER.comment(Component.translatable("radial_menu_labels_always_visible.description").getString())
            .define("radial_menu_labels_always_visible", false);

    /**
     * Built after the define call on BUILDER, because options defined later would be left out of
     * SPEC.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    @SuppressWarnings("unused")
    private static boolean validateItemName(final Object obj) {
        // True only for a String that parses as an identifier naming a registered item.
        return obj instanceof String itemName && BuiltInRegistries.ITEM.containsKey(Identifier.parse(itemName));
    }
}
