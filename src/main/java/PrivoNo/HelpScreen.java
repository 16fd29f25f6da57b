/*
 * Draws the help page inside MenuCanvas and turns its keys and taps into actions. paint wraps
 * helpText with getTextRows on every call and draws the rows under the top ad. It then draws the
 * back image and thin yellow strips at the ad edges, reading the ad images and scroll offset from
 * the shared MenuCanvas. handleKey and handlePointerReleased either open an ad link or write the
 * static MenuCanvas.currentMode, which MenuCanvas reads to pick the screen it paints next.
 */
package PrivoNo;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen
{
    public MenuCanvas menuCanvas;
    int canvasHeight = Constants.CANVAS_HEIGHT;
    private int canvasWidth = Constants.CANVAS_WIDTH;
    /**
     * A "!" right after a space marks a row break for getTextRows, and that space and the "!" are
     * skipped rather than drawn.
     */
    private String helpText = "How to use application : !1. Launch application by clicking the app ico n. ! 2. Select Start Game to begi n. ! 3. Press ok to fly Helicopter.";
    private Font helpFont;
    private String[] textRows;
    private int textY;
    private int rowIndex;

    public HelpScreen(final MenuCanvas canvas) {
        this.helpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.menuCanvas = canvas;
    }

    public HelpScreen(final MenuCanvas canvas, final String text) {
        this(canvas);
        this.helpText = text;
    }

    final void paint(final Graphics graphics) {
        graphics.setColor(255, 255, 255);
        // Rows are rebuilt on every paint, so a changed helpText shows on the next repaint.
        this.textRows = getTextRows(this.helpText, this.helpFont, this.canvasWidth);
        // Needs menuCanvas.topAdImage to be loaded, because this line sits outside the try below.
        this.textY = this.menuCanvas.topAdImage.getHeight() + 10;
        this.rowIndex = 0;
        graphics.setFont(this.helpFont);
        while (this.rowIndex < this.textRows.length) {
            graphics.drawString(this.textRows[this.rowIndex], 2, this.textY, 0);
            this.textY += this.helpFont.getHeight();
            ++this.rowIndex;
        }
        // The back image sits flush in the bottom-right corner.
        // handlePointerReleased tests the same rectangle.
        graphics.drawImage(LoadingCanvas.back, this.canvasWidth - LoadingCanvas.back.getWidth(), this.canvasHeight - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
        // Exceptions from the strips are swallowed, so the help text and back image drawn above
        // stay on screen.
        try {
            // The 2 px strip lines up with the top ad's visible bottom edge, because MenuCanvas
            // draws that ad at y = -adScrollOffset. With a 50 px ad and an offset of 15, the strip
            // is at y 35.
            if (this.menuCanvas.topAdImage != null) {
                graphics.setColor(246, 234, 46);
                graphics.fillRect(0, this.menuCanvas.topAdImage.getHeight() - this.menuCanvas.adScrollOffset, this.canvasWidth, 2);
            }
            if (this.menuCanvas.bottomAdImage != null) {
                graphics.setColor(246, 234, 46);
                graphics.fillRect(0, this.canvasHeight - this.menuCanvas.bottomAdImage.getHeight() - 2 + this.menuCanvas.adScrollOffset, this.canvasWidth, 2);
            }
        }
        catch (final Exception ex) {}
    }

    protected final void handleKey(final int keyCode) {
        switch (keyCode) {
            // Key code -5 opens bottomAdLink through the MIDlet's platformRequest, and a failure
            // is only logged.
            case -5: {
                try {
                    this.menuCanvas.game.platformRequest(this.menuCanvas.bottomAdLink);
                }
                catch (final Exception ex) {
                    System.out.println("Add");
                }
                break;
            }
            default: {
                break;
            }
            // Key code -7 returns to the menu, which MenuCanvas paints on its next repaint.
            case -7: {
                MenuCanvas.currentMode = MenuCanvas.MODE_MENU;
                break;
            }
        }
    }

    protected final void handlePointerReleased(final int x, final int y) {
        // The bottom ad band is as tall as the top ad image, minus the back image's bottom-right
        // corner: the union of the full width above the back image and the part left of it down to
        // the bottom. Say the canvas is 240x320 with a 50 px ad and a 40x30 back image: (100, 300)
        // opens the bottom ad, while (220, 300) falls through to the back test. The bounds are
        // strict, so x 0 never matches.
        if ((x > 0 && x < this.canvasWidth && y > this.canvasHeight - this.menuCanvas.topAdImage.getHeight() && y < this.canvasHeight - LoadingCanvas.back.getHeight()) || (x > 0 && x < this.canvasWidth - LoadingCanvas.back.getWidth() && y > this.canvasHeight - this.menuCanvas.topAdImage.getHeight() && y < this.canvasHeight)) {
            this.handleKey(-5);
            return;
        }
        // The top band spans the whole width and the top ad's height, and it opens the link
        // through iOpenUrl rather than platformRequest.
        if (x > 0 && x < this.canvasWidth && y > 0 && y < this.menuCanvas.topAdImage.getHeight()) {
            this.menuCanvas.game.iOpenUrl(this.menuCanvas.topAdLink);
            return;
        }
        if (x > this.canvasWidth - LoadingCanvas.back.getWidth() && y > this.canvasHeight - LoadingCanvas.back.getHeight()) {
            MenuCanvas.currentMode = MenuCanvas.MODE_MENU;
        }
    }

    // Wraps text into rows no wider than maxWidth; a "!" after a space forces a new row.
    public static String[] getTextRows(final String text, final Font font, final int maxWidth) {
        String nextChar = "";
        final String lineBreak = "!";
        final Vector vector = new Vector();
        final StringBuffer sb = new StringBuffer();
        int wordStart = 0;
        int wordEnd;
        // With no space the whole text is one word. Empty text gives one empty word and then an
        // empty array, since an empty buffer is never added.
        if ((wordEnd = text.indexOf(' ')) == -1) {
            wordEnd = text.length();
        }
        int stringWidth = 0;
        while (wordEnd != -1) {
            final String word = text.substring(wordStart, wordEnd);
            // nextChar is the first character after the space that ends this word. Within the last
            // three characters it is empty.
            nextChar = "";
            if (wordEnd < text.length() - 3) {
                nextChar = text.substring(wordEnd + 1, wordEnd + 2);
            }
            nextChar.trim();
            final int wordWidth = font.stringWidth(word);
            stringWidth += wordWidth;
            if (sb.length() > 0) {
                stringWidth += font.stringWidth(" ");
            }
            // A row ends when the word overflows a non-empty row or a "!" follows it. The first
            // word of a row is kept however wide it is.
            if ((sb.length() > 0 && stringWidth > maxWidth) || lineBreak.equalsIgnoreCase(nextChar)) {
                if (lineBreak.equalsIgnoreCase(nextChar)) {
                    sb.append(word);
                }
                vector.addElement(sb.toString());
                sb.setLength(0);
                if (!lineBreak.equalsIgnoreCase(nextChar)) {
                    sb.append(word);
                }
                stringWidth = wordWidth;
            }
            else {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(word);
            }
            if (wordEnd == text.length()) {
                break;
            }
            // Skipping two characters drops the space and the "!", so "ab !cd ef" with a wide
            // maxWidth yields the rows "ab" and "cd ef".
            if (lineBreak.equalsIgnoreCase(nextChar)) {
                wordStart = wordEnd + 2;
            }
            else {
                wordStart = wordEnd + 1;
            }
            if ((wordEnd = text.indexOf(' ', wordStart)) == -1) {
                wordEnd = text.length();
            }
        }
        if (sb.length() > 0) {
            vector.addElement(sb.toString());
        }
        final String[] array = new String[vector.size()];
        vector.copyInto(array);
        return array;
    }
}
