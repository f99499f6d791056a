package com.bravaza.draw.onepiece;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The step pager of Bravaza_Detail, inflated from activity_detail.
 */
public class Bravaza_View extends ViewPager {

	public Bravaza_View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
