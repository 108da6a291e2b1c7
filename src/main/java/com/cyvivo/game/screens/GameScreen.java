/*
 * Runs the in-game screen: update reads the pointer once per frame, feeds it to five on-screen
 * buttons, and turns drags and taps inside the control area into the key codes keyDown maps to
 * GameEngine calls. Button callbacks route through keyDown or call the engine directly. Engine
 * updates happen only while the state is GAME_RUNNING. Afterwards update animates the score and
 * jewel counters toward the values StateArea reports. render draws the area renderer, then the
 * counters and buttons. startGame and goonGame reset the counters through clear and set the
 * running state.
 */
package com.cyvivo.game.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector3;
import com.cyvivo.game.Assets;
import com.cyvivo.game.Game;
import com.cyvivo.game.MyFontDraw;
import com.cyvivo.game.SimpleButton;
import com.cyvivo.game.logic.GameConstant;
import com.cyvivo.game.logic.GameEngine;
import com.cyvivo.game.logic.GameLib;
import com.my.game.lib.ScreenBase;

public class GameScreen extends ScreenBase implements InputProcessor,
		SimpleButton.ButtonClick {

	/**
	 * Static and overwritten with the camera's viewport size in initButton; xt divides by it.
	 */
	static float FRUSTUM_WIDTH = 768;
	static float FRUSTUM_HEIGHT = 1280;
	private OrthographicCamera camera;
	OrthographicCamera mCamera;

	private StateArea mStateArea = new StateArea();
	private GameArea mGameArea = new GameArea();
	private ControlArea mControlArea = new ControlArea();

	private SimpleButton leftButton;
	private SimpleButton rightButton;
	private SimpleButton upButton;
	private SimpleButton changeButton;
	private SimpleButton pauseButton;

	private GameEngine mGameEngine = GameEngine.getInstance();

	private int mGameState = 0;

	/**
	 * Both hold the same unprojected pointer position each frame; touchPointMin feeds the buttons
	 * and control-area tests, touchPoint the drag arithmetic.
	 */
	private Vector3 touchPoint = new Vector3();
	private Vector3 touchPointMin = new Vector3();
	/**
	 * Last frame's isTouched; a change from true to false marks the single frame of release.
	 */
	private boolean wasTouched = false;

	/**
	 * 
	 * 
	 * 触屏操作的一些变量
	 */
	Vector3 begin_point = new Vector3(); // 第一点触屏的位置
	/**
	 * Anchor of the last accepted step: a sideways or downward step fires once the pointer is dis
	 * units from here, and the anchor then moves to the pointer.
	 */
	private float y_dis = 0;
	private float x_dis = 0;
	private Vector3 initPos = new Vector3();
	private float move_speed_x = 0;
	private float move_speed_y = 0;
	/**
	 * Gates drag-down speeding and the release fling; cleared when the engine reports
	 * isJustFalloff, set again on a new touch, a sideways step or release.
	 */
	private boolean b_all_quick = true;

	private AreaRenderer mAreaRenderer;
	private SpriteBatch mBatcher = new SpriteBatch();
	private SpriteBatch mBatcher2 = new SpriteBatch();
	private MyFontDraw mScoreTextValue;
	private MyFontDraw mJewelTextValue;
	private MyFontDraw mLevelTextValue;

	public GameScreen(Game game) {
		super(game);
		mAreaRenderer = new AreaRenderer(mBatcher);
		initButton();
		initText();
	}

	/**
	 * Lays the four control buttons across 12 viewport units with equal gaps: if a button is 2
	 * units wide, the buttons take 8, each of the 5 gaps is 0.8, and the buttons start at x = 0.8,
	 * 3.6, 6.4 and 9.2.
	 */
	private void initButton() {
		mCamera = mAreaRenderer.getCamera();
		FRUSTUM_WIDTH = mCamera.viewportWidth;
		FRUSTUM_HEIGHT = mCamera.viewportHeight;
		mControlArea.setCamera(mCamera);

		float i_width = Assets.toWidth(Assets.buttonTextureRegion.get(5));
		float dis = 1.6f;
		i_width *= dis;
		float all = i_width / Assets.pixelDensity * 4;
		float dis2 = 12 - all;
		dis2 /= (6 - 1);
		float gapgo = dis2;
		leftButton = new SimpleButton(Assets.buttonTextureRegion.get(5),
				Assets.buttonTextureRegion.get(0), gapgo, 1, i_width, i_width);
		gapgo += (i_width / Assets.pixelDensity + dis2);
		rightButton = new SimpleButton(Assets.buttonTextureRegion.get(6),
				Assets.buttonTextureRegion.get(1), gapgo, 1, i_width, i_width);

		gapgo += (i_width / Assets.pixelDensity + dis2);
		changeButton = new SimpleButton(Assets.buttonTextureRegion.get(8),
				Assets.buttonTextureRegion.get(3), gapgo, 1, i_width, i_width);
		gapgo += (i_width / Assets.pixelDensity + dis2);
		upButton = new SimpleButton(Assets.buttonTextureRegion.get(7),
				Assets.buttonTextureRegion.get(2), gapgo, 1, i_width, i_width);

		leftButton.setCamera(mAreaRenderer.getCamera());

		upButton.dontPlaysound();

		i_width = Assets.toWidth(Assets.shareRegion);

		
		pauseButton = new SimpleButton(Assets.shareRegion1, Assets.shareRegion,
				9.5f,
				18.6f, i_width * Assets.pixelDensity / 40, Assets.pixelDensity
						* i_width / 40);

		leftButton.SetClickListen(this, GameScreen.LEFT);
		rightButton.SetClickListen(this, GameScreen.RIGHT);
		// The change button sends UP, which keyDown maps to jewelTop; the up button sends DOWN,
		// which maps to addSpeed and jewelDown.
		changeButton.SetClickListen(this, GameScreen.UP);
		upButton.SetClickListen(this, GameScreen.DOWN);
		pauseButton.SetClickListen(this, GameScreen.PAUSE);

	}

	/**
	 * All three counters get the same first and third arguments and differ only in the second:
	 * 12.8, 10.3 and 7.9 times pixelDensity.
	 */
	private void initText() {
		mLevelTextValue = new MyFontDraw(9 * Assets.pixelDensity,
				12.8f * Assets.pixelDensity, 2 * Assets.pixelDensity);
		mJewelTextValue = new MyFontDraw(9 * Assets.pixelDensity,
				10.3f * Assets.pixelDensity, 2 * Assets.pixelDensity);
		mScoreTextValue = new MyFontDraw(9 * Assets.pixelDensity,
				7.9f * Assets.pixelDensity, 2 * Assets.pixelDensity);

	}

	/**
	 * Ignores its parameters and reads Gdx.input directly; it fills touchPointMin in place and
	 * returns that same object.
	 */
	private Vector3 screenToViewport(float x, float y) {
		mCamera.unproject(
				touchPointMin.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		return touchPointMin;
	}

	private Vector3 screenToViewport2(float x, float y) {
		mCamera.unproject(
				touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		return touchPoint;
	}

	public void startGame() {
		mGameState = GameConstant.GAME_RUNNING;
		GameEngine.getInstance().Start();
		clear(0, 0, 0);
	}

	/**
	 * Seeds the counters with the saved rank, score and jewels, so the count-up animation does not
	 * replay the whole score.
	 */
	public void goonGame() {
		mGameState = GameConstant.GAME_RUNNING;
		GameEngine.getInstance().Goon();
		clear(GameLib.getRank(), GameLib.getScore(),
				GameLib.getJewelNumber());

	}

	/**
	 * Speed in units per second: moving from y = 100 to y = 90 in 0.02 s gives -500.
	 */
	float getSpeed(float a, float b, float deltaTime) {
		float speed = a - b;
		speed /= deltaTime;
		return speed;
	}

	/**
	 * The four control buttons are drawn only when this holds, though update still passes them
	 * touches.
	 */
	public boolean showButton() {
		return AreaRenderer.FRUSTUM_HEIGHT >= 19;
	}

	@Override
	public void update(float deltaTime) {
		touchPointMin = screenToViewport(Gdx.input.getX(), Gdx.input.getY());
		touchPoint = screenToViewport2(Gdx.input.getX(), Gdx.input.getY());

		boolean justTouched = Gdx.input.justTouched();
		boolean isTouched = Gdx.input.isTouched();
		boolean justReleased = false;
		if (wasTouched && !isTouched) {
			justReleased = true;
		}
		wasTouched = isTouched;

		// Buttons update before the game-over check and in every state, so the pause button
		// responds even when play is stopped.
		leftButton.update(deltaTime, justTouched, isTouched, justReleased,
				touchPointMin.x, touchPointMin.y);
		rightButton.update(deltaTime, justTouched, isTouched, justReleased,
				touchPointMin.x, touchPointMin.y);
		changeButton.update(deltaTime, justTouched, isTouched, justReleased,
				touchPointMin.x, touchPointMin.y);
		upButton.update(deltaTime, justTouched, isTouched, justReleased,
				touchPointMin.x, touchPointMin.y);
		pauseButton.update(deltaTime, justTouched, isTouched, justReleased,
				touchPointMin.x, touchPointMin.y);

		// 游戏退出？
		if (mGameEngine.isShowGameOver()) {
			((Game) game).showGameOver();
			// Any state other than GAME_RUNNING skips all engine updates in the switch. Only
			// startGame, goonGame or clear set it back to GAME_RUNNING.
			mGameState = GameConstant.GAME_OVER;
		}
		switch (mGameState) {
		case GameConstant.GAME_RUNNING:
			mGameEngine.updateMagic(deltaTime);
			// Outside the control area the engine steps normally and lifting the finger restores
			// the normal speed; the break skips all gesture handling.
			if (mControlArea.isTouch(touchPointMin) == false) {
				if (justReleased) {
					mGameEngine.reginSpeed();
				}
				mGameEngine.update(deltaTime);
				break;
			}

			if (mGameEngine.isJustFalloff()) {
				b_all_quick = false;
			}

			// A new touch starts a gesture: the anchors, initPos and begin_point move to the
			// pointer and the stored speeds clear.
			if (justTouched) {
				b_all_quick = true;

				touchPoint = screenToViewport2(Gdx.input.getX(), Gdx.input
						.getY());
				y_dis = touchPoint.y;
				x_dis = touchPoint.x;
				initPos.x = touchPoint.x;
				initPos.y = touchPoint.y;
				move_speed_x = move_speed_y = 0;
				begin_point.x = touchPoint.x;
				begin_point.y = touchPoint.y;

			} else if (isTouched) {
				// Only a frame with vertical movement replaces the stored speed, so a still final
				// frame does not wipe the speed measured just before release.
				float vy = getSpeed(touchPoint.y, initPos.y, deltaTime);
				if (vy != 0) {
					move_speed_y = vy;
					move_speed_x = getSpeed(touchPoint.x, initPos.x, deltaTime);
				}

				if (mControlArea.isTouch(touchPointMin)) {
					float x = touchPoint.x - x_dis;
					float y = touchPoint.y - y_dis;

					// Step threshold in viewport units; with a pixelDensity of 24 a step needs 20
					// units of drag.
					float dis = Assets.pixelDensity - 4;

					// A sideways step moves the jewel one column and re-anchors both axes, so each
					// further dis units of drag gives one more step.
					if (x >= dis) {
						keyDown(RIGHT);
						Assets.playSound(Assets.lianxuSound);
						mGameEngine.reginSpeed();

						x_dis = touchPoint.x;
						b_all_quick = true;
						move_speed_y = 0;
						y_dis = touchPoint.y;
					} else if (x <= -1.0f * dis) {
						keyDown(LEFT);
						Assets.playSound(Assets.lianxuSound);
						mGameEngine.reginSpeed();

						x_dis = touchPoint.x;
						b_all_quick = true;
						move_speed_y = 0;
						y_dis = touchPoint.y;
					} else if (y < -1.0f * dis && b_all_quick) {
						mGameEngine.addSpeed2();
						y_dis = touchPoint.y;
					}

				}

				// initPos follows the pointer, so the next speed covers one frame only.
				initPos.x = touchPoint.x;
				initPos.y = touchPoint.y;

			} else if (justReleased) {

				mGameEngine.reginSpeed();
				float vx = getSpeed(touchPoint.x, initPos.x, deltaTime);
				float vy = getSpeed(touchPoint.y, initPos.y, deltaTime);
				if (vy != 0) {
					move_speed_y = vy;
					move_speed_x = vx;
				}
				// A fling needs a downward speed of at least 300 units/s that is larger than the
				// sideways speed. It is sent as CENTER, which calls addSpeed3.
				if (move_speed_y <= -300 && b_all_quick
						&& Math.abs(move_speed_x) <= Math.abs(move_speed_y)
								* 1.3f) {
					// The outer test lets the sideways speed reach 1.3 times the downward speed,
					// but this one needs it strictly smaller: vy = -400 with vx = 450 passes the
					// first and fails here.
					if (Math.abs(move_speed_x) < Math.abs(move_speed_y)) {
						this.keyDown(CENTER);
					}
				}
				b_all_quick = true;
				move_speed_x = move_speed_y = 0;

				initPos.x = 0;
				initPos.y = 0;
			}

			// A release within 10 units of the start point on both axes counts as a tap: starting
			// at (50, 50) and lifting at (55, 47) sends UP.
			if (justReleased
					&& mControlArea.isTouch(touchPointMin)) {
				float x = begin_point.x - touchPoint.x;
				float y = begin_point.y - touchPoint.y;
				if (Math.abs(x) < 10 && Math.abs(y) < 10) {
					keyDown(UP);
					Assets.playSound(Assets.changeSound);
				}
				begin_point.y = 0;
				begin_point.x = 0;
			}

			// On any platform other than Android, held arrow keys also move the jewel every frame
			// through jewelLeft and jewelRight.
			if (Gdx.app.getType() != Application.ApplicationType.Android) {
				if (Gdx.input.isKeyPressed(LEFT)) {
					mGameEngine.jewelLeft();
				}

				if (Gdx.input.isKeyPressed(RIGHT)) {
					mGameEngine.jewelRight();
				}
			}
			mGameEngine.update(deltaTime);
			break;
		default:
			break;
		}

		mAreaRenderer.update(deltaTime);
		mStateArea.update(deltaTime);

		// The score counter climbs 10 per frame while 10 or more is pending, then 1 per frame: a
		// jump of 35 takes 3 + 5 = 8 frames; a drop leaves the pending amount at or below zero, so
		// the shown value does not fall.
		curscore = mStateArea.getScore();
		if (curscore != prevscore) {
			addscore += (curscore - prevscore);
			prevscore = curscore;
		}
		if (addscore > 0) {
			if (addscore >= 10) {
				numscore += 10;
				addscore -= 10;
			} else {
				numscore += 1;
				addscore -= 1;
			}
			mScoreTextValue.update(numscore);
		}
		mLevelTextValue.update(mStateArea.getLevel());

		// Jewels count up one per frame toward the value StateArea reports.
		curscore1 = mStateArea.getJewel();
		if (curscore1 != prevscore1) {
			addscore1 += (curscore1 - prevscore1);
			prevscore1 = curscore1;
		}
		if (addscore1 > 0) {
			numscore1 += 1;
			addscore1 -= 1;
			mJewelTextValue.update(numscore1);

		}
	}

	int curscore = 0;
	int prevscore = 0;
	int addscore = 0;
	int numscore = 0;

	int curscore1 = 0;
	int prevscore1 = 0;
	int addscore1 = 0;
	int numscore1 = 0;

	/**
	 * Converts screen pixels to frustum units: with a 1536-pixel screen and a frustum 768 wide, x
	 * is halved.
	 */
	public float xt(float x) {
		return x / (Gdx.graphics.getWidth() / FRUSTUM_WIDTH);
	}

	/**
	 * prev and num start at the given values, so only later changes reported by StateArea are
	 * animated.
	 */
	private void clear(int level, int score, int jewel) {
		curscore = 0;
		prevscore =  score;
		addscore = 0;
		numscore =  score;

		curscore1 = 0;
		prevscore1 = jewel;
		addscore1 = 0;
		numscore1 = jewel;
		mLevelTextValue.update(level);
		mScoreTextValue.update(score);
		mJewelTextValue.update(jewel);

		mGameState = GameConstant.GAME_RUNNING;
	}

	@Override
	public void render(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		mAreaRenderer.render(deltaTime);

		mCamera.update();
		mBatcher.setProjectionMatrix(mCamera.combined);

		mScoreTextValue.Draw(mBatcher);
		mLevelTextValue.Draw(mBatcher);
		mJewelTextValue.Draw(mBatcher);
		pauseButton.draw(mBatcher);
		if (showButton()) {
			leftButton.draw(mBatcher);
			rightButton.draw(mBatcher);
			changeButton.draw(mBatcher);
			upButton.draw(mBatcher);
		}

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		mBatcher.dispose();
		mBatcher2.dispose();
		mAreaRenderer.backgroundStage.dispose();
	}

	/**
	 * Always returns false; DOWN triggers both addSpeed and jewelDown, in that order.
	 */
	@Override
	public boolean keyDown(int keycode) {

		if (keycode == LEFT) {
			mGameEngine.jewelLeftOne();
		}
		if (keycode == RIGHT) {
			mGameEngine.jewelRightOne();
		}
		if (keycode == DOWN) {
			mGameEngine.addSpeed();
		}
		if (keycode == UP) {
			mGameEngine.jewelTop();
		}
		if (keycode == CENTER) {
			mGameEngine.addSpeed3();
		}
		if (keycode == DOWN) {
			mGameEngine.jewelDown();
		}

		return false;
	}

	/**
	 * Releasing DOWN restores the normal fall speed set up by addSpeed.
	 */
	@Override
	public boolean keyUp(int keycode) {
		if (keycode == DOWN) {
			mGameEngine.reginSpeed();
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {

		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	// Key codes shared by the on-screen buttons and the keyboard
	private static final int LEFT = Input.Keys.LEFT;
	private static final int RIGHT = Input.Keys.RIGHT;
	private static final int UP = Input.Keys.UP;
	private static final int DOWN = Input.Keys.DOWN;
	private static final int CENTER = Input.Keys.CENTER;
	/**
	 * Matched only in OnButtonClickTouch, where it opens the pause screen.
	 */
	private static final int PAUSE = 46;

	@Override
	public void OnButtonClickDown(int iButtonIndex) {
		keyDown(iButtonIndex);
	}

	@Override
	public void OnButtonClickUp(int iButtonIndex) {
		keyUp(iButtonIndex);
	}

	/**
	 * LEFT and RIGHT call jewelLeft and jewelRight here, not the One variants that keyDown uses.
	 */
	@Override
	public void OnButtonClickTouch(int iButtonIndex) {
		if (iButtonIndex == GameScreen.LEFT) {
			mGameEngine.jewelLeft();
		}
		if (iButtonIndex == GameScreen.RIGHT) {
			mGameEngine.jewelRight();
		}
		if (iButtonIndex == PAUSE) {
			((Game) game).showPause();

		}
	}

	public class SimpleDirectionGestureDetector extends GestureDetector {
		public SimpleDirectionGestureDetector(DirectionListener directionListener) {
			super(new DirectionGestureListener(directionListener));
		}
	}

	private class DirectionGestureListener extends GestureDetector.GestureAdapter {
		DirectionListener directionListener;

		public DirectionGestureListener(DirectionListener directionListener) {
			this.directionListener = directionListener;
		}

		@Override
		public boolean fling(float velocityX, float velocityY, int button) {
			// The larger velocity axis picks the direction, and ties go to the vertical; in screen
			// coordinates a positive velocityY means down.
			if (Math.abs(velocityX) > Math.abs(velocityY)) {// Horizontal动作
				if (velocityX > 0) {// Right
					directionListener.onRight();
				} else {// Left
					directionListener.onLeft();
				}
			} else {// Vertical动作
				if (velocityY > 0) {// Down
					directionListener.onDown();
				} else {// Up
					directionListener.onUp();
				}
			}
			return super.fling(velocityX, velocityY, button);
		}
	}

	public interface DirectionListener {
		void onUp();

		void onRight();

		void onDown();

		void onLeft();
	}
}
