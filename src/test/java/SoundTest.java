/*
 * Starts with the sound prompt answered by the left soft key. It then checks that music plays,
 * that the settings turn it off and on, and that askMusicOn takes its answer from the soft keys.
 * The tests run in name order on one MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The intro with sound on, the music settings, and askMusicOn. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SoundTest extends Phone
{
	@BeforeClass
	public static void startWithSoundOn() throws Exception {
		start(SOFT1);
	}

	@Test
	public void a_introWithSoundOnStartsThePlayer() throws Exception {
		await("the music", () -> out.toString("UTF-8").contains("playing"));
		assertTrue((Boolean) get("SoundUtil", "musicOn"));
		await("the menu music", () -> get("SoundUtil", "player") != null);
	}

	@Test
	public void b_settingsTurnTheMenuMusicOffAndOn() throws Exception {
		passCover();
		choose(DOWN, 3);
		await("the settings", () -> showing("showChoice"));
		key(DOWN);
		key(FIRE);
		// The second settings entry turns music off, which closes and clears the player; the first
		// entry turns it back on.
		await("the music off", () -> get("SoundUtil", "player") == null);
		assertFalse((Boolean) get("SoundUtil", "musicOn"));
		choose(DOWN, 0);
		await("the settings", () -> showing("showChoice"));
		key(FIRE);
		await("the music on", () -> get("SoundUtil", "player") != null);
		assertTrue((Boolean) get("SoundUtil", "musicOn"));
	}

	@Test
	public void c_askMusicOnTakesTheSoftKeys() throws Exception {
		// The game's own screen keeps its keys: the question runs on a screen of its own.
		DeviceScreen.create();
		Method press = DeviceScreen.canvas.getClass().getDeclaredMethod("keyPressed", int.class);
		press.setAccessible(true);
		for (int soft : new int[] { SOFT2, SOFT1 }) {
			Thread ask = new Thread(GameScreen::askMusicOn);
			ask.start();
			await("the question", () -> showing("askMusicOn"));
			// keyPressed is protected on the anonymous Canvas. Through toBit, -7 and -6 become the
			// soft-key bits the question waits for.
			press.invoke(DeviceScreen.canvas, soft);
			ask.join(5000);
			assertFalse(ask.isAlive());
			assertEquals(soft == SOFT1, SoundUtil.musicOn);
		}
	}
}
