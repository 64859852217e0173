// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.world;

import net.minecraft.world.storage.MapStorage;

/** One dimension's world; all share the server's MapStorage. */
public class World {
    private final MapStorage storage;

    public World(MapStorage storage) {
        this.storage = storage;
    }

    public MapStorage func_175693_T() {
        return storage;
    }
}
