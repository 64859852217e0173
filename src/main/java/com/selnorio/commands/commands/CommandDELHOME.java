/*
 * Implements delhome, which removes one named home from the sender's map in
 * WorldDataSaver.instance.homes for its field_71093_bK key, and reports either success or a
 * not-found message.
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

public class CommandDELHOME extends CommandBase {

    public String func_71517_b() {
        return "delhome";
    }

    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Only EntityPlayerMP senders pass, which the casts in execution and completion rely on.
        return sender instanceof EntityPlayerMP;
    }

    public String func_71518_a(ICommandSender sender) {
        return LangInitializer.translate(sender, "command.delhome.usage");
    }

    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {

        if (args.length != 1) {
            throw new WrongUsageException(LangInitializer.translate(sender, "command.delhome.usage"));
        }

        // computeIfAbsent creates empty inner maps for a new sender, so the lookup never meets a
        // null map and an unknown name simply takes the not-found branch.
        HashMap<String, HomePos> node = WorldDataSaver.instance.homes
                .computeIfAbsent(sender.func_70005_c_(), key -> new HashMap<>())
                .computeIfAbsent(((EntityPlayerMP) sender).field_71093_bK, key -> new HashMap<>());

        // func_76185_a is called only when an entry was actually removed; a missing name changes
        // nothing except the empty maps created above.
        if (node.containsKey(args[0])) {

            node.remove(args[0]);

            CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.delhome.success"),
                    TextFormatting.GREEN);
            WorldDataSaver.instance.func_76185_a();
        } else {
            CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.delhome.canNotFind"),
                    TextFormatting.RED);
        }

    }

    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
            @Nullable BlockPos targetPos) {
        // Suggestions are offered only for the first argument, drawn from the sender's home names
        // for its field_71093_bK key; that key set includes the empty key when a default home
        // exists.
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
