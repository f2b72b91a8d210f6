// Stand-in for NeoForge: the mod loader: finds, constructs and sets up the mod as FML would, then prints what it registered.
package standin.loader;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterItemDecorationsEvent;
import net.neoforged.neoforge.client.event.RegisterItemModelsEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Loader {
    private static Loader instance;

    private final Dist dist;
    private final String modId;
    private final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    private final ModContainer container;
    private final Map<Class<?>, Event> posted = new LinkedHashMap<>();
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

    /** Loads the mod once per JVM; later calls return the same loader. */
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
        this.modId = modsToml().<List<Config>>get("mods").get(0).get("modId");
        this.container = new ModContainer(modId, modBus);
    }

    public Dist dist() { return dist; }
    public IEventBus modBus() { return modBus; }
    public IEventBus gameBus() { return NeoForge.EVENT_BUS; }
    public ModContainer container() { return container; }

    /** The last event of this type the loader posted (registration, setup, client registration events). */
    public <E extends Event> E event(Class<E> type) {
        return type.cast(posted.get(type));
    }

    /** The stacks each creative tab received, in order. */
    public List<ItemStack> tabContents(ResourceKey<CreativeModeTab> tab) {
        return tabs.getOrDefault(tab, List.of());
    }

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
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.KEYS) {
            tabs.put(tab, post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
        }
        post(new RegisterPayloadHandlersEvent());
        post(new ServerStartingEvent());
    }

    /** Reads config/<file> under the game dir (system property standin.gameDir, default "run") into each registered spec. */
    public void loadConfigs() throws IOException {
        Path dir = Path.of(System.getProperty("standin.gameDir", "run"), "config");
        for (ModConfig config : container.getConfigs()) {
            Path file = dir.resolve(config.fileName());
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    config.spec().load(new TomlParser().parse(reader));
                }
            } else {
                config.spec().load(Config.inMemory());
            }
        }
    }

    private <E extends Event> E post(E event) {
        posted.put(event.getClass(), event);
        return event instanceof IModBusEvent ? modBus.post(event) : gameBus().post(event);
    }

    private static CommentedConfig modsToml() throws IOException {
        URL url = Loader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (url == null) throw new IOException("META-INF/neoforge.mods.toml is not on the class path");
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new TomlParser().parse(reader);
        }
    }

    /** Finds the @Mod and @EventBusSubscriber classes for this mod and dist in the compiled classes beside neoforge.mods.toml. */
    private void scan(List<String> mods, List<String> subscribers) throws IOException {
        Path root;
        try {
            root = Path.of(Loader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        } catch (Exception e) {
            throw new IOException("The mod's classes must be a directory", e);
        }
        try (Stream<Path> files = Files.walk(root)) {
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

    /** Each static @SubscribeEvent method goes on the mod bus when its event is a mod-bus event, else on the game bus. */
    private void subscribe(Class<?> subscriber) {
        Method[] methods = subscriber.getDeclaredMethods();
        Arrays.sort(methods, Comparator.comparing(Method::toString));
        for (Method method : methods) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null) continue;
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
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /** Prints what the mod registered (per registry), each tab's items and what the client registered. */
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
        for (Event event : posted.values()) {
            if (event.getClass().getPackageName().startsWith("net.neoforged.neoforge.client")
                    || event instanceof RegisterPayloadHandlersEvent) out.println("  " + event);
        }
    }
}
