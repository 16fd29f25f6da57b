/*
 * Timer task whose each scheduled run asks the loading canvas to redraw itself through mypaint.
 */
package PrivoNo;

import java.util.TimerTask;

final class LoadingCanvasRepaintTask extends TimerTask {

	private LoadingCanvas loadingCanvas;

	public LoadingCanvasRepaintTask(LoadingCanvas loadingcanvas) {
		loadingCanvas = loadingcanvas;
	}

	public final void run() {
		loadingCanvas.mypaint();
	}
}
