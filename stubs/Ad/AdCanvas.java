/*
 * Stand-in for the full-screen ad of an ad service, which is not rebuilt here. It paints a blank
 * screen and reaches no network.
 */
package Ad;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import PrivoNo.HelicopterInTunnel;

public class AdCanvas extends Canvas {

	private HelicopterInTunnel midlet;
	private Displayable previous;

	public AdCanvas(HelicopterInTunnel midlet) {
		this.midlet = midlet;
		previous = Display.getDisplay(midlet).getCurrent();
	}

	protected void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());
	}

	/**
	 * -5 opens the ad link and -7 goes back to the screen that was current before.
	 */
	protected void keyPressed(int keyCode) {
		if (keyCode == -5) {
			midlet.iOpenUrl("http://ads.example/screen");
		} else if (keyCode == -7) {
			Display.getDisplay(midlet).setCurrent(previous);
		}
	}

	protected void pointerPressed(int x, int y) {
		keyPressed(-5);
	}
}
