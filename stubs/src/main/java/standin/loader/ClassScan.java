// Stand-in for NeoForge: reads a class file's @Mod and @EventBusSubscriber annotations with ASM, without loading the class.
package standin.loader;

import java.util.List;
import net.neoforged.api.distmarker.Dist;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;

final class ClassScan {
    record Found(String name, boolean mod, boolean subscriber) {}

    static Found read(byte[] bytes, String modId, Dist dist) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        boolean mod = false, subscriber = false;
        for (List<AnnotationNode> annotations : List.of(nonNull(node.visibleAnnotations), nonNull(node.invisibleAnnotations))) {
            for (AnnotationNode annotation : annotations) {
                if (annotation.desc.equals("Lnet/neoforged/fml/common/Mod;")) {
                    mod = modId.equals(value(annotation, "value")) && onDist(value(annotation, "dist"), dist);
                } else if (annotation.desc.equals("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
                    Object id = value(annotation, "modid");
                    // In NeoForge an @EventBusSubscriber with an empty or absent modid takes the
                    // id of the mod that contains the class; here such a class is simply accepted
                    // for the one mod being loaded.
                    subscriber = (id == null || id.equals("") || id.equals(modId)) && onDist(value(annotation, "value"), dist);
                }
            }
        }
        return new Found(node.name.replace('/', '.'), mod, subscriber);
    }

    private static List<AnnotationNode> nonNull(List<AnnotationNode> list) { return list == null ? List.of() : list; }

    private static Object value(AnnotationNode annotation, String name) {
        if (annotation.values != null) {
            for (int i = 0; i < annotation.values.size(); i += 2) {
                if (annotation.values.get(i).equals(name)) return annotation.values.get(i + 1);
            }
        }
        return null;
    }

    private static boolean onDist(Object dists, Dist dist) {
        return dists == null || ((List<?>) dists).stream().anyMatch(d -> ((String[]) d)[1].equals(dist.name()));
    }
}
