import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator's headless host and plays it as a person would: keys go through
 * the host's display, and what runs is read from the game thread's stack, the printed output, and
 * the game's fields in the MIDlet's own class loader.
 */
class Phone
{
	static final int UP = -1, DOWN = -2, RIGHT = -4, FIRE = -5, SOFT1 = -6, SOFT2 = -7;
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static MIDlet midlet;

	/** Starts the MIDlet and answers the sound prompt with the soft key given. */
	static void start(final int soundKey) throws Exception {
		final PrintStream console = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			public synchronized void write(int b) {
				out.write(b);
				console.write(b);
			}
		}, true));
		Headless.main(new String[] { "XMIDlet" });
		midlet = MIDletBridge.getCurrentMIDlet();
		await("the animation", () -> {
			key(soundKey);
			return (Integer) get("IntroScreen", "stepIndex") > 0;
		});
	}

	static void key(int code) throws InterruptedException {
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(code);
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(code);
		Thread.sleep(150);
	}

	/** Waits for the menu and passes its cover, to the wheel sliding in. */
	static void passCover() throws Exception {
		await("the main menu", () -> showing("showMainMenu") && !showing("confirm") && !showing("showMessage"));
		Thread.sleep(1000);
		key(FIRE);
		Thread.sleep(1500);
	}

	/** Turns the wheel and confirms. */
	static void choose(int turnKey, int turns) throws Exception {
		for (int i = 0; i < turns; i++) {
			key(turnKey);
			Thread.sleep(600);
		}
		key(FIRE);
	}

	/** Whether a method of that name runs on any thread, the game's among them. */
	static boolean showing(String method) {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement e : stack) {
				if (e.getMethodName().equals(method)) {
					return true;
				}
			}
		}
		return false;
	}

	interface Check {
		boolean ok() throws Exception;
	}

	static void await(String what, Check check) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!check.ok()) {
			assertTrue("waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	static Class<?> game(String name) throws Exception {
		return midlet.getClass().getClassLoader().loadClass(name);
	}

	static Object get(String cls, String name) throws Exception {
		Field f = game(cls).getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	static Object get(Object obj, String name) throws Exception {
		Field f = obj.getClass().getField(name);
		return f.get(obj);
	}

	static Object call(String cls, String name, Object... args) throws Exception {
		for (Method m : game(cls).getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				return m.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(name);
	}
}
