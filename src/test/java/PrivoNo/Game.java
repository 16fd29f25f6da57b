package PrivoNo;

import static org.junit.Assert.fail;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Starts the MIDlet in headless MicroEmulator, as the game is run, and reads what it shows.
 */
final class Game {

	/** The links that the MIDlet asked the phone to open, oldest first. */
	private static final LinkedBlockingQueue<String> links = new LinkedBlockingQueue<String>();

	static void start(String width, String height) {
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				// The headless phone reports each link that the MIDlet asks it to open.
				int at = text.indexOf("URL: ");
				if (at >= 0) {
					links.add(text.substring(at + 5));
				}
			}
		});
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"--resizableDevice", width, height, "PrivoNo.HelicopterInTunnel" });
	}

	static Displayable current() {
		HelicopterInTunnel midlet = HelicopterInTunnel.instance;
		return midlet == null ? null : Display.getDisplay(midlet).getCurrent();
	}

	/** Waits up to 10 s for a screen of this type, other than the one passed, to be current. */
	static <T> T await(Class<T> type, Displayable previous) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			Displayable shown = current();
			if (type.isInstance(shown) && shown != previous) {
				return type.cast(shown);
			}
			Thread.sleep(10);
		}
		fail("no " + type.getSimpleName() + " shown, but " + current());
		return null;
	}

	/** A new menu, as the game shows it after a round or the back key. */
	static MenuCanvas menu() throws InterruptedException {
		Displayable previous = current();
		MenuCanvas.currentMode = MenuCanvas.MODE_MENU;
		HelicopterInTunnel.instance.showMenu();
		MenuCanvas menu = await(MenuCanvas.class, previous);
		// Lets the new menu's ad threads fill its strips.
		Thread.sleep(300);
		return menu;
	}

	/** The next link that the MIDlet opened, or null after 5 s. */
	static String openedLink() throws InterruptedException {
		return links.poll(5, TimeUnit.SECONDS);
	}
}
