/*
 * Fills the BaseArea contract with empty update and render methods.
 */
package com.cyvivo.game.screens;

public class BackgroundArea extends BaseArea {
	
	
	@Override
	public void update(float deltaTime) {
		
	}
	
	@Override
	public void render() {
	}

}
