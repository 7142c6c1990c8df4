/*
 * Stand-in for the JSR-184 (M3G) renderer, which no package registry serves: only the members the
 * game calls, holding no scene data and drawing nothing.
 */
package javax.microedition.m3g;

public class Transform {

	/** A stand-in transform holds no matrix: it is always the identity. */
	public void setIdentity() {
	}
}
