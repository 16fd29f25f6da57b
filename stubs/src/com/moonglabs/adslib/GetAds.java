/*
 * Stand-in for the banner request of an ad service, which is not rebuilt here. It reaches no
 * network: it answers its observer at once with a blank banner, or with an error for an app id
 * that was never filled in.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {

	private String appId;
	private int width;
	private AdsObserver observer;

	public GetAds(MIDlet midlet, String appId, int width, int height, AdsObserver observer) {
		this.appId = appId;
		this.width = width;
		this.observer = observer;
	}

	public void getAdsBannerInThread() {
		// An ad network refuses an app that it does not know.
		if (appId.startsWith("YOUR_")) {
			observer.adsReceivedError(1);
			return;
		}
		Vector ads = new Vector();
		ads.addElement(Image.createImage(width, 50));
		ads.addElement("http://ads.example/" + appId);
		observer.adsReceived(ads);
	}
}
