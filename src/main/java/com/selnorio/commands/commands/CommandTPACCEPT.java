/*
 * Accepts a pending request from the list found in CommandTPA.TpaRequests under the sender's
 * func_70005_c_() value. With no argument the newest entry is used; with one argument it uses an
 * unexpired entry whose requester name equals that argument. Both stored names are resolved to
 * players through TPRequest, and their func_130014_f_ values must be the same object. The
 * requester is then recorded with CommandBACK.updateBackList and given the target's three field
 * values through func_70634_a, and afterwards the sender's whole list is cleared.
 */
package com.selnorio.commands.commands;

import com.selnorio.commands.init.CommandInitializer;
import com.selnorio.commands.init.LangInitializer;
import com.selnorio.commands.util.Reference;

import java.util.Collections;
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

public class CommandTPACCEPT extends CommandBase {
    @Override
    public String func_71517_b() {
        return "tpaccept";
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return sender instanceof EntityPlayerMP;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return LangInitializer.translate(sender, "command.tpaccept.usage");
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length == 0) {
            // The list is null if the sender has never had a request, and empty after an earlier
            // accept or deny; both cases send the same red message.
            List<TPRequest> node = CommandTPA.TpaRequests.get(sender.func_70005_c_());
            if (node == null || node.size() == 0) {
                CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.tpa.noavailablerequests"), TextFormatting.RED);
            } else {
                // Only the last element is considered, and earlier entries are never tried in this
                // branch, even when the last one has expired.
                TPRequest last = node.get(node.size() - 1);
                // Requests expire after Reference.expiredTime, i.e. 3 minutes; an expired newest
                // request is reported as no available request.
                if (System.currentTimeMillis() - last.timeStamp > Reference.expiredTime) {
                    CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.tpa.noavailablerequests"), TextFormatting.RED);
                } else {
                    EntityPlayerMP playerFrom = last.getPlayerFrom(server, sender);
                    EntityPlayerMP playerTo = last.getPlayerTo(server, sender);
                    // Either player may have changed dimension since the request was sent.
                    if (playerTo.func_130014_f_() != playerFrom.func_130014_f_()) {
                        throw new CommandException(LangInitializer.translate(sender, "command.tpa.notSameDimension"));
                    }
                    CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.tpaccept.success"), TextFormatting.GREEN);
                    // updateBackList is called after the dimension check and before func_70634_a,
                    // so a rejected request records nothing and an accepted one is recorded before
                    // the move.
                    CommandBACK.updateBackList(playerFrom);
                    playerFrom.func_70634_a(playerTo.field_70165_t, playerTo.field_70163_u, playerTo.field_70161_v);
                }
                // Every pending request for the sender is dropped here, whether the newest was
                // accepted or had expired. A CommandException from the player lookups or the
                // dimension check skips this line and leaves the list intact.
                node.clear();
            }
        } else if (args.length == 1) {
            // The return value is discarded; this resolves args[0] the same way TPRequest resolves
            // stored names, before the list is examined.
            func_184888_a(server, sender, args[0]);
            List<TPRequest> node = CommandTPA.TpaRequests.get(sender.func_70005_c_());
            if (node == null || node.size() == 0) {
                CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.tpa.noavailablerequests"), TextFormatting.RED);
            } else {
                long currentTime = System.currentTimeMillis();
                int last = -1;
                // Expired entries are removed in place, and i is stepped back so the element that
                // shifts into slot i is still checked. Name matching is an exact, case-sensitive
                // equals against the stored requester name.
                for (int i = 0; i < node.size(); i++) {
                    TPRequest request = node.get(i);
                    if (currentTime - request.timeStamp > Reference.expiredTime) {
                        node.remove(i);
                        last = -1;
                        i--;
                    } else if (request.getPlayerFromName().equals(args[0])) {
                        last = i;
                    }
                }
                if (last == -1) {
                    CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.tpa.noavailablerequests"), TextFormatting.RED);
                } else {
                    TPRequest request = node.get(last);
                    EntityPlayerMP playerFrom = request.getPlayerFrom(server, sender);
                    EntityPlayerMP playerTo = request.getPlayerTo(server, sender);
                    if (playerTo.func_130014_f_() != playerFrom.func_130014_f_()) {
                        throw new CommandException(LangInitializer.translate(sender, "command.tpa.notSameDimension"));
                    }
                    CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.tpaccept.success"), TextFormatting.GREEN);
                    CommandBACK.updateBackList(playerFrom);
                    playerFrom.func_70634_a(playerTo.field_70165_t, playerTo.field_70163_u, playerTo.field_70161_v);
                }
                // The whole list is cleared here as well, so requests from other players go with
                // the accepted one, and the list is cleared even when nothing matched.
                node.clear();
            }
        } else {
            throw new WrongUsageException(LangInitializer.translate(sender, "command.tpaccept.usage"));
        }
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        // Completions are offered only for the first argument, built by func_71530_a from
        // server.func_71213_z(); any later position gets an empty list.
        return args.length == 1 ? func_71530_a(args, server.func_71213_z()) : Collections.emptyList();
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        return index == 0;
    }
}
