/*
 * Discards pending requests from the list found in CommandTPA.TpaRequests under the sender's
 * func_70005_c_() value. With no argument it discards all of them; with one argument it discards
 * those from that exact requester name plus any that have expired. The success message is sent in
 * both cases, even when the list is null or nothing matched, and more than one argument raises
 * WrongUsageException.
 */
package com.selnorio.commands.commands;

import com.selnorio.commands.init.CommandInitializer;
import com.selnorio.commands.init.LangInitializer;
import com.selnorio.commands.io.WorldDataSaver;
import com.selnorio.commands.util.Reference;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class CommandTPDENY extends CommandBase {
    @Override
    public String func_71517_b() {
        return "tpdeny";
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return sender instanceof EntityPlayerMP;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return LangInitializer.translate(sender, "command.tpdeny.usage");
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws WrongUsageException {
        if (args.length == 0) {
            List<TPRequest> node = CommandTPA.TpaRequests.get(sender.func_70005_c_());
            if (node != null) {
                node.clear();
            }
            CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.tpdeny.success"));
            // Only the no-argument branch calls func_76185_a on WorldDataSaver.instance; the
            // one-argument branch changes the list without that call.
            WorldDataSaver.instance.func_76185_a();
        } else if (args.length == 1) {
            // Unlike the accept command, args[0] is never resolved to a player, so any text is
            // accepted and simply removes nothing unless a stored name equals it.
            List<TPRequest> node = CommandTPA.TpaRequests.get(sender.func_70005_c_());
            if (node != null) {
                long currentTime = System.currentTimeMillis();
                for (int i = 0; i < node.size(); i++) {
                    TPRequest request = node.get(i);
                    if (currentTime - request.timeStamp > Reference.expiredTime || request.getPlayerFromName().equals(args[0])) {
                        // Stepping i back re-checks the element that shifted into slot i; without
                        // it, the second of two adjacent entries to remove would be left behind.
                        node.remove(i);
                        i--;
                    }
                }
            }
            CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.tpdeny.success"));
        } else {
            throw new WrongUsageException(LangInitializer.translate(sender, "command.tpdeny.usage"));
        }
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        return args.length == 1 ? func_71530_a(args, server.func_71213_z()) : Collections.emptyList();
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        return index == 0;
    }
}
