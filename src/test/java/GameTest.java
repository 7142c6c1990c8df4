/*
 * Starts the real MIDlet once in MicroEmulator (headless) and drives it as a player would: key
 * codes go through MainCanvas.keyPressed, and each key is followed by one frame (MainCanvas.tick).
 */
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Display;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Boots the MIDlet once, collects emulator messages for the link checks, and takes the current
 * canvas as the target. Each test starts from a freshly built start menu, so entry 0 is selected.
 * Game state is static and shared between tests, so tests that change flipKeys or demoMode restore
 * them in finally blocks.
 */
public class GameTest {

	static MainCanvas canvas;
	static final Vector messages = new Vector();

	@BeforeClass
	public static void startMidlet() {
		// AppHolder.app is set only in startApp, so the emulator boots once per JVM and later runs
		// reuse the running MIDlet.
		if ( AppHolder.app == null ) {
			Headless.main(System.getProperty("microemu.args").split(" "));
			Message.addListener(new MessageListener() {
				public void showMessage(int level, String title, String text, Throwable e) {
					messages.addElement(text);
				}
			});
		}
		// Polls for up to about 5 s (50 tries, 100 ms apart) until startApp has made the canvas
		// current.
		for ( int a = 0; a < 50 && canvas == null; a++, sleep(100) )
			canvas = (MainCanvas) Display.getDisplay(AppHolder.app).getCurrent();
	}

	/** Every test starts on the start menu. */
	@Before
	public void backToStartMenu() {
		synchronized ( canvas ) {
			GameCore.goBack();
		}
	}

	static void press(final int... codes) {
		for ( int a = 0; a < codes.length; a++ ) {
			canvas.keyPressed(codes[a]);
			canvas.tick();
		}
	}

	/** Moves down the start menu to entry n and fires. */
	static void choose(final int entry) {
		// '8' maps to bit 2 (down) and -5 to bit 16 (fire), so choose(2) moves 0 to 1 to 2, then
		// fires.
		for ( int a = 0; a < entry; a++ )
			press('8');
		press(-5);
	}

	@Test
	public void startShowsTheCanvasWithTheStartMenu() {
		assertSame(canvas, Display.getDisplay(AppHolder.app).getCurrent());
		assertEquals(0, GameCore.screenState);
		assertNotNull(GameCore.shown);
		// The start menu wraps, but this path stays in range: from 0, down 1, up 0, down 1, down
		// 2.
		press(-2, -1, -2, -2);			// down, up, down, down: the snake entry
		press(-5);
		assertEquals(3, GameCore.screenState);
	}

	@Test
	public void mapKeyGivesBitsAndSwapsSoftKeys() {
		// Pairs by index: -1 and '2' give 1, and '5' gives 8192. -11 maps to no bit.
		final int[] codes = { -1, '2', -2, '8', -3, '4', -4, '6', -5, -6, -7, '5', -11 };
		final int[] bits = { 1, 1, 2, 2, 4, 4, 8, 8, 16, 64, 128, 8192, 0 };
		for ( int a = 0; a < codes.length; a++ )
			assertEquals("code " + codes[a], bits[a], canvas.mapKey(codes[a]));
		// With flipKeys the soft keys trade bits: -6 gives 128 and -7 gives 64.
		GameCore.flipKeys = true;
		try {
			assertEquals(128, canvas.mapKey(-6));
			assertEquals(64, canvas.mapKey(-7));
		} finally {
			GameCore.flipKeys = false;
		}
	}

