import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the phone starts: it shows the screen and builds GameScreen on a thread of its
 * own, which runs the game until the main loop ends.
 */
public class XMIDlet extends MIDlet implements Runnable
{
	private static XMIDlet instance;

	public XMIDlet() {
		instance = this;
	}

	public static XMIDlet getInstance() {
		return instance;
	}

	protected void startApp() {
		// startApp runs again after a pause; the game is built only once.
		if (DeviceScreen.canvas == null) {
			DeviceScreen.create();
			new Thread(this).start();
		}
		Display.getDisplay(this).setCurrent(DeviceScreen.canvas);
	}

	public void run() {
		new GameScreen();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		SoundUtil.stop();
	}

	// 退出程序
	public static void exit() {
		instance.destroyApp(true);
		instance.notifyDestroyed();
	}

	/**
	 * Hands the URL to the phone. Returns false when there is none or the phone refuses it. The
	 * flag is the caller's; the request is made at once either way.
	 */
	public static boolean openUrl(String url, boolean flag) {
		if (url == null) {
			return false;
		}
		try {
			instance.platformRequest(url);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static String getProperty(String name) {
		return instance.getAppProperty(name);
	}
}
