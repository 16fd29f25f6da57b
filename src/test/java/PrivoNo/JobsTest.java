package PrivoNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import Ad.AdCanvas;

/**
 * One test a job of the game, in one run of the MIDlet at 240x320. The menu's modes: 2 help,
 * 3 about, 4 disclaimer, 5 result.
 */
public class JobsTest {

	private static long menuAfter;

	@BeforeClass
	public static void startGame() throws InterruptedException {
		Game.start("240", "320");
		Game.await(LoadingCanvas.class, null);
		long loadingShown = System.currentTimeMillis();
		Game.await(MenuCanvas.class, null);
		menuAfter = System.currentTimeMillis() - loadingShown;
	}

	@Test
	public void startShowsTheLoadingScreenThenTheMenu() {
		assertTrue(VservManager.startMainApp);
		assertTrue("menu after " + menuAfter + " ms", menuAfter > 4000);
	}

	@Test
	public void menuMovesTheHighlightAndActivatesItems() throws InterruptedException {
		MenuCanvas menu = Game.menu();
		menu.pointerPressed(120, 150); // the third row
		assertEquals(2, MenuCanvas.currentMode);
		menu.keyPressed(-7);
		menu.topAdImage = null; // as before any ad has answered
		menu.pointerPressed(120, 150);
		assertEquals(2, MenuCanvas.currentMode);
		menu.keyPressed(-7);
		menu.keyPressed(-1);
		menu.keyPressed(-5);
		assertEquals(4, MenuCanvas.currentMode);
		menu.keyPressed(-7);
		menu.keyPressed(-1);
		menu.keyPressed(-1); // the top ad
		menu.keyPressed(-5);
		assertEquals(menu.topAdLink, Game.openedLink());
	}

	@Test
	public void roundClimbsScoresAndSavesABeatenBest() throws InterruptedException {
		rms_counter.Set("MAXscore", "3");
		MenuCanvas menu = Game.menu();
		menu.keyPressed(-5);
		GameCanvas game = Game.await(GameCanvas.class, null);
		assertEquals(3, GameCanvas.maxScore);
		game.pointerPressed(120, 160); // held until the helicopter leaves the band at the top
		Game.await(MenuCanvas.class, menu);
		assertTrue(game.showBoom);
		assertEquals(5, MenuCanvas.currentMode);
		assertTrue(GameCanvas.score > 3);
		assertEquals(GameCanvas.score, GameCanvas.maxScore);
		assertEquals("" + GameCanvas.score, rms_counter.Get("MAXscore"));
	}

	@Test
	public void gameControlsMoveTheFocusOpenAdsAndGoBack() throws InterruptedException {
		Game.menu().keyPressed(-5);
		GameCanvas game = Game.await(GameCanvas.class, null);
		game.keyPressed(-3); // the top ad
		game.keyPressed(-5);
		assertEquals(game.topAdUrl, Game.openedLink());
		game.keyPressed(-4);
		game.keyPressed(-2); // the bottom ad
		game.keyPressed(-5);
		assertEquals(game.bottomAdUrl, Game.openedLink());
		game.pointerPressed(100, 300); // the bottom strip
		assertEquals(game.bottomAdUrl, Game.openedLink());
		game.showBoom = true;
		game.keyPressed(-7);
		Thread.sleep(300);
		assertSame(game, Game.current());
		game.showBoom = false;
		game.pointerPressed(230, 310); // the back image
		Game.await(MenuCanvas.class, null);
	}

	@Test
	public void resultScreenOpensTheAdsAndGoesBack() throws InterruptedException {
		MenuCanvas menu = Game.menu();
		MenuCanvas.showResultScreen();
		menu.keyPressed(-5);
		assertEquals(menu.bottomAdLink, Game.openedLink());
		menu.topAdLink = "http://www.gamestudio.example/"; // as the image loader may leave it
		menu.pointerReleased(100, 10); // the top strip
		assertEquals(menu.topAdLink, Game.openedLink());
		menu.pointerReleased(230, 310); // the back image
		assertEquals(MenuCanvas.MODE_MENU, MenuCanvas.currentMode);
	}

	@Test
	public void textScreensOpenTheAdsAndGoBack() throws InterruptedException {
		MenuCanvas menu = Game.menu();
		menu.keyPressed(-2);
		menu.keyPressed(-2);
		menu.keyPressed(-2);
		menu.keyPressed(-5);
		assertEquals(3, MenuCanvas.currentMode);
		menu.pointerReleased(100, 300); // the bottom strip
		assertEquals(menu.bottomAdLink, Game.openedLink());
		menu.topAdLink = "http://www.gamestudio.example/"; // as the image loader may leave it
		menu.pointerReleased(100, 10); // the top strip
		assertEquals(menu.topAdLink, Game.openedLink());
		menu.keyPressed(-5);
		assertEquals(menu.bottomAdLink, Game.openedLink());
		menu.pointerReleased(230, 310); // the back image
		assertEquals(MenuCanvas.MODE_MENU, MenuCanvas.currentMode);
	}

	@Test
	public void adStripsShowTheDeliveredOrTheBundledAd() throws InterruptedException {
		GameCanvas game = HelicopterInTunnel.instance.gameCanvas;
		// Asks again, as the 30 s refresh does: the placeholder loader may have overwritten the
		// first answer at start.
		GameCanvas.getTopAds(game).getAdsBannerInThread();
		assertTrue(game.topAdImage.isMutable()); // delivered
		assertSame(game.topAdImage, game.bottomAdImage);
		assertEquals("http://ads.example/Apposaurus_HelicopterInTunnel_other", game.bottomAdUrl);
		MenuCanvas menu = Game.menu(); // its app id is refused
		assertTrue(!menu.topAdImage.isMutable() && !menu.bottomAdImage.isMutable());
		assertEquals("http://www.games.example/", menu.bottomAdLink);
		menu.bottomAdImage = null;
		menu.topAdImage = null;
		Thread.sleep(300);
		assertTrue(!menu.topAdImage.isMutable() && !menu.bottomAdImage.isMutable());
		assertEquals("http://www.gamestudio.example/", menu.bottomAdLink);
	}

	@Test
	public void menuItemFiveShowsTheAdScreen() throws InterruptedException {
		MenuCanvas menu = Game.menu();
		for (int i = 0; i < 4; i++) {
			menu.keyPressed(-2);
		}
		menu.keyPressed(-5);
		Game.await(AdCanvas.class, null);
	}
}
