/*
 * Binds M3G's Graphics3D to a 2D target for one frame, with the viewport and the camera of the
 * shared SceneState.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;

public class Renderer3D {

	private static Graphics3D g3d;
	private static Camera view;
	private static int viewX, viewY, viewWidth, viewHeight;
	private static boolean depthBuffer;

	public static void init() {
		g3d = Graphics3D.getInstance();
		view = new Camera();
	}

	public static void setViewport(final int x, final int y, final int width, final int height) {
		viewX = x;
		viewY = y;
		viewWidth = width;
		viewHeight = height;
	}

	/** Mode 1 renders with a depth buffer, 0 without. */
	public static void setMode(final int mode) {
		depthBuffer = mode == 1;
	}

	/** The scene's camera transform is applied once after each change. */
	public static void bindTarget(final Graphics g, final SceneState scene) {
		g3d.bindTarget(g, depthBuffer, 0);
		g3d.setViewport(viewX, viewY, viewWidth, viewHeight);
		if ( scene.transformDirty ) {
			g3d.setCamera(view, scene.cameraTransform);
			scene.transformDirty = false;
		}
	}

	public static void renderScene() {
		g3d.clear(null);
	}

	public static void releaseTarget() {
		g3d.releaseTarget();
	}
}
