/*
 * Stand-in for the JSR-184 (M3G) renderer, which no package registry serves: only the members the
 * game calls, holding no scene data and drawing nothing.
 */
package javax.microedition.m3g;

import java.io.IOException;

public class Loader {

	/**
	 * The stand-in parses nothing: a resource that exists loads as one World with a default
	 * camera, and a missing one fails as in M3G.
	 */
	public static Object3D[] load(String name) throws IOException {
		if (Loader.class.getResourceAsStream(name) == null)
			throw new IOException("no resource " + name);
		World world = new World();
		world.activeCamera = new Camera();
		return new Object3D[] { world };
	}
}
