/*
 * Holds one shared static game state (score, jewels, rank, cascade depth) and the match logic for
 * a flat row-major int board. ScanGame marks matched cells by OR-ing in the CONFORM bit. It marks
 * either every cell of the kind picked by a GAME_MAGIC cell, or runs of three or more along rows,
 * columns and both diagonals walked by the Indexer objects. It then scores them through update.
 * RefreshGame must follow to drop unmarked cells down each column and zero the marked ones. start
 * leaves depth alone; depthDefault resets it.
 */
package com.cyvivo.game.logic;

import com.badlogic.gdx.math.Rectangle;

public class GameLib {

	/**
	 * Number of cells marked by the current ScanGame; reset at its start and read by update and
	 * isUpdate.
	 */
	private static int g_result = 0;
	private static int g_score = 0;
	private static int g_rank = 1;
	/**
	 * Raised by every ScanGame, so the first scan after depthDefault runs at depth 1 with no
	 * multiplier.
	 */
	private static int g_depth = 1;
	private static int g_jewel = 0;
	/**
	 * Values as of the last update or addScore, used by getNewScore and getNewJewel to report the
	 * latest gain.
	 */
	private static int old_score=0;
	private static int old_jewel = 0;
	// flag bit marking a cell as matched and due for removal
	public static int CONFORM = 256;

	/**
	 * Drops 0.02 per rank from 0.8 and stops at 0.3, e.g. rank 11 gives 0.6; reads g_rank as last
	 * stored by getRank.
	 */
	public static float getSpeed() {
		float speed = 0.8f - (g_rank - 1) * 0.02f;

		if (speed >= 0.3) {
			return speed;
		} else {
			return 0.3f;
		}
	}

	public static int getJewelNumber() {
		return g_jewel;

	}

	public static void setJewelNumber(int jewel) {
		g_jewel=jewel;

	}

	public static int addScore(int xx) {
		old_score=g_score;
		g_score += xx;
		return g_score;
	}

	public static int getScore() {
		return g_score;
	}

	public static void setScore(int score) {
		g_score=score;
	}

	public static int getNewScore() {
		return g_score - old_score;
	}

	public static int getNewJewel(){
		return g_jewel-old_jewel;
	}
	
	/**
	 * Scores g_result*(100+10*(depth-1)) plus 100 per cell beyond three, times 2*(depth-1) past
	 * depth 1: 3 cells at depth 1 give 300, and 4 cells at depth 2 give (440+100)*2 = 1080. Each
	 * marked cell also adds one jewel.
	 */
	private static void update() {
		old_score = g_score;
		old_jewel = g_jewel;
		if (g_result >= 3) {
			int basescore=g_result * ((g_depth - 1) * 10 + 100) + (g_result - 3) * 100;
			if (g_depth > 1) {
				basescore *= (g_depth - 1) * 2;
			}
			g_score += basescore;
			g_jewel += g_result;
		}
	}

	public static void addDepth() {
		g_depth++;
	}

	public static void depthDefault() {
		g_depth = 0;

	}

	public static int getDepth() {
		return g_depth;
	}

	/**
	 * Jewels still needed for the next rank, e.g. 70 jewels is rank 2, so 120-70 = 50.
	 */
	public static int nextJewel() {
		int rank = getRank();
		return rank * 60 - g_jewel;
	}

	/**
	 * Rank rises every 60 jewels (0 to 59 is rank 1); the result is also stored for getSpeed.
	 */
	public static int getRank() {
		g_rank = g_jewel / 60 + 1;
		return g_rank;
	}

	public static void start() {

		g_score = 0;

		g_rank = 1;

		g_jewel = 0;
	}

	public static int isUpdate() {
		return g_result;
	}

	static int SetConform(int v) {
		return v | CONFORM;
	}

	public static boolean IsConform(int v) {
		return ((CONFORM & v) > 0);
	}

	public static boolean ConformJewel(int v) {
		return ((CONFORM & v) > 0);
	}

	static int RemoveConform(int v) {
		return v & (~CONFORM);
	}

	static int Index(int row, int column, int w) {

		return row * w + column;
	}

	/**
	 * Needs all three positions above zero and the same nonzero kind once the mark is stripped, so
	 * an already marked cell can join another line's match.
	 */
	static boolean ThreeYes(int[] arry, int x, int y, int z) {
		int valueX = RemoveConform(arry[x]);
		int valueY = RemoveConform(arry[y]);
		int valueZ = RemoveConform(arry[z]);
		return (x > 0 && y > 0 && z > 0 && valueX > 0 && valueY > 0
				&& valueZ > 0 && valueX == valueY && valueY == valueZ);
	}

