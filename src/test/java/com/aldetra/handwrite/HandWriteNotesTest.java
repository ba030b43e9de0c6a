/*
 * Robolectric tests drive the app the way a user would: they open the launcher screen, choose New,
 * draw strokes on the note's paint view and save. They check the home picture and menu, that
 * separate strokes render apart, and that saving writes a JPEG named by the faked clock. They also
 * check that the note stays open when a plain file sits where the folder should be.
 */
package com.aldetra.handwrite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.GregorianCalendar;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class HandWriteNotesTest{

	// Starts the intent's activity, visible
	static Activity start(Intent i) throws Exception{
		// Builds the activity named by the intent's component, runs it through setup and makes it
		// visible.
		return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().visible().get();
	}

	// The manifest's launcher activity
	static Activity home() throws Exception{
		return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.aldetra.handwrite"));
	}

	// Home, New
	static MainActivity draw() throws Exception{
		Activity home = home();
		// Clicking New only records the started intent on the home shadow, so the next line starts
		// that activity by hand.
		shadowOf(home).clickMenuItem(R.id.IDM_NEW);
		return (MainActivity) start(shadowOf(home).getNextStartedActivity());
	}

	// One stroke along a row: down, move, up
	static void stroke(View v, float x0, float x1, float y){
		// Down at x0, one move at the midpoint, up at x1; from 20 to 100 the points are 20, 60 and
		// 100.
		for(int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, a == MotionEvent.ACTION_DOWN ? x0 : a == MotionEvent.ACTION_UP ? x1 : (x0 + x1) / 2, y, 0));
	}

	long now;	// the clock starts at the epoch

	// Saves at that local time of January 2026
	void saveAt(MainActivity m, int day, int hour, int minute, int second){
		long t = new GregorianCalendar(2026, 0, day, hour, minute, second).getTimeInMillis();
		// Moves the shadow clock forward by the gap since the last save; saving again at the same
		// time moves it by zero.
		ShadowSystemClock.advanceBy(Duration.ofMillis(t - now));
		now = t;
		shadowOf(m).clickMenuItem(R.id.IDM_MENU_SAVE);
	}

	static boolean yellow(int rgb){
		// The shift binds before the mask, so these are the red, green and blue bytes; thresholds
		// instead of exact values leave room for JPEG compression.
		return (rgb >> 16 & 255) > 200 && (rgb >> 8 & 255) > 200 && (rgb & 255) < 90;
	}

	@Test
	public void homeShowsPictureAndMenuOpensNoteAndExits() throws Exception{
		Activity home = home();
		assertTrue(home instanceof HandWriteNotesActivity);
		ImageView v = home.findViewById(R.id.imageView1);
		assertEquals(0xFFFFFACD, ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(0, 0));
		Menu menu = new RoboMenu(home);
		home.onCreateOptionsMenu(menu);
		assertEquals("New", menu.findItem(R.id.IDM_NEW).getTitle());
		shadowOf(home).clickMenuItem(R.id.IDM_NEW);
		assertTrue(start(shadowOf(home).getNextStartedActivity()) instanceof MainActivity);
		shadowOf(home).clickMenuItem(R.id.IDM_EXIT);
		assertTrue(home.isFinishing());
	}

	@Test
	public void strokesShowInLineColourAndStayApart() throws Exception{
		MainActivity m = draw();
		stroke(m.paint, 20, 100, 100.5f);
		stroke(m.paint, 200, 280, 100.5f);
		Bitmap b = Bitmap.createBitmap(m.paint.getWidth(), m.paint.getHeight(), Bitmap.Config.ARGB_8888);
		m.paint.draw(new Canvas(b));
		// Pixel 60 lies on the first stroke and pixel 240 on the second.
		assertEquals(0xFF0000FF, b.getPixel(60, 100));
		assertEquals(0xFF0000FF, b.getPixel(240, 100));
		// Pixel 150 lies in the gap between 100 and 200. It keeps the background only if lifting
		// the finger cleared the points, so that the second stroke did not join the first.
		assertEquals(0xFFFFFF00, b.getPixel(150, 100));
	}

	@Test
	public void saveWritesShownNoteAsJpegNamedBySaveTime() throws Exception{
		File dir = new File(Environment.getExternalStorageDirectory(), "HandWriteNotes");
		MainActivity m = draw();
		stroke(m.paint, 20, 100, 100.5f);
		// A file in the folder's place: the save fails, the note stays
		dir.createNewFile();
		saveAt(m, 1, 11, 2, 3);
		assertFalse(m.isFinishing());
		dir.delete();
		saveAt(m, 1, 11, 2, 3);
		assertTrue(m.isFinishing());
		// A successful save finishes the note and starts the home screen.
		assertTrue(start(shadowOf(m).getNextStartedActivity()) instanceof HandWriteNotesActivity);
		BufferedImage j = ImageIO.read(new File(dir, "20260101110203.jpg"));
		// The saved image keeps the yellow background between the strokes, and the stroke at 60
		// fails the yellow test.
		assertTrue(yellow(j.getRGB(150, 100)));
		assertFalse(yellow(j.getRGB(60, 100)));
		// A later note with no strokes, into the folder that exists
		saveAt(draw(), 11, 1, 2, 3);
		j = ImageIO.read(new File(dir, "20260111010203.jpg"));
		for(int x = 0; x < j.getWidth(); x++)
			for(int y = 0; y < j.getHeight(); y++)
				assertTrue(yellow(j.getRGB(x, y)));
	}
}
