package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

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
        // FixMidlet.canvas is static and outlives a test. It is cleared so the wait below sees the
        // new canvas, not the last test's.
        if (FixMidlet.canvas != null) {
            FixMidlet.canvas.t1 = null; // ends the previous game loop
            FixMidlet.canvas = null;
        }
        // The device is 320x240, the size the fixed coordinates in these tests assume, such as the
        // level-skip corner.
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
        // The target is taken before waiting, so n counts frames from now.
        int target = canvas.counter + n;
        waitFor(() -> canvas.counter >= target);
    }

    /** A key pressed and let go, each seen by the game loop. */
    static void key(int code) {
        canvas.keyPressed(code);
        // The release waits until the loop has cleared KEY, so a short press is not lost.
        waitFor(() -> canvas.KEY == 0);
        canvas.keyReleased(code);
    }

    static void touch(int x, int y) {
        canvas.pointerPressed(x, y);
        canvas.pointerReleased(x, y);
    }

    static void touch(Button button) {
        // One pixel inside the top-left corner, within the bounds isPressed checks.
        touch(button.x + 1, button.y + 1);
    }

    /** A key held until the condition holds, then let go. */
    static void hold(int code, BooleanSupplier until) {
        canvas.keyPressed(code);
        waitFor(until);
        canvas.keyReleased(code);
    }

    /** From the main menu: New Game, then 5 on the start screen, until play runs. */
    static void newGame() {
        key(Canvas.KEY_NUM5);
        waitFor(() -> canvas.GAME_MODE == canvas.TOUCH_TO_CONTINUE && canvas.counter > 5);
        key(Canvas.KEY_NUM5);
        waitFor(() -> canvas.GAME_MODE == canvas.GAME_PLAY);
    }

    /**
     * Presses piece i where no later piece covers the 6x6 touch probe (nor the home button or the
     * level-skip corner), drags it so that its corner lands on (toX, toY), and lets go there.
     */
    static void dragPiece(int i, int toX, int toY) {
        Objects p = canvas.piece[i];
        // Probe centres stay 3 pixels inside the piece's image, so the 6x6 probe never leaves it.
        for (int y = p.y + 3; y <= p.y + p.obj.getHeight() - 3; y++) {
            for (int x = p.x + 3; x <= p.x + p.obj.getWidth() - 3; x++) {
                if (free(i, x, y)) {
                    canvas.pointerPressed(x, y);
                    assertEquals(i, canvas.currentPiece);
                    // The pointer moves by the corner's offset, so the piece keeps its grip point
                    // and its corner lands on (toX, toY).
                    int dx = toX - p.x, dy = toY - p.y;
                    canvas.pointerDragged(x + dx, y + dy);
                    canvas.pointerReleased(x + dx, y + dy);
                    return;
                }
            }
        }
        fail("piece " + i + " is covered");
    }

    private static boolean free(int i, int x, int y) {
        // These are the bottom-left level-skip corner and the bottom-right home button, where a
        // press would not reach the piece.
        if (x < 23 && y > 197 || x > 224 && y > 185) {
            return false;
        }
        // Only later pieces can take the touch from piece i, so earlier ones are not checked.
        for (int j = i + 1; j < canvas.noOfPiece; j++) {
            Objects q = canvas.piece[j];
            // Strict overlap of the probe square x-3..x+3, y-3..y+3 with piece j's image
            // rectangle.
            if (x + 3 > q.x && x - 3 < q.x + q.obj.getWidth() && y + 3 > q.y && y - 3 < q.y + q.obj.getHeight()) {
                return false;
            }
        }
        return true;
    }
}
