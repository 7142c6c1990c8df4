/*
 * Stand-in for the JSR-184 (M3G) renderer, which no package registry serves: only the members the
 * game calls, holding no scene data and drawing nothing.
 */
package javax.microedition.m3g;

public class Node extends Object3D {

	/** A stand-in node is never moved, so its transform is the identity. */
	public void getCompositeTransform(Transform transform) {
		transform.setIdentity();
	}
}
