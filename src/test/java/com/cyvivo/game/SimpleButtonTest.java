/*
 * Drives a SimpleButton through touch frames and logs its listener calls as D, T and U followed by
 * the index. A Sound proxy counts play calls on the click sound.
 */
package com.cyvivo.game;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.audio.Sound;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;

public class SimpleButtonTest implements SimpleButton.ButtonClick {
	private StringBuilder log = new StringBuilder();
	private int plays = 0;

	public void OnButtonClickDown(int i) {
		log.append("D" + i + " ");
	}

	public void OnButtonClickUp(int i) {
		log.append("U" + i + " ");
	}

	public void OnButtonClickTouch(int i) {
		log.append("T" + i + " ");
	}

	private SimpleButton button() {
		Assets.bsound = true;
		Assets.clickSound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class[] { Sound.class },
				(p, m, a) -> {
					plays += m.getName().equals("play") ? 1 : 0;
					// play returns a long, which a proxy can't answer with null, so methods
					// returning long get 0.
					return m.getReturnType() == long.class ? 0L : null;
				});
		// cells of 64 world units: the button covers 64..192 on both axes
		SimpleButton b = new SimpleButton(null, null, 1, 1, 128, 128);
		b.SetClickListen(this, 7);
		return b;
	}

	@After
	public void tearDown() {
		Assets.clickSound = null;
	}

	@Test
	public void pressHoldAndReleaseCallTheListenerAndPlayTheClick() {
		SimpleButton b = button();
		b.update(0.1f, true, true, false, 200, 100);
		assertEquals("a touch beside it", "", log.toString());
		b.update(0.1f, false, true, false, 100, 100);
		assertEquals("a touch that started elsewhere", "", log.toString());
		b.update(0.1f, false, false, true, 100, 100);
		// A touch on the corner (64, 192) counts, since the bounds are inclusive.
		b.update(0.1f, true, true, false, 64, 192);
		// Dragging off the button keeps it pressed, because only the start point is tested.
		b.update(0.1f, false, true, false, 300, 300);
		b.update(0.1f, false, false, true, 300, 300);
		// Once the button is released, an untouched frame calls nothing.
		b.update(0.1f, false, false, false, 300, 300);
		assertEquals("D7 T7 T7 U7 ", log.toString());
		assertEquals(1, plays);
	}

	@Test
	public void aSilentButtonPlaysNoClick() {
		SimpleButton b = button();
		b.dontPlaysound();
		b.update(0.1f, true, true, false, 100, 100);
		assertEquals("D7 T7 ", log.toString());
		assertEquals(0, plays);
	}
}
