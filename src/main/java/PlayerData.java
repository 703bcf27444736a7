import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 主角数据：whether the game is new, and the hero's state flag in the save.
 */
public class PlayerData
{
	public static boolean isNewGame;

	public static void save(DataOutputStream dos) throws IOException {
		Hero hero = GameCore.currentLevel.player;
		dos.writeBoolean(hero != null && hero.stateFlag);
	}

	/** The flag is applied by createLevel with the saved direction. */
	public static void load(DataInputStream dis) throws IOException {
		GameCore.savedStateFlag = dis.readBoolean();
		isNewGame = false;
	}
}
