/**
 * A map being played, with the player standing on it.
 */
public abstract class Level
{
	/** 主角 */
	public Hero player;

	public abstract void draw(Painter g);
}
