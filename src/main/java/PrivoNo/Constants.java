package PrivoNo;

/**
 * The one screen size that the game draws at.
 */
public class Constants {

	static final int CANVAS_WIDTH = 240, CANVAS_HEIGHT = 320;
}
