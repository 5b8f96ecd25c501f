/*
 * These tests check game rules that the play tests do not reach: the exact bounds of the snap
 * zone, how pieces are kept on the screen, where the level-skip corner stops, and drawing from the
 * second digit strip. Except for the strip test, each one starts at level 0 in play.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class RulesTest {

    DisplayableCanvas c;

    @Before
    public void startLevelZero() {
        c = Host.start();
        Host.newGame();
    }

    @Test
    public void aPieceSnapsOnlyWithItsCentreStrictlyInsideItsTarget() {
        Host.key(Canvas.KEY_NUM5);
        Objects p = c.piece[c.currentPiece];
        // x and y are the low ends of a w-by-h span placed at ox - w/2 and oy - h/2, and each axis
        // is probed one pixel either side of both ends; for example, w = 40 gives true only from
        // ox - 19 to ox + 19.
        int w = p.width, h = p.height, x = p.ox - w / 2, y = p.oy - h / 2;
        assertFalse(c.snapOrigin(x, p.oy, w, h));
        assertTrue(c.snapOrigin(x + 1, p.oy, w, h));
        assertTrue(c.snapOrigin(x + w - 1, p.oy, w, h));
        assertFalse(c.snapOrigin(x + w, p.oy, w, h));
        assertFalse(c.snapOrigin(p.ox, y, w, h));
        assertTrue(c.snapOrigin(p.ox, y + 1, w, h));
        assertTrue(c.snapOrigin(p.ox, y + h - 1, w, h));
        assertFalse(c.snapOrigin(p.ox, y + h, w, h));
    }

    @Test
    public void piecesAreKeptOnTheScreen() {
        Host.key(Canvas.KEY_NUM5);
        Objects p = c.piece[1];
        // Starting 2 px from the right edge, three frames of key 6 stop at WIDTH - width.
        p.x = c.WIDTH - p.width - 2;
        c.keyPressed(Canvas.KEY_NUM6);
        Host.frames(3);
        c.keyReleased(Canvas.KEY_NUM6);
        assertEquals("right edge", c.WIDTH - p.width, p.x);

        // A piece dragged from 4 px past the left edge ends the drag at x 0.
        p.x = -4;
        c.pointerPressed(p.x + 8, p.y + 8);
        assertEquals(1, c.currentPiece);
        c.pointerDragged(p.x + 18, p.y + 13);
        c.pointerReleased(p.x + 18, p.y + 13);
        assertEquals("left edge", 0, p.x);

        while (c.currentPiece != 0) {
            Host.key(Canvas.KEY_NUM5);
        }
        Objects body = c.piece[0];
        // The body stops at y 3, not 0, when moved up from 8.
        body.y = 8;
        c.keyPressed(Canvas.KEY_NUM2);
        Host.frames(3);
        c.keyReleased(Canvas.KEY_NUM2);
        assertEquals("top edge", 3, body.y);
    }

    @Test
    public void theLevelSkipCornerStopsAtTheLastLevelWhichHasALongerTimeLimit() {
        // Eleven corner touches stop at level 10, the last level.
        for (int i = 0; i < 11; i++) {
            Host.touch(5, 220); // the level-skip corner
        }
        assertEquals(10, c.level);
        // At level 10, play continues past timer 150, but the level is still lost once its own
        // limit runs out.
        c.timer = 145;
        Host.waitFor(() -> c.timer >= 150);
        assertEquals(c.GAME_PLAY, c.GAME_MODE);
        Host.waitFor(() -> c.GAME_MODE == c.GAME_OVER);
        assertFalse(c.playerWon);
    }

    @Test
    public void theSecondNumberStripDrawsItsDigits() {
        DrawString ds = new DrawString();
        Image out = Image.createImage(40, 20);
        // The fifth argument selects strip 1, so one pixel of the second digit drawn must match
        // the same row of the '2' cell in imgNumber[1], taking the cells as 13 px wide.
        ds.drawNumber("42", out.getGraphics(), 0, 0, 1, 0);
        int[] drawn = new int[1];
        int[] strip = new int[1];
        out.getRGB(drawn, 0, 1, 20, 5, 1, 1);
        ds.imgNumber[1].getRGB(strip, 0, 1, 2 * 13 + 6, 5, 1, 1);
        assertEquals(strip[0], drawn[0]);
    }
}
