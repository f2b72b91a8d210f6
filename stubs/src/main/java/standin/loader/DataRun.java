// Stand-in for NeoForge: the data run: loads the mod, posts the data event and runs each provider it added, printing what each made.
package standin.loader;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.*;
import net.minecraft.data.registries.VanillaRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class DataRun {
    public static void main(String[] args) throws IOException {
        run().forEach((provider, made) -> {
            System.out.println(provider + ": " + made.size() + " made");
            made.forEach((path, value) -> System.out.println("  " + path + " = " + value));
        });
    }

    public static Map<String, Map<String, Object>> run() throws IOException {
        Loader loader = Loader.load(Dist.CLIENT);
        GatherDataEvent event = loader.modBus().post(new GatherDataEvent.Client(new PackOutput(),
                CompletableFuture.completedFuture(VanillaRegistries.createLookup()), loader.container().getModId()));
        Map<String, Map<String, Object>> made = new LinkedHashMap<>();
        for (DataProvider provider : event.getProviders()) {
            // Providers write into an in-memory CachedOutput whose entries are returned and
            // printed, where the real data run writes files to the output folder.
            CachedOutput output = new CachedOutput();
            provider.run(output).join();
            made.put(provider.getName(), output.written());
        }
        return made;
    }
}
