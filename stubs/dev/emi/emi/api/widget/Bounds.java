// Stand-in for EMI's Bounds.
package dev.emi.emi.api.widget;

public record Bounds(int x, int y, int width, int height) {
	public int right() { return x + width; }

	public int bottom() { return y + height; }

	public boolean contains(int x, int y) { return x >= this.x && x < right() && y >= this.y && y < bottom(); }
}
