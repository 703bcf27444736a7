/*
 * Drives the main menu in a headless MicroEmulator, with the sound prompt answered by the right
 * soft key. The tests run in name order on one running MIDlet, so each starts on the screen the
 * one before left. The wheel position and whether the cover is passed carry over, which is why
 * only some tests call passCover.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** The intro with sound off, then the menu's entries, one after another as a player takes them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest extends Phone
{
	@BeforeClass
	public static void startWithSoundOff() throws Exception {
		start(SOFT2);
	}

	@Test
	public void a_introWithSoundOffClosesThePlayer() throws Exception {
		await("the main menu", () -> showing("showMainMenu"));
		assertTrue(out.toString("UTF-8").contains("playnot"));
		assertFalse(out.toString("UTF-8").contains("playing"));
		assertFalse((Boolean) get("SoundUtil", "musicOn"));
		assertEquals(null, get("IntroScreen", "bgmPlayer"));
	}

	@Test
	public void b_helpShowsALinePerPartUntilAKey() throws Exception {
		passCover();
		choose(UP, 2);
		await("help", () -> showing("showHelp"));
		Thread.sleep(300);
		Image screen = (Image) get("DeviceScreen", "screen");
		int width = screen.getWidth(), lineHeight = Font.getDefaultFont().getHeight();
		int[] row = new int[width];
		// The -1 limit keeps trailing empty parts, as GameSystem.split does, so index i matches
		// drawn line i.
		String[] parts = ((String) get("GameScreen", "helpText")).split("\\|", -1);
		for (int i = 0; 9 + (i + 2) * lineHeight <= screen.getHeight() - 5; i++) {
			boolean text = false;
			for (int y = 9 + i * lineHeight; y < 9 + (i + 1) * lineHeight; y++) {
				screen.getRGB(row, 0, width, 0, y, width, 1);
				for (int p : row) {
					// White text passes this mask. The panel colour and the yellow highlight fail
					// it, since neither has all three channels at 0xC0 or above.
					text |= (p & 0xC0C0C0) == 0xC0C0C0;
				}
			}
			assertEquals("line " + i + ": " + parts[i], !parts[i].isEmpty(), text);
		}
		key(FIRE);
		await("the menu again", () -> !showing("showInfo"));
		assertTrue(showing("showMainMenu"));
	}

	@Test
	public void c_aboutShowsAndGoesBack() throws Exception {
		choose(UP, 1);
		await("about", () -> showing("showInfo") && !showing("showHelp"));
		key(SOFT2);
		await("the menu again", () -> !showing("showInfo"));
	}

	@Test
	public void d_exitRefusedReturnsToTheMenu() throws Exception {
		choose(UP, 3);
		await("the exit question", () -> showing("confirm"));
		key(SOFT2);
		await("the menu again", () -> showing("showMainMenu") && !showing("confirm"));
		// Refusing the exit leaves the main loop still on the game thread.
		assertTrue(showing("runMainLoop"));
	}

	@Test
	public void e_exitAndGoOnlineOpensTheUrlAndComesBack() throws Exception {
		passCover();
		choose(DOWN, 2);
		await("the question", () -> showing("confirm"));
		key(SOFT1);
		await("the URL", () -> out.toString("UTF-8").contains("http://portal.example/go/game"));
		await("the menu again", () -> showing("showMainMenu") && !showing("confirm"));
	}

	@Test
	public void f_exitConfirmedEndsTheMidlet() throws Exception {
		passCover();
		choose(DOWN, 1);
		await("the exit question", () -> showing("confirm"));
		key(SOFT1);
		Thread.sleep(300);
		key(SOFT2);
		// Once the loop has left every stack, the bridge must hold a MIDlet other than the one
		// started.
		await("the end", () -> !showing("runMainLoop"));
		assertTrue(MIDletBridge.getCurrentMIDlet() != midlet);
	}
}
