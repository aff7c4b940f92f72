/*
 * Asynchronously imports the same alternating name/code text format into the newer remote layout,
 * where each button is a ButtonConfig with a screen position, saved under per-tab folders.
 * onPreExecute shows a progress dialog. doInBackground creates paired directories in remotes and
 * remotes_new and lays the buttons out in a grid, sized from the view bounds held in static fields
 * of the custom IR screen. It returns 1 on success, 2 for an invalid code and 3 for a file error.
 * onPostExecute then dismisses the dialog and reports; names and errorLine are fields so it can
 * read what the background step produced.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;

import com.elmetra.htcone.remote.newremote.ButtonConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

class ImportRemoteTask extends AsyncTask<Void, Void, Integer> {
    String fileName;
    ProgressDialog progressDialog;
    /**
     * Names of the directories created in remotes, filled in doInBackground and read by
     * onPostExecute for the success message.
     */
    ArrayList names;
    /**
     * 1-based line number of the first invalid code, set only on the path that returns 2.
     */
    int errorLine;

    public ImportRemoteTask(String fileName){
        this.fileName = fileName;
    }

    @Override
    protected void onPreExecute(){
        // Runs on the UI thread before the background work, with no title and indeterminate
        // progress, and is dismissed in onPostExecute.
        progressDialog = ProgressDialog.show(MyRemoteCustomIRScreen.activity, null, MyRemoteCustomIRScreen.activity.getString(R.string.screen_my_custom_ir_dialog_load_progress), true);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        //Create remote dir inside remotes
        File remotes = MyRemoteCustomIRScreen.activity.getDir("remotes", Context.MODE_PRIVATE);
        //Create new_remote dir inside new_remotes
        File new_remotes = MyRemoteCustomIRScreen.activity.getDir("remotes_new", Context.MODE_PRIVATE);
        //Create remote directory and new_remote directory (same name)
        String name = fileName.replace(".txt", "");
        // Only the remotes directory is checked for a clash, and the remotes_new directory always
        // takes the same name so the two stay paired. Example: if "tv" and "tv 2" exist, both
        // become "tv 3".
        File remote = new File(remotes, name);
        File new_remote = new File(new_remotes, name);
        int count = 1;
        while(remote.exists()) {
            count++;
            remote = new File(remotes, name + " " + count);
            new_remote = new File(new_remotes, name + " " + count);
        }
        // Both directories are created before the file is opened, so they exist even if reading
        // fails. The failure paths remove them through the name lists.
        remote.mkdir();
        new_remote.mkdir();
        //Create ArrayList of created remotes
        names = new ArrayList<String>();
        // The two lists record every directory pair made, so removeCreatedRemotes can undo them
        // all on failure.
        ArrayList names_new = new ArrayList<String>();
        //Add created remotes names
        names.add(remote.getName());
        names_new.add(new_remote.getName());
        //Prepare new_remote
        MyRemoteCustomIRScreen.prepareRemoteNewDir(new_remote);
        //Read previously imported file
        File importBase = MyRemoteCustomIRScreen.activity.getExternalFilesDir(null);
        File file = new File(importBase, fileName);
        try {
            BufferedReader br= new BufferedReader(new FileReader(file));
            boolean validFile = true;
            try {
                String line;
                //Display metrics for buttonSize calculation
                DisplayMetrics metrics = MyRemoteCustomIRScreen.activity.getResources().getDisplayMetrics();
                //Default button size = 85dp
                int buttonSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85, metrics);
                //Button text size = 17sp
                int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, metrics);
                //Default button margin = 16dp
                int buttonMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics);
                //Button spacing
                int buttonSpacing = buttonSize/3;
                //Maximum number of buttons per row/column
                int buttonsPerRow = (MyRemoteCustomIRScreen.viewRight - MyRemoteCustomIRScreen.viewLeft + buttonSpacing - (buttonMargin * 2)) / (buttonSize + buttonSpacing);
                // Fitting n buttons with n-1 gaps of a third of a button inside the span minus
                // both margins gives (span - 2*margin + spacing) / (size + spacing). The row count
                // above uses the same formula. Example at density 2.0: size 170, spacing 56,
                // margin 32 and span 1000 give 992/226 = 4.
                int buttonsPerColumn = (MyRemoteCustomIRScreen.viewBottom - MyRemoteCustomIRScreen.viewTop + buttonSpacing - (buttonMargin * 2)) / (buttonSize + buttonSpacing);
                //Horizontal and vertical space between buttons based on their default size
                int spaceBetweenButtonsHorizontal = (MyRemoteCustomIRScreen.viewRight - MyRemoteCustomIRScreen.viewLeft - (buttonsPerRow * buttonSize))/(buttonsPerRow + 1);
                // The gaps are then recomputed so the buttons spread evenly, splitting the
                // leftover space into n+1 equal parts. Example: (1000 - 4*170) / 5 = 64 px on each
                // axis the same way.
                int spaceBetweenButtonsVertical = (MyRemoteCustomIRScreen.viewBottom - MyRemoteCustomIRScreen.viewTop - (buttonsPerColumn * buttonSize))/(buttonsPerColumn + 1);
                //Tab names and count
                String[] tabs = MyRemoteCustomIRScreen.activity.getResources().getStringArray(R.array.custom_remote_tabs);
                // Each remote gets at most as many tabs as the custom_remote_tabs array holds, and
                // further buttons spill into a new remote.
                int numberOfTabs = tabs.length;
                //Tab buttons directory reference
                File tabDirectory = new File(new_remote, "tabButtons" + 0);
                tabDirectory.mkdir();
                //Button configuration
                ButtonConfig buttonConfig;
                //Button name
                String buttonName = "";
                //Read button name
                boolean readName = true;
                //Button count
                int buttonCount = 0;
                //Button per column count
                int buttonPerColumnCount = 0;
                //Button per row count
                int buttonPerRowCount = 0;
                //Current tab
                int currentTab = -1;
                //Line counter
                int lineCount = 0;
                //Read the file
                while((line=br.readLine()) != null){
                    //Count lines
                    lineCount = lineCount + 1;
                    //Empty row
                    if(line.trim().isEmpty()){
                        // Skipped lines still count in lineCount, so a reported error line matches
                        // the file's own numbering.
                        continue;
                    }
                    //Read the name
                    if(readName == true) {
                        // The first non-empty line of each pair becomes the button label.
                        buttonName = line;
                        readName = !readName;
                        continue;
                    }
                    //Extract and validate code
                    String rawCode = MyRemoteCustomIRScreen.extractCode(line);
                    // The first invalid code ends reading; everything created is removed below and
                    // 2 is returned.
                    if(!MyRemoteCustomIRScreen.isValidCode(rawCode)){
                        validFile = false;
                        break;
                    }
                    //Convert code if required
                    String code;
                    // rawCode is kept for the action text shown on the button, even when a
                    // converted code is sent.
                    if(MyRemoteCustomIRScreen.needsConversion){
                        code = MyRemoteCustomIRScreen.convertCode(rawCode);
                    } else {
                        code = rawCode;
                    }
                    //Start a new row when the current row is full
                    buttonPerRowCount = buttonPerRowCount + 1;
                    // buttonPerRowCount cycles through 1 to buttonsPerRow. With 4 per row, the 5th
                    // button wraps back to column 1.
                    if(buttonPerRowCount == buttonsPerRow + 1){
                        buttonPerRowCount = 1;
                    }
                    //Move to the next row when a new row starts
                    if(buttonPerRowCount == 1) {
                        // A wrap to column 1 advances the row. buttonPerColumnCount cycles the
                        // same way, and the first row of a fresh page starts a new tab.
                        buttonPerColumnCount = buttonPerColumnCount + 1;
                        if(buttonPerColumnCount == buttonsPerColumn + 1){
                            buttonPerColumnCount = 1;
                        }
                        //Generate a new tab if buttonPerColumnCount will go above maximum
                        if(buttonPerColumnCount == 1) {
                            currentTab = currentTab + 1;
                            // Folder names count tabs from 0, while createTabEntry is given the
                            // 1-based tab number.
                            if(currentTab <= numberOfTabs-1) {
                                tabDirectory = new File(new_remote, "tabButtons" + (currentTab));
                                tabDirectory.mkdir();
                                //Create tab entry
                                MyRemoteCustomIRScreen.createTabEntry(new_remote, (currentTab + 1));
                            } else {
                                //Generate a new remote
                                count++;
                                // Once all tabs are full, a fresh remote pair is made under the
                                // next free suffix, continuing from count, and layout restarts at
                                // tab 0. Example: 2 tabs of a 4x5 grid hold 40 buttons, so button
                                // 41 starts "tv 2".
                                remote = new File(remotes, name + " " + count);
                                new_remote = new File(new_remotes, name + " " + count);
                                // Skips names already present in remotes, again keeping the
                                // remotes_new name in step.
                                while(remote.exists()) {
                                    count++;
                                    remote = new File(remotes, name + " " + count);
                                    new_remote = new File(new_remotes, name + " " + count);
                                }
                                remote.mkdir();
                                new_remote.mkdir();
                                //Add created new remote directory name and path
                                names.add(remote.getName());
                                names_new.add(new_remote.getName());
                                //Prepare new remote
                                MyRemoteCustomIRScreen.prepareRemoteNewDir(new_remote);
                                //Set current tab to 0
                                currentTab = 0;
                                //Tab buttons directory reference
                                tabDirectory = new File(new_remote, "tabButtons" + (currentTab));
                                tabDirectory.mkdir();
                                //Create tab entry
                                MyRemoteCustomIRScreen.createTabEntry(new_remote, (currentTab + 1));
                            }
                        }
                    }
                    //Create button
                    int buttonX = (buttonPerRowCount * spaceBetweenButtonsHorizontal) + ((buttonPerRowCount - 1) * buttonSize) + (buttonSize / 2);
                    int buttonY = (buttonPerColumnCount * spaceBetweenButtonsVertical) + ((buttonPerColumnCount - 1) * buttonSize) + (buttonSize / 2);
                    // Each button starts from the bundled new_remote_button.xml template in
                    // assets, with the following fields overridden.
                    buttonConfig = new ButtonConfig(MyRemoteCustomIRScreen.activity.getAssets().open("new_remote_button.xml"));
                    buttonConfig.setType("custom_IR_code");
                    buttonConfig.setCustomIr(code);
                    buttonConfig.setActionShown(MyRemoteCustomIRScreen.activity.getString(R.string.screen_my_custom_ir_imported_code) + ": " + rawCode);
                    buttonConfig.setName(buttonName);
                    buttonConfig.setShape(2);
                    buttonConfig.setPosition(buttonX, buttonY);
                    buttonConfig.setWidth(buttonSize);
                    buttonConfig.setHeight(buttonSize);
                    buttonConfig.setTextColor(Color.BLACK);
                    buttonConfig.setTextSize((float) textSize);
                    buttonConfig.setRadius(0, 0, 0, 0);
                    // buttonCount never resets per tab or per remote. The first remote gets
                    // button0 to button39 in the example above, and the next one continues from
                    // button40.
                    buttonConfig.save(new File(tabDirectory, "button" + buttonCount));
                    buttonCount = buttonCount + 1;
                    //Update button name to read
                    buttonName = "";
                    // As in the name step, a name with no following code at the end of the file is
                    // ignored.
                    readName = !readName;
                }
                //Close the file
                br.close();
                //Check if file valid
                if(validFile) {
                    // Success leaves every created remote pair in place.
                    return 1;
                }
                else {
                    MyRemoteCustomIRScreen.removeCreatedRemotes(names, names_new);
                    // lineCount stopped on the invalid code's line, because the loop broke right
                    // after counting it.
                    errorLine = lineCount;
                    return 2;
                }
            } catch (IOException e) {
                // An IOException from reading the file or from opening the asset template removes
                // all created remotes and returns 3.
                MyRemoteCustomIRScreen.removeCreatedRemotes(names, names_new);
                e.printStackTrace();
                return 3;
            }
        } catch (FileNotFoundException e1) {
            // The file could not be opened, so only the first pair exists and is removed.
            MyRemoteCustomIRScreen.removeCreatedRemotes(names, names_new);
            e1.printStackTrace();
            return 3;
        }
    }

    @Override
    protected void onPostExecute(Integer result){
        //Close the progress dialog
        progressDialog.dismiss();
        //Display import results
        if(result == 1) {
            //Generate results message
            Intent intent = new Intent(MyRemoteCustomIRScreen.activity, MainScreen.class);
            // Brings MainScreen forward, closing activities above it, and asks it through
            // goToMyRemotes to open the remotes list.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("goToMyRemotes", "true");
            MyRemoteCustomIRScreen.activity.startActivity(intent);
            // Example with names ["tv", "tv 2"]: the message reads prefix "tv", "tv 2" suffix. A
            // single remote uses the one-remote prefix and suffix instead.
            int namesCount = names.size();
            String messageStr;
            if(namesCount == 1){
                messageStr = MyRemoteCustomIRScreen.activity.getString(R.string.screen_my_custom_ir_dialog_imported_prefix_one) + " \"" + names.get(0) + "\" " + MyRemoteCustomIRScreen.activity.getString(R.string.screen_my_custom_ir_dialog_imported_suffix_one);
            } else {
                messageStr = MyRemoteCustomIRScreen.activity.getString(R.string.screen_my_custom_ir_dialog_imported_prefix_multiple) + " " + "\"" + names.get(0) + "\"";
                for(int i = 1 ; i < namesCount; i++){
                    messageStr = messageStr + ", \"" + names.get(i) + "\"";
                }
                messageStr = messageStr + " ";
                messageStr = messageStr + MyRemoteCustomIRScreen.activity.getString(R.string.screen_my_custom_ir_dialog_imported_suffix_multiple);
            }
            final String message = messageStr;
            Toast toast = Toast.makeText(MyRemoteCustomIRScreen.activity, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            //Close the activity
            ((Activity) MyRemoteCustomIRScreen.activity).finish();
        } else if(result == 2) {
            // Result 2 reports the failing line in a centred toast, and the screen stays open.
            Toast toast = Toast.makeText(MyRemoteCustomIRScreen.activity, MyRemoteCustomIRScreen.activity.getString(R.string.screen_my_custom_ir_dialog_load_failure) + " " + errorLine, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if(result == 3) {
            //Reading the file failed
        }
    }
}
