/*
 * Sizes and positions orthographic cameras from a virtual design size and the window size in
 * Gdx.graphics, and picks a scale factor from a list of densities. viewportSize and sizeToDensity
 * compute the viewport size. The createCamera methods build a camera of that size and shift it so
 * the virtual area starting at world (0,0) stays in view.
 */
package com.cyvivo.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

public final class CameraHelper {
	private CameraHelper() {}
	
	public static OrthographicCamera createCamera(boolean isStretched,float virtualWidth,float virtualHeight) {
		Vector2 viewportSize=CameraHelper.viewportSize(isStretched,virtualWidth,virtualHeight );
		float viewportWidth=viewportSize.x;
		float viewportHeight=viewportSize.y;
		OrthographicCamera camera=new OrthographicCamera(viewportWidth,viewportHeight);
		
		// Camera x ends at virtualWidth/2 and y at virtualHeight/2, so any surplus viewport is
		// split evenly. For example, 480x800 on 1080x1920 gives a 480x853.3 viewport with about
		// 26.7 units shown above and below.
		float xOrg=(viewportWidth-virtualWidth)*0.5f;
		float yOrg=(viewportHeight-virtualHeight)*0.5f;
		camera.position.set(viewportWidth*0.5f-xOrg, viewportHeight*0.5f-yOrg, 0.0f);
		camera.update();
		
		return camera;
	}
	
	public static Vector2 viewportSize(boolean isStretched,float virtualWidth,float virtualHeight) {
		float viewportWidth=0.0f;
		float viewportHeight=0.0f;
		if(isStretched) {
			viewportWidth=virtualWidth;
			viewportHeight=virtualHeight;
		}else {
			float aspect=virtualWidth/virtualHeight;
			float physicalWidth=Gdx.graphics.getWidth();
			float physicalHeight=Gdx.graphics.getHeight();
			// Keeps one virtual side and widens the other to the screen ratio, so the whole
			// virtual area stays visible. For example, 480x800 on 1920x1080 keeps height 800 and
			// gets width 1422.2.
			if(physicalWidth/physicalHeight>=aspect) {
				viewportHeight=virtualHeight;
				viewportWidth=viewportHeight*physicalWidth/physicalHeight;
			}else {
				viewportWidth=virtualWidth;
				viewportHeight=viewportWidth*physicalHeight/physicalWidth;
			}
		}
		return new Vector2(viewportWidth,viewportHeight);
	}
	
	
	
	public static enum ViewportMode{PIXEL_PERFECT,STRETCH_TO_ASPECT,STRETCH_TO_SCREEN};
	public static OrthographicCamera createCamera2(ViewportMode viewportMode,float virtualWidth,float virtualHeight,float density) {
		Vector2 viewportSize=CameraHelper.sizeToDensity(viewportMode,virtualWidth,virtualHeight,density );
		float viewportWidth=viewportSize.x;
		float viewportHeight=viewportSize.y;
		OrthographicCamera camera=new OrthographicCamera(viewportWidth,viewportHeight);
		float xOrg=(viewportWidth-virtualWidth)*0.5f;
		// Camera y is half the viewport height, so world y=0 stays at the bottom edge and any
		// extra height shows only above.
		float yOrg=0;
		camera.position.set(viewportWidth*0.5f-xOrg, viewportHeight*0.5f-yOrg, 0.0f);
		camera.update();
		
		return camera;
	}
	
	public static OrthographicCamera createCamera3(ViewportMode viewportMode,float virtualWidth,float virtualHeight,float density) {
		Vector2 viewportSize=CameraHelper.sizeToDensity(viewportMode,virtualWidth,virtualHeight,density );
		float viewportWidth=viewportSize.x;
		float viewportHeight=viewportSize.y;
		OrthographicCamera camera=new OrthographicCamera(viewportWidth,viewportHeight);
		
		float xOrg=(viewportWidth-virtualWidth)*0.5f;
		float yOrg=(viewportHeight-virtualHeight)*0.5f;
		camera.position.set(viewportWidth*0.5f-xOrg, viewportHeight*0.5f-yOrg, 0.0f);
		camera.update();
		
		return camera;
	}
	
	
	
	public static Vector2 sizeToDensity(ViewportMode viewportMode,float virtualWidth,float virtualHeight,float density) {
		
		// These values are returned unchanged for STRETCH_TO_SCREEN, which stretches the virtual
		// area over the window.
		float viewportWidth=virtualWidth;
		float viewportHeight=virtualHeight;
		float physicalWidth=Gdx.graphics.getWidth();
		float physicalHeight=Gdx.graphics.getHeight();
		// This reduces to window size divided by density, so one world unit covers density pixels:
		// 1080x1920 at density 2 gives 540x960.
		if(viewportMode==ViewportMode.PIXEL_PERFECT) {
			float fixedWidth=virtualWidth*density;
			float fixedHeight=virtualHeight*density;
			viewportWidth*=physicalWidth/fixedWidth;
			viewportHeight*=physicalHeight/fixedHeight;
		}else if(viewportMode==ViewportMode.STRETCH_TO_ASPECT) {
			float aspect=virtualWidth/virtualHeight;
			if(physicalWidth/physicalHeight>=aspect) {
				viewportHeight=virtualHeight;
				viewportWidth=viewportHeight*physicalWidth/physicalHeight;
			}else {
				viewportWidth=virtualWidth;
				viewportHeight=viewportWidth*physicalHeight/physicalWidth;
			}
		}
		
		return new Vector2(viewportWidth,viewportHeight);
	}
	
	/**
	 * Keeps the last density whose scaled size fits both axes and stops at the first that does
	 * not, so the list should ascend. densities[0] is returned even if it is too big. For example,
	 * 480x800 on 1080x1920 with {1,1.5,2} gives 2.
	 */
	public static float bestDensity2(float virtualWidth,float virtualHeight,float densities[]) {
		float bestDensity=densities[0];
		float physicalWidth=Gdx.graphics.getWidth();
		float physicalHeight=Gdx.graphics.getHeight();
		for(int i=1;i<densities.length;i++) {
			float density=densities[i];
			float fixedWidth=density*virtualWidth;
			float fixedHeight=density*virtualHeight;
			if((fixedWidth>physicalWidth)||(fixedHeight>physicalHeight)) {
				break;
			}
			bestDensity=density;
		}
		return bestDensity;
	}
	
	
	/**
	 * Checks width only. An overflowing density is still taken unless it lands farther from the
	 * window width than the previous pick. For example, with width 1080, virtual 480 and {1,2,3},
	 * 2 gives 960 (120 short) and 3 gives 1440 (360 over), so 2 is returned.
	 */
	public static float bestDensity(float virtualWidth,float virtualHeight,float densities[]) {
		float bestDensity=densities[0];
		float physicalWidth=Gdx.graphics.getWidth();
		float physicalHeight=Gdx.graphics.getHeight();
		for(int i=1;i<densities.length;i++) {
			
			float density=densities[i];
			float fixedWidth=density*virtualWidth;
			float lastFixedWidth=bestDensity*virtualWidth;
			if((fixedWidth>physicalWidth)&&(Math.abs((fixedWidth-physicalWidth))>Math.abs((lastFixedWidth-physicalWidth)))) {
				break;
			}
			bestDensity=density;
			
		}
		return bestDensity;
	}
	
}
