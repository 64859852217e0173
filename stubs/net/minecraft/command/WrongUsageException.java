// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.command;

/** Its message is the usage, which the server shows after "Usage: ". */
public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... args) {
        super(message, args);
    }
}
