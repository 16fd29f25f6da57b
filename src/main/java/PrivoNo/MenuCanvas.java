/*
 * Runs the main menu and hosts the help, about, disclaimer and result screens, choosing one by the
 * static currentMode, which those screens also write. The constructor starts two GetAds requests
 * with itself as observer, plus an ad-refresher thread, an image-loader thread and a 500 ms
 * repaint timer. adsReceived or adsReceivedError then fill the ad images and links that paint and
 * the sub-screens read. At the supported size, keys and taps go to the menu or the active screen
 * and end with mypaint. At any other size, paint shows a not-supported message and input starts
 * the end ad through VservManager.
 */
package PrivoNo;

import Ad.AdCanvas;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

public class MenuCanvas extends Canvas implements AdsObserver
{
    /**
     * Mode values are compared against currentMode. MODE_MENU is package-visible so that
     * sub-screens can switch back to the menu.
     */
    static int MODE_MENU = 1;
    private static int MODE_HELP = 2;
    private static int MODE_ABOUT = 3;
    private static int MODE_DISCLAIMER = 4;
    private static int MODE_RESULT = 5;
    private Timer animationTimer;
    /**
     * Because this is static, it is shared by all instances and set directly by HelpScreen and
     * showResultScreen.
     */
    static int currentMode = MenuCanvas.MODE_MENU;
    private int canvasHeight;
    private int canvasWidth;
    /**
     * This starts at 30 for a first layout and is replaced by the first menu image's height in the
     * constructor.
     */
    private int itemHeight;
    private int itemGap;
    private int itemCount;
    private int itemX;
    /**
     * This is the top of the first menu row, chosen so the whole stack of items is centred
     * vertically.
     */
    private int itemY;
    String topAdLink;
    String bottomAdLink;
    /**
     * Selection index: 0 is the top ad, 1 to itemCount are the menu rows, and itemCount + 1 is the
     * bottom ad.
     */
    private int selectedItem;
    /**
     * Index 0 lets the top ad be selected and index 1 lets the bottom ad be selected. Together
     * they set firstItem and lastItem.
     */
    private boolean[] itemEnabled;
    private int firstItem;
    private int lastItem;
    private Image[] itemImages;
    private Image logoImage;
    private Image[] selectedItemImages;
    private Image backgroundImage;
    Image topAdImage;
    Image bottomAdImage;
    HelicopterInTunnel game;
    /**
     * This is how many pixels each ad is pushed off-screen: the top ad is drawn this far above y 0
     * and the bottom ad this far past the bottom edge.
     */
    int adScrollOffset;
    private GetAds topAds;
    private GetAds bottomAds;
    private final HelpScreen helpScreen;
    private final ResultScreen resultScreen;
    private final Aboutscreen aboutScreen;
    private final DisclamerScreen disclaimerScreen;
    /**
     * While this is false, paint and input take the not-supported path.
     */
    private boolean sizeSupported;
    static Hashtable configHashTable;

    /**
     * This is the only place sizeSupported can turn false, since the constructor's test still sees
     * the Constants size.
     */
    protected void sizeChanged(int canvasWidth, int canvasHeight) {
        if (canvasWidth == Constants.CANVAS_WIDTH && canvasHeight == Constants.CANVAS_HEIGHT) {
            this.sizeSupported = true;
        }
        else {
            this.sizeSupported = false;
        }
        this.canvasHeight = canvasHeight;
        this.canvasWidth = canvasWidth;
    }

