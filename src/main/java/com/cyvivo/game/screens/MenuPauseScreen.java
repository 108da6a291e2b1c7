package com.cyvivo.game.screens;

import com.cyvivo.game.Assets;
import com.cyvivo.game.Game;
import com.my.game.lib.menu.MenuScreen;

/**
 * Pause menu with items 4, 5 and 6. Labels come from mGameString, and both borders are 160.
 */
public class MenuPauseScreen extends MenuScreen
{

	public MenuPauseScreen(Game game)
	{
		super(game, true);

		SetClickListen(game);
		borderTop = 160;
		borderBottom = 160;
		AddItem(game.mGameString.getResume(), 4,
				Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion,
				Assets.mResumeRegion);
		AddItem(game.mGameString.getRetry(), 5,
				Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion,
				Assets.mRestartRegion);
		AddItem(game.mGameString.getMenu(), 6,
				Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion,
				Assets.mMenuRegion);
		
	}
}
