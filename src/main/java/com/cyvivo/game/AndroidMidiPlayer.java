package com.cyvivo.game;

import android.content.Context;
import android.media.MediaPlayer;

import com.badlogic.gdx.files.FileHandle;

/**
 * Wraps one MediaPlayer; bstart records whether start() is in effect, so repeated Play or Resume
 * calls do not restart playback.
 */
public class AndroidMidiPlayer  implements IMusicMDI {
	private Context mContext;
	public MediaPlayer mMediaPlayer=null;
	private boolean bstart=false;
	public void setcontext(Context c){
		mContext=c;
	}
	public void init(int id){
		mMediaPlayer=MediaPlayer.create(mContext, id);
		mMediaPlayer.setLooping(true);
	}
	@Override
	public void FromFile(FileHandle file) {
		mMediaPlayer=MediaPlayer.create(mContext, R.raw.b1);
		
	}

	@Override
	public boolean IsLooping() {
		return false;
	}

	@Override
	public void SetLooping(boolean loop) {
	}

	@Override
	public void Play() {
		if(!bstart)
		{
		mMediaPlayer.start();
		bstart=true;
		}
	}

	@Override
	public void Pause() {
		
		if(bstart)
		{
			mMediaPlayer.pause();
			bstart=false;
		}
	}

	@Override
	public void Resume() {
		if(!bstart)
		{
		mMediaPlayer.start();
		bstart=true;
		}
	}

	@Override
	public void Stop() {
		if(bstart)
		{
		// Pauses instead of stopping, so a later Play or Resume continues from the same position
		// without preparing the player again.
		mMediaPlayer.pause();
		bstart=false;
		}
	}

	@Override
	public void Release() {

		
	}

}
