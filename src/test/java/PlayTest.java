/*
 * Plays from the menu to check loading and saving against the record store p54_record. The tests
 * run in name order on one MIDlet and build on each other. b leaves play running, c goes back
 * through the system menu and starts a new game, d saves and reloads that game, and e starts again
 * with the low-end flag set.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Loading with no save, the reserved record, a new game, play, save and load. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayTest extends Phone
{
	@BeforeClass
	public static void startWithSoundOff() throws Exception {
		start(SOFT2);
	}

	static Object hero(String field) throws Exception {
		return get(get(get("GameCore", "currentLevel"), "player"), field);
	}

	static void assertAtStart() throws Exception {
		assertEquals(60, get("GameCore", "mapId"));
		// GameLevel puts the hero at half the width and height that loadLevel passes it.
		assertEquals((Integer) call("DeviceScreen", "getWidth") / 2, hero("x"));
		assertEquals((Integer) call("DeviceScreen", "getHeight") / 2, hero("y"));
	}

	@Test
	public void a_loadWithNoSaveSaysSoAndStaysInTheMenu() throws Exception {
		passCover();
		choose(UP, 1);
		await("the message", () -> showing("showMessage"));
		await("the menu again", () -> !showing("showMessage") && showing("showMainMenu"));
		assertEquals(0, get("GameCore", "state"));
		assertEquals(0, RecordStore.openRecordStore("p54_record", true).getNumRecords());
	}

	@Test
	public void b_reservedSaveOnAnEmptyStoreLoadsAsANewGame() throws Exception {
		call("GameScreen", "saveGame", 2);
		RecordStore rs = RecordStore.openRecordStore("p54_record", true);
		// A reserved save on an empty store leaves two records, one of one byte and one empty.
		// Loading it still starts at the map's start.
		assertEquals(2, rs.getNumRecords());
		assertEquals(1, rs.getRecordSize(1));
		assertEquals(0, rs.getRecordSize(2));
		passCover();
		choose(UP, 1);
		await("play", () -> get("GameCore", "state").equals(1) && get("GameCore", "currentLevel") != null);
		assertAtStart();
	}

	@Test
	public void c_newGameShowsTheLoadingBarAndStartsMap60() throws Exception {
		key(SOFT1);
		await("the system menu", () -> showing("showChoice"));
		key(DOWN);
		key(FIRE);
		passCover();
		Image screen = (Image) get("DeviceScreen", "screen");
		int[] pixel = new int[1];
		boolean bar = false;
		key(FIRE);
		// Samples one pixel low on the left until play begins. White there is the loading bar,
		// which shows because the buffers drawn over it are clear.
		while (!get("GameCore", "state").equals(1) || get("GameCore", "currentLevel") == null) {
			screen.getRGB(pixel, 0, 1, 10, screen.getHeight() * 9 / 10, 1, 1);
			bar |= (pixel[0] & 0xFFFFFF) == 0xFFFFFF;
		}
		assertTrue(bar);
		assertAtStart();
	}

	@Test
	public void d_saveAfterMovingThenLoadPutsTheHeroBack() throws Exception {
		int x = (Integer) hero("x"), y = (Integer) hero("y");
		key(RIGHT);
		key(RIGHT);
		key(DOWN);
		// Each move is one 8-pixel step from the centre. Two rights give x + 16, and one down
		// gives y + 8 with direction 1, DOWN.
		assertEquals(x + 16, hero("x"));
		assertEquals(y + 8, hero("y"));
		int[] vars = (int[]) get("GameCore", "gameVars");
		byte[] data = (byte[]) get("GameScreen", "saveData");
		// These marks are zeroed again before loading, and mapId is changed, so the asserts below
		// show the load restored them. The test keeps the arrays themselves, so the load must
		// write into those same arrays.
		vars[3] = 7;
		data[5] = 9;
		key(SOFT1);
		await("the system menu", () -> showing("showChoice"));
		key(FIRE);
		await("saved", () -> showing("showMessage"));
		await("play", () -> !showing("showMessage"));
		key(SOFT1);
		await("the system menu", () -> showing("showChoice"));
		key(DOWN);
		key(FIRE);
		vars[3] = 0;
		data[5] = 0;
		game("GameCore").getField("mapId").set(null, 5);
		passCover();
		choose(UP, 1);
		await("play", () -> get("GameCore", "state").equals(1));
		assertEquals(60, get("GameCore", "mapId"));
		assertEquals(x + 16, hero("x"));
		assertEquals(y + 8, hero("y"));
		assertEquals(1, hero("direction"));
		assertEquals(7, vars[3]);
		assertEquals(9, data[5]);
	}

	@Test
	public void e_newGameOnALowEndDeviceStartsMap60Too() throws Exception {
		// Setting the flag directly stands in for what Initializer does on a narrow screen.
		game("SoundUtil").getField("isLowEnd").setBoolean(null, true);
		key(SOFT1);
		await("the system menu", () -> showing("showChoice"));
		key(DOWN);
		key(FIRE);
		passCover();
		key(FIRE);
		await("play", () -> get("GameCore", "state").equals(1) && get("GameCore", "currentLevel") != null);
		assertAtStart();
		assertEquals(4, get("GameCore", "frameTime"));
	}
}
