/*
 * Holds the in-memory catalogue of drawing entries in the static Items list. LoadModel replaces
 * the list with 27 fixed entries whose Ids run from 1 to 27 in order, each with its own DrawN
 * folder name. GetbyId finds an entry by Id. Items is null until LoadModel runs, so LoadModel must
 * be called before any lookup.
 */
package com.bravaza.draw.onepiece;

import java.util.ArrayList;

public class Bravaza_Model {
	/**
	 * Shared by every caller; each LoadModel call builds a fresh list, so calling it again does
	 * not duplicate entries.
	 */
	public static ArrayList<BravazaItem> Items;

	public static void LoadModel() {
		Items = new ArrayList<BravazaItem>();
		// Arguments are Id, icon asset, display name, step-image asset and folder; the Id is what
		// list rows store as a decimal string and pass to GetbyId.
		Items.add(new BravazaItem(1, "img1.png",
				"Roronoa Zoro Face","n.png","Draw1"));
		Items.add(new BravazaItem(2, "img2.png",
				"Roronoa Zoro","h.png","Draw2"));
		Items.add(new BravazaItem(3, "img3.png",
				"Portgas D. Ace","n.png","Draw3"));
		Items.add(new BravazaItem(4, "img4.png",
				"Portgas D. Ace Face","n.png","Draw4"));
		Items.add(new BravazaItem(5, "img5.png",
				"Dracule Mihawk","n.png","Draw5"));
		Items.add(new BravazaItem(6, "img6.png",
				"Dracule Mihawk Face","e.png","Draw6"));
		Items.add(new BravazaItem(7, "img7.png",
				"Shanks","h.png","Draw7"));
		Items.add(new BravazaItem(8, "img8.png",
				"Shanks Face","n.png","Draw8"));
		Items.add(new BravazaItem(9, "img9.png",
				"Monkey D. Luffy","h.png","Draw9"));
		Items.add(new BravazaItem(10, "img10.png",
				"Doflamingo","n.png","Draw10"));
		Items.add(new BravazaItem(11, "img11.png",
				"Marco","n.png","Draw11"));
		Items.add(new BravazaItem(12, "img12.png",
				"Kizaru","h.png","Draw12"));
		Items.add(new BravazaItem(13, "img13.png",
				"Crocodile","h.png","Draw13"));
		Items.add(new BravazaItem(14, "img14.png",
				"Zanji","n.png","Draw14"));
		Items.add(new BravazaItem(15, "img15.png",
				"Rob Lucci","n.png","Draw15"));
		Items.add(new BravazaItem(16, "img16.png",
				"Enel","h.png","Draw16"));
		Items.add(new BravazaItem(17, "img17.png",
				"Magellan","h.png","Draw17"));
		Items.add(new BravazaItem(18, "img18.png",
				"Benn Beckman","h.png","Draw18"));
		Items.add(new BravazaItem(19, "img19.png",
				"Trafalgan Law","h.png","Draw19"));
		Items.add(new BravazaItem(20, "img20.png",
				"Monkey D. Dragon","n.png","Draw20"));
		Items.add(new BravazaItem(21, "img21.png",
				"Chooper",".png","Draw21"));
		// Display names may repeat, as with entries 9 and 22, so lookups go by Id and not by name.
		Items.add(new BravazaItem(22, "img22.png",
				"Monkey D. Luffy",".png","Draw22"));
		Items.add(new BravazaItem(23, "img23.png",
				"Nami",".png","Draw23"));
		Items.add(new BravazaItem(24, "img24.png",
				"Robin",".png","Draw24"));
		Items.add(new BravazaItem(25, "img25.png",
				"Sanji",".png","Draw25"));
		Items.add(new BravazaItem(26, "img26.png",
				"Usop",".png","Draw26"));
		Items.add(new BravazaItem(27, "img27.png",
				"Zoro",".png","Draw27"));
	}

	/**
	 * Scans the list in insertion order and returns the first entry with a matching Id. For
	 * example, Id 5 gives the fifth entry, while Id 0 or 28 matches nothing and returns null. If
	 * two entries shared an Id, the earlier one would win.
	 */
	public static BravazaItem GetbyId(int Id) {
		BravazaItem Item = null;
		for (BravazaItem s : Items) {
			if (s.Id == Id) {
				Item = s;
				break;
			}
		}
		return Item;
	}
}
