/*
 * Moves one drifting particle on a 768 by 1280 area. init places it past y = h; update then either
 * lowers y and wraps it (mode false) or lowers y to a random depth and wanders at a random 10 to
 * 169 angle.
 */
package com.cyvivo.game.logic;

import com.badlogic.gdx.graphics.g2d.Animation;

import java.util.Random;

public class Snow {
	public float x = 0;
	public float y = 0;
	float angle = 0;
	int w = 768;
	int h = 1280;
	float v1 = 1.5f;
	float v2 = 1.0f;
	float t = 1.0f;
	int snow_w = 50;
	int s = 0;
	public Animation mAnimation ;
	private int yh = 0;
	public boolean mode=true;
	Random mRandom=new Random();
	boolean flag_up=false;
	
	/**
	 * nextInt throws on 0, so setYH must set a positive yh first.
	 */
	public void init() {
		direct();
		x = mRandom.nextInt(w);
		y = mRandom.nextInt(yh);
		s = mRandom.nextInt(h / 2);
		s += snow_w;
		y = y + h;
	}

	public void setYH(int num) {
		yh = num * 48 / 3;

	}

	public void update(float time) {
       if(!mode){
    	   y-=v2;
    	   if(y<-100){
    		   y=h;
    		   x = mRandom.nextInt(w);   
    	   }
	    }else{
       if (!flag_up&& y > h - snow_w - s) {
			y -= v1;
		} else {
			flag_up=true;
			float a = angle;
			// At an edge a new angle is drawn, the old one applied, then x and y clamped inside
			// the margins.
			if (y <= 2 || x <= 2 || x >= w - 50 || y >= h - 50) {
				direct();
				y += Math.sin(a);
				x += Math.cos(a);
				if (x <= 2) {
					x = 2.1f;
				}
				if (y <= 50) {
					y = 50.1f;
				}
				if (x >= w - 50) {
					x = w - 50 - 0.1f;
				}
				if (y >= h - 50) {
					y = h - 50 - 0.1f;
				}
			} else {
				y += Math.sin(a);
				x += Math.cos(a);
			}
		}
	   }

	}

	void direct() {
		angle = mRandom.nextInt(160);
		angle += 10;
	}
}
