/*
 * MIDlet entry point. startApp first shows a start ad through VservManager, unless
 * VservManager.startMainApp is already set. constructorMainApp builds the loading and game
 * canvases and shows the loading one. showMenu replaces the screen with a new MenuCanvas on each
 * call.
 */
package PrivoNo;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class HelicopterInTunnel extends MIDlet  
{

	private LoadingCanvas loadingCanvas;
	private MenuCanvas menuCanvas;
	GameCanvas gameCanvas;
	public static HelicopterInTunnel instance;
	
	static Hashtable configHashTable;

	/**
	 * Stops repeated startApp calls from creating a second start-ad VservManager while the first
	 * is still running.
	 */
	static boolean isStartInstanceRunning = false;

	protected void startMainApp() 
	{
		
	}

	

	protected void destroyApp(boolean unconditional) 
	{

	}

	
	protected void pauseMainApp() 
	{

	}

	final void showMenu() {
		menuCanvas = new MenuCanvas(this);
		Display.getDisplay(this).setCurrent(menuCanvas);
	}

	public void iOpenUrl(String url) {
		System.out.println("oepn URL" + url);
		try {
			platformRequest(url);
		} catch (Exception e) {

		}
	}

	/**
	 * Forwards the pause only once the main app has started.
	 */
	protected void pauseApp() {

		if (!VservManager.startMainApp)
			return;

		pauseMainApp();

	}

	public void constructorMainApp() 
	{
		instance = this;

		loadingCanvas = new LoadingCanvas(this);
		// Building the game canvas here starts its ad requests and image loading while the loading
		// screen shows.
		gameCanvas = new GameCanvas(this);
		Display.getDisplay(this).setCurrent(loadingCanvas);
	}

	protected void startApp() 
	{
		if (VservManager.startMainApp) 
		{
			startMainApp();
			return;
		}

		if (isStartInstanceRunning) return;

		isStartInstanceRunning = true;

		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("staticAdTemplate", "staticAd_start.txt");
		configHashTable.put("zoneId", "12777");
		configHashTable.put("viewMandatory", "true");
		configHashTable.put("staticAdPosition", "0");
		configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("showAds", "true");

		new VservManager(this, configHashTable).showAtStart();
	}
}
