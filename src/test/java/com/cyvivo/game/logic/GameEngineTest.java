/*
 * Runs the engine singleton through moves, landings, clears, a rank-up with a magic piece and two
 * ways to lose, setting board cells and piece colours directly. Each test starts from Start with
 * ten silent tracks and the sound flag off. The next piece's colours are set to 4, 5, 6, which the
 * asserts expect once a piece lands. tearDown resets the state, the board and the tracks.
 */
package com.cyvivo.game.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;
import com.cyvivo.game.Assets;
import com.cyvivo.game.IMusicMDI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GameEngineTest {
	static class Track implements IMusicMDI {
		public void FromFile(FileHandle file) {}
		public void Release() {}
		public void Stop() {}
		public void Play() {}
		public void Pause() {}
		public void Resume() {}
		public void SetLooping(boolean looping) {}
		public boolean IsLooping() { return false; }
	}

	private GameEngine e = GameEngine.getInstance();
	private boolean bsound = Assets.bsound;

	@Before
	public void setUp() {
		Assets.bsound = false;
		for (int i = 0; i < 10; i++)
			Assets.backsoundList.add(new Track());
		e.Start();
		GameLib.depthDefault();
		set(e.mColorOld, 4, 5, 6);
	}

	@After
	public void tearDown() {
		e.setGameState("1 1 0 0 2 3");
		e.clearChess(0);
		Assets.playSoundBack(null);
		Assets.backsoundList.clear();
		Assets.bsound = bsound;
	}

	private void set(int[] a, int... v) {
		System.arraycopy(v, 0, a, 0, 3);
	}

	private void put(int colour, int... cells) {
		// Cells come as row, column pairs.
		for (int k = 0; k < cells.length; k += 2)
			e.mChess[GameEngine.index(cells[k], cells[k + 1])] = colour;
	}

	private int at(int row, int col) {
		return e.mChess[GameEngine.index(row, col)];
	}

	/**
	 * Calls addSpeed, then runs up to 20 steps of 0.05 s until the piece has just landed.
	 */
	private void land() {
		e.addSpeed();
		for (int n = 0; n < 20 && !e.isJustFalloff(); n++)
			e.update(0.05f);
	}

	/**
	 * Runs up to 50 steps of 0.2 s while the state is 2, reading getDeleteNum each step.
	 */
	private void clearPhase() {
		for (int n = 0; n < 50 && e.getState() == 2; n++) {
			e.update(0.2f);
			e.getDeleteNum();
		}
	}

	@Test
	public void pieceMovesRotatesDropsFasterAndLands() {
		put(4, 2, 1);
		set(e.mColor, 1, 2, 3);
		e.jewelLeftOne();
		// The second left move is blocked by the jewel put at row 2, column 1, so the piece stays
		// in column 2.
		e.jewelLeftOne();
		assertEquals(2, e.mY);
		for (int i = 0; i < 5; i++)
			e.jewelRightOne();
		// Five right moves stop at column 6, the last column.
		assertEquals(6, e.mY);
		e.jewelTop();
		// Rotation moves each colour one place down the array, so 1, 2, 3 becomes 2, 3, 1.
		assertArrayEquals(new int[] { 2, 3, 1 }, e.mColor);
		e.update(1f);
		e.update(0.05f);
		assertEquals(3, e.mX);
		e.addSpeed();
		e.update(0.05f);
		assertEquals(4, e.mX);
		land();
		// mColor[0] ends lowest: 2 at row 14, 3 above it, and 1 on top.
		assertEquals(2, at(14, 6));
		assertEquals(3, at(13, 6));
		assertEquals(1, at(12, 6));
		assertEquals(4, e.getState());
		assertEquals(2, e.mX);
		assertEquals(3, e.mY);
		assertArrayEquals(new int[] { 4, 5, 6 }, e.mColor);
		assertEquals(GameLib.getSpeed(), e.getSleep(), 0);
	}

	@Test
	public void landingClearsMatchesAndCascadesWithMultiplier() {
		// The piece's 1 lands on the two 1s of column 3 and clears them for 300 points. Its 2 then
		// falls between the 2s of row 14 and clears that row with multiplier 2.
		put(1, 14, 3, 13, 3);
		put(2, 14, 2, 14, 4);
		set(e.mColor, 1, 2, 3);
		land();
		assertEquals(2, e.getState());
		assertEquals(300, GameLib.getScore());
		clearPhase();
		assertEquals(300 + 3 * 110 * 2, GameLib.getScore());
		assertEquals(6, GameLib.getJewelNumber());
		int[] want = new int[105];
		want[GameEngine.index(14, 3)] = 3;
		assertArrayEquals(want, e.mChess);
		assertEquals(4, e.getState());
		assertArrayEquals(new int[] { 4, 5, 6 }, e.mColor);
	}

	@Test
	public void rankUpSpeedsUpAndBringsMagicThatClearsItsColour() {
		GameLib.setJewelNumber(57);
		put(1, 14, 3, 13, 3);
		put(3, 14, 0, 14, 6);
		put(2, 14, 1);
		set(e.mColor, 1, 2, 3);
		land();
		clearPhase();
		assertEquals(2, GameLib.getRank());
		// At rank 2 the next piece is all magic (11). Landing on the 3 at row 13, column 3, it
		// removes every 3 on the board, leaving only the two 2s.
		assertEquals(11, e.getState());
		assertArrayEquals(new int[] { 11, 11, 11 }, e.mColor);
		assertArrayEquals(new int[] { 4, 5, 6 }, e.mColorOld);
		land();
		clearPhase();
		assertEquals(66, GameLib.getJewelNumber());
		assertEquals(300 + 900, GameLib.getScore());
		int[] want = new int[105];
		want[GameEngine.index(14, 1)] = 2;
		want[GameEngine.index(14, 3)] = 2;
		assertArrayEquals(want, e.mChess);
		assertEquals(4, e.getState());
		assertArrayEquals(new int[] { 4, 5, 6 }, e.mColor);
		assertEquals(0.78f, e.getSleep(), 1e-6f);
	}

	@Test
	public void jewelLeftInRowOneEndsTheGameAndTheBoardFills() {
		// Column 3 holds jewels from row 3 down, so the first update already sets state 1.
		for (int r = 3; r < 15; r++)
			put(r % 2 + 1, r, 3);
		set(e.mColor, 3, 4, 5);
		e.update(1f);
		assertEquals(1, e.getState());
		// The board fills over 14 steps of 0.2 s. Afterwards every cell except the first 14 holds
		// one colour c.
		for (int i = 0; i < 13; i++)
			e.update(0.2f);
		assertFalse(e.isShowGameOver());
		assertEquals(1, at(2, 0));
		e.update(0.2f);
		assertTrue(e.isShowGameOver());
		int c = at(14, 0);
		assertTrue(c >= 1 && c <= 6);
		for (int i = 0; i < 105; i++)
			assertEquals(i < 14 ? 0 : c, e.mChess[i]);
	}

	@Test
	public void clearThatLeavesRowOneFilledEndsTheGame() {
		for (int r = 3; r < 15; r++)
			for (int c = 2; c < 5; c++)
				put((r + 2 * c) % 4 + 1, r, c);
		// The 5s at row 2, in columns 2 and 4, wait for the piece's bottom 5 to land between them
		// in column 3. The clear leaves the piece's 6 and 1 at rows 2 and 1, which ends the game.
		put(5, 2, 2, 2, 4);
		set(e.mColor, 5, 6, 1);
		land();
		assertEquals(2, e.getState());
		clearPhase();
		assertEquals(1, e.getState());
		assertEquals(6, at(2, 3));
		assertEquals(1, at(1, 3));
		assertArrayEquals(new int[] { 4, 5, 6 }, e.mColorOld);
	}
}
