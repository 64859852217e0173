// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandTeleport;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

/**
 * A server on a world folder: its worlds (dimensions 0, -1 and 1), online players and commands.
 * It is also the console's command sender.
 */
public class MinecraftServer implements ICommandSender {
    private final MapStorage storage;
    private final Map<Integer, World> worlds = new LinkedHashMap<>();
    private final Map<String, EntityPlayerMP> players = new LinkedHashMap<>();
    private final Map<String, ICommand> commands = new HashMap<>();

    public MinecraftServer(File worldFolder) {
        storage = new MapStorage(new File(worldFolder, "data"));
        for (int dimension : new int[] {0, -1, 1}) {
            worlds.put(dimension, new World(storage));
        }
        registerCommand(new CommandTeleport("tp"));
        registerCommand(new CommandTeleport("teleport"));
    }

    public Collection<World> getWorlds() {
        return worlds.values();
    }

    public World getWorld(int dimension) {
        return worlds.get(dimension);
    }

    public void registerCommand(ICommand command) {
        // The game's handler also maps each alias.
        commands.put(command.func_71517_b(), command);
    }

    /** A player logs in at the spawn point 0 64 0 of dimension 0. */
    public EntityPlayerMP join(String name, String language) {
        EntityPlayerMP player = new EntityPlayerMP(this, name, language);
        player.func_70634_a(0, 64, 0);
        players.put(name, player);
        return player;
    }

    public void leave(String name) {
        players.remove(name);
    }

    /** The online player of that name, or null. */
    public EntityPlayerMP getPlayer(String name) {
        return players.get(name);
    }

    /** The online players' names. */
    public String[] func_71213_z() {
        return players.keySet().toArray(new String[0]);
    }

    /** Runs a typed line "/name args" for the sender, posting a CommandEvent before the command. */
    public void runCommand(ICommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ", -1);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        ICommand command = commands.get(words[0]);
        if (command == null) {
            sendRed(sender, "Unknown command /" + words[0]);
        } else if (!command.func_184882_a(this, sender)) {
            sendRed(sender, "You may not use /" + words[0]);
        } else {
            // The game skips the command when a handler cancels this event. This stub ignores the
            // result of the post.
            MinecraftForge.EVENT_BUS.post(new CommandEvent(command, sender, args));
            try {
                command.func_184881_a(this, sender, args);
            } catch (WrongUsageException e) {
                sendRed(sender, "Usage: " + e.getMessage());
            } catch (CommandException e) {
                sendRed(sender, e.getMessage());
            } catch (RuntimeException e) {
                sendRed(sender, "The command failed: " + e);
            }
        }
    }

    /** What the command of a typed line offers to complete its last argument. */
    public List<String> tabComplete(ICommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ", -1);
        ICommand command = commands.get(words[0]);
        if (command == null || !command.func_184882_a(this, sender)) {
            return Collections.emptyList();
        }
        return command.func_184883_a(this, sender, Arrays.copyOfRange(words, 1, words.length), null);
    }

    /** Writes the world data. */
    public void save() throws IOException {
        storage.save();
    }

    private static void sendRed(ICommandSender sender, String text) {
        TextComponentString component = new TextComponentString(text);
        component.func_150256_b().func_150238_a(TextFormatting.RED);
        sender.func_145747_a(component);
    }

    public String func_70005_c_() {
        return "Server";
    }

    public void func_145747_a(ITextComponent component) {
        System.out.println("[Server] " + component.func_150260_c());
    }

    public World func_130014_f_() {
        return getWorld(0);
    }

    public MinecraftServer func_184102_h() {
        return this;
    }
}
