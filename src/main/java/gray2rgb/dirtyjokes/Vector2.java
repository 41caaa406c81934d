/*
 * Mutable two-float value whose public fields are read and written directly.
 */
package gray2rgb.dirtyjokes;

/**
 * Pair of floats, e.g. the screen's width and height in pixels.
 */
public class Vector2
{
	public float x;
	public float y;

	public Vector2(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
}
