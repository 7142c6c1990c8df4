/*
 * The 3D scene state shared by Animation3D and Renderer3D, and the state the game goes back to.
 */
import javax.microedition.m3g.Transform;

public class SceneState {

	public Transform cameraTransform = new Transform();
	public boolean cameraLocked, transformDirty;
	public int startState;
}
