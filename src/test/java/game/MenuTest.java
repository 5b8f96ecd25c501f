/*
 * These tests start a fresh MIDlet through Host.start for each case, so every test begins at the
 * main menu. They drive the menu with keypad codes and touches sent through the canvas's own
 * handlers, then check menu.MENU_MODE, menu.selectIndex and button positions. The options test
 * checks storage by building a second MainMenu on DisplayableCanvas.ds and reading the flags it
 * loads.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {

    DisplayableCanvas c;
    MainMenu menu;

    @Before
    public void startAtTheMainMenu() {
        c = Host.start();
        menu = c.menu;
    }

    @Test
    public void keysMoveTheSelectionWithWrapAndATouchOpensItsScreen() {
        // The selection starts at 1, so moving up wraps to 5 and moving down from 5 wraps back to
        // 1.
        Host.key(Canvas.KEY_NUM2);
        assertEquals(5, menu.selectIndex);
        Host.key(Canvas.KEY_NUM8);
        assertEquals(1, menu.selectIndex);

        Host.newGame();
        // Key -7 during play returns to the menu with Continue at y 57, and index 0 then joins the
        // wrap: up from 0 reaches 5, down from 5 reaches 0.
        Host.key(-7);
        assertEquals(57, menu.butContinue.y);
        Host.key(Canvas.KEY_NUM2);
        assertEquals(0, menu.selectIndex);
        Host.key(Canvas.KEY_NUM2);
        assertEquals(5, menu.selectIndex);
        Host.key(Canvas.KEY_NUM8);
        assertEquals(0, menu.selectIndex);

        Host.touch(menu.butOption);
        assertEquals(menu.OPTIONS, menu.MENU_MODE);
    }

    @Test
    public void optionsSetByKeysOrByTouchAreStoredWhenLeft() {
        // The starting flags are read first, so the test holds whatever an earlier run stored.
        boolean sound = menu.onoffs, vibrate = menu.onoffv;
        Host.touch(menu.butOption);
        // On the options screen, 5 flips the selected flag, 8 moves to vibrate and # leaves, and
        // leaving must store both flags.
        Host.key(Canvas.KEY_NUM5);
        Host.key(Canvas.KEY_NUM8);
        Host.key(Canvas.KEY_NUM5);
        Host.key(Canvas.KEY_POUND);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
        MainMenu next = new MainMenu(c, DisplayableCanvas.ds);
        assertEquals(!sound, next.onoffs);
        assertEquals(!vibrate, next.onoffv);

        Host.touch(menu.butOption);
        // The button matching each flag's current state is touched, which flips that flag back to
        // its starting value.
        Host.touch(menu.onoffs ? menu.butSoundon : menu.butSoundoff);
        Host.touch(menu.onoffv ? menu.butVibrateon : menu.butVibrateoff);
        assertEquals(sound, menu.onoffs);
        assertEquals(vibrate, menu.onoffv);
        Host.touch(menu.buttonHome);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
        next = new MainMenu(c, DisplayableCanvas.ds);
        assertEquals(sound, next.onoffs);
        assertEquals(vibrate, next.onoffv);
    }

    @Test
    public void helpTextScrollsByDraggingWithinItsEnds() {
        Host.touch(menu.butHelp);
        assertEquals(menu.HELP, menu.MENU_MODE);
        Button view = menu.buttonHelpData;
        int top = view.y;
        // The lowest scroll position is the top moved up by the amount the text image exceeds the
        // viewport; for example, text 500 high in a 150-high view gives end = top - 350.
        int end = top - (menu.imgHelpText.getHeight() - view.height);
        assertEquals(top, view.nameY);
        assertTrue("down arrow", view.nameY > end);

        c.pointerPressed(160, 150);
        // Dragging up 40 px moves the text up by exactly 40, and drags past either end are clamped
        // to end or top.
        c.pointerDragged(160, 110);
        assertEquals(top - 40, view.nameY);
        c.pointerDragged(160, -400);
        assertEquals(end, view.nameY);
        c.pointerDragged(160, 600);
        assertEquals(top, view.nameY);
        c.pointerReleased(160, 600);

        // A press outside the viewport does not start a scroll, so the next drag leaves nameY at
        // top.
        c.pointerPressed(300, 10);
        c.pointerDragged(300, -100);
        assertEquals("a drag from outside the text", top, view.nameY);
        c.pointerReleased(300, -100);

        Host.touch(menu.buttonHome);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
    }

    @Test
    public void aboutOpensAndHomeReturns() {
        Host.touch(menu.butAbout);
        assertEquals(menu.ABOUT, menu.MENU_MODE);
        Host.touch(menu.buttonHome);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
    }

    @Test
    public void exitEndsTheMidlet() {
        assertEquals(FixMidlet.instance, MIDletBridge.getCurrentMIDlet());
        // From index 1, up wraps to 5, the last item, and 5 activates it; the emulator then
        // reports a different current MIDlet.
        Host.key(Canvas.KEY_NUM2);
        Host.key(Canvas.KEY_NUM5);
        assertNotSame(FixMidlet.instance, MIDletBridge.getCurrentMIDlet());
    }
}
