/*
 * Produces a zoom factor that grows by a fixed step up to the last size, then shrinks back to the
 * first size and stops. It takes one step per deltatime seconds of frame time.
 */
package com.cp.tapthefrog.effect;

import com.badlogic.gdx.Gdx;

public class BigSmallNumber {

	public boolean isrunning;
	private boolean zoomin,zoomout;
	private float checktime;
	private float currentzoom;
	private float deltatime;
	private float deltazoom;
	private float firstsize;
	private float lastsize;
	
	public BigSmallNumber(float first,float last,float dttime,float dtzoom) {
		isrunning = true;
		zoomin = true;
		zoomout = false;
		checktime = 0f;
		firstsize = first;
		lastsize = last;
		currentzoom = first;
		deltatime = dttime;
		deltazoom = dtzoom;
	}
	
	public float setNumberEffect(){
		checktime -= Gdx.graphics.getDeltaTime();
		// With first 1, last 3 and step 1, the calls return 2, 2, 1. Reaching 3 turns the
		// direction and subtracts in the same step, so the peak is never returned.
		if(checktime<=0&&isrunning){
			if(zoomin){
				currentzoom+=deltazoom;
			}
			if(currentzoom>=lastsize){
				zoomin = false;
				zoomout = true;
			}
			if(zoomout){
				currentzoom-=deltazoom;
			}
			if(currentzoom<=firstsize){
				isrunning = false;
			}
			checktime = deltatime;
		}
		return currentzoom;
	}

}
