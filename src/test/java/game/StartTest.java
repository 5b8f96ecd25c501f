package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

        Host.key(56);
        Host.key(56);
        Host.key(56);
        Host.key(53);
        assertEquals(menu.ABOUT, menu.MENU_MODE);
        Host.key(35);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
    }
}
