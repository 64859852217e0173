// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.nbt;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

/** String tags, kept in a file as a properties list. */
public class NBTTagCompound {
    private final Properties tags = new Properties();

    /** Sets a string tag. */
    public void func_74778_a(String key, String value) {
        tags.setProperty(key, value);
    }

    /** A string tag, "" when missing. */
    public String func_74779_i(String key) {
        return tags.getProperty(key, "");
    }

    public static NBTTagCompound read(File file) throws IOException {
        NBTTagCompound compound = new NBTTagCompound();
        try (Reader in = new FileReader(file)) {
            compound.tags.load(in);
        }
        return compound;
    }

    public void write(File file) throws IOException {
        try (Writer out = new FileWriter(file)) {
            tags.store(out, null);
        }
    }
}
