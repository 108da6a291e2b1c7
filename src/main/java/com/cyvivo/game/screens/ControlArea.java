/*
 * Holds a vertical touch band from a camera: setCamera places it 15 to 2 cells below the viewport
 * height, and isTouch accepts points strictly inside it.
 */
package com.cyvivo.game.screens;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.cyvivo.game.Assets;

public class ControlArea extends BaseArea {
	private static float mAreaHeight = 0;
	private float w, hh, hl;
	
	public ControlArea()
	{
		hl = hh = 0;
		mAreaHeight = 32 * 12;
	}
	
	public void setCamera(OrthographicCamera c)
	{
		hl = c.viewportHeight - 15f * Assets.pixelDensity;
		hh = c.viewportHeight - 2f * Assets.pixelDensity;
	}
	
	@Override
	public void update(float deltaTime)
	{
		
	}
	
	@Override
	public void render()
	{
		
	}
	
	/**
	 * Before setCamera both limits are 0, so no point matches.
	 */
	public boolean isTouch(Vector3 vec)
	{
		return vec.y > hl && vec.y < hh;
	}
	
	public static float getAreaHeight()
	{
		return mAreaHeight;
	}
}
