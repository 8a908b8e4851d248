/*
 * Blinks a fixed string centred in an 800-wide band at height 380. Its alpha switches between 1
 * and 0.4 each time more than 0.2 s of frame time has passed.
 */
package com.cp.tapthefrog.effect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cp.tapthefrog.data.PlayData;

public class FlashText {
	private String st;
	private float stateTime;
	private float alpha;
	
	public FlashText(String st) {
		this.st = st;
		stateTime = 0;
		alpha = 1f;
	}
	
	public void drawReadyTitle(SpriteBatch spriteBatch)
	{
		stateTime += Gdx.graphics.getDeltaTime();
		
		PlayData.font30.setColor(1, 1, 1, alpha);
		PlayData.font30.drawMultiLine(spriteBatch, st, 0, 380, 800, BitmapFont.HAlignment.CENTER);
		// Resets the shared font to opaque white so later text drawn with it is not faded.
		PlayData.font30.setColor(1, 1, 1, 1);
		
		if (stateTime > 0.2f)
		{
			alpha = (alpha == 1f) ? 0.4f : 1f;
			stateTime = 0;
		}
	}
	
}
