/*
 * Runs AndroidGame under Robolectric to check three things: the language onCreate picks, the ten
 * players loadMusic builds on shadowed MediaPlayers, and the app-list dialog that showMyList posts
 * to the UI thread. Each test builds a fresh activity. The static track list is emptied before and
 * after each test, so loads from different tests don't pile up.
 */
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

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.cyvivo.game.logic.GameConstant;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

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
		// Stops libGDX from loading its native libraries when the activity starts.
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
		// The test's default locale is not Chinese at this point, so English is chosen.
		assertEquals(GameConstant.GAME_EN, Assets.language);
		Locale.setDefault(Locale.CHINA);
		// A new activity reads the default locale again in its onCreate.
		Robolectric.buildActivity(AndroidGame.class).setup();
		assertEquals(GameConstant.GAME_ZHCN, Assets.language);
	}

	@Test
	public void loadMusicAddsTenPlayersOfTheirOwnTracksThatPlayPauseAndResume() {
		// A track's data source is its first bytes, so each file gives its own.
		DataSource.setFileDescriptorTransform((fd, offset) -> {
			// Each descriptor maps to the text of its first 64 bytes from the file's offset. Two
			// DataSources are therefore equal only when their files start alike.
			ByteBuffer head = ByteBuffer.allocate(64);
			try {
				new FileInputStream(fd).getChannel().read(head, offset);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return Arrays.toString(head.array());
		});
		// Every source reports 5000 ms and no preparation delay, so each player can start at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		game.loadMusic();
		assertEquals(10, Assets.backsoundList.size());
		Set<DataSource> sources = new HashSet<>();
		for (IMusicMDI music : Assets.backsoundList) {
			MediaPlayer player = ((AndroidMidiPlayer) music).mMediaPlayer;
			sources.add(shadowOf(player).getDataSource());
			music.Play();
			assertTrue(player.isPlaying());
			music.Pause();
			assertFalse(player.isPlaying());
			music.Resume();
			assertTrue(player.isPlaying());
		}
		// Ten distinct sources show that each player got its own file.
		assertEquals(10, sources.size());

		// Loading another track while one plays releases the old player and plays the new one.
		AndroidMidiPlayer music = (AndroidMidiPlayer) Assets.backsoundList.get(0);
		MediaPlayer old = music.mMediaPlayer;
		// b2.mid is also the file of the list's second player, so after this reload both data
		// sources match.
		music.FromFile(Gdx.files.internal("data/ogg/b2.mid"));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
		assertEquals(shadowOf(((AndroidMidiPlayer) Assets.backsoundList.get(1)).mMediaPlayer).getDataSource(),
				shadowOf(music.mMediaPlayer).getDataSource());
		music.Play();
		assertTrue(music.mMediaPlayer.isPlaying());
	}

	@Test
	public void showMyListOpensTheStorePageOfTheClickedApp() {
		game.showMyList();
		// Idling the main looper runs the Runnable posted by runOnUiThread, which builds and shows
		// the dialog.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The list is the first child of the dialog's content frame, where setContentView put it.
		TextListView list = (TextListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		String[] titles = { "宝石方块 Magic Jewel", "极速连连看 Speed Linkup", "笑话大全 Funny Jokes" };
		assertEquals(3, list.getCount());
		for (int i = 0; i < 3; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
		}
		// Clicking the second row should start a view intent for that app's store page.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.my.game", intent.getDataString());
		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
	}
}
