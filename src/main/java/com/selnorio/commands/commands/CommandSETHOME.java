/*
 * Implements sethome, which saves the sender's current position into WorldDataSaver.instance.homes
 * under its func_70005_c_() and field_71093_bK keys. With no arguments it overwrites the unnamed
 * default home under the empty key; with one argument it adds a named home only if that name is
 * free. Each change is followed by func_76185_a().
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

public class CommandSETHOME extends CommandBase {

    public String func_71517_b() {
        return "sethome";
    }

    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Only EntityPlayerMP senders pass, which the casts that read the position rely on.
        return sender instanceof EntityPlayerMP;
    }

    public String func_71518_a(ICommandSender sender) {
        return LangInitializer.translate(sender, "command.sethome.usage");
    }

    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {

        if (args.length == 0) {

            HashMap<String, HomePos> node = WorldDataSaver.instance.homes
                    .computeIfAbsent(sender.func_70005_c_(), key -> new HashMap<>())
                    .computeIfAbsent(((EntityPlayerMP) sender).field_71093_bK, key -> new HashMap<>());

            // The compute function ignores the previous value, so this always replaces the default
            // home, just as sleeping in a bed does.
            node.compute("", (key, oldHome) -> new HomePos(((EntityPlayerMP) sender).field_70165_t,
                    ((EntityPlayerMP) sender).field_70163_u, ((EntityPlayerMP) sender).field_70161_v));
            CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.sethome.setSuccess"),
                    TextFormatting.GREEN);
            WorldDataSaver.instance.func_76185_a();

        } else if (args.length == 1) {

            // Uses the same nested maps as the no-argument branch, created empty for a first-time
            // sender.
            HashMap<String, HomePos> node = WorldDataSaver.instance.homes
                    .computeIfAbsent(sender.func_70005_c_(), key -> new HashMap<>())
                    .computeIfAbsent(((EntityPlayerMP) sender).field_71093_bK, key -> new HashMap<>());

            HomePos home = node.get(args[0]);

            // Named homes are never overwritten: an existing name leaves the map unchanged and the
            // red message shows its stored coordinates, so delhome must remove it before it can be
            // set again.
            if (home == null) {
                CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.sethome.setSuccess"),
                        TextFormatting.GREEN);
                node.put(args[0], new HomePos(((EntityPlayerMP) sender).field_70165_t,
                        ((EntityPlayerMP) sender).field_70163_u, ((EntityPlayerMP) sender).field_70161_v));
                WorldDataSaver.instance.func_76185_a();
            } else {
                CommandInitializer.sendString(sender, LangInitializer.translate(sender,
                        "command.sethome.alreadyExists", args[0], home.x, home.y, home.z), TextFormatting.RED);
            }

        } else {
            throw new WrongUsageException(LangInitializer.translate(sender, "command.sethome.usage"));
        }

    }

    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
            @Nullable BlockPos targetPos) {
        return Collections.emptyList();
    }

    public boolean func_82358_a(String[] args, int index) {
        return index == 0;
    }

}
