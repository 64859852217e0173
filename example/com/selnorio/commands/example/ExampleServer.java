/*
 * Example, not part of the mod jar: does Forge's and a dedicated server's part on the Minecraft
 * stand-in of stubs/, so that the mod runs from a session typed at standard input.
 */
package com.selnorio.commands.example;

import com.selnorio.commands.Main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * Starts the mod as Forge and a dedicated server would, then drives it from lines read on standard
 * input. start builds the mod, runs its pre-initialization, makes the server, posts a load event
 * for every world, and only then hands the server to the mod's starting handler; the tests reuse
 * it. main passes each line to type, which picks one action from the first one or two words and
 * applies it to the server or to the named player. The world data is saved when input ends or stop
 * is typed.
 */
public class ExampleServer {
    private static final String HELP = "Type: join <name> [language] | <name> /<command> [args] | <name> tab /<command> [args]"
            + " | <name> goto <x> <y> <z> [dimension] | <name> die | <name> sleep | <name> where | <name> leave"
            + " | /<command> [args] | stop";

    /** Loads the mod and starts a server on the world folder, in Forge's order. */
    public static MinecraftServer start(File worldFolder) {
        Main mod = new Main();
        // preInit comes first so that the handlers it registers are already on the bus when the
        // world load events below are posted.
        mod.preInit(new FMLPreInitializationEvent());
        MinecraftServer server = new MinecraftServer(worldFolder);
        for (World world : server.getWorlds()) {
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
        }
        mod.serverStarting(new FMLServerStartingEvent(server));
        return server;
    }

    public static void main(String[] args) throws IOException {
        // The first argument names the world folder; without it, a folder named world under the
        // working directory is used.
        MinecraftServer server = start(new File(args.length > 0 ? args[0] : "world"));
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The loop stops at end of input or at a line that is just stop, spaces aside; either way
        // the save below runs.
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                type(server, line);
            } catch (NumberFormatException e) {
                System.out.println(HELP);
            }
        }
        server.save();
    }

    /** Does what one typed line says. */
    private static void type(MinecraftServer server, String line) {
        // Trimming first keeps words[0] from being empty when a line starts with spaces; a blank
        // line gives one empty word, finds no player and prints the help.
        String[] words = line.trim().split(" +");
        EntityPlayerMP player = server.getPlayer(words[0]);
        // rest is the line without its first word: "Alice tab /tpa " gives "tab /tpa ". Trailing
        // spaces are kept, so tab completion still gets an empty last argument and offers every
        // match.
        String rest = line.replaceFirst("^\\s*\\S+\\s*", "");
        // This is tested before the player lookup is used, so join works whatever names are
        // online; without a language the player gets en_us.
        if (words[0].equals("join") && words.length > 1) {
            server.join(words[1], words.length > 2 ? words[2] : "en_us");
        } else if (words[0].startsWith("/")) {
            server.runCommand(server, line.trim());
        } else if (player == null || words.length < 2) {
            System.out.println(HELP);
        } else if (words[1].startsWith("/")) {
            server.runCommand(player, rest.trim());
        } else if (words[1].equals("tab") && words.length > 2) {
            System.out.println("tab: " + server.tabComplete(player, rest.replaceFirst("^tab\\s*", "")));
        } else if (words[1].equals("goto") && words.length > 4) {
            // All four numbers are parsed before anything changes, so a bad one leaves the player
            // where it was.
            int dimension = words.length > 5 ? Integer.parseInt(words[5]) : player.field_71093_bK;
            player.func_70634_a(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            player.field_71093_bK = dimension;
        } else if (words[1].equals("die")) {
            // The event is posted while the player still stands where it died, so handlers see
            // that spot before the respawn at 0 64 0 in dimension 0.
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
            player.field_71093_bK = 0;
            player.func_70634_a(0, 64, 0);
        } else if (words[1].equals("sleep")) {
            MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(player));
        } else if (words[1].equals("where")) {
            System.out.println(words[0] + " is in dimension " + player.field_71093_bK + " at " + player.field_70165_t
                    + " " + player.field_70163_u + " " + player.field_70161_v);
        } else if (words[1].equals("leave")) {
            server.leave(words[0]);
        } else {
            System.out.println(HELP);
        }
    }
}
