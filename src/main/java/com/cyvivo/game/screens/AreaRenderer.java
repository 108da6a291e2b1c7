/*
 * Draws the game board each frame through a fixed 768 by 1280 orthographic camera, reading all
 * board state from the shared GameEngine singleton. render clears the screen with the current
 * background color, then draws snow, the grid background, settled jewels, a faint copy of the
 * current group, the falling group, the next-group preview, magic effects and the score, in that
 * order, so each later layer lands on top. Most draw methods open and close the batch themselves,
 * so no begin is left pending between layers. getArea turns board cells into screen rectangles and
 * returns one shared static Rectangle, so each caller must use its result before calling it again.
 */
package com.cyvivo.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cyvivo.game.Assets;
import com.cyvivo.game.MagicRandom;
import com.cyvivo.game.logic.GameConstant;
import com.cyvivo.game.logic.GameEngine;
import com.cyvivo.game.logic.GameLib;
import com.cyvivo.game.logic.Snow;

import java.util.ArrayList;
import java.util.Random;

public class AreaRenderer
{
	public static final float SCREEN_Y_OFF = 1F;
	public static GameEngine mgEngine;
	/**
	 * The camera viewport is fixed at these world units whatever the screen size; getArea and the
	 * background placement measure from FRUSTUM_HEIGHT.
	 */
	static float FRUSTUM_WIDTH = 768f;
	public static float FRUSTUM_HEIGHT = 1280f;
	/**
	 * Reused by every getArea call, so a returned rectangle is overwritten by the next call.
	 */
	static Rectangle areaRectangle = new Rectangle();
    static Rectangle girdRectangle = new Rectangle();
    Random random = new Random();
    /**
     * Total elapsed render time, used as the animation clock for snow frames.
     */
    float sum_time = 0;
    // 背景颜色
    int[][] color = {
    		{101,147,74},
    		{119,52,96},
    		{0,158,222},
    		{120,188,32},
    		{96,143,159},
    		{5,119,72},
    		{120,146,98},
    		{117,121,71},
    		{107,194,53}
    };
    /**
     * Must match the row count of color, because colorChange wraps the rank with it.
     */
    int colornum = 9;
    int init_level = 1;
    /**
     * Current clear color, moved one step per channel per frame toward the target row of color by
     * colorChange.
     */
    int[] init_color = new int[]{85,170,173};
	String scoreString = new String();
	Rectangle rectangle = new Rectangle();
	SpriteBatch batch;
	OrthographicCamera mCamera;
	private float next_width;
	Stage backgroundStage;
	
	
	/**
	 * Centers the camera at (384, 640), so the bottom-left of the view is the world origin and the
	 * camera offset added in each draw is zero while the camera stays there. girdRectangle is
	 * placed seven grid cells from the left and six cells below the screen top, in screen pixels.
	 */
	AreaRenderer(SpriteBatch spriteBatch)
	{
		mgEngine = GameEngine.getInstance();
		batch = spriteBatch;
    	mCamera = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
    	mCamera.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
    	mCamera.update();
    	float state_width = Gdx.graphics.getWidth() - Assets.gird_all_width;
    	next_width = Assets.gird_all_width + state_width / 2 - 20f;
    	girdRectangle.x = Assets.getGirdWidth() * 7;
    	girdRectangle.y = Gdx.graphics.getHeight() - Assets.getGirdWidth() * 6;
    	backgroundStage = new Stage(Gdx.graphics.getWidth(),Gdx.graphics.getHeight(),true);
	}
	public OrthographicCamera getCamera()
	{
		return mCamera;
	}
	
	public void update(float deltaTime)
	{

	}
	
	public void render(float deltaTime)
	{
		// Colors are stored as 0 to 255 integers and scaled to the 0 to 1 range GL expects.
		Gdx.gl.glClearColor(init_color[0] / 255f, init_color[1] / 255f, init_color[2] / 255f, 0.1f);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		mCamera.update();
		batch.setProjectionMatrix(mCamera.combined);
		renderSnow(deltaTime);
		renderBackground(deltaTime);
		renderOldJewel();
		renderMoveEndJewel();
		renderMoveJewel();
		renderNextJewel();
		renderMagic(deltaTime);
		renderScore(deltaTime);
	}
	
