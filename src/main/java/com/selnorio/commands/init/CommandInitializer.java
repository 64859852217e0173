/*
 * Builds the command objects and hands them to the server-start event, and offers helpers that
 * send plain or formatted text to a sender. The constructor must run before registry, since
 * registry only walks the list the constructor filled.
 */
package com.selnorio.commands.init;

import com.selnorio.commands.commands.CommandBACK;
import com.selnorio.commands.commands.CommandDELHOME;
import com.selnorio.commands.commands.CommandHOME;
import com.selnorio.commands.commands.CommandLISTHOME;
import com.selnorio.commands.commands.CommandSETHOME;
import com.selnorio.commands.commands.CommandTPA;
import com.selnorio.commands.commands.CommandTPACCEPT;
import com.selnorio.commands.commands.CommandTPDENY;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class CommandInitializer {
    /**
     * The list is static, so each construction appends another eight commands and registry
     * registers everything that has accumulated.
     */
    private static List<ICommand> commandList = new ArrayList<>();

    public CommandInitializer() {
        // The LangInitializer is created only for the side effect of its constructor, which loads
        // the language tables once. translate relies on those tables when the commands run later.
        new LangInitializer();
        commandList.add(new CommandTPA());
        commandList.add(new CommandTPACCEPT());
        commandList.add(new CommandTPDENY());
        commandList.add(new CommandLISTHOME());
        commandList.add(new CommandDELHOME());
        commandList.add(new CommandSETHOME());
        commandList.add(new CommandHOME());
        commandList.add(new CommandBACK());
    }

    public void registry(FMLServerStartingEvent event) {
        for (ICommand commandIns : commandList) {
            event.registerServerCommand(commandIns);
        }
    }

    public static <T extends ICommandSender> void sendString(T sender, String text) {
        TextComponentString tcs = new TextComponentString(text);
        sender.func_145747_a(tcs);
    }

    public static <T extends ICommandSender> void sendString(T sender, String text, TextFormatting format) {
        TextComponentString tcs = new TextComponentString(text);
        // The format is set on the component's style object before sending, so it covers the whole
        // text.
        tcs.func_150256_b().func_150238_a(format);
        sender.func_145747_a(tcs);
    }
}
