/*
 * Shows the home layout and an options menu where New opens MainActivity for a fresh note and Exit
 * finishes this screen; any other item id goes only to the base handler.
 */
package com.aldetra.handwrite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/** Home screen of the app */
public class HandWriteNotesActivity extends Activity{

	/** Handler for creation of activity 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	// Creating menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	//Actions for menu
	@Override
	public boolean onOptionsItemSelected(MenuItem mi){
		switch (mi.getItemId())
		{
		case R.id.IDM_NEW:
			startActivity(new Intent(HandWriteNotesActivity.this, MainActivity.class));
			break;
		case R.id.IDM_EXIT:
			finish();
			break;
		}
		// Both handled items still pass on to the base handler, and its result is returned in
		// every case.
		return super.onOptionsItemSelected(mi);
	}
}
