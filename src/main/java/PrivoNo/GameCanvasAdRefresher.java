/*
 * Endlessly refetches the game canvas's top and bottom ad banners every 30 seconds, ignoring any
 * exception so the loop keeps running.
 */
package PrivoNo;

final class GameCanvasAdRefresher implements Runnable { 
	private final GameCanvas canvas; 

	GameCanvasAdRefresher(GameCanvas canvas) {
		this.canvas = canvas; 
	} 

	public final void run() { 
		do try { 
GameCanvas.getTopAds(canvas).getAdsBannerInThread(); 
GameCanvas.getBottomAds(canvas).getAdsBannerInThread();
		Thread.sleep(30000L); 
	} catch (Exception _ex) { }
		while (true);
	} 
}
