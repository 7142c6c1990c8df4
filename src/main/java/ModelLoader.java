/*
 * Loads an M3G file's World and finds the scene cameras in it.
 */
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.World;

public class ModelLoader {

	private World world;
	private int firstCameraId;

	public static ModelLoader create(final boolean unused) {
		return new ModelLoader();
	}

	/**
	 * The World is entry rootIndex of the file's root objects; scene n's camera has user ID
	 * firstCameraId + n.
	 */
	public void load(final String path, final int firstCameraId, final int rootIndex) throws Exception {
		world = (World) Loader.load(path)[rootIndex];
		this.firstCameraId = firstCameraId;
	}

	/** A scene with no camera of its own is seen through the world's active camera. */
	public Camera getCamera(final int id) {
		final Object3D found = world.find(firstCameraId + id);
		return found instanceof Camera ? (Camera) found : world.getActiveCamera();
	}

	public static void draw(final ModelLoader loader) {
		Graphics3D.getInstance().render(loader.world, null);
	}
}
