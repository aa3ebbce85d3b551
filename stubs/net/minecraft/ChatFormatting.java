// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
	/**
	 * Only two of Minecraft's formats exist in this stub.
	 */
	GRAY(0xAAAAAA), DARK_GRAY(0x555555);

	private final Integer color;

	ChatFormatting(Integer color) { this.color = color; }

	public Integer getColor() { return color; }
}
