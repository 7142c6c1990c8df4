/*
 * What the frame loop calls on the canvas: AppHolder.run calls tick once a frame.
 */
public interface GameListener {

	public void tick();
}
