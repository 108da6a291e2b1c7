/*
 * Declares the UI labels as abstract getters that each language subclass fills in; getZhcn and
 * getEn, callable on any instance, build a new Chinese or English set.
 */
package com.cyvivo.game.logic;

public abstract class GameString {

	public abstract String getTitle();

	public abstract String getPlay();

	public abstract String getScore();

	public abstract String getShare();

	public abstract String getResume();

	public abstract String getRetry();

	public abstract String getMenu();

	public abstract String getGameOver();

	public abstract String getYourName();

	public abstract String getYourScore();

	public abstract String getBestScore();

	public abstract String getLevel();

	public abstract String getJewel();
	
	public abstract String getLocalScore();

	public GameString getZhcn() {
		return new ZhcnGameString();
	}

	public GameString getEn() {
		return new EnGameString();
	}

}
