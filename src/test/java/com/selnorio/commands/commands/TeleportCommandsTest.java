/*
 * Tests teleport requests and back points as typed lines. Every test starts with Alice at 10 70
 * 20, Bob at 1 2 3 and Carol at 4 5 6, all in dimension 0. Pending requests sit in
 * CommandTPA.TpaRequests, keyed by the target's name, and some tests read or edit that map
 * directly.
 */
package com.selnorio.commands.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.junit.Before;
import org.junit.Test;

/**
 * /tpa, /tpaccept, /tpdeny, /back and the back points on death and on /tp and /teleport.
 */
public class TeleportCommandsTest extends ServerTestBase {
    private EntityPlayerMP alice;
    private EntityPlayerMP bob;
    private EntityPlayerMP carol;

    @Before
    public void joinPlayers() {
        alice = join("Alice", 10, 70, 20, 0);
        bob = join("Bob", 1, 2, 3, 0);
        carol = join("Carol", 4, 5, 6, 0);
    }

    @Test
    public void tpaTellsTheTarget() {
        type(bob, "/tpa Alice");
        assertEquals("Teleport request sent to Alice.", lastMessage(bob));
        // Joining sends no messages, so Alice's list holds exactly the three lines of the request.
        assertEquals(Arrays.asList("Bob asks to teleport to you.", "Type /tpaccept to accept.", "Type /tpdeny to deny."),
                alice.messages);
    }

    @Test
    public void tpaRefusesAnotherDimensionAndAnUnknownPlayer() {
        moveTo(bob, 1, 2, 3, -1);
        type(bob, "/tpa Alice");
        assertEquals("That player is in another dimension.", lastMessage(bob));
        type(bob, "/tpa Nobody");
        assertEquals("Player Nobody cannot be found", lastMessage(bob));
        assertTrue(alice.messages.isEmpty());
        assertTrue(CommandTPA.TpaRequests.isEmpty());

        type(carol, "/tpa Alice");
        // The dimension is checked again on accept. Carol asked from dimension 0 but moved to 1,
        // so Alice's accept is refused and Carol stays put.
        moveTo(carol, 4, 5, 6, 1);
        type(alice, "/tpaccept");
        assertEquals("That player is in another dimension.", lastMessage(alice));
        assertAt(carol, 4, 5, 6, 1);
    }

    @Test
    public void tpacceptMovesTheRequesterToTheAcceptingPlayer() {
        type(bob, "/tpa Alice");
        type(alice, "/tpaccept");
        assertAt(bob, 10, 70, 20, 0);
    }

    @Test
    public void tpacceptWithANameTakesThatRequesterAmongSeveral() {
        type(bob, "/tpa Alice");
        type(carol, "/tpa Alice");
        type(alice, "/tpaccept Bob");
        assertAt(bob, 10, 70, 20, 0);
        assertAt(carol, 4, 5, 6, 0);
    }

    @Test
    public void tpacceptRefusesAnExpiredRequest() {
        type(bob, "/tpa Alice");
        // Alice's only request is Bob's. Moving its time 180001 ms into the past, just over three
        // minutes, makes it count as expired.
        CommandTPA.TpaRequests.get("Alice").get(0).timeStamp -= 180001L;
        type(alice, "/tpaccept");
        assertEquals("You have no teleport request to answer.", lastMessage(alice));
        assertAt(bob, 1, 2, 3, 0);
    }

    @Test
    public void tpacceptReportsARequesterWhoLoggedOff() {
        type(bob, "/tpa Alice");
        // The request outlives Bob's logout, and accepting it looks Bob up by name, which fails
        // with the not-found text.
        server.leave("Bob");
        type(alice, "/tpaccept");
        assertEquals("Player Bob cannot be found", lastMessage(alice));
    }

    @Test
    public void tpdenyDropsThePendingRequest() {
        type(bob, "/tpa Alice");
        type(alice, "/tpdeny");
        type(alice, "/tpaccept");
        assertEquals("You have no teleport request to answer.", lastMessage(alice));
        assertAt(bob, 1, 2, 3, 0);
    }

    @Test
    public void tpdenyWithANameDropsOnlyThatPlayersRequests() {
        type(carol, "/tpa Alice");
        type(bob, "/tpa Alice");
        // Only Bob's request is dropped, so the bare /tpaccept then takes Carol's and moves her to
        // Alice.
        type(alice, "/tpdeny Bob");
        type(alice, "/tpaccept");
        assertAt(bob, 1, 2, 3, 0);
        assertAt(carol, 10, 70, 20, 0);
    }

    @Test
    public void backReturnsToWhereThePlayerStoodBeforeHomeOrTpaccept() {
        type(alice, "/sethome");
        // moveTo records no back point; /home records one at 7 8 9.
        moveTo(alice, 7, 8, 9, 0);
        type(alice, "/home");
        type(alice, "/back");
        assertAt(alice, 7, 8, 9, 0);

        type(bob, "/tpa Alice");
        type(alice, "/tpaccept");
        type(bob, "/back");
        assertAt(bob, 1, 2, 3, 0);
    }

    @Test
    public void backKeepsOnePointPerDimensionAndSwapsBetweenTwoPlaces() {
        // With no back point yet, this /back leaves Alice at 10 70 20, yet the later /back from 7
        // 8 9 returns there, so the spot was recorded. From then on each /back swaps between the
        // two places, while dimension -1 starts with no point of its own.
        type(alice, "/back");
        assertAt(alice, 10, 70, 20, 0);
        moveTo(alice, 7, 8, 9, 0);
        type(alice, "/back");
        assertAt(alice, 10, 70, 20, 0);
        type(alice, "/back");
        assertAt(alice, 7, 8, 9, 0);
        moveTo(alice, 1, 1, 1, -1);
        type(alice, "/back");
        assertAt(alice, 1, 1, 1, -1);
    }

    @Test
    public void backReturnsToWhereThePlayerDied() {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(alice));
        // The client player's death is ignored, so the point stays at 10 70 20, where the server's
        // Alice died.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(clientPlayer("Alice")));
        moveTo(alice, 0, 64, 0, 0);
        type(alice, "/back");
        assertAt(alice, 10, 70, 20, 0);
    }

    @Test
    public void backReturnsAPlayerMovedByTpOrTeleport() {
        // The server posts a CommandEvent before running any command, so Bob's spot can be
        // recorded before the game's /tp moves him. With three arguments, /tp moves the sender to
        // x y z.
        type(bob, "/tp Alice");
        assertAt(bob, 10, 70, 20, 0);
        type(bob, "/back");
        assertAt(bob, 1, 2, 3, 0);
        type(bob, "/tp 7 8 9");
        type(bob, "/back");
        assertAt(bob, 1, 2, 3, 0);

        // With four arguments the first one names the player to move, so the back point belongs to
        // Carol, not to Alice who typed the command.
        type(alice, "/teleport Carol 7 8 9");
        assertAt(carol, 7, 8, 9, 0);
        type(carol, "/back");
        assertAt(carol, 4, 5, 6, 0);
    }
}
