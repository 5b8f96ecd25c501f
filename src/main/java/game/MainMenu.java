/*
 * Drives the game's front-end screens: a timed splash, the main menu, options, help, about and a
 * game-type screen, with MENU_MODE choosing which branch of paint, input and pointer handling
 * runs. The owning canvas is expected to call run and paint repeatedly and forward keys and
 * pointer events, while resetMode loads what a screen needs before switching to it. Pointer
 * presses record the hit button in selectIndex or optionIndex, and releases act on that recorded
 * choice through selection() or by flipping a flag. The sound and vibrate flags live as two
 * booleans in a record store, read at construction and written when the options screen is left.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class MainMenu {
	DrawString ds;
	DisplayableCanvas dc;
	/**
	 * Holds one of the byte constants below; no method here passes GAME_TYPE to resetMode or
	 * assigns it, so that screen is only reached if another caller sets it.
	 */
	int MENU_MODE ;
	final byte SPLASH = 0;
	final byte MAIN_MENU = 1;
	final byte OPTIONS = 2;

	final byte HELP = 3;
	final byte ABOUT = 4;
	final byte GAME_TYPE = 5;
	 int WIDTH ;
	 int HEIGHT;
	Image imgLogo;
	Image imgSplash;
	Image imgAboutLogo;
	Font font;

	boolean isContinue ;	
	/**
	 * Default to on and are replaced by the stored values when readSettings runs in the
	 * constructor.
	 */
	boolean onoffs = true;
	boolean onoffv = true;
	Button butContinue;
	Button butNewGame;
	Button butOption;
	Button butHelp;
	Button butAbout;
	Button butExit;
	Button butSoundon;
	Button butSoundoff;
	Button butVibrateon;
	Button butVibrateoff;
	Button buttonHelpData;
	Button buttonHome;
	Image optionTop;
	Image helpTop;
	Image aboutTop;
	Image gameLogo;

	Image imgHelpText;
	Image imgUpArrow;
	Image imgDownArrow;
	Image imgCircle;

	/**
	 * Main menu highlight: 0 is Continue through 5 Exit, and 6 the banner ad when dc.buttonAd
	 * exists; it starts on New Game.
	 */
	int selectIndex = 1;
	/**
	 * Options highlight: 0 sound, 1 vibrate, 2 the banner ad when present.
	 */
	byte optionIndex;
	/**
	 * Opened and closed inside each storeSettings and readSettings call rather than held open.
	 */
	RecordStore soundSettings;
	// The last pointer y on the help screen, so a drag scrolls the text by its movement.
	int touchY;

	/**
	 * Copies the screen size from the canvas, so dc must already have WIDTH and HEIGHT set before
	 * this runs.
	 */
	public MainMenu(DisplayableCanvas dc,DrawString ds) {
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_LARGE);
		this.dc = dc;
		this.ds=ds;
		WIDTH = dc.WIDTH;
		HEIGHT = dc.HEIGHT;
		readSettings();		
	}

	/**
	 * A failed load only prints the trace and leaves that image as it was, and the mode still
	 * becomes SPLASH.
	 */
	public void resetSplash() {
		try {
			imgLogo = Image.createImage("/res/menu/logo.png");
			imgSplash = Image.createImage("/res/menu/menuBg.jpg");
			gameLogo = Image.createImage("/res/menu/gamelogo.png");
			imgAboutLogo = Image.createImage("/res/menu/aboutLogo.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		MENU_MODE = SPLASH;

	}

	/**
	 * Reloads the background only if run() dropped it after the splash, loads the header images
	 * for the other screens and replaces gameLogo with the menu logo.
	 */
	public void resetMainMenu() {
		if (imgSplash == null){
			try {
				imgSplash = Image.createImage("/res/menu/menuBg.jpg");
			} catch (IOException e) {
			}
		}
		try {
			optionTop = Image.createImage("/res/menu/optiontop.png");
			helpTop = Image.createImage("/res/menu/helptop.png");
			aboutTop = Image.createImage("/res/menu/abouttop.png");
			gameLogo = Image.createImage("/res/menu/menulogo.png");
			imgCircle = Image.createImage("/res/menu/circle.png");

			
		} catch (IOException e) {
		}
		// Buttons are built once, guarded by butContinue; the layout below is recomputed on every
		// call because isContinue may have changed since.
		if (butContinue == null) {
			butContinue = new Button(0, 0, "/res/menu/continue0.png", "/res/menu/continue1.png");
			butNewGame = new Button(0, 0, "/res/menu/play0.png", "/res/menu/play1.png");
			butOption = new Button(0, 0, "/res/menu/option0.png", "/res/menu/option1.png");
			butHelp = new Button(0, 0, "/res/menu/help0.png", "/res/menu/help1.png");
			butAbout = new Button(0, 0, "/res/menu/about0.png", "/res/menu/about1.png");
			butExit = new Button(0, 0, "/res/menu/exit0.png", "/res/menu/exit1.png");
			
			butSoundon=new Button(99+2,115,"/res/menu/soundon0.png","/res/menu/soundon1.png");
			butSoundoff=new Button(97+2,115,"/res/menu/soundoff0.png","/res/menu/soundoff1.png");
			butVibrateon=new Button(81,165,"/res/menu/vibrateon0.png","/res/menu/vibrateon1.png");
			butVibrateoff=new Button(78,165,"/res/menu/vibrateoff0.png","/res/menu/vibrateoff1.png");
			buttonHome=new Button(WIDTH-60,HEIGHT-19,"/res/menu/homeIcon0.png","/res/menu/homeIcon1.png");
		}

		// With Continue shown six buttons fit with a 33 px step from y 57; otherwise five are
		// spaced 35 px from y 70. Each is centred on x 160, so a 90 px wide button goes to x 115.
		if (isContinue) {
			butContinue.setXY(160 - (butContinue.width >> 1), 60-3);
			butNewGame.setXY(160 - (butNewGame.width >> 1), butContinue.y + 33);
			butOption.setXY(160 - (butOption.width >> 1), butNewGame.y + 33);
			butHelp.setXY(160 - (butHelp.width >> 1), butOption.y + 33);
			butAbout.setXY(160 - (butAbout.width >> 1), butHelp.y + 33);
			butExit.setXY(160 - (butExit.width >> 1), butAbout.y + 33);	
		} else {
			butNewGame.setXY(160 - (butNewGame.width >> 1), 70);
			butOption.setXY(160 - (butOption.width >> 1), butNewGame.y + 35);
			butHelp.setXY(160 - (butHelp.width >> 1), butOption.y + 35);
			butAbout.setXY(160 - (butAbout.width >> 1), butHelp.y + 35);
			butExit.setXY(160 - (butExit.width >> 1), butAbout.y + 35);
		}
		MENU_MODE = MAIN_MENU;

	}

	public void resetOptions() {

	}

	/**
	 * The help viewport is built once: centred horizontally, 149 px tall at y 99 and as wide as
	 * the help image. nameX and nameY hold where the text image is drawn, and resetting nameY to
	 * the viewport top on each visit shows the text from its start.
	 */
	public void resetHelp() {
		if(buttonHelpData==null){
			try {
				if (buttonHelpData == null) {
					try {
						imgHelpText = Image.createImage("/res/menu/helpText.png");
						imgUpArrow=Image.createImage("/res/menu/upArrow.png");
						imgDownArrow=Image.createImage("/res/menu/downArrow.png");
					} catch (Exception e) {
					}
					buttonHelpData = new Button(((WIDTH - imgHelpText.getWidth()) >> 1), 99, imgHelpText.getWidth(), 149,-1,-1);
					buttonHelpData.setMovable(true);
					buttonHelpData.nameX = buttonHelpData.x;
					buttonHelpData.nameY = buttonHelpData.y;		
					buttonHelpData.name = null;
					buttonHelpData.imgButton = null;
				}	
			} catch (Exception e) {				
			}
		}
		buttonHelpData.nameY=buttonHelpData.y;
	}

	public void resetAbout() {

	}

	/**
	 * Sets MENU_MODE to the requested value even when no case matched, then lets the canvas
	 * reposition its ad.
	 */
	public void resetMode(final int menuMode) {
		switch (menuMode) {
		case SPLASH:
			resetSplash();
			break;
		case MAIN_MENU:
			if (imgSplash == null){
				try {
					imgSplash = Image.createImage("/res/menu/menuBg.jpg");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			resetMainMenu();
			break;
		case OPTIONS:
			resetOptions();
			break;
		case HELP:
			resetHelp();
			break;
		case ABOUT:
			resetAbout();
			break;
		}
		MENU_MODE = menuMode;
		dc.resetAdSetXY();
	}

	/**
	 * Records which button is under the pointer so the matching release knows what to run; buttons
	 * are tested in order and the first hit wins.
	 */
	protected void pointerPressed(final int x, final int y) {
		boolean result = false;
		switch (MENU_MODE) {
		case MAIN_MENU:
			if (isContinue) {
				result = butContinue.isPressed(x, y);
				if (result) {
					selectIndex = 0;
				}
			}
			if (!result) {
				result = butNewGame.isPressed(x, y);
				if (!result) {
					result = butOption.isPressed(x, y);
					if (!result) {
						result = butHelp.isPressed(x, y);
						if (!result) {
							result = butAbout.isPressed(x, y);
							if (!result) {
								result = butExit.isPressed(x, y);
								if (result) {
									selectIndex = 5;
								}
							} else {
								selectIndex = 4;
							}

						} else {
							selectIndex = 3;
						}

					} else {
						selectIndex = 2;
					}
				} else {
					selectIndex = 1;
				}
			}
			break;
		// Only the button for the current state of each flag is tested, since only that one is
		// drawn.
		case OPTIONS:
				
				if(onoffs){
					result=butSoundon.isPressed(x, y);	
					if(result){
						optionIndex=0;
				}
				}
				else{
					result=butSoundoff.isPressed(x, y);	
					if(result){
						optionIndex=0;
				}
				}
				if(onoffv){
					result=butVibrateon.isPressed(x, y);	
					if(result){
						optionIndex=1;
				}
				}
				else{
					result=butVibrateoff.isPressed(x, y);	
					if(result){
						optionIndex=1;
				}
				}
				if(!result){
					result=buttonHome.isPressed(x, y);
				}								
			
			break;
		case HELP:
			// Baseline for the drag distance computed in pointerDragged.
			touchY=y;
			result=buttonHelpData.isPressed(x,y);
			result=buttonHome.isPressed(x, y);
			break;
		
		case ABOUT:
			result=buttonHome.isPressed(x, y);
			break;
		case GAME_TYPE:
			result=buttonHome.isPressed(x, y);
			
			break;
		}
	}

	/**
	 * Each main menu hit calls selection(), which acts on the selectIndex set by the press rather
	 * than on which button was released.
	 */
	protected void pointerReleased(final int x, final int y) {
		boolean result = false;

		switch (MENU_MODE) {
		case MAIN_MENU:
			result = butExit.isReleased(x, y);
			if (result) {
				selection();
			} else {
				if (isContinue) {
					result = butContinue.isReleased(x, y);
					if (result) {
						selection();
					}
				}
				if (!result) {
					result = butNewGame.isReleased(x, y);
					if (result) {
						selection();
					} else {
						result = butOption.isReleased(x, y);
						if (result) {
							selection();
						} else {
							result = butHelp.isReleased(x, y);
							if (result) {
								selection();

							} else {
								result = butAbout.isReleased(x, y);
								if (result) {
									selection();
								}
							}
						}
					}
				}
			}
			break;
		case OPTIONS:
			// Releasing the drawn sound or vibrate button flips its flag; the value is written
			// when the screen is left, by home here or by the right soft key or '#' in input().
			if(onoffs){
				result=butSoundon.isReleased(x, y);	
				if(result){
					onoffs=false;
			}
			}
			else{
				result=butSoundoff.isReleased(x, y);	
				if(result){
					onoffs=true;
			}
			}
			if(onoffv){
				result=butVibrateon.isReleased(x, y);	
				if(result){
					onoffv=false;
			}
			}
			else{
				result=butVibrateoff.isReleased(x, y);	
				if(result){
					onoffv=true;
			}
			}
			if(!result){
				result=buttonHome.isReleased(x, y);
				if(result){
					storeSettings();
					resetMainMenu();
				}
			}
			break;
		case HELP:
			// Home from help, about or game type switches the mode directly, without resetMainMenu
			// or resetMode, so the button layout and ad position stay as they were.
			result=buttonHome.isReleased(x, y);
			if(result){
				MENU_MODE=MAIN_MENU;
			}
			break;
		case ABOUT:
			result=buttonHome.isReleased(x, y);
			if(result){
				MENU_MODE=MAIN_MENU;
			}
			break;
		case GAME_TYPE:
			result=buttonHome.isReleased(x, y);
			if(result){
				MENU_MODE=MAIN_MENU;
			}
			break;
		}
	
	}
	/**
	 * A drag that began on the movable help viewport scrolls the text by the finger's movement,
	 * from its top at the viewport's top to its bottom at the viewport's bottom.
	 */
	protected void pointerDragged(final int x, final int y) {
		// Example: with the viewport at y 99, height 149, and text 400 tall, nameY is clamped to
		// the range -152 to 99; from 99, a 30 px upward drag gives 69.
		if (MENU_MODE == HELP && buttonHelpData.movable && buttonHelpData.buttonState == 1) {
			buttonHelpData.nameY = Math.min(buttonHelpData.y, Math.max(buttonHelpData.y
					- (imgHelpText.getHeight() - buttonHelpData.height), buttonHelpData.nameY + y - touchY));
			touchY = y;
		}
	}
	/**
	 * Writes the two flags as two bytes into record 1, replacing it when any record exists and
	 * adding it otherwise; errors only print.
	 */
	public void storeSettings()
	{
		try{
			soundSettings = RecordStore.openRecordStore("TennisSettings", true);
			ByteArrayOutputStream bout = new ByteArrayOutputStream(60);
			DataOutputStream dout = new DataOutputStream(bout);
			dout.writeBoolean(onoffs);
			dout.writeBoolean(onoffv);
			
			dout.flush();
		dout.close();
		byte[] data = bout.toByteArray();
		dout.close();
		if(soundSettings.getNumRecords()>0)
		soundSettings.setRecord(1, data, 0, data.length);
		else
		soundSettings.addRecord(data, 0, data.length);
		soundSettings.closeRecordStore();
		}catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * Reads the flags in the order storeSettings wrote them; with an empty store it writes the
	 * on/on defaults, so later setRecord(1) calls find the record.
	 */
	public void readSettings() {
		try{
			soundSettings = RecordStore.openRecordStore("TennisSettings", true);			
				if(soundSettings.getNumRecords()>0){
					byte[] data = soundSettings.getRecord(1);
					DataInputStream din = new DataInputStream(new ByteArrayInputStream(data));
					onoffs = din.readBoolean();
					onoffv = din.readBoolean();
					din.close();
				}
				else
				{
					ByteArrayOutputStream bout = new ByteArrayOutputStream(60);
					DataOutputStream dout = new DataOutputStream(bout);
					onoffs = true;
					onoffv = true;
					dout.writeBoolean(onoffs);
					dout.writeBoolean(onoffv);
					
					dout.flush();
				dout.close();
				byte[] data = bout.toByteArray();
				dout.close();
				soundSettings.addRecord(data, 0, data.length);
				}
				soundSettings.closeRecordStore();
			
		}catch (Exception e) {e.printStackTrace();}
		
	}

	/**
	 * Dispatches selectIndex: 0 continues, 1 starts a single-player game and makes Continue
	 * available, 2 to 4 open screens, 5 exits and 6 opens the banner ad.
	 */
	private void selection() {
		switch (selectIndex) {
		case 0:
			dc.continueGame();
			break;
		case 1:
			dc.GAME_TYPE = dc.SINGLEPLAYER;
			dc.initGame();
			this.isContinue = true;
			break;
		case 2:
			resetMode(OPTIONS);
			break;
		case 3:
			resetMode(HELP);
			break;
		case 4:
			resetMode(ABOUT);
			break;
		case 5:
			dc.midlet.exit();
			break;		
		case 6:
			dc.onClickBannerAd();
			break;
		}
	}

	/**
	 * Keys 2 and 8 move the highlight, 5 activates it, and right soft or '#' backs out to the main
	 * menu; dc.KEY is cleared at the end for every key.
	 */
	public void input(int KEY) {
		if (KEY == dc.KEY_LEFT_SOFT) {
			dc.KEY=0;
		}else if (KEY == Canvas.KEY_STAR) {
			dc.KEY=0;
		} 
		else if (KEY == dc.KEY_RIGHT_SOFT || KEY==Canvas.KEY_POUND) {
			switch (MENU_MODE) {
			case HELP:
				resetMainMenu();
				break;
			case ABOUT:
				resetMainMenu();
				break;
			case OPTIONS:
				storeSettings();
				resetMainMenu();
				break;
			}
		}else if(KEY==Canvas.KEY_NUM1){
			
		}
		else if(KEY==Canvas.KEY_NUM2){
			switch(MENU_MODE){
			case OPTIONS:
				if(optionIndex>0){
		    		optionIndex--;
				}else{
					
					// Moving up from the first item wraps to the last: 2 when the ad is present,
					// else 1.
					optionIndex=(byte)(dc.buttonAd!=null?2:1);
				}
				break;
			case MAIN_MENU:
				if (isContinue) {
					// Adding n-1 modulo n steps back one with wrap, n being 7 with the ad or 6
					// without: from 0 with the ad, (0+6)%7 gives 6.
					selectIndex = (selectIndex + ((dc.buttonAd!=null)?6:5)) % ((dc.buttonAd!=null)?7:6);
				}  else {
					// Without Continue index 0 is skipped, so going up from 1 wraps to 5, or 6
					// with the ad.
					selectIndex--;
					if(selectIndex==0){
						selectIndex=(dc.buttonAd!=null)?6:5;
					}
				}
				break;			
			}
			dc.KEY=0;
		}
		else if(KEY==Canvas.KEY_NUM5){
			switch (MENU_MODE) {
			case MAIN_MENU:
				selection();
				break;
			case OPTIONS:
				// Toggling here changes only the in-memory flag; it is stored when options is
				// left.
				if(optionIndex==0){
					onoffs=!onoffs;
				}else if(optionIndex==1){
					onoffv=!onoffv;
				}else if(optionIndex==2){
					if(dc.buttonAd!=null)
						dc.onClickBannerAd();
				}
				break;
			case ABOUT:
				if(dc.buttonAd!=null)
					dc.onClickBannerAd();
				break;
			case HELP:
				if(dc.buttonAd!=null)
					dc.onClickBannerAd();
				break;
			}
		}
		else if(KEY==Canvas.KEY_NUM8){
			switch(MENU_MODE){
			case OPTIONS:
				if(optionIndex<(dc.buttonAd!=null?2:1)){
		    		optionIndex++;
				}else{					
					optionIndex=0;
				}
				break;
			case MAIN_MENU:
				if (isContinue) {
					selectIndex = (selectIndex + 1) % ((dc.buttonAd!=null)?7:6);
				}  else {
					// Going down past the last item wraps to 1 without Continue: from 5 with no
					// ad, 6 becomes 1.
					selectIndex++;
					if(selectIndex==((dc.buttonAd!=null)?7:6)){
						selectIndex=1;
					}
				}
				break;
			}
			
		}
		dc.KEY=0;
	}

	public void run() {
		switch (MENU_MODE) {
		case SPLASH:
			// Dropping the splash images makes resetMode reload the background the main menu
			// needs.
			if (dc.counter > 60) {
				imgLogo=null;
				imgSplash=null;
				resetMode(MAIN_MENU);
				dc.refreshTheBannerAd();
			}
			break;
		}
	}

	public void paint(Graphics g) {
		g.setFont(font);
		switch (MENU_MODE) {
		case SPLASH:
			// The first 40 counts show the logo on white, then the background and game logo until
			// run() leaves the splash.
			if(dc.counter < 40){
				g.setColor(0xffffff);
				g.fillRect(0, 0, WIDTH, HEIGHT);
				g.drawImage(imgLogo, WIDTH >> 1, HEIGHT >> 1 , Graphics.HCENTER
						| Graphics.VCENTER);
				
			}else{
				g.drawImage(imgSplash, 0, 0, Graphics.TOP | Graphics.LEFT);
				g.drawImage(gameLogo, WIDTH >> 1, (HEIGHT >> 1) , Graphics.HCENTER
						| Graphics.VCENTER);
			}
			break;
		case MAIN_MENU:		
			g.drawImage(imgSplash, 0, 0, Graphics.TOP | Graphics.LEFT);
			if (isContinue) {
				butContinue.paint(g);
			}
			butNewGame.paint(g);
			butOption.paint(g);
			butHelp.paint(g);
			butAbout.paint(g);
			butExit.paint(g);
			// redraw the selected button in its pressed state
			switch (selectIndex) {
			case 0:
				if(isContinue)
				if (butContinue.buttonState==0) {
					butContinue.buttonState = 1;
					butContinue.paint(g);
					butContinue.buttonState=0;
				} 
				break;
			case 1:
				if (butNewGame.buttonState==0) {
					butNewGame.buttonState = 1;
					butNewGame.paint(g);
					butNewGame.buttonState=0;
				}
				break;
			case 2:
				if (butOption.buttonState==0) {
					butOption.buttonState = 1;
					butOption.paint(g);
					butOption.buttonState=0;
				} 
				break;	
			case 3:
				if (butHelp.buttonState==0) {
					butHelp.buttonState = 1;
					butHelp.paint(g);
					butHelp.buttonState=0;
				}
				break;
			case 4:
				if (butAbout.buttonState==0) {
					butAbout.buttonState = 1;
					butAbout.paint(g);
					butAbout.buttonState=0;
				} 
				break;	
			case 5:
				if (butExit.buttonState==0) {
					butExit.buttonState = 1;
					butExit.paint(g);
					butExit.buttonState=0;
				}
				break;
			}
			break;
		case OPTIONS:
			g.drawImage(imgSplash, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(optionTop, 160 - (optionTop.getWidth() >> 1), 57,
					Graphics.LEFT | Graphics.TOP);
			
			if(onoffs){
				butSoundon.paint(g);
			}
			else{
				butSoundoff.paint(g);
			}
			if(onoffv){
				butVibrateon.paint(g);
			}
			else{
				butVibrateoff.paint(g);
			}
			if(optionIndex==0){
				if(onoffs){
					if(butSoundon.buttonState==0){
						butSoundon.buttonState=1;
						butSoundon.paint(g);
						butSoundon.buttonState=0;
				}
				}
				else{
					if(butSoundoff.buttonState==0){
						butSoundoff.buttonState=1;
						butSoundoff.paint(g);
						butSoundoff.buttonState=0;
				}
				}
			}else if(optionIndex==1){
				if(onoffv){
					if(butVibrateon.buttonState==0){
						butVibrateon.buttonState=1;
						butVibrateon.paint(g);
						butVibrateon.buttonState=0;
				}
				}
				else{
					if(butVibrateoff.buttonState==0){
						butVibrateoff.buttonState=1;
						butVibrateoff.paint(g);
						butVibrateoff.buttonState=0;
				}
				}
			}
			
			buttonHome.paint(g);
			break;
		case HELP:		
			g.drawImage(imgSplash, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(helpTop, 160 - (helpTop.getWidth() >> 1), 69, Graphics.LEFT | Graphics.TOP);					
				// The clip limits the text to the viewport; restoring the full screen lets the
				// arrows and home button draw outside it.
				g.setClip(buttonHelpData.x, buttonHelpData.y, buttonHelpData.width, buttonHelpData.height);
				g.drawImage(imgHelpText, buttonHelpData.nameX, buttonHelpData.nameY, Graphics.TOP | Graphics.LEFT);
				g.setClip(0, 0, WIDTH, HEIGHT);
				// Up arrow while text is scrolled above the viewport top.
				if(buttonHelpData.nameY<buttonHelpData.y){
					g.drawImage(imgUpArrow, WIDTH>>1, HEIGHT-44, Graphics.HCENTER | Graphics.VCENTER);
				}
			// Down arrow while text remains below: with the example in pointerDragged, at nameY
			// -152 the sum is -152 + 251 = 99, not above 99, so it vanishes at the end.
			if(buttonHelpData.nameY+(imgHelpText.getHeight()-buttonHelpData.height)>buttonHelpData.y){
				g.drawImage(imgDownArrow, WIDTH>>1, HEIGHT-31, Graphics.LEFT | Graphics.TOP);
			}
			buttonHome.paint(g);
			break;
		
		case ABOUT:			
			g.drawImage(imgSplash, 0, 0, Graphics.TOP | Graphics.LEFT);		
			if(imgAboutLogo!=null)
			g.drawImage(imgAboutLogo, 160 - (imgAboutLogo.getWidth() >> 1), 22, Graphics.LEFT | Graphics.TOP);
			
			buttonHome.paint(g);
			break;			
		case GAME_TYPE:
			g.drawImage(imgSplash, 0, 0, Graphics.TOP | Graphics.LEFT);
			buttonHome.paint(g);
			break;		
		}
	}
}
