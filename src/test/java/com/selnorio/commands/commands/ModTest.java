/*
 * Tests behaviour shared by the commands: usage replies, refusal of the console, world data
 * surviving a restart, unknown languages and tab completion.
 */
package com.selnorio.commands.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selnorio.commands.io.WorldDataSaver;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.Test;

/**
 * The mod as a whole: its start, saving with the world, languages and tab completion.
 */
public class ModTest extends ServerTestBase {

    @Test
    public void everyCommandAnswersWithItsUsageWhenGivenTooManyArguments() {
        EntityPlayerMP alice = join("Alice", 0, 64, 0, 0);
        for (String name : new String[] {"tpa", "tpaccept", "tpdeny", "sethome", "home", "delhome", "listhome", "back"}) {
            // Three arguments are expected to be too many for each of these eight commands; the
            // usage error arrives with the server's Usage: prefix.
            type(alice, "/" + name + " a b c");
            assertTrue(lastMessage(alice), lastMessage(alice).startsWith("Usage: /" + name));
        }
    }

    @Test
    public void theConsoleMayNotRunTheCommands() {
        server.runCommand(server, "/sethome");
        // The console's sender name is Server, so any home it set would be kept under that key.
        assertFalse(WorldDataSaver.instance.homes.containsKey("Server"));
    }

    @Test
    public void homesAndBackPointsAreKnownAfterARestart() throws Exception {
        EntityPlayerMP alice = join("Alice", 10, 70, 20, 0);
        type(alice, "/sethome base");
        moveTo(alice, 1, 2, 3, 0);
        type(alice, "/home base");

        // restart saves, clears WorldDataSaver.instance and starts a new server on the same
        // folder. The home at 10 70 20 and the back point 1 2 3 left by /home can then only come
        // from disk.
        restart();
        alice = join("Alice", 0, 64, 0, 0);
        type(alice, "/back");
        assertAt(alice, 1, 2, 3, 0);
        type(alice, "/home base");
        assertAt(alice, 10, 70, 20, 0);
    }

    @Test
    public void aLanguageWithoutALangFileGetsTheEnglishText() {
        // Joining through the server directly leaves Bob at the spawn point, with a language code
        // that has no lang file.
        EntityPlayerMP bob = server.join("Bob", "xx_yy");
        type(bob, "/sethome");
        assertEquals("Home set.", lastMessage(bob));
    }

    @Test
    public void tabCompletesHomeNamesAndOnlinePlayers() {
        EntityPlayerMP alice = join("Alice", 0, 64, 0, 0);
        join("Bob", 0, 64, 0, 0);
        type(alice, "/sethome base");
        type(alice, "/sethome barn");
        type(alice, "/sethome cave");
        // The sets compare base and barn regardless of order. C finds cave because matching
        // ignores case, and b finds Bob but not Alice.
        assertEquals(new HashSet<>(Arrays.asList("base", "barn")), new HashSet<>(server.tabComplete(alice, "/home b")));
        assertEquals(Arrays.asList("cave"), server.tabComplete(alice, "/delhome C"));
        assertEquals(Arrays.asList("barn"), server.tabComplete(alice, "/listhome bar"));
        assertEquals(Arrays.asList("Bob"), server.tabComplete(alice, "/tpa b"));
    }
}
