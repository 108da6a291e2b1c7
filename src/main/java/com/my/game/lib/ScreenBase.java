package com.my.game.lib;

import com.badlogic.gdx.Screen;

/**
 * Base of every screen. The game calls update, then render, on its current screen each frame.
 */
public abstract class ScreenBase implements Screen {
	protected GameBase game;

	public ScreenBase(GameBase game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
