/*
 * Shows the delete-class layout and registers a click listener on ll_deleteclass whose onClick
 * body is empty, so taps on it have no effect.
 */
package com.rendabex.rc.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.rendabex.R;

public class DeleteClassActivity extends BasicActivity {
	
	private LinearLayout ll_deleteclass;

	@Override
	public void setView() {
		view = View.inflate(context, R.layout.activity_deleteclass, null);
	}

	@Override
	public void init() {
		ll_deleteclass = (LinearLayout) findViewById(R.id.ll_deleteclass);
		
		ll_deleteclass.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}

			
	});
	}
	public void positive(){
		
		
	}
}
