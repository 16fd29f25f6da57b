/*
 * Runs the MIDlet once in headless MicroEmulator at 240x320 and waits for its menu before any
 * test. The tests check the rms_counter store, the rows from HelpScreen.getTextRows, how the
 * menu's keys wrap between its ad strips, and a round that ends below a stored best. All tests
 * share that MIDlet's static state, so each sets what it reads.
 */
package PrivoNo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules that the jobs rest on: the best-score store, text rows, the menu's wrap and the
 * best score that is not beaten.
 */
public class RulesTest {

	@BeforeClass
	public static void startGame() throws InterruptedException {
		Game.start("240", "320");
		Game.await(MenuCanvas.class, null);
	}

	/**
	 * Opens the store without creating it, so it is called only after a Set has made the store.
	 */
	private static int records() throws Exception {
		RecordStore store = RecordStore.openRecordStore("counter", false);
		int count = store.getNumRecords();
		store.closeRecordStore();
		return count;
	}

	@Test
	public void storeReplacesAKeysRecordAndAppendsNewKeysAndAdds() throws Exception {
		rms_counter.Set("a", "1");
		int count = records();
		rms_counter.Set("a", "2");
		assertEquals(count, records());
		assertEquals("2", rms_counter.Get("a"));
		rms_counter.Set("b", "1");
		rms_counter.Add("a", "3");
		// The new key "b" and the Add for the existing "a" each append a record, and Get then
		// gives the later "3".
		assertEquals(count + 2, records());
		assertEquals("3", rms_counter.Get("a"));
		assertEquals("", rms_counter.Get("c"));
	}

	@Test
	public void textRowsBreakAtAMarkAndWrapAtTheWidth() {
		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		assertArrayEquals(new String[] { "Help:", "one two three" },
				HelpScreen.getTextRows("Help : !one two three", font, 240));
		// At exactly the width of "aaa bbb", that pair fits on one row and "ccc" wraps to the
		// next.
		assertArrayEquals(new String[] { "aaa bbb", "ccc" },
				HelpScreen.getTextRows("aaa bbb ccc", font, font.stringWidth("aaa bbb")));
		assertEquals(0, HelpScreen.getTextRows("", font, 240).length);
	}

	@Test
	public void menuWrapsFromTheTopAdToTheBottomAdAndBack() throws InterruptedException {
		MenuCanvas menu = Game.menu();
		menu.topAdLink = "http://top.example/";
		menu.bottomAdLink = "http://bottom.example/";
		// Two ups from the first item wrap to the bottom ad, and one down from there wraps to the
		// top ad.
		menu.keyPressed(-1);
		menu.keyPressed(-1);
		menu.keyPressed(-5);
		assertEquals("http://bottom.example/", Game.openedLink());
		menu.keyPressed(-2);
		menu.keyPressed(-5);
		assertEquals("http://top.example/", Game.openedLink());
	}

	@Test
	public void aBestScoreThatIsNotBeatenStays() throws InterruptedException {
		// A best this high stays above the score of the round below.
		rms_counter.Set("MAXscore", "100000");
		MenuCanvas menu = Game.menu();
		menu.keyPressed(-5);
		Game.await(GameCanvas.class, null).pointerPressed(120, 160);
		Game.await(MenuCanvas.class, menu);
		assertEquals(100000, GameCanvas.maxScore);
		assertEquals("100000", rms_counter.Get("MAXscore"));
	}
}
