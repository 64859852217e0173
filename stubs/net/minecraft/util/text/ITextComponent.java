// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.util.text;

public interface ITextComponent {
    /** The text without formatting. */
    String func_150260_c();
}
