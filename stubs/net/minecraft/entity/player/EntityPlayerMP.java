// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

/** A player on the server: keeps, in order, and prints the chat messages it is sent. */
public class EntityPlayerMP extends EntityPlayer {
    /** The client's language. */
    private String field_71148_cg;

    public final List<String> messages = new ArrayList<>();

    public EntityPlayerMP(MinecraftServer server, String name, String language) {
        super(server, name);
        field_71148_cg = language;
    }

    public void func_145747_a(ITextComponent component) {
        // Kept for tests. The game sends a chat packet.
        messages.add(component.func_150260_c());
        System.out.println("[" + func_70005_c_() + "] " + component.func_150260_c());
    }
}
