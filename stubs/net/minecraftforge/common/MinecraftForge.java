// Stand-in for Forge 1.12.2 (stubs/, not the real Forge): only what this mod and its example call.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
