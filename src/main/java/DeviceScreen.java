import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The phone's screen: the Canvas that the host shows, the off-screen image the game draws into,
 * and the keys pressed since the last frame. Each press counts once, in the frame after it.
 */
public class DeviceScreen
{
	/** 按键位：上、左、右、下、确定、其它键、左软键、右软键、触屏 */
	public static final int KEY_UP = 1, KEY_LEFT = 2, KEY_RIGHT = 4, KEY_DOWN = 16, KEY_FIRE = 32,
			KEY_OTHER = 64, KEY_SOFT1 = 4096, KEY_SOFT2 = 8192, POINTER = 0x10000;

	static Canvas canvas;
	static Image screen;
	static Painter painter;
	/** Keys pressed since the last frame began, and the keys of this frame */
	static int pending, keys;

	static void create() {
		canvas = new Canvas() {
			protected void paint(Graphics g) {
				g.drawImage(screen, 0, 0, 0);
			}
			protected void keyPressed(int keyCode) {
				press(toBit(keyCode));
			}
			protected void keyRepeated(int keyCode) {
				press(toBit(keyCode));
			}
			protected void pointerPressed(int x, int y) {
				press(POINTER);
			}
			protected void hideNotify() {
				if (GameCore.instance != null) {
					GameCore.instance.onHide();
				}
			}
		};
		canvas.setFullScreenMode(true);
		screen = Image.createImage(canvas.getWidth(), canvas.getHeight());
		painter = new Painter(screen.getGraphics());
	}

	static int toBit(int keyCode) {
		switch (keyCode) {
		case -1: case Canvas.KEY_NUM2: return KEY_UP;
		case -2: case Canvas.KEY_NUM8: return KEY_DOWN;
		case -3: case Canvas.KEY_NUM4: return KEY_LEFT;
		case -4: case Canvas.KEY_NUM6: return KEY_RIGHT;
		case -5: case Canvas.KEY_NUM5: return KEY_FIRE;
		case -6: return KEY_SOFT1;
		case -7: return KEY_SOFT2;
		default: return KEY_OTHER;
		}
	}

	static synchronized void press(int bit) {
		pending |= bit;
	}

	/** Takes the keys pressed since the last frame as this frame's. */
	static synchronized void nextFrame() {
		keys = pending;
		pending = 0;
	}

	public static synchronized void clearKeys() {
		keys = pending = 0;
	}

	public static Painter getGraphics() {
		return painter;
	}

	public static int getWidth() {
		return screen.getWidth();
	}

	public static int getHeight() {
		return screen.getHeight();
	}

	public static boolean isKeyPressed(int bits) {
		return (keys & bits) != 0;
	}

	/** 确定：中键、5键或左软键 */
	public static boolean isConfirmPressed() {
		return isKeyPressed(KEY_FIRE | KEY_SOFT1);
	}

	/** 返回：右软键 */
	public static boolean isCancelPressed() {
		return isKeyPressed(KEY_SOFT2);
	}

	public static boolean isAnyKeyPressed() {
		return isKeyPressed(~POINTER);
	}

	public static boolean isPointerPressed() {
		return isKeyPressed(POINTER);
	}

	/** Shows the off-screen image on the phone's screen. */
	public static void flush() {
		canvas.repaint();
		canvas.serviceRepaints();
	}
}
