// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.command;

public class CommandException extends Exception {
    public CommandException(String message, Object... args) {
        // Formatted here. The game keeps a key and translates it later.
        super(args.length == 0 ? message : String.format(message, args));
    }
}
