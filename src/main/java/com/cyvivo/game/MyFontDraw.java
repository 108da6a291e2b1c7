/*
 * Turns the last number passed to update into its decimal digits and maps each character to a
 * digit image by its value. It then lays the images from left to right on one baseline.
 */
package com.cyvivo.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Draws a number in the digit images of Assets.numberRegion from (x, y), scaled down to fit
 * width when wider.
 */
public class MyFontDraw {
	private float mX, mY, mWidth;
	private String mNumber = "0";

	public MyFontDraw(float x, float y, float width) {
		mX = x;
		mY = y;
		mWidth = width;
	}

	public void update(int number) {
		mNumber = Integer.toString(number);
	}

	public void Draw(SpriteBatch batch) {
		float width = 0;
		for (int i = 0; i < mNumber.length(); i++) {
			width += digit(i).getRegionWidth();
		}
		// One factor shrinks every digit alike: three digits 30 wide in a width of 60 give 60 /
		// 90, so each digit is drawn 20 wide.
		float scale = width > mWidth ? mWidth / width : 1;
		float x = mX;
		batch.begin();
		for (int i = 0; i < mNumber.length(); i++) {
			TextureRegion region = digit(i);
			batch.draw(region, x, mY, region.getRegionWidth() * scale, region.getRegionHeight() * scale);
			x += region.getRegionWidth() * scale;
		}
		batch.end();
	}

	private TextureRegion digit(int i) {
		return Assets.numberRegion.get(mNumber.charAt(i) - '0');
	}
}
