/**
 * 游戏场景：the level and the hero, moved by the arrow keys, with the system menu on the left soft
 * key.
 */
public class GameSceneManager extends SceneManager
{
	/** 方向键，按Hero的方向顺序：上、下、左、右 */
	private static final int[] DIRECTION_KEYS = { DeviceScreen.KEY_UP, DeviceScreen.KEY_DOWN,
			DeviceScreen.KEY_LEFT, DeviceScreen.KEY_RIGHT };

	public void update(Painter g) {
		Level level = GameCore.currentLevel;
		for (int d = 0; d < DIRECTION_KEYS.length; d++) {
			if (DeviceScreen.isKeyPressed(DIRECTION_KEYS[d])) {
				level.player.setDirection(d, false);
			}
		}
		level.draw(g);
		g.drawSoftKeys("菜单", null);
		if (DeviceScreen.isKeyPressed(DeviceScreen.KEY_SOFT1)) {
			// 系统菜单
			switch (GameSystem.showChoice("系统菜单", new String[] { "保存游戏", "返回主菜单" }, true)) {
			case 0:
				GameScreen.saveGame(1);
				GameSystem.showMessage(null, "保存成功", 5, 5, false);
				break;
			case 1:
				GameCore.setState(0);
				break;
			default:
				break;
			}
		}
	}
}
