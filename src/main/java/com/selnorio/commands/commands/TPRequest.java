/*
 * Holds one request as two player names plus its creation time in milliseconds, turning the names
 * into player entities only when asked.
 */
package com.selnorio.commands.commands;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class TPRequest {
    /**
     * Package-private so the accept and deny commands can compare it directly with
     * System.currentTimeMillis() to test expiry.
     */
    long timeStamp;
    private String playerFromName;
    private String playerToName;

    TPRequest(String from, String to) {
        timeStamp = System.currentTimeMillis();
        playerFromName = from;
        playerToName = to;
    }

    /**
     * Looks the name up on every call through CommandBase.func_184888_a instead of storing an
     * entity, and any CommandException from that lookup propagates to the caller.
     */
    public <T extends ICommandSender> EntityPlayerMP getPlayerFrom(MinecraftServer server, T sender) throws CommandException {
        return CommandBase.func_184888_a(server, sender, getPlayerFromName());
    }

    public <T extends ICommandSender> EntityPlayerMP getPlayerTo(MinecraftServer server, T sender) throws CommandException {
        return CommandBase.func_184888_a(server, sender, getPlayerToName());
    }

    public String getPlayerFromName() {
        return playerFromName;
    }

    public String getPlayerToName() {
        return playerToName;
    }
}
