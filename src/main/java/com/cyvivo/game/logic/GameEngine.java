/*
 * Runs a falling-jewel column game on one grid stored row-major in mChess: a stack of three
 * colours drops one row per tick, can be shifted and cycled, lands, and then GameLib scans and
 * clears matches in timed steps. update is the driver: per mSleep interval it dispatches on mstate
 * to heart (fall and land), getDeleteNumber (clear countdown) or gameOverDraw. While GAME_UPDATE
 * holds, getDeleteNum must be polled so the countdown turns into compaction, rescans, chained
 * clears, the game-over check and the next spawn. The engine also saves and restores board,
 * colours and state as space-separated strings, spawns MagicRandom objects on a timer, and keeps
 * score popups and snow sprites. mstate starts at GAME_OVER, so moves, rotations and speed changes
 * do nothing until Start.
 */
package com.cyvivo.game.logic;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.cyvivo.game.Assets;
import com.cyvivo.game.MagicRandom;
import com.cyvivo.game.screens.AreaRenderer;

import java.util.ArrayList;
import java.util.Random;

public class GameEngine {
	/**
	 * Reset to 60 on every rank change in GenerateNext and lowered by GameLib.isUpdate() each time
	 * deleteSleep handles a clear.
	 */
	public static float process = 60.0f;
	private static GameEngine mGameEngine = null;

	/**
	 * Builds the shared engine on first use; update reads the state back through this same
	 * instance.
	 */
	public static synchronized GameEngine getInstance() {
		if (mGameEngine == null) {
			mGameEngine = new GameEngine();
			mGameEngine.InitEngine();
		}
		return mGameEngine;
	}

	/**
	 * Row and column of the bottom cell of the falling piece, which holds mColor[0]; mColor[1] and
	 * mColor[2] sit one and two rows above. Rows grow as the piece falls, and 2, 3 is the spawn
	 * cell.
	 */
	int mX = 2;
	int mY = 3;
	/**
	 * Colours of the falling piece: 1 to GAME_IMAGE_NUM, 0 while it is hidden, or GAME_MAGIC for a
	 * magic piece.
	 */
	int[] mColor = new int[3];
	/**
	 * Queued colours that become mColor at the next spawn when the rank has not changed.
	 */
	int[] mColorOld = new int[3];
	/**
	 * Board cells indexed through index(row, col); 0 means empty.
	 */
	int[] mChess = new int[GameConstant.GAME_GIRD_CHESS_ROW * GameConstant.GAME_GIRD_COL];
	Random mRandom = new Random();
	private int mLevel = 1;
	/**
	 * getJewelPos and getJewelPosTest return this same array, so each call overwrites what the
	 * last one returned.
	 */
	private int[] jewelPos = new int[2];

	/**
	 * Row where the piece would land if dropped straight down, kept current by updateJewelEnd.
	 */
	int mEndX = -1;

	/**
	 * Accumulators for held left and right input: each call adds mov_speed, and a move happens
	 * only once the sum passes move_rate.
	 */
	private float left_num = 0;
	private int move_rate = 50;
	private int move_step = 30;
	private int mov_speed = 7;
	private float right_num = 0;
	/**
	 * Seconds between engine ticks; the speed methods, the clear phase and the game-over animation
	 * all change it.
	 */
	float mSleep = GameLib.getSpeed();
	private int speed_mode = 0;

	Rectangle mRectangle = new Rectangle();
	private ArrayList<AnimateScore> mAnimateScore = new ArrayList<AnimateScore>();

	private GameEngine() {
		InitEngine();
	}

	/**
	 * Rolls both colour sets and recomputes the landing row for the current mX and mY.
	 */
	private void InitEngine() {
		for (int i = 0; i < 3; i++) {
			mColor[i] = mRandom.nextInt(GameConstant.GAME_IMAGE_NUM) + 1;
		}
		for (int i = 0; i < 3; i++) {
			mColorOld[i] = mRandom.nextInt(GameConstant.GAME_IMAGE_NUM) + 1;
		}

		updateJewelEnd();
	}

	private int mstate = GameConstant.GAME_OVER;
	private int deletenum = 5;

