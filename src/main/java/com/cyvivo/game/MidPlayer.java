/*
 * Wraps one javax.sound.midi Sequencer per track. FromFile opens a sequencer, loads the file's
 * sequence and turns looping on, and every other method drives that sequencer directly. Pause and
 * Stop both halt it, but only Stop rewinds, so Resume after Pause continues from where it stopped.
 */
package com.cyvivo.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequencer;

/**
 * A MIDI track on javax.sound.midi. Where the machine has no sound device the default synthesizer
 * can't open, and the track runs silently on an unconnected sequencer.
 */
public class MidPlayer implements IMusicMDI {
	Sequencer mSequencer;
	private boolean mLooping = false;

	@Override
	public void FromFile(FileHandle file) {
		try {
			try {
				mSequencer = MidiSystem.getSequencer();
				mSequencer.open();
			} catch (MidiUnavailableException e) {
				mSequencer = MidiSystem.getSequencer(false);
				mSequencer.open();
			}
			mSequencer.setSequence(MidiSystem.getSequence(file.read()));
			SetLooping(true);
		} catch (Exception e) {
			// Any load failure is logged with the file's path and is not thrown.
			Gdx.app.error("MidPlayer", "can't load " + file.path(), e);
		}
	}

	@Override
	public void Release() {
		mSequencer.close();
	}

	@Override
	public void Stop() {
		mSequencer.stop();
		// Rewinding to tick 0 makes the next Play start from the beginning.
		mSequencer.setTickPosition(0);
	}

	@Override
	public void Play() {
		mSequencer.start();
	}

	@Override
	public void Pause() {
		mSequencer.stop();
	}

	@Override
	public void Resume() {
		mSequencer.start();
	}

	@Override
	public void SetLooping(boolean looping) {
		mLooping = looping;
		mSequencer.setLoopCount(looping ? Sequencer.LOOP_CONTINUOUSLY : 0);
	}

	@Override
	public boolean IsLooping() {
		return mLooping;
	}
}
