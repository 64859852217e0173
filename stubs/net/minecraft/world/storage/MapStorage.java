// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

/** The world's saved data, one file a name in the world's data folder. */
public class MapStorage {
    private final File folder;
    private final Map<String, WorldSavedData> loaded = new HashMap<>();

    public MapStorage(File folder) {
        this.folder = folder;
    }

    /** The data of that name, read from its file through the class's String constructor; null if it has none. */
    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> clazz, String name) {
        File file = new File(folder, name + ".dat");
        if (!loaded.containsKey(name) && file.isFile()) {
            // A failed read throws here, unlike the real MapStorage, which prints the stack trace
            // and returns null.
            try {
                WorldSavedData data = clazz.getConstructor(String.class).newInstance(name);
                data.func_76184_a(NBTTagCompound.read(file));
                loaded.put(name, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return loaded.get(name);
    }

    /** Registers data under a name, to be saved with the world. */
    public void func_75745_a(String name, WorldSavedData data) {
        loaded.put(name, data);
    }

    /** Writes each data marked dirty to its file. */
    public void save() throws IOException {
        folder.mkdirs();
        for (WorldSavedData data : loaded.values()) {
            if (data.dirty) {
                data.func_189551_b(new NBTTagCompound()).write(new File(folder, data.name + ".dat"));
                data.dirty = false;
            }
        }
    }
}
