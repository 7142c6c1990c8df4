/*
 * Stand-in for the JSR-184 (M3G) renderer, which no package registry serves: only the members the
 * game calls, holding no scene data and drawing nothing.
 */
package javax.microedition.m3g;

public class Transform {

	private final float[] matrix = new float[16];

	public Transform() {
		setIdentity();
	}

	public void setIdentity() {
		for (int a = 0; a < 16; a++)
			matrix[a] = a % 5 == 0 ? 1 : 0;
	}
}
