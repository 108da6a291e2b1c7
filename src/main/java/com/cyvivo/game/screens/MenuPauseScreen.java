/*
 * Pause menu that only configures its base MenuScreen: it registers the game for clicks, then adds
 * resume, retry and menu items in that order. Each item shares the release and click button art
 * and has its own icon.
 */
package com.cyvivo.game.screens;

import com.cyvivo.game.Assets;
import com.cyvivo.game.Game;
import com.cyvivo.game.logic.GameConstant;
import com.my.game.lib.menu.MenuScreen;

/**
 * Pause menu with resume, retry and menu items. Labels come from mGameString, and both borders are 160.
 */
public class MenuPauseScreen extends MenuScreen
{

	public MenuPauseScreen(Game game)
	{
		super(game, true);

		SetClickListen(game);
		borderTop = 160;
		borderBottom = 160;
		AddItem(game.mGameString.getResume(), GameConstant.GAME_ID_RESUME,
				Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion,
				Assets.mResumeRegion);
		AddItem(game.mGameString.getRetry(), GameConstant.GAME_ID_RETRY,
				Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion,
				Assets.mRestartRegion);
		AddItem(game.mGameString.getMenu(), GameConstant.GAME_ID_MENU,
				Assets.mMenuButtonReleaseRegion, Assets.mMenuButtonClickRegion,
				Assets.mMenuRegion);
		
	}
}
