/*
 * Timer task that redraws the menu canvas through mypaint on every scheduled run.
 */
package PrivoNo;

import java.util.TimerTask;

final class MenuCanvasRepaintTask extends TimerTask {

	private MenuCanvas menuCanvas;

	public MenuCanvasRepaintTask(MenuCanvas canvas) {
		menuCanvas = canvas;
	}

	public final void run() {
		menuCanvas.mypaint();
	}
}
