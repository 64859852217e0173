// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ICommandSender {
    /** The sender's name. */
    String func_70005_c_();

    /** Sends the sender a chat message. */
    void func_145747_a(ITextComponent component);

    /** The sender's world. */
    World func_130014_f_();

    /** The sender's server. */
    MinecraftServer func_184102_h();
}
