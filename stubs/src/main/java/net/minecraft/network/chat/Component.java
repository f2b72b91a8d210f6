// Stand-in for Minecraft 26.1: a chat text, literal or translated through the loaded language table.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    Style getStyle();

    default MutableComponent copy() { return new MutableComponent(this::getString).setStyle(getStyle()); }

    static MutableComponent literal(String text) { return new MutableComponent(() -> text); }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(() -> {
            Object[] shown = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                shown[i] = args[i] instanceof Component component ? component.getString() : args[i];
            }
            String pattern = net.minecraft.locale.Language.getOrDefault(key);
            // Any String.format conversion works here; the game fills only %s and %1$s
            // placeholders.
            try {
                return String.format(pattern, shown);
            } catch (java.util.IllegalFormatException e) {
                return pattern;
            }
        });
    }
}
