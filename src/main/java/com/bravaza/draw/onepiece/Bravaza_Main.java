/*
 * Loads the model, shows one list row per item built from that item's Id as text, and on a tap
 * starts Bravaza_Detail with the tapped item's folder name in the "Folder" extra.
 */
package com.bravaza.draw.onepiece;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/**
 * Launcher: lists every item of Bravaza_Model and opens the tapped one in Bravaza_Detail.
 */
public class Bravaza_Main extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bravaza_Model.LoadModel();
		// Ids is filled in Items order, so a row's position is also the index into Items that
		// onListItemClick reads.
		String[] Ids = new String[Bravaza_Model.Items.size()];
		for (int i = 0; i < Ids.length; i++)
			Ids[i] = String.valueOf(Bravaza_Model.Items.get(i).Id);
		setListAdapter(new BravazaAdapter(this, R.layout.list_item, Ids));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(this, Bravaza_Detail.class);
		i.putExtra("Folder", Bravaza_Model.Items.get(position).FolderName);
		startActivity(i);
	}
}
