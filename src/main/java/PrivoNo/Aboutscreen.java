package PrivoNo;

/**
 * About page drawn inside MenuCanvas while currentMode is about.
 */
public class Aboutscreen extends HelpScreen
{
    public Aboutscreen(final MenuCanvas canvas) {
        super(canvas, "About : !This is a one key flying gam e. ! Hold ok to climb and let go to fal l. ! Fly through the tunnel without touching its edges or the block s. ! The longer you fly, the higher your score.");
    }
}
