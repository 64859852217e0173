// Stand-in for Forge 1.12.2 (stubs/, not the real Forge): only what this mod and its example call.
package net.minecraftforge.fml.common.event;

/** Sent to the mod before the game starts. */
public class FMLPreInitializationEvent {
}
