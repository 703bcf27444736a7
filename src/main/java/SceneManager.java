/**
 * Runs the scenes of play. Once started, the main loop hands it each frame of state 1.
 */
public abstract class SceneManager
{
	/** 已启动的场景管理器 */
	static SceneManager current;

	public void start() {
		current = this;
	}

	/** One frame of play, drawn with g. */
	public abstract void update(Painter g);
}
