// Stand-in for Mojang's PoseStack: a stack of translations applied to what is drawn (depth is not modelled).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<float[]> poses = new ArrayDeque<>();

	public PoseStack() { poses.push(new float[2]); }

	public void pushPose() { poses.push(poses.peek().clone()); }

	public void popPose() { poses.pop(); }

	/**
	 * Drops z, unlike Mojang's PoseStack, which translates along all three axes.
	 */
	public void translate(float x, float y, float z) {
		poses.peek()[0] += x;
		poses.peek()[1] += y;
	}

	public float x() { return poses.peek()[0]; }

	public float y() { return poses.peek()[1]; }
}
