/*
 * Desktop launcher that opens an LWJGL window running Game and supplies its ActionResolver, in
 * which every callback is empty except loadMusic.
 */
package com.cyvivo.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.cyvivo.game.logic.GameConstant;

public class DesktopGame implements Game.ActionResolver {
	public static void main(String args[]) {
		// GAME_EN selects English strings, as any value other than GAME_ZHCN does. The 480x800
		// window matches the fixed camera in Game.create.
		new LwjglApplication(new Game(new DesktopGame(),GameConstant.GAME_EN) , "Game", 480, 800,false);
	}
	@Override
	public void showMyList() {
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
		// Loads data/ogg/b1.mid through b10.mid into MidPlayer instances and appends them to
		// Assets.backsoundList in that order, so index 0 holds b1.
		for(int i=1;i<=10;i++){
			IMusicMDI tmp=new MidPlayer();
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
