/*
 * Implements home, which moves the sender to a saved home from WorldDataSaver.instance.homes: the
 * unnamed default under the empty key with no arguments, or a named one with one argument. Before
 * each move it calls CommandBACK.updateBackList, so back can return to the departure point. Two
 * static handlers also set the default home on sleeping and record a back point when a tp or spawn
 * command is used.
 */
package com.selnorio.commands.commands;

import com.selnorio.commands.init.CommandInitializer;
import com.selnorio.commands.init.LangInitializer;
import com.selnorio.commands.io.WorldDataSaver;
import com.selnorio.commands.util.HomePos;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.fml.common.Mod;

public class CommandHOME extends CommandBase {

    public String func_71517_b() {
        return "home";
    }

    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // True only for EntityPlayerMP senders, the type every cast below assumes.
        return sender instanceof EntityPlayerMP;
    }

    public String func_71518_a(ICommandSender sender) {
        return LangInitializer.translate(sender, "command.home.usage");
    }

    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {

        if (args.length == 0) {

            HomePos home = WorldDataSaver.instance.homes
                    .computeIfAbsent(sender.func_70005_c_(), key -> new HashMap<>())
                    .computeIfAbsent(((EntityPlayerMP) sender).field_71093_bK, key -> new HashMap<>())
                    .get("");

            // With no default home the command returns silently, with no message and without
            // touching the back list.
            if (home == null) {
                return;
            }

            // The back point must be stored before moving; afterwards it would hold the home
            // position and back would simply repeat the home.
            CommandBACK.updateBackList(sender);

            ((EntityPlayerMP) sender).func_70634_a(home.x, home.y, home.z);
            CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.home.success"),
                    TextFormatting.GREEN);

        } else if (args.length == 1) {

            HashMap<String, HomePos> node = WorldDataSaver.instance.homes
                    .computeIfAbsent(sender.func_70005_c_(), key -> new HashMap<>())
                    .computeIfAbsent(((EntityPlayerMP) sender).field_71093_bK, key -> new HashMap<>());

            HomePos home = node.get(args[0]);

            // Unlike the default case, a missing named home gets a red message naming it, and
            // again nothing is stored or moved.
            if (home == null) {
                CommandInitializer.sendString(sender,
                        LangInitializer.translate(sender, "command.home.canNotFind", args[0]), TextFormatting.RED);
                return;
            }

            CommandBACK.updateBackList(sender);

            ((EntityPlayerMP) sender).func_70634_a(home.x, home.y, home.z);
            CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.home.success"),
                    TextFormatting.GREEN);

        } else {
            throw new WrongUsageException(LangInitializer.translate(sender, "command.home.usage"));
        }

    }

    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
            @Nullable BlockPos targetPos) {
        // Completes the first argument from the sender's home names for its field_71093_bK key;
        // that set can hold the empty default-home key.
        return args.length == 1
                ? func_175762_a(args,
                        WorldDataSaver.instance.homes.computeIfAbsent(sender.func_70005_c_(), key -> new HashMap<>())
                                .computeIfAbsent(((EntityPlayerMP) sender).field_71093_bK, key -> new HashMap<>())
                                .keySet())
                : Collections.emptyList();
    }

    public boolean func_82358_a(String[] args, int index) {
        return index == 0;
    }

    @Mod.EventHandler
    public static void playerOnSleep(PlayerSleepInBedEvent event) {

        // The cast assumes the event's player is an EntityPlayerMP; the default home is replaced
        // outright, whatever it held before.
        EntityPlayerMP sender = (EntityPlayerMP) event.getEntityPlayer();

        HashMap<String, HomePos> node = WorldDataSaver.instance.homes
                .computeIfAbsent(sender.func_70005_c_(), key -> new HashMap<>())
                .computeIfAbsent(sender.field_71093_bK, key -> new HashMap<>());

        node.compute("", (key, oldHome) -> new HomePos(sender.field_70165_t, sender.field_70163_u, sender.field_70161_v));
        CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.sethome.setSuccess"),
                TextFormatting.GREEN);
    }

    @Mod.EventHandler
    public static void playerOnUseCommand(CommandEvent event) {
        // For a tp or spawn command the sender's position is stored as its back point;
        // updateBackList requires an EntityPlayerMP sender.
        String commandName = event.getCommand().func_71517_b();
        if (commandName.equals("tp") || commandName.equals("spawn")) {
            CommandBACK.updateBackList(event.getSender());
        }
    }
}