	@Test
	public void nameEntryTypesDeletesAndConfirms() {
		choose(0);
		assertEquals(100, GameCore.screenState);
		press('2', '8', 'a', -7, -6);		// T, B, A, delete the A, confirm
		assertEquals("TB", GameCore.lastInput);
		assertEquals(0, GameCore.screenState);

		choose(0);
		press('a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'c', -7, -6);	// eleven letters, delete the C in the last slot
		assertEquals("AAAAAAAAAA", GameCore.lastInput);
	}

	@Test
	public void nameEntryRefusesEmptyAndDefaultNamesAndLeavesWhenEmpty() {
		choose(0);
		// Confirming an empty name keeps the entry screen.
		press(-6);
		assertEquals(100, GameCore.screenState);
		press('p', 'l', 'a', '3', 'e', '1', -6);		// PLAYER, the default name
		assertEquals(100, GameCore.screenState);
		// Six deletes empty the six letters of PLAYER without leaving.
		press(-7, -7, -7, -7, -7, -7);
		assertEquals(100, GameCore.screenState);
		// A delete on an already empty name returns to the start menu.
		press(-7);
		assertEquals(0, GameCore.screenState);
	}

	@Test
	public void demoNoticeShowsTheDialogAndGoesBack() {
		choose(4);
		assertEquals(1, GameCore.screenState);
		// Bit 64 opens a dialog. A dialog has no items, so fire closes it, and nothing was below
		// it.
		press(-6);
		assertNotNull(GameCore.shown);
		press(-5);
		assertNull(GameCore.shown);
		press(-7);
		assertEquals(0, GameCore.screenState);
	}

	@Test
	public void buyScreenShowsThePopupAndOpensTheLink() {
		choose(5);
		assertSame(DemoScreen.menu, GameCore.shown);
		press(-6);
		// The popup is shown over the buy menu, so closing it restores DemoScreen.menu as the
		// shown menu.
		assertSame(AppHolder.app.game.constants.popup, GameCore.shown);
		press(-5);							// closes the popup: back to the buy menu
		assertSame(DemoScreen.menu, GameCore.shown);
		messages.removeAllElements();
		press(-5);							// option A
		assertEquals(0, GameCore.screenState);
		assertUrlRequested();

		choose(5);
		DemoScreen.demoMode = 2;
		try {
			messages.removeAllElements();
			press(-6);						// not demo mode 1: the link opens at once
			assertEquals(0, GameCore.screenState);
			assertUrlRequested();
		} finally {
			DemoScreen.demoMode = 1;
		}
	}

	static void assertUrlRequested() {
		// Joins all messages with toString, so the link may be in any of them.
		for ( int a = 0; a < 50 && messages.isEmpty(); a++ )
			sleep(100);
		assertTrue(messages.toString(), messages.toString().indexOf("http://localhost:8080/buy") >= 0);
	}

	static void sleep(final int ms) {
		try {
			Thread.sleep(ms);
		} catch ( InterruptedException e ) {
		}
	}

	@Test
	public void musicPlaysStopsOnHideAndFollowsTheSoundSwitch() {
		assertEquals(0, GameCore.currentTrack);
		assertTrue(MidiPlayer.isPlaying());
		canvas.hideNotify();
		assertFalse(MidiPlayer.isPlaying());
		canvas.showNotify();
		canvas.tick();
		assertTrue(MidiPlayer.isPlaying());

		// Item 3 toggles sound and relabels itself; the menu stays shown with item 3 selected.
		choose(3);							// sound off
		assertFalse(MainCanvas.soundEnabled);
		assertFalse(MidiPlayer.isPlaying());
		canvas.hideNotify();
		canvas.showNotify();
		canvas.tick();
		assertFalse(MidiPlayer.isPlaying());
		// Fire on the same item 3 turns sound back on.
		press(-5);							// sound on
		assertTrue(MidiPlayer.isPlaying());
	}

	@Test
	public void scenesPlayThroughAndReturn() {
		choose(1);
		assertEquals(2, GameCore.screenState);
		assertNotNull(Animation3D.scene);
		// Stops once update leaves state 2, at most after ten frames. It leaves only when
		// currentScene + 1 reaches frameSteps.length.
		for ( int a = 0; a < 10 && GameCore.screenState == 2; a++ )
			canvas.tick();
		assertEquals(0, GameCore.screenState);
		assertEquals(Animation3D.frameSteps.length - 1, Animation3D.currentScene);
	}

	@Test
	public void snakeStartsAndGoesBack() {
		// Nulling miniGame and setting pendingChar make the asserts prove that choose(2) builds a
		// new SnakeFood and resets the pending char.
		AppHolder.app.game.miniGame = null;
		GameCore.pendingChar = 5;
		choose(2);
		assertTrue(AppHolder.app.game.miniGame instanceof SnakeFood);
		assertEquals(-1, GameCore.pendingChar);
		press(-7);
		assertEquals(0, GameCore.screenState);
	}

	@Test
	public void wrapTextSplitsLinesAndWrapsWords() {
		// "one two" exactly fits the width, which is not more than it. Adding " three" exceeds it,
		// so "three" starts a line, and the empty part between the two '\n' gives "".
		final String[] lines = GameCore.wrapText("one two three\n\nfour", FontUtil.stringWidth(0, "one two"), 0);
		assertArrayEquals(new String[] { "one two", "three", "", "four" }, lines);
	}
}
