/*
 * Caches the score, jewel count and rank from GameLib's static getters on every update, and
 * derives layout values from the screen size; render draws nothing.
 */
package com.cyvivo.game.screens;

import com.badlogic.gdx.Gdx;
import com.cyvivo.game.Assets;
import com.cyvivo.game.logic.GameLib;

// 顯示等級，關卡
public class StateArea extends BaseArea {
	private int mScore = 0;
	private int mJewel = 0;
	private int mLevel = 0;

	private float mAreaWidth = 0;

	public StateArea() {
		// Screen width left over after the grid and a margin of a quarter jewel.
		mAreaWidth = Gdx.graphics.getWidth()-Assets.gird_all_width-Assets.jewel_width/4;
	}

	public int getScore() {
		return mScore;
	}

	public int getLevel() {
		return mLevel;
	}

	public int getJewel() {
		return mJewel;
	}

	@Override
	public void render() {
	}

	public float getAreaWidth() {
		return mAreaWidth;
	}

	public float getScoreHeight() {
		return 12;
	}

	public float getPauseHeight() {
		return 0;
	}

	/**
	 * Offsets down from the screen height in jewel widths, 10 here and 7 for the level, so an 800
	 * px screen with 48 px jewels gives 320 and 464.
	 */
	public float getJewelHeight() {
		return Gdx.graphics.getHeight()-Assets.jewel_width*10;
	}

	public float getLevelHeight() {
		return Gdx.graphics.getHeight()-Assets.jewel_width*7;
	}

	@Override
	public void update(float time) {
		mScore = GameLib.getScore();
		mJewel = GameLib.getJewelNumber();
		mLevel = GameLib.getRank();
	}
}
