/*
 * Implements listhome, which prints home coordinates from WorldDataSaver.instance.homes for the
 * sender's func_70005_c_() and field_71093_bK keys: every named home with no arguments, or one
 * home by name with one argument. It only reads the stored homes, though computeIfAbsent still
 * adds empty maps for a first-time sender.
 */
package com.selnorio.commands.commands;

import com.selnorio.commands.init.CommandInitializer;
import com.selnorio.commands.init.LangInitializer;
import com.selnorio.commands.io.WorldDataSaver;
import com.selnorio.commands.util.HomePos;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

public class CommandLISTHOME extends CommandBase {

    public String func_71517_b() {
        return "listhome";
    }

    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Only EntityPlayerMP senders pass, matching the casts below.
        return sender instanceof EntityPlayerMP;
    }

    public String func_71518_a(ICommandSender sender) {
        return LangInitializer.translate(sender, "command.listhome.usage");
    }

    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {

        if (args.length == 0) {

            // Lines come out in HashMap iteration order, which is neither sorted nor insertion
            // order, and a sender with no named homes gets no output at all.
            HashMap<String, HomePos> node = WorldDataSaver.instance.homes
                    .computeIfAbsent(sender.func_70005_c_(), key -> new HashMap<>())
                    .computeIfAbsent(((EntityPlayerMP) sender).field_71093_bK, key -> new HashMap<>());

            // The unnamed default home is stored under the empty key and is not listed.
            for (Map.Entry<String, HomePos> entry : node.entrySet()) {
                if (entry.getKey().length() > 0) {
                    // The name and then x, y and z are passed as the translation arguments of
                    // command.listhome.at.
                    CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.listhome.at",
                            entry.getKey(), entry.getValue().x, entry.getValue().y, entry.getValue().z));
                }
            }

        } else if (args.length == 1) {

            // A named lookup reads the same inner map as the listing and shows the result with the
            // same command.listhome.at line, or a red not-found message naming the argument.
            HomePos home = WorldDataSaver.instance.homes
                    .computeIfAbsent(sender.func_70005_c_(), key -> new HashMap<>())
                    .computeIfAbsent(((EntityPlayerMP) sender).field_71093_bK, key -> new HashMap<>())
                    .get(args[0]);

            if (home == null) {
                CommandInitializer.sendString(sender,
                        LangInitializer.translate(sender, "command.listhome.canNotFind", args[0]), TextFormatting.RED);
            } else {
                CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.listhome.at",
                        args[0], home.x, home.y, home.z));
            }

        } else {
            throw new WrongUsageException(LangInitializer.translate(sender, "command.listhome.usage"));
        }

    }

    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
            @Nullable BlockPos targetPos) {
        // Completion offers the first argument from the same key set the listing reads, including
        // the empty key if a default home exists.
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

}
