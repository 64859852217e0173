// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;

public abstract class EntityPlayer extends Entity {
    protected EntityPlayer(MinecraftServer server, String name) {
        super(server, name);
    }
}
