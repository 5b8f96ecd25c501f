/*
 * Starting the MIDlet takes it through the splash (more than 60 frames) to the main menu, whose
 * layout and first selection are checked; About is then opened with keys and closed with #.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class StartTest {

    @Test
    public void startPassesTheSplashToTheMainMenuAndAboutReturnsWithHash() {
        DisplayableCanvas canvas = Host.start();
        MainMenu menu = canvas.menu;
        assertTrue(canvas.counter > 60);
        assertEquals(canvas.MENU, canvas.GAME_MODE);
        assertEquals(105, menu.butNewGame.x);
        assertEquals(70, menu.butNewGame.y);
        assertEquals(210, menu.butExit.y);
        assertEquals(1, menu.selectIndex);

        // Three presses of 8 move the selection from 1 to 4, About, and 5 opens it.
        Host.key(Canvas.KEY_NUM8);
        Host.key(Canvas.KEY_NUM8);
        Host.key(Canvas.KEY_NUM8);
        Host.key(Canvas.KEY_NUM5);
        assertEquals(menu.ABOUT, menu.MENU_MODE);
        Host.key(Canvas.KEY_POUND);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
    }
}