	/**
	 * If the rank is unchanged, the queued colours become current and a new queue is rolled. If it
	 * changed, the state becomes GAME_MAGIC, the music follows the new level, all three cells are
	 * set to GAME_MAGIC, and the queue is kept.
	 */
	private void GenerateNext() {
		// The speed reset runs before the rank check, so a fast drop from the last piece never
		// carries over to the new one.
		mX = 2;
		mY = 3;
		reginSpeed();
		if (mLevel == GameLib.getRank()) {
			for (int i = 0; i < 3; i++) {
				mColor[i] = mColorOld[i];
				mColorOld[i] = mRandom.nextInt(GameConstant.GAME_IMAGE_NUM) + 1;
			}
			updateJewelEnd();
			return;
		}
		mLevel = GameLib.getRank();
		mstate = GameConstant.GAME_MAGIC;
		process = 60.0f;

		updateBackgroundMusic();

		updateJewelEnd();
		// The landing preview is computed before the colours change, since it depends only on
		// position.
		mColor[0] = GameConstant.GAME_MAGIC;
		mColor[1] = GameConstant.GAME_MAGIC;
		mColor[2] = GameConstant.GAME_MAGIC;
	}

	private void updateBackgroundMusic() {
		Assets.playSoundBack(Assets.backsoundList.get(getMusicIndex()));
	}

	private int randomColor() {
		return mRandom.nextInt(GameConstant.GAME_IMAGE_NUM) + 1;
	}

	public int[] getCurrentGroupJewel() {
		return mColor;
	}

	public int[] getJewelPos() {
		jewelPos[0] = getX();
		jewelPos[1] = getY();
		return jewelPos;
	}

	public int getJewelPosX() {
		return getX();
	}

	public int[] getJewelPosTest() {
		jewelPos[0] = mEndX;
		jewelPos[1] = getY();
		return jewelPos;
	}

	public int[] getChess() {
		return mChess;
	}

	/**
	 * Parses space-separated integers into mChess in order, the format getChessString writes; runs
	 * of spaces yield empty tokens, which are skipped.
	 */
	public void setChess(String s) {
		int i = 0;
		String[] ss = s.split(" ");
		for (String token : ss) {
			{
				if (token.equals(" "))
					continue;
				if (token.length() > 0) {
					if (i == 183) {
						mChess[i++] = Integer.parseInt(token);
					}
					mChess[i++] = Integer.parseInt(token);
				}
			}
		}
	}

	/**
	 * Writes the three colours, each followed by a space, e.g. "3 1 4 ".
	 */
	public String getCurrentColor() {
		String string = new String();
		for (int i = 0; i < 3; i++) {
			string += mColor[i];
			string += " ";
		}
		return string;
	}

	public String getNextColor() {
		String string = new String();
		for (int i = 0; i < 3; i++) {
			string += mColorOld[i];
			string += " ";
		}
		return string;
	}

	/**
	 * Reads the first three tokens; the trailing space from getNextColor is harmless because split
	 * drops trailing empty strings. Fewer than three tokens or a non-number throws.
	 */
	public void setNextColor(String s) {
		String temp[] = s.split(" ");
		mColorOld[0] = Integer.parseInt(temp[0]);
		mColorOld[1] = Integer.parseInt(temp[1]);
		mColorOld[2] = Integer.parseInt(temp[2]);
	}

	public void setCurrentColor(String s) {
		String temp[] = s.split(" ");
		mColor[0] = Integer.parseInt(temp[0]);
		mColor[1] = Integer.parseInt(temp[1]);
		mColor[2] = Integer.parseInt(temp[2]);
		// 更新
		updateJewelEnd();
	}

	/**
	 * Field order must match getGameStateString: state, level, jewel number, score, mX, mY.
	 */
	public void setGameState(String s) {
		String temp[] = s.split(" ");
		mstate = Integer.parseInt(temp[0]);
		mLevel = Integer.parseInt(temp[1]);
		GameLib.setJewelNumber(Integer.parseInt(temp[2]));
		GameLib.setScore(Integer.parseInt(temp[3]));
		mX = Integer.parseInt(temp[4]);
		mY = Integer.parseInt(temp[5]);
	}

	public String getGameStateString() {
		String temp = new String();
		temp += mstate;
		temp += " ";
		temp += mLevel;
		temp += " ";
		temp += GameLib.getJewelNumber();
		temp += " ";
		temp += GameLib.getScore();
		temp += " ";
        temp += mX;
        temp += " ";
        temp += mY;
        temp += " ";
		return temp;
	}

