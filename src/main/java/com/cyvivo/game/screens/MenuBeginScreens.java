/*
 * Start menu screen that registers six menu items with its base MenuScreen and draws an animated
 * jewel frame around the title behind them. The constructor sizes a 12-by-6 grid of square cells
 * that spans the full viewport width and ends at the viewport height of the all-screen camera.
 * Each render redraws the background, advances the frame animation stored in render_data, draws
 * the grid and title, and calls super.render last so the menu sits on top. Button callbacks pass
 * the high-score id to the game and switch sound.
 */
package com.cyvivo.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cyvivo.game.Assets;
import com.cyvivo.game.Game;
import com.cyvivo.game.SimpleButton;
import com.cyvivo.game.logic.GameConstant;
import com.cyvivo.game.logic.Snow;
import com.my.game.lib.menu.MenuScreen;

import java.util.ArrayList;

public class MenuBeginScreens extends MenuScreen implements SimpleButton.ButtonClick
{
	/**
	 * Touch state from the previous update, so a release (touched last frame, not touched now) can
	 * be told apart from a held touch.
	 */
	protected boolean wasTouched2 = false;

	/**
	 * Seconds per border step; the inner row marker steps at twice this interval.
	 */
	private float render_time = 0.1f;
	private float all_time = 0;
	private float all_time2 = 0;
	/**
	 * Color index per cell, indexed [row][column], where 0 means empty and is not drawn; the ring
	 * of 1s starts in color 1, and the 10-by-4 interior lies under the title.
	 */
	private int[][] render_data = { { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }, { 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1 },
			{ 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1 }, { 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1 },
			{ 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1 }, { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }, };
	private int color = 1;
	/**
	 * Color the border is being repainted to; it wraps back to 1 after passing
	 * GameConstant.GAME_IMAGE_NUM.
	 */
	private int nextcolor = color + 1;
	private int width = 12;
	private int height = 6;
	private float sum_time = 0;

	private float jewel_w;
	private float jewel_x;
	private float jewel_y;

	public MenuBeginScreens(Game game)
	{
		super(game, true);

		SetClickListen(game);
		NotMaskBackground();

		borderTop = 280;
		borderBottom = 0;
		AddItem("new", GameConstant.GAME_ID_GOON, Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion, Assets.mResumeRegion);
		AddItem("new", GameConstant.GAME_ID_PLAY, Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion, Assets.mNewRegion);

		AddItem("new", GameConstant.GAME_ID_OPTION, Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion, Assets.mOptionRegion);
		AddItem("new", GameConstant.GAME_ID_SCORE, Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion, Assets.mScoreRegion);

		AddItem("new", GameConstant.GAME_ID_HIGH_SCORE, Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion, Assets.mLeaderboardRegion);
		AddItem("new", GameConstant.GAME_ID_MORE, Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion, Assets.mMoreRegion);

		// Twelve cells span the viewport width, so a 480-wide viewport gives 40-unit cells, and
		// the six rows end exactly at the viewport height.
		jewel_w = mCamera_all_screen.viewportWidth / 12;
		jewel_x = 0;
		jewel_y = mCamera_all_screen.viewportHeight - 6 * jewel_w;

	}

	public void AddButton()
	{

	}

