// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.command;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

/**
 * The game's teleport command, registered as "tp" and as "teleport": one argument moves the sender
 * to that player, two move the first player to the second, three move the sender to x y z, four move
 * the first player to x y z.
 */
public class CommandTeleport extends CommandBase {
    private final String name;

    public CommandTeleport(String name) {
        this.name = name;
    }

    public String func_71517_b() {
        return name;
    }

    public String func_71518_a(ICommandSender sender) {
        return "/" + name + " [player] <player> or /" + name + " [player] <x> <y> <z>";
    }

    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length == 1 && sender instanceof EntityPlayerMP) {
            EntityPlayerMP to = func_184888_a(server, sender, args[0]);
            ((EntityPlayerMP) sender).func_70634_a(to.field_70165_t, to.field_70163_u, to.field_70161_v);
        } else if (args.length == 2) {
            EntityPlayerMP to = func_184888_a(server, sender, args[1]);
            func_184888_a(server, sender, args[0]).func_70634_a(to.field_70165_t, to.field_70163_u, to.field_70161_v);
        } else if (args.length == 3 && sender instanceof EntityPlayerMP) {
            ((EntityPlayerMP) sender).func_70634_a(Double.parseDouble(args[0]), Double.parseDouble(args[1]),
                    Double.parseDouble(args[2]));
        } else if (args.length == 4) {
            func_184888_a(server, sender, args[0]).func_70634_a(Double.parseDouble(args[1]),
                    Double.parseDouble(args[2]), Double.parseDouble(args[3]));
        } else {
            throw new WrongUsageException(func_71518_a(sender));
        }
    }

    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Anyone may run it here. The game requires permission level 2.
        return true;
    }

    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        // The game offers player names here.
        return Collections.emptyList();
    }

    public boolean func_82358_a(String[] args, int index) {
        return index == 0;
    }
}
