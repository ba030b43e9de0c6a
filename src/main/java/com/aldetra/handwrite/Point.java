package com.aldetra.handwrite;

/** One touched point of a paintPath */
public class Point{

	public float x, y;

	public Point(float x, float y){
		this.x = x;
		this.y = y;
	}
}
