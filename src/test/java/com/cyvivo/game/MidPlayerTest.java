/*
 * Plays a real MIDI file through MidPlayer. Ten logging tracks then check which track the engine
 * and Assets play, pause and resume as the level changes and as music is turned off. Assets' track
 * list and flags are put back after each test.
 */
package com.cyvivo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;
import com.cyvivo.game.logic.GameEngine;
import com.cyvivo.game.logic.GameLib;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;

public class MidPlayerTest {

	@After
	public void tearDown() {
		Assets.backsoundList.clear();
		Assets.bsound = true;
		Assets.bmusic = true;
	}

	@Test
	public void aTrackPlaysPausesResumesStopsAndLoops() throws Exception {
		MidPlayer player = new MidPlayer();
		player.FromFile(new FileHandle(new File("assets/data/ogg/b1.mid")));
		assertTrue(player.IsLooping());
		player.Play();
		// The wait lets the sequencer move past tick 0, so the paused position is above zero.
		Thread.sleep(300);
		assertTrue(player.mSequencer.isRunning());
		player.Pause();
		long paused = player.mSequencer.getTickPosition();
		assertFalse(player.mSequencer.isRunning());
		assertTrue(paused > 0);
		player.Resume();
		assertTrue(player.mSequencer.isRunning());
		// Resume goes on from the paused tick instead of rewinding.
		assertTrue(player.mSequencer.getTickPosition() >= paused);
		player.Stop();
		assertFalse(player.mSequencer.isRunning());
		assertEquals(0, player.mSequencer.getTickPosition());
		player.SetLooping(false);
		assertFalse(player.IsLooping());
		assertEquals(0, player.mSequencer.getLoopCount());
		player.Release();
		assertFalse(player.mSequencer.isOpen());
	}

	/** Records which of the ten tracks play and pause. */
	static class Track implements IMusicMDI {
		/**
		 * Static, so one log records the calls of all ten tracks in order.
		 */
		static ArrayList<String> log = new ArrayList<String>();
		int n;

		Track(int n) {
			this.n = n;
		}

		public void FromFile(FileHandle file) {
		}

		public void Release() {
		}

		public void Stop() {
		}

		public void Play() {
			log.add("play" + n);
		}

		public void Pause() {
			log.add("pause" + n);
		}

		public void Resume() {
			log.add("resume" + n);
		}

		public void SetLooping(boolean looping) {
		}

		public boolean IsLooping() {
			return true;
		}
	}

	@Test
	public void theLevelChoosesTheTrack() {
		Assets.bsound = false;
		for (int i = 0; i < 10; i++) {
			Assets.backsoundList.add(new Track(i));
		}
		Track.log.clear();
		GameEngine engine = GameEngine.getInstance();
		engine.Start();
		assertEquals("[play0]", Track.log.toString());
		// Stopping and resuming the background music logs pause0 and then resume0.
		Assets.stopSoundBack();
		Assets.goonSoundBack();
		// the piece lands on two alike, and the three cleared bring the count to 60: level 2
		GameLib.setJewelNumber(57);
		engine.getChess()[GameEngine.index(13, 3)] = 1;
		engine.getChess()[GameEngine.index(14, 3)] = 1;
		int[] colors = engine.getCurrentGroupJewel();
		colors[0] = 1;
		colors[1] = 2;
		colors[2] = 3;
		// Runs up to 100 one-second updates and stops as soon as the engine's music index leaves
		// track 0. getDeleteNum is read each step, as GameEngineTest's clearPhase also does.
		for (int k = 0; k < 100 && engine.getMusicIndex() == 0; k++) {
			engine.update(1);
			engine.getDeleteNum();
		}
		// The level change pauses track 0 and plays track 1.
		assertEquals("[play0, pause0, resume0, pause0, play1]", Track.log.toString());
		Assets.bmusic = false;
		Assets.goonSoundBack();
		Assets.playSoundBack(Assets.backsoundList.get(2));
		// With music off, goonSoundBack logs nothing and playSoundBack only pauses track 1; track
		// 2 does not start.
		assertEquals("[play0, pause0, resume0, pause0, play1, pause1]", Track.log.toString());
		engine.clearChess(0);
	}
}
