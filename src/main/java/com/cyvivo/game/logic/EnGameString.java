/*
 * English labels for the game's screens. Each getter returns a fixed string for the title, the
 * menu and game-over buttons, the score headings, level and jewel. A caller holding a GameString
 * reference gets these texts when this subclass is chosen.
 */
package com.cyvivo.game.logic;

public class EnGameString extends GameString{
	
	public EnGameString(){
		
	}
	
	public String getTitle(){
		return "JEWEL";
	}
	
	public String getPlay(){
		return "Play";
	}
	
	public String getScore(){
		return "Score";
	}
	
	public String getShare(){
		return "Share";
	}
	
	public String getResume(){
		return "Resume";
	}
	
	public String getRetry(){
		return "Retry";
	}
	
	public String getMenu(){
		return "Menu";
	}
	
	public String getGameOver(){
		return "GAME OVER";
	}
	
	public String getYourName(){
		return "YOUR NAME";
	}
	
	public String getYourScore(){
		return "YOUR SCORE";
	}
	
	public String getBestScore(){
		return "BEST SCORE";
	}
	
	public String getLevel(){
		return "Level";
	}
	
	public String getJewel(){
		return "Jewel";
	}

	@Override
	public String getLocalScore() {
		return "LOCAL SCORE";
	}
}
