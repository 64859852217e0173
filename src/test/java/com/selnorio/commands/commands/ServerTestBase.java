package com.selnorio.commands.commands;

import static org.junit.Assert.assertEquals;

import com.selnorio.commands.example.ExampleServer;
import com.selnorio.commands.io.WorldDataSaver;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the mod as the example does, on the stand-in server and a fresh world folder.
 */
public abstract class ServerTestBase {
    /**
     * A fresh folder for each test, removed afterwards.
     */
    @Rule
    public TemporaryFolder worldFolder = new TemporaryFolder();

    protected MinecraftServer server;

    @Before
    public void start() {
        // Static state outlives a test, so it is cleared before the new server loads the world.
        WorldDataSaver.instance = null;
        CommandTPA.TpaRequests.clear();
        server = ExampleServer.start(worldFolder.getRoot());
    }

    /** Saves the world and starts a new server on the same folder. */
    protected void restart() throws IOException {
        // Saving first is what lets the new server find the data.
        server.save();
        start();
    }

    /** A player joins and walks to x y z of a dimension. */
    protected EntityPlayerMP join(String name, double x, double y, double z, int dimension) {
        EntityPlayerMP player = server.join(name, "en_us");
        moveTo(player, x, y, z, dimension);
        return player;
    }

    /** The player as a client sees itself: not the server's player. */
    protected EntityPlayer clientPlayer(String name) {
        // A plain EntityPlayer, not the server's EntityPlayerMP. Its messages go nowhere.
        return new EntityPlayer(server, name) {
            public void func_145747_a(ITextComponent component) {
            }
        };
    }

    protected static void moveTo(EntityPlayerMP player, double x, double y, double z, int dimension) {
        player.field_71093_bK = dimension;
        player.func_70634_a(x, y, z);
    }

    protected void type(EntityPlayerMP player, String line) {
        server.runCommand(player, line);
    }

    protected static String lastMessage(EntityPlayerMP player) {
        // Fails if the player has had no message yet.
        return player.messages.get(player.messages.size() - 1);
    }

    protected static void assertAt(EntityPlayerMP player, double x, double y, double z, int dimension) {
        assertEquals(dimension, player.field_71093_bK);
        // The positions must match exactly, with a delta of 0.
        assertEquals(x, player.field_70165_t, 0);
        assertEquals(y, player.field_70163_u, 0);
        assertEquals(z, player.field_70161_v, 0);
    }
}
