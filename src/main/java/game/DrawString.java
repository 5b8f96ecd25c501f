package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DrawString {

    public Image[] imgFont;
    public Image[] imgNumber;
    private String num0 = "0123456789";
    /**
     * Per-strip advance widths indexed by digit value; drawNumber adds one pixel of spacing, so
     * every digit here advances x by 14.
     */
    private byte[][] numW = {
        {13, 13, 13, 13, 13, 13, 13, 13, 13, 13},
        {13, 13, 13, 13, 13, 13, 13, 13, 13, 13}
    };
    /**
     * Cell width and height pairs per number strip, read as numberSize[idxx * 2] for width and
     * numberSize[idxx * 2 + 1] for height, giving 13 by 20 for both strips.
     */
    public final byte[] numberSize = {13, 20, 13, 20};

    public DrawString() {
        try {
            imgFont = new Image[1];
            imgFont[0] = Image.createImage("/res/drawstring/font0.png");
            imgNumber = new Image[2];
            imgNumber[0] = Image.createImage("/res/drawstring/number0.png");
            imgNumber[1] = Image.createImage("/res/drawstring/number1.png");
        } catch (Exception e) {
        }
    }

    public static final byte[][] fontWidth = {
        {37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37}
    };
    public final byte[] size = {37, 32};

    // Each digit is cut out of a horizontal strip image by clipping to one cell.
    public void drawNumber(String n, Graphics g, int x, int y, int idxx, int align) {
        byte i = 0;
        int idx = 0;
        // The caller's clip is saved because clipRect only narrows the clip, so it must be
        // restored before the next digit can be clipped to its own cell.
        int ox = g.getClipX();
        int oy = g.getClipY();
        int ow = g.getClipWidth();
        int oh = g.getClipHeight();
        if (align == 0) {
            for (i = 0; i < n.length(); i++) {
                // Characters outside "0123456789" give -1 and are skipped without moving x.
                idx = num0.indexOf(n.charAt(i));
                if (idx > -1) {
                    g.clipRect(x, y, numberSize[idxx * 2], numberSize[idxx * 2 + 1]);
                    // Shifting the strip left by idx cells puts digit idx under the clip window;
                    // for example '3' in strip 0 is drawn at x - 39.
                    g.drawImage(imgNumber[idxx], x - idx * numberSize[idxx * 2], y, Graphics.TOP | Graphics.LEFT);
                    x += numW[idxx][idx] + 1;
                }
                g.setClip(ox, oy, ow, oh);
            }
        } else if (align == 2) {
            // Right alignment walks the string backwards, so x is the left edge of the last digit
            // and each earlier digit lands 14 pixels further left.
            for (int k = n.length() - 1; k >= 0; k--) {
                idx = num0.indexOf(n.charAt(k));
                if (idx > -1) {
                    g.clipRect(x, y, numberSize[idxx * 2], numberSize[idxx * 2 + 1]);
                    g.drawImage(imgNumber[idxx], x - idx * numberSize[idxx * 2], y, Graphics.TOP | Graphics.LEFT);
                    if (align == 2) {
                        x -= numW[idxx][idx] + 1;
                    }
                }
                g.setClip(ox, oy, ow, oh);
            }
        } else if (align == 1) {
            int w = 0;
            for (i = 0; i < n.length(); i++) {
                idx = num0.indexOf(n.charAt(i));
                if (idx > -1) {
                    w += numW[idxx][idx] + 1;
                }
            }
            // Centring subtracts half the total width; for "42" w is 28, so drawing starts at x -
            // 14.
            x = x - (w >> 1);
            for (i = 0; i < n.length(); i++) {
                idx = num0.indexOf(n.charAt(i));
                if (idx > -1) {
                    g.clipRect(x, y, numberSize[idxx * 2], numberSize[idxx * 2 + 1]);
                    g.drawImage(imgNumber[idxx], x - idx * numberSize[idxx * 2], y, Graphics.TOP | Graphics.LEFT);
                    x += numW[idxx][idx] + 1;
                }
                g.setClip(ox, oy, ow, oh);
            }
        }
        g.setClip(ox, oy, ow, oh);
    }
}
