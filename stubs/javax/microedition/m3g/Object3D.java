/*
 * Stand-in for the JSR-184 (M3G) renderer, which no package registry serves: only the members the
 * game calls, holding no scene data and drawing nothing.
 */
package javax.microedition.m3g;

public class Object3D {

	protected int userID;

	/** With no animation tracks there is nothing to animate: M3G answers Integer.MAX_VALUE. */
	public int animate(int time) {
		return Integer.MAX_VALUE;
	}

	public Object3D find(int userID) {
		return this.userID == userID ? this : null;
	}
}
