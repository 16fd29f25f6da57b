/*
 * Sets the canvas's showBoom flag, waits one second, then calls gameOver once and lets the thread
 * end.
 */
package PrivoNo;

final class GameCanvasStartupTimer implements Runnable {

	private final GameCanvas canvas;

	GameCanvasStartupTimer(GameCanvas gamecanvas) {
		canvas = gamecanvas;
	}

	public final void run() {
		int i = 0;
		for (boolean flag = true; flag;) {
			try {
				canvas.showBoom = true;
				i++;
				Thread.sleep(1000L);
				// The counter reaches 1 on the first pass, so gameOver runs after a single
				// one-second wait and the loop exits.
				if (i == 1) {
					flag = false;
					canvas.gameOver();
				}
			} catch (Exception _ex) {
			}
		}

	}
}
