/*
 * Runs a side-scrolling game on a fixed-size canvas, with an ad banner at the top and another at
 * the bottom that can be selected and opened. A sprite rises while the select key or a tap is held
 * and falls otherwise, between pairs of blocks that scroll left. The constructor loads the images
 * and builds the sprites. SetIninitalValues must run before any paint or tick, because it sets the
 * positions, the scroll state and the repaint timer. paint draws the scene and also moves the
 * tunnel and the blocks. tick moves the sprite and checks collisions, explode hands off to a
 * GameCanvasStartupTimer thread, and gameOver saves the best score and returns to the menu.
 */
package PrivoNo;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

public class GameCanvas extends Canvas implements AdsObserver {
	private Timer timer;
	private int canvasHeight = Constants.CANVAS_HEIGHT,
			canvasWidth = Constants.CANVAS_WIDTH;

	/**
	 * The selection index has three values: 0 is the top ad, adSlotIndex + 1 (that is, 2) is the
	 * bottom ad, and adSlotIndex itself is the play area, where the select key starts thrusting.
	 */
	private int adSlotIndex = 1;

	String topAdUrl = "", bottomAdUrl = "";
	private int selectedItem = 1;
	/**
	 * Decides whether the top and bottom ads can be selected, and so sets the firstItem..lastItem
	 * range the selection cycles through.
	 */
	private boolean itemEnabled[] = { true, true, };
	private int firstItem, lastItem;
	Image topAdImage = null, bottomAdImage = null;
	private Image logoImage;
	private HelicopterInTunnel midlet;
	/**
	 * Both banners are drawn 15 px past the screen edges, so every play-area bound adds or
	 * subtracts this offset.
	 */
	private int adOffset = 15;
	private GetAds topAds = null, bottomAds = null;

	private boolean isSizeSupported;

