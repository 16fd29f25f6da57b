/*
 * Shows a timed splash at startup and then hands control to the menu. The constructor loads the
 * logo, main and back images and schedules LoadingCanvasRepaintTask, first after 10 ms and then
 * every 500 ms. The back image is kept in a static field that HelpScreen draws. Each paint at the
 * supported size advances step: a red progress bar fills over the first six paints, the main image
 * covers the screen for the next five, and at step 11 the timer is cancelled and game.showMenu is
 * called. At any other size, paint shows a not-supported message and each key or tap starts the
 * end ad instead.
 */
package PrivoNo;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas
{
    private Image logoImage;
    private int canvasHeight;
    private int canvasWidth;
    /**
     * This is half of the 100 px bar width, so the bar is centred on the canvas.
     */
    private int barOffsetX;
    /**
     * The bar's top sits this many pixels above the bottom edge.
     */
    private int barOffsetBottom;
    private int progress;
    /**
     * Progress gains 4 per paint up to 20, and the bar is 5 px per unit, so it tops out at the 100
     * px outline width.
     */
    private int progressStep;
    private static Image mainImage;
    private Timer animationTimer;
    private HelicopterInTunnel game;
    private int step;
    /**
     * HelpScreen draws this image and hit-tests against its size, so it needs to be loaded before
     * that screen paints or takes taps.
     */
    public static Image back;
    static Hashtable configHashTable;

    protected void sizeChanged(final int canvasWidth, final int canvasHeight) {
        this.canvasHeight = canvasHeight;
        this.canvasWidth = canvasWidth;
    }

    public LoadingCanvas(final HelicopterInTunnel game) {
        this.canvasHeight = Constants.CANVAS_HEIGHT;
        this.canvasWidth = Constants.CANVAS_WIDTH;
        this.barOffsetX = 50;
        this.progress = 0;
        this.step = 0;
        this.barOffsetBottom = 80;
        this.progressStep = 4;
        this.setFullScreenMode(true);
        // After the switch to full-screen mode, the real canvas size replaces the Constants
        // defaults set above.
        this.canvasHeight = this.getHeight();
        this.canvasWidth = this.getWidth();
        this.game = game;
        // A failed load is swallowed and leaves that image null for the rest of the run.
        try {
            System.out.println("before loading");
            this.logoImage = Image.createImage("/res/logo.png");
            System.out.println("before loading2");
            LoadingCanvas.mainImage = Image.createImage("/res/main.png");
            LoadingCanvas.back = Image.createImage("/res/back.png");
            System.out.println("before loading3");
        }
        catch (final Exception ex) {}
        if (this.animationTimer == null) {
            (this.animationTimer = new Timer()).schedule(new LoadingCanvasRepaintTask(this), 10L, 500L);
        }
    }

    public void darwNoSupport(final Graphics graphics) {
    }

    public void paint(final Graphics graphics) {
        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, this.canvasWidth, this.canvasHeight);
        // At an unsupported size the logo is reloaded on each paint and the method returns before
        // step advances, so the splash never reaches the menu.
        if (this.canvasWidth != Constants.CANVAS_WIDTH || this.canvasHeight != Constants.CANVAS_HEIGHT) {
            graphics.setColor(255, 255, 255);
            graphics.fillRect(0, 0, this.canvasWidth, this.canvasHeight);
            try {
                this.logoImage = Image.createImage("/res/logo.png");
            }
            catch (final IOException ex) {
                ex.printStackTrace();
            }
            // The logo's top sits two logo heights above the centre.
            graphics.drawImage(this.logoImage, this.canvasWidth / 2, this.canvasHeight / 2 - 2 * this.logoImage.getHeight(), Graphics.TOP | Graphics.HCENTER);
            graphics.setColor(0, 0, 0);
            graphics.drawString("SIZE NOT SUPORTED", this.canvasWidth / 2, this.canvasHeight / 2, Graphics.TOP | Graphics.HCENTER);
            return;
        }
        graphics.drawImage(this.logoImage, this.canvasWidth / 2, this.canvasHeight / 2 - 2 * this.logoImage.getHeight(), Graphics.TOP | Graphics.HCENTER);
        graphics.setColor(255, 0, 0);
        // The bar is drawn before the increment below, so successive paints show bar widths of 0,
        // 20, 40, 60, 80 and 100 px.
        graphics.fillRect(this.canvasWidth / 2 - this.barOffsetX, this.canvasHeight - this.barOffsetBottom, 5 * this.progress, 5);
        graphics.setColor(0, 0, 0);
        graphics.drawRect(this.canvasWidth / 2 - this.barOffsetX, this.canvasHeight - this.barOffsetBottom, 100, 5);
        graphics.setColor(255, 0, 0);
        // Steps 0 to 5 grow progress. At step 5 it is already 20 and stays there.
        if (this.step < 6) {
            if (this.progress < 20) {
                this.progress += this.progressStep;
            }
        }
        else if (this.step > 5 && this.step <= 10) {
            // For steps 6 through 10 the main image is drawn at the origin, over the logo and bar
            // painted above.
            graphics.drawImage(LoadingCanvas.mainImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        else if (this.step == 11) {
            if (this.step > 6) {
                if (this.animationTimer != null) {
                    this.animationTimer.cancel();
                    this.animationTimer = null;
                }
                if (this.canvasWidth == Constants.CANVAS_WIDTH && this.canvasHeight == Constants.CANVAS_HEIGHT) {
                    this.game.showMenu();
                }
            }
        }
        ++this.step;
    }

    protected void pointerPressed(final int x, final int y) {
        // At any size but the Constants one, each press builds a fresh ad config and passes it to
        // VservManager.showAtEnd.
        if (this.canvasWidth != Constants.CANVAS_WIDTH || this.canvasHeight != Constants.CANVAS_HEIGHT) {
            (LoadingCanvas.configHashTable = new Hashtable()).put("staticAdOnlyOnFailure", "false");
            LoadingCanvas.configHashTable.put("zoneId", "YOUR_ZONE_ID");
            LoadingCanvas.configHashTable.put("viewMandatory", "true");
            LoadingCanvas.configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            LoadingCanvas.configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            LoadingCanvas.configHashTable.put("staticAdPosition", "0");
            LoadingCanvas.configHashTable.put("staticAdTemplate", "staticAd_end.txt");
            LoadingCanvas.configHashTable.put("showAds", "true");
            new VservManager(this.game, LoadingCanvas.configHashTable).showAtEnd();
        }
    }

    /**
     * This uses the same ad config and call as pointerPressed, so any key at an unsupported size
     * also starts the end ad.
     */
    protected void keyPressed(final int keyCode) {
        if (this.canvasWidth != Constants.CANVAS_WIDTH || this.canvasHeight != Constants.CANVAS_HEIGHT) {
            (LoadingCanvas.configHashTable = new Hashtable()).put("staticAdOnlyOnFailure", "false");
            LoadingCanvas.configHashTable.put("zoneId", "YOUR_ZONE_ID");
            LoadingCanvas.configHashTable.put("viewMandatory", "true");
            LoadingCanvas.configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            LoadingCanvas.configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            LoadingCanvas.configHashTable.put("staticAdPosition", "0");
            LoadingCanvas.configHashTable.put("staticAdTemplate", "staticAd_end.txt");
            LoadingCanvas.configHashTable.put("showAds", "true");
            new VservManager(this.game, LoadingCanvas.configHashTable).showAtEnd();
        }
    }

    /**
     * serviceRepaints blocks until the queued paint has run, so the paint and its step change are
     * done when this returns.
     */
    public void mypaint() {
        this.repaint();
        this.serviceRepaints();
    }

}
