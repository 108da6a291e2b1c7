package com.my.game.lib;

import com.badlogic.gdx.ApplicationListener;

/**
 * Base of a game: a libGDX ApplicationListener that menus ask for the click sound.
 */
public abstract class GameBase implements ApplicationListener {

	public abstract void PlayClickSound();
}
