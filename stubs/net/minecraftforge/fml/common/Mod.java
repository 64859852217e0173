// Stand-in for Forge 1.12.2 (stubs/, not the real Forge): only what this mod and its example call.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the class Forge loads as a mod. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String modid();

    /**
     * Required here, unlike Forge, which defaults it to empty.
     */
    String name();

    String version();

    String acceptedMinecraftVersions();

    /** Marks a method Forge calls with a lifecycle event of the mod. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface EventHandler {
    }
}
