import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * An image of the game, loaded from the MIDlet's resources or made in memory.
 */
public class GameImage
{
	final Image image;

	GameImage(Image image) {
		this.image = image;
	}

	/** Loads the image; a missing one throws. */
	public static GameImage load(String name) {
		return loadImage(name, true);
	}

	/** Loads the image; a missing one throws when required, else gives null. */
	public static GameImage loadImage(String name, boolean required) {
		try {
			return new GameImage(Image.createImage(name));
		} catch (IOException e) {
			if (required) {
				throw new RuntimeException("no image " + name);
			}
			return null;
		}
	}

	/** 创建一张单色半透明图片，alpha为0到255 */
	public static GameImage createTranslucent(int width, int height, int color, int alpha) {
		int[] argb = new int[width * height];
		int pixel = (alpha << 24) | (color & 0xFFFFFF);
		for (int i = 0; i < argb.length; i++) {
			argb[i] = pixel;
		}
		return new GameImage(Image.createRGBImage(argb, width, height, true));
	}

	public int getHeight() {
		return image.getHeight();
	}
}
