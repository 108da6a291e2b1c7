/*
 * Holds the game's textures, atlas regions, fonts, sounds and screen-size values in static fields
 * shared across the program. preload runs first: it sizes the grid from the screen width, picks a
 * screen style and loads the title image. load then fills the rest one stage per call, keyed by a
 * progress number, so loading can be spread across frames until stage 9 reports completion. The
 * getters and play helpers read these fields afterwards: bsound and bmusic gate audio, and
 * preIMusicMDI remembers the current background track. The to* helpers convert region pixel sizes
 * into density or camera units.
 */
package com.cyvivo.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.FloatArray;
import com.cyvivo.game.logic.GameConstant;
import com.my.game.lib.menu.BackgroundActor;
import com.my.game.lib.menu.MenuScreen;

import java.util.ArrayList;

public class Assets {
	private static TextureAtlas atlas;
	private static TextureAtlas atlas1;
	private static TextureAtlas atlas2;
	private static TextureAtlas atlas3;
	private static TextureAtlas atlas4;

	public static BitmapFont font12;
	public static BitmapFont font24;
	public static BitmapFont font24white;
	public static BitmapFont font32red;
	public static BitmapFont font24reddigital;
	public static BitmapFont font64;
	public static BitmapFont font48redbold;
	public static BitmapFont fontscore;
	public static BitmapFont fontmenu;
	public static Music music;
	public static Sound menuSound;
	public static Sound menuMoveSound;
	public static Sound deleteSound;
	public static Sound downSound;
	public static Sound changeSound;
	public static Sound clickSound;
	public static Sound eatSound;
	public static Sound lianxuSound;
	public static Texture titleTexture;

	public static ArrayList<TextureRegion> backgroundRegion = new ArrayList<TextureRegion>();
	public static ArrayList<Texture> jewelTexture = new ArrayList<Texture>();
	public static ArrayList<TextureRegion> jewelTextureRegion = new ArrayList<TextureRegion>();

	public static TextureRegion jewelBackgroundRegion;
	public static TextureRegion trailRegion;
	public static TextureRegion chaBackRegion;

	public static ArrayList<TextureRegion> buttonTextureRegion = new ArrayList<TextureRegion>();

	public static TextureRegion leftRegion;
	public static TextureRegion rightRegion;
	public static TextureRegion upRegion;
	public static TextureRegion changeRegion;
	public static TextureRegion leftRegion2;
	public static TextureRegion rightRegion2;
	public static TextureRegion upRegion2;
	public static TextureRegion changeRegion2;

	public static Texture leftTexture;
	public static Texture rightTexture;
	public static Texture upTexture;
	public static Texture changeTexture;
	public static Texture leftTexture2;
	public static Texture rightTexture2;
	public static Texture upTexture2;
	public static Texture changeTexture2;

	public static TextureRegion shareRegion;
	public static TextureRegion shareRegion1;
	public static Texture shareTexture;

	public static Texture backgroundGird;
	public static TextureRegion backgroundRegionGird;
	public static TextureRegion backgroundRegionGirdzh;
	public static TextureRegion backgroundRegionGirden;

	/**
	 * Last track passed to playSoundBack. It is kept even when music is off or the value is null,
	 * so stopSoundBack and goonSoundBack act on it later.
	 */
	private static IMusicMDI preIMusicMDI;
	public static ArrayList<IMusicMDI> backsoundList = new ArrayList<IMusicMDI>();

	public static ArrayList<TextureRegion> numberRegion = new ArrayList<TextureRegion>();

	public static int language = GameConstant.GAME_EN;
	public static ArrayList<TextureRegion> snowlist = new ArrayList<TextureRegion>();
	public static TextureRegion stateRankRegion;
	public static TextureRegion stateScoreRegion;
	public static TextureRegion stateJewelRegion;
	public static TextureRegion titleRegion;
	public static TextureRegion scoreRegion;
	public static TextureRegion menuRegion;
	public static TextureRegion menubeginRegion;
	public static TextureRegion menugoonRegion;
	public static TextureRegion menurestartRegion;
	public static TextureRegion menuresumeRegion;
	public static TextureRegion menuleaderboardRegion;
	public static TextureRegion menulocalscreenRegion;
	public static TextureRegion leaderboardRegion;

