/*
 * Background task that keeps the menu canvas's ad slots filled, writing a bundled image and link
 * into its public fields whenever either image is null.
 */
package PrivoNo;

import java.io.IOException;

import javax.microedition.lcdui.Image;

final class MenuCanvasImageLoader implements Runnable {
	private final MenuCanvas menuCanvas;

	MenuCanvasImageLoader(MenuCanvas canvas) {
		menuCanvas = canvas;
	}

	/**
	 * Checks every millisecond forever. A missing top or bottom image is replaced by the bundled
	 * placeholder and link.
	 */
	public final void run() {
		while (true) {
			try {
				if (menuCanvas.topAdImage == null) {
					try {
						// The image is assigned before the link, so the link is only set once
						// loading succeeds; a failed load leaves the image null and is retried on
						// the next pass.
						menuCanvas.topAdImage = Image.createImage("/res/add.png");
						menuCanvas.topAdLink = "http://www.gamestudio.example/";
					} catch (IOException ioexception) {
						ioexception.printStackTrace();
					}
				}
				if (menuCanvas.bottomAdImage == null) {
					try {
						menuCanvas.bottomAdImage = Image.createImage("/res/add.png");
						menuCanvas.bottomAdLink = "http://www.gamestudio.example/";
					} catch (IOException ioexception1) {
						ioexception1.printStackTrace();
					}
				}
				// Any exception here, including an interrupted sleep, is caught below so the
				// polling loop resumes.
				Thread.sleep(1L);
			} catch (Exception ex) {
			}
		}
	}
}
