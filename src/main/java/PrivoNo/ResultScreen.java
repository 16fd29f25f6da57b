/*
 * Draws and drives the score screen shown from the menu canvas: yellow lines along the ad banner
 * edges, the best and current scores, and a back image. It reads the ad images, links and scroll
 * offset straight from the shared MenuCanvas, and leaves the screen by setting the static
 * MenuCanvas.currentMode back to MODE_MENU.
 */
package PrivoNo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ResultScreen {

	public MenuCanvas menuCanvas;
	int canvasHeight = Constants.CANVAS_HEIGHT;
	private int canvasWidth = Constants.CANVAS_WIDTH;

	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	public ResultScreen(MenuCanvas canvas) {
		menuCanvas = canvas;

	}

	/**
	 * Called each frame with the canvas Graphics; the text block is laid out upward from the
	 * vertical center in font-height steps.
	 */
	final void drawResult(Graphics graphics) {
		graphics.setColor(255, 255, 255);
		try {
			// The 2-pixel yellow lines mark each ad's inner edge and follow adScrollOffset, moving
			// up for the top ad and down for the bottom one.
			if (menuCanvas.topAdImage != null) {
				graphics.setColor(246, 234, 46);
				graphics.fillRect(0, menuCanvas.topAdImage.getHeight()
						- menuCanvas.adScrollOffset, canvasWidth, 2);
			}
			if (menuCanvas.bottomAdImage != null) {
				graphics.setColor(246, 234, 46);
				graphics.fillRect(0, -2 + (canvasHeight - menuCanvas.bottomAdImage
						.getHeight()) + menuCanvas.adScrollOffset, canvasWidth,
						2);
			}
		} catch (Exception e) {
		}

		graphics.setFont(font);
		graphics.setColor(255, 255, 255);
		// With canvasHeight 320 and a 12-pixel font, the four lines start at y 124, 136, 148 and
		// 160.
		graphics.drawString("Your Best Score is :", canvasWidth / 2,
			(canvasHeight / 2 - 3 * font.getHeight()   ) , Graphics.TOP | Graphics.HCENTER);
		graphics.drawString("" + GameCanvas.maxScore, canvasWidth / 2,
				(canvasHeight / 2 - 2 * font.getHeight()   ) , Graphics.TOP | Graphics.HCENTER);
		graphics.drawString("Your Current Score is :", canvasWidth / 2, 
				(canvasHeight / 2 - font.getHeight()   ) , Graphics.TOP | Graphics.HCENTER);
		graphics.drawString("" + GameCanvas.score, canvasWidth / 2,
				(canvasHeight / 2   ) , Graphics.TOP | Graphics.HCENTER);
		// Placed one font height above the bottom band whose height equals the top ad image.
		graphics.drawString("Press Back to Play Again", canvasWidth / 2,
				canvasHeight - menuCanvas.topAdImage.getHeight() - font.getHeight(),
				Graphics.TOP | Graphics.HCENTER);
		
		// Anchored top-left at width and height minus the image size, which puts it flush in the
		// bottom-right corner.
		graphics.drawImage(LoadingCanvas.back, canvasWidth
				- LoadingCanvas.back.getWidth(), (canvasHeight
				- LoadingCanvas.back.getHeight()), Graphics.TOP | Graphics.LEFT);

	}

	/**
	 * Only -5 and -7 act: -5 opens the bottom ad link through the MIDlet, -7 returns to the menu;
	 * the other listed codes do nothing.
	 */
	protected final void handleAction(int keyCode) {
		switch (keyCode) {
		case -5:
			try {
				menuCanvas.game.platformRequest(menuCanvas.bottomAdLink);
			} catch (Exception exception4) {
				System.out.println("Add");
			}
			break;

		case -6:
			break;
			
		case -7:
			MenuCanvas.currentMode = MenuCanvas.MODE_MENU;
			break;

		case -1:

			break;

		case -2:

			break;
		}

	}

	protected final void handlePointerPressed(int x, int y) {

		// A tap in the bottom band the height of the top ad, outside the back image's corner,
		// opens the bottom ad; checks run in order, so the first match wins.
		if (((x > 0 && x < canvasWidth
						&& y > canvasHeight - menuCanvas.topAdImage.getHeight() && y < canvasHeight
						- LoadingCanvas.back.getHeight())
						|| (x > 0
						&& x < canvasWidth - LoadingCanvas.back.getWidth()
						&& y > canvasHeight - menuCanvas.topAdImage.getHeight() && y < canvasHeight)))
				{
			handleAction(-5);

		} else if (x > 0 && x < canvasWidth && y > 0
				&& y < menuCanvas.topAdImage.getHeight()) {
			menuCanvas.game.iOpenUrl(menuCanvas.topAdLink);
		} else if (x > canvasWidth - LoadingCanvas.back.getWidth()
				&& y > canvasHeight - LoadingCanvas.back.getHeight()) {
			MenuCanvas.currentMode = MenuCanvas.MODE_MENU;
		}
	}
}