	/**
	 * Each MagicRandom carries its own board cell; its x is passed as the row and its y as the
	 * column of getArea, and the rectangle is shifted by the camera offset before the effect's own
	 * draw call.
	 */
	public void renderMagic(float time)
	{
		for (int i = 0;i < mgEngine.mMagicList.size();i++)
		{
			MagicRandom magicRandom = mgEngine.mMagicList.get(i);
			rectangle = getArea(magicRandom.x,magicRandom.y);
			float x = mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x;
		    float y = mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y;
		    magicRandom.draw(batch, x,y, rectangle.width, rectangle.height);
		}
	}
	
	/**
	 * Each Snow is advanced by the frame time here, so snow moves only while this renderer draws.
	 * Flakes are drawn at their own x and y, without the camera offset.
	 */
	public  void renderSnow(float time)
	{
		batch.begin();
		// Looping key frames are chosen from the accumulated time rather than the frame delta, so
		// the animation keeps advancing across frames.
		sum_time += time;
		ArrayList<Snow> mArrayList = mgEngine.getSnow();
		for (int i=0;i<mArrayList.size();i++)
		{
			Snow snow = mArrayList.get(i);
			snow.update(time);
			batch.draw(snow.mAnimation.getKeyFrame(sum_time,true), snow.x, snow.y);
		}
		batch.end();
	}
	
	public  void renderScore(float deltaTime)
	{
		mgEngine.AnimateScore(batch,deltaTime);
	}

	/**
	 * Maps board row i and column j to a one-cell rectangle. j moves right and a larger i moves
	 * down. E.g. i = 9, j = 0 gives x = pixelDensity, y = 640. Returns the shared areaRectangle.
	 */
	public static  Rectangle getArea(int i,int j)
	{
		float xx = (j + 1) * Assets.pixelDensity;
		// With pixelDensity 64, row 10 gives y = 640 + (9 - 10) * 64 = 576, one cell below row 9.
		float yy = FRUSTUM_HEIGHT - (i - 2 - 7) * Assets.pixelDensity;
		areaRectangle.set(xx,yy - FRUSTUM_HEIGHT / 2,Assets.pixelDensity, Assets.pixelDensity);
		return areaRectangle;
	}
	
	public Rectangle getGirdRectangle()
	{
		return girdRectangle;
	}
	
	/**
	 * Draws the queued group in column 8, with jewel[0] at row 4 and each later element one row
	 * higher, each on the jewel background tile and offset half a cell right and a quarter cell
	 * down. With pixelDensity 64, jewel[0] lands at x = 608 and y = 960 - 16 = 944.
	 */
	private void renderNextJewel()
	{
	    batch.begin();
		int[] jewel = mgEngine.getNextGroupJewel();
		for (int i = 0;i < jewel.length;i++)	
		{
			rectangle = getArea(4 - i,8);
			rectangle.x += Assets.pixelDensity / 2;
			rectangle.y -= Assets.pixelDensity / 4;
			batch.draw(Assets.jewelBackgroundRegion,mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x,
					mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y,
					rectangle.width,rectangle.height);
			batch.draw(Assets.getJewelTextureRegion(jewel[i]), mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x,
				mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y, rectangle.width,rectangle.height);
		}
		batch.end();
	}
	
