/*
 * Checks GameLib's match scanning and board refresh on a 15-row, 7-column board stored as a flat
 * array of 105 cells, with positions mapped by GameEngine.index(row, column). The scan helper
 * clears the shared board and calls GameLib.start and depthDefault before each ScanGame call.
 */
package com.cyvivo.game.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class GameLibTest {
	private int[] b = new int[105];

	/**
	 * Cells come as row, column pairs. The method returns how many cells ScanGame left in the form
	 * that IsConform reports.
	 */
	private int scan(int colour, int... cells) {
		Arrays.fill(b, 0);
		for (int k = 0; k < cells.length; k += 2)
			b[GameEngine.index(cells[k], cells[k + 1])] = colour;
		GameLib.start();
		GameLib.depthDefault();
		GameLib.ScanGame(b, 15, 7);
		int flagged = 0;
		for (int v : b)
			if (GameLib.IsConform(v))
				flagged++;
		return flagged;
	}

	@Test
	public void scanFlagsThreeOrMoreAlikeInEveryDirection() {
		// Each triple is one line of three: a row, a column, or one of the diagonals. Each line
		// must flag 3 cells and score 300.
		int[][] lines = { { 14, 0, 14, 1, 14, 2 }, { 12, 5, 13, 5, 14, 5 },
				{ 9, 0, 8, 1, 7, 2 }, { 14, 2, 13, 3, 12, 4 },
				{ 9, 6, 8, 5, 7, 4 }, { 14, 4, 13, 3, 12, 2 },
				{ 14, 6, 13, 5, 12, 4 } };
		for (int[] line : lines) {
			assertEquals(3, scan(1, line));
			assertEquals(3, GameLib.getJewelNumber());
			assertEquals(300, GameLib.getScore());
		}
		// Two cells in a row plus a third off the line form no match.
		assertEquals(0, scan(1, 14, 0, 14, 1, 13, 2));
		// magic on the floor has no colour below it and goes as an ordinary match
		assertEquals(3, scan(11, 12, 3, 13, 3, 14, 3));
		// A run of six flags all six cells, and getNewScore gives 900 for it.
		assertEquals(6, scan(2, 9, 5, 10, 5, 11, 5, 12, 5, 13, 5, 14, 5));
		assertEquals(6, GameLib.getJewelNumber());
		assertEquals(900, GameLib.getNewScore());
		assertEquals(7, scan(4, 14, 0, 14, 1, 14, 2, 14, 3, 14, 4, 14, 5, 14, 6));
		// Three across and three down share the corner at 12,0, so this L shape flags 5 cells, not
		// 6.
		assertEquals(5, scan(3, 12, 0, 12, 1, 12, 2, 13, 0, 14, 0));
	}

	@Test
	public void refreshRemovesFlaggedCellsAndDropsTheRestInOrder() {
		int f = GameLib.SetConform(1);
		Arrays.fill(b, 0);
		// f is colour 1 in flagged form. Filling from row 14 upward puts f between colours 2, 3
		// and 4 in column 0.
		int[] column = { f, 2, f, 3, f, 4 };
		for (int i = 0; i < column.length; i++)
			b[GameEngine.index(14 - i, 0)] = column[i];
		b[GameEngine.index(14, 1)] = 5;
		b[GameEngine.index(13, 1)] = f;
		GameLib.RefreshGame(b, 15, 7);
		// After the refresh the flagged cells are gone. Colours 2, 3 and 4 settle at rows 14 to 12
		// in their old order, and column 1 keeps only 5.
		int[] want = new int[105];
		want[GameEngine.index(14, 0)] = 2;
		want[GameEngine.index(13, 0)] = 3;
		want[GameEngine.index(12, 0)] = 4;
		want[GameEngine.index(14, 1)] = 5;
		assertArrayEquals(want, b);
	}
}
