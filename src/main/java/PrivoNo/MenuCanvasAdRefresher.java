/*
 * Background loop that refetches the menu canvas's top and bottom ad banners, then sleeps 30
 * seconds; exceptions are ignored so it never stops.
 */
package PrivoNo;

final class MenuCanvasAdRefresher implements Runnable {

	private final MenuCanvas menuCanvas;

	MenuCanvasAdRefresher(MenuCanvas menuCanvas) {
		this.menuCanvas = menuCanvas;
	}

	public final void run() {
		do {
			try {
				MenuCanvas.getTopAds(menuCanvas).getAdsBannerInThread();
				MenuCanvas.getBottomAds(menuCanvas).getAdsBannerInThread();
				Thread.sleep(30000L);
			} catch (Exception _ex) {
			}
		} while (true);
	}
}