    public MenuCanvas(final HelicopterInTunnel game) {
        this.canvasHeight = Constants.CANVAS_HEIGHT;
        this.canvasWidth = Constants.CANVAS_WIDTH;
        this.itemHeight = 30;
        this.itemGap = 0;
        this.itemCount = 5;
        this.itemX = this.canvasWidth / 2;
        // This is a provisional centring with itemHeight 30. On a 320 px canvas, 160 - (30 * 5 +
        // 0) / 2 = 85.
        this.itemY = this.canvasHeight / 2 - (this.itemHeight * this.itemCount + this.itemGap * (this.itemCount - 1)) / 2;
        this.topAdLink = "";
        this.bottomAdLink = "";
        this.selectedItem = 1;
        this.itemEnabled = new boolean[] { true, true };
        this.itemImages = new Image[this.itemCount];
        this.selectedItemImages = new Image[this.itemCount];
        this.topAdImage = null;
        this.bottomAdImage = null;
        this.adScrollOffset = 15;
        this.topAds = null;
        this.bottomAds = null;
        this.setFullScreenMode(true);
        // canvasWidth and canvasHeight were set to the Constants size above, so this test passes
        // and sizeSupported starts true.
        if (this.canvasWidth == Constants.CANVAS_WIDTH && this.canvasHeight == Constants.CANVAS_HEIGHT) {
            this.sizeSupported = true;
        }
        else {
            this.sizeSupported = false;
        }
        this.game = game;
        // Both requests report back to this object through adsReceived or adsReceivedError.
        this.topAds = new GetAds(this.game, "YOUR_AD_APP_ID", this.getWidth(), this.getHeight(), this);
        this.bottomAds = new GetAds(this.game, "YOUR_AD_APP_ID", this.getWidth(), this.getHeight(), this);
        new Thread(new MenuCanvasAdRefresher(this)).start();
        // The sub-screens receive this canvas and read its ad images, links and scroll offset when
        // they paint or take taps.
        this.helpScreen = new HelpScreen(this);
        this.resultScreen = new ResultScreen(this);
        this.aboutScreen = new Aboutscreen(this);
        this.disclaimerScreen = new DisclamerScreen(this);
        this.loadImages();
        // The first menu image must have loaded, because its height replaces the provisional row
        // height before itemY is recomputed.
        this.itemHeight = this.itemImages[0].getHeight();
        this.itemY = this.canvasHeight / 2 - (this.itemHeight * this.itemCount + this.itemGap * (this.itemCount - 1)) / 2;
        if (this.animationTimer == null) {
            (this.animationTimer = new Timer()).schedule(new MenuCanvasRepaintTask(this), 10L, 500L);
        }
        // With both flags true, the selection cycles from 0 to itemCount + 1, covering both ads
        // and all five rows.
        if (this.itemEnabled[0]) {
            this.firstItem = 0;
        }
        else {
            this.firstItem = 1;
        }
        if (this.itemEnabled[1]) {
            this.lastItem = this.itemCount + 1;
        }
        else {
            this.lastItem = this.itemCount;
        }
        new Thread(new MenuCanvasImageLoader(this)).start();
    }

    /**
     * The images are named 1.png to 5.png, with 1s.png to 5s.png for the selected look. One
     * failure stops the loop and leaves the remaining images null.
     */
    private void loadImages() {
        System.out.println("Loading images of MenuCanvas");
        try {
            for (int i = 0; i < this.itemCount; ++i) {
                System.out.println("Loading " + i);
                this.itemImages[i] = Image.createImage("/res/menu/" + (i + 1) + ".png");
                this.selectedItemImages[i] = Image.createImage("/res/menu/" + (i + 1) + "s.png");
            }
            this.backgroundImage = Image.createImage("/res/background.png");
        }
        catch (final Exception ex) {
            System.out.println(ex.toString());
        }
    }

