/*
 * Builds the options menu on MenuScreen: the constructor registers the click listener and adds
 * five items for sound on, sound off, music on, music off and the menu, each with the shared
 * release and click button images plus its own icon. Each frame, render draws the first background
 * image stretched over the whole screen through the full-screen camera, then lets MenuScreen draw
 * the items.
 */
package com.cyvivo.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.cyvivo.game.Assets;
import com.cyvivo.game.Game;
import com.cyvivo.game.logic.GameConstant;
import com.my.game.lib.menu.MenuScreen;

public class GameOptionScreen extends MenuScreen {
	Skin skin;
	public Stage stage;
	List list;
	private BitmapFont bFont = Assets.fontscore;
	SpriteBatch batch;
	public GameOptionScreen(Game game) {
		super(game, true);
		SetClickListen(game);
		batch = mSpriteBatch;
		setBT(200, 200);
		AddItem("new", GameConstant.GAME_ID_SOUNDON, Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion, Assets.mSoundOnRegion);
		AddItem("new", GameConstant.GAME_ID_SOUNDOFF, Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion, Assets.mSoundOffRegion);
		AddItem("new", GameConstant.GAME_ID_MUSICON, Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion, Assets.mMusicOnRegion);
		AddItem("new", GameConstant.GAME_ID_MUSICOFF, Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion, Assets.mMusicOffRegion);
		AddItem("new", GameConstant.GAME_ID_MENU, Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion, Assets.mMenuRegion);
		NotMaskBackground();
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
	}

	@Override
	public void render(float deltaTime) {
		mCamera_all_screen.update();
		batch.setProjectionMatrix(mCamera_all_screen.combined);
		batch.begin();
		batch.draw(Assets.backgroundRegion.get(0), 0, 
				0,  
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
		// super.render runs after the background batch ends, so the menu items are drawn on top of
		// the background.
		super.render(deltaTime);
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
