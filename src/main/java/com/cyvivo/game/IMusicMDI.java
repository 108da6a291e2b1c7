/*
 * Contract for a music track loaded from a file, with play, pause, resume, stop, looping and
 * release.
 */
package com.cyvivo.game;

import com.badlogic.gdx.files.FileHandle;

public interface IMusicMDI {
	
	public void FromFile(FileHandle file);
	
	 public void Release();

	 public void Stop();

	 public void Play();

	 public void Pause();

	 public void Resume();

	 public void SetLooping(boolean looping);

	 public boolean IsLooping();
}
