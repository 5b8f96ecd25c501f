package game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class FixMidlet extends MIDlet {

    public static DisplayableCanvas canvas;
    Display dis;
    static FixMidlet instance;

    public FixMidlet() {
        instance = this;
    }

    public void startApp() {
        // The canvas is static and built only once, so a resume after pause reuses it.
        if (canvas == null) {
            canvas = new DisplayableCanvas(instance);
        }
        this.dis = Display.getDisplay(instance);
        this.dis.setCurrent(canvas);
    }

    public void destroyApp(boolean unconditional) {
    }

    /**
     * notifyDestroyed tells the application manager the MIDlet has ended, after destroyApp runs.
     */
    public void exit() {
        destroyApp(true);
        notifyDestroyed();
    }

    protected void pauseApp() {
    }
}