	/**
	 * Moves each channel of init_color one unit toward the color row for the current rank, so the
	 * clear color fades over many frames instead of jumping. Rank 1 targets row 0, and rank 10
	 * wraps back to row 0. Starting from {85,170,173} toward {101,147,74}, the first call gives
	 * {86,169,172}.
	 */
	public void colorChange()
	{
		int level = GameLib.getRank();
		level--;
		if (color[level % colornum][0] != init_color[0]) 
		{
			if (color[level % colornum][0] > init_color[0]) 
				{
					init_color[0]++;
				} 
			else 
				{
					init_color[0]--;
				}
		}
		if (color[level % colornum][1] != init_color[1]) 
		{
			if (color[level % colornum][1] > init_color[1]) 
				{
					init_color[1]++;
				}
			else
				{
					init_color[1]--;
				}
		}
		if (color[level % colornum][2] != init_color[2]) 
		{
			if (color[level % colornum][2] > init_color[2]) 
				{
					init_color[2]++;
				}
			else
				{
				init_color[2]--;
				}
		}
	}
	/**
	 * colorChange runs here once per frame, so the background fade speed follows the frame rate.
	 */
	public void renderBackground(float time)
	{
		batch.enableBlending();
		colorChange();
		batch.begin();
		// The grid image spans 12 by 16 cells, starting at the camera's left edge and four cells
		// above its bottom.
		batch.draw(Assets.backgroundRegionGird, 
				 mCamera.position.x - FRUSTUM_WIDTH / 2,   mCamera.position.y - FRUSTUM_HEIGHT / 2 + 4 * Assets.pixelDensity, 
				12f * Assets.pixelDensity,  16 * Assets.pixelDensity);
		batch.end();
	}
	
	/**
	 * Draws every settled cell of the engine board. Cells holding 1 through 21 get the background
	 * tile and their jewel texture; other values draw nothing in that first pass.
	 */
	public void renderOldJewel()
	{
		batch.enableBlending();
		batch.begin();
		int update = 0;
		// During GAME_UPDATE the delete count picks the texture used for cells being cleared.
		if (mgEngine.getState() == GameConstant.GAME_UPDATE)
		{
			update = mgEngine.getDeleteNum();
		}
		int[] jewelchess = mgEngine.getChess();
		// GAME_GIRD_CHESS_ROW rows by GAME_GIRD_COL columns, mapped into the flat chess array by
		// GameEngine.index.
		for (int i = 0;i < GameConstant.GAME_GIRD_CHESS_ROW;i++)
			for (int j = 0;j < GameConstant.GAME_GIRD_COL ;j++)
			{
				if (jewelchess[GameEngine.index(i, j)] > 0 && jewelchess[GameEngine.index(i, j)] < 22)
				{
					rectangle = getArea(i, j);
					batch.draw(Assets.jewelBackgroundRegion,mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x,
							mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y,
							rectangle.width,rectangle.height);
					batch.draw(Assets.getJewelTextureRegion(jewelchess[GameEngine.index(i, j)]), mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x,
							mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y, rectangle.width,rectangle.height);
				}
				// In GAME_UPDATE, matching cells are drawn again on top with texture update + 1.
				if (GameLib.IsConform(jewelchess[GameEngine.index(i, j)])) {
					if (mgEngine.getState() == GameConstant.GAME_UPDATE) {
						rectangle = getArea(i, j);
						batch.draw(Assets.jewelBackgroundRegion, mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x, mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y,
								rectangle.width, rectangle.height);

						batch.draw(Assets.getJewelTextureRegion(update + 1), mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x, mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y, rectangle.width,
								rectangle.height);
					}
				}
		}
			
		batch.end();
	}
	
