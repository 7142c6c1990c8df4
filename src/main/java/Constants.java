/*
 * The game's shared caption, popup and background art.
 */
public class Constants {

	public String caption;				// caption of menus and dialogs
	public InputEvent popup;				// popup shown when buying is not available
	public ImageSprite background;		// no art is shipped, so it stays null
}
