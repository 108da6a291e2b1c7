/*
 * Defines the per-frame contract: update takes the frame time, render draws.
 */
package com.cyvivo.game.screens;

public abstract class BaseArea
{
	public abstract void update(float deltaTime);
	public abstract void render();
}
