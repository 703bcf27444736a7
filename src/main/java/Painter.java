import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws on the off-screen image of the phone's screen.
 */
public class Painter
{
	private final Graphics g;
	/** 渐变已进行的程度，0到255 */
	private int fade;

	Painter(Graphics g) {
		this.g = g;
	}

	public void setColor(int color) {
		g.setColor(color);
	}

	public void fillRect(int x, int y, int width, int height) {
		g.fillRect(x, y, width, height);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2);
	}

	public void setClip(int x, int y, int width, int height) {
		g.setClip(x, y, width, height);
	}

	public int getWidth() {
		return DeviceScreen.getWidth();
	}

	public int getHeight() {
		return DeviceScreen.getHeight();
	}

	/** Draws the image at the MIDP anchor; an image that failed to load is left out. */
	public void drawImage(GameImage image, int x, int y, int anchor) {
		if (image != null) {
			g.drawImage(image.image, x, y, anchor);
		}
	}

	public void drawString(String text, int x, int y, int anchor) {
		g.drawString(text, x, y, anchor);
	}

	/** 用一种颜色清屏 */
	public void clear(int color) {
		setClip(0, 0, getWidth(), getHeight());
		setColor(color);
		fillRect(0, 0, getWidth(), getHeight());
	}

	public void drawCentered(GameImage image) {
		drawImage(image, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

	/** 在屏幕中央显示一行文字 */
	public void drawMessage(String text, int color) {
		drawText(text, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER, color, 255);
	}

	/** 左右软键的文字，null时不显示 */
	public void drawSoftKeys(String left, String right) {
		setColor(0xFFFFFF);
		if (left != null) {
			drawString(left, 2, getHeight() - 2, Graphics.LEFT | Graphics.BOTTOM);
		}
		if (right != null) {
			drawString(right, getWidth() - 2, getHeight() - 2, Graphics.RIGHT | Graphics.BOTTOM);
		}
	}

	/**
	 * Lays one step of a fade over the screen in the colour: the layer clears in eight frames, or
	 * with reverse thickens. Returns true when the fade has finished, and the next call starts a
	 * new one.
	 */
	public boolean fadeIn(boolean reverse, int color) {
		fade = Math.min(fade + 32, 255);
		drawImage(GameImage.createTranslucent(getWidth(), getHeight(), color, reverse ? fade : 255 - fade), 0, 0, 0);
		if (fade < 255) {
			return false;
		}
		fade = 0;
		return true;
	}

	/**
	 * Draws text in the colour. drawString takes no VCENTER, so such text is moved up half a line;
	 * MIDP text has no alpha, so it is drawn opaque.
	 */
	public void drawText(String text, int x, int y, int anchor, int color, int alpha) {
		if ((anchor & Graphics.VCENTER) != 0) {
			y -= g.getFont().getHeight() / 2;
			anchor ^= Graphics.VCENTER | Graphics.TOP;
		}
		setColor(color);
		drawString(text, x, y, anchor);
	}

	/** Draws the cell at column col and row row of an image cut into columns by rows. */
	public void drawCell(GameImage image, int columns, int rows, int col, int row, boolean flipX, boolean flipY, int x, int y, int anchor) {
		int w = image.image.getWidth() / columns, h = image.image.getHeight() / rows;
		int transform = flipX ? (flipY ? Sprite.TRANS_ROT180 : Sprite.TRANS_MIRROR)
				: (flipY ? Sprite.TRANS_MIRROR_ROT180 : Sprite.TRANS_NONE);
		g.drawRegion(image.image, col * w, row * h, w, h, transform, x, y, anchor);
	}

	/**
	 * Draws a layer of ARGB pixels, width pixels a row. A non-zero alpha argument keeps the
	 * layer's own alpha, so its clear pixels leave what is under them. It goes through an image,
	 * since the host's drawRGB replaces the pixels under it instead of blending.
	 */
	public void drawBuffer(int[] buffer, int x, int y, int width, int height, int alpha) {
		g.drawImage(Image.createRGBImage(buffer, width, height, alpha != 0), x, y, 0);
	}
}
