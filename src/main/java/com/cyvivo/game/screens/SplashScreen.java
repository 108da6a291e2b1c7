/*
 * Loading screen that drives asset loading from update and shows the title while loading runs.
 * While Assets.pre_load is false, update calls Assets.preload and records the title width. After
 * that, update calls Assets.load with a step counter, and once it returns true the game loads
 * music and builds its screens.
 */
package com.cyvivo.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cyvivo.game.Assets;
import com.cyvivo.game.BackgroundNinePath;
import com.cyvivo.game.CameraHelper;
import com.cyvivo.game.Game;
import com.cyvivo.game.logic.GameConstant;
import com.my.game.lib.ScreenBase;

public class SplashScreen extends ScreenBase {
	Stage msStage;
	protected SpriteBatch mSpriteBatch = new SpriteBatch();
	BackgroundNinePath back = new BackgroundNinePath();
	private float width = 0;
	private int progress = 0;
	OrthographicCamera mCamera = CameraHelper
			.createCamera(false, GameConstant.camera_width, GameConstant.camera_height);

	public SplashScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		if (!Assets.pre_load) {
			Assets.preload(Gdx.graphics.getWidth());
			width = Assets.titleRegion.getRegionWidth();
		} else {
			// progress++ passes 0, 1, 2, ... on successive calls.
			if (Assets.load(Gdx.graphics.getWidth(), progress++)) {
				((Game) game).loadMusic();
				((Game) game).initScreen();
			}
		}
	}

	@Override
	public void render(float deltaTime) {
		mCamera.update();
		mSpriteBatch.setProjectionMatrix(mCamera.combined);
		mSpriteBatch.begin();
		// Centers the title horizontally: the view's left edge plus half the spare width, so a 480
		// view and a 300 title put it 90 past the left edge. Its bottom sits 100 below mid-height.
		mSpriteBatch.draw(Assets.titleRegion, mCamera.position.x
				- mCamera.viewportWidth / 2 + (mCamera.viewportWidth - width)
				/ 2, mCamera.viewportHeight / 2 - 100);
		mSpriteBatch.end();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		mSpriteBatch.dispose();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

}
