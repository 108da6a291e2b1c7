package com.cyvivo.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cyvivo.game.logic.GameConstant;
import com.cyvivo.game.logic.GameEngine;

import java.util.Random;

/**
 * The bonus star. It appears on top of the stack of a random column and lives for LIFE_TIME
 * seconds, or until the falling piece's bottom cell reaches it.
 */
public class MagicRandom {
	public static final float LIFE_TIME = 10;

	/** Board row. */
	public int x;
	/** Board column. */
	public int y;
	private float mTime = 0;
	private boolean mEaten = false;

	public MagicRandom(GameEngine engine) {
		y = new Random().nextInt(GameConstant.GAME_GIRD_COL);
		// haveJewel gives the empty row above the column's top jewel, or 0 for an empty bottom
		// cell, where the star lies on the floor.
		int row = engine.haveJewel(14, y);
		x = row == 0 ? 14 : row;
	}

	public void update(float deltaTime) {
		mTime += deltaTime;
	}

	public boolean dead() {
		return mEaten || mTime >= LIFE_TIME;
	}

	public boolean eat(int row, int column) {
		if (!mEaten && column == y && row >= x) {
			mEaten = true;
			return true;
		}
		return false;
	}

	public void draw(SpriteBatch batch, float x, float y, float w, float h) {
		batch.begin();
		batch.draw(Assets.starRegion, x, y, w, h);
		batch.end();
	}
}
