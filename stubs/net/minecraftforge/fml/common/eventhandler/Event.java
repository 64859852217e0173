// Stand-in for Forge 1.12.2 (stubs/, not the real Forge): only what this mod and its example call.
package net.minecraftforge.fml.common.eventhandler;

/**
 * No cancel or result here, unlike Forge's Event.
 */
public class Event {
}
