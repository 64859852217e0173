/*
 * Runs the home commands and bed sleeping as typed lines on a fresh server and world folder for
 * each test. It then checks the replies, the positions, and the homes map of
 * WorldDataSaver.instance, which goes from player name to dimension to home name to position.
 */
package com.selnorio.commands.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selnorio.commands.io.WorldDataSaver;
import com.selnorio.commands.util.HomePos;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;

import org.junit.Test;

/**
 * /sethome, /home, /delhome, /listhome and the bed.
 */
public class HomeCommandsTest extends ServerTestBase {

    /**
     * Each get assumes the level above it exists, so call this only after the player has a home in
     * that dimension, or a NullPointerException ends the test.
     */
    private static HashMap<String, HomePos> homesOf(String name, int dimension) {
        return WorldDataSaver.instance.homes.get(name).get(dimension);
    }

    @Test
    public void sethomeSetsTheDefaultHomeAndNamedOnes() {
        EntityPlayerMP alice = join("Alice", 1, 2, 3, 0);
        type(alice, "/sethome");
        moveTo(alice, 4, 5, 6, 0);
        type(alice, "/sethome base");
        // The home read under key "" was set by the unnamed /sethome; its x of 1 shows it was
        // taken at the join spot 1 2 3, before the move.
        assertEquals(1, homesOf("Alice", 0).get("").x, 0);
        assertEquals(4, homesOf("Alice", 0).get("base").x, 0);
        assertEquals("Home set.", lastMessage(alice));
    }

    @Test
    public void sethomeLeavesAnExistingNameUnchanged() {
        EntityPlayerMP alice = join("Alice", 1, 2, 3, 0);
        type(alice, "/sethome base");
        moveTo(alice, 4, 5, 6, 0);
        type(alice, "/sethome base");
        // The second /sethome at 4 5 6 is refused and reports the old spot, and /home base still
        // goes to 1 2 3.
        assertEquals("Home base already exists at 1.0, 2.0, 3.0; delete it first.", lastMessage(alice));
        type(alice, "/home base");
        assertAt(alice, 1, 2, 3, 0);
    }

    @Test
    public void homeGoesToTheDefaultOrANamedHomeOfTheCurrentDimension() {
        EntityPlayerMP alice = join("Alice", 1, 2, 3, 0);
        type(alice, "/sethome");
        moveTo(alice, 4, 5, 6, 0);
        type(alice, "/sethome base");
        moveTo(alice, 50, 60, 70, 0);
        type(alice, "/home");
        assertAt(alice, 1, 2, 3, 0);
        type(alice, "/home base");
        assertAt(alice, 4, 5, 6, 0);
        // Homes are kept per dimension: dimension -1 has no base, so /home leaves Alice at 50 60
        // 70.
        moveTo(alice, 50, 60, 70, -1);
        type(alice, "/home base");
        assertAt(alice, 50, 60, 70, -1);
    }

    @Test
    public void delhomeRemovesTheHome() {
        EntityPlayerMP alice = join("Alice", 1, 2, 3, 0);
        type(alice, "/sethome base");
        type(alice, "/delhome base");
        assertEquals("Home deleted.", lastMessage(alice));
        assertNull(homesOf("Alice", 0).get("base"));
    }

    @Test
    public void listhomeListsTheNamedHomesOrShowsOne() {
        EntityPlayerMP alice = join("Alice", 1, 2, 3, 0);
        type(alice, "/sethome");
        type(alice, "/sethome base");
        // Clearing the earlier replies leaves only /listhome's output in the list, and the unnamed
        // home is not part of it.
        alice.messages.clear();
        type(alice, "/listhome");
        assertEquals("[base: 1.0, 2.0, 3.0]", alice.messages.toString());
        type(alice, "/listhome base");
        assertEquals("base: 1.0, 2.0, 3.0", lastMessage(alice));
    }

    @Test
    public void anUnknownNameIsNotFound() {
        EntityPlayerMP alice = join("Alice", 1, 2, 3, 0);
        type(alice, "/home nope");
        assertEquals("No home named nope in this dimension.", lastMessage(alice));
        type(alice, "/delhome nope");
        // /delhome words its not-found reply differently from /home and /listhome.
        assertEquals("No home of that name in this dimension.", lastMessage(alice));
        type(alice, "/listhome nope");
        assertEquals("No home named nope in this dimension.", lastMessage(alice));
    }

    @Test
    public void sleepingInABedSetsTheDefaultHome() {
        EntityPlayerMP alice = join("Alice", 1, 2, 3, 0);
        MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(alice));
        moveTo(alice, 4, 5, 6, 0);
        // The client posts the event for its own player too, which is not the server's player.
        MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(clientPlayer("Alice")));
        // Ending at 1 2 3 shows that the client player's event set no home.
        type(alice, "/home");
        assertAt(alice, 1, 2, 3, 0);
    }
}
