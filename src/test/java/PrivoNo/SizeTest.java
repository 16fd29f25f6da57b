package PrivoNo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The game at a size that it does not draw at, in a JVM of its own, since it ends the MIDlet.
 */
public class SizeTest {

	@Test
	public void anotherSizeStaysOnTheNoticeAndAKeyEndsTheGame() throws InterruptedException {
		Game.start("240", "400");
		LoadingCanvas loading = Game.await(LoadingCanvas.class, null);
		Thread.sleep(6000); // past the time that the loading screen takes at 240x320
		assertSame(loading, Game.current());
		loading.keyPressed(-5);
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof HelicopterInTunnel);
	}
}
