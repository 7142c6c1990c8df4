/*
 * The MIDlet: on its first start it creates the game and the full-screen canvas, shows the
 * canvas and runs the frame loop, one MainCanvas.tick every MainCanvas.frameDelay ms.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class AppHolder extends MIDlet implements Runnable {

	public static AppHolder app;
	public GameCore game;
	private MainCanvas canvas;

	protected void startApp() {
		if ( canvas != null )
			return;
		app = this;
		game = new GameCore();
		canvas = new MainCanvas(this);
		canvas.display = Display.getDisplay(this);
		canvas.switchDisplay(canvas);
		new Thread(this).start();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(final boolean unconditional) {
		canvas.running = false;
		MainCanvas.sendCommand(1);
	}

	public void run() {
		while ( canvas.running ) {
			canvas.tick();
			try {
				Thread.sleep(MainCanvas.frameDelay);
			} catch ( InterruptedException e ) {
			}
		}
	}
}
