package com.aldetra.handwrite;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/** View to draw on with a finger */
public class PaintView extends View{

	public MainActivity main;									//activity keeping the points
	public Paint paint = new Paint();							//line paint
	public Path strokes = new Path();							//finished strokes

	public PaintView(MainActivity main, int color, int alpha, int linew, int w, int h){
		super(main);
		this.main = main;
		paint.setColor(color);
		paint.setAlpha(alpha);
		paint.setStrokeWidth(linew);
		paint.setStyle(Paint.Style.STROKE);
	}

	// Path through the points of the current stroke
	public Path getPath(){
		Path path = new Path();
		ArrayList<Point> points = main.getPoints();
		for(int i = 0; i < points.size(); i++){
			if(i == 0) path.moveTo(points.get(i).x, points.get(i).y);
			else path.lineTo(points.get(i).x, points.get(i).y);
		}
		return path;
	}

	// Touch down, moves and up add points; up ends the stroke
	@Override
	public boolean onTouchEvent(MotionEvent e){
		main.addPoint(new Point(e.getX(), e.getY()));
		if(e.getAction() == MotionEvent.ACTION_UP){
			strokes.addPath(getPath());
			main.getPoints().clear();
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas c){
		c.drawPath(strokes, paint);
		c.drawPath(getPath(), paint);
	}
}
