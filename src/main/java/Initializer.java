/**
 * Reads what the game needs to know of the device before the scenes are built.
 */
public class Initializer
{
	public static void init() {
		// Screens narrower than the 176-pixel layout count as low-end devices.
		SoundUtil.isLowEnd = DeviceScreen.getWidth() < 176;
	}
}