	public static TextureRegion musicRegion;
	public static TextureRegion music2Region;

	public static TextureRegion llkRegion;
	public static ArrayList<TextureRegion> menuTexture = new ArrayList<TextureRegion>();
	public static ArrayList<TextureRegion> numTexture = new ArrayList<TextureRegion>();
	public static TextureRegion starRegion;
	public static Animation jewelDelete;
	public static NinePatch mWhiteNinePatch;
	public static NinePatch mBlackNinePatch;
	public static NinePatch mAllBlackNinePatch;
	public static Texture mBackTexture;
	public static TextureRegion mBlackRegion;
	public static TextureRegion mBlack2Region;
	public static TextureRegion mWhiteRegion;
	public static TextureRegion mMenuButtonClickRegion;
	public static TextureRegion mMenuButtonReleaseRegion;
	public static TextureRegion mAboutRegion;
	public static TextureRegion mScoreRegion;
	public static TextureRegion mLeaderboardRegion;
	public static TextureRegion mUploadRegion;
	public static TextureRegion mMusicOnRegion;
	public static TextureRegion mMusicOffRegion;
	public static TextureRegion mSoundOnRegion;
	public static TextureRegion mSoundOffRegion;
	public static TextureRegion mOptionRegion;
	public static TextureRegion mMenuRegion;
	public static TextureRegion mResumeRegion;
	public static TextureRegion mRestartRegion;
	public static TextureRegion mNewRegion;
	public static TextureRegion mMoreRegion;
	public static TextureRegion gameoverRegion;
	public static TextureRegion mengbanBack;

	public static int gird_top = -20;
	public static int gird_left = 0;
	public static int screen_style = GameConstant.SCREEN_480_640;

