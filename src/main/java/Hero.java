/**
 * 主角
 */
public class Hero
{
	/** 方向：上、下、左、右 */
	public static final int UP = 0, DOWN = 1, LEFT = 2, RIGHT = 3;
	private static final int[] DX = { 0, 0, -1, 1 }, DY = { -1, 1, 0, 0 };
	/** 每步像素 */
	private static final int STEP = 8, SIZE = 12;

	public int x, y, direction = DOWN;
	/** 状态标志，随存档保存 */
	public boolean stateFlag;

	/** Turns the hero; unless only turning (keep), it also takes a step, staying on the screen. */
	public void setDirection(int direction, boolean keep) {
		this.direction = direction;
		if (!keep) {
			x = Math.max(0, Math.min(DeviceScreen.getWidth() - 1, x + DX[direction] * STEP));
			y = Math.max(0, Math.min(DeviceScreen.getHeight() - 1, y + DY[direction] * STEP));
		}
	}

	/** A block at (x, y), with a mark on the side it faces. */
	void draw(Painter g) {
		g.setColor(0xCC2222);
		g.fillRect(x - SIZE / 2, y - SIZE / 2, SIZE, SIZE);
		g.setColor(0xFFFF00);
		g.fillRect(x + DX[direction] * SIZE / 2 - 2, y + DY[direction] * SIZE / 2 - 2, 4, 4);
	}
}
