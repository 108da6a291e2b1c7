/*
 * Drives the game: it owns every screen, chooses which one render updates and draws, dispatches
 * menu clicks, and stores settings, the score table and an unfinished game in the
 * "game-jsfk-preferences" preferences. create sets up the camera and batch, shows the splash
 * screen and restores a saved board into GameEngine. initScreen then builds the remaining screens,
 * loads scores and settings and opens the begin menu, so the other show methods need it to have
 * run first. The game_finish flag links the begin menu, the Play item and the saved "finish" key.
 */
package com.cyvivo.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cyvivo.game.logic.EnGameString;
import com.cyvivo.game.logic.GameConstant;
import com.cyvivo.game.logic.GameEngine;
import com.cyvivo.game.logic.GameLib;
import com.cyvivo.game.logic.GameString;
import com.cyvivo.game.logic.ZhcnGameString;
import com.cyvivo.game.screens.GameOptionScreen;
import com.cyvivo.game.screens.GameOverScreen;
import com.cyvivo.game.screens.GameScoreScreen;
import com.cyvivo.game.screens.GameScreen;
import com.cyvivo.game.screens.MenuBeginScreens;
import com.cyvivo.game.screens.MenuPauseScreen;
import com.cyvivo.game.screens.SplashScreen;
import com.my.game.lib.GameBase;
import com.my.game.lib.ScreenBase;
import com.my.game.lib.menu.MenuScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Game extends GameBase implements MenuScreen.MenuItemClick {
	/**
	 * Only the first scoreNum entries are written to or read back from preferences.
	 */
	public static final int scoreNum = 10;
	OrthographicCamera mCamera;
	SpriteBatch msBatch;

	private SplashScreen mSplashScreen;
	private MenuBeginScreens mBeginScreen;
	private MenuPauseScreen menuPauseScreen;
	private GameScoreScreen mGameScoreScreen;
	private GameOptionScreen mGameOptionScreen;
	private GameOverScreen mGameOverScreen;
	private GameScreen mGameScreen;
	private boolean soundOpen = true;
	private boolean musicOpen = true;
	/**
	 * SaveScore keeps this sorted highest score first, so index 0 is the best entry.
	 */
	public ArrayList<Person> mArrayListScore = new ArrayList<Person>();
	private int mMaxScore = 0;
	/**
	 * True when there is no unfinished game to continue; it is mirrored in the "finish" preference
	 * key.
	 */
	private boolean game_finish = true;

	public ActionResolver mActionResolver;
	public GameString mGameString;

	public class Person {
		public String nameString = new String();
		public int score = 0;
		public int level = 0;
		public int jewel = 0;
		public float offset = 0.0f;

		Person() {
		}
	};

	/**
	 * Collections.sort is stable, so with this order a new score lands after earlier entries with
	 * an equal score.
	 */
	static class comparator implements Comparator<Person> {

		public int compare(Person arg0, Person arg1) {
			// highest score first; equal scores compare as equal
			if (arg0.score == arg1.score) {
				return 0;
			}
			return (arg0.score > arg1.score) ? -1 : 1;
		}
	};

	/**
	 * Platform hooks that Game calls for ads, music loading, tracking, score upload, more apps,
	 * and a Play request while a game is unfinished.
	 */
	public static interface ActionResolver {
		public void showAd();

		public void hideAd();

		public void loadMusic();

		public void showMyList();

		public void showMyShare();

		public void trackerBeginGame();

		public void trackerGameOver();

		public void trackerHighScore();

		public void trackerLeaderBoard();

		public void trackerUploadScore();

		public void uploadScore();

		public void NewGameYes();

		public void AppOpen();

		public void MoreApp();

	}

	/**
	 * The screen that render updates each frame; only the show methods set it.
	 */
	private ScreenBase mCurScreen;

	/**
	 * showPause stops background music and passes true, while showPauseAuto leaves the music
	 * playing and passes false.
	 */
	public void showPause() {
		mActionResolver.showAd();
		mCurScreen = menuPauseScreen;
		menuPauseScreen.updateStage(true);
		Assets.stopSoundBack();
	}

	public void showPauseAuto() {
		mActionResolver.showAd();
		mCurScreen = menuPauseScreen;
		menuPauseScreen.updateStage(false);
	}

	public void showSplash() {
		mCurScreen = mSplashScreen;
	}

	public void showBegin() {
		mActionResolver.showAd();
		mCurScreen = mBeginScreen;
		// The engine's GAME_OVER counts as a finished game. Continue is then hidden and Play shown.
		if (GameEngine.getInstance().getState() == GameConstant.GAME_OVER) {
			game_finish = true;
		} else {
			game_finish = false;
		}

		if (game_finish) {
			mBeginScreen.hideItem(GameConstant.GAME_ID_GOON);
			mBeginScreen.showItem(GameConstant.GAME_ID_PLAY);
		} else {
			mBeginScreen.showItem(GameConstant.GAME_ID_GOON);
			mBeginScreen.hideItem(GameConstant.GAME_ID_PLAY);
		}

		mBeginScreen.updateStage(true);
		mBeginScreen.AddButton();// 这里添加按钮
		Assets.stopSoundBack();
	}

	public void showGameScore() {
		mActionResolver.showAd();
		mCurScreen = mGameScoreScreen;
		mGameScoreScreen.updateStage(true);
		// Only the score and option screens route input to their stage here; showGame routes it to
		// the game screen.
		Gdx.input.setInputProcessor(mGameScoreScreen.stage);
	}

	public void showGameOption() {
		mActionResolver.showAd();
		mCurScreen = mGameOptionScreen;
		mGameOptionScreen.updateStage(true);
		Gdx.input.setInputProcessor(mGameOptionScreen.stage);
	}

	public void showGame() {
		mActionResolver.trackerBeginGame();
		mActionResolver.hideAd();
		mCurScreen = mGameScreen;
		// Marks the game unfinished, so later saves record finish=false and getGame restores the
		// board on the next start.
		game_finish = false;
		Assets.goonSoundBack();

		Gdx.input.setInputProcessor(mGameScreen);
	}

	public void showGameOver() {
		mActionResolver.showAd();
		mCurScreen = mGameOverScreen;
		// The score is stored before finishGame clears the saved-game flag and sets game_finish to
		// true.
		updateLocalScore();
		finishGame();
		mGameOverScreen.updateStage(true);
		Assets.stopSoundBack();
		mActionResolver.trackerGameOver();
	}

	public void updateLocalScore() {
		// The name is always empty, and GameLib.getRank() is stored as the entry's level.
		SaveScore("", GameLib.getScore(), GameLib.getRank(),
				GameLib.getJewelNumber());
	}

	/**
	 * GAME_ZHCN selects Chinese strings and "zh". Every other value selects English and "en".
	 */
	Game(ActionResolver actionResolver, int language) {
		mActionResolver = actionResolver;
		Assets.language = language;
		if (language == GameConstant.GAME_ZHCN) {
			mGameString = new ZhcnGameString();
			Assets.str_lanString = "zh";
		} else {
			mGameString = new EnGameString();
			Assets.str_lanString = "en";
		}
	}

	public boolean isOpenSound() {
		return soundOpen;
	}

	public void closeSound() {
		soundOpen = false;
		Assets.bsound = false;

		// Only one of the sound items is visible. With sound off, GAME_ID_SOUNDOFF is shown, and
		// clicking it turns sound on.
		mGameOptionScreen.showItem(GameConstant.GAME_ID_SOUNDOFF);
		mGameOptionScreen.hideItem(GameConstant.GAME_ID_SOUNDON);
		mGameOptionScreen.updateStage(soundOpen);
	}

	public void openSound() {
		soundOpen = true;
		Assets.bsound = true;

		mGameOptionScreen.hideItem(GameConstant.GAME_ID_SOUNDOFF);
		mGameOptionScreen.showItem(GameConstant.GAME_ID_SOUNDON);
		mGameOptionScreen.updateStage(soundOpen);
	}

	public void saveSoundState() {
		Preferences prefs = Gdx.app.getPreferences("game-jsfk-preferences");
		prefs.putBoolean("sound", soundOpen);
		prefs.flush();
	}

	public boolean isMusicSound() {
		return musicOpen;
	}

	public void closeMusic() {
		musicOpen = false;
		Assets.bmusic = false;

		mGameOptionScreen.showItem(GameConstant.GAME_ID_MUSICOFF);
		mGameOptionScreen.hideItem(GameConstant.GAME_ID_MUSICON);
		mGameOptionScreen.updateStage(soundOpen);
	}

	public void openMusic() {
		musicOpen = true;
		Assets.bmusic = true;

		mGameOptionScreen.hideItem(GameConstant.GAME_ID_MUSICOFF);
		mGameOptionScreen.showItem(GameConstant.GAME_ID_MUSICON);
		mGameOptionScreen.updateStage(soundOpen);
	}

	public void saveMusicState() {
		Preferences prefs = Gdx.app.getPreferences("game-jsfk-preferences");
		prefs.putBoolean("music", musicOpen);
		prefs.flush();
	}

	public void initScreen() {
		mBeginScreen = new MenuBeginScreens(this);
		menuPauseScreen = new MenuPauseScreen(this);
		mGameOverScreen = new GameOverScreen(this);
		mGameScoreScreen = new GameScoreScreen(this);
		mGameScreen = new GameScreen(this);

		mGameOptionScreen = new GameOptionScreen(this);

		// The option screen must exist before InitScore, because its openSound/closeSound and
		// openMusic/closeMusic calls change that screen's items; showBegin needs mBeginScreen.
		InitScore();
		showBegin();
	}

	public void loadMusic() {
		mActionResolver.loadMusic();
	}

	public void create() {

		// Covers camera_width by camera_height with world (0,0) at the bottom-left. It is never
		// changed afterwards, so the projection set on msBatch stays valid and resize has nothing
		// to do.
		mCamera = new OrthographicCamera(GameConstant.camera_width, GameConstant.camera_height);
		mCamera.position.set(GameConstant.camera_width * 0.5f, GameConstant.camera_height * 0.5f, 0.0f);
		mCamera.update();

		msBatch = new SpriteBatch();
		msBatch.setProjectionMatrix(mCamera.combined);

		mSplashScreen = new SplashScreen(this);
		showSplash();

		// Restores an unfinished board into GameEngine before the other screens exist.
		getGame();

	}

	public void render() {

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		mCurScreen.update(Gdx.graphics.getDeltaTime());

		// Pause and game-over menus are drawn on top of the game screen, but update is called only
		// on mCurScreen, which is the menu.
		if (mCurScreen instanceof GameOverScreen) {
			mGameScreen.render(Gdx.graphics.getDeltaTime());
			mGameOverScreen.render(Gdx.graphics.getDeltaTime());
		} else if (mCurScreen instanceof MenuPauseScreen) {

			mGameScreen.render(Gdx.graphics.getDeltaTime());
			menuPauseScreen.render(Gdx.graphics.getDeltaTime());

		} else {
			mCurScreen.render(Gdx.graphics.getDeltaTime());
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	public int getState() {
		return GameEngine.getInstance().getState();
	}

	public Screen getCurScreen() {
		return mCurScreen;
	}

	@Override
	public void pause() {
		// Saves on every pause, including the current game_finish value, so a finished game stays
		// marked finished.
		SaveGame();
		Assets.stopSoundBack();
	}

	@Override
	public void resume() {
		// Background music resumes only when sound is on and the game screen is current.
		if (soundOpen) {
			if (mCurScreen instanceof GameScreen) {
				Assets.goonSoundBack();
			}
		}
	}

	public void dispose() {
		// Uses the engine's own game-over check, not game_finish.
		if (!GameEngine.getInstance().gameOver()) {
			SaveGame();
		}
		msBatch.dispose();
	}

	public void PlayClickSound() {
		Assets.playSound(Assets.menuSound);
	}

	public void DeleteOldGame() {
		// Same steps as the Play item when no unfinished game exists.
		mGameScreen.startGame();
		clearGameCache();
		showGame();
	}

	@Override
	public void OnMenuItemClick(int id) {
		switch (id) {
		case GameConstant.GAME_ID_GOON:
			mGameScreen.goonGame();
			showGame();
			break;
		case GameConstant.GAME_ID_PLAY:
			// With an unfinished game, Play starts nothing itself and passes the request to the
			// platform's NewGameYes.
			if (game_finish == false) {
				mActionResolver.NewGameYes();
			} else {
				mGameScreen.startGame();
				clearGameCache();
				showGame();
			}
			break;
		case GameConstant.GAME_ID_SCORE:
			showGameScore();
			break;
		case GameConstant.GAME_ID_HIGH_SCORE:
			mActionResolver.showMyList();
			break;
		case GameConstant.GAME_ID_RESUME:
			showGame();
			break;
		case GameConstant.GAME_ID_RETRY:
			// Retry starts a new game without clearing the saved-game flag, unlike Play.
			mGameScreen.startGame();
			showGame();
			break;
		case GameConstant.GAME_ID_MENU:
			showBegin();
			break;
		case GameConstant.GAME_ID_UPLOAD_SCORE:
			mActionResolver.uploadScore();
			break;
		case GameConstant.GAME_ID_RETURN:
			showBegin();
			break;
		case GameConstant.GAME_ID_MORE:
			mActionResolver.MoreApp();
			break;
		case GameConstant.GAME_ID_OPTION:
			showGameOption();
			break;

		case GameConstant.GAME_ID_SOUNDOFF:
			openSound();
			saveSoundState();
			break;
		case GameConstant.GAME_ID_SOUNDON:
			closeSound();
			saveSoundState();
			break;
		case GameConstant.GAME_ID_MUSICOFF:
			openMusic();
			saveMusicState();
			break;
		case GameConstant.GAME_ID_MUSICON:
			closeMusic();
			saveMusicState();
			break;

		default:
			break;
		}
	}

	/**
	 * Loads the settings first and applies them through the open and close methods, which also set
	 * the Assets flags and the option items. Score entries are read in stored order, which
	 * SaveScore wrote sorted, so entry 0 gives mMaxScore; a missing level defaults to 1.
	 */
	private void InitScore() {
		Preferences prefs = Gdx.app.getPreferences("game-jsfk-preferences");
		int number = prefs.getInteger("number", 0);

		soundOpen = prefs.getBoolean("sound", soundOpen);
		musicOpen = prefs.getBoolean("music", musicOpen);
		if (soundOpen) {
			openSound();
		} else {
			closeSound();
		}

		if (musicOpen) {
			openMusic();
		} else {
			closeMusic();
		}

		Person p;
		boolean flag = false;
		for (int i = 0; i < number && i < scoreNum; i++) {
			p = new Person();
			p.nameString = prefs.getString("keyname" + i, "");
			p.score = prefs.getInteger("keyscore" + i, 0);
			p.level = prefs.getInteger("keylevel" + i, 1);
			p.jewel = prefs.getInteger("keyjewel" + i, 0);
			mArrayListScore.add(p);
			flag = true;
		}

		if (flag) {
			p = mArrayListScore.get(0);
			mMaxScore = p.score;
		}
	}

	public int getMaxScore() {
		return mMaxScore;
	}

	private void getGame() {
		Preferences prefs = Gdx.app.getPreferences("game-jsfk-preferences");
		// With no "finish" key the field keeps its initial true, so a first start restores
		// nothing.
		game_finish = prefs.getBoolean("finish", game_finish);
		if (game_finish == false) {
			GameEngine.getInstance().setChess(prefs.getString("map"));
			GameEngine.getInstance().setGameState(prefs.getString("state"));

			GameEngine.getInstance().setNextColor(prefs.getString("next"));
			GameEngine.getInstance().setCurrentColor(prefs.getString("current"));
		}
	}

	public void clearGameCache() {
		Preferences prefs = Gdx.app.getPreferences("game-jsfk-preferences");
		// Only the flag is reset; the saved board strings remain, but getGame ignores them while
		// finish is true.
		game_finish = true;
		prefs.putBoolean("finish", game_finish);
		prefs.flush();
	}

	private void finishGame() {

		clearGameCache();
	}

	private void SaveGame() {

		Preferences prefs = Gdx.app.getPreferences("game-jsfk-preferences");
		prefs.putBoolean("finish", game_finish);

		prefs.putString("map", GameEngine.getInstance().getChessString());
		prefs.putString("current", GameEngine.getInstance().getCurrentColor());
		prefs.putString("next", GameEngine.getInstance().getNextColor());
		prefs.putString("state", GameEngine.getInstance().getGameStateString());

		prefs.flush();
	}

	public void cacheGame() {
		if (!game_finish) {
			SaveGame();
		}
	}

	/**
	 * Appends the entry, re-sorts, and writes the top scoreNum entries as keyname0, keyscore0 and
	 * so on, while "number" gets the full list size and the in-memory list keeps every entry. For
	 * example, scores 500 and 300 plus a new 400 become 500, 400, 300 with mMaxScore 500.
	 */
	private void SaveScore(String name, int score, int level, int jewel) {
		Person p = new Person();
		p.nameString = name;
		p.score = score;
		p.level = level;
		p.jewel = jewel;

		int leftScore = 0;
		if (mArrayListScore.size() > 0) {
			leftScore = mArrayListScore.get(0).score;
		}
		mArrayListScore.add(p);
		Collections.sort(mArrayListScore, new comparator());

		Preferences prefs = Gdx.app.getPreferences("game-jsfk-preferences");
		mMaxScore = mArrayListScore.get(0).score;
		prefs.putInteger("number", mArrayListScore.size());
		prefs.putString("lastname", name);
		for (int i = 0; i < mArrayListScore.size() && i < scoreNum; i++) {
			p = mArrayListScore.get(i);
			prefs.putString("keyname" + i, p.nameString);
			prefs.putInteger("keyscore" + i, p.score);
			prefs.putInteger("keylevel" + i, p.level);
			prefs.putInteger("keyjewel" + i, p.jewel);
		}

		prefs.flush();
	}
}
