// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.util.math;

/** A block position; the mod only passes it on. */
public class BlockPos {
}