	/**
	 * Draws the player's current group from the engine's jewel position: jewel[i] goes to row
	 * jewelpos[0] - i in column jewelpos[1], so later elements stack upward. A first element of 0
	 * means no group, and the method ends the batch and returns. Each path ends the batch exactly
	 * once.
	 */
	public void renderMoveJewel()
	{
		batch.begin();
		// GAME_OVER draws nothing; begin and end still pair so the batch is left closed.
		if (GameEngine.getInstance().getState() == GameConstant.GAME_OVER)
		{
			batch.end();
		}
		else
			{
				int[] jewel = mgEngine.getCurrentGroupJewel();
				int[] jewelpos = mgEngine.getJewelPos();	
				if (jewel[0] == 0)
					{
						batch.end();
						return;
					}
				for (int i = 0;i < jewel.length;i++)	
					{
						rectangle = getArea(jewelpos[0] - i, jewelpos[1]);
						// A GAME_MAGIC group is drawn only while isMagicDraw() is true, with
						// back region 1 under its own back region.
						if (jewel[0] == GameConstant.GAME_MAGIC)
							{
								if (mgEngine.isMagicDraw() == true)
									{
										batch.draw(Assets.getJewelTextureBackRegion(1),mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x,
												mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y,
												rectangle.width,rectangle.height);
										batch.draw(Assets.getJewelTextureBackRegion(jewel[i]),mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x,
											mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y,
											rectangle.width,rectangle.height);
										batch.draw(Assets.getJewelTextureRegion(jewel[i]), mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x,
											mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y, rectangle.width,rectangle.height);
									}
							}
						else
							{
								batch.draw(Assets.getJewelTextureBackRegion(jewel[i]),mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x,
									mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y,
									rectangle.width,rectangle.height);
								batch.draw(Assets.getJewelTextureRegion(jewel[i]), mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x,
									mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y, rectangle.width,rectangle.height);
							}
					}
				// In speed mode 3 a trail runs from row r = jewelpos[0] - 3 up to the top edge of
				// row 0: its bottom is at 640 + (9 - r) cells and its height is r cells. With
				// jewelpos[0] = 10 and pixelDensity 64, r = 7, so it starts at y = 768 and spans
				// 448 up to 1216.
				if (mgEngine.speedMode() == 3)
					{
						rectangle = getArea(jewelpos[0] - 3, jewelpos[1]);
						batch.draw(Assets.trailRegion, mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x,
								mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y,
								Assets.pixelDensity, (jewelpos[0] - 3) * Assets.pixelDensity);
					}
				batch.end();
			}		
	}
	/**
	 * Draws the current group again at the position from getJewelPosTest, faintly. It runs before
	 * renderMoveJewel so the solid group is drawn over it.
	 */
	private void renderMoveEndJewel()
	{
		Color c = batch.getColor();
		// The tint is set before begin so every draw of this pass, on every path, uses 0.2 alpha.
		batch.setColor(1f,1f,1f, 0.2f);
		batch.begin();
		if (GameEngine.getInstance().getState() == GameConstant.GAME_OVER)
			{
				batch.end();
				batch.setColor(c);
			}
		else
			{
				int[] jewel = mgEngine.getCurrentGroupJewel();
				int[] jewelpos = mgEngine.getJewelPosTest();
				int old = mgEngine.getJewelPosX();
				if (jewel[0] == 0)
					{
						batch.end();
						batch.setColor(c);
						return;
					}
				for (int i = 0;i < jewel.length;i++)	
					{
						// Rows old, old - 1 and old - 2 from getJewelPosX are skipped, so the
						// faint copy draws nothing in those three rows.
						if (jewelpos[0] - i != old && jewelpos[0] - i != old - 1 && jewelpos[0] - i != old - 2)
							{
								rectangle = getArea(jewelpos[0] - i, jewelpos[1]);
								if (jewel[0] == GameConstant.GAME_MAGIC)
									{
										if (mgEngine.isMagicDraw() == true)
											{
												batch.draw(Assets.getJewelTextureBackRegion(1),mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x,
												mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y,
												rectangle.width,rectangle.height);
												batch.draw(Assets.getJewelTextureBackRegion(jewel[i]),mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x,
													mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y,
													rectangle.width,rectangle.height);
												batch.draw(Assets.getJewelTextureRegion(jewel[i]), mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x,
													mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y, rectangle.width,rectangle.height);
											}
									}
								else
									{
										batch.draw(Assets.getJewelTextureBackRegion(jewel[i]),mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x,
											mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y,
											rectangle.width,rectangle.height);
										batch.draw(Assets.getJewelTextureRegion(jewel[i]), mCamera.position.x - FRUSTUM_WIDTH / 2 + rectangle.x,
											mCamera.position.y - FRUSTUM_HEIGHT / 2 + rectangle.y, rectangle.width,rectangle.height);
									}
							}
					}
				batch.end();
				batch.setColor(c);
			}		
	}
}
