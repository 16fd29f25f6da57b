package PrivoNo;

/**
 * Disclaimer page drawn inside MenuCanvas while currentMode is disclaimer.
 */
public class DisclamerScreen extends HelpScreen
{
    public DisclamerScreen(final MenuCanvas canvas) {
        super(canvas, "Disclaimer : !This game is for fun only and is given as it is, with no warranty of any kin d. ! The ads in it come from others, and we are not responsible for what they show.");
    }
}
