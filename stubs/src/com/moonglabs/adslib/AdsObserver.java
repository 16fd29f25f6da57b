/*
 * Stand-in for the observer interface of an ad banner service, which is not rebuilt here.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AdsObserver {

	/**
	 * The banner Image at 0 and its link String at 1.
	 */
	void adsReceived(Vector ads);

	void adsReceivedError(int errorCode);
}
