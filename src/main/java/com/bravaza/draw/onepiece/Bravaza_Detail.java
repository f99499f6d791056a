/*
 * Shows the images of one asset folder as swipeable, step-numbered pages. onCreate loads a banner
 * ad and reads the "position" and "Folder" extras from the launching Intent. It lists that
 * folder's files into the static arrImagesStrings, which the inner TouchImageAdapter reads to
 * count and decode pages on demand. A "Step:n/total" label follows the selected page, and the back
 * and next buttons move the pager by one. The file list must be filled before the adapter is set,
 * because getCount reads its length.
 */
package com.bravaza.draw.onepiece;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class Bravaza_Detail extends Activity {
	/**
	 * Set from the listed file count after the adapter is attached; the page-change listener and
	 * the initial label both read it.
	 */
	private static int TOTAL_IMAGES;
	private static String[] arrImagesStrings;
	Bravaza_Touch img;
	Bravaza_View mViewPager;
	StringBuilder sb;
	String Foldername;
	int pos;
	TextView tv;
	Button btnnext, btnback;
	TextView txtstep;
	private int currentPosition = 0;
	private AdView adView;
	private AdRequest adRequest;
	static Dialog d;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, so this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		adView = this.findViewById(R.id.adView);	
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Both callbacks only forward to the AdListener defaults.
		adView.setAdListener(new AdListener(){
		    @Override
		    public void onAdLoaded(){
		        super.onAdLoaded();
		    }
		    @Override
		    public void onAdFailedToLoad(int errorCode){
		        super.onAdFailedToLoad(errorCode);
		    }		   
		});

		sb = new StringBuilder();
		sb.append(Environment.getExternalStorageDirectory().toString()).append(
				File.separator).append(getString(R.string.app_name));

		mViewPager = findViewById(R.id.view_pager);
		btnback = findViewById(R.id.prev_image);
		btnnext = findViewById(R.id.next_image);
		txtstep = findViewById(R.id.textView_stepsize);
		Intent i = getIntent();
		pos = i.getIntExtra("position", 0);
		Foldername = i.getStringExtra("Folder");

		// Returns null when the folder is empty or unreadable; otherwise it holds the file names
		// relative to the folder.
		arrImagesStrings = listAssetFiles(this.Foldername);
		mViewPager.setAdapter(new TouchImageAdapter());
		// The starting page comes from the "position" extra, which defaults to 0.
		mViewPager.setCurrentItem(pos);
		TOTAL_IMAGES = arrImagesStrings.length;
		Picasso.with(getApplicationContext()).load(Uri.parse("file:///android_asset/" + this.Foldername + "/"+mViewPager));
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position) {
				// The label is one-based: selecting index 2 of 5 pages shows "Step:3/5".
				txtstep.setText("Step:" + String.valueOf(position + 1) + "/"
						+ TOTAL_IMAGES);
			}

		});
		// The listener was attached after setCurrentItem, so it did not fire for the start page;
		// the label is set here by hand.
		txtstep.setText("Step:" + String.valueOf(mViewPager.getCurrentItem() + 1) + "/" + TOTAL_IMAGES);
		btnback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition;
				// Pre-decrement tests the earlier page; on page 0 the target becomes -1 and is
				// reset to 0, so the pager stays put.
				if (--positionToMoveTo < 0)
					positionToMoveTo = currentPosition;
				mViewPager.setCurrentItem(positionToMoveTo);
			}
		});
		btnnext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition;
				positionToMoveTo++;
				// On the last page, for example index 4 of 5, the target becomes 5; ViewPager
				// clamps it to the last index, so the pager does not move.
				if (currentPosition == TOTAL_IMAGES)
					positionToMoveTo = TOTAL_IMAGES;
				mViewPager.setCurrentItem(positionToMoveTo);
			}
		});

	}

	// Returns the entries of an asset folder, or null if it is empty or unreadable
	private String[] listAssetFiles(String path) {

		String[] list;
		try {
			// AssetManager.list gives names relative to path, so instantiateItem prefixes
			// Foldername again.
			list = getAssets().list(path);
			if (list.length > 0) {
				// Prints the entry count to standard output.
				System.out.println(list.length);
				return list;
			}
		} catch (IOException e) {
		}
		return null;

	}

	/**
	 * Identifies pages by their views: instantiateItem returns the view it added, and
	 * isViewFromObject compares by identity.
	 */
	public class TouchImageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return arrImagesStrings.length;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			// Each page gets a new Bravaza_Touch. The img field only points at the page
			// built most recently.
			img = new Bravaza_Touch(container.getContext());

			InputStream ims = null;
			try {
				// Joins the folder name and the listed file name into a relative asset path.
				ims = getAssets().open(Foldername+ "/"+ arrImagesStrings[position]);
			} catch (IOException e) {				
				e.printStackTrace();
			}
			Drawable d = Drawable.createFromStream(ims, null);
			try {
				if (ims != null)
					ims.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			img.setImageDrawable(d);
			container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			return img;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The object is the Bravaza_Touch returned by instantiateItem, so removing it detaches
			// exactly that page.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {

			return view == object;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

}
