/*
 * Stand-in for the JSR-184 (M3G) renderer, which no package registry serves: only the members the
 * game calls, holding no scene data and drawing nothing.
 */
package javax.microedition.m3g;

public class Graphics3D {

	private static final Graphics3D instance = new Graphics3D();
	private Object target;

	public static Graphics3D getInstance() {
		return instance;
	}

	public void bindTarget(Object target, boolean depthBuffer, int hints) {
		if (this.target != null)
			throw new IllegalStateException("a target is already bound");
		this.target = target;
	}

	public void releaseTarget() {
		target = null;
	}

	public void setViewport(int x, int y, int width, int height) {
	}

	public void setCamera(Camera camera, Transform transform) {
	}

	public void clear(Background background) {
	}

	public void render(Node node, Transform transform) {
	}
}
