/*
 * Nine-patch from the top-left 480x800 crop of data/b1.png, with borders left 475, right 1, top
 * 400, bottom 100.
 */
package com.cyvivo.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BackgroundNinePath extends NinePatch {

	public BackgroundNinePath() {
		super(new TextureRegion(new Texture(Gdx.files.internal("data/b1.png")), 0, 0, 480, 800), 475, 1, 400, 100);
	}
}
