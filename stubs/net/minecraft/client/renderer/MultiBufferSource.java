// Stand-in for Minecraft's MultiBufferSource (not served here): used only as a type.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