	 /**
	  * Writes row 0 first and each row left to right, matching the order setChess reads.
	  */
	 public String getChessString() {
		String temp = new String();
		for (int i = 0; i < GameConstant.GAME_GIRD_CHESS_ROW; i++) {
			for (int j = 0; j < GameConstant.GAME_GIRD_COL; j++) {
				temp += mChess[index(i, j)];
				temp += " ";
			}
		}
		return temp;
	}

	public int[] getNextGroupJewel() {
		return mColorOld;
	}

	/**
	 * Writes the piece into the board at landing. Rows above the board (negative) are skipped, and
	 * the bottom cell is written only if it is still empty.
	 */
	private void stuffChess() {
		if (mX >= 0 && mChess[index(mX + 0, mY)] == 0) {
			mChess[index(mX + 0, mY)] = mColor[0];
		}
		if (mX - 1 >= 0) {
			mChess[index(mX - 1, mY)] = mColor[1];
		}
		if (mX - 2 >= 0) {
			mChess[index(mX - 2, mY)] = mColor[2];
		}
	}

	int[] test = { 0, 0, 0, 0, 0, 0, 0, // 0
			1, 0, 0, 0, 0, 0, 0, // 1
			2, 0, 0, 0, 0, 0, 0, // 2
			2, 0, 0, 0, 0, 0, 0, // 3
			2, 0, 0, 0, 0, 0, 0, // 4
			6, 0, 0, 0, 0, 0, 0, // 5
			4, 0, 0, 0, 0, 0, 0, // 6
			5, 0, 0, 0, 0, 0, 0, // 7
			5, 0, 0, 0, 0, 0, 0, // 8
			5, 0, 0, 0, 0, 0, 0, // 9
			4, 0, 0, 0, 0, 0, 0, // 10
			3, 0, 0, 0, 0, 0, 0, // 11
			3, 0, 0, 0, 0, 0, 0, // 12
			258, 0, 0, 0, 0, 0, 0, // 13
			1, 0, 0, 0, 0, 0, 0, };// 14

	/**
	 * Row-major offset: with GAME_GIRD_COL at 7, cell (2, 3) maps to 2 * 7 + 3 = 17.
	 */
	public static int index(int i, int j) {
		return i * GameConstant.GAME_GIRD_COL + j;
	}

	/**
	 * The state is set to GAME_RUNNING before reginSpeed, which does nothing in GAME_OVER or
	 * GAME_UPDATE.
	 * The board is cleared and mX/mY are reset before InitEngine, so its landing preview is
	 * computed on the empty board.
	 */
	public void Start() {
		mstate = GameConstant.GAME_RUNNING;
		clearChess(0);
		mX = 2;
		mY = 3;

		InitEngine();
		GameLib.start();
		gameover = false;
		reginSpeed();
		Assets.playSoundBack(Assets.backsoundList.get(0));
		allinit();
	}

	public void allinit() {
		justFalloff = false;
	}

	/**
	 * Cycles through nine tracks by level: level 1 gives 0, level 5 gives 4, level 10 wraps to 0;
	 * level 0 gives -1, clamped to 0.
	 */
	public int getMusicIndex() {
		int i = (mLevel - 1) % 9;
		if (i < 0)
			i = 0;
		if (i > 9)
			i = 9;
		return i;
	}

	public void Goon() {
		reginSpeed();
		allinit();

		Assets.playSoundBack(Assets.backsoundList.get(getMusicIndex()));
	}

