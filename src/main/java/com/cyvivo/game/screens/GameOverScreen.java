/*
 * Shows the game-over menu with upload-score and retry items, a centered game-over image and two
 * score texts. The constructor fixes the menu borders and item layout, then places both texts one
 * above the other. update feeds them the current score from GameLib and the best score from the
 * Game each frame, and render draws the menu first, then the image and the texts over it.
 */
package com.cyvivo.game.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.cyvivo.game.Assets;
import com.cyvivo.game.Game;
import com.cyvivo.game.Text;
import com.cyvivo.game.logic.GameConstant;
import com.cyvivo.game.logic.GameLib;
import com.my.game.lib.menu.MenuScreen;

public class GameOverScreen extends MenuScreen
{
	Label score1Label;
	public Label score2Label;
	Skin skin;
	public Stage stage;
	public TextField textfield;
	private int timeout = 3;
	private float left_offset = 0;
	private int top = 80,high = 120;
	SpriteBatch batch;
	private Text mCurScoreText, mBestScoreText;
	public GameOverScreen(Game game)
	{
		super(game,true);
		SetClickListen(game);
		borderTop = 650;
		borderBottom = 220;
		setBT(500, 120);
		AddItem("new", GameConstant.GAME_ID_UPLOAD_SCORE, Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion, Assets.mUploadRegion);
		AddItem("new", GameConstant.GAME_ID_RETRY, Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion, Assets.mRestartRegion);
		batch = new SpriteBatch();
		// Centers the image horizontally: with a 768-unit viewport and a 600-pixel region,
		// left_offset is 84.
		left_offset = mCamera.viewportWidth - Assets.gameoverRegion.getRegionWidth();
		left_offset /= 2;
		// Both texts start 120 units right of the image's left edge, at 240 and 360 below the
		// viewport top; the best-score text is given "1" here and the stored maximum only from
		// update.
		mCurScoreText = new Text(Assets.fontscore, Integer.toString(GameLib.getScore()), mCamera.position.x - mCamera.viewportWidth / 2 + (left_offset + high), mCamera.viewportHeight - 240,high, 0);
		mBestScoreText = new Text(Assets.fontscore, "1", mCamera.position.x - mCamera.viewportWidth / 2 + (left_offset + high), mCamera.viewportHeight - 360,high, 0);
	}

	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);
		if (timeout >= 0) {
			timeout -= deltaTime;
		}
		mCurScoreText.update(GameLib.getScore());
		mBestScoreText.update(((Game)screenGame).getMaxScore());
	}

	@Override
	public void render(float deltaTime)
	{
		super.render(deltaTime);
		mCamera.update();
		mSpriteBatch.setProjectionMatrix(mCamera.combined);
		mSpriteBatch.begin();
		mSpriteBatch.draw(Assets.gameoverRegion, 
				mCamera.position.x - mCamera.viewportWidth / 2 + left_offset,   
				mCamera.viewportHeight - 520);
		mSpriteBatch.end();
		mCurScoreText.draw(mSpriteBatch);
		mBestScoreText.draw(mSpriteBatch);
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
		
	}

	@Override
	public void dispose()
	{
		// Only the SpriteBatch created in the constructor is disposed here.
		batch.dispose();
	}
	public void save()
	{
		
	}
}
