/**
 * 游戏关卡：a plain map of the given size, with the hero at its start in the middle.
 */
public class GameLevel extends Level
{
	final int mapId;

	public GameLevel(int mapId, int width, int height) {
		this.mapId = mapId;
		player = new Hero();
		player.x = width / 2;
		player.y = height / 2;
	}

	/** 重置所有关卡 */
	public static void resetAll() {
		GameCore.currentLevel = null;
	}

	public void draw(Painter g) {
		g.clear(0x336633);
		g.drawText("地图 " + mapId, 2, 2, 0, 0xFFFFFF, 255);
		player.draw(g);
	}
}
