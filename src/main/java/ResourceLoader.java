/*
 * Prepares resources before the 3D scenes. The model itself is read by ModelLoader, and the
 * scenes need nothing else, so there is nothing to prepare here.
 */
public class ResourceLoader {

	public static void init(final Object resources) {
	}
}