	static void ThreeClear(int[] arry, int x, int y, int z) {
		arry[x] = SetConform(arry[x]);
		arry[y] = SetConform(arry[y]);
		arry[z] = SetConform(arry[z]);
	}

	/**
	 * Scans column by column; the first marked cell comes back with its row in x and its column in
	 * y, or null if none is marked.
	 */
	public static Rectangle returnClearX(int[] arry, int row, int column) {
		for (int j = 0; j < column; j++) {
			for (int i = 0; i < row; i++) {
				if (IsConform(arry[Index(i, j, column)])) {
					return new Rectangle(i, j, 0, 0);
				}
			}
		}

		return null;
	}

	/**
	 * Marks only the first run on one line. The first window of three equal kinds is marked, then
	 * each later cell is marked while it keeps that kind, ending at a mismatch or an off-board -1.
	 * For example, A A A A B marks four cells and adds 4 to g_result.
	 */
	static boolean ClearGame(int[] arry, int row, int column, int len, int w,
			int h, Indexer indexer) {
		boolean three_exist = false;
		int matching = 0;
		int value = 0;
		for (int i = 0; i < len; i++) {
			int p2 = indexer.check(row, column, w, h, i, 0);
			int p3 = indexer.check(row, column, w, h, i, 1);
			int p4 = indexer.check(row, column, w, h, i, 2);

			if (!three_exist && p4 > 0 && ThreeYes(arry, p2, p3, p4)) {
				three_exist = true;
				matching = 3;
				value = RemoveConform(arry[p2]);
				// With the loop increment this moves step by three, to the first cell past the
				// triple; the i++ after p2 and p3 do the same below.
				i = i + 2;
				ThreeClear(arry, p2, p3, p4);
				g_result += 3;
				continue;
			}

			if (three_exist) {
				if (p2 > 0 && RemoveConform(arry[p2]) == value) {
					arry[p2] = SetConform(arry[p2]);
					matching++;
					i++;
					g_result++;
				} else {
					break;
				}
			}
			if (three_exist) {
				if (p3 > 0 && RemoveConform(arry[p3]) == value) {
					arry[p3] = SetConform(arry[p3]);
					matching++;
					i++;
					g_result++;
				} else {
					break;
				}
			}

			if (three_exist) {
				if (p4 > 0 && RemoveConform(arry[p4]) == value) {
					arry[p4] = SetConform(arry[p4]);
					matching++;
					g_result++;
					g_score++;
				} else {
					break;
				}
			}
		}
		if (matching >= 3)
			return true;
		return false;

	}

