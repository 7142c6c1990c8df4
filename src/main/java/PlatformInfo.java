/*
 * Tells which device the game runs on.
 */
public class PlatformInfo {

	public static String platform() {
		return System.getProperty("microedition.platform");
	}
}