	/**
	 * Defaults until getDir runs; preload and load stage 5 overwrite gird_width, jewel_width and
	 * the grid totals.
	 */
	public static int gird_width = 42;
	public static int jewel_width = 42;
	public static int gird_all_width = 40;
	public static int gird_all_height = 40;
	public static int button_width = 110;
	public static boolean pre_load = false;
	public static boolean load = false;
	/**
	 * Language folder used to build asset paths in load and LoadMenu; preload resets it to "zh".
	 */
	public static String str_lanString = "zh";
	public static Texture jewelBackground;

	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}
	/**
	 * Same as loadTexture, but decodes into 16-bit RGB565 and asks for mipmaps, which drops alpha
	 * and lowers colour depth to save memory.
	 */
	public static Texture loadTexture2(String file) {
		return new Texture(Gdx.files.internal(file),Pixmap.Format.RGB565,true);
	}
	/**
	 * Sets jewel_width by width band and derives the grid totals from it as 8 columns by 15 rows.
	 * The bands are: up to 400 gives 30, up to 600 gives 56, up to 800 gives 100, and anything
	 * wider gives 60. For width 480 this yields jewel_width 56, gird_all_width 448 and
	 * gird_all_height 840. gird_width and the returned folder never depend on width.
	 */
	private static String getDir(int width) {

		if (width <= 400) {
			jewel_width = 30;
		} else if (width <= 600) {
			jewel_width = 56;
		} else if (width <= 800) {
			jewel_width = 100;
		} else {
			jewel_width = 60;
		}
		gird_width =  40;
		gird_all_width = jewel_width * 8;
		gird_all_height = jewel_width * 15;
		return "data/600/";

	}

	/**
	 * Depends on screenInit having run; before that screen_style holds its SCREEN_480_640 default
	 * and this returns false.
	 */
	public static boolean showButton() {
		return screen_style != GameConstant.SCREEN_480_640;
	}

	/**
	 * Widths of 700 or more, or heights above 960, match no branch and keep the previous
	 * screen_style, which starts at SCREEN_480_640.
	 */
	private static void screenInit() {
		// For a 480x800 display the first two checks fail on height and the third matches, giving
		// SCREEN_480_800.
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();
		if (width < 400 && height <= 500) {
			screen_style = GameConstant.SCREEN_480_640;
		} else if (width < 700 && height <= 640) {// 480*640
			screen_style = GameConstant.SCREEN_480_640;
		} else if (width < 700 && height <= 800) {// 480*800
			screen_style = GameConstant.SCREEN_480_800;
		} else if (width < 700 && height <= 854) {// 480*854
			screen_style = GameConstant.SCREEN_480_854;
		} else if (width < 700 && height <= 960) {
			screen_style = GameConstant.SCREEN_640_960;
		}

	}

	public static int getGirdWidth() {
		return gird_width;
	}

	/**
	 * Must run before load. It sets jewel and grid sizes through getDir, discarding the returned
	 * folder here, then selects screen_style and loads the title. The width argument drives only
	 * jewel sizing; screenInit reads the real display size itself.
	 */
	public static void preload(int width_screen) {

		getDir(width_screen);
		screenInit();
		// Forces the Chinese folder without reading the language field, so every later path built
		// from str_lanString points under data/zh.
		str_lanString="zh";	
		titleTexture = loadTexture("data/" + str_lanString + "/title.png");
		titleTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		titleRegion = new TextureRegion(titleTexture, 0, 0, 320, 160);

		pre_load = true;
	}

	public static void LoadBack() {
		mBackTexture = Assets.loadTexture("data/back.png");
		// Cuts three 32-pixel cells from back.png: white at (0,0), black at (32,0) and the second
		// black at (0,32). The first two become nine-patches with 6-pixel borders; the last keeps
		// 1-pixel borders, so nearly all of it stretches.
		int w=32;
		
		mWhiteRegion = new TextureRegion(mBackTexture, 0, 0, w, w);
		mBlackRegion = new TextureRegion(mBackTexture, w, 0, w, w);
		mBlack2Region = new TextureRegion(mBackTexture, 0, w, w, w);
		mWhiteNinePatch = new NinePatch(mWhiteRegion, 6, 6, 6, 6);
		mBlackNinePatch = new NinePatch(mBlackRegion, 6, 6, 6, 6);
		mAllBlackNinePatch = new NinePatch(mBlack2Region, 1, 1, 1, 1);
		// Shares the all-black patch with BackgroundActor through its static field, which holds
		// this patch only after LoadBack runs.
		BackgroundActor.mNinePatch = mAllBlackNinePatch;
	}

	/**
	 * Called from load stage 4; its atlas path depends on str_lanString.
	 */
	private static void LoadMenu() {
		Texture menuTexture = Assets.loadTexture("data/menu/menu_button_hd.png");
		menuTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The button sheet holds two 350x84 states stacked vertically: pressed on top, released
		// below.
		mMenuButtonClickRegion = new TextureRegion(menuTexture, 0, 0, 350, 84);
		mMenuButtonReleaseRegion = new TextureRegion(menuTexture, 0, 84, 350, 84);
		// The pack file is data/<lang>/menu, and its page images are looked up in data/<lang>.
		TextureAtlas mAtlasMenu = new TextureAtlas(Gdx.files.internal("data/" + str_lanString + "/menu"), Gdx.files.internal("data/" + str_lanString));
		mNewRegion = mAtlasMenu.findRegion("begin");
		mResumeRegion = mAtlasMenu.findRegion("contiune");
		mRestartRegion = mAtlasMenu.findRegion("resume");
		mScoreRegion = mAtlasMenu.findRegion("localscore");
		mUploadRegion = mAtlasMenu.findRegion("uploadscore");
		mLeaderboardRegion = mAtlasMenu.findRegion("leadboard");
		mMenuRegion = mAtlasMenu.findRegion("menu");
		mOptionRegion = mAtlasMenu.findRegion("option");
		mAboutRegion = mAtlasMenu.findRegion("about");
		mMoreRegion = mAtlasMenu.findRegion("moreapp");

		mMusicOffRegion = mAtlasMenu.findRegion("musicoff");
		mMusicOnRegion = mAtlasMenu.findRegion("musicon");
		mSoundOffRegion = mAtlasMenu.findRegion("soundoff");
		mSoundOnRegion = mAtlasMenu.findRegion("soundon");
	}

	/**
	 * Lists the subfolders of data/res and keeps those whose names parse as numbers; a folder
	 * named 64 yields 64.0, and a non-numeric name is skipped. It sorts them ascending and hands
	 * them to CameraHelper.bestDensity with bounds 12 and 20.
	 */
	private static float calculatePixelDensity() {
		FileHandle textureDir = Gdx.files.internal("data/res");
		FileHandle[] availableDensities = textureDir.list();
		FloatArray densities = new FloatArray();
		for (int i = 0; i < availableDensities.length; i++) {
			try {
				float density = Float.parseFloat(availableDensities[i].name());
				densities.add(density);
			} catch (NumberFormatException e) {
			}
		}
		// Trims the backing array to its size, so items passes on only parsed densities and no
		// unused trailing slots.
		densities.shrink();
		densities.sort();
		return CameraHelper.bestDensity(12f, 20f, densities.items);

	}

	/**
	 * Pixels per world unit used by toWidth2 and toHeight2; load stages 3 and 4 set it to 64 and
	 * use it as a folder name.
	 */
	public static float pixelDensity = 64;

	/**
	 * Loads one stage per call and returns true only when progress is 9. Stages 0 to 7 load assets
	 * and return false; 8 or any other value loads nothing and returns false. Stages append to
	 * shared lists, so running a stage twice adds duplicate entries.
	 */
	public static boolean load(int width_screen, int progress) {
		switch (progress) {
		case 0:
			// Becomes index 0 of backgroundRegion, a 480x800 crop of b1.png.
			Texture backgroundGird2 = loadTexture("data/b1.png");
			backgroundGird2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			backgroundRegion.add(new TextureRegion(backgroundGird2, 0, 0, 480, 800));
			
			break;

		case 1:
			// Language-specific atlas for score, screen and game-over art; LoadBack also runs in
			// this stage.
			atlas1 = new TextureAtlas(Gdx.files.internal("data/" + str_lanString + "/pack"), Gdx.files.internal("data/" + str_lanString));

			scoreRegion = atlas1.findRegion("score");
			menulocalscreenRegion = atlas1.findRegion("screen");
			gameoverRegion = atlas1.findRegion("gameover");
			LoadBack();
			break;

		case 2:

			atlas3 = new TextureAtlas(Gdx.files.internal("data/other/" + "/pack"), Gdx.files.internal("data/other/"));

			// snow1 and snow2 land at indexes 0 and 1 of snowlist.
			snowlist.add(atlas3.findRegion("snow1"));
			snowlist.add(atlas3.findRegion("snow2"));

			trailRegion = atlas3.findRegion("trail");
			
			
			break;
		case 3:

			// Fixed at 64, so the jewel atlas always comes from data/res/64.
			pixelDensity = 64;
			atlas = new TextureAtlas(Gdx.files.internal("data/res/" + (int) pixelDensity + "/pack"), Gdx.files.internal("data/res/" + (int) pixelDensity));

			// Indexes 0 to 6 hold j1 to j7, and index 7 holds j7 again; getJewelTextureBackRegion
			// returns index 7 for piece 11.
			jewelTextureRegion.add(atlas.findRegion("j1"));
			jewelTextureRegion.add(atlas.findRegion("j2"));
			jewelTextureRegion.add(atlas.findRegion("j3"));
			jewelTextureRegion.add(atlas.findRegion("j4"));
			jewelTextureRegion.add(atlas.findRegion("j5"));
			jewelTextureRegion.add(atlas.findRegion("j6"));
			jewelTextureRegion.add(atlas.findRegion("j7"));
			jewelTextureRegion.add(atlas.findRegion("j7"));
			chaBackRegion = atlas.findRegion("xxx");
			starRegion = atlas.findRegion("star");
			jewelBackgroundRegion = atlas.findRegion("biankuang");

			atlas2 = new TextureAtlas(Gdx.files.internal("data/button/110" + "/pack"), Gdx.files.internal("data/button/110"));

			// Ten entries: left, right, up, change, change at 0 to 4, then their -t variants at 5
			// to 9, with change repeated so each half has five.
			buttonTextureRegion.add(atlas2.findRegion("left"));
			buttonTextureRegion.add(atlas2.findRegion("right"));
			buttonTextureRegion.add(atlas2.findRegion("up"));
			buttonTextureRegion.add(atlas2.findRegion("change"));
			buttonTextureRegion.add(atlas2.findRegion("change"));
			buttonTextureRegion.add(atlas2.findRegion("left-t"));
			buttonTextureRegion.add(atlas2.findRegion("right-t"));
			buttonTextureRegion.add(atlas2.findRegion("up-t"));
			buttonTextureRegion.add(atlas2.findRegion("change-t"));
			buttonTextureRegion.add(atlas2.findRegion("change-t"));
			shareRegion = atlas2.findRegion("pause");
			shareRegion1 = atlas2.findRegion("play");
			mengbanBack=atlas2.findRegion("mengban");
			// Shares the overlay region with MenuScreen through its static field.
			MenuScreen.mengbanRegion=mengbanBack;
			break;
		case 4:
			pixelDensity = 64;
			atlas4 = new TextureAtlas(Gdx.files.internal("data/number/" + (int) pixelDensity + "/pack"), Gdx.files.internal("data/number/" + (int) pixelDensity));
			// The list index equals the digit, so numberRegion.get(7) is the region named 7.
			numberRegion.add(atlas4.findRegion("0"));
			numberRegion.add(atlas4.findRegion("1"));
			numberRegion.add(atlas4.findRegion("2"));
			numberRegion.add(atlas4.findRegion("3"));
			numberRegion.add(atlas4.findRegion("4"));
			numberRegion.add(atlas4.findRegion("5"));
			numberRegion.add(atlas4.findRegion("6"));
			numberRegion.add(atlas4.findRegion("7"));
			numberRegion.add(atlas4.findRegion("8"));
			numberRegion.add(atlas4.findRegion("9"));
			LoadMenu();
			break;
			
		case 5:
			// getDir runs again here and recomputes the sizes from width_screen; its fixed folder
			// data/600/ prefixes the grid image.
			backgroundGird = loadTexture(getDir(width_screen) + "gird-all.png");
			backgroundGird.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			// The left 768x1024 area is the board. A 128x384 strip at y 320 is cut from x 768 for
			// "zh", or from x 896 otherwise.
			backgroundRegionGird = new TextureRegion(backgroundGird, 0, 0, 768, 1024);
			if (str_lanString == "zh") {
				backgroundRegionGirdzh = new TextureRegion(backgroundGird, 768, 320, 128, 384);
			} else {
				backgroundRegionGirdzh = new TextureRegion(backgroundGird, 896, 320, 128, 384);
			}
			break;
			
		case 6:
			font12 = new BitmapFont(Gdx.files.internal("data/font/score48.fnt"),
					Gdx.files.internal("data/font/score48.png"), false);
			fontscore = new  BitmapFont(Gdx.files.internal("data/font/fontscore.fnt"),
					Gdx.files.internal("data/font/fontscore.png"), false);

			break;

		case 7:
			// changeSound and clickSound load the same button.ogg as separate Sound objects.
			deleteSound = Gdx.audio.newSound(Gdx.files.internal("data/ogg/clear.ogg"));
			downSound = Gdx.audio.newSound(Gdx.files.internal("data/ogg/down.ogg"));
			changeSound = Gdx.audio.newSound(Gdx.files.internal("data/ogg/button.ogg"));
			clickSound = Gdx.audio.newSound(Gdx.files.internal("data/ogg/button.ogg"));
			menuSound = Gdx.audio.newSound(Gdx.files.internal("data/ogg/menu.ogg"));
			menuMoveSound = Gdx.audio.newSound(Gdx.files.internal("data/ogg/menumove.ogg"));
			lianxuSound = Gdx.audio.newSound(Gdx.files.internal("data/ogg/za.ogg"));
			eatSound = Gdx.audio.newSound(Gdx.files.internal("data/ogg/eat.ogg"));
			break;
		case 9:

			return true;
		}

		return false;
	}

	public static TextureRegion getMenuItemTexture(int i) {
		return menuTexture.get(i);
	}

	/**
	 * Maps piece id w to a region. Ids 1 to GAME_IMAGE_NUM give index w-1, so id 3 gives index 2
	 * (j3); id 11 gives chaBackRegion, and other ids give null.
	 */
	public static TextureRegion getJewelTextureRegion(int w) {
		int wq = w - 1;
		if (wq >= 0 && wq < GameConstant.GAME_IMAGE_NUM) {
			return jewelTextureRegion.get(wq);
		}
		if (wq == 10) {
			return Assets.chaBackRegion;
		}
		return null;
	}

	/**
	 * Back layer for the same ids: ordinary pieces share the biankuang frame, id 11 gets the
	 * duplicate j7 at index 7, and other ids get null.
	 */
	public static TextureRegion getJewelTextureBackRegion(int w) {
		int wq = w - 1;
		if (wq >= 0 && wq < GameConstant.GAME_IMAGE_NUM) {
			return Assets.jewelBackgroundRegion;
		}
		if (wq == 10) {
			return jewelTextureRegion.get(7);
		}
		return null;
	}

	/**
	 * Volume 1 is full volume; with bsound off the call does nothing.
	 */
	public static void playSound(Sound sound) {
		if (Assets.bsound) {
			sound.play(1);
		}
	}

	/**
	 * Pauses the previous track first, so only one background track runs, then starts the new one
	 * only if music is enabled. The new track is recorded even when not started, so goonSoundBack
	 * can resume it once music is turned back on.
	 */
	public static void playSoundBack(IMusicMDI sound) {
		if (Assets.preIMusicMDI != null) {
			Assets.preIMusicMDI.Pause();
		}
		if (Assets.bmusic && sound != null) {
			sound.Play();
		}
		Assets.preIMusicMDI = sound;

	}

	/**
	 * Pauses without forgetting the track, so goonSoundBack can resume it.
	 */
	public static void stopSoundBack() {
		if (Assets.preIMusicMDI != null) {
			Assets.preIMusicMDI.Pause();
		}
	}

	/**
	 * Does nothing while bmusic is off; the track stays paused until music is enabled and this
	 * runs again.
	 */
	public static void goonSoundBack() {
		if (Assets.bmusic && Assets.preIMusicMDI != null) {
			Assets.preIMusicMDI.Resume();
		}

	}

	/**
	 * Global switches read by playSound, playSoundBack and goonSoundBack.
	 */
	public static boolean bsound = true;
	public static boolean bmusic = true;

	public static float toWidth(TextureRegion region) {
		return (region.getRegionWidth());
	}

	public static float toHeight(TextureRegion region) {
		return (region.getRegionHeight());
	}

	/**
	 * Converts pixels to world units: a 128-pixel-wide region at density 64 is 2 units.
	 */
	public static float toWidth2(TextureRegion region) {
		return (region.getRegionWidth() / pixelDensity);
	}

	public static float toHeight2(TextureRegion region) {
		return (region.getRegionHeight() / pixelDensity);
	}

	/**
	 * Scales by viewport width over screen width; with viewport 480 on a 960-pixel screen, a
	 * 100-pixel region maps to 50.
	 */
	public static float toCameraWidth(TextureRegion region, OrthographicCamera c) {
		return (region.getRegionWidth()) * (c.viewportWidth / Gdx.graphics.getWidth());
	}

	public static float toCameraHeight(TextureRegion region, OrthographicCamera c) {
		return (region.getRegionHeight()) * (c.viewportHeight / Gdx.graphics.getHeight());
	}

	/**
	 * Same scaling, applied to a raw pixel value instead of a region.
	 */
	public static float toCameraWidth2(float region, OrthographicCamera c) {
		return (region) * (c.viewportWidth / Gdx.graphics.getWidth());
	}

	public static float toCameraHeight2(float region, OrthographicCamera c) {
		return (region) * (c.viewportHeight / Gdx.graphics.getHeight());
	}

}
