package com.aldetra.handwrite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Time;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class MainActivity extends Activity{

	public int w, h;											//display size
	public PaintView paint;										//view to draw on
	public ArrayList<Point> points = new ArrayList<Point>();	//array for points
	
	public int initColor;										// line color
	public int backg;											// backgroud color
	public int linew;											// line width
	public int alpha;											// line alphachannel
	
	public String filename;
	public Bitmap b;
	public Menu menu;
	
	
	
	
	/** Handler for creation of activity 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Getting size of display
        Resources res = getResources();
        // Whole display in pixels, not the view's own size.
        h = res.getDisplayMetrics().heightPixels;
        w = res.getDisplayMetrics().widthPixels;
        // Setting default values
        backg			= Color.YELLOW;	//BACKGROUND_COLOR
		initColor		= Color.BLUE;	//INIT_COLOR
		alpha			= 255;			
		linew			= 1;
        
        // Creating first paintView with defaullt values
		paint = new PaintView(MainActivity.this, initColor, alpha, linew, w, h);
		paint.setBackgroundColor(backg);
        setContentView(paint);      
   
    }

	/**
	 * Function to add one point to "points" array
	 * @param point		Points to add
	 */
	public void addPoint(Point point){
		points.add(point);
	}
   
	/** 
	 * Getting whole "points" array
	 * @return 		Points of one paintPath
	 */
	public ArrayList<Point> getPoints(){
		// Returns the live list, so callers' changes show up here.
		return points;
	}
   
	/**
	 * Method for creating filename for image and saving it to file SDCard
	 */
	public boolean SaveToFile(){
		
		// Creating folder to save image
		String state = "/sdcard/HandWriteNotes";
		Boolean ver = Environment.MEDIA_MOUNTED.equals(state);
		if(!ver){
		      try{
		          String ex = Environment.getExternalStorageDirectory().toString();
		          // mkdir creates only the last folder and returns false, without throwing, if it
		          // already exists.
		          File newF=new File(ex + "/HandWriteNotes");
		          newF.mkdir();
		      }catch(Exception ee){
		          Log.d("DEBUG", ee.getMessage());
		      }
		}
		
		String PICDIR = Environment.getExternalStorageDirectory() + "/HandWriteNotes";
		
		// Generating filename from current data
		Time t = new Time();
		t.setToNow();
		// yyyyMMddHHmmss, each field zero-padded
		String filename = t.format("%Y%m%d%H%M%S")+
					".jpg";
		File file = new File(PICDIR,filename);
		
		try (OutputStream out = new FileOutputStream(file)) {
			file.canWrite();
			
			
			// Creating bitmap to save
			b = Bitmap.createBitmap(paint.getWidth(), paint.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			paint.layout(0, 0, paint.getWidth(), paint.getHeight());
			paint.draw(c);
			
			// Saving image to file
			b.compress(Bitmap.CompressFormat.JPEG, 50, out);
			out.flush();
			return true;
			
			
			
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
        
        	
	}
	
		
	// Creating menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
	    //Creating some menu items
	    getMenuInflater().inflate(R.menu.menu, menu);
	    return true;
	}
	
	//Actions for menu
	@Override
	public boolean onOptionsItemSelected(MenuItem mi){
		switch (mi.getItemId())
		{
		case R.id.IDM_MENU_SAVE:
			if(!SaveToFile()){
				Toast.makeText(this, "Not saved", Toast.LENGTH_LONG).show();
				break;
			}
			// The save finishes before this activity closes, so each save that works ends the
			// drawing and opens HandWriteNotesActivity.
			finish();
			startActivity(new Intent(MainActivity.this, HandWriteNotesActivity.class));
			break;
		}
		return super.onOptionsItemSelected(mi);
	}
   
}
