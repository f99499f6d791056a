/*
 * Builds one list row per entry by inflating a fresh row layout, setting the title from the
 * model's Name, and filling two image views from the app assets. The icon comes from the Icon
 * folder by IconFile, and the arrow image comes from the Level folder by IconStep. Each asset is
 * opened, decoded into a Drawable and then closed. A failed open is only printed, and the stream
 * stays null.
 */
package com.bravaza.draw.onepiece;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * List adapter whose entries are item Ids written as decimal strings. Each row looks its item up
 * in Bravaza_Model, so LoadModel must have run first.
 */
public class BravazaAdapter extends ArrayAdapter<String>
{
	private final Context context;
	private final int rowResourceId;
	private final String[] Ids;

	public BravazaAdapter(Context context, int textViewResourceId,
			String[] objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.Ids = objects;
		this.rowResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and convertView is never reused, so each scroll
		// builds and decodes the row again.
		View rowView = inflater.inflate(rowResourceId, parent, false);
		ImageView imageView = rowView.findViewById(R.id.item_image);
		ImageView arrowView = rowView.findViewById(R.id.imgArrow);
		TextView title = rowView.findViewById(R.id.item_title);
		// The entry must parse as an int that matches an Id in the model, since GetbyId returns
		// null for an unknown Id.
		int Id = Integer.parseInt(Ids[position]);
		String FileName = Bravaza_Model.GetbyId(Id).IconFile;
		String FileName1 = Bravaza_Model.GetbyId(Id).IconStep;
		title.setText(Bravaza_Model.GetbyId(Id).Name);
		InputStream ims = null;
		try {
			ims = context.getAssets().open("Icon/" + FileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The stream is closed only after createFromStream has read it, so the two steps must stay
		// in this order.
		Drawable d = Drawable.createFromStream(ims, null);
		try {
			if (ims != null)
				ims.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		imageView.setImageDrawable(d);
	
		InputStream ims1 = null;
		try {
			// The second image uses the same open, decode and close pattern, but with the Level
			// folder and the item's IconStep name.
			ims1 = context.getAssets().open("Level/" + FileName1);
		} catch (IOException e) {
			e.printStackTrace();
		}		
		Drawable d1 = Drawable.createFromStream(ims1, null);
		try {
			if (ims1 != null)
				ims1.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		arrowView.setImageDrawable(d1);
		return rowView;
	}
}
