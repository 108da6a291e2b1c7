/*
 * Checks where a bonus star lands, when it is eaten or times out, and that the engine pays for a
 * caught star only once. The engine's board, its star list and the sound flag are shared between
 * tests, so tearDown resets them.
 */
package com.cyvivo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvivo.game.logic.GameEngine;
import com.cyvivo.game.logic.GameLib;

import org.junit.After;
import org.junit.Test;

public class MagicRandomTest {
	private GameEngine engine = GameEngine.getInstance();

	@After
	public void tearDown() {
		engine.clearChess(0);
		engine.mMagicList.clear();
		Assets.bsound = true;
	}

	@Test
	public void theStarLiesOnTopOfItsColumn() {
		engine.clearChess(0);
		int[] chess = engine.getChess();
		// column j holds j jewels, so its top empty row is 14 - j
		for (int j = 0; j < 7; j++) {
			// Column j fills rows 15 - j to 14. Column 0 stays empty, so its star lies on row 14,
			// which also equals 14 - 0.
			for (int i = 15 - j; i < 15; i++) {
				chess[GameEngine.index(i, j)] = 1 + j % 6;
			}
		}
		// Thirty stars make it likely that every column gets drawn.
		for (int n = 0; n < 30; n++) {
			MagicRandom star = new MagicRandom(engine);
			assertEquals(14 - star.y, star.x);
		}
	}

	@Test
	public void theStarIsEatenOnceWhenThePieceReachesIt() {
		engine.clearChess(0);
		MagicRandom star = new MagicRandom(engine);
		assertFalse(star.eat(star.x - 1, star.y));
		assertFalse(star.eat(star.x, (star.y + 1) % 7));
		assertFalse(star.dead());
		assertTrue(star.eat(star.x, star.y));
		assertFalse(star.eat(star.x, star.y));
		assertTrue(star.dead());
	}

	@Test
	public void theStarDiesWhenItsTimeIsUp() {
		engine.clearChess(0);
		MagicRandom star = new MagicRandom(engine);
		// 9.5 s leaves the star alive. Another 0.5 s reaches LIFE_TIME, and dead compares with >=.
		star.update(MagicRandom.LIFE_TIME - 0.5f);
		assertFalse(star.dead());
		star.update(0.5f);
		assertTrue(star.dead());
	}

	@Test
	public void aCaughtStarPays1000Once() {
		Assets.bsound = false;
		engine.clearChess(0);
		GameLib.setScore(0);
		MagicRandom star = new MagicRandom(engine);
		// Placed on the piece's own cell, the star is caught on the first engine update.
		star.x = engine.getX();
		star.y = engine.getY();
		engine.mMagicList.add(star);
		engine.updateMagic(0.1f);
		assertEquals(1000, GameLib.getScore());
		engine.updateMagic(0.1f);
		assertEquals(1000, GameLib.getScore());
		assertTrue(engine.mMagicList.isEmpty());
	}
}
