/*
 * Wraps an Android MediaPlayer as an IMusicMDI track. setcontext must come first, because init and
 * FromFile build the player from that context. The bstart flag makes start and pause run only on a
 * real state change.
 */
package com.cyvivo.game;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;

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
		if(mMediaPlayer!=null)
		{
		mMediaPlayer.release();
		bstart=false;
		}
		// A new player must be prepared before Play; an I/O failure surfaces as
		// GdxRuntimeException.
		try {
			AssetFileDescriptor fd=mContext.getAssets().openFd(file.path());
			mMediaPlayer=new MediaPlayer();
			mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			mMediaPlayer.prepare();
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't load music " + file, e);
		}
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
		mMediaPlayer.pause();
		bstart=false;
		}
	}

	@Override
	public void Release() {

		
	}

}
