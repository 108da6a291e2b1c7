package com.cyvivo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.cyvivo.game.logic.GameConstant;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AndroidGameTest {
	private AndroidGame game;

	@Before
	public void setUp() {
		GdxNativesLoader.disableNativesLoading = true;
		Assets.backsoundList.clear();
		game = Robolectric.buildActivity(AndroidGame.class).setup().get();
	}

	@After
	public void tearDown() {
		Assets.backsoundList.clear();
	}

	@Test
	public void startsTheGameInTheLocaleLanguage() {
		assertTrue(game.getApplicationListener() instanceof Game);
		assertEquals(GameConstant.GAME_EN, Assets.language);
		Locale.setDefault(Locale.CHINA);
		Robolectric.buildActivity(AndroidGame.class).setup();
		assertEquals(GameConstant.GAME_ZHCN, Assets.language);
	}

	@Test
	public void loadMusicAddsTenPlayersThatPlayPauseAndResume() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + game.getPackageName() + "/" + R.raw.b1),
				new ShadowMediaPlayer.MediaInfo(5000, 0));
		game.loadMusic();
		assertEquals(10, Assets.backsoundList.size());
		for (IMusicMDI music : Assets.backsoundList) {
			MediaPlayer player = ((AndroidMidiPlayer) music).mMediaPlayer;
			music.Play();
			assertTrue(player.isPlaying());
			music.Pause();
			assertFalse(player.isPlaying());
			music.Resume();
			assertTrue(player.isPlaying());
		}
	}

	@Test
	public void showMyListOpensTheStorePageOfTheClickedApp() {
		game.showMyList();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextListView list = (TextListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		String[] titles = { "宝石方块 Magic Jewel", "极速连连看 Speed Linkup", "笑话大全 Funny Jokes" };
		assertEquals(3, list.getCount());
		for (int i = 0; i < 3; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
		}
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.my.game", intent.getDataString());
		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
	}
}
