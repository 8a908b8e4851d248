/*
 * Plays a frame animation built from its own Sprite copies of the given regions, picking a frame
 * by accumulated time under one of six play modes. Every setter applies to all frames, so
 * whichever frame is picked draws in the same place, while the getters read frame 0. Flags in
 * status let a move, a scale, a rotation and an alpha fade run at the same time. Each starter
 * method records start, end and duration, and act advances every active one on each call. Touch
 * tracking begins with a hit, then gives drag deltas on each call and reports the release once.
 */
package com.cp.tapthefrog.effect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.cp.tapthefrog.level.GameCore;

public class SpriteAnimation {
	public static final int NORMAL = 0;
	public static final int REVERSED = 1;
	public static final int LOOP = 2;
	public static final int LOOP_REVERSED = 3;
	public static final int LOOP_PINGPONG = 4;
	public static final int LOOP_RANDOM = 5;
	
	public static final int STANDING = 0;
	public static final int MOVING = 1;
	public static final int ROTATING = 2;
	public static final int SCALING = 3;
	public static final int BLURING = 4;
	
	private int playMode;
	private float stateTime;

	/**
	 * Indexed by the STANDING to BLURING constants; setStatus with any other index throws
	 * ArrayIndexOutOfBoundsException. STANDING turns true when any single tween ends, even if
	 * another is still running, so check the specific flag instead.
	 */
	private boolean[] status = {true,false,false,false,false};
	private boolean isTouching;
	private float touchedX, touchedY;
	private float draggedX, draggedY;
	private float alpha;
	private float startX, startY, endX, endY;
	private float timeMove, timeMoved;
	private float startScaleX, startScaleY, endScaleX, endScaleY;
	private float timeScale, timeScaled;
	private float startRotate, endRotate;
	private float timeRotate, timeRotated;
	private float startAlpha, endAlpha;
	private float timeBlur, timeBlured;
	public final float frameDuration;
	public final float animationDuration;
	final Sprite[] keyFrames;
	
	public SpriteAnimation(float frameDuration, TextureRegion...keyFrames) {
		// Starting at one second means that with four 0.1 s frames, isAnimationFinished is already
		// true before any act call; resetAnimate sets the clock back to zero.
		stateTime = 1f;
		isTouching = false;
		touchedX = touchedY = 0f;
		draggedX = draggedY = 0f;
		alpha = 1f;
		startX = startY = 0f;
		endX = endY = 0f;
		timeMove = timeMoved = 0f;
		startScaleX = startScaleY = 0f;
		endScaleX = endScaleY = 0f;
		timeScale = timeScaled = 0f;
		startRotate = endRotate = 0f;
		timeRotate = timeRotated = 0f;
		startAlpha = endAlpha = 0f;
		timeBlur = timeBlured = 0f;
		
		this.frameDuration = frameDuration;
		// For example, four frames of 0.1 s give 0.4 s.
		this.animationDuration = keyFrames.length * frameDuration;
		this.keyFrames = new Sprite[keyFrames.length];
		for (int i = 0, n = keyFrames.length; i < n; i++) {
			// Each frame gets its own Sprite, so position, scale, rotation and flip are stored per
			// frame; that is why every setter loops over all of them.
			this.keyFrames[i] = new Sprite(keyFrames[i]);
		}
		playMode = NORMAL;
	}
	
	public void setStatus(int type, boolean isSetAni) {
		status[type] = isSetAni;
	}
	
	public void flip(boolean x, boolean y){
		for (Sprite keyFrame : keyFrames) {
			keyFrame.flip(x, y);
		}
	}
	
	public void setPosition(float x, float y){
		for (Sprite keyFrame : keyFrames) {
			keyFrame.setPosition(x, y);
		}
	}

	public void setBounds(float x, float y, float width, float height){
		for (Sprite keyFrame : keyFrames) {
			keyFrame.setBounds(x, y, width, height);
		}
	}
	
