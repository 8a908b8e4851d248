/*
 * A libGDX Sprite that draws one frame of an Animation, chosen by the time gathered in act. It
 * also moves itself in a straight line toward a target and follows one touch gesture. Callers run
 * act each frame to advance both the frame clock and any move in progress. A touch must first land
 * through isHit or isHitRegion, which records the point and sets the touching flag. Only after
 * that does isDrag report movement on each call and isTouchUp report the release once.
 */
package com.cp.tapthefrog.effect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cp.tapthefrog.level.GameCore;

public class AnimateSprite extends Sprite {
	public static final int STANDING = 0;
	public static final int MOVING = 1;
	private float stateTime;

	private int status;
	private Animation animate;
	private boolean isTouching;
	private float touchedX, touchedY;
	private float draggedX, draggedY;
	private float startX, startY, endX, endY;
	private float timeMove, timeMoved;
	
	public AnimateSprite(float frameDuration, TextureRegion...keyFrames) {
		// Starts at one second, not zero, so the first frame drawn is the one for that time until
		// resetAnimate is called.
		stateTime = 1f;
		status = STANDING;
		isTouching = false;
		touchedX = touchedY = 0f;
		draggedX = draggedY = 0f;
		startX = startY = 0f;
		endX = endY = 0f;
		timeMove = timeMoved = 0f;
		
		animate = new Animation(frameDuration, keyFrames);
	}
	
	public void setLooping(int playMode) {
		animate.setPlayMode(playMode);
	}
	
	public void setflip(boolean x, boolean y){
		
	}
	
	public void draw(SpriteBatch spriteBatch) {
		spriteBatch.draw(animate.getKeyFrame(stateTime), this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(), this.getHeight(),this.getScaleX(), 
				this.getScaleY(), this.getRotation());
	}
	
	public boolean isFinishAnimate(){
		return animate.isAnimationFinished(stateTime);
	}
	
	public void act(float delta) {
		stateTime += delta;
		
		if (status == MOVING) {
			timeMoved += delta;
			
			// Each call adds the share delta/timeMove of the whole start-to-end distance: moving
			// from (0,0) to (100,50) over 2 s with delta 0.5 adds (25, 12.5). The snap to the end
			// point below removes any overshoot from an uneven last step.
			this.setPosition(this.getX() + (delta) / (timeMove) * (endX - startX), this.getY() + (delta) / (timeMove) * (endY - startY));
			
			if (timeMoved >= timeMove) {
				status = STANDING;
				this.setPosition(endX, endY);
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
		// Touch X and Y are multiplied by GameCore.rate, and Y is turned upward by subtracting it
		// from 480. The bounds are strict, so a touch exactly on an edge misses, and justTouched
		// holds only on the frame the touch began.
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
	
	public boolean isHitRegion(float x1,float y1,float x2,float y2){
		// x1..x2 and y1..y2 are offsets from the sprite's position. With the sprite at (100,200)
		// and arguments (10,0,50,40), a hit needs x between 110 and 150 and y between 200 and 240.
		if(Gdx.input.justTouched() 
				&& (Gdx.input.getX() * GameCore.rate.x > getX()+x1)
				&& (Gdx.input.getX() * GameCore.rate.x < getX()+x2)
				&& (480 - Gdx.input.getY() * GameCore.rate.y > getY()+y1)
				&& (480 - Gdx.input.getY() * GameCore.rate.y < getY()+y2)) {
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
		// Returns true only on the first call after release, because it clears the flag.
		if (isTouching) {
			if (!Gdx.input.isTouched()) {
				isTouching = false;
				return true;
			}			
		}		
		return false;
	}
	
	public boolean isMoving() {
		switch (status) {
		case STANDING:
			return false;
		case MOVING:
			return true;
		default: 
			return false;
		}
	}
	
	public void moveToPoint(float fx, float fy, float time) {
		startX = this.getX();
		startY = this.getY();
		endX = fx;
		endY = fy;
		timeMove = time;
		timeMoved = 0;
		status = MOVING;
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
	
}
