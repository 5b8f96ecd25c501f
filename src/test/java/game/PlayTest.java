/*
 * These tests start level 0 with four pieces and play them through the host, treating piece 0 as
 * the body that the other pieces seat on at their targets (ox, oy). They cover moving pieces by
 * keypad and by touch, seating and carrying, the score and level change on completion, losing and
 * winning on the game-over screen, and pausing. Each key press in Host waits for the game loop to
 * consume it, and holds last until a condition is met, so the movements are timed by frames rather
 * than counts.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class PlayTest {

    DisplayableCanvas c;

    @Before
    public void startLevelZero() {
        c = Host.start();
        Host.newGame();
        assertEquals(0, c.level);
        assertEquals(4, c.noOfPiece);
    }

    @Test
    public void keypadSelectsMovesAndSeatsAPieceAndTheBodyCarriesIt() {
        // Key 5 cycles the selection, and the first press picks piece 1.
        Host.key(Canvas.KEY_NUM5);
        assertEquals(1, c.currentPiece);
        Objects p = c.piece[1];
        int startX = p.x;
        Host.hold(Canvas.KEY_NUM6, () -> p.x >= startX + 10);
        // The key is chosen by which side of the target the piece is on, and held until it is
        // within 5 px in x.
        Host.hold(p.x < p.ox ? Canvas.KEY_NUM6 : Canvas.KEY_NUM4, () -> Math.abs(p.x - p.ox) < 5);
        // Once the vertical move reaches the snap zone, snapToOrigin is set and the piece sits
        // exactly on (ox, oy); snapped follows later in the game loop.
        Host.hold(p.y < p.oy ? Canvas.KEY_NUM8 : Canvas.KEY_NUM2, () -> c.snapToOrigin);
        assertEquals(p.ox, p.x);
        assertEquals(p.oy, p.y);
        Host.waitFor(() -> p.snapped);

        while (c.currentPiece != 0) {
            Host.key(Canvas.KEY_NUM5);
        }
        Objects body = c.piece[0];
        int bodyX = body.x;
        Host.hold(Canvas.KEY_NUM6, () -> body.x >= bodyX + 10);
        Host.frames(2);
        // After the body moves and two frames pass, the seated piece is expected 91 px right of
        // and 13 px above the body's corner.
        assertEquals(body.x + 91, p.x);
        assertEquals(body.y - 13, p.y);
    }

    @Test
    public void touchPicksDragsAndSeatsAPieceAndDraggingTheBodyCarriesIt() {
        Objects p = c.piece[2];
        int x = p.x, y = p.y;
        // A drag moves a free piece by exactly the pointer's offset, here (10, 5).
        Host.dragPiece(2, x + 10, y + 5);
        assertEquals(x + 10, p.x);
        assertEquals(y + 5, p.y);
        // Dropping the piece 4 px right of and 3 px above its target seats it exactly on the
        // target.
        Host.dragPiece(2, p.ox + 4, p.oy - 3);
        assertEquals(p.ox, p.x);
        assertEquals(p.oy, p.y);
        Host.waitFor(() -> p.snapped);

        Objects body = c.piece[0];
        Host.dragPiece(0, body.x - 20, body.y + 10);
        assertEquals(body.x - 75, p.x);
        assertEquals(body.y - 2, p.y);
    }

    @Test
    public void seatingEveryPieceScoresAnimatesAndBuildsTheNextLevel() {
        Objects last = c.piece[3];
        // Piece 3 is dropped 40 px below its target, in line with it but outside the zone, so it
        // stays unseated and play goes on.
        Host.dragPiece(3, last.ox, last.oy + 40);
        Host.dragPiece(1, c.piece[1].ox, c.piece[1].oy);
        Host.dragPiece(2, c.piece[2].ox, c.piece[2].oy);
        Host.frames(10);
        assertFalse("a piece in its target's column is not seated", last.snapped);
        assertEquals(c.GAME_PLAY, c.GAME_MODE);

        Host.dragPiece(3, last.ox, last.oy);
        Host.waitFor(() -> c.GAME_MODE == c.ANIMATE);
        // The score is half the frames left under 340; for example, timer 40 gives (340 - 40) / 2
        // = 150.
        assertEquals((340 - c.timer) / 2, c.score);
        int bodyY = c.piece[0].y;
        Host.frames(5);
        // During ANIMATE the body moves up, and afterwards level 1 is built with one more piece.
        assertTrue(c.piece[0].y < bodyY);
        Host.waitFor(() -> c.GAME_MODE == c.GAME_PLAY);
        assertEquals(1, c.level);
        assertEquals(5, c.noOfPiece);
    }

    @Test
    public void timeOutLosesAndPlayAgainRebuildsTheLevelAndHomeGoesToTheMenu() {
        timeOut();
        assertFalse(c.playerWon);
        Host.touch(c.buttonPlayAgain);
        Host.waitFor(() -> c.GAME_MODE == c.GAME_PLAY);
        assertEquals(0, c.level);
        // Play Again rebuilds level 0 with the timer restarted, and key -6 does the same.
        assertTrue(c.timer < 10);

        timeOut();
        Host.key(-6);
        Host.waitFor(() -> c.GAME_MODE == c.GAME_PLAY);

        timeOut();
        Host.touch(c.menu.buttonHome);
        Host.waitFor(() -> c.GAME_MODE == c.MENU);
        assertEquals(c.menu.MAIN_MENU, c.menu.MENU_MODE);
        // Home from the game-over screen gives a main menu without Continue.
        assertFalse(c.menu.isContinue);
    }

    private void timeOut() {
        // Putting the timer near the level-0 limit brings game over within a few frames, and the
        // wait for counter above 25 lets that screen run before any input is sent.
        c.timer = 139;
        Host.waitFor(() -> c.GAME_MODE == c.GAME_OVER && c.counter > 25);
    }

    @Test
    public void completingTheLastLevelWinsWithoutPlayAgain() {
        for (int i = 0; i < 10; i++) {
            // Ten touches in the corner reach level 10, where each piece's width and height must
            // match its image.
            Host.touch(5, 220); // the level-skip corner
        }
        assertEquals(10, c.level);
        for (int i = 0; i < c.noOfPiece; i++) {
            assertEquals(c.piece[i].obj.getWidth(), c.piece[i].width);
            assertEquals(c.piece[i].obj.getHeight(), c.piece[i].height);
        }
        for (int i = 1; i < c.noOfPiece; i++) {
            Host.dragPiece(i, c.piece[i].ox, c.piece[i].oy);
        }
        Host.waitFor(() -> c.GAME_MODE == c.GAME_OVER && c.counter > 25);
        assertTrue(c.playerWon);
        // After a win, key -6 does not restart, so the mode stays GAME_OVER.
        Host.key(-6);
        Host.frames(3);
        assertEquals(c.GAME_OVER, c.GAME_MODE);
    }

    @Test
    public void pauseGoesToTheMenuWithContinueWhichResumesTheGame() {
        // The timer must have started running first, so that a freeze while paused can be seen.
        Host.waitFor(() -> c.timer > 3);
        Host.key(-7);
        assertEquals(c.MENU, c.GAME_MODE);
        assertTrue(c.menu.isContinue);
        int timer = c.timer;
        Host.frames(6);
        assertEquals(timer, c.timer);
        Host.touch(c.menu.butContinue);
        assertEquals(c.GAME_PLAY, c.GAME_MODE);
        assertEquals(0, c.level);
        // Continue resumes the same level, and at most one timer step passes in the switch.
        assertTrue(c.timer - timer <= 1);

        // hideNotify during play also pauses to the menu.
        c.hideNotify();
        assertEquals(c.MENU, c.GAME_MODE);
    }
}
