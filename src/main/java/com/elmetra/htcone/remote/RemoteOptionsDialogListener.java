/*
 * Handles the tab options menu for one tab of the remote screen. Row 0 opens a colour picker, row
 * 1 lists image files from the remote's external folder, and any other row removes the tab's
 * background image and relaunches the screen. The file dialog chains on to ColorPickListener,
 * SubOptionsDialogListener, ShareFileDialogListener and InfoDialogListener, each holding this
 * listener to reach the tab position and screen.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

class RemoteOptionsDialogListener implements DialogInterface.OnClickListener 
{
	final MyNewRemoteScreen screen;
	/**
	 * Index of the tab whose options were opened; every follow-up listener reads it through this
	 * reference.
	 */
	final int position;
	
	RemoteOptionsDialogListener(MyNewRemoteScreen mynewremotescreen, int i)
	{
		super();
		screen = mynewremotescreen;
		position = i;
	}	
	
	public void onClick(DialogInterface dialog, int which) 
	{				
        if (which == 0)
        {                   
        	int initialColor = MyNewRemoteScreen.remote.getTabBackgroundColor(position);
        	// A stored colour of 0 is treated as unset, so the picker starts from a grey instead
        	// of fully transparent black.
        	if (initialColor==0)
        	{
        		initialColor = Color.parseColor("#4D4D4D");        		
        	}        	            	    	
        	yuku.ambilwarna.AmbilWarnaDialog dialog1 = new yuku.ambilwarna.AmbilWarnaDialog(MyNewRemoteScreen.context, initialColor, new ColorPickListener(this));            
        	dialog1.show();            	           
                                               
        }
        else if (which==1)
        {
        	// Allowed file extensions, given without the leading dot.
        	String filterFiles[] = screen.getResources().getStringArray(R.array.filter_files);
        	
    		final AlertDialog.Builder builder = new AlertDialog.Builder(MyNewRemoteScreen.context); 
    		builder.setTitle(this.screen.getString(R.string.delete_file)); 
    		builder.setCancelable(true);
    		    		    		    	       
    		
    		// File.list returns null when the folder is not a readable directory; the loop then
    		// throws and the catch below shows a message instead of a dialog.
    		String filenames[] = MyNewRemoteScreen.remote.getExternalDir().list();
    		ArrayList<String> foundFiles = new ArrayList<String>();            				
                            				
    		try
    		{
	    		for (String filename : filenames)
	    		{
					for (String suffix : filterFiles)
	    			{			
						// The match ignores case by lowercasing with a fixed locale: "Photo.JPG"
						// becomes "photo.jpg" and matches the suffix "jpg". A name matching two
						// suffixes is added once for each.
						if (filename.toLowerCase(Locale.US).endsWith("."+suffix))
							foundFiles.add(filename);
	    			}
	    		}                    		                        					    		
    		}
    		catch (NullPointerException e)
    		{
	    		Toast toast = Toast.makeText(MyNewRemoteScreen.context, this.screen.getString(R.string.cannot_connect_to_net), Toast.LENGTH_LONG);
	        	toast.setGravity(Gravity.CENTER, 0, 0);
	        	toast.show();
	        	
	        	return;
    		}

    		// Sorted alphabetically so the row index passed to SubOptionsDialogListener matches
    		// the order of names.
    		Collections.sort(foundFiles);
    		
            final String names[] = foundFiles.toArray(new String[foundFiles.size()]);
                                                	           		                                              		                                        		                                           		                                            		                                            		                                        		                                                		                                        	
    		// An empty list gets a nofiles message, but the buttons are still added.
    		if (names.length==0) builder.setMessage(screen.getString(R.string.nofiles));    				    				    	
    		
    		builder.setItems(names, new SubOptionsDialogListener(this, names));    				    				    			    
    		builder.setPositiveButton(this.screen.getString(R.string.share_download_link), new ShareFileDialogListener(this));    	        
            builder.setNeutralButton(screen.getString(R.string.info), new InfoDialogListener(this));
            builder.setNegativeButton(screen.getString(R.string.cancel), new RemoteOptionsCancelListener(this));
    		AlertDialog alert = builder.create();
    		alert.show();                   		                                               
        }                
        else
        {
        	// Any row other than 0 and 1 removes the background image and reloads the screen on
        	// the same tab.
        	MyNewRemoteScreen.remote.removeTabBackgroundImage(position);
        	Intent myIntent = new Intent(MyNewRemoteScreen.context, 
					MyNewRemoteScreen.class);        
			// CLEAR_TOP with no animation and overridePendingTransition(0,0) below make the reload
			// happen without a visible transition.
			myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);		
        	myIntent.putExtra("remoteName", MyNewRemoteScreen.remote.getRemoteName());
        	myIntent.putExtra("goToTab", position);
        	myIntent.putExtra("historyIndex", MyNewRemoteScreen.remote.getHistoryIndex());

        	this.screen.startActivity(myIntent);
        	this.screen.overridePendingTransition(0,0);
        }  
	}
}
