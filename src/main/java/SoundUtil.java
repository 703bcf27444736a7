import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * 音乐播放：/soundN.mp3 through the phone's Manager, only while the music is on.
 */
public class SoundUtil
{
	/** 音乐开关 */
	public static boolean musicOn = false;
	/** Set by Initializer for small devices */
	public static boolean isLowEnd = false;
	/** 正在播放的音乐 */
	private static Player player;

	public static void sleep(long millis) {
		if (millis > 0) {
			try {
				Thread.sleep(millis);
			} catch (InterruptedException e) {
			}
		}
	}

	/** Plays sound number index in place of the music playing, looping when asked. */
	public static void play(int index, boolean loop) {
		if (!musicOn) {
			return;
		}
		stop();
		try {
			player = Manager.createPlayer(SoundUtil.class.getResourceAsStream("/sound" + index + ".mp3"), "audio/mpeg");
			if (loop) {
				player.setLoopCount(-1);
			}
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void stop() {
		if (player != null) {
			player.close();
			player = null;
		}
	}
}
