/**
 * The core of the game: the frame timing, the state the main loop runs, and the level being
 * played with the position waiting to be put back into it.
 */
public abstract class GameCore
{
	static GameCore instance;
	/** 每帧毫秒数 */
	static int frameTime;
	private static long frameStart;
	/** 0：主菜单，1：游戏中 */
	static int state = 0;
	static boolean running = true;

	public static int mapId;
	/** The saved position, direction and state flag for createLevel; -1 means none. */
	public static int savedX = -1, savedY = -1, savedDirection = -1;
	public static boolean savedStateFlag;
	/** 游戏变量 */
	public static int[] gameVars = new int[32];
	public static Level currentLevel;
	/** Layers of ARGB pixels that the loading screen draws over its bar; clear, so the bar shows. */
	public static int[][] buffers;
	public static int bufferIndex = 0;

	public GameCore(int frameTime) {
		instance = this;
		GameCore.frameTime = frameTime;
		buffers = new int[1][DeviceScreen.getWidth() * DeviceScreen.getHeight()];
	}

	protected abstract void initResources();

	protected abstract void onHide();

	protected abstract void exitApp();

	protected abstract Level createLevel(int map, int width, int height);

	protected abstract void drawLoadingProgress(int percentage);

	public abstract void showMainMenu();

	/** Starts a frame: this frame's keys are taken, and its drawing goes to the returned Painter. */
	public static Painter beginFrame() {
		frameStart = System.currentTimeMillis();
		DeviceScreen.nextFrame();
		return DeviceScreen.getGraphics();
	}

	/** Shows the frame and waits out the rest of the frame time. */
	public static void endFrame() {
		DeviceScreen.flush();
		SoundUtil.sleep(frameStart + frameTime - System.currentTimeMillis());
	}

	/** 重置游戏变量和关卡 */
	public static void reset() {
		for (int i = 0; i < gameVars.length; i++) {
			gameVars[i] = 0;
		}
		currentLevel = null;
	}

	public static void setState(int s) {
		state = s;
	}

	/** Ends the main loop after the frame that runs. */
	public static void quit() {
		running = false;
	}

	/**
	 * Loads map map as the current level, with the hero at (x, y) facing direction, or at the
	 * level's own start where these are -1. The loading bar shows when asked.
	 */
	public static void loadLevel(int map, int x, int y, int direction, boolean showProgress) {
		if (showProgress) {
			instance.drawLoadingProgress(0);
		}
		mapId = map;
		savedX = x;
		savedY = y;
		savedDirection = direction;
		if (showProgress) {
			instance.drawLoadingProgress(50);
		}
		currentLevel = instance.createLevel(map, DeviceScreen.getWidth(), DeviceScreen.getHeight());
		if (showProgress) {
			instance.drawLoadingProgress(100);
		}
	}
}
