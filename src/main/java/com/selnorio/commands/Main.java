/*
 * Forge's entry point. Pre-initialization puts the static handlers of CommandBACK and
 * WorldDataSaver on the event bus and builds the command initializer. Server start then hands the
 * start event to the initializer, which registers the commands. preInit must run before
 * serverStarting, or the initializer is still null.
 */
package com.selnorio.commands;

import com.selnorio.commands.commands.CommandBACK;
import com.selnorio.commands.init.CommandInitializer;
import com.selnorio.commands.io.WorldDataSaver;
import com.selnorio.commands.util.Reference;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * The mod class Forge loads: registers the event handlers and the commands.
 */
@Mod(modid = Reference.MOD_ID, name = Reference.NAME, version = Reference.VERSION, acceptedMinecraftVersions = Reference.ACCEPTED_VERSION)
public class Main {
    /**
     * Built once, as its command list is static.
     */
    private static CommandInitializer commandInitializer;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Registering the class rather than an instance subscribes its static handler methods.
        MinecraftForge.EVENT_BUS.register(CommandBACK.class);
        MinecraftForge.EVENT_BUS.register(WorldDataSaver.class);
        // A new Main is made on every start, but the static field keeps the first initializer.
        if (commandInitializer == null) {
            commandInitializer = new CommandInitializer();
        }
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        commandInitializer.registry(event);
    }
}
