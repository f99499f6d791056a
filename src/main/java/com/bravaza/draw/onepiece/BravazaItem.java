/*
 * Holds one catalogue entry: numeric Id, icon asset name, display name, step-image asset name and
 * folder name.
 */
package com.bravaza.draw.onepiece;

public class BravazaItem {

	  public int Id;
	  public String IconFile;
	  public String Name;
	  public String IconStep;
	  public String FolderName;
	  
	  public BravazaItem(int id, String iconFile, String name,String iconstep,String foldername) {
	    Id = id;
	    IconFile = iconFile;
	    Name = name;
	    IconStep = iconstep;
	    FolderName = foldername;
	  }
	}
