// Stand-in for NeoForge: the mod loader: finds, constructs and sets up the mod as FML would, then prints what it registered.
package standin.loader;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Loader {
    private static Loader instance;

    private final Dist dist;
    private final String modId;
    private final Path classes;
    private final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    private final ModContainer container;
    private final List<Event> posted = new ArrayList<>();
    private final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        String side = args.length > 0 ? args[0] : "client";
        switch (side) {
            case "client" -> load(Dist.CLIENT).print(System.out);
            case "server" -> load(Dist.DEDICATED_SERVER).print(System.out);
            case "data" -> Class.forName("standin.loader.DataRun").getMethod("main", String[].class).invoke(null, (Object) args);
            default -> throw new IllegalArgumentException("side must be client, server or data: " + side);
        }
    }

    public static synchronized Loader load(Dist dist) throws IOException {
        if (instance == null) {
            Loader loader = new Loader(dist);
            loader.start();
            instance = loader;
        }
        return instance;
    }

    public static Loader get() {
        if (instance == null) throw new IllegalStateException("The mod is not loaded: call Loader.load(dist) first");
        return instance;
    }

    private Loader(Dist dist) throws IOException {
        this.dist = dist;
        URL toml = Loader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (toml == null) throw new IOException("META-INF/neoforge.mods.toml is not on the class path");
        try (Reader reader = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
            this.modId = new TomlParser().parse(reader).<List<Config>>get("mods").get(0).get("modId");
        }
        try {
            this.classes = Path.of(toml.toURI()).getParent().getParent();
        } catch (Exception e) {
            throw new IOException("The mod's classes must be a directory: " + toml, e);
        }
        this.container = new ModContainer(modId);
    }

    public IEventBus modBus() { return modBus; }
    public IEventBus gameBus() { return NeoForge.EVENT_BUS; }
    public ModContainer container() { return container; }

    public List<ItemStack> tabContents(ResourceKey<CreativeModeTab> tab) { return tabs.getOrDefault(tab, List.of()); }

    private void start() throws IOException {
        Language.loadNamespace(modId);
        List<String> mods = new ArrayList<>();
        List<String> subscribers = new ArrayList<>();
        scan(mods, subscribers);
        for (String name : mods) construct(classNamed(name, true));
        for (String name : subscribers) subscribe(classNamed(name, false));
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) post(new RegisterEvent(registry));
        loadConfigs();
        post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            post(new FMLClientSetupEvent());
            post(new RegisterKeyMappingsEvent());
            post(new EntityRenderersEvent.RegisterLayerDefinitions());
            post(new EntityRenderersEvent.RegisterRenderers());
            post(new RegisterItemModelsEvent());
            post(new RegisterParticleProvidersEvent());
            post(new RegisterItemDecorationsEvent());
        }
        // Each tab's contents are built once, while loading, and kept in tabs; in the game the
        // event is posted again whenever tab contents are rebuilt.
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.KEYS) {
            tabs.put(tab, post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
        }
        post(new RegisterPayloadHandlersEvent());
        // Posted once during loading and with no server object, even for the client, whereas
        // NeoForge posts it only when a server is starting.
        post(new ServerStartingEvent());
    }

    /**
     * All configs, server ones included, are read from the config folder under standin.gameDir
     * (default "run"), whereas NeoForge keeps server configs in each world's serverconfig folder.
     */
    public void loadConfigs() throws IOException {
        Path dir = Path.of(System.getProperty("standin.gameDir", "run"), "config");
        for (ModConfig config : container.getConfigs()) {
            Path file = dir.resolve(config.fileName());
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) { config.spec().load(new TomlParser().parse(reader)); }
            } else {
                // A missing file is not created here: the spec is loaded from an empty config,
                // while NeoForge writes a new file filled with the default values.
                config.spec().load(Config.inMemory());
            }
        }
    }

    private <E extends Event> E post(E event) {
        posted.add(event);
        return event instanceof IModBusEvent ? modBus.post(event) : gameBus().post(event);
    }

    private void scan(List<String> mods, List<String> subscribers) throws IOException {
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted(Comparator.comparing(Path::toString)).toList()) {
                ClassScan.Found found = ClassScan.read(Files.readAllBytes(file), modId, dist);
                if (found.mod()) mods.add(found.name());
                if (found.subscriber()) subscribers.add(found.name());
            }
        }
    }

    private static Class<?> classNamed(String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, Loader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void construct(Class<?> modClass) {
        Constructor<?> constructor = modClass.getConstructors()[0];
        Object[] args = Arrays.stream(constructor.getParameterTypes()).map(type -> {
            if (type == IEventBus.class) return modBus;
            if (type == ModContainer.class) return container;
            if (type == Dist.class) return dist;
            throw new IllegalStateException(modClass + " asks for a " + type + " in its constructor");
        }).toArray();
        try {
            constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void subscribe(Class<?> subscriber) {
        Method[] methods = subscriber.getDeclaredMethods();
        Arrays.sort(methods, Comparator.comparing(Method::toString));
        for (Method method : methods) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null) continue;
            // A @SubscribeEvent method that is not static or does not take exactly one parameter
            // stops loading with an IllegalStateException.
            if (!Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1) {
                throw new IllegalStateException("@SubscribeEvent in " + subscriber + " must be static with one event: " + method);
            }
            listen(annotation, method, method.getParameterTypes()[0].asSubclass(Event.class));
        }
    }

    private <E extends Event> void listen(SubscribeEvent annotation, Method method, Class<E> type) {
        method.setAccessible(true);
        IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : gameBus();
        bus.addListener(annotation.priority(), annotation.receiveCanceled(), type, event -> {
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                throw rethrow(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }

    public void print(PrintStream out) {
        out.println("Loaded " + modId + " (" + dist + ")");
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            List<String> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(Object::toString).toList();
            if (!ids.isEmpty()) out.println("  " + registry.key().location() + ": " + ids);
        }
        for (ModConfig config : container.getConfigs()) {
            config.spec().getValues().forEach(v -> out.println("  config " + config.fileName() + ": " + v.getPath() + " = " + v.get()));
        }
        tabs.forEach((tab, stacks) -> out.println("  tab " + tab.location() + ": " + stacks.stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).toString()).toList()));
        for (Event event : posted) {
            if (event.getClass().getPackageName().startsWith("net.neoforged.neoforge.client")
                    || event instanceof RegisterPayloadHandlersEvent) out.println("  " + event);
        }
    }
}
