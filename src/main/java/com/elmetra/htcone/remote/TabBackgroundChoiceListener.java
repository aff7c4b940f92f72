/*
 * Dispatches the three choices of a tab's background menu. Item 0 opens a colour picker seeded
 * from the tab's saved colour. Item 1 lists image files from the app's external files directory
 * for import. Any other item deletes the tab's stored background image. The colour file is the tab
 * path itself inside the remote directory, and the image files are that path plus "Bitmap" and
 * "BitmapScale"; the listeners created here write them using this object's path, tabIndex and
 * screen.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * A DialogInterface.OnClickListener for handling user interaction with the popup
 * you get when you choose a background (color, image or reset) for a tab.
 */
class TabBackgroundChoiceListener implements DialogInterface.OnClickListener {

    final MyRemoteScreen screen;
    final String path;
    final int tabIndex;

    TabBackgroundChoiceListener(MyRemoteScreen screen, String path, int tabIndex) {
        this.screen = screen;
        this.path = path;
        this.tabIndex = tabIndex;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {

            // Dark grey fallback, kept when the colour file is absent or its contents can't be
            // read.
            int defaultColor = Color.parseColor("#4D4D4D");

            final File file = new File(MyRemoteScreen.remoteDir, path);

			// even if color file exists don't trust it's not corrupt!
			if (file.exists()) {

				try {
                    FileInputStream fin = new FileInputStream(file);
                    BufferedReader r = new BufferedReader(new InputStreamReader(fin));

					String color = r.readLine();
                    // The file holds a decimal int as written by ColorPickedListener; an empty
                    // file makes readLine return null and parseInt throw NumberFormatException, so
                    // the grey default stays.
                    defaultColor = Integer.parseInt(color);
					r.close();
					fin.close();

				} catch (FileNotFoundException e) {
					e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

			}

            // The listener gets the same file, so the picked colour replaces the one just read.
            yuku.ambilwarna.AmbilWarnaDialog cd = new yuku.ambilwarna.AmbilWarnaDialog(MyRemoteScreen.context,
					defaultColor, new ColorPickedListener(this, file)
					);

			cd.show();


        } else if (which == 1) {

            // File names are lower-cased before comparing, so "IMG.JPG" matches an entry "jpg",
            // while the resource entries are used as stored.
            final String[] extensions = screen.getResources()
					.getStringArray(2131296289);

            // The directory is created if absent so that it can be listed and handed to the
            // folder-opening button.
            File sdCard = new File(screen.getExternalFilesDir(null), "");
			sdCard.mkdirs();

			final AlertDialog.Builder builder = new AlertDialog.Builder(MyRemoteScreen.context);
            builder.setTitle(screen.getString(2131099926));
            builder.setCancelable(true);

			// list returns null when the directory can't be read; the resulting
			// NullPointerException in the loop triggers the long error toast and the early return.
			final String sdImages[] = sdCard.list();

            final ArrayList al = new ArrayList();

			try {
				for (String s : sdImages) {

					for (String df : extensions) {

						if (s.toLowerCase(Locale.US).endsWith("." + df)) {
							al.add(s);
						}

					}
				}
            } catch (NullPointerException e) {

                final Toast toast = Toast.makeText(MyRemoteScreen.context,
                        screen.getString(2131099747),
                        Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            // Natural String order is case-sensitive, so "Zebra.png" sorts before "apple.png".
            Collections.sort(al);

			final String[] names = (String[]) al.toArray(new String[al.size()]);
			if (al.size() == 0) {
                builder.setMessage(screen.getString(2131099859));
            }
            // The listener keeps this same sorted array, so a clicked position maps straight to
            // its file name.
            builder.setItems(names, new ImageOptionsListener(this, names));

            // The three buttons open the folder in another app, show the reset information prompt,
            // and close the dialog, in that order.
            builder.setPositiveButton(screen.getString(2131099702),
					new OpenFileListener(this, sdCard));

            builder.setNeutralButton(screen.getString(2131099994), new ResetPromptListener(this));

            builder.setNegativeButton(screen.getString(2131099716),
					new DismissClickListener2(this));

			builder.create().show();

        } else {

            // Both image files are deleted, with delete simply returning false if one is absent;
            // the colour file is not touched.
            File tabfileBitmap = new File(MyRemoteScreen.remoteDir, path
					+ "Bitmap");
            File tabfileScale = new File(MyRemoteScreen.remoteDir, path
					+ "BitmapScale");

            tabfileBitmap.delete();
			tabfileScale.delete();

            // Only this branch relaunches here; the colour and image branches relaunch from their
            // own listeners once a choice is confirmed.
            Intent i = new Intent(screen, MyRemoteScreen.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("remoteName", MyRemoteScreen.remoteName);
            i.putExtra("goToTab", tabIndex);
            screen.startActivity(i);

        }
	}

}
