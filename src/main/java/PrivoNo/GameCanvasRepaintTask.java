/*
 * Timer task that repaints the game canvas on each run and advances it with tick only while
 * isScrolling is set.
 */
package PrivoNo;

import java.util.TimerTask;

final class GameCanvasRepaintTask extends TimerTask {

	private GameCanvas canvas;

	public GameCanvasRepaintTask(GameCanvas gameCanvas) {
		canvas = gameCanvas;
	}

	public final void run() {
		canvas.mypaint();
		if (canvas.isScrolling) {
			canvas.tick();
		}
	}
}
