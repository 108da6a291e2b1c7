package com.cyvivo.game;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A line of text drawn with a font in a given width; align is BitmapFont.HAlignment's ordinal.
 */
public class Text {
	private BitmapFont mFont;
	private String mText;
	private float mX, mY, mWidth;
	private BitmapFont.HAlignment mAlign;

	public Text(BitmapFont font, String text, float x, float y, float width, int align) {
		mFont = font;
		mText = text;
		mX = x;
		mY = y;
		mWidth = width;
		mAlign = BitmapFont.HAlignment.values()[align];
	}

	public void update(int number) {
		mText = Integer.toString(number);
	}

	public void draw(SpriteBatch batch) {
		batch.begin();
		mFont.drawWrapped(batch, mText, mX, mY, mWidth, mAlign);
		batch.end();
	}
}
