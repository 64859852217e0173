// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public abstract class CommandBase implements ICommand {

    /** The online player of that name, else a CommandException. */
    public static EntityPlayerMP func_184888_a(MinecraftServer server, ICommandSender sender, String name)
            throws CommandException {
        // Exact names only. The game also accepts selectors such as @p.
        EntityPlayerMP player = server.getPlayer(name);
        if (player == null) {
            throw new CommandException("Player %s cannot be found", name);
        }
        return player;
    }

    /** The possibilities that begin with the last argument, ignoring case. */
    public static List<String> func_175762_a(String[] args, Collection<?> possibilities) {
        String last = args[args.length - 1].toLowerCase();
        List<String> matches = new ArrayList<>();
        for (Object possibility : possibilities) {
            if (possibility.toString().toLowerCase().startsWith(last)) {
                matches.add(possibility.toString());
            }
        }
        return matches;
    }

    public static List<String> func_71530_a(String[] args, String... possibilities) {
        return func_175762_a(args, Arrays.asList(possibilities));
    }
}
