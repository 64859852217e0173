// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

/** Data saved with the world, in its own file under its name. */
public abstract class WorldSavedData {
    final String name;
    boolean dirty;

    public WorldSavedData(String name) {
        this.name = name;
    }

    /** Reads the data. */
    public abstract void func_76184_a(NBTTagCompound nbt);

    /** Writes the data. */
    public abstract NBTTagCompound func_189551_b(NBTTagCompound compound);

    /** Marks it to be saved. */
    public void func_76185_a() {
        dirty = true;
    }
}
