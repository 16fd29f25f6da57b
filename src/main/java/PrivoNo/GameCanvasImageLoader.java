package PrivoNo;

import java.io.IOException;

import javax.microedition.lcdui.Image;

final class GameCanvasImageLoader implements Runnable { 
	private final GameCanvas canvas; 

	GameCanvasImageLoader(GameCanvas gamecanvas) { 
		canvas = gamecanvas; 
	} 

	/**
	 * Polls every millisecond forever. While the top or bottom image is missing, it loads the
	 * bundled placeholder and link.
	 */
	public final void run() { 
		do try { 
			if(canvas.topAdImage == null) {
				try {
					canvas.topAdImage = Image.createImage("/res/add.png");
					canvas.topAdUrl = "http://www.gamestudio.example/";
				} catch(IOException ioexception) {
					ioexception.printStackTrace();
				}
			}
			if(canvas.bottomAdImage == null) {
				try {
					canvas.bottomAdImage = Image.createImage("/res/add.png");
					canvas.bottomAdUrl = "http://www.gamestudio.example/";
				} catch(IOException ioexception1) {
					ioexception1.printStackTrace();
				}
			}
			Thread.sleep(1L); 
		} catch(Exception exception) {}
		while(true); 
	} 
}
