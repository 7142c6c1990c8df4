/*
 * A filled box of text lines: an optional heading line, then texts wrapped to the box's width.
 * The box runs from y to y + height + padding, with padding/2 above the first line.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class TextPanel {

	public int x, y, width, height, padding = 4;
	private final Vector lines = new Vector();
	private final boolean framed;
	private final int colour;
	private int font;
	private byte alignment = 1;		// 0 left, 1 centred, 2 right

	/** width 0 takes the whole screen width; border 1 draws a frame; colour fills the box. */
	public TextPanel(final String heading, final String text, final int x, final int y, final int width,
			final byte border, final int colour, final Constants constants) {
		this.x = x;
		this.y = y;
		this.width = width == 0 ? 320 - x : width;
		this.framed = border == 1;
		this.colour = colour;
		addText(heading, text, 0);
	}

	public void setAlignment(final byte alignment) {
		this.alignment = alignment;
	}

	public void addText(final String heading, final String text, final int font) {
		this.font = font;
		if ( heading != null )
			lines.addElement(heading);
		if ( text != null ) {
			final String[] wrapped = GameCore.wrapText(text, width - 2 * padding, font);
			for ( int a = 0; a < wrapped.length; a++ )
				lines.addElement(wrapped[a]);
		}
		height = lines.size() * FontUtil.heights[font];
	}

	public void draw(final Graphics g) {
		g.setColor(colour);
		g.fillRect(x, y, width, height + padding);
		g.setColor(0xffffff);
		if ( framed )
			g.drawRect(x, y, width - 1, height + padding - 1);
		final int lineX = alignment == 0 ? x + padding : alignment == 1 ? x + width / 2 : x + width - padding;
		final int anchor = Graphics.TOP | ( alignment == 0 ? Graphics.LEFT : alignment == 1 ? Graphics.HCENTER : Graphics.RIGHT );
		for ( int a = 0; a < lines.size(); a++ )
			FontUtil.drawString(font, g, (String) lines.elementAt(a), lineX, y + padding / 2 + a * FontUtil.heights[font], anchor);
	}
}
