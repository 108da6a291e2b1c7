/*
 * A scene2d Image carrying a click flag, an id and its own position xx, yy for hit testing;
 * touchDown accepts a point inside the box of the image's width and height from (xx, yy), edges
 * included.
 */
package com.cyvivo.game.screens;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

class ImageItem extends Image {

	private boolean clicked = false;
	private int id = 0;
	
	public float xx = 0.f, yy = 0.f;
	public float offset = 0.f;
	public float offset_y = 0.f;

	public ImageItem(String name, TextureRegion region) {
		super(region);
	}

	public int getId() {
		return id;
	}

	public void setClicked() {
		clicked = true;
	}

	public void setRelease() {
		clicked = false;
	}

	public boolean touchDown(float x, float y, int pointer) {
		return x >= xx && x <= xx + getWidth() && y <= yy + getHeight() && y >= yy;
	}

	public void setId(int i) {
		id = i;
	}

	public boolean isClicked() {
		return clicked;
	}
}
