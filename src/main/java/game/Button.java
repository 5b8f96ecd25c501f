package game;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An on-screen button at (x, y): imgButton holds its normal and pressed images, and buttonState
 * (0 normal, 1 pressed) picks the one drawn. A button built from a size alone has no image and
 * serves only as a touch area, like the help viewport.
 */
public class Button {

    /**
     * The size stays 0 when the image load fails, so no touch can fall inside such a button.
     */
    int x, y, width, height;
    // Where the button's content is drawn; the help viewport keeps its scrolled text here.
    int nameX, nameY;
    int buttonState;
    String name;
    Image[] imgButton;
    boolean movable;

    /**
     * Loads both images; the button takes the normal image's size. A failed load leaves it
     * without images and with no size.
     */
    public Button(int x, int y, String normalImage, String pressedImage) {
        this.x = x;
        this.y = y;
        try {
            imgButton = new Image[] {Image.createImage(normalImage), Image.createImage(pressedImage)};
            width = imgButton[0].getWidth();
            height = imgButton[0].getHeight();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }//Button

    /**
     * No images are loaded here, so imgButton stays null and paint draws nothing.
     */
    public Button(int x, int y, int width, int height, int nameX, int nameY) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.nameX = nameX;
        this.nameY = nameY;
    }//Button

    public void setXY(int x, int y) {
        this.x = x;
        this.y = y;
    }//setXY

    // A movable button's content can be dragged (MainMenu.pointerDragged scrolls the help text).
    public void setMovable(boolean movable) {
        this.movable = movable;
    }//setMovable

    /**
     * A touch inside marks the button pressed and returns true; a touch elsewhere leaves it
     * unpressed.
     */
    public boolean isPressed(int px, int py) {
        // The bounds are half-open. With x 105 and width 110, touches at 105 to 214 hit and 215
        // misses. Every call overwrites the pressed state.
        buttonState = (px >= x && px < x + width && py >= y && py < y + height) ? 1 : 0;
        return buttonState == 1;
    }//isPressed

    /**
     * True when the button was pressed and is let go inside it. It is unpressed afterwards.
     */
    public boolean isReleased(int px, int py) {
        // isPressed must run before the reset below. It needs the earlier press and a release
        // still inside, and it sets buttonState itself.
        boolean released = buttonState == 1 && isPressed(px, py);
        buttonState = 0;
        return released;
    }//isReleased

    public void paint(Graphics g) {
        if (imgButton != null) {
            // buttonState indexes imgButton, so it must stay 0 or 1.
            g.drawImage(imgButton[buttonState], x, y, Graphics.TOP | Graphics.LEFT);
        }
    }//paint
}//Button
