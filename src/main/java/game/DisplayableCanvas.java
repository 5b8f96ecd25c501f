/*
 * Runs a drag-and-snap assembly puzzle on a MIDP canvas: each level scatters picture pieces around
 * a fixed body piece, and the player moves them by keys or touch until levelCompleteChecker()
 * finds every piece flagged snapped. A loop thread started by the constructor ticks about every 45
 * ms, feeds the latched KEY value to input(), advances the logic for the current mode and
 * repaints, while the platform's key and pointer callbacks set KEY or move pieces directly.
 * GAME_MODE picks the active branch of run(), input() and paint(), and resetMode() changes it
 * while loading the images that mode needs. Levels 0 to 10 are built by initLevel(), and
 * updateObjectsOrigin() then recomputes their target points from the body's current position. A
 * finished level plays a slide-away animation, adds a time-based score and moves on, while running
 * out of time or clearing level 10 ends on the game-over screen.
 */
package game;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Extends Canvas for drawing and raw key and pointer events, and implements Runnable so the same
 * object is the body of the game-loop thread; the loop thread and the platform's event callbacks
 * read and write the same fields below.
 */
public class DisplayableCanvas extends Canvas implements Runnable { 
    //Game Mode
    public FixMidlet midlet;
    /**
     * Static, so the number-drawing helper is built once and reused by every canvas instance; the
     * constructor only creates it while it is still null, and it is also handed to MainMenu.
     */
    static DrawString ds;
    /**
     * Menu state and drawing; this class reads its MENU_MODE, selectIndex, optionIndex, the onoffs
     * and onoffv switches, and images such as imgSplash, gameLogo and buttonHome.
     */
    MainMenu	menu;
    /**
     * Identity of the running loop thread; run() keeps looping only while the current thread is
     * still t1, so replacing this reference ends the old loop after its current pass.
     */
    Thread			t1;
    /**
     * Holds the pass start time, then is reused for the pass's elapsed milliseconds to work out
     * how long to sleep.
     */
    long 			duration;
    /**
     * One of the mode constants below; set by resetMode(), and directly by continueGame() when
     * returning from the menu.
     */
    int				GAME_MODE;
    int				GAME_TYPE;
    /**
     * Fixed logical size of 320 by 240, used for clearing, the time-bar clip, the banner and the
     * game-over layout, while WIDTH and HEIGHT hold the real canvas size used for piece bounds and
     * centring.
     */
    int 			GAME_WIDTH;
    int 			GAME_HEIGHT;
    /**
     * Values of GAME_MODE; there is no mode 2.
     */
    final byte	    MENU			= 0,//Display MENU Mode
					GAME_PLAY		= 1,//Display GamePlay Mode	
					LEVEL_COMPLETE  = 3,//Display LEVEL_COMPLETE   Mode
					GAME_OVER		= 4,//Display GAME_OVER Mode
					TOUCH_TO_CONTINUE=5,//Display TOUCH_TO_CONTINUE Mode.
					ANIMATE         = 6;//Display ANIMATE .
    
     //GAME_TYPE
     final byte	    SINGLEPLAYER    = 0,
     
             ATURN=0,
             BTURN=1,
             FIRING=2;
             

     //Key
    int KEY=0, KEY_LEFT_SOFT=6,KEY_RIGHT_SOFT=7;

    //Variables
    int				counter;
    /**
     * Pass counter for the banner refresh; run() sets it back to 1 when it reaches a multiple of
     * 500, so after the first refresh at 500 each later one comes 499 passes apart.
     */
    int 			adCounter;
    /**
     * Real canvas size, read once in the constructor after full-screen mode is set so it covers
     * the whole display.
     */
    int WIDTH, HEIGHT;
    /**
     * Game-over highlight: 0 after a press on Play Again, 1 after a press on the menu's home
     * button, -1 when a release latched no key.
     */
    int selectIndex;

    //GamePlay Variables.............................................. 
    byte      tempCounter;
    Random 	rand;
    //Misc
    Font font					= Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);

    //Images MainMenu 
    Button buttonHome;
    /**
     * Loaded lazily by resetMode(): imgGameBg with hintBg and timeBar on the first
     * TOUCH_TO_CONTINUE, and the win, lose and score images with the game-over buttons on the
     * first GAME_OVER; paint() draws them in those modes without null checks.
     */
    Image imgGameBg;
    Image imgtouchToContinue;
    Button buttonPlayAgain;
    Button buttonMenu;
    Image imgWin;
    Image imgLose;
    /**
     * mp1 plays the snap sound and mp2 the level-complete sound; each is created on first use and
     * afterwards only restarted.
     */
    Player mp1, mp2;
    
    //GamePlay Variables.............................................. 
    int level;
    /**
     * Last pointer position; pointerDragged() moves pieces by the difference from it and then
     * stores the new point, so each drag event applies only the motion since the previous one.
     */
    int touchX,touchY;
    /**
     * timer counts up every third pass and doubles as the pixel width of the visible time bar;
     * score adds up across levels and is cleared only by initGame().
     */
    int timer,	score;
    
    /**
     * pieces holds full images only while initLevel() builds the Objects and is then emptied;
     * shadowPieces stays filled because drawGamePlay() draws the current piece's highlight from
     * it.
     */
    Image pieces[],shadowPieces[];
    /**
     * Wireframe of the finished shape for the current level, drawn every gameplay frame until the
     * completion animation starts.
     */
    Image targetOutline;
    Image hintBg;
    Image timeBar;
    Image imgScore;
    /**
     * Pieces of the current level; index 0 is the body, which initLevel() marks snapped, and every
     * target point (ox, oy) is an offset from the body's position.
     */
    Objects piece[];
    /**
     * Length of piece for the current level, between 4 and 10.
     */
    int 	   noOfPiece;
    /**
     * Index of the piece that keys move and the highlight marks; changed by the select-key cycle
     * or by touching a piece.
     */
    int		   currentPiece;
    /**
     * Mode to return to when the menu continues; starts at 1 (GAME_PLAY) and is refreshed on every
     * gameplay input pass and by pauseGame().
     */
    int    lastMode = 1;
    boolean	playerWon;
    /**
     * pieceDrag lets the current piece be dragged and highlighted; snapToOrigin keeps the last
     * snapOrigin() result; released is set while the body is being moved, which pauses completion
     * checks and snapping until the next key or touch press clears it; borderVisible is cleared
     * once every piece is snapped; homePressed records that a touch started on the home region;
     * pieceMovable gates key movement and is false only during a placement in keyReleased().
     */
    boolean pieceDrag, snapToOrigin,released, borderVisible, homePressed = false, pieceMovable = true;
    /**
     * Tiny sprite moved to each touch point for pixel-level hit tests against piece images; it is
     * created in initGame(), so touch selection needs initGame() to have run.
     */
    Sprite dummy;
    /**
     * Passes spent in the completion delay and then in ANIMATE; resetMode(GAME_PLAY) and
     * resetMode(ANIMATE) both zero it.
     */
    int animateCounter = 0;
    int AdIndex = 0;
            /**
             * Banner data; onClickBannerAd() reads element 1 as the link to open.
             */
            Vector  Ad;
    /**
     * Banner button; the paint branches and the press and release handlers check it for null, so
     * with no banner those paths do nothing.
     */
    Button  buttonAd;
    /**
     * Fixed links, indexed by adIndex, that replace the link from Ad when showNextwaveBannerAds is
     * true.
     */
    String[] urls = {"http://store.ovi.mobi/content/250717","http://store.ovi.mobi/content/260452","http://store.ovi.mobi/content/252616"};
    boolean showNextwaveBannerAds = false;   
    byte adIndex=0;
    /**
     * Source for randomN(), which scatters the loose pieces when a level is built.
     */
    Random randy = new Random();

    //tan of 0..45 degrees, scaled by 1024
    public static final short[] tanValue = {0, 18, 36, 54, 72, 90, 108, 126, 144, 162, 181, 199, 218, 236, 255, 274,
            294, 313, 333, 353, 373, 393, 414, 435, 456, 477, 499, 522, 544, 568, 591, 615, 640, 665, 691, 717, 744,
            772, 800, 829, 859, 890, 922, 955, 989, 1024};

    /**
     * Full-screen mode is set before getWidth() and getHeight() are read, so WIDTH and HEIGHT
     * cover the whole display. The menu and shared DrawString are built and the splash reset
     * before the loop thread starts, and since GAME_MODE defaults to 0 the first passes run the
     * MENU branch.
     */
    public DisplayableCanvas(FixMidlet midlet) {
        super();
        setFullScreenMode(true);
        this.midlet = midlet;
        WIDTH 			= getWidth();
        HEIGHT 			= getHeight();

        GAME_WIDTH  = 320;
        GAME_HEIGHT = 240;
        
        if(menu == null){
            if(ds==null){
                ds = new DrawString();
            }
            menu =  new MainMenu(this,ds);
        }
        menu.resetSplash();
        startThread();
        rand = new Random();
    }
    
    public void refreshTheBannerAd() {
       new Thread() {
		       			public void run() {
                            
		       			}
                }.start();
  }
  
  /* Resets the x,y position of the Banner Ads. */
  public void resetAdSetXY() {
      
      // Centres the banner at the top (y = 1) in the main menu, whenever GAME_MODE is
      // LEVEL_COMPLETE, and in the options, help and about screens; in any other state its
      // position is left alone. The menu tests read only menu.MENU_MODE. Example: GAME_WIDTH 320
      // and a 300-pixel banner give x = (320 - 300) >> 1 = 10.
      if (buttonAd == null){
          return;
      }
      
      if ((menu.MENU_MODE == menu.MAIN_MENU)){
          buttonAd.setXY(((GAME_WIDTH - buttonAd.width)>>1), 1);
          return;
      }//if
      
     if (GAME_MODE == LEVEL_COMPLETE) {
         buttonAd.setXY(((GAME_WIDTH - buttonAd.width)>>1), 1);
         return;
         }//if
        
      if ((menu.MENU_MODE == menu.OPTIONS) ||
         (menu.MENU_MODE == menu.HELP) ||
         (menu.MENU_MODE == menu.ABOUT)) {
          
          buttonAd.setXY(((GAME_WIDTH - buttonAd.width)>>1), 1);
          return;
       }//if
		     
        return;
  }//resetAdSetXY
  
  
/**
 * Forwards the touch to the banner button's press test; false when there is no banner.
 */
public boolean addBannerPressed(int x, int y) {
    
    if (buttonAd == null)
        return false;
    
    return buttonAd.isPressed(x,y);
    
}//addBannerPressed

/**
 * A release the banner button accepts also opens the banner link; the return value tells the
 * caller whether the banner took the release.
 */
public boolean addBannerReleased(int x, int y) {
    
    if (buttonAd == null)
        return false;
    
    boolean isReleased = buttonAd.isReleased(x,y);
    
    if (isReleased) 
        onClickBannerAd();
    
    return isReleased;
    
}//addBannerReleased