	public void setOrigin(float originX, float originY) {
		for (Sprite keyFrame : keyFrames) {
			keyFrame.setOrigin(originX, originY);
		}
	}
	
	public void setScale(float scaleXY) {
		for (Sprite keyFrame : keyFrames) {
			keyFrame.setScale(scaleXY);
		}
	}
	
	public void setScale(float scaleX, float scaleY) {
		for (Sprite keyFrame : keyFrames) {
			keyFrame.setScale(scaleX, scaleY);
		}
	}
	
	public void setRotation(float degrees) {
		for (Sprite keyFrame : keyFrames) {
			keyFrame.setRotation(degrees);
		}
	}
	
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}
	
	public float getAlpha() {
		return alpha;
	}
	
	public float getX(){
		return keyFrames[0].getX();
	}
	
	public float getY(){
		return keyFrames[0].getY();
	}
	
	public float getWidth(){
		return keyFrames[0].getWidth();
	}
	
	public float getHeight(){
		return keyFrames[0].getHeight();
	}
	
	public float getOriginX() {
		return keyFrames[0].getOriginX();
	}
	
	public float getOriginY() {
		return keyFrames[0].getOriginY();
	}
	
	public float getRotation() {
		return keyFrames[0].getRotation();
	}
	
	public float getScaleX() {
		return keyFrames[0].getScaleX();
	}
	
	public float getScaleY() {
		return keyFrames[0].getScaleY();
	}
	
	public float getOriginPointX(){
		// The point that scaling and rotation turn around. For example, x 100 and originX 20 give
		// 120 at any scale.
		return keyFrames[0].getX() + keyFrames[0].getOriginX();
	}
	
	public float getOriginPointY(){
		return keyFrames[0].getY() + keyFrames[0].getOriginY();
	}
	
	public boolean isFlipX() {
		return keyFrames[0].isFlipX();
	}
	
	public boolean isFlipY() {
		return keyFrames[0].isFlipY();
	}
	
	public void draw(SpriteBatch spriteBatch){
		// Only the fading path passes alpha to the frame's draw call.
		if(alpha == 1f) {
			getKeyFrame(stateTime).draw(spriteBatch);
		} else {
			getKeyFrame(stateTime).draw(spriteBatch, alpha);
		}
	}

	public boolean isFinishAnimate(){
		return isAnimationFinished();
	}

	public void act(float delta) {
		stateTime += delta;

		if (status[MOVING]) {
			timeMoved += delta;

			// Moves by delta/timeMove of the full start-to-end distance each call: (0,0) to
			// (100,50) over 2 s with delta 0.5 adds (25, 12.5). The snap at the end removes any
			// overshoot.
			this.setPosition(this.getX() + (delta) / (timeMove) * (endX - startX), this.getY() + (delta) / (timeMove) * (endY - startY));

			if (timeMoved >= timeMove) {
				status[STANDING] = true;
				status[MOVING] = false;
				this.setPosition(endX, endY);
			}
		}
		
		if (status[SCALING]) {
			timeScaled += delta;
			// Each step is added to frame 0's current scale and then written to every frame, which
			// keeps all frames equal.
			this.setScale(this.getScaleX() + (delta) / (timeScale) * (endScaleX - startScaleX), this.getScaleY() + (delta) / (timeScale) * (endScaleY - startScaleY));
			
			if (timeScaled >= timeScale) {
				status[STANDING] = true;
				status[SCALING] = false;
				this.setScale(endScaleX, endScaleY);
			}
		}
		
		if (status[ROTATING]) {
			timeRotated += delta;
			this.setRotation(this.getRotation() + (delta) / (timeRotate) * (endRotate - startRotate));
			
			if (timeRotated >= timeRotate) {
				status[STANDING] = true;
				status[ROTATING] = false;
				this.setRotation(endRotate);
			}
		}
		
		if (status[BLURING]) {
			timeBlured += delta;
			// The step is applied to the current alpha, not to startAlpha. blurToAlpha(1, 0, 0.5)
			// with delta 0.1 subtracts 0.2 per call whatever alpha was, and the end snaps to
			// endAlpha.
			this.alpha = this.alpha + (delta) * (endAlpha - startAlpha) / (timeBlur);
			
			if (timeBlured >= timeBlur) {
				status[STANDING] = true;
				status[BLURING] = false;
				this.alpha = endAlpha;
			}
		}
	}

	public float getStateTime() {
		return stateTime;
	}

	public void resetAnimate() {
		stateTime = 0;
	}

	public boolean isHit() {
		// Touch X and Y are multiplied by GameCore.rate and Y is flipped against 480. The bounds
		// are strict, and justTouched holds only on the frame the touch began.
		if(Gdx.input.justTouched() 
				&& (Gdx.input.getX() * GameCore.rate.x > getX())
				&& (Gdx.input.getX() * GameCore.rate.x < getX() + getWidth())
				&& (480 - Gdx.input.getY() * GameCore.rate.y > getY())
				&& (480 - Gdx.input.getY() * GameCore.rate.y < getY() + getHeight())) {
			touchedX = Gdx.input.getX() * GameCore.rate.x;
			touchedY = 480 - Gdx.input.getY() * GameCore.rate.y;
			isTouching = true;
			
			return true;
		}
		return false;
	}

	/**
	 * Here the region is in absolute coordinates, not offsets from the sprite; for example,
	 * (100,200,50,40) accepts x between 100 and 150.
	 */
	public boolean isHitRegion(float x, float y, float width, float height){
		if(Gdx.input.justTouched() 
				&& (Gdx.input.getX() * GameCore.rate.x > x)
				&& (Gdx.input.getX() * GameCore.rate.x < x+width)
				&& (480 - Gdx.input.getY() * GameCore.rate.y > y)
				&& (480 - Gdx.input.getY() * GameCore.rate.y < y+height)) {
			touchedX = Gdx.input.getX() * GameCore.rate.x;
			touchedY = 480 - Gdx.input.getY() * GameCore.rate.y;
			isTouching = true;

			return true;
		}
		return false;
	}

	public boolean isDrag() {
		if(Gdx.input.isTouched() && isTouching) {
			// The delta is measured from the point saved by the previous call, which is then
			// replaced, so touches at x 100 and then 108 give 8.
			draggedX = Gdx.input.getX() * GameCore.rate.x - touchedX;
			draggedY = 480 - Gdx.input.getY() * GameCore.rate.y - touchedY;

			touchedX = Gdx.input.getX() * GameCore.rate.x;
			touchedY = 480 - Gdx.input.getY() * GameCore.rate.y;

			return true;
		}
		return false;
	}

	public boolean isTouchUp() {
		// True only on the first call after release, since the flag is cleared then.
		if (isTouching) {
			if (!Gdx.input.isTouched()) {
				isTouching = false;
				return true;
			}			
		}		
		return false;
	}

	public boolean isMoving() {
		if (!status[MOVING])
			return false;
		
		return true;
	}
	
	public boolean isRotating() {
		return status[ROTATING];
	}
	
	public boolean isScaling() {
		return status[SCALING];
	}
	
	public boolean isBluring() {
		return status[BLURING];
	}

	public void moveToPoint(float fx, float fy, float time) {
		startX = this.getX();
		startY = this.getY();
		endX = fx;
		endY = fy;
		timeMove = time;
		timeMoved = 0;
		status[MOVING] = true;
		status[STANDING] = false;
	}
	
	public void scaleToSize(float scaleX, float scaleY, boolean isScaleX, boolean isScaleY, float time) {
		// Start values come from frame 0. An axis whose flag is false keeps its current scale as
		// the end value, so that axis does not change.
		startScaleX = keyFrames[0].getScaleX();
		startScaleY = keyFrames[0].getScaleY();
		
		if (isScaleX)
			endScaleX = scaleX;
		else
			endScaleX = startScaleX;
		
		if (isScaleY)
			endScaleY = scaleY;
		else
			endScaleY = startScaleY;
		
		timeScale = time;
		timeScaled = 0;
		status[SCALING] = true;
		status[STANDING] = false;
	}
	
	public void rotateToDegree(float degree, float time) {
		// Rotation moves linearly from the current angle, so going from 350 to 10 turns 340
		// degrees backward rather than 20 forward.
		startRotate = this.getRotation();
		endRotate = degree;
		timeRotate = time;
		timeRotated = 0;
		status[ROTATING] = true;
		status[STANDING] = false;
	}
	
	public void blurToAlpha(float startAlpha, float endAlpha, float time) {
		// Alpha itself is not set to startAlpha here; the two values only fix the rate of change.
		this.startAlpha = startAlpha;
		this.endAlpha = endAlpha;
		timeBlur = time;
		timeBlured = 0;
		status[BLURING] = true;
		status[STANDING] = false;
	}
	
	public boolean isTouching(){
		return isTouching;
	}

	//for general : ex : spriteClick, multitouch
	public float deltaDragX(){
		return draggedX;
	}

	public float deltaDragY(){
		return draggedY;
	}

	public float touchX(){
		return touchedX;
	}

	public float touchY(){
		return touchedY;
	}
	
	
	/**
	 * This changes playMode for good. Looping true turns NORMAL into LOOP and REVERSED into
	 * LOOP_REVERSED. Looping false turns LOOP_REVERSED into REVERSED, and LOOP, LOOP_PINGPONG and
	 * LOOP_RANDOM into NORMAL.
	 */
	public Sprite getKeyFrame(float stateTime, boolean looping) {
		if (looping && (playMode == NORMAL || playMode == REVERSED)) {
			if (playMode == NORMAL)
				playMode = LOOP;
			else
				playMode = LOOP_REVERSED;
		} else if (!looping && !(playMode == NORMAL || playMode == REVERSED)) {
			if (playMode == LOOP_REVERSED)
				playMode = REVERSED;
			else
				playMode = NORMAL;
		}

		return getKeyFrame(stateTime);
	}
	
	public Sprite getKeyFrame(float stateTime) {
		// With four 0.1 s frames and stateTime 0.55, the raw index is 5. NORMAL then gives 3,
		// REVERSED 0, LOOP 1, LOOP_REVERSED 2 and LOOP_PINGPONG 2, its cycle being
		// 0,1,2,3,3,2,1,0.
		int frameNumber = (int)(stateTime / frameDuration);

		switch (playMode) {
		case NORMAL:
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
			break;
		case REVERSED:
			frameNumber = Math.max(keyFrames.length - frameNumber - 1, 0);
			break;
		case LOOP:
			frameNumber = frameNumber % keyFrames.length;
			break;
		case LOOP_REVERSED:
			frameNumber = frameNumber % keyFrames.length;
			frameNumber = keyFrames.length - frameNumber - 1;
			break;
		case LOOP_PINGPONG:
			frameNumber = frameNumber % (keyFrames.length * 2);
			if (frameNumber >= keyFrames.length) frameNumber = keyFrames.length - 1 - (frameNumber - keyFrames.length);
			break;
		case LOOP_RANDOM:
			// Picks any index from 0 to length-1 inclusive on every call, ignoring stateTime.
			frameNumber = MathUtils.random(keyFrames.length - 1);
			break;
		default:
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
		}

		return keyFrames[frameNumber];
	}
	
	/** Sets how the current animation is played, such as whether or not it should loop. Defaults to {@link #NORMAL}. */
	public void setPlayMode (int playMode) {
		this.playMode = playMode;
	}

	public boolean isAnimationFinished () {
		int frameNumber = (int)(stateTime / frameDuration);
		// True once stateTime is past the last frame, whatever the play mode: with four 0.1 s
		// frames, 0.45 s gives index 4, which is past index 3.
		return keyFrames.length - 1 < frameNumber;
	}
}
