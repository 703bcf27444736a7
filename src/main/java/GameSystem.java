import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * The main loop and the dialogs that draw over the screen: help, information, choices,
 * confirmations and messages. It also keeps the time played, which goes with the save.
 */
public class GameSystem
{
	/** 游戏进行的帧数 */
	static int playTime;

	/** Runs the game: the resources first, then the menu or a frame of play, until quit. */
	public static void runMainLoop() {
		GameCore.instance.initResources();
		while (GameCore.running) {
			if (GameCore.state == 0) {
				GameCore.instance.showMainMenu();
			} else {
				if (GameCore.currentLevel == null) {
					GameCore.loadLevel(GameCore.mapId, GameCore.savedX, GameCore.savedY, GameCore.savedDirection, true);
				}
				Painter g = GameCore.beginFrame();
				SceneManager.current.update(g);
				playTime++;
				GameCore.endFrame();
			}
		}
		GameCore.instance.exitApp();
	}

	/** 重置全局变量 */
	public static void reset() {
		resetLists();
		DeviceScreen.clearKeys();
	}

	public static void resetLists() {
		playTime = 0;
	}

	public static void save(DataOutputStream dos) throws IOException {
		dos.writeInt(playTime);
	}

	public static void load(DataInputStream dis) throws IOException {
		playTime = dis.readInt();
	}

	public static void showHelp() {
		showInfo(null, GameScreen.helpText);
	}

	/** Shows the text, a line per '|' part; up and down scroll it, another key takes it back. */
	public static void showInfo(String title, String text) {
		String[] lines = split(text);
		int first = 0;
		while (true) {
			Painter g = GameCore.beginFrame();
			drawPanel(g, title, lines, first, -1, 5, 5);
			GameCore.endFrame();
			if (DeviceScreen.isKeyPressed(DeviceScreen.KEY_UP)) {
				first = Math.max(first - 1, 0);
			} else if (DeviceScreen.isKeyPressed(DeviceScreen.KEY_DOWN)) {
				first = Math.min(first + 1, lines.length - 1);
			} else if (DeviceScreen.isAnyKeyPressed()) {
				return;
			}
		}
	}

	/** Returns the index of the item chosen, or -1 when cancelable and cancelled. */
	public static int showChoice(String title, String[] items, boolean cancelable) {
		int selected = 0;
		while (true) {
			Painter g = GameCore.beginFrame();
			drawPanel(g, title, items, 0, selected, 5, 5);
			g.drawSoftKeys("确定", cancelable ? "返回" : null);
			GameCore.endFrame();
			if (DeviceScreen.isKeyPressed(DeviceScreen.KEY_UP)) {
				selected = (selected + items.length - 1) % items.length;
			} else if (DeviceScreen.isKeyPressed(DeviceScreen.KEY_DOWN)) {
				selected = (selected + 1) % items.length;
			} else if (DeviceScreen.isConfirmPressed()) {
				return selected;
			} else if (cancelable && DeviceScreen.isCancelPressed()) {
				return -1;
			}
		}
	}

	/** 是/否 on the soft keys; true for 是. */
	public static boolean confirm(String text) {
		while (true) {
			Painter g = GameCore.beginFrame();
			drawPanel(g, null, split(text), 0, -1, 5, 5);
			g.drawSoftKeys("是", "否");
			GameCore.endFrame();
			if (DeviceScreen.isConfirmPressed()) {
				return true;
			} else if (DeviceScreen.isCancelPressed()) {
				return false;
			}
		}
	}

	/**
	 * Shows the message in a panel inset by marginX and marginY, until a key, or for 20 frames
	 * unless waitKey.
	 */
	public static void showMessage(String title, String text, int marginX, int marginY, boolean waitKey) {
		DeviceScreen.clearKeys();
		String[] lines = split(text);
		for (int n = 0; (waitKey || n < 20) && !DeviceScreen.isAnyKeyPressed(); n++) {
			Painter g = GameCore.beginFrame();
			drawPanel(g, title, lines, 0, -1, marginX, marginY);
			GameCore.endFrame();
		}
	}

	/** A panel with the title and the lines from first on; the selected line is highlighted. */
	private static void drawPanel(Painter g, String title, String[] lines, int first, int selected, int marginX, int marginY) {
		int w = DeviceScreen.getWidth(), h = DeviceScreen.getHeight();
		int lineHeight = Font.getDefaultFont().getHeight();
		g.setClip(0, 0, w, h);
		g.setColor(0x203050);
		g.fillRect(marginX, marginY, w - 2 * marginX, h - 2 * marginY);
		int y = marginY + 4;
		if (title != null) {
			g.drawText(title, w / 2, y, 17, 0xFFCC00, 255);
			y += lineHeight;
		}
		// The last line of the panel is left to the soft keys.
		for (int i = first; i < lines.length && y + 2 * lineHeight <= h - marginY; i++, y += lineHeight) {
			g.drawText(lines[i], w / 2, y, 17, i == selected ? 0xFFCC00 : 0xFFFFFF, 255);
		}
	}

	/** 按'|'分行 */
	private static String[] split(String text) {
		Vector parts = new Vector();
		int start = 0;
		for (int end; (end = text.indexOf('|', start)) >= 0; start = end + 1) {
			parts.addElement(text.substring(start, end));
		}
		parts.addElement(text.substring(start));
		String[] lines = new String[parts.size()];
		parts.copyInto(lines);
		return lines;
	}
}
