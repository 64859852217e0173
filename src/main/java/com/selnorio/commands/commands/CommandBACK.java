/*
 * Provides the back command and keeps each player's return point in
 * WorldDataSaver.instance.backList, a map from the sender's func_70005_c_() value to a map from
 * field_71093_bK to one HomePos. The point is written in four situations: on a player death, when
 * a teleport or tp command is used, and by back itself just before it moves the player. Sleeping
 * in a bed also overwrites the default home, the empty-key entry in WorldDataSaver.instance.homes.
 * Every write here is followed by WorldDataSaver.instance.func_76185_a().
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
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class CommandBACK extends CommandBase {

    public String func_71517_b() {
        return "back";
    }

    /**
     * True only for EntityPlayerMP senders, the type that every cast to EntityPlayerMP in this
     * class assumes.
     */
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return sender instanceof EntityPlayerMP;
    }

    public String func_71518_a(ICommandSender sender) {
        return LangInitializer.translate(sender, "command.back.usage");
    }

    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {

        if (args.length != 0) {
            throw new WrongUsageException(LangInitializer.translate(sender, "command.back.usage"));
        }

        // The old point is read before updateBackList replaces it, so using back twice moves to
        // the stored spot and then returns to where the player started; computeIfAbsent also
        // leaves an empty inner map for a first-time sender.
        HomePos home = WorldDataSaver.instance.backList
                .computeIfAbsent(sender.func_70005_c_(), key -> new HashMap<>())
                .get(((EntityPlayerMP) sender).field_71093_bK);

        updateBackList(sender);

        // With no stored point nothing moves, but the current position has still been recorded, so
        // the next back returns here.
        if (home != null) {
            ((EntityPlayerMP) sender).func_70634_a(home.x, home.y, home.z);
        }
    }

    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
            @Nullable BlockPos targetPos) {
        return Collections.emptyList();
    }

    public boolean func_82358_a(String[] args, int index) {
        return index == 0;
    }

    @SubscribeEvent
    public static void playerOnDeath(LivingDeathEvent event) {

        Entity entity = event.getEntity();

        // LivingDeathEvent is posted for any living entity, so only EntityPlayerMP deaths are
        // recorded, storing where the player died under its field_71093_bK key.
        if (entity instanceof EntityPlayerMP) {

            WorldDataSaver.instance.backList
                    .computeIfAbsent(entity.func_70005_c_(), key -> new HashMap<>())
                    .put(((EntityPlayerMP) entity).field_71093_bK,
                            new HomePos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
            WorldDataSaver.instance.func_76185_a();
        }
    }

    @SubscribeEvent
    public static void playerOnSleep(PlayerSleepInBedEvent event) {

        // The client posts this event too, for its own player; only the server's player counts.
        if (!(event.getEntityPlayer() instanceof EntityPlayerMP)) {
            return;
        }

        EntityPlayerMP sender = (EntityPlayerMP) event.getEntityPlayer();

        HashMap<String, HomePos> node = WorldDataSaver.instance.homes
                .computeIfAbsent(sender.func_70005_c_(), key -> new HashMap<>())
                .computeIfAbsent(sender.field_71093_bK, key -> new HashMap<>());

        // The mapping function ignores the old entry, so sleeping always replaces the default
        // home, including one set by sethome with no arguments.
        node.compute("", (key, oldHome) -> new HomePos(sender.field_70165_t,
                sender.field_70163_u, sender.field_70161_v));

        CommandInitializer.sendString(sender, LangInitializer.translate(sender, "command.sethome.setSuccess"),
                TextFormatting.GREEN);
        WorldDataSaver.instance.func_76185_a();
    }

    @SubscribeEvent
    public static void playerUseCommand(CommandEvent event) {

        if (event.getSender() instanceof EntityPlayerMP) {

            EntityPlayerMP sender = (EntityPlayerMP) event.getSender();
            String name = event.getCommand().func_71517_b();

            if (name.equals("teleport")) {
                // For teleport the first parameter is resolved with CommandBase.func_184888_a and
                // that player's position is stored; a CommandException from resolving is
                // swallowed, so an unmatched name leaves the back list unchanged and does not
                // disturb the command.
                try {
                    MinecraftServer server = sender.func_184102_h();
                    if (server != null && event.getParameters().length > 0) {
                        EntityPlayerMP player = CommandBase.func_184888_a(server, sender,
                                event.getParameters()[0]);
                        updateBackList(player);
                    }
                } catch (CommandException e) {
                }
            } else if (name.equals("tp")) {

                int paraLen = event.getParameters().length;

                // With one argument, or with coordinates and no player named first, the sender is
                // the one who moves, so the sender's position is stored.
                if (paraLen == 1 || paraLen == 3 || paraLen == 5) {
                    updateBackList(sender);
                } else if (paraLen > 1) {
                    try {
                        MinecraftServer server = sender.func_184102_h();
                        if (server != null) {
                            EntityPlayerMP player = CommandBase.func_184888_a(server, sender,
                                    event.getParameters()[0]);
                            updateBackList(player);
                        }
                    } catch (CommandException e) {
                    }
                }
            }
        }
    }

    // Stores the sender's current position as its back point for its current dimension.
    static <T extends ICommandSender> void updateBackList(T sender) {
        // The sender must be an EntityPlayerMP, since every field is read through that cast; the
        // put replaces any earlier point for the same field_71093_bK key, so only the latest is
        // kept.
        WorldDataSaver.instance.backList
                .computeIfAbsent(sender.func_70005_c_(), key -> new HashMap<>())
                .put(((EntityPlayerMP) sender).field_71093_bK,
                        new HomePos(((EntityPlayerMP) sender).field_70165_t, ((EntityPlayerMP) sender).field_70163_u,
                                ((EntityPlayerMP) sender).field_70161_v));
        WorldDataSaver.instance.func_76185_a();
    }

}