    public void paint(final Graphics graphics) {
        if (this.sizeSupported) {
            graphics.setColor(255, 255, 255);
            graphics.fillRect(0, 0, this.canvasWidth, this.canvasHeight);
            graphics.drawImage(this.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            // Any exception, such as one from an ad image that is still null, ends this block. So
            // until bottomAdImage is set, neither ad is drawn.
            try {
                // The yellow box is filled before the ad is drawn over it, so it shows as a 2 px
                // border below the selected top ad.
                if (this.selectedItem == 0) {
                    graphics.setColor(246, 234, 46);
                    graphics.fillRect(0, -this.adScrollOffset, this.topAdImage.getWidth(), this.topAdImage.getHeight() + 2);
                }
                // For the bottom ad the box starts 2 px above the ad, which leaves a 2 px border
                // over its top edge.
                if (this.selectedItem == this.itemCount + 1) {
                    graphics.setColor(246, 234, 46);
                    graphics.fillRect(0, this.canvasHeight - this.bottomAdImage.getHeight() - 2 + this.adScrollOffset, this.bottomAdImage.getWidth(), this.bottomAdImage.getHeight());
                }
                // Anchor 0 acts as TOP | LEFT. adScrollOffset pixels of the bottom ad fall below
                // the screen, and the same amount of the top ad sits above it.
                graphics.drawImage(this.bottomAdImage, 0, this.canvasHeight - this.bottomAdImage.getHeight() + this.adScrollOffset, 0);
                graphics.drawImage(this.topAdImage, 0, -this.adScrollOffset, 0);
            }
            catch (final Exception ex) {}
            if (MenuCanvas.currentMode == MenuCanvas.MODE_MENU) {
                int itemY = this.itemY;
                // Each image is centred on itemX. Rows step by itemHeight, and itemGap is not added here.
                for (int i = 0; i < this.itemCount; ++i) {
                    if (this.selectedItem == i + 1) {
                        graphics.drawImage(this.selectedItemImages[i], this.itemX, itemY, Graphics.TOP | Graphics.HCENTER);
                    }
                    else {
                        graphics.drawImage(this.itemImages[i], this.itemX, itemY, Graphics.TOP | Graphics.HCENTER);
                    }
                    itemY += this.itemHeight;
                }
            }
            else if (MenuCanvas.currentMode == MenuCanvas.MODE_HELP) {
                this.helpScreen.paint(graphics);
            }
            else if (MenuCanvas.currentMode == MenuCanvas.MODE_ABOUT) {
                this.aboutScreen.paint(graphics);
            }
            else if (MenuCanvas.currentMode == MenuCanvas.MODE_DISCLAIMER) {
                this.disclaimerScreen.paint(graphics);
            }
            else if (MenuCanvas.currentMode == MenuCanvas.MODE_RESULT) {
                this.resultScreen.drawResult(graphics);
            }
        }
        else {
            graphics.setColor(255, 255, 255);
            graphics.fillRect(0, 0, this.canvasWidth, this.canvasHeight);
            try {
                // At an unsupported size, the logo is reloaded from the resource on every paint.
                this.logoImage = Image.createImage("/res/logo.png");
            }
            catch (final IOException ex2) {
                ex2.printStackTrace();
            }
            graphics.drawImage(this.logoImage, this.canvasWidth / 2, this.canvasHeight / 2 - 2 * this.logoImage.getHeight(), Graphics.TOP | Graphics.HCENTER);
            graphics.setColor(0, 0, 0);
            graphics.drawString("SIZE NOT SUPORTED", this.canvasWidth / 2, this.canvasHeight / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void mypaint() {
        this.repaint();
        this.serviceRepaints();
    }

    /**
     * Selection wraps at both ends. From firstItem, key -1 jumps to lastItem, so with both flags
     * set 0 becomes 6. From lastItem, key -2 returns to firstItem.
     */
    public void keyPresssedMenu(final int keyCode) {
        if (this.sizeSupported) {
            switch (keyCode) {
                case -1: {
                    System.out.println("selectedMenu =" + this.selectedItem);
                    --this.selectedItem;
                    if (this.selectedItem >= this.firstItem) {
                        break;
                    }
                    this.selectedItem = this.lastItem;
                    break;
                }
                case -2: {
                    System.out.println("selectedMenu =" + this.selectedItem);
                    ++this.selectedItem;
                    if (this.selectedItem <= this.lastItem) {
                        break;
                    }
                    this.selectedItem = this.firstItem;
                    break;
                }
                // Key code -7 has no action in menu mode.
                case -7: {
                    break;
                }
                // Key code -5 acts on the selection: the ads open their links, 1 resets and shows
                // the game canvas, 2 to 4 switch mode, 5 shows a new AdCanvas, and any other index
                // does nothing.
                case -5: {
                    if (this.selectedItem == 0) {
                        try {
                            this.game.platformRequest(this.topAdLink);
                        }
                        catch (final Exception ex) {
                            System.out.println("Add");
                        }
                    }
                    else if (this.selectedItem == 1) {
                        this.game.gameCanvas.SetIninitalValues();
                        Display.getDisplay(this.game).setCurrent(this.game.gameCanvas);
                    }
                    else if (this.selectedItem == 2) {
                        MenuCanvas.currentMode = MenuCanvas.MODE_DISCLAIMER;
                    }
                    else if (this.selectedItem == 3) {
                        MenuCanvas.currentMode = MenuCanvas.MODE_HELP;
                    }
                    else if (this.selectedItem == 4) {
                        MenuCanvas.currentMode = MenuCanvas.MODE_ABOUT;
                    }
                    else if (this.selectedItem == 5) {
                        final AdCanvas adCanvas = new AdCanvas(HelicopterInTunnel.instance);
                        Display.getDisplay(HelicopterInTunnel.instance).setCurrent(adCanvas);
                    }
                    else if (this.selectedItem == 6) {
                        try {
                            this.game.platformRequest(this.bottomAdLink);
                        }
                        catch (final Exception ex2) {
                            System.out.println("Add");
                        }
                    }
                }
            }
        }
    }

    /**
     * Keys go to the handler for currentMode, then mypaint paints the new state before the method
     * returns.
     */
    protected void keyPressed(final int keyCode) {
        if (this.sizeSupported) {
            if (MenuCanvas.currentMode == MenuCanvas.MODE_MENU) {
                this.keyPresssedMenu(keyCode);
            }
            else if (MenuCanvas.currentMode == MenuCanvas.MODE_HELP) {
                this.helpScreen.handleKey(keyCode);
            }
            else if (MenuCanvas.currentMode == MenuCanvas.MODE_ABOUT) {
                this.aboutScreen.handleKey(keyCode);
            }
            else if (MenuCanvas.currentMode == MenuCanvas.MODE_DISCLAIMER) {
                this.disclaimerScreen.handleKey(keyCode);
            }
            else if (MenuCanvas.currentMode == MenuCanvas.MODE_RESULT) {
                this.resultScreen.handleAction(keyCode);
            }
            this.mypaint();
        }
        // At an unsupported size, each key builds a fresh ad config and shows the end ad, just as
        // LoadingCanvas does.
        if (!this.sizeSupported) {
            (MenuCanvas.configHashTable = new Hashtable()).put("staticAdOnlyOnFailure", "false");
            MenuCanvas.configHashTable.put("zoneId", "YOUR_ZONE_ID");
            MenuCanvas.configHashTable.put("viewMandatory", "true");
            MenuCanvas.configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            MenuCanvas.configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            MenuCanvas.configHashTable.put("staticAdPosition", "0");
            MenuCanvas.configHashTable.put("staticAdTemplate", "staticAd_end.txt");
            MenuCanvas.configHashTable.put("showAds", "true");
            new VservManager(this.game, MenuCanvas.configHashTable).showAtEnd();
        }
    }

    /**
     * This only switches the mode, and the result screen appears on the canvas's next paint.
     */
    static void showResultScreen() {
        MenuCanvas.currentMode = MenuCanvas.MODE_RESULT;
    }

    protected void pointerPressed(final int x, final int y) {
        if (this.sizeSupported) {
            System.out.println("menu X = " + x + " y = " + y);
            if (MenuCanvas.currentMode == MenuCanvas.MODE_MENU) {
                if (this.sizeSupported) {
                    // The top band is the top ad's height, and the bottom band below also uses the
                    // top ad's height. Before topAdImage is loaded there are no bands.
                    if (this.topAdImage != null && y < this.topAdImage.getHeight()) {
                        System.out.println("Top ADS");
                        this.selectedItem = 0;
                    }
                    else if (this.topAdImage != null && y >= this.canvasHeight - this.topAdImage.getHeight()) {
                        System.out.println("Bottum ADS");
                        this.selectedItem = this.itemCount + 1;
                    }
                    else {
                        // Integer division maps a tap to a row: with itemY 85 and itemHeight 30, y
                        // 130 gives 45 / 30 + 1 = 2. Division truncates toward zero, so a tap up
                        // to 29 px above itemY still selects row 1. A tap just below the last row,
                        // from y 235 up to 264, gives 6, which is the bottom ad index.
                        this.selectedItem = (y - this.itemY) / this.itemHeight + 1;
                        System.out.println("selectedMenu = " + this.selectedItem);
                    }
                }
                // The menu's -5 action for the tapped index runs through keyPressed, which also
                // repaints.
                this.keyPressed(-5);
            }
            else if (MenuCanvas.currentMode == MenuCanvas.MODE_HELP) {
                if (y < this.helpScreen.menuCanvas.topAdImage.getHeight()) {
                    System.out.println("Top ADS");
                }
                else if (y >= this.helpScreen.canvasHeight - this.helpScreen.menuCanvas.topAdImage.getHeight()) {
                    System.out.println("Bottum ADS");
                }
            }
            else if (MenuCanvas.currentMode == MenuCanvas.MODE_ABOUT) {
                if (y < this.aboutScreen.menuCanvas.topAdImage.getHeight()) {
                    System.out.println("Top ADS");
                }
                else if (y >= this.aboutScreen.canvasHeight - this.aboutScreen.menuCanvas.topAdImage.getHeight()) {
                    System.out.println("Bottum ADS");
                }
            }
            else if (MenuCanvas.currentMode == MenuCanvas.MODE_DISCLAIMER) {
                if (y < this.disclaimerScreen.menuCanvas.topAdImage.getHeight()) {
                    System.out.println("Top ADS");
                }
                else if (y >= this.disclaimerScreen.canvasHeight - this.disclaimerScreen.menuCanvas.topAdImage.getHeight()) {
                    System.out.println("Bottum ADS");
                }
            }
            else if (MenuCanvas.currentMode == MenuCanvas.MODE_RESULT) {
                if (y < this.resultScreen.menuCanvas.topAdImage.getHeight()) {
                    System.out.println("Top ADS");
                }
                else if (y >= this.resultScreen.canvasHeight - this.resultScreen.menuCanvas.topAdImage.getHeight()) {
                    System.out.println("Bottum ADS");
                }
            }
            this.mypaint();
        }
        if (!this.sizeSupported) {
            (MenuCanvas.configHashTable = new Hashtable()).put("staticAdOnlyOnFailure", "false");
            MenuCanvas.configHashTable.put("zoneId", "YOUR_ZONE_ID");
            MenuCanvas.configHashTable.put("viewMandatory", "true");
            MenuCanvas.configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            MenuCanvas.configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            MenuCanvas.configHashTable.put("staticAdPosition", "0");
            MenuCanvas.configHashTable.put("staticAdTemplate", "staticAd_end.txt");
            MenuCanvas.configHashTable.put("showAds", "true");
            new VservManager(this.game, MenuCanvas.configHashTable).showAtEnd();
        }
    }

    protected void pointerDragged(final int x, final int y) {
    }

    protected void pointerReleased(final int x, final int y) {
        if (this.sizeSupported) {
            // In menu mode the press already did the work, so a release there only repaints.
            if (MenuCanvas.currentMode != MenuCanvas.MODE_MENU) {
                if (MenuCanvas.currentMode == MenuCanvas.MODE_HELP) {
                    this.helpScreen.handlePointerReleased(x, y);
                }
                else if (MenuCanvas.currentMode == MenuCanvas.MODE_ABOUT) {
                    this.aboutScreen.handlePointerReleased(x, y);
                }
                else if (MenuCanvas.currentMode == MenuCanvas.MODE_DISCLAIMER) {
                    this.disclaimerScreen.handlePointerReleased(x, y);
                }
                else if (MenuCanvas.currentMode == MenuCanvas.MODE_RESULT) {
                    // The result screen takes the release through its handlePointerPressed method.
                    this.resultScreen.handlePointerPressed(x, y);
                }
            }
            this.mypaint();
        }
    }

    /**
     * Element 0 of the vector is taken as the ad image and element 1 as its link, and both the top
     * and bottom slots get the same pair.
     */
    public void adsReceived(final Vector vector) {
        this.topAdImage = (Image) vector.elementAt(0);
        this.topAdLink = (String) vector.elementAt(1);
        this.bottomAdImage = (Image) vector.elementAt(0);
        this.bottomAdLink = (String) vector.elementAt(1);
    }

    /**
     * On failure, both slots share the bundled add.png image and one fixed link. If that image
     * cannot load, the fields keep their previous values.
     */
    public void adsReceivedError(final int errorCode) {
        try {
            this.topAdImage = (this.bottomAdImage = Image.createImage("/res/add.png"));
            this.topAdLink = "http://www.games.example/";
            this.bottomAdLink = "http://www.games.example/";
        }
        catch (final IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * These static accessors give other classes in the package access to the two private GetAds
     * instances.
     */
    static GetAds getTopAds(final MenuCanvas menuCanvas) {
        return menuCanvas.topAds;
    }

    static GetAds getBottomAds(final MenuCanvas menuCanvas) {
        return menuCanvas.bottomAds;
    }
}
