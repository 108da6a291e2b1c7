package com.my.game.lib.menu;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The panel behind a menu's items, drawn with the nine-patch that every menu shares.
 */
public class BackgroundActor extends Actor {
	public static NinePatch mNinePatch;

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		mNinePatch.draw(batch, getX(), getY(), getWidth(), getHeight());
	}
}
