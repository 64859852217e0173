// Stand-in for Minecraft 1.12.2 (stubs/, not the real game): only what this mod and its example call.
package net.minecraft.util.text;

public class Style {
    private TextFormatting color;

    /** Sets the colour. */
    public Style func_150238_a(TextFormatting color) {
        this.color = color;
        return this;
    }
}
