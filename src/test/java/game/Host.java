package game;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/**
 * Starts FixMidlet the way the host does (MicroEmulator's Headless, in this JVM) and drives the
 * canvas through its own key and pointer handlers.
 */
final class Host {

    static DisplayableCanvas canvas;

    private Host() {
    }

    /** A new MIDlet in a new host, waited for until it shows the main menu. */
    static DisplayableCanvas start() {
        if (FixMidlet.canvas != null) {
            FixMidlet.canvas.t1 = null; // ends the previous game loop
            FixMidlet.canvas = null;
        }
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "320", "240", "game.FixMidlet"});
        waitFor(() -> FixMidlet.canvas != null && FixMidlet.canvas.menu.MENU_MODE == 1);
        canvas = FixMidlet.canvas;
        return canvas;
    }

    /** Polls the condition every few milliseconds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the game loop has run n more frames. */
    static void frames(int n) {
        int target = canvas.counter + n;
        waitFor(() -> canvas.counter >= target);
    }

    /** A key pressed and let go, each seen by the game loop. */
    static void key(int code) {
        canvas.keyPressed(code);
        waitFor(() -> canvas.KEY == 0);
        canvas.keyReleased(code);
    }

    static void touch(int x, int y) {
        canvas.pointerPressed(x, y);
        canvas.pointerReleased(x, y);
    }

    static void touch(Button button) {
        touch(button.x + 1, button.y + 1);
    }
}
