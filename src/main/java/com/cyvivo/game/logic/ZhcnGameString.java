/*
 * Supplies the Simplified Chinese labels declared by GameString, each getter returning one fixed
 * string: the title reads "jewel blocks", getPlay "start", getRetry "restart", getJewel "jewel
 * count" and getLocalScore "local score".
 */
package com.cyvivo.game.logic;

public class ZhcnGameString extends GameString {

	@Override
	public String getTitle() {
		return "宝石方块";
	}

	@Override
	public String getPlay() {
		return "开始";
	}

	@Override
	public String getScore() {
		return "分数";
	}

	@Override
	public String getShare() {
		return "分享";
	}

	@Override
	public String getResume() {
		return "继续";
	}

	@Override
	public String getRetry() {
		return "重新开始";
	}

	@Override
	public String getMenu() {
		return "菜单";
	}

	@Override
	public String getGameOver() {
		return "游戏结束";
	}

	@Override
	public String getYourName() {
		return "你的名字";
	}

	@Override
	public String getYourScore() {
		return "当前分数";
	}

	@Override
	public String getBestScore() {
		return "最高分数";
	}

	@Override
	public String getLevel() {
		return "等级";
	}

	@Override
	public String getJewel() {
		return "宝石数";
	}

	@Override
	public String getLocalScore() {
		return "本地分数";
	}

}