//We open the apps.
public void onClickBannerAd() {     
   
    // Opens the link through MIDlet.platformRequest, which returns true when the platform needs
    // the MIDlet to exit before it can handle the request. Any exception, such as Ad being null or
    // too short, is caught, so a failed open does not reach the game loop or the event callback.
    try{
        String url=null ;
        try {
        url=(String)Ad.elementAt(1); //your own link to call in the midlet.
        }catch(Exception e){
        }
        
        // When the flag is set, the entry of urls at adIndex replaces whatever link Ad gave.
        if (showNextwaveBannerAds == true)
            url=urls[adIndex];
        
        // A null or empty link opens nothing.
        if (null != url && !url.equals("")) {
            boolean shouldBeClose = FixMidlet.instance.platformRequest(url) ;
            System.out.println("platformRequest - the midlet should be close? " + shouldBeClose) ;
        }  
    }catch(Exception e){
    }
    
}//onClickBannerAd
  
  
    /**
     * Assigning a new thread to t1 makes any earlier loop exit at its next check in run(), since
     * that loop compares itself with t1.
     */
    public void startThread() {
        t1 = new Thread(this);
        t1.start();
    }//startThread
 
  /**
   * Vibrates first, when enabled, even if sound is off. The player is built, realized and
   * prefetched on the first call only; later calls just start it again when it is not already
   * playing, so a snap sound in progress is neither restarted nor doubled. Errors, including a
   * missing resource, are caught and the game continues silently.
   */
  public void playSound() {
        playVibrate();
        if (menu.onoffs) {
            try {                     
                if (mp1 == null) {                        
                    mp1 = Manager.createPlayer(this.getClass().getResourceAsStream("/res/sounds/attach.wav"), "audio/X-wav");
                    // A freshly created player is never in the STARTED state, so on the first call
                    // this test always passes.
                    if (mp1.getState() != Player.STARTED) {
                        mp1.realize();
                        mp1.prefetch();
                        mp1.start();
                    }
                } else {
                    if (mp1.getState() != Player.STARTED) {
                        mp1.start();
                    }
                }
            } catch (Exception e) {
            }
        }
    }//playSound
  
  
     /**
      * Same create-once, restart-later pattern as playSound() for the level-complete sound,
      * without vibration; on first creation the volume is set to 60 on VolumeControl's 0 to 100
      * scale. hideNotify() stops this player if the canvas is hidden during the animation.
      */
     public void playBgm() {        
        if (menu.onoffs) {
            try {                
                if (mp2 == null) {                       
                    mp2 = Manager.createPlayer(this.getClass().getResourceAsStream("/res/sounds/finish.wav"), "audio/X-wav");
                    if (mp2.getState() != Player.STARTED) {
                        mp2.realize();
                        mp2.prefetch();
                        VolumeControl vc = (VolumeControl) mp2.getControl("VolumeControl");
                        vc.setLevel(60);
                        mp2.start();
                    }
                } else {
                    if (mp2.getState() != Player.STARTED) {
                        mp2.start();
                    }
                }
            } catch (Exception e) {
                
            }
        }
    }//playbgm
    
    /**
     * Runs the display's vibrator for 300 ms when menu.onoffv is true; failures are ignored.
     */
    public void playVibrate() {
        if (menu.onoffv) {
            try {
                midlet.dis.vibrate(300);
            } catch (Exception e) {
            }
        }
    }//vibrate
      
    /**
     * Returns to the mode saved by pauseGame() or by the last gameplay input pass, assigning
     * GAME_MODE directly rather than through resetMode(), so counters and other per-mode state
     * keep their values. The prompt image is reloaded unless the current one is 529 pixels wide,
     * choosing the touch or key prompt by hasPointerEvents().
     */
    public void continueGame() {
        GAME_MODE = lastMode;
        if (imgtouchToContinue == null || (imgtouchToContinue != null && imgtouchToContinue.getWidth() != 529)) {
            try {                
                if (hasPointerEvents()) {                    
                    imgtouchToContinue = Image.createImage("/res/game/touchToContinue.png");
                } else {
                    imgtouchToContinue = Image.createImage("/res/game/pressToContinue.png");
                }
            } catch (Exception e) {
            }
        }
    }//continueGame

   //InitGame.............................................................. 
    public void initGame() {//initGame
         // Starts a new game at level 0: loads the start prompt unless the loaded prompt is 457
         // pixels wide, clears the level state and score, recreates the touch-test sprite, builds
         // level 0, recomputes targets and shows the prompt. updateObjectsOrigin() reads piece[0],
         // so initLevel() must run first, and resetMode(TOUCH_TO_CONTINUE) then loads the
         // background images paint() needs.
         System.out.println("initGame()");
        //Loading Touch To Start.............................................
         
        if (imgtouchToContinue == null || (imgtouchToContinue != null && imgtouchToContinue.getWidth() != 457)) {
            try {				                
                imgtouchToContinue = Image.createImage("/res/game/pressToStart.png");
            } catch (Exception e) {
            }
        }

        //Resetting Variable....................................................
        level = 0;
        timer=0;
        // Score is cleared only here, so it carries over between levels and across Play Again
        // retries from the game-over screen.
        score=0;
        pieceDrag = true;
        borderVisible = true;
        currentPiece = 0;
        playerWon = false;
        released = false;
        snapToOrigin = false;
        
        try                   
            {                    
               // Recreated for each new game and parked at the origin; pointerPressed() moves it
               // to every gameplay touch.
               dummy = new Sprite(Image.createImage("/res/game/dummy.png"));
                dummy.setPosition(0, 0);               
            } catch (Exception e) {               
            }
        initLevel();
        updateObjectsOrigin();
        resetMode(TOUCH_TO_CONTINUE);
    }//initGame
    
     /**
      * Does the entry work for mode m and then assigns GAME_MODE, so during the switch the old
      * mode is still the current one. Entry work zeroes counter or animateCounter, and the first
      * entry into GAME_OVER or TOUCH_TO_CONTINUE loads that screen's buttons and images; a mode
      * without a case is still assigned.
      */
     public void resetMode(int m) {
        switch (m) {
           
            // Entering MENU also puts the menu on its main screen.
            case MENU://0
               menu.resetMode(menu.MAIN_MENU);
                break;
            case GAME_PLAY://1
		// Needed because levelCompleteChecker() counts fully snapped passes in animateCounter,
		// which must start from zero on each level.
		animateCounter=0;
                break;
            case LEVEL_COMPLETE://3
		counter=0;
                break;
            case GAME_OVER://4
                // Game-over images and buttons are created once, guarded by buttonPlayAgain, and
                // reused by later game-overs. Play Again starts centred for a 163-pixel width, but
                // paint() moves it to the bottom-left every frame.
                if(buttonPlayAgain==null){
                    buttonPlayAgain	= new Button(((WIDTH-163)>>1), 200, "/res/game/playAgain0.png", "/res/game/playAgain1.png");
                buttonMenu = new Button(WIDTH-25, WIDTH-27, "/res/game/home0.png", "/res/game/home1.png");
                    try{				
                        imgWin = Image.createImage("/res/game/won.png");
                        imgLose = Image.createImage("/res/game/lose.png");   
                         imgScore = Image.createImage("/res/game/score.png");                      
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
		counter=0;
                break;
            case TOUCH_TO_CONTINUE://5
                // Gameplay home button, placed 50 pixels from the right and 17 from the bottom of
                // the real screen; the pointer handlers test their own fixed region built from
                // GAME_WIDTH, GAME_HEIGHT and the button width.
                if(buttonHome==null){
                buttonHome = new Button(WIDTH-50, HEIGHT-17, "/res/game/home0.png", "/res/game/home1.png");
                }
                // Background, hint bar and time bar are loaded together the first time, guarded by
                // imgGameBg alone.
                if(imgGameBg==null){
                    try{				
                        imgGameBg = Image.createImage("/res/game/gameBg.jpg");
                        hintBg = Image.createImage("/res/game/ctrbottom.png");
                        timeBar = Image.createImage("/res/game/timebar.png");
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
               // counter restarts so input() ignores the continue key until more than 5 passes on
               // this screen, and any latched key is dropped.
               counter = 0;
               KEY=0;
               break;
               
            // animator() picks its speeds from animateCounter, so the slide always starts at the
            // slowest step.
            case ANIMATE://6
            animateCounter=0;
            break;
        }//switch
        GAME_MODE = m;
    }//resetMode

    /**
     * Builds the current level: resets the per-level flags and the timer (not the score), then for
     * that level's piece count loads the wireframe, piece and highlight images from
     * /res/lvlob/<level>/, centres piece 0 on the real screen, scatters the rest at random columns
     * and gives each a starting target relative to piece 0. Only levels 0 to 10 have cases.
     */
    public void initLevel() {        
        //dragging and drop parts
        pieceDrag = true;                
        borderVisible = true;        
        currentPiece = 0;        
        timer=0;
        playerWon = false;
        released = false;
        snapToOrigin = false;

        int x=0, y=0;
        
        switch(level){

        case 0:
            {

            //INITIALIZING PIECES===================================
            noOfPiece=4;
            // New arrays each level, so the previous level's pieces and images are let go.
            piece=new Objects[noOfPiece];
            pieces = new Image[noOfPiece];
            shadowPieces = new Image[noOfPiece];

            try{
                // Names follow <i>.png for a piece and <i>_1.png for its highlight, with i from 0
                // to noOfPiece - 1.
                targetOutline	= Image.createImage("/res/lvlob/"+level+"/wireframe.png");
                for(int i=0; i<noOfPiece; i++){
                    pieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+".png");
                    shadowPieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+"_1.png");
                }
            }
            catch(IOException e) {
            }

            //INITIALIZING OBJECTS=================================
            piece[0]  =new Objects(((WIDTH-pieces[0].getWidth())>>1),(HEIGHT-pieces[0].getHeight())>>1,pieces[0],0,0,0,0);
            // Piece 0 is centred: x = (WIDTH - w) >> 1, so WIDTH 320 and a 100-pixel image give
            // 110. Here piece 1 lands at x 0..99, y 10, and pieces 2 and 3 at x 190..239, y 10 and
            // 110; randomN's upper bound is exclusive.
            for(int i=1; i<noOfPiece; i++){
                if(i<2) piece[i]  =new Objects(randomN(0, 100),10,pieces[i],0,0,0,0);
                else if(i<4) piece[i]  =new Objects(randomN(190, 240),10+(i-2)*100,pieces[i],0,0,0,0);
                else piece[i]  =new Objects(randomN(420, 550),10+(i-6)*50,pieces[i],0,0,0,0);
            }

            //OBJECTS ORIGINAL POINT===============================
            x=piece[0].x;	
            y=piece[0].y;

            // Starting targets are offsets from piece 0 with each piece's image size; initGame()
            // and the level advance in run() call updateObjectsOrigin() straight after, which sets
            // new target points.
            piece[0].setOriginWidth(x, y, pieces[0].getWidth(), pieces[0].getHeight());
            piece[1].setOriginWidth(x+26, y+199, pieces[1].getWidth(), pieces[1].getHeight());
            piece[2].setOriginWidth(x+160, y+27, pieces[2].getWidth(), pieces[2].getHeight());
            piece[3].setOriginWidth(x-14, y+69, pieces[3].getWidth(), pieces[3].getHeight());

            try
            {
                // Only this array's slots are emptied; shadowPieces and the Objects are left as
                // they are.
                for(int i=0; i<noOfPiece; i++) {pieces[i]=null;} // makes the piece immediately available to gc
            }
            catch (Exception e) {
            }

            break;
            }//case
        case 1:
            {

            //INITIALIZING PIECES===================================
            noOfPiece=5;
            piece=new Objects[noOfPiece];
            pieces = new Image[noOfPiece];
            shadowPieces = new Image[noOfPiece];

            try{
                targetOutline	= Image.createImage("/res/lvlob/"+level+"/wireframe.png");
                for(int i=0; i<noOfPiece; i++){
                    pieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+".png");
                    shadowPieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+"_1.png");
                }
            }
            catch(IOException e) {
            
            }

            //INITIALIZING OBJECTS=================================
            piece[0]  =new Objects(((WIDTH-pieces[0].getWidth())>>1),(HEIGHT-pieces[0].getHeight())>>1,pieces[0],0,0,0,0);
            // Level 1: pieces 1 and 2 at x 0..99, y 10 and 80; pieces 3 and 4 at x 180..249, y 10
            // and 110.
            for(int i=1; i<noOfPiece; i++){
                if(i<3) piece[i]  =new Objects(randomN(0,100),10+(i-1)*70,pieces[i],0,0,0,0);
                else if(i<6) piece[i]  =new Objects(randomN(180,250),10+(i-3)*100,pieces[i],0,0,0,0);
                else piece[i]  =new Objects(randomN(450,570),10+(i-6)*50,pieces[i],0,0,0,0);
            }

            //OBJECTS ORIGINAL POINT===============================
            x=piece[0].x;	
            y=piece[0].y;

            //POSITIONING THAT BLOCKED
            piece[0].setOriginWidth(x, y, pieces[0].getWidth(), pieces[0].getHeight());
            piece[1].setOriginWidth(x-37, y+121, pieces[1].getWidth(), pieces[1].getHeight());
            piece[2].setOriginWidth(x-24, y+102, pieces[2].getWidth(), pieces[2].getHeight());
            piece[3].setOriginWidth(x-92, y+65, pieces[3].getWidth(), pieces[3].getHeight());
            piece[4].setOriginWidth(x+54, y+66, pieces[4].getWidth(), pieces[4].getHeight());

            //RELEASING THE PIECE
            try
            {
                for(int i=0; i<noOfPiece; i++) {pieces[i]=null;} // makes the piece immidiately available to gc
            }
            catch (Exception e) {
            }
            break;
            }//case
        case 2:
            {

            //INITIALIZING PIECES===================================
            noOfPiece=6;
            piece=new Objects[noOfPiece];
            pieces = new Image[noOfPiece];
            shadowPieces = new Image[noOfPiece];

            try{
                targetOutline	= Image.createImage("/res/lvlob/"+level+"/wireframe.png");
                for(int i=0; i<noOfPiece; i++){
                    pieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+".png");
                    shadowPieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+"_1.png");
                }
            }
            catch(IOException e) {
                
            }

            //INITIALIZING OBJECTS=================================
            piece[0]  =new Objects(((WIDTH-pieces[0].getWidth())>>1),(HEIGHT-pieces[0].getHeight())>>1,pieces[0],0,0,0,0);
            // Level 2: pieces 1 and 2 at x 0..109, y 10 and 110; pieces 3 to 5 at x 180..279, y
            // 10, 100 and 190.
            for(int i=1; i<noOfPiece; i++){
                if(i<3) piece[i]  =new Objects(randomN(0,110),10+(i-1)*100,pieces[i],0,0,0,0);
                else if(i<6) piece[i]  =new Objects(randomN(180,280),10+(i-3)*90,pieces[i],0,0,0,0);
                else piece[i]  =new Objects(randomN(450,570),10+(i-10)*40,pieces[i],0,0,0,0);
            }

            //OBJECTS ORIGINAL POINT===============================
            x=piece[0].x;	
            y=piece[0].y;

            //POSITYNG THE BLOCK
            piece[0].setOriginWidth(x, y, pieces[0].getWidth(), pieces[0].getHeight());
            piece[1].setOriginWidth(x-20, y+30, pieces[1].getWidth(), pieces[1].getHeight());
            piece[2].setOriginWidth(x-27, y-15, pieces[2].getWidth(), pieces[2].getHeight());
            piece[3].setOriginWidth(x-71, y-12, pieces[3].getWidth(), pieces[3].getHeight());
            piece[4].setOriginWidth(x-27, y-14, pieces[4].getWidth(), pieces[4].getHeight());
            piece[5].setOriginWidth(x-7, y-11, pieces[5].getWidth(), pieces[5].getHeight());

            try
            {
                for(int i=0; i<noOfPiece; i++) {pieces[i]=null;} // makes the piece immidiately available to gc
            }
            catch (Exception e) {
            
            }
            break;
            }//case
        case 3:
            {

            //INITIALIZING PIECES===================================
            noOfPiece=5;
            piece=new Objects[noOfPiece];
            pieces = new Image[noOfPiece];
            shadowPieces = new Image[noOfPiece];

            try{
                targetOutline	= Image.createImage("/res/lvlob/"+level+"/wireframe.png");
                for(int i=0; i<noOfPiece; i++){
                    pieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+".png");
                    shadowPieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+"_1.png");
                }
            }
            catch(IOException e) {
               
            }

            //INITIALIZING OBJECTS=================================
            piece[0]  =new Objects(((WIDTH-pieces[0].getWidth())>>1),(HEIGHT-pieces[0].getHeight())>>1,pieces[0],0,0,0,0);
            // Level 3: pieces 1 and 2 at x 0..99, y 10 and 130; pieces 3 and 4 at x 180..279, y 10
            // and 160.
            for(int i=1; i<noOfPiece; i++){
                if(i<3) piece[i]  =new Objects(randomN(0,100),10+(i-1)*120,pieces[i],0,0,0,0);
                else if(i<6) piece[i]  =new Objects(randomN(180, 280),10+(i-3)*150,pieces[i],0,0,0,0);
                else piece[i]  =new Objects(randomN(450, 570),10+(i-6)*45,pieces[i],0,0,0,0);
            }

            //OBJECTS ORIGINAL POINT===============================
            x=piece[0].x;	
            y=piece[0].y;
            
            piece[0].setOriginWidth(x, y, pieces[0].getWidth(), pieces[0].getHeight());
            piece[1].setOriginWidth(x-30, y+20, pieces[1].getWidth(), pieces[1].getHeight());
            piece[2].setOriginWidth(x-47, y-33 , pieces[2].getWidth(), pieces[2].getHeight());
            piece[3].setOriginWidth(x-47, y+70, pieces[3].getWidth(), pieces[3].getHeight());
            piece[4].setOriginWidth(x+164, y+12, pieces[4].getWidth(), pieces[4].getHeight());
            
            try
            {
                for(int i=0; i<noOfPiece; i++) {pieces[i]=null;} // makes the piece immidiately available to gc
            }
            catch (Exception e) {
            }
            break;
            }//case
        case 4:
            {

            //INITIALIZING PIECES===================================
            noOfPiece=6;
            piece=new Objects[noOfPiece];
            pieces = new Image[noOfPiece];
            shadowPieces = new Image[noOfPiece];

            try{
                targetOutline	= Image.createImage("/res/lvlob/"+level+"/wireframe.png");
                for(int i=0; i<noOfPiece; i++){
                    pieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+".png");
                    shadowPieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+"_1.png");
                }
            }
            catch(IOException e) {
            }

            //INITIALIZING OBJECTS=================================
            piece[0]  =new Objects(((WIDTH-pieces[0].getWidth())>>1),(HEIGHT-pieces[0].getHeight())>>1,pieces[0],0,0,0,0);
            // Level 4: pieces 1 and 2 at x 0..79, y 10 and 130; pieces 3 to 5 at x 180..279, y 10,
            // 100 and 190.
            for(int i=1; i<noOfPiece; i++){
                if(i<3) piece[i]  =new Objects(randomN(0,80),10+(i-1)*120,pieces[i],0,0,0,0);
                else if(i<10) piece[i]  =new Objects(randomN(180,280),10+(i-3)*90,pieces[i],0,0,0,0);
                else piece[i]  =new Objects(randomN(450,570),10+(i-10)*40,pieces[i],0,0,0,0);
            }

            //OBJECTS ORIGINAL POINT===============================
            x=piece[0].x;	
            y=piece[0].y;

            piece[0].setOriginWidth(x, y, pieces[0].getWidth(), pieces[0].getHeight());
            piece[1].setOriginWidth(x-55, y , pieces[1].getWidth(), pieces[1].getHeight());
            piece[2].setOriginWidth(x-83, y+89, pieces[2].getWidth(), pieces[2].getHeight());
            piece[3].setOriginWidth(x-174, y-11, pieces[3].getWidth(), pieces[3].getHeight());
            piece[4].setOriginWidth(x-82, y-46, pieces[4].getWidth(), pieces[4].getHeight());
            piece[5].setOriginWidth(x+74, y-66, pieces[5].getWidth(), pieces[5].getHeight());

            //RELEASING THE PIECE
            try
            {
                for(int i=0; i<noOfPiece; i++) {pieces[i]=null;} // makes the piece immidiately available to gc
            }
            catch (Exception e) {
            }

            break;
            }//case
        case 5:
            {

            //INITIALIZING PIECES===================================
            noOfPiece=5;
            piece=new Objects[noOfPiece];
            pieces = new Image[noOfPiece];
            shadowPieces = new Image[noOfPiece];

            try{
                targetOutline	= Image.createImage("/res/lvlob/"+level+"/wireframe.png");
                for(int i=0; i<noOfPiece; i++){
                    pieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+".png");
                    shadowPieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+"_1.png");
                }
            }
            catch(IOException e) {
            }

            //INITIALIZING OBJECTS=================================
            piece[0]  =new Objects(((WIDTH-pieces[0].getWidth())>>1),(HEIGHT-pieces[0].getHeight())>>1,pieces[0],0,0,0,0);
            // Level 5: pieces 1 and 2 at x 0..89, y 10 and 100; pieces 3 and 4 at x 180..259, y 10
            // and 110.
            for(int i=1; i<noOfPiece; i++){
                if(i<3) piece[i]  =new Objects(randomN(0,90),10+(i-1)*90,pieces[i],0,0,0,0);
                else if(i<5) piece[i]  =new Objects(randomN(180,260),10+(i-3)*100,pieces[i],0,0,0,0);
                else piece[i]  =new Objects(randomN(450,570),10+(i-10)*40,pieces[i],0,0,0,0);
            }

            //OBJECTS ORIGINAL POINT===============================
            x=piece[0].x;	
            y=piece[0].y;

            piece[0].setOriginWidth(x, y, pieces[0].getWidth(), pieces[0].getHeight());
            piece[1].setOriginWidth(x-78, y-117, pieces[1].getWidth(), pieces[1].getHeight());
            piece[2].setOriginWidth(x+24, y-101, pieces[2].getWidth(), pieces[2].getHeight());
            piece[3].setOriginWidth(x+22, y-24, pieces[3].getWidth(), pieces[3].getHeight());
            piece[4].setOriginWidth(x+19, y-80, pieces[4].getWidth(), pieces[4].getHeight());

            //RELEASING THE PIECE
            try
            {
                for(int i=0; i<noOfPiece; i++) {pieces[i]=null;} // makes the piece immidiately available to gc
            }
            catch (Exception e) {
            }
            break;
            }//case
        case 6:
            {

            //INITIALIZING PIECES===================================
            noOfPiece=5;
            piece=new Objects[noOfPiece];
            pieces = new Image[noOfPiece];
            shadowPieces = new Image[noOfPiece];

            try{
                targetOutline	= Image.createImage("/res/lvlob/"+level+"/wireframe.png");
                for(int i=0; i<noOfPiece; i++){
                    pieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+".png");
                    shadowPieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+"_1.png");
                }
            }
            catch(IOException e) {
            }
            //INITIALIZING OBJECTS=================================
            piece[0]  =new Objects(((WIDTH-pieces[0].getWidth())>>1),(HEIGHT-pieces[0].getHeight())>>1,pieces[0],0,0,0,0);
            // Level 6: pieces 1 and 2 at x 0..69, y 10 and 130; pieces 3 and 4 at x 180..229, y 10
            // and 160.
            for(int i=1; i<noOfPiece; i++){
                if(i<3) piece[i]  =new Objects(randomN(0,70),10+(i-1)*120,pieces[i],0,0,0,0);
                else if(i<5) piece[i]  =new Objects(randomN(180,230),10+(i-3)*150,pieces[i],0,0,0,0);
                else piece[i]  =new Objects(randomN(450,570),10+(i-10)*40,pieces[i],0,0,0,0);
            }

            //OBJECTS ORIGINAL POINT===============================
            x=piece[0].x;	
            y=piece[0].y;

            piece[0].setOriginWidth(x, y, pieces[0].getWidth(), pieces[0].getHeight());
            piece[1].setOriginWidth(x+61, y-159, pieces[1].getWidth(), pieces[1].getHeight());
            piece[2].setOriginWidth(x+54, y-134, pieces[2].getWidth(), pieces[2].getHeight());
            piece[3].setOriginWidth(x+43, y-126, pieces[3].getWidth(), pieces[3].getHeight());
            piece[4].setOriginWidth(x+14, y-114, pieces[4].getWidth(), pieces[4].getHeight());
            
            try
            {
                for(int i=0; i<noOfPiece; i++) {pieces[i]=null;} // makes the piece immidiately available to gc
            }
            catch (Exception e) {
               
            }

            break;
            }//case
        case 7:
            {

            //INITIALIZING PIECES===================================
            noOfPiece=6;
            piece=new Objects[noOfPiece];
            pieces = new Image[noOfPiece];
            shadowPieces = new Image[noOfPiece];

            try{
                targetOutline	= Image.createImage("/res/lvlob/"+level+"/wireframe.png");
                for(int i=0; i<noOfPiece; i++){
                    pieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+".png");
                    shadowPieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+"_1.png");
                }
            }
            catch(IOException e) {
            }

            //INITIALIZING OBJECTS=================================
            piece[0]  =new Objects(((WIDTH-pieces[0].getWidth())>>1),(HEIGHT-pieces[0].getHeight())>>1,pieces[0],0,0,0,0);
            // Level 7: pieces 1 and 2 at x 0..89, y 10 and 120; pieces 3 to 5 at x 160..229, y 10,
            // 100 and 190.
            for(int i=1; i<noOfPiece; i++){
                if(i<3) piece[i]  =new Objects(randomN(0,90),10+(i-1)*110,pieces[i],0,0,0,0);
                else if(i<10) piece[i]  =new Objects(randomN(160,230),10+(i-3)*90,pieces[i],0,0,0,0);
                else piece[i]  =new Objects(randomN(450,570),10+(i-10)*40,pieces[i],0,0,0,0);
            }

            //OBJECTS ORIGINAL POINT===============================
            x=piece[0].x;	
            y=piece[0].y;

            piece[0].setOriginWidth(x, y, pieces[0].getWidth(), pieces[0].getHeight());
            piece[1].setOriginWidth(x+26, y-110, pieces[1].getWidth(), pieces[1].getHeight());
            piece[2].setOriginWidth(x-7, y-90, pieces[2].getWidth(), pieces[2].getHeight());
            piece[3].setOriginWidth(x-35, y-75, pieces[3].getWidth(), pieces[3].getHeight());
            piece[4].setOriginWidth(x-7, y-56, pieces[4].getWidth(), pieces[4].getHeight());
            piece[5].setOriginWidth(x-93, y-67, pieces[5].getWidth(), pieces[5].getHeight());
            
            //RELEASING THE PIECE
            try
            {
                for(int i=0; i<noOfPiece; i++) {pieces[i]=null;} // makes the piece immidiately available to gc
            }
            catch (Exception e) {
                
            }

            break;
            }//case
        case 8:
            {

            //INITIALIZING PIECES===================================
            noOfPiece=7;
            piece=new Objects[noOfPiece];
            pieces = new Image[noOfPiece];
            shadowPieces = new Image[noOfPiece];

            try{
                targetOutline	= Image.createImage("/res/lvlob/"+level+"/wireframe.png");
                for(int i=0; i<noOfPiece; i++){
                    pieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+".png");
                    shadowPieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+"_1.png");
                }
            }
            catch(IOException e) {
            }

            //INITIALIZING OBJECTS=================================
            piece[0]  =new Objects(((WIDTH-pieces[0].getWidth())>>1),(HEIGHT-pieces[0].getHeight())>>1,pieces[0],0,0,0,0);
            // Level 8: pieces 1 to 3 at x 0..69, y 10, 95 and 180; pieces 4 to 6 at x 180..229, y
            // 10, 100 and 190.
            for(int i=1; i<noOfPiece; i++){
                if(i<4) piece[i]  =new Objects(randomN(0,70),10+(i-1)*85,pieces[i],0,0,0,0);
                else if(i<10) piece[i]  =new Objects(randomN(180,230),10+(i-4)*90,pieces[i],0,0,0,0);
                else piece[i]  =new Objects(randomN(450,570),10+(i-10)*40,pieces[i],0,0,0,0);
            }

            //OBJECTS ORIGINAL POINT===============================
            x=piece[0].x;	
            y=piece[0].y;

            piece[0].setOriginWidth(x, y, pieces[0].getWidth(), pieces[0].getHeight());
            piece[1].setOriginWidth(x+16, y-2, pieces[1].getWidth(), pieces[1].getHeight());
            piece[2].setOriginWidth(x+11, y-40, pieces[2].getWidth(), pieces[2].getHeight());
            piece[3].setOriginWidth(x-6, y-34, pieces[3].getWidth(), pieces[3].getHeight());
            piece[4].setOriginWidth(x+58, y+21, pieces[4].getWidth(), pieces[4].getHeight());
            piece[5].setOriginWidth(x-54, y-34, pieces[5].getWidth(), pieces[5].getHeight());
            piece[6].setOriginWidth(x+124, y+64, pieces[6].getWidth(), pieces[6].getHeight());
            
            try
            {
                for(int i=0; i<noOfPiece; i++) {pieces[i]=null;} // makes the piece immidiately available to gc
            }
            catch (Exception e) {
            }

            break;
            }//case
        case 9:
            {

            //INITIALIZING PIECES===================================
            noOfPiece=7;
            piece=new Objects[noOfPiece];
            pieces = new Image[noOfPiece];
            shadowPieces = new Image[noOfPiece];

            try{
                targetOutline	= Image.createImage("/res/lvlob/"+level+"/wireframe.png");
                for(int i=0; i<noOfPiece; i++){
                    pieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+".png");
                    shadowPieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+"_1.png");
                }
            }
            catch(IOException e) {
            }

            //INITIALIZING OBJECTS=================================
            piece[0]  =new Objects(((WIDTH-pieces[0].getWidth())>>1),(HEIGHT-pieces[0].getHeight())>>1,pieces[0],0,0,0,0);
            // Level 9: pieces 1 to 3 at x 0..49, y 10, 90 and 170; pieces 4 to 6 at x 160..249, y
            // 10, 105 and 200.
            for(int i=1; i<noOfPiece; i++){
                if(i<4) piece[i]  =new Objects(randomN(0,50),10+(i-1)*80,pieces[i],0,0,0,0);
                else if(i<7) piece[i]  =new Objects(randomN(160,250),10+(i-4)*95,pieces[i],0,0,0,0);
                else piece[i]  =new Objects(randomN(450,570),10+(i-7)*42,pieces[i],0,0,0,0);
            }

            //OBJECTS ORIGINAL POINTS==============================
            x=piece[0].x;	
            y=piece[0].y;
            
            piece[0].setOriginWidth(x, y, pieces[0].getWidth(), pieces[0].getHeight());
            piece[1].setOriginWidth(x-1, y+10, pieces[1].getWidth(), pieces[1].getHeight());
            piece[2].setOriginWidth(x+168, y+47, pieces[2].getWidth(), pieces[2].getHeight());
            piece[3].setOriginWidth(x-182, y+66, pieces[3].getWidth(), pieces[3].getHeight());
            piece[4].setOriginWidth(x-116, y-16, pieces[4].getWidth(), pieces[4].getHeight());
            piece[5].setOriginWidth(x+118, y-22, pieces[5].getWidth(), pieces[5].getHeight());
            piece[6].setOriginWidth(x-127, y+76, pieces[6].getWidth(), pieces[6].getHeight());
            
            //RELEASING THE PIECE
            try
            {
                for(int i=0; i<noOfPiece; i++) {pieces[i]=null;} // makes the piece immidiately available to gc
            }
            catch (Exception e) {
            }

            break;
            }//case
        case 10:
            {

            // The last level has the most pieces, scattered in four groups.
            noOfPiece=10;
            piece=new Objects[noOfPiece];
            pieces = new Image[noOfPiece];
            shadowPieces = new Image[noOfPiece];

            try{
                targetOutline	= Image.createImage("/res/lvlob/"+level+"/wireframe.png");
                for(int i=0; i<noOfPiece; i++){
                    pieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+".png");
                    shadowPieces[i]=Image.createImage("/res/lvlob/"+level+"/"+i+"_1.png");
                }
            }
            catch(IOException e) {
            }

            //INITIALIZING OBJECTS=================================
            piece[0]  =new Objects(((WIDTH-pieces[0].getWidth())>>1),(HEIGHT-pieces[0].getHeight())>>1,pieces[0],0,0,0,0);
            // Pieces 1 to 3 at x 0..89, y 10, 90 and 170; 4 and 5 at x 110..179, y 10 and 170; 6
            // and 7 at x 230..269, y 10 and 75; 8 and 9 at x 250..289, y 105 and 145. Pieces 7 to
            // 9 share one starting target until updateObjectsOrigin() separates them.
            for(int i=1; i<noOfPiece; i++){
                if(i<4) piece[i]  =new Objects(randomN(0,90),10+(i-1)*80,pieces[i],0,0,0,0);
                else if(i<6) piece[i]  =new Objects(randomN(110,180),10+(i-4)*160,pieces[i],0,0,0,0);
                else if(i<8) piece[i]  =new Objects(randomN(230,270),10+(i-6)*65,pieces[i],0,0,0,0);
                else piece[i]  =new Objects(randomN(250,290),105+(i-8)*40,pieces[i],0,0,0,0);
            }

            //OBJECTS ORIGINAL
            x=piece[0].x;	
            y=piece[0].y;

            piece[0].setOriginWidth(x, y, pieces[0].getWidth(), pieces[0].getHeight());
            piece[1].setOriginWidth(x+58, y-60, pieces[1].getWidth(), pieces[1].getHeight());
            piece[2].setOriginWidth(x-47, y-20, pieces[2].getWidth(), pieces[2].getHeight());
            piece[3].setOriginWidth(x+28, y-13, pieces[3].getWidth(), pieces[3].getHeight());
            piece[4].setOriginWidth(x+34, y-50, pieces[4].getWidth(), pieces[4].getHeight());
            piece[5].setOriginWidth(x+36, y-151, pieces[5].getWidth(), pieces[5].getHeight());
            piece[6].setOriginWidth(x+37, y-89, pieces[6].getWidth(), pieces[6].getHeight());
            piece[7].setOriginWidth(x-35, y+75, pieces[7].getWidth(), pieces[7].getHeight());
            piece[8].setOriginWidth(x-35, y+75, pieces[8].getWidth(), pieces[8].getHeight());
            piece[9].setOriginWidth(x-35, y+75, pieces[9].getWidth(), pieces[9].getHeight());

            try
            {
                for(int i=0; i<noOfPiece; i++) {pieces[i]=null;} // makes the piece immidiately available to gc
            }
            catch (Exception e) {
            }
            break;
            }//case
        }//switch
        
        //First piece is always set to be the "snapped type"; which cannot move.
        piece[0].snapped=true;
        // Because the body is counted as snapped from the start, completion only waits on the
        // other pieces, and the select-key cycle never stops on it while any loose piece remains.
        piece[0].type=1; 
            
    }//initLevels
    
    /**
     * Recomputes every piece's target as a fixed offset from piece 0's current position, so
     * targets follow the body wherever it moves; callers that move the body then copy ox and oy
     * into each snapped piece so placed pieces stay attached. Each case writes every index below
     * that level's noOfPiece, so it must run after initLevel() for the same level. Example: level
     * 1 with piece 0 at (110, 60) puts piece 1's target at (85, 82).
     */
    void updateObjectsOrigin()         
    {
        int x=0, y=0;
        
        switch(level){
        case 0:
            x=piece[0].x;
            y=piece[0].y;
            piece[0].setOriginXY(x, y);
            piece[1].setOriginXY(x+91, y-13);
            piece[2].setOriginXY(x-75, y-2);
            piece[3].setOriginXY(x+55, y-36);
            break;
        case 1:
            x=piece[0].x;
            y=piece[0].y;
            piece[0].setOriginXY(x, y);
            piece[1].setOriginXY(x-25, y+22);
            piece[2].setOriginXY(x-74, y+22);
            piece[3].setOriginXY(x+58, y+13);
            piece[4].setOriginXY(x+32, y+13);
            break;
        case 2:	
            x=piece[0].x;
            y=piece[0].y;
            piece[0].setOriginXY(x, y);
            piece[1].setOriginXY(x-45, y-17);
            piece[3].setOriginXY(x+10, y-87);
            piece[2].setOriginXY(x+13, y+26);
            piece[4].setOriginXY(x+80, y-28);
            piece[5].setOriginXY(x+27, y-15);
            break;	
        case 3:
            x=piece[0].x;
            y=piece[0].y;
            piece[0].setOriginXY(x, y);
            piece[1].setOriginXY(x+20, y-35);
            piece[2].setOriginXY(x-28, y-23);
            piece[3].setOriginXY(x+65, y-2);
            piece[4].setOriginXY(x-80, y+2);
            break;
        case 4:
            x=piece[0].x;
            y=piece[0].y;
            piece[0].setOriginXY(x, y);
            piece[1].setOriginXY(x-25, y+5);
            piece[3].setOriginXY(x-50, y+40);
            piece[2].setOriginXY(x-50, y-30);
            piece[5].setOriginXY(x+60, y-35);
            piece[4].setOriginXY(x+60, y+35);
            break;
        case 5:
            x=piece[0].x;
            y=piece[0].y;
            piece[0].setOriginXY(x, y);
            piece[1].setOriginXY(x-15, y+35);
            piece[2].setOriginXY(x+40, y+10);
            piece[3].setOriginXY(x+60, y+5);
            piece[4].setOriginXY(x-35, y-10);
            break;
        case 6:	
            x=piece[0].x;
            y=piece[0].y;
            piece[0].setOriginXY(x, y);
            piece[2].setOriginXY(x+30, y+52);
            piece[1].setOriginXY(x+30, y-54);
            piece[3].setOriginXY(x+10, y-40);
            piece[4].setOriginXY(x-40, y+12);
            break;
        case 7:
            x=piece[0].x;
            y=piece[0].y;
            piece[0].setOriginXY(x, y);
            piece[1].setOriginXY(x+83, y-45);
            piece[2].setOriginXY(x+148, y-42);
            piece[3].setOriginXY(x+83, y-20);
            piece[4].setOriginXY(x-10, y-46);
            piece[5].setOriginXY(x-15, y+10);
            break;
        case 8:
            x=piece[0].x;
            y=piece[0].y;
            piece[0].setOriginXY(x, y);
            piece[1].setOriginXY(x+50, y-75);
            piece[2].setOriginXY(x-77, y-55);
            piece[3].setOriginXY(x+94, y+13);
            piece[4].setOriginXY(x, y-16);
            piece[5].setOriginXY(x-42, y-5);
            piece[6].setOriginXY(x+4, y+3);
            break;
        case 9:
            x=piece[0].x;
            y=piece[0].y;
            piece[0].setOriginXY(x, y);
            piece[1].setOriginXY(x-55, y-43);
            piece[2].setOriginXY(x+100, y+10);
            piece[3].setOriginXY(x+73, y-26);
            piece[4].setOriginXY(x+75, y+56);
            piece[5].setOriginXY(x-47, y);
            piece[6].setOriginXY(x-47, y+24);
            break;
        case 10:
            x=piece[0].x;
            y=piece[0].y;
            piece[0].setOriginXY(x, y);
            piece[1].setOriginXY(x-79, y+8);
            piece[6].setOriginXY(x-20, y+55);
            piece[3].setOriginXY(x+125, y+4);
            piece[4].setOriginXY(x+73, y-37);
            piece[5].setOriginXY(x+73, y+56);
            piece[2].setOriginXY(x-20, y-57);
            piece[7].setOriginXY(x-5, y-29);
            piece[8].setOriginXY(x-5, y+63);
            piece[9].setOriginXY(x+79, y-5);
            break;
        }//switch
    }//updateObjectsOrigin

    //Level counter; (level timer)
    void timerCounter() {

        // Advances the level clock once every third pass and ends the game when it runs out: 140
        // ticks on levels 0 to 9, 160 on level 10. With passes of at least 45 ms, 140 ticks take
        // 420 passes, about 19 seconds or more. Running out sets timer to 0 and opens GAME_OVER
        // with playerWon still false from initLevel().
        if(counter%3==0){
            timer++;
        }
        if(level < 10)
        {
            if (timer >= 140) 
            {
                timer=0;
                resetMode(GAME_OVER);
            }
        }else{
            //extra amount of time on the last level
            if (timer >= 160){
                timer=0;
                resetMode(GAME_OVER);
            }
        }//else
       
    }//timerCounter
    
    //Calculate User Score
    void updateScore()
    {
        // Fewer ticks give more points: finishing at timer 60 adds (340 - 60) / 2 = 140, and at
        // the 140-tick limit the least is 100; integer division drops a half point.
        score += (340 - timer)/2;
    }//updateScore
    
    //Level complete checker
    void levelCompleteChecker() {
        // Skipped while released is set, that is while the body is being moved and until the next
        // key or touch press. With snapToOrigin set, each piece's run() is called before its
        // snapped flag is read. cntr can equal noOfPiece only on the last loop pass with every
        // piece snapped; each such frame raises animateCounter, and on the sixth the sound plays,
        // the score is added and ANIMATE begins, whose reset zeroes animateCounter so this happens
        // once.
        int cntr=0;
        if(!released)
        {
            for(int i=0; i<noOfPiece; i++)
            {
                if(snapToOrigin) piece[i].run();
                if(piece[i].snapped==true) cntr++;
                if(cntr==noOfPiece){
                    animateCounter++;
                    borderVisible=false;
                    //short delay before the completion animation
                    if (animateCounter > 5) 
                    {
                        playBgm();
                        updateScore();
                        resetMode(ANIMATE);
                    }
                }                    
            }
        }
    }//levelCompleteChecker
    
     //Animation when the level is complete
    void animator()
    {
        // Slides every piece off as one group, direction chosen by level: up for 0, 6 and 7;
        // up-left for 1, 2, 5 and 10; left for 3, 4 and 9; down-left for 8. Horizontal speed steps
        // 1, 2, 3 pixels and diagonal vertical speed 1, 1, 2. run() raises animateCounter before
        // calling this, so passes 1 to 39, 40 to 79 and 80 to 121 use each step; level 0 rises 39
        // + 80 + 126 = 245 pixels.
        switch(level)
        {
            case 0:
            case 6:
            case 7:
		for(int i=0; i<noOfPiece; i++)
		{                    
                    if(animateCounter<40) {piece[i].y--;}
                    else if(animateCounter<80) {piece[i].y-=2;}
                    else {piece[i].y-=3;}
                }
		break;

            case 1:
            case 2:
            case 5:
            case 10:
                for(int i=0; i<noOfPiece; i++)
		{
                    if(animateCounter<40)
                    {
                        piece[i].y--;
                        piece[i].x--;
                    }
                    else if(animateCounter<80)
                    {
                        piece[i].y--;
                        piece[i].x-=2;
                    }
                    else
                    {
                        piece[i].y-=2;
                        piece[i].x-=3;
                    }
                }
		break;
            case 3:
            case 4:
            case 9:
                for(int i=0; i<noOfPiece; i++)
		{
                    if(animateCounter<40)
                    {
                        piece[i].x--;
                    }
                    else if(animateCounter<80)
                    {
                        piece[i].x-=2;
                    }
                    else
                    {
                        piece[i].x-=3;
                    }
                }
		break;

            case 8:
                for(int i=0; i<noOfPiece; i++)
		{
                    if(animateCounter<40)
                    {
                        piece[i].y++;
                        piece[i].x--;
                    }
                    else if(animateCounter<80)
                    {
                        piece[i].y++;
                        piece[i].x-=2;
                    }
                    else
                    {
                        piece[i].y+=2;
                        piece[i].x-=3;
                    }
                }
		break;
            }
    }//animator

    /**
     * Game loop: while the canvas is shown, each pass bumps the counters, handles the latched key,
     * runs the mode's logic and asks for a repaint, then sleeps so a pass lasts at least 45 ms,
     * about 22 passes a second. A pass already 45 ms or longer is followed at once by the next.
     * Exceptions from a pass are printed and the loop goes on.
     */
    public void run() {
        Thread curThread = Thread.currentThread();
        // Exits once t1 no longer refers to this thread.
        while (curThread == t1) {
            duration = System.currentTimeMillis();
            // time check
            try {
                
                // Counters and game state only advance while the canvas is visible. When it is
                // hidden no work is done, and the loop only sleeps out the frame.
                if(this.isShown()==true){
                // counter drives the level clock and the key delays on the game-over and prompt
                // screens; resetMode() zeroes it when those modes are entered.
                counter++;
                  adCounter++;              
                if (adCounter % 500 == 0) {
                    //refresh the banner ads every 500 counter
                    refreshTheBannerAd();
                    adCounter = 1; 
                }//if
                
                // Input runs before the mode's logic, so a key latched since the last pass acts in
                // this pass.
                input();
                switch(GAME_MODE){
                    
                    case MENU:
                        menu.run(); 
                        break;
                        case GAME_PLAY://1
                        
                        // Cycles from 0 to 20 and back.
                        tempCounter++;
                        if(tempCounter>20) tempCounter=0;
                        
                       timerCounter();                       
                       levelCompleteChecker();
                        break;                                                                        
                    case ANIMATE://6
                    {                        
                        // Animation lasts until animateCounter passes 120. After level 10 the game
                        // ends as a win; otherwise the next level is built and its targets
                        // recomputed before GAME_PLAY resumes. The case has no break, so control
                        // drops into the GAME_OVER case, which only breaks.
                        animateCounter++;
                        animator();                        
                        //When Animation is over.
                        if (animateCounter > 120) 
                        {
                            //Final level
                            if (level>=10) {
                                
                                playerWon = true;
                                resetMode(GAME_OVER);
                                
                            }else{
                                //next level
                                KEY=0;
                                // Drops any key pressed during the animation so it does not act on
                                // the new level.
                                level++;
                                snapToOrigin = false;
                                initLevel();
                                updateObjectsOrigin();
                                resetMode(GAME_PLAY);
                            }//else
                        }//if
                    }
                    case GAME_OVER:
                break;
                }
                // paint() runs later on the UI thread and draws whatever state this pass left.
                repaint();
                }//if
                duration = System.currentTimeMillis() - duration;
                // Example: a pass that took 12 ms sleeps 33 ms.
                if (duration < 45) {
                    Thread.sleep(45 - duration);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }//run



    /**
     * Turns the latched KEY code into actions for the current mode. KEY holds a number key's code:
     * KEY_NUM2 up, KEY_NUM4 left, KEY_NUM5 select, KEY_NUM6 right, KEY_NUM8 down. It also holds
     * KEY_LEFT_SOFT or KEY_RIGHT_SOFT for the soft keys. Most branches clear KEY afterwards so that
     * one press acts once.
     */
    public void input() {
        switch (GAME_MODE) {
            case MENU:
                // Every latched value, including 0, is handed to the menu and then cleared.
                menu.input(KEY);
                KEY = 0;
                break;
            case GAME_PLAY:
                //To save last mode; ie if we come back to the game it goes where it left.
                lastMode = GAME_MODE;
                
                // Right soft key pauses into the menu with continue offered; lastMode was just set
                // to GAME_PLAY, so continuing comes back here.
                if(KEY == KEY_RIGHT_SOFT)
                { 
                    //goto continue.
                    menu.isContinue=true;
                    resetMode(MENU);
                    KEY=0;
                }//if
                
                /*change current dragging piece*/
                if(KEY==KEY_NUM5)
                {
                    //Selective piece.
                    //if type is not snapped.
                    if(currentPiece==0 || piece[currentPiece].snapped==false)
                    {
                        // Select cycle: step forward unless the current piece is a snapped
                        // non-body piece, then skip snapped pieces other than the body, wrapping
                        // to 0. Example with 4 pieces and piece 1 snapped: from 0 the step gives 1
                        // and the loop moves on to 2. If every other piece is snapped the cycle
                        // ends on the body.
                        currentPiece++;
                        if(currentPiece>=noOfPiece){
                            currentPiece=0;
                        }//if
                    }//if
                     //skips thru piece type = snapped.                                         
                    while(piece[currentPiece].snapped==true && currentPiece!=0)
                    {
                        currentPiece++;
                        if(currentPiece>=noOfPiece){
                            currentPiece=0;
                        }//if
                    }//while
                    
                    if(currentPiece>=noOfPiece)
                    {                        
                        currentPiece=0;
                    }//if
                    
                    //Check condition pieceType not snapped.
                    if(piece[currentPiece].snapped==false)
                    {
                        // pieceDrag only turns on for a loose piece; landing on the body leaves it
                        // unchanged.
                        pieceDrag = true;
                    }//if
                    
                    // Select is cleared here, not in keyReleased(), so one press moves the
                    // selection once.
                    KEY = 0;
                }//if
                
                //if piece is not snapped it moves.
                if(pieceMovable == true)
                {
                    
                    //up
                    if(KEY==KEY_NUM2)
                    {
                        // Moving the body sets released so completion and snapping pause. The
                        // 5-pixel step runs once per snapped piece, each time only while y is
                        // above 5, so with 3 snapped pieces the body rises up to 15 pixels.
                        // Targets are then recomputed and each snapped piece's y set to its target
                        // so placed pieces ride along.
                        if(currentPiece==0)
                        {
                            released=true;
                            for(int i=0; i<noOfPiece; i++)
                            {
                                if(piece[i].snapped)
                                {
                                    if(piece[0].y>5) // boundary case
                                    piece[0].y-=5;
                                }
                            }

                            updateObjectsOrigin();
                            for(int i=0; i<noOfPiece; i++)
                            {
                                if(piece[i].snapped)
                                {
                                    piece[i].y=piece[i].oy;
                                }
                            }

                        }
                        
                        else
                        {
                            // A loose piece above the top is pulled back to 0; otherwise it rises
                            // 5 pixels while y is above 5. The snap test runs after every step,
                            // and keyReleased() uses its result.
                            if(piece[currentPiece].y<0)
                            {
                                // keep on top
                                piece[currentPiece].y=0;
                            }
                            //If it not snapped, you can move up
                            else if(piece[currentPiece].snapped==false && piece[currentPiece].y>5)
                            {
                                //MOVES UP
                                piece[currentPiece].y-=5;
                            }
                            //checks if it's close enough to snap to its origin
                            if(currentPiece!=0)
                            {
                                snapToOrigin = snapOrigin(piece[currentPiece].x, piece[currentPiece].y, piece[currentPiece].width, piece[currentPiece].height);
                            }

                        }
                    }
                    
                    //down
                    if(KEY==KEY_NUM8)
                    {
                        // As for up, but each step adds 5 until the body's bottom would pass
                        // HEIGHT - 5, where the body is pinned so its bottom meets HEIGHT.
                        if(currentPiece==0)
                        {
                            released=true;
                            for(int i=0; i<noOfPiece; i++)
                            {
                                if(piece[i].snapped)
                                {
                                    if(piece[0].y+piece[0].height > HEIGHT-5) // boundary case
                                    {
                                        piece[0].y=HEIGHT-piece[0].height;
                                    }
                                    else
                                    {
                                        piece[0].y+=5;
                                    }
                                }
                            }
                            updateObjectsOrigin();
                            //updating the pieces' orig pos
                            for(int i=0; i<noOfPiece; i++)
                            {
                                if(piece[i].snapped)
                                {
                                    piece[i].y=piece[i].oy;
                                }
                            }
                        }
                        else
                        {
                            // A piece past the bottom margin is pinned so its bottom meets HEIGHT,
                            // snapped or not; otherwise only a loose piece moves 5 down.
                            if((piece[currentPiece].y+piece[currentPiece].height > HEIGHT-5)){
                                piece[currentPiece].y=HEIGHT-piece[currentPiece].height;
                            }else
                            if(piece[currentPiece].snapped==false )
                            {
                                piece[currentPiece].y+=5;
                            }//snapped

                            if(currentPiece!=0)
                            {
                                snapToOrigin = snapOrigin(piece[currentPiece].x, piece[currentPiece].y, piece[currentPiece].width, piece[currentPiece].height);
                            }
                        }
                    }

                    //left
                    if(KEY==KEY_NUM4)
                    {
                        // Same pattern on x: each of the per-snapped-piece steps applies only
                        // while x is above 5, and only the x of snapped pieces is realigned.
                        if(currentPiece==0)
                        {
                            released=true;

                            for(int i=0; i<noOfPiece; i++)
                            {
                                if(piece[i].snapped)
                                {
                                    if(piece[0].x>5){
                                        piece[0].x-=5;
                                    }
                                }//snapped
                            }//for

                            updateObjectsOrigin();

                            //updating the pieces' orig pos
                            for(int i=0; i<noOfPiece; i++){
                                if(piece[i].snapped)
                                {
                                    piece[i].x=piece[i].ox;
                                }//snapped
                            }
                        }
                        else
                        {
                            // A loose piece left of the edge is pulled back to 0; otherwise it
                            // moves 5 left while x is above 5.
                            if(piece[currentPiece].x<0){

                                piece[currentPiece].x=0;
                            }
                            else if(piece[currentPiece].snapped==false  && piece[currentPiece].x>5)
                            {
                                piece[currentPiece].x-=5;
                            }//snapped
                            if(currentPiece!=0)
                            {
                                snapToOrigin = snapOrigin(piece[currentPiece].x, piece[currentPiece].y, piece[currentPiece].width, piece[currentPiece].height);
                            }
                        }
                    }

                    //right
                    if(KEY==KEY_NUM6)
                    {
                        // Each per-snapped-piece step moves the body 5 right until its right edge
                        // would pass WIDTH - 5, then pins it so it ends at WIDTH.
                        if(currentPiece==0)
                        {
                            released=true;

                            for(int i=0; i<noOfPiece; i++){
                                if(piece[i].snapped)
                                {
                                    if(piece[0].x+piece[0].width > WIDTH-5)
                                    {
                                        piece[0].x=WIDTH-piece[0].width;
                                    }
                                    else
                                    {
                                        piece[0].x+=5;
                                    }
                                }//snapped
                            }//for

                            updateObjectsOrigin();

                            //updating the pieces' orig pos
                            for(int i=0; i<noOfPiece; i++){
                                if(piece[i].snapped)
                                {
                                    piece[i].x=piece[i].ox;
                                }//snapped
                            }
                        }
                        else
                        {
                            // A piece past the right margin is pinned to end at WIDTH, snapped or
                            // not; otherwise only a loose piece moves 5 right.
                            if(piece[currentPiece].x+piece[currentPiece].width > WIDTH-5)
                            {
                                piece[currentPiece].x=WIDTH-piece[currentPiece].width;
                            }
                            else if(piece[currentPiece].snapped==false)
                            {
                                piece[currentPiece].x+=5;
                            }
                           
                            if(currentPiece!=0)
                            {                                
                                snapToOrigin = snapOrigin(piece[currentPiece].x, piece[currentPiece].y, piece[currentPiece].width, piece[currentPiece].height);
                            }//if
                        }
                    }
                }
                break;
                
            case GAME_OVER://
                // Keys are ignored until more than 10 passes, about half a second, after the
                // screen opens; KEY is cleared either way, so an early press is dropped.
                if (counter > 10) {
                    if (KEY == KEY_RIGHT_SOFT) {
                        //go to main menu
                        menu.isContinue = false;
                        menu.selectIndex = 1;
                        resetMode(MENU);//Display menu.
                    }if (KEY == KEY_LEFT_SOFT) {                        
                        // Play Again rebuilds the same level, keeping the score; after winning
                        // level 10 it does nothing, and paint() hides the button in that case.
                        if(level==10 && playerWon) {
                            //Nothing
                        }else{
                        initLevel();
                        updateObjectsOrigin();
                        resetMode(GAME_PLAY);
                        }//else
                    }else if (KEY == KEY_NUM5) {
                        // Select opens the banner only when a banner button exists.
                        if(buttonAd!=null){                           
                           onClickBannerAd();
                        }
                    }
                }//counter

                KEY = 0;
                break;
            case TOUCH_TO_CONTINUE:
                // Continue needs more than 5 passes on this screen, and KEY is cleared every pass,
                // so a key latched on arrival is dropped rather than acted on.
                if(counter>5){                        
                    if (KEY == KEY_NUM5){
                    
                        counter=0;
                        resetMode(GAME_PLAY);                                 
                    }//if
                }                     
               KEY=0;
               break;
            default:
                break;
        }//switch
    }//input

    /**
     * Draws the outline, the pieces and the current piece's highlight. The outline uses anchor 20
     * (Graphics.TOP | Graphics.LEFT), centred on (53, 185) of the logical screen, and is left out
     * during ANIMATE so only the departing pieces show. Pieces paint in a per-level order, and
     * later paints cover earlier ones.
     */
    public void drawGamePlay(Graphics g){
        
        /*Drawing target outline*/        
        if(GAME_MODE!=ANIMATE){
        g.drawImage(targetOutline, 53-(targetOutline.getWidth()>>1), 185-(targetOutline.getHeight()>>1), 20);
	    }//
        
        
        /*Drawing objects*/
        switch(level){
        // Index order, so higher indices cover lower ones.
        case 0:
        case 1:
        case 2:
        case 7:
        case 8:
        case 10:
            //In order
            for(int i=0; i<noOfPiece; i++){      
                piece[i].paint(g);
             }
            break;      
        // The body is painted last, over every loose piece.
        case 3:
        case 4:
            //All except main body then finally the main body comes.
            for(int i=1; i<noOfPiece; i++){
                 piece[i].paint(g);
            }
            piece[0].paint(g);
            break; 

        case 5:
            //Drawing in a fixed order
            piece[1].paint(g);
            piece[0].paint(g);
            piece[2].paint(g);
            piece[3].paint(g);
            piece[4].paint(g);
            break;        
        case 6:
            //Drawing in a fixed order

            piece[1].paint(g);
            piece[2].paint(g);
            piece[3].paint(g);
            piece[0].paint(g);
            piece[4].paint(g);
            break;        

        case 9:
            //Drawing in a fixed order
           
            piece[5].paint(g);
            piece[1].paint(g);
            piece[2].paint(g);
            piece[3].paint(g);
            piece[4].paint(g);
            piece[0].paint(g);
            piece[6].paint(g);
            break;
        }//switch

        /*Drawing shadow on pieces*/
        for(int i=0; i<noOfPiece; i++){      
           
            // The highlight is drawn at the current piece only while a piece is selected for
            // dragging and the level is unfinished; borderVisible goes false once every piece is
            // snapped.
            if((pieceDrag && borderVisible) )
            {
                g.drawImage(shadowPieces[currentPiece], piece[currentPiece].x, piece[currentPiece].y, 20);
            }
         }//for
    }//drawGamePlay
    
    
    /**
     * Clears the 320 by 240 logical area with a near-black colour, then draws the current mode,
     * always with anchor 20 (Graphics.TOP | Graphics.LEFT). The game-over banner is drawn after
     * the switch.
     */
    public void paint(Graphics g) {//paint
        g.setColor(0x080C08);
        g.fillRect(0, 0, GAME_WIDTH,GAME_HEIGHT);
        g.setFont(font);
        switch (GAME_MODE) {
            case MENU://0
                menu.paint(g);
                // Banner shows on every menu screen but the splash. When selectIndex is 6, option
                // 2 is selected in options, or help or about is shown, it is drawn again with
                // buttonState 1 and the state set back to 0, so the button's own state is
                // unchanged.
                if (buttonAd != null && 
                    menu.MENU_MODE != menu.SPLASH) {
                 
                    buttonAd.paint(g);
                                    
                    if ((menu.selectIndex == 6) ||
                        (menu.MENU_MODE == menu.ABOUT) ||
                        (menu.MENU_MODE == menu.HELP) ||
                        ((menu.optionIndex == 2 && menu.MENU_MODE == menu.OPTIONS))) {
                    if (buttonAd.buttonState == 0){ 
                        buttonAd.buttonState =1;
                        buttonAd.paint(g);
                        buttonAd.buttonState =0;
                        }//if
                    }//if
            
                }//if
                break;
            case GAME_PLAY:
            case TOUCH_TO_CONTINUE://5
            case ANIMATE://6
                
                g.drawImage(imgGameBg, 0, 0, 20);
                if(GAME_MODE==GAME_PLAY){
                    // Hint bar is centred on the real width, shifted 5 pixels left, and sits 2
                    // pixels above the bottom.
                    g.drawImage(hintBg, ((WIDTH-hintBg.getWidth())>>1)-5, HEIGHT-hintBg.getHeight()-2, 20);
                    // Clipping to timer pixels reveals that much of the bar from x 112, so it
                    // grows as time runs: at timer 70, 70 pixels show. The clip is restored to the
                    // full logical area before anything else is drawn.
                    g.setClip(112, 221, timer, 4);
                    g.drawImage(timeBar, 112, 221, 20);
                    g.setClip(0, 0, GAME_WIDTH,GAME_HEIGHT);

                   drawGamePlay(g);
                   // Only GAME_PLAY draws the home button; the prompt and animation screens have
                   // none.
                   buttonHome.paint(g);
                }
                if(GAME_MODE==ANIMATE){
                   drawGamePlay(g);
                }
                
                if(GAME_MODE==TOUCH_TO_CONTINUE){
                    // Prompt is centred on the logical area, 10 pixels below centre, over the bare
                    // background.
                    g.drawImage(imgtouchToContinue,((GAME_WIDTH-imgtouchToContinue.getWidth()))>>1,((GAME_HEIGHT-imgtouchToContinue.getHeight())>>1)+10,20);
                }
                break;
            case GAME_OVER:
                // Reuses the menu's splash and logo, then the result image, the score label and
                // its digits through the shared DrawString. Play Again is moved to the bottom-left
                // every frame (y = 240 - height - 2) and hidden after winning the last level.
                g.drawImage(menu.imgSplash,0,0,20);
                g.drawImage(menu.gameLogo,(WIDTH-menu.gameLogo.getWidth())>>1, 46,20);                
                if(playerWon)  g.drawImage(imgWin, (WIDTH-imgWin.getWidth())>>1,  128, 20);  
                else g.drawImage(imgLose, (WIDTH-imgLose.getWidth())>>1, 128, 20); 
                g.drawImage(imgScore, 100, 165, 20);
                ds.drawNumber(""+score, g, 190, 165,0,0);
                buttonPlayAgain.setXY(2, GAME_HEIGHT-buttonPlayAgain.height-2);                
                if(level==10 && playerWon)  {}
                else buttonPlayAgain.paint(g);
                buttonHome.paint(g);
                break;
            default:
                break;
        }//switch
        
       // On the game-over screen the banner is always drawn twice, the second time with
       // buttonState 1.
       if(buttonAd != null && GAME_MODE==GAME_OVER)
        {            
            buttonAd.paint(g);
            if (buttonAd.buttonState == 0){ 
                buttonAd.buttonState =1;
                buttonAd.paint(g);
                buttonAd.buttonState =0;
                }//if
        }//if                
        
    }//paint
    
    /**
     * Turns a raw key code into a latched KEY that run() acts on next pass; a new press replaces
     * any unhandled one. In gameplay it first clears released so completion checks and snapping
     * resume. Soft keys compare the absolute code, so 6 and -6 both match. Letters g, t, b, f and
     * h in either case stand for 5, 2, 8, 4 and 6. Other keys go through getGameAction() and
     * re-enter with the matching number key code.
     */
    protected void keyPressed(int keyCode) {
        if(GAME_MODE == GAME_PLAY) released=false;

        if (java.lang.Math.abs(keyCode) == KEY_LEFT_SOFT) {//left soft key
            KEY = KEY_LEFT_SOFT;
        } else if (java.lang.Math.abs(keyCode) == KEY_RIGHT_SOFT) {//right soft key
            KEY = KEY_RIGHT_SOFT;
        } else if (keyCode == KEY_NUM2) {//2 key up
            KEY = KEY_NUM2;
        } else if (keyCode == KEY_NUM4) {//4key_left
            KEY = KEY_NUM4;
        } else if (keyCode == KEY_NUM5) {//select key
            KEY = KEY_NUM5;
        } else if (keyCode == KEY_NUM6) {//6key_right
            KEY = KEY_NUM6;
        } else if (keyCode == KEY_NUM8) {//8 key down
            KEY = KEY_NUM8;
        } else if (keyCode == KEY_STAR) {//*
            KEY = KEY_STAR;
        } else if (keyCode == KEY_POUND) {//#
            KEY = KEY_POUND;
        } else if (keyCode == 103 || keyCode == 71) //g key
        {
            KEY = KEY_NUM5;
        } else if (keyCode == 116 || keyCode == 84) //T key
        {
            KEY = KEY_NUM2;
        } else if (keyCode == 98 || keyCode == 66) //b key
        {
            KEY = KEY_NUM8;
        } else if (keyCode == 102 || keyCode == 70) //f key
        {
            KEY = KEY_NUM4;
        } else if (keyCode == 104 || keyCode == 72) //h key
        {
            KEY = KEY_NUM6;
        } else {
            switch (getGameAction(keyCode)) {                
                case UP:
                    keyPressed(KEY_NUM2);
                    break;
                case DOWN:
                    keyPressed(KEY_NUM8);
                    break;
                case RIGHT:
                    keyPressed(KEY_NUM6);
                    break;
                case LEFT:
                    keyPressed(KEY_NUM4);
                    break;
                case FIRE:
                    keyPressed(KEY_NUM5);
                    break;
            }//switch
        }//else
    }//keyPressed
  
   /**
    * Saves the current mode for continueGame(), flags the menu to offer continue and switches to
    * the menu; when already in the menu it does nothing, so repeated calls keep the first saved
    * mode.
    */
   void pauseGame(){         
       if(GAME_MODE!=MENU){//Not in menu.   
           lastMode=GAME_MODE;
           menu.isContinue=true;
           resetMode(MENU);
       }//if
   }//pauseGame

   /**
    * Called by the platform when the canvas leaves the screen: stops the level-complete sound if
    * the animation was running, then pauses into the menu. If mp2 was never created the stop
    * attempt throws and is caught. The loop thread keeps running but skips all work while the
    * canvas is hidden.
    */
   protected void hideNotify() 
    {
        if(GAME_MODE!=MENU)
        {            
            if(GAME_MODE==ANIMATE)
            {                
                // Stop the player of audio file
                try 
                {
                    if(mp2.getState() == Player.STARTED) 
                        mp2.stop();

                }catch(Exception e) {
                }//
            }//
        }//if
        
        pauseGame();
    }//hideNotify
    
    protected void keyReleased(int keyCode) {
        // Releasing a direction key in gameplay realigns targets when the body was moved; for
        // another piece, if the last snap test passed, the piece is draggable and the body is not
        // being moved, it is placed exactly on its target with the snap sound unless it was
        // already snapped. pieceMovable is false only while that placement happens.
        if(GAME_MODE==GAME_PLAY)
        {
            if(KEY==KEY_NUM2 || KEY==KEY_NUM6 || KEY==KEY_NUM4 || KEY==KEY_NUM8)
            {                                
                if(currentPiece==0) updateObjectsOrigin();
                else if(snapToOrigin==true && pieceDrag==true && released == false)
                {
                    pieceMovable = false;
                    if(piece[currentPiece].snapped==false || currentPiece==0) {
                        playSound();                    
                    }//
                    piece[currentPiece].x=piece[currentPiece].ox;
                    piece[currentPiece].y=piece[currentPiece].oy;
                    pieceMovable = true;
                }//else if
            }//arrow
        // Select and the right soft key are left for input(), which clears them once it has acted,
        // so a press let go within one frame is not lost.
        if(KEY!=KEY_NUM5 && KEY!=KEY_RIGHT_SOFT) KEY = 0;
        }//if
    }//keyReleased

    protected void keyRepeated(int keyCode) {
    }

    
    /**
     * Clears released and snapToOrigin on every touch, then handles it per mode. In gameplay a
     * touch in the home region arms homePressed and any other touch records the point and selects
     * a piece. Outside gameplay and the prompt screen, a touch no game-over button took goes to
     * the banner.
     */
    protected void pointerPressed(int x, int y) {//pointerPressd
        boolean isPressed=false;
        released=false;
        snapToOrigin=false;
        switch (GAME_MODE) {
            case MENU://0
                menu.pointerPressed(x, y);
              
                break;
            case GAME_PLAY://1
                
                /*next level*/
                if(x>0&&x<20&&y>200&&y<240&&level<10)//remove next
                {
                    // Touching the bottom-left corner strip (x 1..19, y 201..239) skips to the
                    // next level without scoring, up to the last level.
                    level++;
                    initLevel();
                    resetMode(GAME_PLAY);
                }//if
                
                /*back button*/
                if(x>GAME_WIDTH-37-buttonHome.width-10&&x<GAME_WIDTH-10&&y>GAME_HEIGHT-52&&y<GAME_HEIGHT-10)//remove home
                {
                    // Home region: x between GAME_WIDTH - 47 - button width and GAME_WIDTH - 10, y
                    // between 189 and 229, both bounds exclusive, on the logical area.
                    homePressed = true;
                    buttonHome.isPressed(x, y);
                }//if
                else
                {
                    // Hit test: the sprite sits 3 pixels up and left of the touch and is tested
                    // pixel by pixel against each piece image from the highest index down, so the
                    // highest-indexed piece under the finger is chosen; a miss leaves currentPiece
                    // unchanged.
                    touchX=x;
                    touchY=y;
                    dummy.setPosition(touchX-3, touchY-3);
                    for (int i = (noOfPiece - 1); i >= 0; i--) {
                        if (dummy.collidesWith(piece[i].obj, piece[i].x, piece[i].y, true)) {
                            currentPiece = i;
                            System.out.println("CurrentPiece:" + currentPiece);
                            pieceDrag = true;
                            break;
                        }
                    }//for
		}//if
                break;
            case GAME_OVER://4
                // Game-over buttons respond only after more than 25 passes. A press on Play Again
                // sets selectIndex 0 and on the menu's home button 1; isPressed keeps the banner
                // from also taking the touch.
                if(counter>25){
                   isPressed =buttonPlayAgain.isPressed(x, y);
                   if(!isPressed){
                       isPressed = menu.buttonHome.isPressed(x, y);
                       if(isPressed) {selectIndex =1;} 
                   }else selectIndex =0;
                }//if
                break;
        }//switch
              
       if (!isPressed && (GAME_MODE != GAME_PLAY) && (GAME_MODE != TOUCH_TO_CONTINUE)) {
            
            addBannerPressed(x,y);
            
       }//if
        
    }//pointerPressed

    /**
     * Touch up. Game-over buttons are turned into KEY codes that input() acts on in the next
     * frame: the left soft key for Play Again and the right soft key for home.
     */
    protected void pointerReleased(int x, int y) {
        boolean isPressed = false;
        switch (GAME_MODE) {            
            /*Input & Action handling*/
            case MENU:
                menu.pointerReleased(x, y);
                break;
            case GAME_PLAY:
                // A release in the home region pauses only if the touch also started there, and in
                // either case ends here without any snap handling.
                if(x>GAME_WIDTH-37-buttonHome.width-10
                        && x<GAME_WIDTH-10
                        && y>GAME_HEIGHT-52
                        && y<GAME_HEIGHT-10){

                    if(homePressed==true)
                    {
                        buttonHome.isReleased(x, y);
                        pauseGame();
                        homePressed=false;
                    }
                    break;
                }
                
                // Releasing the body recomputes targets; releasing another piece runs the snap
                // test at its final spot. A passing test on a draggable piece while the body is
                // not being moved puts it exactly on its target and plays the sound; the drag ends
                // in every case.
                if(currentPiece==0)
                {				
                    updateObjectsOrigin();
                }
                else
                {
                    snapToOrigin = snapOrigin(piece[currentPiece].x, piece[currentPiece].y, piece[currentPiece].width, piece[currentPiece].height);
                }

                if(snapToOrigin==true && pieceDrag==true && released == false)
                {
                    piece[currentPiece].x=piece[currentPiece].ox;
                    piece[currentPiece].y=piece[currentPiece].oy;
                    playSound();                   
                }
                pieceDrag=false;
                break;
            case GAME_OVER:
                if (!isPressed) {
                    //play again.
                    isPressed = buttonPlayAgain.isReleased(x, y);
                    if(isPressed) {KEY= KEY_LEFT_SOFT;}
                    else {
                        isPressed = menu.buttonHome.isReleased(x, y);
                        if(isPressed) {KEY=KEY_RIGHT_SOFT;System.out.println("hsldfk");}
                    }
                }//if
                
                // With no key latched, selectIndex -1 clears the highlight.
                if(KEY==0) selectIndex =-1;
                break;
            case TOUCH_TO_CONTINUE://5
                // Any release on the prompt counts as the select key; input() still waits out the
                // frame delay.
                KEY = KEY_NUM5;
            break;
        }//switch
        
       // The banner only gets a release that no game-over button took.
       if (!isPressed && (GAME_MODE != GAME_PLAY) && (GAME_MODE != TOUCH_TO_CONTINUE)) {          
            addBannerReleased(x,y);
     
        }
    }//pointerReleased

    /**
     * Moves pieces by the pointer's change since the last event (x - touchX, y - touchY), then
     * stores the new point. Dragging the body moves every snapped piece by that change and snaps
     * them all back onto targets recomputed from piece 0, so the assembled group moves as one. A
     * loose piece moves freely but is kept on the real screen.
     */
    protected void pointerDragged(int x, int y) {//pointerDragged
        switch (GAME_MODE) {
            /*Input & Action handling*/
            case MENU:
                menu.pointerDragged(x, y);
                break;
            case GAME_PLAY:
                
                
                if(pieceDrag == true)
                {             
                    //Drag
                    if(currentPiece == 0)
                    {
                        released=true;
                        //boundaries
                        if(piece[0].x < 0)
                            piece[0].x = 0;
                        else if(piece[0].x + piece[0].width > WIDTH)
                            piece[0].x = WIDTH - piece[0].width;
                        if(piece[0].y < 0)
                            piece[0].y = 0;
                        else if(piece[0].y + piece[0].height > HEIGHT)
                            piece[0].y = HEIGHT - piece[0].height;

                        for(int i=0; i<noOfPiece; i++)
                        {
                            if(piece[i].snapped)
                            {
                                piece[i].x += x-touchX;
                                piece[i].y += y-touchY;
                            }
                        }

                        updateObjectsOrigin();

                        for(int i=0; i<noOfPiece; i++){
                            if(piece[i].snapped)
                            {
                                piece[i].x=piece[i].ox;
                                piece[i].y=piece[i].oy;
                            }
                        }

                    }
                    else if(piece[currentPiece].snapped==false)
                    {
                        // On each axis an event either clamps an out-of-bounds piece or applies
                        // the change, not both; movement resumes on the next event.
                        if(piece[currentPiece].x < 0)
                            piece[currentPiece].x = 0;
                        else if(piece[currentPiece].x + piece[currentPiece].width > WIDTH)
                            piece[currentPiece].x = WIDTH - piece[currentPiece].width;
                        else
                            piece[currentPiece].x += x-touchX;

                        if(piece[currentPiece].y < 0)
                            piece[currentPiece].y = 0;
                        else if(piece[currentPiece].y + piece[currentPiece].height > HEIGHT)
                            piece[currentPiece].y = HEIGHT - piece[currentPiece].height;
                        else
                            piece[currentPiece].y += y-touchY;
                    }
                    else{

                        // Dragging a snapped piece other than the body moves the whole group like
                        // the body, but without setting released, so completion checks keep
                        // running.
                        for(int i=0; i<noOfPiece; i++){
                            if(piece[i].snapped)
                            {
                                piece[i].x += x-touchX;
                                piece[i].y += y-touchY;
                            }
                        }
                        updateObjectsOrigin();
                        for(int i=0; i<noOfPiece; i++){
                            if(piece[i].snapped)
                            {
                                piece[i].x=piece[i].ox;
                                piece[i].y=piece[i].oy;
                            }
                        }

                    }
                }

                // Stored even when nothing moved, so the next event measures from here.
                touchX=x;
                touchY=y;
                break;
        }//switch
    }//pointerDragged
  
  /**
   * True when the centre of a w by h box at (x, y) lies strictly inside a box of the same size at
   * the current piece's target. Example: target x 100 and w 40 need 100 < x + 20 < 140, so x from
   * 81 to 119; y follows the same rule with h. It always compares against currentPiece's target,
   * so callers pass that piece's own position and size.
   */
  boolean snapOrigin(int x, int y, int w, int h){
      if((x+(w/2)) > piece[currentPiece].ox  &&  (x+(w/2)) < (piece[currentPiece].ox + w)  &&  (y+(h/2)) > piece[currentPiece].oy  && (y+(h/2)) < (piece[currentPiece].oy+h)) 
            {
                return true;
            }
            return false;
  }//snapOrigin
  
   /**
    * Returns a value from min up to but not including max: randomN(0, 100) gives 0 to 99. max must
    * be greater than min, since the modulo divides by max - min.
    */
   public int randomN(int min, int max)
    {
        return (min + java.lang.Math.abs(randy.nextInt())%(max - min));
    }
   
}//DisplayableCanvas
