/*
 * The game engine: the screen states, the start menu, the menu or dialog shown over the screen,
 * the text table, the key bits and the one-line messages. States: 0 start menu, 1 demo screens,
 * 2 3D scenes, 3 snake, 100 name entry; every screen is entered from the start menu, and goBack
 * returns to sceneState.startState.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameCore {

	public static String texts[];
	public static int screenState;
	public static boolean hidden, pauseRequested, flipKeys;
	public static ScreenBase currentScreen;
	public static int pendingChar = -1;
	public static int displayTime;
	public static String lastInput;
	public static int inputFlags;
	public static int currentTrack = -1;
	public static int keys;				// key bits of this frame, from MainCanvas.mapKey

	public Constants constants = new Constants();
	public SceneState sceneState = new SceneState();
	public MiniGame miniGame;

	static InputEvent shown;			// the menu, dialog or popup over the screen
	private static InputEvent below;		// the menu a dialog or popup was shown over
	private static String message;
	private static final Random random = new Random();
	private static final int layout[] = { 0, 4, 8, 12, 20, 8 };
	private InputEvent startMenu;

	public GameCore() {
		texts = readLines("texts.txt");
		constants.caption = texts[0];
		constants.popup = dialog(-1, constants.caption, texts[1]);
		DemoScreen.setMode(1);
		MainCanvas.sendCommand(0);
		MainCanvas.control(3, 0);
		sceneState.startState = 0;
		changeState(0);
	}

	private static String[] readLines(final String name) {
		final Vector lines = new Vector();
		try {
			final String all = new String(AudioData.read(name), "UTF-8");
			for ( int start = 0, end; start < all.length(); start = end + 1 ) {
				end = all.indexOf('\n', start);
				if ( end < 0 )
					end = all.length();
				lines.addElement(all.substring(start, end));
			}
		} catch ( Exception e ) {
		}
		final String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	/** The screen is fixed at 320x240, the size these values are given for. */
	public static int scale(final int value) {
		return value;
	}

	public static String readSetting(final String name) {
		return AppHolder.app.getAppProperty(name);
	}

	/** Splits text at '\n' and wraps each part at spaces into lines no wider than width. */
	public static String[] wrapText(final String text, final int width, final int font) {
		final Vector lines = new Vector();
		int start = 0;
		do {
			int end = text.indexOf('\n', start);
			if ( end < 0 )
				end = text.length();
			String line = "";
			for ( int word = start, space; word < end; word = space + 1 ) {
				space = text.indexOf(' ', word);
				if ( space < 0 || space > end )
					space = end;
				final String next = line.length() == 0 ? text.substring(word, space) : line + " " + text.substring(word, space);
				if ( line.length() > 0 && FontUtil.stringWidth(font, next) > width ) {
					lines.addElement(line);
					line = text.substring(word, space);
				} else
					line = next;
			}
			lines.addElement(line);
			start = end + 1;
		} while ( start <= text.length() );
		final String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	public static boolean wasPressed(final int bit) {
		return ( keys & bit ) != 0;
	}

	public static void clearInput() {
		keys = 0;
		pendingChar = -1;
	}

	public static void goBack() {
		AppHolder.app.game.changeState(AppHolder.app.game.sceneState.startState);
	}

	public static int layoutValue(final int index) {
		return layout[index];
	}

	/** Style 2 is the highlighted text, 16 the text being edited, the others plain. */
	public static void setStyle(final Graphics g, final int style) {
		g.setColor(style == 2 ? 0xffff00 : style == 16 ? 0x80ff80 : 0xffffff);
	}

	/** Mode 1: keys type letters on the name entry; mode 0: keys steer. */
	public static void setInputMode(final int mode) {
		TextInput.selectedChar = mode == 1 ? 0 : -1;
	}

	public static void showText(final String text) {
		message = text;
	}

	/** Shows menu over the screen, or over the menu already shown; null closes both. */
	public static void show(final InputEvent menu) {
		if ( menu != shown ) {
			below = menu == null ? null : shown;
			shown = menu;
		}
	}

	public void showDialog(final int id, final String caption, final String text) {
		show(dialog(id, caption, text));
	}

	/** A dialog: the caption over the text, no items; fire closes it. */
	private InputEvent dialog(final int id, final String caption, final String text) {
		final InputEvent dialog = new InputEvent(this);
		dialog.addItems(text, null, new String[0], false, id, constants);
		dialog.setCaption(caption, this);
		dialog.setFlag((byte) 1, true);
		return dialog;
	}

	public static int random(final int n) {
		return random.nextInt(n);
	}

	public static void fillScreen(final Graphics g, final int colour) {
		g.setColor(colour);
		g.fillRect(0, 0, 320, 240);
	}

	public void changeState(final int state) {
		show(null);
		screenState = state;
		switch ( state ) {
			case 0:
				showStartMenu();
			break;
			case 2:
				Animation3D.init();
			break;
			case 3:
				miniGame = new SnakeFood(this);
			break;
			case 100:
				TextInput.reset();
				setInputMode(1);
			break;
		}
	}

	/** Name entry, 3D scenes, snake, sound on/off, and in the demo the demo notice and the buy screen. */
	private void showStartMenu() {
		final String[] labels = DemoScreen.isDemoMode()
				? new String[] { texts[2], texts[3], texts[4], soundLabel(), texts[7], (String) DemoScreen.getLabel(0) }
				: new String[] { texts[2], texts[3], texts[4], soundLabel() };
		startMenu = new InputEvent(this);
		startMenu.addItems(null, null, labels, false, 0, constants);
		startMenu.setCaption(constants.caption, this);
		for ( int a = 0; a < labels.length; a++ )
			startMenu.items[a].action = 1;
		startMenu.setFlag((byte) 0, true);
		startMenu.setFlag((byte) 1, true);
		startMenu.centered = true;
		startMenu.menuY = 20;
		show(startMenu);
	}

	private static String soundLabel() {
		return texts[MainCanvas.soundEnabled ? 5 : 6];
	}

	private void chooseStart(final int item) throws Exception {
		switch ( item ) {
			case 0:
				changeState(100);
			break;
			case 1:
				changeState(2);
			break;
			case 2:
				changeState(3);
			break;
			case 3:
				MainCanvas.handleCommand(1, MainCanvas.soundEnabled ? "0" : "1");
				MainCanvas.sendCommand(MainCanvas.soundEnabled ? 2 : 1);
				startMenu.items[3].label = soundLabel();
			break;
			case 4:
				changeState(1);
				DemoScreen.setMode(2);
			break;
			case 5:
				changeState(1);
				DemoScreen.setMode(3);
			break;
		}
	}

	/** One frame's logic. */
	public void update() throws Exception {
		if ( pauseRequested ) {
			pauseRequested = false;
			MainCanvas.sendCommand(2);
		}
		final InputEvent menu = shown;
		if ( menu != null && menu.handleKeys() ) {
			if ( menu == startMenu )
				chooseStart(menu.selected);
			else if ( menu == DemoScreen.menu ) {
				DemoScreen.onAction(menu.selected, menu.items[menu.selected].label);
				goBack();
			} else {
				shown = below;
				below = null;
			}
		}
		switch ( screenState ) {
			case 1:
				DemoScreen.handleInput();
			break;
			case 2:
				if ( Animation3D.advance() ) {
					if ( Animation3D.currentScene + 1 < Animation3D.frameSteps.length )
						Animation3D.startScene(Animation3D.currentScene + 1);
					else
						goBack();
				}
			// fall through: key 128 leaves the scenes too
			case 3:
				if ( wasPressed(128) )
					goBack();
			break;
			case 100:
				final String name = TextInput.processInput();
				if ( name != null ) {
					lastInput = name;
					showText(name);
					displayTime = 100;
					goBack();
				}
			break;
		}
	}

	/** Draws the frame: the screen, the shown menu and the message line; then clears the keys. */
	public void paint(final Graphics g) {
		switch ( screenState ) {
			case 1:
				DemoScreen.paint(g);
			break;
			case 2:
				Animation3D.render(g);
			break;
			case 100:
				fillScreen(g, 0);
				TextInput.drawInput(g, MainCanvas.centerX, MainCanvas.centerY);
			break;
			default:
				fillScreen(g, 0);
		}
		if ( shown != null ) {
			shown.draw(g);
			if ( shown == DemoScreen.menu )
				DemoScreen.panel.draw(g);
		}
		if ( displayTime > 0 ) {
			displayTime--;
			g.setColor(0xffffff);
			if ( message != null )
				FontUtil.drawString(0, g, message, 160, 240 - 3 * FontUtil.heights[0], Graphics.TOP | Graphics.HCENTER);
		}
		inputFlags ^= 8;
		keys = 0;
	}
}
