/*
 * Accepts touches whose x lies from 0 to the grid width plus a third of a jewel width, both bounds
 * included; the height stays 0.
 */
package com.cyvivo.game.screens;

import com.badlogic.gdx.math.Vector3;
import com.cyvivo.game.Assets;

public class GameArea extends BaseArea {
	private float areaWidth = 0, areaHeight = 0;
	
	public GameArea() {
		areaWidth = Assets.gird_all_width + Assets.jewel_width / 3;
	}
	
	@Override
	public void update(float deltaTime) {
		
	}
	
	@Override
	public void render() {
	}
	
	public float getAreaWidth()
	{
		return areaWidth;
	}
	
	public float getAreaHeight()
	{
		return areaHeight;
	}

	public boolean isTouch(Vector3 vec)
	{
		return vec.x >= 0 && vec.x <= areaWidth;
	}
}
