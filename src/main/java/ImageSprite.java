/*
 * An image decoded from bytes, drawn at its top-left corner.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageSprite {

	private final Image image;
	public int width, height;

	public ImageSprite(final byte[] data) {
		image = Image.createImage(data, 0, data.length);
		width = image.getWidth();
		height = image.getHeight();
	}

	public void draw(final Graphics g, final int x, final int y) {
		g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