	/**
	 * Rows 0 and 1 are always emptied; only rows from 2 down get value, so isGameOver, which looks
	 * at row 1, is not tripped by a filled board.
	 */
	public void clearChess(int value) {
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < GameConstant.GAME_GIRD_COL; j++) {
				mChess[index(i, j)] = 0;
			}
		}

		for (int i = 2; i < GameConstant.GAME_GIRD_CHESS_ROW; i++) {
			for (int j = 0; j < GameConstant.GAME_GIRD_COL; j++) {
				mChess[index(i, j)] = value;
			}
		}
	}

	/**
	 * Moves the piece one row further down; the state check keeps it frozen after game over.
	 */
	private void jewelUp() {
		if (goIng()) {
			synchronized (this) {
				mX++;
			}
		}
	}

	public void jewelDown() {
		if (!fallOff()) {
			jewelUp();
		}
	}

	/**
	 * Drops the piece until fallOff reports a block or the last row; landing itself still waits
	 * for the next heart tick.
	 */
	public void jewelDirectDown() {
		while (!fallOff()) {
			jewelUp();
		}
	}

	/**
	 * Walks down from mX in column mY until the next row is occupied or off the board, e.g. from
	 * row 2 over an empty column ending at row 14 (15 rows) it stops at 14.
	 */
	public void updateJewelEnd() {
		int i = mX;
		while (!fallOffTest(i)) {
			i++;
		}
		mEndX = i;
	}

	public boolean indexCheck(int x, int y) {
		return x >= 0 && x < GameConstant.GAME_GIRD_CHESS_ROW && y >= 0 && y < GameConstant.GAME_GIRD_COL;
	}

	private boolean updateIng() {
		synchronized (this) {
			return mstate == GameConstant.GAME_UPDATE;
		}
	}

	private boolean goIng() {
		synchronized (this) {
			return mstate != GameConstant.GAME_OVER;
		}
	}

	/**
	 * With mov_speed 7, move_rate 50 and move_step 30: the sum reaches 56 on the eighth call,
	 * moves and drops to 26, then moves again after four more calls (54 to 24). Only the cell
	 * beside row mX is tested.
	 */
	public void jewelLeft() {

		if (goIng()) {

			left_num += mov_speed;
			if (left_num > move_rate) {
				if (mY > 0 && mX >= 0 && mChess[index(mX, mY - 1)] == 0) {
					mY--;
					left_num = left_num - move_step;
				}
			}
			updateJewelEnd();
		}
	}

	/**
	 * A single tap moves at once and clears the hold accumulator; it is ignored during the clear
	 * phase.
	 */
	public void jewelLeftOne() {

		if (goIng() && !updateIng()) {
			left_num = 0.0f;
			if (mY > 0 && mX >= 0 && mChess[index(mX, mY - 1)] == 0) {
				mY--;
			}
			updateJewelEnd();
		}
	}

	public void jewelRight() {

		if (goIng()) {
			right_num += mov_speed;
			if (right_num > move_rate) {
				// Keeps the column at 6 or below, the last column the board code writes.
				if (mX >= 0 && mY < 6
						&& mChess[index(mX, mY + 1)] == 0) {
					mY++;
					right_num = right_num - move_step;
				}
			}
			updateJewelEnd();
		}
	}

	public void jewelRightOne() {

		if (goIng() && !updateIng()) {
			right_num = 0.0f;
			if (mY < 6 && mX >= 0 && mChess[index(mX, mY + 1)] == 0) {
				mY++;
			}
			updateJewelEnd();
		}
	}

	/**
	 * Cycles the colours: (a, b, c) becomes (b, c, a).
	 */
	public void jewelTop() {
		if (goIng() && !updateIng()) {
			synchronized (this) {
				int temp = mColor[1];
				mColor[1] = mColor[2];
				mColor[2] = mColor[0];
				mColor[0] = temp;
			}
			updateJewelEnd();
		}

	}

	/**
	 * The three fast modes set ticks of 0.03 s, 0.08 s and 0.015 s; reginSpeed goes back to the
	 * level speed from GameLib.
	 */
	public void addSpeed() {

		if (goIng() && !updateIng()) {
			synchronized (this) {
				mSleep = 0.03f;
			}
			speed_mode = 1;
		}
	}

	public void addSpeed2() {
		if (goIng() && !updateIng()) {
			synchronized (this) {
				mSleep = 0.08f;
			}

			speed_mode = 2;
		}
	}

	public void addSpeed3() {
		if (goIng() && !updateIng()) {
			synchronized (this) {
				mSleep = 0.015f;
				speed_mode = 3;
			}

		}
	}

	/**
	 * Has no effect in GAME_OVER or GAME_UPDATE, so the fixed clear-phase and game-over tick
	 * lengths are kept.
	 */
	public void reginSpeed() {

		if (goIng() && !updateIng()) {
			synchronized (this) {
				mSleep = GameLib.getSpeed();
				speed_mode = 1;
			}

		}
	}

	public int speedMode() {
		return speed_mode;
	}

	public float getSleep() {
		synchronized (this) {
			return mSleep;
		}
	}

	/**
	 * A score popup that rises 1.6 units per render after a 0.15 s delay until init_h reaches
	 * animateH. With pixelDensity 1, animateH is 4, so it draws at offsets 0, 1.6 and 3.2, then
	 * finishes at 4.8.
	 */
	class AnimateScore {
		public String textString;
		public float animateX = 100;
		public float animateY = 100;
		public float animateH = 4.0f * Assets.pixelDensity;
		public boolean animateYes = false;
		private float all_time = 0;
		private float init_h = 0;

		public boolean isFinish() {
			return init_h >= animateH;
		}

		/**
		 * Opens and closes the batch itself, so it must be called outside another begin/end pair.
		 */
		public void render(SpriteBatch b, float time) {
			b.begin();
			all_time += time;
			if (all_time >= 0.15f && init_h < animateH) {
				Assets.font12.draw(b, textString, animateX, animateY + init_h);
				init_h += 1.6;
			}

			b.end();
		}
	}

	/**
	 * Places the popup at the area of the cell last recorded by fallOff in offx and offy; fx and
	 * fy are not read.
	 */
	private AnimateScore createScore(float fx, float fy) {
		AnimateScore aniScore = new AnimateScore();
		Rectangle aRectangle = AreaRenderer.getArea(offx, offy);
		aniScore.animateX = aRectangle.x;
		aniScore.animateY = aRectangle.y;
		mAnimateScore.add(aniScore);
		return aniScore;
	}

	/**
	 * Starts one clear step: locates the cleared area for a score popup, then hides the piece and
	 * parks it at the spawn cell while the clear animation runs.
	 */
	public void deleteSleep() {
		process -= GameLib.isUpdate();
		Rectangle clearRectangle = GameLib.returnClearX(mChess, GameConstant.GAME_GIRD_CHESS_ROW, GameConstant.GAME_GIRD_COL);
		if (clearRectangle != null) {
			// GameLib's rectangle holds row and column the other way round, so x and y are swapped
			// here.
			mRectangle.x = clearRectangle.y;
			mRectangle.y = clearRectangle.x;

			AnimateScore aniScore = createScore(mRectangle.x, mRectangle.y);
			// 几连删除
			if (GameLib.isUpdate() < 5 && GameLib.getDepth() <= 1) {
				aniScore.textString = Integer.toString(GameLib.getNewScore());
			} else {
				aniScore.textString = Integer.toString(GameLib.getNewScore());
			}
		}
		mSleep = 0.13f;
		mX = 2;
		mY = 3;
		mColor[0] = mColor[1] = mColor[2] = 0;
	}

	private int offx;
	private int offy;

	/**
	 * Removing an entry steps i back so the entry that slides into its place is not skipped.
	 */
	public void AnimateScore(SpriteBatch batch, float time) {
		if (!mAnimateScore.isEmpty()) {
			for (int i = 0; i < mAnimateScore.size(); i++) {
				AnimateScore aniScore = mAnimateScore.get(i);
				if (aniScore.isFinish()) {	
					mAnimateScore.remove(i--);
				}else{				
				   aniScore.render(batch, time);
				}
			}
		}
	}

	public boolean gameOver() {

		return mstate == GameConstant.GAME_OVER;
	}

	/**
	 * Any jewel left in row 1 after a landing or clear ends the game and starts the fill-in
	 * animation.
	 */
	private boolean isGameOver() {
		for (int i = 0; i < GameConstant.GAME_GIRD_COL; i++) {
			if (mChess[index(1, i)] != 0) {
				Assets.playSound(Assets.downSound);
				mstate = GameConstant.GAME_OVER;
				GameOverDrawInit();
				return true;
			}
		}
		return false;
	}

	public int getState() {
		return mstate;
	}

	public boolean isFinish() {
		return mstate == GameConstant.GAME_OVER;
	}

	/**
	 * The clear phase counts deletenum down once per tick through getDeleteNumber. Once it drops
	 * below zero, the board is compacted and rescanned. Starting from 5, that takes six ticks of
	 * 0.13 s, about 0.78 s per clear step. New matches keep GAME_UPDATE, so chains repeat. Otherwise
	 * the game-over check runs before the next piece spawns.
	 */
	public int getDeleteNum() {
		if (deletenum < 0) {
			deletenum = 5;
			// Compacting before the rescan lets jewels that fell into gaps form new matches, which
			// then chain.
			GameLib.RefreshGame(mChess, GameConstant.GAME_GIRD_CHESS_ROW, GameConstant.GAME_GIRD_COL);
			GameLib.ScanGame(mChess, GameConstant.GAME_GIRD_CHESS_ROW, GameConstant.GAME_GIRD_COL);
			if (GameLib.isUpdate() > 0) {
				deleteSleep();
				mstate = GameConstant.GAME_UPDATE;
			} else {
				if (isGameOver()) {
					// Returns 1 rather than the reset count of 5 when the game ends here.
					return 1;
				}
				mstate = GameConstant.GAME_RUNNING;
				GenerateNext();
				// Chain depth is reset only once no further matches are found.
				GameLib.depthDefault();
			}
		}
		return deletenum;
	}

	/**
	 * Post-decrement: a count of 5 returns 5 and leaves 4. Each call also pins the tick at 0.13 s.
	 */
	public int getDeleteNumber() {
		mSleep = 0.13f;
		return deletenum--;
	}

	private boolean magic_flag = true;
	private float move_time = 0;
	private float magic_time = 0;
	private float create_magic_time = 0;

	/**
	 * Records the cell below the piece in offx/offy for createScore. A piece whose bottom is still
	 * above row -1 keeps falling.
	 */
	public boolean fallOff() {
		offx = mX + 1;
		offy = mY;
		if (mX + 1 >= 0 && mX + 1 < GameConstant.GAME_GIRD_CHESS_ROW) {
			if (mChess[index(mX + 1, mY)] == 0) {
				return false;
			} else {
				return true;
			}
		} else if (mX + 1 == GameConstant.GAME_GIRD_CHESS_ROW) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Same test as fallOff for an arbitrary row x in the current column, with no side effects.
	 */
	public boolean fallOffTest(int x) {
		if (x + 1 >= 0 && x + 1 < GameConstant.GAME_GIRD_CHESS_ROW) {
			if (mChess[index(x + 1, mY)] == 0) {
				return false;
			} else {
				return true;
			}
		} else if (x + 1 == GameConstant.GAME_GIRD_CHESS_ROW) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isMagicDraw() {
		return magic_flag;
	}

	/**
	 * For a filled cell, returns the nearest empty row above it down to row 1, e.g. a jewel in row
	 * 10 under filled rows 9 and 8 with row 7 empty gives 7; if none, returns i. An empty cell
	 * returns 0.
	 */
	public int haveJewel(int i, int j) {
		int r = mChess[index(i, j)];
		if (r != 0) {
			for (int k = i - 1; k >= 1; k--) {
				if (mChess[index(k, j)] == 0) {
					return k;
				}
			}
			return i;
		} else {
			return r;
		}
	}

	public ArrayList<MagicRandom> mMagicList = new ArrayList<MagicRandom>();

	public void updateMagic(float deltaTime) {
		if (create_magic_time >= 15) {

			create_magic_time = 0;

			// Even values are half of 0 to 99, so each 15 s window spawns an object with 50
			// percent chance.
			if (mRandom.nextInt(100) % 2 == 0) {
				MagicRandom magicRandom = new MagicRandom(this);
				mMagicList.add(magicRandom);
			}
		}

		for (int i = 0; i < mMagicList.size(); i++) {
			MagicRandom magicRandom = mMagicList.get(i);
			magicRandom.update(deltaTime);
			// Only one dead object is removed per call, and the loop stops there, so later entries
			// skip this frame's update.
			if (magicRandom.dead()) {
				mMagicList.remove(i);
				break;
			}else if (magicRandom.eat(mX, mY)) {
				Assets.playSound(Assets.eatSound);
				AnimateScore aniScore = createScore(magicRandom.y, magicRandom.x);

				// Each catch at the piece's bottom cell adds 1000 points.
				GameLib.addScore(10*100);
				aniScore.textString = Integer.toString(GameLib.getNewScore());
			} 
		}
	}

	/**
	 * Advances one step per mSleep interval, and GAME_RUNNING and GAME_MAGIC both move the piece.
	 */
	public void update(float deltaTime) {
		move_time += deltaTime;
		magic_time += deltaTime;
		create_magic_time += deltaTime;
		// One step per elapsed mSleep; the leftover time past the threshold is dropped, not
		// carried.
		if (move_time >= mGameEngine.getSleep()) {
			move_time = 0;
			if (mGameEngine.getState() == GameConstant.GAME_RUNNING
					|| mGameEngine.getState() == GameConstant.GAME_MAGIC) {
				heart();
			} else if (mGameEngine.getState() == GameConstant.GAME_OVER)
				mGameEngine.gameOverDraw();
			else if (mGameEngine.getState() == GameConstant.GAME_UPDATE) {
				getDeleteNumber();
				Assets.playSound(Assets.deleteSound);
			}
		}

		// The magic piece blinks by flipping isMagicDraw every 0.15 s.
		if (mGameEngine.getState() == GameConstant.GAME_MAGIC) {
			if (magic_time > 0.15) {
				magic_time = 0;
				magic_flag = !magic_flag;
			}

		}
	}

	private boolean justFalloff = false;

	/**
	 * Reports a landing only once; reading it clears the flag.
	 */
	public boolean isJustFalloff() {
		if (justFalloff) {
			justFalloff = false;
			return true;
		}
		return false;
	}

	private int heart() {
		// 碰撞检测 落地
		if (fallOff()) {
			justFalloff = true;
			// mLevel is synced to the rank before scanning, so GenerateNext only sees a rank
			// change made after this line, such as while clearing.
			mLevel = GameLib.getRank();
			stuffChess();
			GameLib.depthDefault();
			GameLib.ScanGame(mChess, GameConstant.GAME_GIRD_CHESS_ROW, GameConstant.GAME_GIRD_COL);
			if (GameLib.isUpdate() > 0) {
				deleteSleep();
				mstate = GameConstant.GAME_UPDATE;
			} else {
				// Game over is checked before spawning, so no new piece appears above a full
				// board.
				if (isGameOver()) {
					return mstate;
				}
				Assets.playSound(Assets.downSound);
				mstate = GameConstant.GAME_RUNNING;
				GenerateNext();
			}
			return mstate;
		} else {
			jewelUp();
			return GameConstant.GAME_RUNNING;
		}
	}

	public int getX() {
		return mX;
	}

	public int getY() {
		return mY;
	}

	private int mGameDrawNumber = 0;
	private int mGameDrawColor = 1;

	/**
	 * The fill-in starts at row 14 in colour 1, with the piece hidden and 0.1 s ticks.
	 */
	private void GameOverDrawInit() {
		mGameDrawNumber = 14;
		mGameDrawColor = 1;
		mX = 2;
		mY = 3;
		mColor[0] = mColor[1] = mColor[2] = 0;
		setGameOverSpeed();
	}

	private void setGameOverSpeed() {
		mSleep = 0.1f;
	}

	private void gameOverSpeed2() {
		mSleep = 1f;
	}

	private boolean gameover = false;

	public boolean isShowGameOver() {
		return gameover;
	}

	/**
	 * True once the piece has left its spawn row 2.
	 */
	public boolean isJewelIn() {
		return mX > 2;
	}

	/**
	 * Fills rows 14 up to 2 with colour 1, one row per 0.1 s tick, about 1.3 s in all. The state
	 * then stays GAME_OVER, so every later 1 s tick refills rows 2 to 14 with a new random colour.
	 */
	public void gameOverDraw() {
		// Fills columns 6 down to 0 of the current row, one row per tick.
		if (mGameDrawNumber > 1) {
			for (int i = 6; i >= 0; i--) {
				mChess[index(mGameDrawNumber, i)] = mGameDrawColor;
			}
			mGameDrawNumber--;
		} else {
			gameover = true;
			gameOverSpeed2();
			clearChess(randomColor());
		}
	}

	/** Snow */
	private ArrayList<Snow> mSnowList = new ArrayList<Snow>();

	/**
	 * Only empties the list; num is not read.
	 */
	public void createSnow(int num) {
		mSnowList.clear();
	}

	/**
	 * Each sprite gets a two-frame 0.1 s animation, and setYH is passed the size of this batch.
	 */
	public void addSnow(int num) {
		for (int i = 0; i < num; i++) {
			Animation animation = new Animation(0.1f, Assets.snowlist.get(0),
					Assets.snowlist.get(1));
			Snow snow = new Snow();
			snow.setYH(num);
			snow.mAnimation = animation;
			snow.init();
			mSnowList.add(snow);
		}
	}

	public ArrayList<Snow> getSnow() {
		return mSnowList;
	}

	/**
	 * Makes the list size equal GameLib.nextJewel(), dropping sprites from the front or adding the
	 * shortfall; num is not read.
	 */
	private void removeSnow(int num) {
		int nJewel = GameLib.nextJewel();
		int nCurr = mSnowList.size();
		if(nJewel == nCurr)
			return;
		if(nCurr > nJewel){
			while (nJewel != nCurr) {				
				if(!mSnowList.isEmpty())
					mSnowList.remove(0);
				nCurr--;
			}
		}
		if(nCurr < nJewel){
			addSnow(nJewel-nCurr);
		}
	}
}
