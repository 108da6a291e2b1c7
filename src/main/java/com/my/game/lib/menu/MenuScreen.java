/*
 * Holds the menu items, places them in updateStage, turns touches into clicks in update, and draws
 * the mask, panel and items in render. Items have no size or position until updateStage runs, so
 * updateStage has to follow any AddItem, setBT, hideItem or showItem before the menu is drawn.
 */
package com.my.game.lib.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.my.game.lib.GameBase;
import com.my.game.lib.ScreenBase;

import java.util.ArrayList;

/**
 * A column of buttons in a 480x800 world. Items stand one under another in the order added,
 * centred across the width, in the band between borderBottom and 800 - borderTop; hidden items
 * leave no gap. A press and release on the same item reports its id to the listener.
 */
public class MenuScreen extends ScreenBase {

	public interface MenuItemClick {
		void OnMenuItemClick(int id);
	}

	static class MenuItem {
		int id;
		TextureRegion releaseRegion, clickRegion, iconRegion;
		boolean visible = true;
		float x, y, width, height;
	}

	public static TextureRegion mengbanRegion;

	protected int borderTop = 0;
	protected int borderBottom = 0;
	protected OrthographicCamera mCamera;
	protected OrthographicCamera mCamera_all_screen;
	protected SpriteBatch mSpriteBatch;
	protected GameBase screenGame;

	private MenuItemClick mListener;
	private boolean mMaskBackground = true;
	private ArrayList<MenuItem> mItems = new ArrayList<MenuItem>();
	private MenuItem mPressed;
	private BackgroundActor mBackground = new BackgroundActor();
	private Vector3 mTouchPoint = new Vector3();

	/**
	 * Every caller passes true and nothing reads the flag.
	 */
	public MenuScreen(GameBase game, boolean flag) {
		super(game);
		screenGame = game;
		// Centring at (240, 400) makes world coordinates run from 0 to 480 across and from 0 to
		// 800 up.
		mCamera = new OrthographicCamera(480, 800);
		mCamera.position.set(240, 400, 0);
		// This second camera spans the screen in pixels with its origin at the bottom-left, for
		// the full-screen mask.
		mCamera_all_screen = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		mCamera_all_screen.position.set(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getHeight() / 2f, 0);
		mSpriteBatch = new SpriteBatch();
	}

	public void SetClickListen(MenuItemClick listener) {
		mListener = listener;
	}

	public void setBT(int top, int bottom) {
		borderTop = top;
		borderBottom = bottom;
	}

	/**
	 * The name is not kept, and the item starts visible.
	 */
	public void AddItem(String name, int id, TextureRegion releaseRegion, TextureRegion clickRegion,
			TextureRegion iconRegion) {
		MenuItem item = new MenuItem();
		item.id = id;
		item.releaseRegion = releaseRegion;
		item.clickRegion = clickRegion;
		item.iconRegion = iconRegion;
		mItems.add(item);
	}

	public void NotMaskBackground() {
		mMaskBackground = false;
	}

	public void hideItem(int id) {
		setVisible(id, false);
	}

	public void showItem(int id) {
		setVisible(id, true);
	}

	/**
	 * Every item with the id changes, so items that share an id move together. The layout keeps
	 * its old places until updateStage runs.
	 */
	private void setVisible(int id, boolean visible) {
		for (MenuItem item : mItems) {
			if (item.id == id) {
				item.visible = visible;
			}
		}
	}

	/**
	 * Lays the visible items out again and drops any press in progress. Callers pass true, false
	 * or the sound setting, and no one meaning fits them all, so the flag is not read.
	 */
	public void updateStage(boolean flag) {
		mPressed = null;
		int count = 0;
		for (MenuItem item : mItems) {
			if (item.visible) {
				count++;
			}
		}
		// Each visible item gets an equal slot, and Math.max keeps the division finite when none
		// is visible. With borders of 100 and 100 and three items, each slot is 200 high, and a
		// first item 80 high gets y = 700 - (200 + 80) / 2 = 560, centred in 500..700.
		float slot = (800 - borderTop - borderBottom) / (float) Math.max(count, 1);
		float top = 800 - borderTop;
		float left = 480, right = 0;
		for (MenuItem item : mItems) {
			if (item.visible) {
				item.width = item.releaseRegion.getRegionWidth();
				item.height = item.releaseRegion.getRegionHeight();
				item.x = (480 - item.width) / 2;
				item.y = top - (slot + item.height) / 2;
				top -= slot;
				left = Math.min(left, item.x);
				right = Math.max(right, item.x + item.width);
			}
		}
		// After the loop, top is the lower edge of the last slot. The panel therefore spans the
		// slots' height and the widest item, with 10 units of margin on each side.
		mBackground.setBounds(left - 10, top - 10, right - left + 20, 800 - borderTop - top + 20);
	}

	/**
	 * Edges count as inside, and where items overlap the first one added wins.
	 */
	private MenuItem itemAt(float x, float y) {
		for (MenuItem item : mItems) {
			if (item.visible && x >= item.x && x <= item.x + item.width && y >= item.y
					&& y <= item.y + item.height) {
				return item;
			}
		}
		return null;
	}

	@Override
	public void update(float deltaTime) {
		mCamera.update();
		// Each frame, unproject turns the pointer's pixel position, with y pointing down, into
		// world coordinates, whether or not the screen is touched.
		mCamera.unproject(mTouchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		if (Gdx.input.justTouched()) {
			// A press is picked only on the frame a touch starts. A touch that starts off every
			// item leaves this null, so it can't become a click.
			mPressed = itemAt(mTouchPoint.x, mTouchPoint.y);
		}
		if (!Gdx.input.isTouched() && mPressed != null) {
			MenuItem pressed = mPressed;
			mPressed = null;
			// The release point is the pointer's last position, and a click needs it on the same
			// item, so sliding off cancels the click. mPressed is cleared before the listener
			// runs.
			if (itemAt(mTouchPoint.x, mTouchPoint.y) == pressed) {
				// The click sound plays even when no listener is set.
				screenGame.PlayClickSound();
				if (mListener != null) {
					mListener.OnMenuItemClick(pressed.id);
				}
			}
		}
	}

	@Override
	public void render(float deltaTime) {
		if (mMaskBackground) {
			mCamera_all_screen.update();
			mSpriteBatch.setProjectionMatrix(mCamera_all_screen.combined);
			mSpriteBatch.begin();
			mSpriteBatch.draw(mengbanRegion, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			mSpriteBatch.end();
		}
		mCamera.update();
		mSpriteBatch.setProjectionMatrix(mCamera.combined);
		mSpriteBatch.begin();
		mBackground.draw(mSpriteBatch, 1);
		for (MenuItem item : mItems) {
			if (item.visible) {
				mSpriteBatch.draw(item == mPressed ? item.clickRegion : item.releaseRegion, item.x, item.y,
						item.width, item.height);
				if (item.iconRegion != null) {
					// The icon is drawn at its own size, centred on the item.
					mSpriteBatch.draw(item.iconRegion, item.x + (item.width - item.iconRegion.getRegionWidth()) / 2,
							item.y + (item.height - item.iconRegion.getRegionHeight()) / 2);
				}
			}
		}
		mSpriteBatch.end();
	}
}
