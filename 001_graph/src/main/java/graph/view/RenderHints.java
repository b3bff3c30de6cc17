/*
 * Holds shared static scratch buffers and a per-Graphics2D antialias counter. increaseAntialias
 * and decreaseAntialias keep a HintStep under a private rendering-hint key and move it one step
 * per call. Antialiasing for shapes and text is switched on when the step rises above zero and off
 * when it falls to zero or below. An increase followed by a decrease returns the counter to its
 * earlier step.
 */
package graph.view;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public final class RenderHints
{
	/**
	 * Public mutable scratch buffers, shared by every caller and thread; their contents only hold
	 * until the next user writes to them.
	 */
	public static float[] floatBuffer = new float[2];
	public static float[] matrixBuffer = new float[6];
	public static double[] doubleBuffer = new double[2];
	public static Point2D scratchPoint = new Point2D.Double();
	public static AffineTransform scratchTransform = new AffineTransform();
	public static final double EPSILON = 0.000001;
	private static final RenderingHints.Key antialiasKey = new AntialiasKey();
	private static final int maxStep = 8;
	// cached steps for the levels -8..7, stored at index level + 8
	private static final HintStep[] hintSteps = new HintStep[16];
	
	static {
		for (int i = 0; i < RenderHints.hintSteps.length; ++i) {
			RenderHints.hintSteps[i] = new HintStep(i - 8);
		}
	}
	
	private RenderHints()
	{
	}
	
	public static void increaseAntialias(Graphics2D g)
	{
		HintStep hint = (HintStep) g.getRenderingHint(antialiasKey);
		// With no hint yet, the counter starts at step 1 (cache index 9), which turns antialiasing
		// on.
		if (hint == null) {
			hint = RenderHints.hintSteps[9];
			g.setRenderingHint(antialiasKey, hint);
		}
		else {
			// The next step's cache index is step + 8 + 1; steps outside -8..7 get a fresh
			// HintStep, so step 7 moves to a new HintStep of 8.
			final int index = hint.step + 8 + 1;
			if (-1 < index && index < RenderHints.hintSteps.length) {
				hint = RenderHints.hintSteps[index];
			}
			else {
				hint = new HintStep(hint.step + 1);
			}
			g.setRenderingHint(antialiasKey, hint);
		}
		// At steps of zero or below nothing is set here, so the Graphics2D keeps whatever
		// antialiasing it already had.
		if (hint.step > 0) {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		}
	}
	
	public static void decreaseAntialias(Graphics2D g)
	{
		HintStep hint = (HintStep) g.getRenderingHint(antialiasKey);
		if (hint == null) {
			// With no hint yet, the counter starts at step -1 (cache index 7), which turns
			// antialiasing off.
			hint = RenderHints.hintSteps[7];
			g.setRenderingHint(antialiasKey, hint);
		}
		else {
			final int index = hint.step + 8 - 1;
			if (-1 < index && index < RenderHints.hintSteps.length) {
				hint = RenderHints.hintSteps[index];
			}
			else {
				hint = new HintStep(hint.step - 1);
			}
			g.setRenderingHint(antialiasKey, hint);
		}
		if (hint.step <= 0) {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		}
	}
	
	public static ThreadLocal getThreadLocal()
	{
		return Scratch.threadLocal;
	}
}
