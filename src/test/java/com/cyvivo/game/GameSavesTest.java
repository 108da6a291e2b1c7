/*
 * Checks what Game writes to preferences: the ranked score table, the game saved on pause, and the
 * finish flag of a freshly shown game. Preferences live in a file in a temporary folder. The
 * global Gdx and Assets fields changed here are copied when the test is created and put back after
 * each test, along with the engine's state and board.
 */
package com.cyvivo.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.cyvivo.game.logic.GameEngine;
import com.cyvivo.game.logic.GameLib;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GameSavesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private File file;
	private Application app = Gdx.app;
	private Input input = Gdx.input;
	private int language = Assets.language;
	private String lan = Assets.str_lanString;
	private Game game;

	@Before
	public void setUp() {
		file = new File(tmp.getRoot(), "prefs");
		final Preferences prefs = new LwjglPreferences(new FileHandle(file));
		// Gdx.app becomes a proxy whose only useful answer is the file-backed preferences; every
		// other method returns null.
		Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { Application.class },
				(p, m, a) -> m.getName().equals("getPreferences") ? prefs : null);
		game = new Game(null, 2);
	}

	@After
	public void tearDown() {
		GameEngine.getInstance().setGameState("1 1 0 0 2 3");
		GameEngine.getInstance().clearChess(0);
		Gdx.app = app;
		Gdx.input = input;
		Assets.language = language;
		Assets.str_lanString = lan;
	}

	/**
	 * A fresh reader sees only what reached the file.
	 */
	private Preferences saved() {
		return new LwjglPreferences(new FileHandle(file));
	}

	@Test
	public void updateLocalScoreKeepsBestFirstAndStoresTen() {
		// Twelve distinct scores in mixed order; after each one, the best so far must be reported.
		int[] scores = { 500, 1200, 300, 900, 100, 1100, 700, 200, 1000, 400, 800, 600 };
		int max = 0;
		for (int s : scores) {
			GameLib.setScore(s);
			GameLib.setJewelNumber(s / 10);
			game.updateLocalScore();
			max = Math.max(max, s);
			assertEquals(max, game.getMaxScore());
		}
		// The in-memory list keeps all twelve entries, highest first, from 1200 down to 100.
		for (int i = 0; i < 12; i++)
			assertEquals(1200 - 100 * i, game.mArrayListScore.get(i).score);
		Preferences prefs = saved();
		// The count says twelve, but only ten entries are written, keyscore0 to keyscore9.
		assertEquals(12, prefs.getInteger("number"));
		for (int i = 0; i < 10; i++)
			assertEquals(1200 - 100 * i, prefs.getInteger("keyscore" + i));
		assertFalse(prefs.contains("keyscore10"));
		// The best entry, 1200 points with 1200 / 10 = 120 jewels, is expected at level 3.
		assertEquals(3, prefs.getInteger("keylevel0"));
		assertEquals(120, prefs.getInteger("keyjewel0"));
	}

	@Test
	public void pauseStoresAGameThatTheEngineReadsBackWhole() {
		GameEngine e = GameEngine.getInstance();
		int[] board = e.getChess();
		// i * 5 % 12 spreads the values 0..11 over the board, and the clone keeps the expected
		// map.
		for (int i = 0; i < board.length; i++)
			board[i] = i * 5 % 12;
		int[] chess = board.clone();
		// The checks below read this as state 11, 70 jewels, score 1234, x 5 and y 2.
		e.setGameState("11 2 70 1234 5 2");
		System.arraycopy(new int[] { 1, 2, 3 }, 0, e.getCurrentGroupJewel(), 0, 3);
		System.arraycopy(new int[] { 4, 5, 6 }, 0, e.getNextGroupJewel(), 0, 3);
		game.pause();
		// The engine is wiped after pause, so only the saved values can bring these numbers back.
		Arrays.fill(board, 0);
		Arrays.fill(e.getCurrentGroupJewel(), 0);
		Arrays.fill(e.getNextGroupJewel(), 0);
		e.setGameState("4 1 0 0 2 3");

		Preferences prefs = saved();
		assertTrue(prefs.getBoolean("finish"));
		e.setChess(prefs.getString("map"));
		e.setGameState(prefs.getString("state"));
		e.setNextColor(prefs.getString("next"));
		e.setCurrentColor(prefs.getString("current"));
		assertArrayEquals(chess, e.getChess());
		assertArrayEquals(new int[] { 1, 2, 3 }, e.getCurrentGroupJewel());
		assertArrayEquals(new int[] { 4, 5, 6 }, e.getNextGroupJewel());
		assertEquals(1234, GameLib.getScore());
		assertEquals(70, GameLib.getJewelNumber());
		assertEquals(11, e.getState());
		assertEquals(5, e.getX());
		assertEquals(2, e.getY());
	}

	@Test
	public void aGameShownAfterAFinishedOneIsSavedUnfinished() {
		// Both proxies answer every call with null.
		Gdx.input = (Input) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Input.class },
				(p, m, a) -> null);
		game = new Game((Game.ActionResolver) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { Game.ActionResolver.class }, (p, m, a) -> null), 2);
		// As the begin menu's New and the game over's Restart do: the old game is cleared, a new one shown.
		game.clearGameCache();
		game.showGame();
		game.pause();
		assertFalse(saved().getBoolean("finish"));
	}
}