	/**
	 * Only a size exactly equal to the Constants size enables the game; any other size paints the
	 * logo and a message instead.
	 */
	protected void sizeChanged(int w, int h) {
		if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
			isSizeSupported = true;
		} else {
			isSizeSupported = false;

		}
		canvasHeight = h;
		canvasWidth = w;

	}

	public GameCanvas(HelicopterInTunnel midlet) {

		System.out.println("1");
		setFullScreenMode(true);

		// canvasWidth and canvasHeight start as the Constants values, so this is true unless
		// sizeChanged has already reported another size.
		if (canvasWidth == Constants.CANVAS_WIDTH
				&& canvasHeight == Constants.CANVAS_HEIGHT) {
			isSizeSupported = true;
			System.out.println("2");

		} else {
			isSizeSupported = false;
		}
		this.midlet = midlet;

		// Both requests report back to this canvas through adsReceived or adsReceivedError, which
		// fill in the banner images and URLs.
		topAds = new GetAds(this.midlet, "Apposaurus_HelicopterInTunnel_other",
				getWidth(), getHeight(), this);
		bottomAds = new GetAds(this.midlet, "Apposaurus_HelicopterInTunnel_other",
				getWidth(), getHeight(), this);

		new Thread(new GameCanvasAdRefresher(this)).start();

		new Thread(new GameCanvasImageLoader(this)).start();

		System.out.println("Loading images of Gamecanvas");

		try {
			// Number of frames of up-down grouped together
			helicopterImage = Image.createImage("/res/item/up_down.png");
		} catch (Exception e) {
			System.out.println("IMAGE 1");
		}

		try {
			blockImage = Image.createImage("/res/item/block.png");
		} catch (Exception e) {
			System.out.println("IMAGE 2");
		}
		try {
			tunnelImage = Image.createImage("/res/item/tunnel_background.png");
		} catch (Exception e) {
			System.out.println("IMAGE 3");
		}

		try {
			boomImage = Image.createImage("/res/item/boom.png");
		} catch (Exception e) {
			System.out.println("Exception in the Boom image");
		}

		// The array sizes come from the field initializers (100 blocks, 2 tiles), which run before
		// this body. SetIninitalValues must never set larger counts than these.
		topBlocks = new Sprite[blockCount];
		bottomBlocks = new Sprite[blockCount];
		tunnelSprites = new Sprite[backgroundCount];
		// Each frame is a square whose side is the image height. Frame 0 is drawn while falling
		// and frame 1 while thrusting, so the strip needs at least two frames.
		helicopterSprite = new Sprite(helicopterImage,
				helicopterImage.getHeight(), helicopterImage.getHeight());

		createSprites();
	}

	private Font scoreFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private Image helicopterImage;
	private Sprite helicopterSprite;
	private Image blockImage;
	private Sprite topBlocks[];
	private Sprite bottomBlocks[];
	private int helicopterX = 0, helicopterY = 0;
	boolean isScrolling = false;
	private int verticalSpeed = 0;
	private boolean isThrusting = false;
	private boolean isGameOver = false;
	private int blockXs[], blockYs[];
	private int scrollSpeed, scrollBase;
	static int score = 0;
	private int blockCount = 100, backgroundCount = 2, blockSpacing = 50;
	private int initialX, initialY;
	private Image tunnelImage;
	private Sprite tunnelSprites[];
	private int tunnelX[], tunnelY[];

	/**
	 * Resets one round. It needs topAdImage to be set already, because initPositions reads its
	 * height.
	 */
	public void SetIninitalValues() {
		isScrolling = false;
		isThrusting = false;
		isGameOver = false;
		score = 1;

		showBoom = false;

		// The timer is created only once, so starting a new round does not add a second repaint
		// task.
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new GameCanvasRepaintTask(this), 1, 1);
		}

		// With both items enabled, firstItem is 0 and lastItem is 2, so the selection cycles
		// through the top ad, the play area and the bottom ad.
		if (itemEnabled[0])
			firstItem = 0;
		else
			firstItem = 1;
		if (itemEnabled[1])
			lastItem = adSlotIndex + 1;
		else
			lastItem = adSlotIndex;

		initialX = helicopterImage.getWidth() / 2;
		initialY = canvasHeight / 2 - helicopterImage.getWidth();
		helicopterX = initialX;
		helicopterY = initialY;
		score = 1;
		verticalSpeed = 3;
		scrollSpeed = 2;
		// Sets the horizontal gap between block pairs to three quarters of the width: for a width
		// of 240, 120 + 60 = 180.
		blockSpacing = canvasWidth / 2 + canvasWidth / 4;
		scrollBase = 0;
		blockCount = 100;
		backgroundCount = 2;
		tunnelX = new int[backgroundCount];
		tunnelY = new int[backgroundCount];
		initPositions();
		// An empty stored value counts as 0. A value that cannot be parsed leaves maxScore
		// unchanged.
		maxScoreText = rms_counter.Get("MAXscore");
		if (maxScoreText.length() == 0)
			maxScore = 0;
		else {
			try {
				maxScore = Integer.parseInt(maxScoreText);
			} catch (Exception e) {

				System.out
						.println("Exception is Here in the fetching Maxscore part");

			}
			System.out.println("MAXscore :" + maxScore);
		}

	}

	/**
	 * Each block and each tunnel tile is a sprite with a single frame made of its whole image.
	 */
	private void createSprites() {
		for (int i = 0; i < blockCount; i++) {
			topBlocks[i] = new Sprite(blockImage, blockImage.getWidth(),
					blockImage.getHeight());
			bottomBlocks[i] = new Sprite(blockImage, blockImage.getWidth(),
					blockImage.getHeight());
		}

		for (int i = 0; i < backgroundCount; i++) {
			tunnelSprites[i] = new Sprite(tunnelImage, tunnelImage.getWidth(),
					tunnelImage.getHeight());
		}
	}

	/**
	 * blockYs gets the distinct values 1..blockCount, each shifted by the top banner height minus
	 * adOffset: with a 50 px banner they become 36..135. The blocks start at x = blockSpacing and
	 * step by blockSpacing each (180, 360, and so on). The tunnel tiles sit side by side from x 0.
	 */
	private void initPositions() {
		int x = blockSpacing, space = blockSpacing;
		blockXs = new int[blockCount];
		blockYs = new int[blockCount];
		ExactRandom(blockYs);

		for (int i = 0; i < blockCount; i++) {
			blockYs[i] += topAdImage.getHeight() - adOffset;
		}

		for (int i = 0; i < blockCount; i++) {
			blockXs[i] = x;
			x += space;
		}
		int k = 0;
		for (int i = 0; i < backgroundCount; i++) {
			tunnelX[i] = k;
			k += tunnelImage.getWidth();
			tunnelY[i] = 0;
		}
	}

	/**
	 * Painting also changes the game state: it scrolls the tunnel and the blocks. So every
	 * repaint, including the ones from key handlers, moves the scene.
	 */
	public void paint(Graphics g) {
		if (isSizeSupported) {

			g.setColor(0xffffff);
			g.fillRect(0, 0, canvasWidth, canvasHeight);

			/* Draw Tunnel */

			tunnelSprites[0].setFrame(0);
			tunnelSprites[0].setPosition(tunnelX[0], tunnelY[0]);
			tunnelSprites[0].paint(g);

			tunnelSprites[1].setFrame(0);
			// The second tile is placed from tunnelX[0], so it always directly follows the first
			// one.
			tunnelSprites[1].setPosition(tunnelX[0] + canvasWidth, tunnelY[1]);
			tunnelSprites[1].paint(g);

			if (isScrolling) {

				for (int i = 0; i < backgroundCount; i++) {
					tunnelX[i] = tunnelX[i] - 1;

					// Once the first tile has moved a full canvas width to the left, it jumps back
					// to 0. This exact test works because the step is 1 px.
					if (tunnelX[0] == -canvasWidth) {
						tunnelX[0] = 0;
					}
				}
			}

			// for increasing the speed of the hurdle
			if (score % 500 == 0) {
				// score starts at 1, so the first speed increase comes when the score reaches 500.
				scrollSpeed=scrollSpeed+1;
				System.out.println("we are in the module to increment the spped of the hurdle"+score);
			}

			if (isThrusting) {
				helicopterSprite.setFrame(1);
				helicopterSprite.setPosition(helicopterX, helicopterY);
				helicopterSprite.paint(g);
			} else {
				helicopterSprite.setFrame(0);
				helicopterSprite.setPosition(helicopterX, helicopterY);
				helicopterSprite.paint(g);
			}

			for (int i = 0; i < blockCount; i++) {

				topBlocks[i].setFrame(0);
				// The top block sits to the right of its bottom partner by the sprite width, and
				// below it by the block height plus the sprite height. Collisions in tick use
				// these positions from the latest paint.
				topBlocks[i].setPosition(blockXs[i] + helicopterImage.getWidth(),blockYs[i] + blockImage.getHeight() + helicopterImage.getHeight());
				topBlocks[i].paint(g);

				bottomBlocks[i].setFrame(0);
				bottomBlocks[i].setPosition(blockXs[i], blockYs[i]);
				bottomBlocks[i].paint(g);
			}

			// Blocks move by scrollSpeed pixels per paint, only while scrolling and before game
			// over.
			if (!isGameOver) {

				if (isScrolling) {
					for (int i = 0; i < blockCount; i++) {
						blockXs[i] = blockXs[i] - scrollSpeed;
					}

				}
			}

			if (showBoom)
				g.drawImage(boomImage, helicopterX, helicopterY,
						Graphics.TOP | Graphics.LEFT);

			// Before any ad has arrived, the banner images are null and drawing them throws. The
			// catch then skips the rest of the ad drawing.
			try {
				// Top selection
				if (selectedItem == 0) {
					// The highlight is drawn before the banner and is 2 px taller, so it shows as
					// a yellow edge.
					g.setColor(246, 234, 46);
					g.fillRect(0, -adOffset, topAdImage.getWidth(),
							topAdImage.getHeight() + 2);
				}
				// Bottom selection
				if (selectedItem == adSlotIndex + 1) {
					g.setColor(246, 234, 46);
					g
							.fillRect(0, canvasHeight
									- bottomAdImage.getHeight() - 2 + adOffset,
									bottomAdImage.getWidth(), bottomAdImage
											.getHeight());
				}
				g.drawImage(bottomAdImage, 0, canvasHeight
						- bottomAdImage.getHeight() + adOffset, 0);
				g.drawImage(topAdImage, 0, -adOffset, 0);
			} catch (Exception e) {
			}

			// The back button image sits in the bottom-right corner; pointerPressed uses the same
			// rectangle.
			g.drawImage(LoadingCanvas.back, canvasWidth
					- LoadingCanvas.back.getWidth(), canvasHeight
					- LoadingCanvas.back.getHeight(), Graphics.TOP
					| Graphics.LEFT);

			g.setFont(scoreFont);
			g.setColor(255, 255, 255);
			// The score baseline sits just above the bottom banner. It uses the top banner height,
			// since both slots receive the same image.
			g
					.drawString("SCORE :" + score + "", canvasWidth / 2,
							canvasHeight - topAdImage.getHeight() + adOffset
									- scoreFont.getHeight(),
							Graphics.TOP | Graphics.HCENTER);

		} else {

			g.setColor(0xffffff);
			g.fillRect(0, 0, canvasWidth, canvasHeight);

			try {
				// The logo is loaded on every paint of the unsupported-size screen.
				logoImage = Image.createImage("/res/logo.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
			g.drawImage(logoImage, canvasWidth / 2, canvasHeight / 2
					- 2 * logoImage.getHeight(), Graphics.TOP
					| Graphics.HCENTER);
			g.setColor(0, 0, 0);
			g.drawString("SIZE NOT SUPORTED", canvasWidth / 2, canvasHeight / 2
					, Graphics.TOP | Graphics.HCENTER);

		}
	}

	/**
	 * serviceRepaints blocks until the queued paint has finished, so the state that paint changes
	 * is updated before this returns.
	 */
	public void mypaint() {

		repaint();
		serviceRepaints();
	}

	/**
	 * Returns a value from min up to max - 1: randam(1, 101) gives 1..100.
	 */
	public int randam(int min, int max) {

		Random g = new Random();
		return min + Math.abs(g.nextInt()) % (max - min);

	}

	/**
	 * Fills the array with distinct values 1..blockCount by drawing and rejecting repeats. This
	 * relies on unfilled slots holding 0, which no drawn value equals. With blockCount 100, the
	 * result is each of 1..100 once, in random order.
	 */
	public void ExactRandom(int x[]) {
		boolean filling = true, repeated = false;
		int value, i = 0;

		while (filling) {
			value = randam(1, blockCount + 1);

			for (int j = 0; j < blockCount; j++) {

				if (x[j] == value) {
					// if random number is repeated
					repeated = true;
					break;
				}

			}
			if (!repeated) {
				x[i] = value;
				i++;
			} else {
				repeated = false;
			}

			if (i > blockCount - 1 || i > x.length)
				filling = false;
		}

	}

	/**
	 * The bound is checked before the move, so a sprite already past the top or bottom limit
	 * explodes without moving further. Collisions use pixel-level tests against both blocks of
	 * every pair.
	 */
	final void tick() {
		score++;

		if (isThrusting) {
			if (helicopterY < topAdImage.getHeight() - adOffset) {
				isScrolling = false;
				explode();
				return;
			}

			helicopterY -= verticalSpeed;

			for (int i = 0; i < blockCount; i++) {
				if (helicopterSprite.collidesWith(topBlocks[i], true)
						|| helicopterSprite.collidesWith(bottomBlocks[i], true)) {
					isScrolling = false;
					explode();
					System.out.println("collision with block");

				}
			}
		} else {
			if (helicopterY > canvasHeight - topAdImage.getHeight()
					- helicopterImage.getHeight() + adOffset) {
				isScrolling = false;
				explode();
				return;
			}

			helicopterY += verticalSpeed;

			for (int i = 0; i < blockCount; i++) {
				if (helicopterSprite.collidesWith(topBlocks[i], true)
						|| helicopterSprite.collidesWith(bottomBlocks[i], true)) {
					isScrolling = false;
					explode();
					System.out.println("collision with block");

				}
			}
		}
	}

	// This is for the Boom Image
	private Image boomImage;
	boolean showBoom = false;

	/**
	 * The follow-up (boom display, game over) happens on a GameCanvasStartupTimer thread, not on
	 * the caller's thread.
	 */
	private void explode() {
		new Thread(new GameCanvasStartupTimer(this)).start();
	}

	static int maxScore = 0;
	private String maxScoreText = "";

	/**
	 * Setting isGameOver stops paint from scrolling the blocks. A new best score is written to
	 * storage before the result screen and the menu are shown.
	 */
	final void gameOver() {

		isGameOver = true;

		if (score > maxScore) {
			maxScore = score;
			rms_counter.Set("MAXscore", "" + maxScore);

		}

		MenuCanvas.showResultScreen();
		midlet.showMenu();
		System.out.println("Game over");

	}

	protected void keyReleased(int keyCode) {

		if (keyCode == -5) {
			isThrusting = false;
		}
	}

	/**
	 * Keys -4 and -2 move the selection forward and -3 and -1 move it back, wrapping at the ends:
	 * from item 2, key -4 goes to 0. Key -7 leaves for the menu only when no boom is showing.
	 */
	public void keyPresssedMenu(int keyCode) {

		if (isSizeSupported) {
			switch (keyCode) {
			case -5:
				openAdLink();
				break;
			case -4:
				selectedItem++;
				if (selectedItem > lastItem)
					selectedItem = firstItem;
				break;
			case -3:
				selectedItem--;
				if (selectedItem < firstItem)
					selectedItem = lastItem;
				break;
			case -2:
				selectedItem++;
				if (selectedItem > lastItem)
					selectedItem = firstItem;
				break;

			case -1:
				selectedItem--;
				if (selectedItem < firstItem)
					selectedItem = lastItem;
				break;

			case -7:

				if (!showBoom) {
				isScrolling = false;
					midlet.showMenu();
				}
				break;
			}
		}

	}

	

	static Hashtable configHashTable;
	/**
	 * On a supported size, the key is handled and the canvas repainted at once. On any other size,
	 * every key shows the end screen through VservManager.
	 */
	protected void keyPressed(int keyCode) {

		if (isSizeSupported) {
			keyPresssedMenu(keyCode);
			mypaint();
		}

		if (!isSizeSupported) {

			configHashTable = new Hashtable();
			configHashTable.put("staticAdOnlyOnFailure", "false");
			configHashTable.put("zoneId", "12777");
			configHashTable.put("viewMandatory", "true");
			configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
			configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
			configHashTable.put("staticAdPosition", "0");
			configHashTable.put("staticAdTemplate", "staticAd_end.txt");
			configHashTable.put("showAds", "true");

			new VservManager(midlet, configHashTable).showAtEnd();

		}
	}

	/**
	 * With the play area selected, this is what starts a round: it starts thrusting and scrolling,
	 * unless the game is over or the boom is showing. Failures to open an ad URL are ignored.
	 */
	private void openAdLink() {
		if (selectedItem == 0) {
			try {

				midlet.platformRequest(topAdUrl);
			} catch (Exception e) {
			}
		} else if (selectedItem == adSlotIndex + 1) {
			try {
				midlet.platformRequest(bottomAdUrl);
			} catch (Exception e) {
			}
		} else {
			if (!isGameOver && !showBoom) {
				isThrusting = true;
						isScrolling = true;

			}
		}

	}



	/**
	 * The tap regions are tested in order: the bottom banner strip (outside the back button), then
	 * the top banner, then the back-button corner, and anything else is play area. A tap on the
	 * back button fails both parts of the first test, because its y lies below the button's top
	 * edge and its x lies right of the button's left edge.
	 */
	protected void pointerPressed(int x, int y) {
		if (isSizeSupported) {
			if (y > canvasHeight - topAdImage.getHeight()
					&& y < canvasHeight - LoadingCanvas.back.getHeight()
					|| (x < canvasWidth - LoadingCanvas.back.getWidth()
							&& y > canvasHeight - topAdImage.getHeight())) {
				selectedItem = adSlotIndex + 1;

				keyPressed(-5);

			} else if (y > 0 && y < topAdImage.getHeight()) {
				selectedItem = 0;
				keyPressed(-5);
			} else if (x > canvasWidth - LoadingCanvas.back.getWidth()
					&& y > canvasHeight - LoadingCanvas.back.getHeight()) {

				if (!showBoom) {
				isScrolling = false;
					midlet.showMenu();
				}
			} else {
				// Choosing the play area makes openAdLink start thrusting instead of opening a
				// URL.
				selectedItem = adSlotIndex;

				this.openAdLink();

			}

			mypaint();
			mypaint();

		}

		if (!isSizeSupported) {
			configHashTable = new Hashtable();
			configHashTable.put("staticAdOnlyOnFailure", "false");
			configHashTable.put("zoneId", "12777");
			configHashTable.put("viewMandatory", "true");
			configHashTable.put("staticAdResource",
					"Your_Resource_Name.Extention");
			configHashTable
					.put(
							"supportedScreens",
							"352x288|300x250|216x162|168x126|120x90");
			configHashTable.put("staticAdPosition", "0");
			configHashTable.put("staticAdTemplate", "staticAd_end.txt");
			configHashTable.put("showAds", "true");

			new VservManager(midlet, configHashTable).showAtEnd();

		}

	}

	protected void pointerReleased(int x, int y) {

		if (isSizeSupported) {

			mypaint();

		}
		// Only releases between the top banner and the score line stop thrusting; releases over
		// the banners leave it on.
		if (y < canvasHeight - topAdImage.getHeight() - adOffset
				- scoreFont.getHeight() - 2 && y > topAdImage.getHeight()) {
			keyReleased(-5);
		}

	}

	protected void pointerDragged(int x, int y) {

	}

	/**
	 * Expects the image at index 0 and the URL at index 1, and uses the same pair for both slots.
	 */
	public void adsReceived(Vector ads) {
		topAdImage = (Image) ads.elementAt(0);
		topAdUrl = (String) ads.elementAt(1);
		bottomAdImage = (Image) ads.elementAt(0);
		bottomAdUrl = (String) ads.elementAt(1);
	}

	/**
	 * On failure, both slots show the bundled image and point to the same fixed URL.
	 */
	public void adsReceivedError(int e) {
		try {
			bottomAdImage = topAdImage = Image.createImage("/res/add.png");
			topAdUrl = "http://www.publisher.example/";
			bottomAdUrl = "http://www.publisher.example/";
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Give other classes in the package access to the two ad requests.
	 */
	static GetAds getTopAds(GameCanvas canvas) {
		return canvas.topAds;
	}

	static GetAds getBottomAds(GameCanvas canvas) {
		return canvas.bottomAds;
	}

} // class end
