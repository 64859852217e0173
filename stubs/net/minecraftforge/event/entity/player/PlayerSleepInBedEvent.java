// Stand-in for Forge 1.12.2 (stubs/, not the real Forge): only what this mod and its example call.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted when a player lies down in a bed. */
public class PlayerSleepInBedEvent extends Event {
    private final EntityPlayer player;

    public PlayerSleepInBedEvent(EntityPlayer player) {
        this.player = player;
    }

    public EntityPlayer getEntityPlayer() {
        return player;
    }
}
