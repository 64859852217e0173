// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender {
    /** Position x, y, z and dimension. */
    public double field_70165_t, field_70163_u, field_70161_v;
    public int field_71093_bK;

    private final MinecraftServer server;
    private final String name;

    protected Entity(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    /** Moves the entity to x y z in its dimension. */
    public void func_70634_a(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public String func_70005_c_() {
        return name;
    }

    /** The server's world of the entity's dimension. */
    public World func_130014_f_() {
        // Follows the dimension field. The game keeps a world field instead.
        return server.getWorld(field_71093_bK);
    }

    public MinecraftServer func_184102_h() {
        return server;
    }
}