	// a GAME_MAGIC cell turns every jewel of the kind found below it into a match
	private static boolean AllClearGame(int[] arry, int row, int column) {
		// Takes the kind from the first column where a GAME_MAGIC cell has a non-magic cell at a
		// higher row index; if that cell is 0 the search moves on.
		int is_jewel = 0;

		for (int j = 0; j < column; j++) {
			for (int i = 0; i < row; i++) {
				if (arry[Index(i, j, column)] == GameConstant.GAME_MAGIC) {
					for (int k = i; k < row; k++) {
						if (arry[Index(k, j, column)] != GameConstant.GAME_MAGIC) {
							is_jewel = arry[Index(k, j, column)];
							break;
						}
					}
				}
			}
			if (is_jewel != 0)
				break;
		}
		// Turns each magic cell into that kind, then marks it and every unmarked cell of the kind,
		// counting each; with no kind found nothing is marked.
		if (is_jewel != 0) {
			for (int j = 0; j < column; j++) {
				for (int i = 0; i < row; i++) {
					if (arry[Index(i, j, column)] == GameConstant.GAME_MAGIC) {
						arry[Index(i, j, column)] = is_jewel;
					}
					if (arry[Index(i, j, column)] == is_jewel) {
						g_result++;
						arry[Index(i, j, column)] = SetConform(arry[Index(i, j,
								column)]);
					}

				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns 4 either way. Because matching ignores the mark, a cell shared by two matching lines
	 * counts in g_result once per line.
	 */
	public static int ScanGame(int[] arry, int row, int column) {
		g_result = 0;
		g_depth++;
		if (!AllClearGame(arry, row, column)) {

			for (int x = row - 1; x >= 0; x--) {

				ClearGame(arry, x, 0, column, column, row, IndexRow);
			}

			for (int y = 0; y < column; y++) {
				ClearGame(arry, 0, y, row, column, row, IndexColumn);
			}

			// Diagonals toward row 0 and rightward from the left edge; rows 0 and 1 hold fewer
			// than three cells.
			for (int x = 2; x < row; x++) {

				ClearGame(arry, x, 0, column, column, row, IndexRT);
			}

			// Same direction from the bottom row; column 0 was done above, and starts stop at
			// column-3 so three cells fit.
			for (int y = 1; y < column - 2; y++) {
				ClearGame(arry, 0, y, column, column, row, IndexRTC);
			}

			for (int x = 2; x < row; x++) {

				ClearGame(arry, x, 0, column, column, row, IndexLT);
			}

			// Leftward diagonals from the bottom row; the last column was done from the right edge
			// above.
			for (int y = 2; y < column - 1; y++) {
				ClearGame(arry, 0, y, column, column, row, IndexLTC);
			}
			update();
			return 4;
		} else {
			update();
			return 4;
		}

	}

	/**
	 * Per column, from the bottom, cIndex holds the lowest marked slot and each unmarked cell
	 * above it is swapped into it. The walk ends at the first 0 cell, so cells above an empty gap
	 * stay put. Marked cells rise to the top and the second pass zeros them, e.g. bottom-up A, X
	 * marked, B becomes A, B, 0.
	 */
	public static int RefreshGame(int[] arry, int row, int column) {
		int result = 4;
		for (int j = 0; j < column; j++) {
			int cIndex = -1;
			int i = row - 1;
			while (i >= 0 && arry[Index(i, j, column)] != 0) {
				if (cIndex >= 0 && !ConformJewel(arry[Index(i, j, column)])) {
					int tValue = arry[Index(cIndex, j, column)];
					arry[Index(cIndex, j, column)] = arry[Index(i, j, column)];
					arry[Index(i, j, column)] = tValue;
					cIndex--;
					i = cIndex;
				} else if (cIndex < 0 && ConformJewel(arry[Index(i, j, column)])) {
					cIndex = i;
					i--;
				} else {
					i--;
				}
			}
		}
		for (int j = 0; j < column; j++) {
			for (int i = row - 1; i >= 0; i--) {
				if (IsConform(arry[Index(i, j, column)])) {
					arry[Index(i, j, column)] = 0;
				}
			}
		}
		return result;
	}

	/**
	 * Returns the flat index of cell idx (0 to 2) in window step along a line, or -1 off the
	 * board.
	 */
	public interface Indexer {
		int check(int row, int column, int w, int h, int step, int idx);

	}

	static Indexer IndexRow = new Indexer() {
		public int check(int row, int column, int w, int h, int step, int idx) {
			int i = step + idx;
			if (row >= 0 && row < h && i >= 0 && i < w)
				return Index(row, i, w);
			else
				return -1;

		}

	};

	static Indexer IndexColumn = new Indexer() {
		public int check(int row, int column, int w, int h, int step, int idx) {
			int i = step + idx;
			if (i >= 0 && i < h && column >= 0 && column < w)
				return Index(i, column, w);
			else
				return -1;
		}

	};

	/**
	 * Each step moves one row toward 0 and one column right from (row, column).
	 */
	static Indexer IndexRT = new Indexer() {
		public int check(int row, int column, int w, int h, int step, int idx) {
			int i = row - step - idx;
			int j = column + step + idx;
			if (i >= 0 && i < h && j >= 0 && j < w)
				return Index(i, j, w);
			else
				return -1;
		}

	};

	/**
	 * Starts at (row, last column), moving toward row 0 and leftward.
	 */
	static Indexer IndexLT = new Indexer() {
		public int check(int row, int column, int w, int h, int step, int idx) {
			int i = row - step - idx;
			int j = column - step - idx + w - 1;
			if (i >= 0 && i < h && j >= 0 && j < w)
				return Index(i, j, w);
			else
				return -1;
		}

	};

	/**
	 * These two start on the last row and ignore the row argument.
	 */
	static Indexer IndexRTC = new Indexer() {
		public int check(int row, int column, int w, int h, int step, int idx) {
			int i = h - 1 - step - idx;
			int j = column + step + idx;
			if (i >= 0 && i < h && j >= 0 && j < w)
				return Index(i, j, w);
			else
				return -1;
		}

	};

	static Indexer IndexLTC = new Indexer() {
		public int check(int row, int column, int w, int h, int step, int idx) {
			int i = h - 1 - step - idx;
			int j = column - step - idx;
			if (i >= 0 && i < h && j >= 0 && j < w)
				return Index(i, j, w);
			else
				return -1;
		}

	};

}
