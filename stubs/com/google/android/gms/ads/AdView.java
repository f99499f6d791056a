// Stand-in for the ad service's banner view: no ad service runs here, so it loads nothing and
// stays hidden, taking no space from the views beside it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(GONE);
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}
}