	public void updateState()
	{

	}

	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);

		Gdx.input.justTouched();
		boolean isTouched = Gdx.input.isTouched();

		if (wasTouched2 && !isTouched)
		{

		}

		wasTouched2 = isTouched;
	}

	@Override
	public void render(float deltaTime)
	{
		// render background
		mCamera_all_screen.update();
		mSpriteBatch.setProjectionMatrix(mCamera_all_screen.combined);
		mSpriteBatch.begin();
		mSpriteBatch.draw(Assets.backgroundRegion.get(0), 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		mSpriteBatch.end();

		// This pass on mCamera draws nothing; between begin and end it only accumulates sum_time.
		mCamera.update();
		mSpriteBatch.setProjectionMatrix(mCamera.combined);
		mSpriteBatch.begin();

		sum_time = sum_time + deltaTime;
		mSpriteBatch.end();

		mCamera_all_screen.update();
		mSpriteBatch.setProjectionMatrix(mCamera_all_screen.combined);
		mSpriteBatch.begin();

		all_time2 += deltaTime;
		// Every 0.2 s the first nonzero cell of row 2 among columns 1..10 is cleared together with
		// the same column of row 3, and the pair moves one column right, wrapping from column 6
		// back to column 1.
		if (all_time2 >= render_time * 2)
		{
			all_time2 = 0;
			for (int i = 1; i < width - 1; i++)
			{
				if (render_data[2][i] != 0)
				{
					render_data[2][i] = 0;
					render_data[3][i] = 0;

					if (i < 6)
					{
						render_data[2][i + 1] = nextcolor;
						render_data[3][i + 1] = nextcolor;
					}
					else
					{
						render_data[2][1] = nextcolor;
						render_data[3][1] = nextcolor;
					}
					break;
				}
			}
		}

		all_time += deltaTime;
		// Every 0.1 s one border cell takes nextcolor, in this order: row 0 left to right, column
		// 11 by rising row, row 5 right to left, then column 0 by falling row. Cells already in
		// nextcolor are skipped, so a lap takes 12+5+11+4 = 32 steps, or 3.2 s. Resetting to 0
		// drops leftover time, which allows at most one step per frame.
		if (all_time >= render_time)
		{
			all_time = 0;
			boolean nextchange = true;

			for (int i = 0; i < width; i++)
			{
				if (nextchange && render_data[0][i] != nextcolor)
				{
					render_data[0][i] = nextcolor;
					nextchange = false;
					break;
				}
			}
			for (int i = 1; i < height; i++)
			{
				if (nextchange && render_data[i][width - 1] != nextcolor)
				{
					render_data[i][width - 1] = nextcolor;
					nextchange = false;
					break;
				}
			}
			for (int i = width - 1; i >= 0; i--)
			{
				if (nextchange && render_data[height - 1][i] != nextcolor)
				{
					render_data[height - 1][i] = nextcolor;
					nextchange = false;
					break;
				}
			}
			for (int i = height - 1; i >= 0; i--)
			{
				if (nextchange && render_data[i][0] != nextcolor)
				{
					render_data[i][0] = nextcolor;
					// Row 1 of column 0 is the last cell of a lap because row 0 was painted first;
					// nextcolor then advances so the next step restarts at [0][0].
					if (i == 1)
					{
						nextcolor++;
						if (nextcolor > GameConstant.GAME_IMAGE_NUM)
							nextcolor = 1;
					}
					break;
				}
			}
		}

		for (int j = 0; j < height; j++)
		{
			for (int j2 = 0; j2 < width; j2++)
			{
				int i = render_data[j][j2];
				if (i == 0)
				{
				}
				else
					mSpriteBatch.draw(Assets.getJewelTextureRegion(render_data[j][j2]), jewel_x + j2 * jewel_w, jewel_y
							+ j * jewel_w, jewel_w, jewel_w);
			}
		}

		// The title covers exactly the 10-by-4 interior and is drawn after the grid, so it sits on
		// top of any interior cells.
		mSpriteBatch.draw(Assets.titleRegion, jewel_x + jewel_w, jewel_y + jewel_w, 10 * jewel_w, 4 * jewel_w);

		mSpriteBatch.end();

		super.render(deltaTime);
	}

	private ArrayList<Snow> mSnowList = new ArrayList<Snow>();

	public void createSnow(int num)
	{

	}

	@Override
	public void OnButtonClickDown(int i)
	{
		// Of the ids added above, only GAME_ID_HIGH_SCORE is handled. The sound ids mute or unmute
		// and save at once; other ids are ignored.
		switch (i)
		{
		case GameConstant.GAME_ID_HIGH_SCORE:
			((Game) screenGame).OnMenuItemClick(i);
			break;
		// Each sound id switches to the other state, so the open id closes sound and the close id
		// opens it.
		case GameConstant.GAME_ID_OPEN_SOUND:
			((Game) screenGame).closeSound();
			((Game) screenGame).saveSoundState();
			break;
		case GameConstant.GAME_ID_CLOSE_SOUND:
			((Game) screenGame).openSound();
			((Game) screenGame).saveSoundState();
			break;
		case GameConstant.GAME_ID_APP:
			((Game) screenGame).mActionResolver.AppOpen();
			break;
		default:
			break;
		}
	}

	@Override
	public void OnButtonClickUp(int i)
	{

	}

	@Override
	public void OnButtonClickTouch(int i)
	{

	}

	/**
	 * Any click through this path mutes and saves, whatever the actor or position.
	 */
	public void click(Actor actor, float x, float y)
	{
		((Game) screenGame).closeSound();
		((Game) screenGame).saveSoundState();
	}

}
