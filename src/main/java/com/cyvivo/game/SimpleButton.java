package com.cyvivo.game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * An on-screen button. x and y are in cells of Assets.pixelDensity, width and height in world
 * units. A touch that starts on it presses it; OnButtonClickTouch follows every frame it stays
 * held, the press frame included, and OnButtonClickUp its release.
 */
public class SimpleButton {

	public interface ButtonClick {
		void OnButtonClickDown(int iButtonIndex);

		void OnButtonClickUp(int iButtonIndex);

		void OnButtonClickTouch(int iButtonIndex);
	}

	/**
	 * Set on one button, serves all of them.
	 */
	private static OrthographicCamera mCamera;

	private TextureRegion mPressedRegion;
	private TextureRegion mNormalRegion;
	private float mX, mY, mWidth, mHeight;
	private ButtonClick mListener;
	private int mIndex;
	private boolean mPressed = false;
	private boolean mPlaySound = true;

	public SimpleButton(TextureRegion pressedRegion, TextureRegion normalRegion, float x, float y,
			float width, float height) {
		mPressedRegion = pressedRegion;
		mNormalRegion = normalRegion;
		mX = x * Assets.pixelDensity;
		mY = y * Assets.pixelDensity;
		mWidth = width;
		mHeight = height;
	}

	public void setCamera(OrthographicCamera camera) {
		mCamera = camera;
	}

	public void SetClickListen(ButtonClick listener, int index) {
		mListener = listener;
		mIndex = index;
	}

	public void dontPlaysound() {
		mPlaySound = false;
	}

	public void update(float deltaTime, boolean justTouched, boolean isTouched, boolean justReleased,
			float x, float y) {
		if (justTouched && x >= mX && x <= mX + mWidth && y >= mY && y <= mY + mHeight) {
			mPressed = true;
			if (mPlaySound) {
				Assets.playSound(Assets.clickSound);
			}
			mListener.OnButtonClickDown(mIndex);
		}
		if (mPressed && isTouched) {
			mListener.OnButtonClickTouch(mIndex);
		} else if (mPressed) {
			mPressed = false;
			mListener.OnButtonClickUp(mIndex);
		}
	}

	public void draw(SpriteBatch batch) {
		batch.setProjectionMatrix(mCamera.combined);
		batch.begin();
		batch.draw(mPressed ? mPressedRegion : mNormalRegion, mX, mY, mWidth, mHeight);
		batch.end();
	}
}
