/*
 * The game's shared caption, popup and background art.
 */
public class Constants {

	public String ba;					// caption of menus and dialogs
	public InputEvent bb;				// popup shown when buying is not available
	public ImageSprite background;		// no art is shipped, so it stays null
}
