package com.cyvivo.game;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.cyvivo.game.logic.GameConstant;

import java.util.Locale;

/**
 * The Android start. Its hooks for ads, tracking, score upload, sharing and apps are plain no-op
 * stand-ins, as in DesktopGame.
 */
public class AndroidGame extends AndroidApplication implements Game.ActionResolver {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Chinese strings for a Chinese locale, English for every other one.
		int language = "zh".equals(Locale.getDefault().getLanguage()) ? GameConstant.GAME_ZHCN : GameConstant.GAME_EN;
		initialize(new Game(this, language), false);
	}
	@Override
	public void showMyList() {
		// Called from the GL thread; the dialog is built on the UI thread and Back closes it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TextListView list = new TextListView(AndroidGame.this);
				list.setAppDataSource(AndroidGame.this);
				Dialog dialog = new Dialog(AndroidGame.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(list);
				dialog.show();
			}
		});
	}
	@Override
	public void showMyShare() {
		
	}
	@Override
	public void showAd() {
		
	}
	@Override
	public void hideAd() {
		
	}
	@Override
	public void loadMusic(){
		// Like DesktopGame.loadMusic: appends ten tracks. The context must be set before FromFile.
		for(int i=1;i<=10;i++){
			AndroidMidiPlayer tmp=new AndroidMidiPlayer();
			tmp.setcontext(this);
			tmp.FromFile(Gdx.files.internal("data/ogg/b"+i+".mid"));
			Assets.backsoundList.add(tmp);
		}
	}
	@Override
	public void trackerBeginGame() {
		
	}
	@Override
	public void trackerHighScore() {
		
	}
	@Override
	public void trackerLeaderBoard() {
		
	}
	@Override
	public void trackerGameOver() {
		
	}
	@Override
	public void trackerUploadScore() {
		
	}
	@Override
	public void uploadScore() {
		
	}
	@Override
	public void NewGameYes() {

	}
	@Override
	public void AppOpen() {
		
	}
	@Override
	public void MoreApp() {
		
	}

}
