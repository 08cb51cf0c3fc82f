// Stand-in for Fabric Loader's launcher (Knot) as far as Mixin goes: a Java agent that sets up Mixin and MixinExtras with the
// mixin configs that fabric.mod.json names, prepares them at once and transforms classes as they load.
package net.fabricmc.loader.impl.launch;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "com/llamalad7/",
            "org/objectweb/", "com/google/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/", "org/slf4j/",
            "it/unimi/", "org/joml/", "org/jetbrains/", "net/fabricmc/loader/impl/launch/"};
    private static final List<String> FAILURES = new ArrayList<>();
    static final Set<String> SEEN = ConcurrentHashMap.newKeySet();

    public static List<String> failures() {
        return FAILURES;
    }

    public static void premain(String args, Instrumentation instrumentation) {
        try {
            // Classes loaded before the agent started never pass through its transformer, so their
            // names are recorded here for MixinService.isClassLoaded.
            for (Class<?> loaded : instrumentation.getAllLoadedClasses()) SEEN.add(loaded.getName());
            System.setProperty("mixin.service", MixinService.class.getName());
            MixinBootstrap.init();
            List<String> configs = args != null && !args.isEmpty() ? List.of(args.split(",")) : FabricLoaderImpl.INSTANCE.getMixinConfigs();
            configs.forEach(Mixins::addConfiguration);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            IMixinTransformer transformer = MixinService.factory.createTransformer();
            MixinExtrasBootstrap.init();
            transformer.transformClassBytes("mixinagent.Prepare", "mixinagent.Prepare", emptyClass("mixinagent/Prepare"));
            instrumentation.addTransformer(new ClassFileTransformer() {
                @Override
                public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                    // A null result keeps the bytes as they are, so classes of the bootstrap
                    // loader and those under the skipped prefixes are never offered to Mixin. The
                    // skipped prefixes include Mixin, ASM and this agent's own package.
                    return loader == null || name == null || skipped(name) ? null : transformClass(transformer, loader, name, bytes);
                }
            });
        } catch (Throwable t) {
            System.err.println("Mixin start-up failed: " + t);
            t.printStackTrace();
            System.exit(1);
        }
    }

    private static boolean skipped(String name) {
        for (String prefix : SKIPPED) if (name.startsWith(prefix)) return true;
        return false;
    }

    /** The JVM would drop an exception here and define the untransformed class, so a failure becomes a class that throws. */
    private static byte[] transformClass(IMixinTransformer transformer, ClassLoader loader, String name, byte[] bytes) {
        String dotted = name.replace('/', '.');
        SEEN.add(dotted);
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        // MixinService reads class bytes and resources through the context loader, so while Mixin
        // runs this must be the loader defining the class; the previous loader is put back
        // afterwards.
        thread.setContextClassLoader(loader);
        try {
            return transformer.transformClassBytes(dotted, dotted, bytes);
        } catch (Throwable t) {
            String message = "Mixin transformation of " + dotted + " failed: " + t;
            System.err.println(message);
            t.printStackTrace();
            synchronized (FAILURES) {
                FAILURES.add(message);
            }
            return failingClass(name, message);
        } finally {
            thread.setContextClassLoader(previous);
        }
    }

    private static byte[] emptyClass(String name) {
        ClassWriter writer = new ClassWriter(0);
        writer.visit(Opcodes.V21, Opcodes.ACC_PUBLIC, name, null, "java/lang/Object", null);
        writer.visitEnd();
        return writer.toByteArray();
    }

    private static byte[] failingClass(String name, String message) {
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        writer.visit(Opcodes.V21, Opcodes.ACC_PUBLIC, name, null, "java/lang/Object", null);
        MethodVisitor init = writer.visitMethod(Opcodes.ACC_STATIC, "<clinit>", "()V", null, null);
        init.visitCode();
        init.visitTypeInsn(Opcodes.NEW, "java/lang/IllegalStateException");
        init.visitInsn(Opcodes.DUP);
        init.visitLdcInsn(message);
        init.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/IllegalStateException", "<init>", "(Ljava/lang/String;)V", false);
        init.visitInsn(Opcodes.ATHROW);
        init.visitMaxs(0, 0);
        init.visitEnd();
        writer.visitEnd();
        return writer.toByteArray();
    }
}
