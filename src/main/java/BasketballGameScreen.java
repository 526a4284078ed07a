/*
 * Runs a small basketball game on a 96x65 full-screen canvas as a frame-by-frame state machine.
 * Each call to paint both draws the current state and advances it: the pitcher throws, the player
 * walks to catch, a swinging power gauge sets the shot, and the shot ball is animated until it
 * scores or misses. keyPressed and keyReleased only change shared fields such as myDir, power,
 * menuIndex and gameState, which paint then acts on. A game runs until timer reaches zero, after
 * which the three stored best scores may be updated. Opening the menu saves the current state in
 * tmpState so the game can resume.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class BasketballGameScreen
    extends FullCanvas {
  /**
   * ns.start(0) is played once loading ends, and ns.start(1) when playSound is set during a shot.
   * ns.ok is toggled by menu item 2 and chooses which word that item shows.
   */
  Nsound ns = new Nsound();
  Run run;
  Thread thread;
  MIDlet midlet;
  Random random;

  /**
   * Every sprite draw narrows the clip to one frame of a strip, then resets the clip to these
   * bounds.
   */
  public final static int SCREEN_HEIGHT = 65;
  public final static int SCREEN_WIDTH = 96;

  /**
   * The game opens in MBOUNCE. The other values are only compared, so each state just needs its
   * own distinct value.
   */
  public static final int GAMESTATE_MBOUNCE = 11;
  public static final int GAMESTATE_MENU = 0; //選單
  public static final int GAMESTATE_LOADING = 1; //載入圖片
  public static final int GAMESTATE_FRONTPAGE = 2; //標題頁
  public static final int GAMESTATE_RECEIVE_BALL = 3; //接球
  public static final int GAMESTATE_THROW_BALL = 4; //傳球
  public static final int GAMESTATE_WINLOST = 5;
  public static final int GAMESTATE_GET_POWER = 6; //點選力道
  public static final int GAMESTATE_RANKING = 7; //排行頁面
  public static final int GAMESTATE_GAMEOVER = 8;
  public static final int GAMESTATE_GETREADY = 9;
  public static final int GAMESTATE_SHOOT = 10;
  public static final int GAMESTATE_TIMEUP = 12;
  int gameState = GAMESTATE_MBOUNCE;

  /**
   * initX and initY place the pitcher and the start of each thrown ball. humanSpeed is the
   * player's step in pixels per frame while a direction is held.
   */
  final int speed = 4;
  final int initX = 74;
  final int initY = 16;
  final int basketX = 39;
  final int basketY = 4;
  final int humanSpeed = 11;
  /**
   * expireTime is the starting value of timer, which drops by one on most play frames.
   */
  final int expireTime = 300;
  final int SLEEP_TIME = 100;

  Image frontBG, mainTitle, press5, BigCh, button, chPose, ballImg, pc, bag;
  Image INBall, rankImg, mask, title02, BG01, basketBase, halfCircle, nets;
  Image lineImg, timeImg, maxImg, pointer, BallNos, nos, chShoot, chWalk, shadow, mbounce, hitCloud;
  Image menuwordImg;

  Ball ball;
  Ball2 ball2;
  int tmpState = GAMESTATE_FRONTPAGE;
  int timer = expireTime;
  /**
   * These counters are shared between states. flag counts WINLOST frames, readyCount counts
   * GETREADY frames, and anger counts TIMEUP frames and also flips the miss pose. myDir is 0 for
   * standing still, then 1 to 4 for up, down, left and right. power stays within 0..10 and
   * powerFlag is its direction of change, +1 or -1.
   */
  int myX = 48, myY = 35, myDir = 0, power = 0, powerFlag = 1, flag = 0,
      menuIndex = 0, netMove = 0, ballCount = 0, myMove = 0, pcIndex = 0,
      ballMoveIdx = 0, paintReady = 1, anger = 0, readyCount = 0;
  BasketRMS rank = new BasketRMS();
  /**
   * Holds the three best scores, read from storage by getRank, changed by updateRank and written
   * back by saveRank.
   */
  int[] rankScore = {
      0, 0, 0};
  boolean toRank = false;
  /**
   * Checked on each THROW_BALL frame. When it is 1, sound 1 plays once and the field is cleared.
   */
  static int playSound = 0;
  /**
   * Decides whether the menu's right soft key returns to tmpState and whether the continue button
   * is drawn.
   */
  boolean haveCont = false;
  int imgCount = 0;
  int rankFlag = 0;

  /**
   * Restores the per-game values before a new game: timer, score, player position, power, counters
   * and sleep time. menuIndex also goes back to 0, so the next menu opens on the first item.
   */
  void reset() {
    timer = expireTime;
    readyCount = 0;
    myX = 48; myY = 35; myDir = 0; power = 0; powerFlag = 1; flag = 0;
    menuIndex = 0; netMove = 0;
    ballCount = 0; myMove = 0; pcIndex = 0;
    ballMoveIdx = 0; paintReady = 1;
    run.sleepTime = SLEEP_TIME;
    anger = 0;
    toRank = false;
  }

  /**
   * Only the splash image is loaded here, and a failure to load it is ignored. All other images
   * are loaded later, in the LOADING state. getRank fills rankScore from storage before any frame
   * is painted.
   */
  public BasketballGameScreen(MIDlet mdt) {
    midlet = mdt;
    random = new Random();
    run = new Run(this);
    thread = new Thread(run);
    thread.start();
    ball = new Ball();
    ball2 = new Ball2(basketX, basketY);
    getRank();
    run.sleepTime = SLEEP_TIME;

    try {
      mbounce = Image.createImage("/mbounce.png");
    }catch (Exception e) {}
  }

  /**
   * Sets up the pitcher's throw from initX, initY towards the bottom edge. z is the gap between
   * the ball and its shadow, which RECEIVE_BALL draws at y + z.
   */
  void createBall() {
    ball.sx = initX ;
    ball.sy = initY ;
    ball.x = ball.sx;
    ball.y = ball.sy;
    // The target x runs from -96 to 95, one screen width either side of 0.
    ball.fx = getRand(2 * SCREEN_WIDTH) - SCREEN_WIDTH;
    ball.fy = SCREEN_HEIGHT;
    ball.running = true;
    ball.z = 20;
    ball.speed = speed;
    ball.dir = 1;
  }

  /**
   * Starts the player's shot from the current player position. Before the shot flies, it decides
   * the outcome: 0 counts as a basket in WINLOST, and -1 and 1 do not.
   */
  void createBall2() {
    ball2.sx = myX;
    ball2.sy = myY;
    ball2.x = ball2.sx;
    ball2.y = ball2.sy;
    ball2.running = true;
    ball2.z = 20;
    ball2.speed = speed;
    ball2.dir = 1;
    ball2.countFall = 0;
    ball2.power = power;
    ball2.hitBoard = 0;
    ball2.isFirst = true;

    // len is the squared distance from the start to ball2's target fx, fy, which this method
    // leaves as they are. Each power level accepts a band of len. Above the band the result is -1
    // and below it the result is 1. For example, with len 700, power 3 gives 0, power 1 gives -1
    // and power 5 gives 1. power only moves within 0..10, so each value reaches a case.
    int len = (ball2.fy - ball2.sy) * (ball2.fy - ball2.sy) +
        (ball2.fx - ball2.sx) * (ball2.fx - ball2.sx);
    switch (power) {
      case 0:
        ball2.result = -1;
        break;
      case 1:
        if (len <= 490) ball2.result = 0;
        else ball2.result = -1;
        break;
      case 2:
      case 3:
        if (len > 490 && len <= 980) ball2.result = 0;
        else if (len <= 490) ball2.result = 1;
        else ball2.result = -1;
        break;
      case 4:
      case 5:
        if (len > 960 && len <= 1620) ball2.result = 0;
        else if (len <= 960) ball2.result = 1;
        else ball2.result = -1;
        break;
      case 6:
      case 7:
        if (len > 1620 && len <= 2460) ball2.result = 0;
        else if (len <= 1620) ball2.result = 1;
        else ball2.result = -1;
        break;
      case 8:
      case 9:
        if (len > 2460 && len <= 2750) ball2.result = 0;
        else if (len <= 2460) ball2.result = 1;
        else ball2.result = -1;
        break;
      case 10:
        if (len <= 3000) ball2.result = 1;
        else ball2.result = 0;
        break;
    }
  }

  /**
   * The small proportional font is set on every frame because several states draw text.
   */
  public void paint(Graphics g) {
    g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
    switch (gameState) {
      case GAMESTATE_MENU:
        paintMainMenu(g);
        break;
      // Images load inside paint, one frame after MBOUNCE has drawn the splash, so the
      // "Loading..." screen stays up while they load.
      case GAMESTATE_LOADING:
        loadImage();
        gameState = GAMESTATE_FRONTPAGE;
        ns.start(0);

        break;
      case GAMESTATE_FRONTPAGE:
        paintFP(g);
        break;
      case GAMESTATE_RECEIVE_BALL:
        // ballMoveIdx % 4 picks one of four spin frames from the ball strip.
        ballMoveIdx++;
        if (myDir == 0) myMove = 0;
        else myMove++;
        paintBG(g, 1);
        // GETREADY sets pcIndex to -1 just before this state, so the pitcher's throw pose is
        // picked only on the first frame, from the side the ball is thrown to. Later frames use
        // pose 0.
        if (pcIndex == -1) {
          if (ball.fx > initX) pcIndex = 2;
          else if (ball.fx < initX) pcIndex = 4;
          else pcIndex = 3;
        }
        else pcIndex = 0;
        paintPc(g, initX, initY, pcIndex);
        paintShadow(g, ball.x, ball.y + ball.z , 0);
        paintBall(g, ball.x, ball.y, ballMoveIdx % 4);

        // Each frame moves the player one 11-pixel step within bounds. From y 35 one step up
        // reaches 24, and no further step is taken since 24 is not above 25. x steps 48, 37, 26,
        // 15, 4, -7 to the left and 59, 70, 81 to the right.
        switch (myDir) {
          case 1: {
            if (myY > 25) myY -= humanSpeed;
            break;
          }
          case 2: {
            if (myY < 32) myY += humanSpeed;
            break;
          }
          case 3: {
            if (myX > 0) myX -= humanSpeed;
            break;
          }
          case 4: {
            if (myX < 74) myX += humanSpeed;
            break;
          }
        }
        paintPlayerWalk(g, myX, myY, myMove, myDir);
        paintMenuBar(g);
        // A catch moves to GET_POWER. A ball that stops running without a catch goes back to
        // GETREADY with paintReady 0, so the "ready" banner is not shown again. The timer check
        // comes after this and can override either choice with TIMEUP.
        if (checkReceiveBall()) {
          gameState = GAMESTATE_GET_POWER;
          myMove = 0;
        }
        else if (!ball.running) {
          gameState = GAMESTATE_GETREADY;
          readyCount = 0;
          myDir = 0;
          pcIndex = 0;
          myMove = 0;
          paintReady = 0;
        }
        timer--;
        checkGameOver();
        // The ball moves after it is drawn, so each frame shows the position computed on the frame
        // before.
        ball.move_r();
        break;
      case GAMESTATE_THROW_BALL:
        ballMoveIdx++;
        // While a scoring ball is falling, the background is drawn without its net, because the
        // net animation below replaces it.
        if (ball2.dir == -1 && ball2.result == 0) paintBG(g, 0);
        else paintBG(g, 1);
        paintPc(g, initX, initY, 0);

        // hitBoard shows the impact cloud in place of the shadow for exactly one frame and is then
        // cleared.
        if (ball2.hitBoard == 1) {
          ball2.hitBoard = 0;
          g.drawImage(hitCloud, ball2.x, ball2.y, Graphics.TOP | Graphics.LEFT);
        }
        else paintShadow(g, ball2.x, ball2.y + ball2.z, 0);
        paintBall(g, ball2.x, ball2.y, ballMoveIdx % 4);

        if (ball2.dir == -1 && ball2.result == 0) {
          netMove++;
          // netMove % 4 picks one of four 19-pixel-wide net frames, clipped to the rim area.
          g.setClip(38, 8, 19, 12);
          g.drawImage(nets, 38 - (netMove % 4) * 19, 8, Graphics.TOP | Graphics.LEFT);
          g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
          g.drawImage(halfCircle, 39, 7, Graphics.TOP | Graphics.LEFT);
        }

        ball2.move_t();
        if (playSound == 1) {
          ns.start(1);
          playSound = 0;
        }
        if (!ball2.running) {
          gameState = GAMESTATE_WINLOST;
          flag = 0;
        }
        paintPlayerShoot(g, myX, myY, 0);
        paintMenuBar(g);
        // timer is clamped at 0 but not checked here. The end-of-time check happens once WINLOST
        // finishes.
        timer--;
        if (timer <= 0) timer = 0;
        break;
      case GAMESTATE_WINLOST:
        // flag counts WINLOST frames. On frame 10 a basket adds one ball and 30 time units, capped
        // at 99 and 999 to fit the two- and three-digit displays. On frame 11 a new pitch is set
        // up and the player is put back at 48, 35.
        flag++;
        paintBG(g, 1);
        paintPc(g, initX, initY, 0);
        if (ball2.result == 0) {
          if (flag == 10) {
            ballCount++;
            if (ballCount > 99) ballCount = 99;
            timer += 30;
            if (timer > 999) timer = 999;
          }
          paintPlayerWin(g, myX, myY, 0);
        }
        else {
          // A miss passes pose 1, which makes paintPlayerWin alternate between two frames.
          paintPlayerWin(g, myX, myY, 1);
        }
        if (flag > 10) {
          createBall();
          gameState = GAMESTATE_GETREADY;
          paintReady = 1;
          readyCount = 0;
          myDir = 0;
          pcIndex = 0;
          myMove = 0;
          myX = 48; myY = 35;
          checkGameOver();
        }
        paintMenuBar(g);
        break;
      case GAMESTATE_GET_POWER:
        paintBG(g, 1);
        paintPc(g, initX, initY, 0);
        paintPlayerShoot(g, myX, myY, 0);
        // power swings back and forth: it climbs 0, 1, ... 10, where powerFlag flips, then falls
        // 9, ... 0 and flips again. FIRE in keyPressed freezes the current value into the shot.
        if (powerFlag == 1) power++;
        else power--;
        if (power >= 10 || power <= 0) powerFlag *= -1;
        paintMenuBar(g);
        timer--;
        checkGameOver();
        break;
      case GAMESTATE_RANKING:
        paintRanking(g);
        break;
      case GAMESTATE_GAMEOVER:
        paintGameOver(g);
        break;
      case GAMESTATE_GETREADY:
        // readyCount 1 to 7 shows the pitcher in pose 0 holding the ball at 87, 23, plus the
        // banner if paintReady is 1. Counts 8 to 16 show pose 1. At 16 the pitch starts, so a wait
        // lasts 16 frames, and the player can already walk during it.
        readyCount++;
        if (myDir == 0) myMove = 0;
        else myMove++;
        switch (myDir) {
          case 1: {
            if (myY > 25) myY -= humanSpeed;
            break;
          }
          case 2: {
            // The lower bound is 32, as while receiving. From y 24 one step down reaches 35, and
            // from 35 none is taken.
            if (myY < 32) myY += humanSpeed;
            break;
          }
          case 3: {
            if (myX > 0) myX -= humanSpeed;
            break;
          }
          case 4: {
            if (myX < 74) myX += humanSpeed;
            break;
          }
        }
        paintBG(g, 1);
        paintPlayerWalk(g, myX, myY, myMove, myDir);
        if (readyCount < 8) {
          paintPc(g, initX, initY, 0);
          paintBall(g, 87, 23, 0);
          if (paintReady == 1) {
            g.setClip(18, 19, 100, 21);
            g.drawImage(title02, 18, 19, Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
          }
        }
        else if (readyCount >= 8) {
          paintPc(g, initX, initY, 1);
          paintBall(g, 84, 23, 1);
          run.sleepTime = SLEEP_TIME;
          if (readyCount == 16) {
            readyCount = 0;
            pcIndex = -1;
            gameState = GAMESTATE_RECEIVE_BALL;
            createBall();
          }
        }
        paintMenuBar(g);
        break;
      // Plays the four shoot frames, with myMove going from 0 to 3, then lets the ball fly in
      // THROW_BALL.
      case GAMESTATE_SHOOT:
        paintBG(g, 1);
        paintPc(g, initX, initY, 0);
        paintPlayerShoot(g, myX, myY, myMove);
        paintMenuBar(g);
        myMove++;
        if (myMove >= 4) {
          myMove = 0;
          gameState = GAMESTATE_THROW_BALL;
        }
        break;
      // Shown for a single frame, then LOADING runs on the next call.
      case GAMESTATE_MBOUNCE:
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
        g.setColor(0, 0, 0);
        g.drawImage(mbounce, 48, 32, Graphics.VCENTER | Graphics.HCENTER);
        g.drawString("Loading...", 48, 60, Graphics.HCENTER | Graphics.BOTTOM);
        gameState = GAMESTATE_LOADING;
        break;
      case GAMESTATE_TIMEUP:
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        // anger counts TIMEUP frames. After the 16th frame, a score that beats any stored one goes
        // into the table and opens the ranking page. Otherwise the game-over screen is shown.
        anger++;
        g.setColor(255, 125, 68);
        g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
        g.setColor(246, 255, 0);
        g.drawString("TIME OUT", 48, 15, Graphics.TOP | Graphics.HCENTER);
        g.setColor(255, 255, 255);
        g.drawString("YOU HAVE GOT", 48, 30, Graphics.TOP | Graphics.HCENTER);
        paintBallNos(g, ballCount, 36, 45);
        g.drawImage(INBall, 52, 45, Graphics.TOP | Graphics.LEFT);
        if (anger > 15) {
          anger = 0;
          if (checkRank(ballCount)) {
            updateRank();
            gameState = GAMESTATE_RANKING;
            rankFlag = 0;
            toRank = true;
          }
          else {
            gameState = GAMESTATE_GAMEOVER;
            rankFlag = 0;
          }
        }
        break;
    }
  }

  /**
   * The catch box is 16x10 pixels, at offset 10, 8 inside the player sprite, tested against the
   * ball's w by h box.
   */
  boolean checkReceiveBall() {
    if (isTouch(myX + 10, myY + 8, 16, 10, ball.x, ball.y, ball.w, ball.h)) return true;
    return false;
  }

  /**
   * Overlap must be strict, so edges that only touch do not count. For example, a box at x 10 with
   * width 16 spans 10..25. A box starting at 26 fails the test tx + tw > hx, because 26 is not
   * greater than 26.
   */
  private boolean isTouch(int tx, int ty, int tw, int th, int hx, int hy,
      int hw, int hh) {
    return (tx < hx + hw) && (tx + tw > hx) && (ty < hy + hh) && (ty + th > hy);
  }

  /**
   * Walking goes on every frame while myDir is non-zero, so releasing a direction key sets it back
   * to 0 to stop the player.
   */
  protected void keyReleased(int keyCode) {
    int gameAction = getGameAction(keyCode);

    switch (gameState) {
      case GAMESTATE_RECEIVE_BALL:
      case GAMESTATE_GETREADY:
        switch (gameAction) {
          case Canvas.UP:
          case Canvas.DOWN:
          case Canvas.RIGHT:
          case Canvas.LEFT:
            myDir = 0;
            break;
        }
        break;

    }

  }


  /**
   * Soft keys during play open the menu with haveCont true, so the game can be resumed. From the
   * title page or game over, haveCont is false and the menu can only start a new game.
   */
  public void keyPressed(int keyCode) {
    int gameAction = getGameAction(keyCode);
    switch (gameState) {
      case GAMESTATE_MENU:
          // The right soft key resumes tmpState only when haveCont is set.
          if (keyCode == FullCanvas.KEY_SOFTKEY2) {
             if (haveCont) gameState = tmpState;
             break;
          }
          if (keyCode == FullCanvas.KEY_SOFTKEY1) {
             switch (menuIndex) {
               case 0:
                 gameState = GAMESTATE_GETREADY;
                 reset();
                 readyCount = 0;
                 break;
               case 1:
                 ((Basketball)midlet).showHelp();
                 break;
               case 2:
                 if (ns.ok) ns.ok = false;
                 else ns.ok = true;
                 break;
               case 3:
                 gameState = GAMESTATE_RANKING;
                 rankFlag = 0;
                 toRank = false;
                 break;
               case 4:
                 ((Basketball)midlet).destroyApp(true);
                 break;
             }
             break;
          }
          // Number keys 2 and 8 work as up and down. menuIndex stays within 0..4, the five items
          // drawn by paintMainMenu.
          if (keyCode == Canvas.KEY_NUM2 || gameAction == Canvas.UP) {
             if (menuIndex > 0) menuIndex--;
          }
          else if (keyCode == Canvas.KEY_NUM8 || gameAction == Canvas.DOWN) {
             if (menuIndex < 4) menuIndex++;
          }
        break;
      case GAMESTATE_RANKING:
           // A ranking page reached at the end of a game ignores keys and closes on its own in
           // paintRanking.
           if (keyCode == FullCanvas.KEY_SOFTKEY2 && !toRank) {
              gameState = GAMESTATE_MENU;
           }
        break;
      case GAMESTATE_FRONTPAGE:
          if (keyCode == FullCanvas.KEY_SOFTKEY1 || keyCode == FullCanvas.KEY_SOFTKEY2) {
             haveCont = false;
             tmpState = gameState;
             gameState = GAMESTATE_MENU;
          }
          else if (keyCode == Canvas.KEY_NUM5) {
            // Number key 5 starts a game straight from the title page.
            gameState = GAMESTATE_GETREADY;
            reset();
            readyCount = 0;
          }
        break;
      case GAMESTATE_THROW_BALL:
          if (keyCode == FullCanvas.KEY_SOFTKEY1 || keyCode == FullCanvas.KEY_SOFTKEY2) {
             haveCont = true;
             tmpState = gameState;
             gameState = GAMESTATE_MENU;
          }
        break;
      case GAMESTATE_SHOOT:
          if (keyCode == FullCanvas.KEY_SOFTKEY1 || keyCode == FullCanvas.KEY_SOFTKEY2) {
             haveCont = true;
             tmpState = gameState;
             gameState = GAMESTATE_MENU;
          }
        break;
      case GAMESTATE_GET_POWER:
          if (keyCode == FullCanvas.KEY_SOFTKEY1 || keyCode == FullCanvas.KEY_SOFTKEY2) {
             haveCont = true;
             tmpState = gameState;
             gameState = GAMESTATE_MENU;
          }
          else if (gameAction == Canvas.FIRE) {
            createBall2();
            gameState = GAMESTATE_SHOOT;
            myMove = 0;
          }
        break;
      case GAMESTATE_RECEIVE_BALL:
      case GAMESTATE_GETREADY:
          if (keyCode == FullCanvas.KEY_SOFTKEY1 || keyCode == FullCanvas.KEY_SOFTKEY2) {
             haveCont = true;
             tmpState = gameState;
             gameState = GAMESTATE_MENU;
          }
          else if (gameAction == Canvas.UP) {
             myDir = 1;
          }
          else if (gameAction == Canvas.DOWN) {
             myDir = 2;
          }
          else if (gameAction == Canvas.LEFT) {
             myDir = 3;
          }
          else if (gameAction == Canvas.RIGHT) {
             myDir = 4;
          }
          break;
      case GAMESTATE_GAMEOVER:
         if (keyCode == FullCanvas.KEY_SOFTKEY1 || keyCode == FullCanvas.KEY_SOFTKEY2) {
             haveCont = false;
             tmpState = gameState;
             gameState = GAMESTATE_MENU;
         }
         break;
    }
  }

  /**
   * The remainder of a negative int is zero or negative, and abs maps it back into 0..range-1. For
   * example, with range 192, -500 % 192 is -116, which becomes 116.
   */
  private int getRand(int range) {
    return Math.abs(random.nextInt() % range);
  }


  /**
   * imgCount counts the images loaded before any failure and is printed with the exception. The
   * images after the failing one keep their earlier values.
   */
  private void loadImage() {
    try {
      mainTitle = Image.createImage("/frontpage/mainTitle.png");
      imgCount++;
      press5 = Image.createImage("/frontpage/press5.png");
      imgCount++;
      BigCh = Image.createImage("/BigCh.png");
      imgCount++;
      button = Image.createImage("/button.png");
      imgCount++;
      ballImg = Image.createImage("/ball.png");
      imgCount++;
      INBall = Image.createImage("/menu/INBall.png");
      imgCount++;
      rankImg = Image.createImage("/1st2nd3rd.png");
      imgCount++;
      mask = Image.createImage("/mask.png");
      imgCount++;
      title02 = Image.createImage("/title02.png");
      imgCount++;
      BG01 = Image.createImage("/BG01.png");
      imgCount++;
      basketBase = Image.createImage("/basket/basketBase.png");
      imgCount++;
      halfCircle = Image.createImage("/basket/halfCircle.png");
      imgCount++;
      nets = Image.createImage("/basket/nets.png");
      imgCount++;
      lineImg = Image.createImage("/Line.png");
      imgCount++;
      hitCloud = Image.createImage("/hitCloud.png");
      imgCount++;
      timeImg = Image.createImage("/menu/time.png");
      imgCount++;
      maxImg = Image.createImage("/menu/max.png");
      imgCount++;
      pointer = Image.createImage("/menu/pointer.png");
      imgCount++;
      BallNos = Image.createImage("/menu/BallNos.png");
      imgCount++;
      nos = Image.createImage("/menu/nos.png");
      imgCount++;
      chPose = Image.createImage("/chPose.png");
      imgCount++;
      pc = Image.createImage("/pc.png");
      imgCount++;
      bag = Image.createImage("/bag.png");
      imgCount++;
      chShoot = Image.createImage("/chShoot.png");
      imgCount++;
      chWalk = Image.createImage("/chWalk.png");
      imgCount++;
      shadow = Image.createImage("/shadow.png");
      imgCount++;
      menuwordImg = Image.createImage("/menuword.png");
    }catch (Exception e) {
      System.out.println(e + ":" + imgCount);
    }
  }

  /**
   * The sprite row depends on the x band: 0 for x from 22 to 43, 1 for x from 44 to 96, 2 below 22
   * and 3 above 96. Each row holds four 30-pixel frames, so the strip is offset by (4 * idx +
   * shootIdx % 4) * 30. For example, x 48 with shootIdx 2 shows frame 6. The held ball is drawn
   * only in GET_POWER.
   */
  private void paintPlayerShoot(Graphics g, int playerX, int playerY,
      int shootIdx) {
    int idx = 0;
    int x = playerX;
    if (x < 22) {
      idx = 2;
      x -= 8;
    }
    else if (x > 96) idx = 3;
    else if (x >= 22 && x < 44) {
      idx = 0;
      x -= 10;
    }
    else if (x >= 44 && x <= 96) idx = 1;
    if (gameState == GAMESTATE_GET_POWER) {
      switch (idx) {
        case 0:
          paintBall(g, x + 12, playerY + 18, 0);
          break;
        case 1:
          paintBall(g, x + 7, playerY + 17, 0);
          break;
        case 2:
          paintBall(g, x + 18, playerY + 18, 0);
          break;
        case 3:
          paintBall(g, x + 4, playerY + 16, 0);
          break;
      }
    }
    g.setClip(x + 6, playerY + 29, 17, 8); //shadow
    g.drawImage(shadow, x + 6, playerY + 29, Graphics.TOP | Graphics.LEFT);
    g.setClip(x, playerY, 30, 33);
    g.drawImage(chShoot, x - 4 * idx * 30 - (shootIdx % 4) * 30, playerY,
                Graphics.TOP | Graphics.LEFT);
    g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
  }

  /**
   * Right uses row 0, left uses row 2, and standing, up and down use row 1. Each row has three
   * 30-pixel frames. For example, dir 3 with walkIdx 4 shows frame 2 * 3 + 1 = 7.
   */
  private void paintPlayerWalk(Graphics g, int playerX, int playerY,
      int walkIdx, int dir) {
    int idx = dir;
    if (dir == 0 || dir == 1 || dir == 2) idx = 1;
    else if (dir == 4) idx = 0;
    else if (dir == 3) idx = 2;
    g.setClip(playerX + 6, playerY + 29, 17, 8); //shadow
    g.drawImage(shadow, playerX + 6, playerY + 29, Graphics.TOP | Graphics.LEFT);
    g.setClip(playerX, playerY, 30, 33);
    g.drawImage(chWalk, playerX - 3 * idx * 30 - (walkIdx % 3) * 30, playerY,
                Graphics.TOP | Graphics.LEFT);
    g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
  }

  /**
   * idx 0 shows the first chPose frame. Otherwise the odd or even value of anger, incremented on
   * each call, switches between chWalk frame 4 (offset 120) and chPose frame 1.
   */
  private void paintPlayerWin(Graphics g, int x, int y, int idx) {
    g.setClip(x +
              6, y +
              34, 17, 8); //shadow
    g.drawImage(shadow, x + 6, y + 34, Graphics.TOP | Graphics.LEFT);
    if (idx == 0) {
      g.setClip(x, y, 30, 38);
      g.drawImage(chPose, x - 30 * idx, y,
                  Graphics.TOP | Graphics.LEFT);
    }
    else {
      anger++;
      if (anger % 2 == 0) {
        g.setClip(x, y, 30, 33);
        g.drawImage(chWalk, x - 120, y,
                    Graphics.TOP | Graphics.LEFT);
      }
      else {
        g.setClip(x, y, 30, 38);
        g.drawImage(chPose, x - 30 * idx, y,
                    Graphics.TOP | Graphics.LEFT);
      }
    }
    g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
  }

  private void paintBall(Graphics g, int ballX, int ballY, int idx) {
    g.setClip(ballX, ballY, 11, 11);
    g.drawImage(ballImg, ballX - idx * 11, ballY, Graphics.TOP | Graphics.LEFT);
    g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
  }

  /**
   * The pitcher frame is 20x25, drawn 4 pixels left of and 6 pixels above the given point. The bag
   * is drawn after the clip is reset, so it is not cut off.
   */
  private void paintPc(Graphics g, int pcX, int pcY, int idx) {
    int x = pcX - 4;
    int y = pcY - 6;
    g.setClip(x, y, 20, 25);
    g.drawImage(pc, x - idx * 20, y, Graphics.TOP | Graphics.LEFT);
    g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
    g.drawImage(bag, x + 20, y + 5, Graphics.TOP | Graphics.LEFT);
  }

  /**
   * In GET_POWER the pointer moves 4 pixels per power level, from x 36 at power 0 to x 76 at power
   * 10. In other states the bar shows the ball count instead.
   */
  private void paintMenuBar(Graphics g) {
    paintNos(g, timer);
    if (gameState == GAMESTATE_GET_POWER) {
      g.drawImage(maxImg, 34, 55, Graphics.TOP | Graphics.LEFT);
      g.drawImage(pointer,
                  36 + power * 4, 57, Graphics.TOP | Graphics.LEFT);
    }
    else {
      paintBallNos(g, ballCount, 81, 55);
      g.drawImage(INBall, 67, 54, Graphics.TOP | Graphics.LEFT);
    }
  }

  /**
   * The court is tiled with BG01 every 3 pixels, then the line, board and rim are drawn at an
   * offset of (-16, -23). Leaving out the net lets THROW_BALL animate it.
   */
  private void paintBG(Graphics g, int paintNet) {
    int y = 0 - 24 + 1;
    int x = 0 - 16;
    for (int i = 0; i < 33; i++) {
      g.drawImage(BG01, 0 + 3 * i, y - 1, Graphics.TOP | Graphics.LEFT);
    }
    g.drawImage(lineImg, x + 0, y + 58, Graphics.TOP | Graphics.LEFT);
    g.drawImage(basketBase, x + 42, y + 0, Graphics.TOP | Graphics.LEFT);
    g.drawImage(halfCircle, x + 56, y + 30, Graphics.TOP | Graphics.LEFT);
    if (paintNet == 1) {
      g.setClip(x + 54, y + 30, 19, 12);
      g.drawImage(nets, x + 54, y + 30, Graphics.TOP | Graphics.LEFT);
      g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
    }
  }

  /**
   * Medal frames are 27x14, one row per place 22 pixels apart, with each score drawn beside its
   * medal.
   */
  private void paintRanking(Graphics g) {
    paintCover(g, 0);
    for (int i = 0; i < 3; i++) {
      g.setClip(5, 2 + i * 22, 27, 14);
      g.drawImage(rankImg, 5 - 27 * i, 2 + i * 22,
                  Graphics.TOP | Graphics.LEFT);
    }
    g.setColor(0, 0, 0);
    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
    for (int i = 0; i < 3; i++) {
      paintBallNos(g, rankScore[i], 52, 6 + i * 22);
      g.drawImage(INBall, 80, 5 + i * 22,
                  Graphics.TOP | Graphics.RIGHT);
    }
    if (!toRank) {
       System.out.println("yes");
       paintButton(g, 84, 56, 1);
    }
    else {
       System.out.println("no");
       rankFlag++;
       // When reached from a finished game, the ranking closes itself after 17 frames. When opened
       // from the menu, it waits for the right soft key.
       if (rankFlag > 16) {
          gameState = GAMESTATE_MENU;
          haveCont = false;
          rankFlag = 0;
       }
    }
  }

  /**
   * The timer is zero-padded to three characters. Each digit picks a 6-pixel-wide glyph from the
   * nos strip and is placed 5 pixels after the one before. For example, 45 becomes "045".
   */
  private void paintNos(Graphics g, int n) {
    g.drawImage(timeImg, 0, 58, Graphics.TOP | Graphics.LEFT);
    String s = "";
    if (n < 10) s = "00" + n;
    else if (n < 100) s = "0" + n;
    else s = "" + n;
    int[] digits = new int[3];
    for (int i = 0; i < 3; i++) {
      digits[i] = Integer.parseInt(s.charAt(i) + "");
      g.setClip(17 + i * 5, 58, 6, 7);
      g.drawImage(nos, 17 + i * 5 - digits[i] * 6,
                  58, Graphics.TOP | Graphics.LEFT);
    }
    g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
  }

  /**
   * Same idea as paintNos with two digits and 7-pixel glyphs. For example, 7 becomes "07".
   */
  private void paintBallNos(Graphics g, int n, int x, int y) {
    String s = "";
    if (n < 10) s = "0" + n;
    else s = "" + n;
    int[] digits = new int[2];
    for (int i = 0; i < 2; i++) {
      digits[i] = Integer.parseInt(s.charAt(i) + "");
      g.setClip(x + i * 7, y, 7, 9);
      g.drawImage(BallNos, x + i * 7 -
                  digits[i] * 7, y, Graphics.TOP | Graphics.LEFT);
    }
    g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
  }

  /**
   * Covers the screen from y 13 down with a 7 by 6 grid of 20-pixel mask tiles.
   */
  private void paintMask(Graphics g) {
    for (int i = 0; i < 7; i++) {
      for (int j = 0; j < 6; j++) {
        g.drawImage(mask, 0 + i * 20, 13 + j * 20, Graphics.TOP | Graphics.LEFT);
      }
    }
  }

  private void paintGameOver(Graphics g) {
    // rankFlag counts game-over frames, and after 11 of them the menu opens.
    rankFlag++;
    paintCover(g, 0);
    paintMask(g);
    g.drawImage(BigCh, 95, 64, Graphics.BOTTOM | Graphics.RIGHT);
    g.setClip(0, 44, SCREEN_WIDTH, 21);
    g.drawImage(title02, -100, 44, Graphics.TOP | Graphics.LEFT);
    g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
    if (rankFlag > 10) {
      gameState = GAMESTATE_MENU;
      rankFlag = 0;
      haveCont = false;
    }
  }

  private void paintCover(Graphics g, int type) {
    if (type == 1) g.setColor(108 , 170, 255);
    else g.setColor(255, 108, 217);
    g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
  }

  private void paintFP(Graphics g) {
    g.setColor(0, 0, 0);
    g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
    g.setColor(202, 101, 237);
    g.fillRect(0, 0, SCREEN_WIDTH, 100);
    g.drawImage(BigCh, SCREEN_WIDTH, SCREEN_HEIGHT, Graphics.BOTTOM | Graphics.RIGHT);
    g.drawImage(mainTitle, -5, 57, Graphics.BOTTOM | Graphics.LEFT);
    g.drawImage(press5, 48, 64, Graphics.BOTTOM | Graphics.HCENTER);
  }

  /**
   * The shadow strip holds two 17x8 frames. flip 1 shows the first frame and any other value shows
   * the second.
   */
  private void paintShadow(Graphics g, int x, int y, int flip) {
    if (flip == 1) {
      g.setClip(x, y, 17, 8);
      g.drawImage(shadow, x, y, Graphics.TOP | Graphics.LEFT);
    }
    else {
      g.setClip(x, y, 17, 8);
      g.drawImage(shadow, x - 17, y, Graphics.TOP | Graphics.LEFT);
    }
    g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
  }

  /**
   * Any timer at or below zero ends play. anger is cleared here because TIMEUP counts its frames
   * with it.
   */
  private void checkGameOver() {
    if (timer <= 0) {
      gameState = GAMESTATE_TIMEUP;
      anger = 0;
      timer = 0;
    }
  }

  /**
   * Returns true if the score beats any of the three entries.
   */
  private boolean checkRank(int score) {
    for (int i = 0; i < 3; i++) if (score > rankScore[i]) return true;
    return false;
  }

  /**
   * Inserts the score before the first entry it beats. Setting i to 1000 ends the loop, so only
   * one insert happens. For example, {30, 20, 10} with 25 becomes {30, 25, 20}.
   */
  public void updateRank() {
    for (int i = 0; i < 3; i++) {
      if (ballCount > rankScore[i]) {
        insertRank(ballCount, i);
        i = 1000;
      }
    }

  }

  /**
   * Shifts entries down from the bottom so the old third place drops off before the slot at pos is
   * written.
   */
  private void insertRank(int score, int pos) {
    for (int i = 2; i > pos; i--) {
      rankScore[i] = rankScore[i - 1];
    }
    rankScore[pos] = score;
  }

  /**
   * Stores each score as a string in slots 1 to 3, then calls rank.exit().
   */
  void saveRank() {
    for (int i = 0; i < 3; i++) {
      rank.setData(rankScore[i] + "", i + 1);
    }
    rank.exit();
  }

  /**
   * Integer.parseInt throws NumberFormatException for a non-numeric entry, and it is not caught
   * here.
   */
  private void getRank() {
    String scores[] = rank.getData();
    for (int i = 0; i < 3; i++) {
      rankScore[i] = Integer.parseInt(scores[i]);
    }
  }

  /**
   * Menu words are 51x6 frames in one strip, chosen by index.
   */
  void paintMenuWord(Graphics g, int x, int y, int index) {
    g.setClip(x, y, 51, 6);
    g.drawImage(menuwordImg, x - 51 * index, y, Graphics.TOP | Graphics.LEFT);
    g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
  }

  /**
   * Buttons are 12x9 frames in one strip, chosen by index.
   */
  void paintButton(Graphics g, int x, int y, int index) {
    g.setClip(x, y, 12, 9);
    g.drawImage(button, x - index * 12, y, Graphics.TOP | Graphics.LEFT);
    g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
  }

  /**
   * The highlight box moves 13 pixels per item, matching the word rows at y 2, 15, 28, 41 and 54.
   * The sound item shows word 1 or word 2 depending on ns.ok.
   */
  private void paintMainMenu(Graphics g) {
    g.setColor(0, 0, 0);
    g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
    g.setColor(255, 255, 255);
    g.drawRect(18, 0 + 13 * menuIndex, 62, 9);
    paintMenuWord(g, 28, 2, 0);
    paintMenuWord(g, 24, 15, 3);
    if (ns.ok) paintMenuWord(g, 29, 28, 1);
    else paintMenuWord(g, 29, 28, 2);
    paintMenuWord(g, 26, 41, 4);
    paintMenuWord(g, 38, 54, 5);
    paintButton(g, 0, 56, 2);
    if (haveCont) paintButton(g, 84, 56, 1);
  }

}
