/*
 * A menu, dialog or popup shown over the screen through GameCore.show: a background panel with
 * the caption and the title, then the items, one a line. Up and down move the selection; fire
 * chooses the selected item when its action is 1, or closes a menu with no items.
 */
import javax.microedition.lcdui.Graphics;

public class InputEvent {

	public static class Item {
		public String key, label;
		public int action;			// 1: choosable
	}

	public Item[] items = new Item[0];
	public int selected = -1;
	public TextPanel background;
	public boolean centered;
	public int menuY;				// the items' offset below the background
	private String title;
	private boolean showKeys;
	private int flags;				// bit 0: the selection wraps around; bit 1: the background is drawn

	public InputEvent(final GameCore game) {
	}

	/** keys, when showKeys is set, are drawn before their labels; selected is the first selection. */
	public void addItems(final String title, final String[] keys, final String[] labels, final boolean showKeys,
			final int selected, final Constants constants) {
		this.title = title;
		this.showKeys = showKeys;
		this.selected = selected;
		items = new Item[labels.length];
		for ( int a = 0; a < labels.length; a++ ) {
			items[a] = new Item();
			items[a].key = keys == null ? null : keys[a];
			items[a].label = labels[a];
		}
		setCaption(null, null);
	}

	/** The caption heads the background panel, above the title. */
	public void setCaption(final String caption, final GameCore owner) {
		background = new TextPanel(caption, title, 0, 0, 0, (byte) 1, 0x000037, null);
	}

	public void setFlag(final byte flag, final boolean on) {
		flags = on ? flags | ( 1 << flag ) : flags & ~( 1 << flag );
	}

	/** Moves the selection on keys 1 and 2; returns true when key 16 chooses. */
	public boolean handleKeys() {
		int next = selected + ( GameCore.wasPressed(1) ? -1 : 0 ) + ( GameCore.wasPressed(2) ? 1 : 0 );
		if ( ( flags & 1 ) != 0 && items.length > 0 )
			next = ( next + items.length ) % items.length;
		if ( next >= 0 && next < items.length )
			selected = next;
		return GameCore.wasPressed(16) && ( items.length == 0 || selected >= 0 && items[selected].action == 1 );
	}

	public void draw(final Graphics g) {
		int y = background.y + background.height + background.padding + 2 + menuY;
		if ( ( flags & 2 ) != 0 ) {
			background.draw(g);
			g.setColor(0x000037);
			g.fillRect(0, y, 320, items.length * FontUtil.heights[1]);
		}
		for ( int a = 0; a < items.length; a++ ) {
			GameCore.setStyle(g, a == selected ? 2 : 1);
			final String line = showKeys && items[a].key != null ? items[a].key + "  " + items[a].label : items[a].label;
			FontUtil.drawString(1, g, line, centered ? 160 : 8, y, Graphics.TOP | ( centered ? Graphics.HCENTER : Graphics.LEFT ));
			y += FontUtil.heights[1];
		}
	}
}
