/*
 * Draws and measures text in MainCanvas.fonts, by font index.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Caches each font's line height and 'W' width once, when the class loads, in arrays indexed like
 * MainCanvas.fonts. Drawing and measuring pass the same index straight to that font, so an index
 * outside the array fails on any call.
 */
public class FontUtil {

	public static final int heights[] = new int[MainCanvas.fonts.length];
	public static final int charWidths[] = new int[MainCanvas.fonts.length];		// widest letter

	static {
		for ( int a = 0; a < heights.length; a++ ) {
			heights[a] = MainCanvas.fonts[a].getHeight();
			charWidths[a] = MainCanvas.fonts[a].charWidth('W');
		}
	}

	public static void drawString(final int font, final Graphics g, final String s, final int x, final int y, final int anchor) {
		g.setFont(MainCanvas.fonts[font]);
		g.drawString(s, x, y, anchor);
	}

	public static int stringWidth(final int font, final String s) {
		return MainCanvas.fonts[font].stringWidth(s);
	}

	public static int substringWidth(final int font, final String s, final int offset, final int length) {
		return MainCanvas.fonts[font].substringWidth(s, offset, length);
	}
}
