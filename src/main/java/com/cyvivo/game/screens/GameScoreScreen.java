/*
 * Shows the high-score table as a menu screen with two buttons, one carrying the upload-score id
 * and one the menu id, registered through the MenuScreen base in the constructor. Each frame
 * render draws the background across the whole screen with one camera, then the score header and
 * up to Game.scoreNum ranked rows with a second camera. It finally calls the base render, so the
 * buttons appear over the list. Each row's offset on Game.Person is rewritten so the score text
 * ends at the right edge.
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

public class GameScoreScreen extends MenuScreen {


	/**
	 * The same font both measures and draws the scores, so the measured widths match what is
	 * drawn.
	 */
	private BitmapFont bFont = Assets.fontscore;

	public Stage stage;
	Skin skin;
	List list;
	SpriteBatch batch;

	public GameScoreScreen(Game game) {
		super(game, true);
		SetClickListen(game);
		batch = mSpriteBatch;
		setBT(530, 100);
		AddItem("new", GameConstant.GAME_ID_UPLOAD_SCORE, Assets.mMenuButtonReleaseRegion,
				Assets.mMenuButtonClickRegion, Assets.mUploadRegion);
		AddItem("new", GameConstant.GAME_ID_MENU, Assets.mMenuButtonReleaseRegion,
				Assets.mMenuButtonClickRegion, Assets.mMenuRegion);
		NotMaskBackground();

	}

	/**
	 * Measures against the full screen width in pixels and without trailing spaces, but render
	 * overwrites every offset each frame, so these values only last until the next render.
	 */
	public void updateScore() {
		// Stops at the shorter of the list size and Game.scoreNum, so a short list is never
		// indexed past its end.
		for (int i = 0; i < ((Game) screenGame).mArrayListScore.size()
				&& i < Game.scoreNum; i++) {
			Game.Person person = ((Game) screenGame).mArrayListScore.get(i);
			person.offset = Gdx.graphics.getWidth()
					- bFont.getBounds(Integer.toString(person.score)).width;
		}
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
		batch.draw(Assets.backgroundRegion.get(0), 0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		batch.end();

		mCamera.update();
		batch.setProjectionMatrix(mCamera.combined);
		batch.begin();
		float bw = Assets.scoreRegion.getRegionWidth();
		float bh = Assets.scoreRegion.getRegionHeight();
		// Places the header's top edge 10 units below y = 800 in mCamera coordinates.
		batch.draw(Assets.scoreRegion, 0, 800 - bh - 10, bw, bh);
		// Ranks are shown from 1, so the list is read at i - 1; each row sits at y = 600 - i * 32
		// + 20, giving 588 for rank 1 and 556 for rank 2.
		for (int i = 1; i <= ((Game) screenGame).mArrayListScore.size() && i <= Game.scoreNum; i++) {
			Game.Person person = ((Game) screenGame).mArrayListScore.get(i - 1);
			bFont.draw(batch, "  " + i + ": ", 0, 600 - i * 32 + 20);
			// Right-aligns the score with two spaces as margin; with a viewport 480 wide and "120
			// " measuring 60, the score is drawn at x = 420.
			person.offset = mCamera.viewportWidth
					- bFont.getBounds(Integer.toString(person.score) + "  ").width;
			bFont.draw(batch, person.score + "  ", person.offset, 600 - i * 32
					+ 20);
		}
		batch.end();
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
