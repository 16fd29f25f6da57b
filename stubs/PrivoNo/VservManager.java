/*
 * Stand-in for the start and end ad manager of an ad service, which is not rebuilt here. It shows
 * no ad and reaches no network, and holds only the members that the game calls.
 */
package PrivoNo;

import java.util.Hashtable;

public class VservManager {

	/**
	 * False until the start ad is done.
	 */
	static boolean startMainApp = false;

	private HelicopterInTunnel midlet;

	public VservManager(HelicopterInTunnel midlet, Hashtable config) {
		this.midlet = midlet;
	}

	/**
	 * With no start ad to show, the main app starts at once.
	 */
	public void showAtStart() {
		startMainApp = true;
		midlet.constructorMainApp();
	}

	/**
	 * With no end ad to show, the MIDlet ends at once.
	 */
	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
