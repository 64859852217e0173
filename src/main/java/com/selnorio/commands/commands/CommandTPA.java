/*
 * Implements tpa, which checks that the named target's func_130014_f_() is the same object as the
 * sender's, records a TPRequest from sender to target, and sends the target a three-line prompt.
 * Requests are held in the static TpaRequests map, keyed by the target's func_70005_c_() value, in
 * memory rather than in WorldDataSaver.
 */
package com.selnorio.commands.commands;

import com.selnorio.commands.init.CommandInitializer;
import com.selnorio.commands.init.LangInitializer;

import java.util.ArrayList;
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

public class CommandTPA extends CommandBase {

    /**
     * One map shared by every instance; each target's requests form a list, so repeated tpa calls
     * from the same sender add duplicate entries rather than replacing one.
     */
    protected static HashMap<String, List<TPRequest>> TpaRequests = new HashMap<>();

    public String func_71517_b() {
        return "tpa";
    }

    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return sender instanceof EntityPlayerMP;
    }

    public String func_71518_a(ICommandSender sender) {
        return LangInitializer.translate(sender, "command.tpa.usage");
    }

    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {

        if (args.length != 1) {
            throw new WrongUsageException(LangInitializer.translate(sender, "command.tpa.usage"));
        }

        EntityPlayerMP playerFrom = (EntityPlayerMP) sender;
        // If func_184888_a throws a CommandException, the command ends here and nothing is stored
        // or sent.
        EntityPlayerMP playerTo = func_184888_a(server, sender, args[0]);

        // The worlds are compared by reference with !=, so a target elsewhere ends the command
        // with a CommandException before any request is stored.
        if (playerTo.func_130014_f_() != sender.func_130014_f_()) {
            throw new CommandException(LangInitializer.translate(sender, "command.tpa.notSameDimension"));
        }

        CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.tpa.sendRequestSuccess",
                playerTo.func_70005_c_()), TextFormatting.GREEN);

        TpaRequests.computeIfAbsent(playerTo.func_70005_c_(), key -> new ArrayList<>())
                .add(new TPRequest(playerFrom.func_70005_c_(), playerTo.func_70005_c_()));

        // The prompt lines are translated for playerTo rather than the sender; the second and
        // third are colored green and red.
        String onBegin = LangInitializer.translate(playerTo, "command.tpa.sendRequest0",
                playerFrom.func_70005_c_());
        CommandInitializer.sendString(playerTo, onBegin);

        String onAccept = LangInitializer.translate(playerTo, "command.tpa.sendRequest1");
        CommandInitializer.sendString(playerTo, onAccept, TextFormatting.GREEN);

        String onDeny = LangInitializer.translate(playerTo, "command.tpa.sendRequest2");
        CommandInitializer.sendString(playerTo, onDeny, TextFormatting.RED);
    }

    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
            @Nullable BlockPos targetPos) {
        return args.length == 1 ? func_71530_a(args, server.func_71213_z()) : Collections.emptyList();
    }

    public boolean func_82358_a(String[] args, int index) {
        return index == 0;
    }

}
