/*
 * Stand-in for the JSR-184 (M3G) renderer, which no package registry serves: only the members the
 * game calls, holding no scene data and drawing nothing.
 */
package javax.microedition.m3g;

public class World extends Node {

	Camera activeCamera;

	public Camera getActiveCamera() {
		return activeCamera;
	}
}
