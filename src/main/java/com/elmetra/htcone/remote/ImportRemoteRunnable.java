/*
 * Imports a text file of alternating button-name and IR-code lines into one or more remotes in the
 * app's private remotes directory, on a background thread. Each code is validated, optionally
 * converted, and written to a button file named from getButtonNames. Every 96 buttons a new
 * directory is started, its name suffixed with the remote number. On success it starts MainScreen
 * and posts a MessageToast to the UI thread. On an invalid code it deletes what it created and
 * posts an ImportCountToast with the failing line.
 */
package com.elmetra.htcone.remote;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

class ImportRemoteRunnable implements Runnable {
    final ImportFileClickListener parent;
    final int index;

    ImportRemoteRunnable(ImportFileClickListener parent, int index){
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void run() {
        //Create remote dir inside remotes
        File remotes = MyRemoteCustomIRScreen.activity.getDir("remotes", Context.MODE_PRIVATE);
        // replace removes every occurrence of ".txt", not just the extension: "tv.txt" gives "tv",
        // and "my.txtfile.txt" gives "myfile".
        String baseName = parent.fileNames[index].replace(".txt", "");
        String name = baseName;
        // The base name and its " 2" and " 3" siblings are all checked because later remotes of
        // this import take those suffixes. A clash on any of them moves to "tv (2)", then "tv
        // (3)", and so on; for example, an existing "tv 2" alone makes the name "tv (2)".
        File remote = new File(remotes, name);
        File remote2 = new File(remotes, name + " 2");
        File remote3 = new File(remotes, name + " 3");
        int count = 2;
        while(remote.exists() || remote2.exists() || remote3.exists()) {
            name = baseName + " (" + count + ")";
            remote = new File(remotes, name);
            remote2 = new File(remotes, name + " 2");
            remote3 = new File(remotes, name + " 3");
            count = count + 1;
        }
        // The first remote directory is made and prepared before the file is opened, so it exists
        // even for an empty or unreadable file.
        remote.mkdir();
        MyRemoteCustomIRScreen.prepareRemoteDir(remote);

        //Copy button names to an array
        String[] buttonNames = MyRemoteCustomIRScreen.getButtonNames();

        //Read previously imported file
        File importBase = MyRemoteCustomIRScreen.activity.getExternalFilesDir(null);
        File file = new File(importBase, parent.fileNames[index]);
        //Remote count
        int remoteCount = 1;
        try {
            BufferedReader br= new BufferedReader(new FileReader(file));
            boolean validFile = true;
            try {
                String line;
                //Button count
                int buttonCount = 0;
                //Error line
                int errorLine = 0;
                //Read button name
                boolean readName = true;
                //Button name
                String buttonName = "";
                //Read the file
                while((line=br.readLine()) != null){
                    // errorLine counts every line read, blank ones included, so on a bad code it
                    // holds that code's 1-based line number in the file.
                    errorLine = errorLine + 1;
                    //Empty row
                    if(line.trim().isEmpty()){
                        // Blank lines are skipped without flipping readName, so any number of them
                        // may sit between a name and its code.
                        continue;
                    }
                    //Read the name
                    if(readName == true) {
                        // The first non-empty line of each pair is kept verbatim as the button
                        // label.
                        buttonName = line;
                        readName = !readName;
                        continue;
                    }
                    //Extract and validate code
                    String rawCode = MyRemoteCustomIRScreen.extractCode(line);
                    // One invalid code stops the whole import, and the invalid branch below
                    // deletes everything written so far.
                    if(!MyRemoteCustomIRScreen.isValidCode(rawCode)){
                        validFile = false;
                        break;
                    }
                    //Convert code if required
                    String code;
                    // needsConversion is a static flag of the custom IR screen. rawCode is kept
                    // alongside the converted code for the readable last field of the button file.
                    if(MyRemoteCustomIRScreen.needsConversion){
                        code = MyRemoteCustomIRScreen.convertCode(rawCode);
                    } else {
                        code = rawCode;
                    }
                    //Start a new remote after 96 buttons
                    buttonCount = buttonCount + 1;
                    // On the 97th button a new directory "name 2", then "name 3", is made and
                    // counting restarts at 1, so each remote holds at most 96 buttons. Example:
                    // the 200th code lands in "name 3" as its 8th button.
                    if(buttonCount == 97){
                        remoteCount = remoteCount + 1;
                        remote = new File(remotes, name + " " + remoteCount);
                        remote.mkdir();
                        MyRemoteCustomIRScreen.prepareRemoteDir(remote);
                        buttonCount = 1;
                    }
                    // buttonCount is 1 to 96 here, so buttonNames needs at least 96 entries. It
                    // supplies each slot's file name.
                    File buttonFile = new File(remote, buttonNames[buttonCount-1]);
                    //Fill in button file
                    FileOutputStream fos = new FileOutputStream(buttonFile);
                    // Writes six newline-separated fields: the label, "default", the black colour
                    // as an int, "default", the possibly converted code, and a note holding the
                    // raw code.
                    fos.write((buttonName + "\n" + "default" + "\n" + String.valueOf(Color.BLACK) + "\n" + "default" + "\n" + code + "\n" + "Custom IR code: " + rawCode).getBytes());
                    fos.close();
                    //Update button name to read
                    buttonName = "";
                    // Flips back so the next non-empty line is read as a name. A trailing name
                    // with no code after it is dropped without an error.
                    readName = !readName;
                }
                //Close the file
                br.close();
                //Link new remotes to My Remotes
                //and show results toast
                if(validFile) {
                    try {
                        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                        // MainScreen, and the goToMyRemotes extra asks it to show the remotes
                        // list.
                        Intent intent = new Intent(MyRemoteCustomIRScreen.activity, MainScreen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("goToMyRemotes", "true");
                        parent.screen.dat.startActivity(intent);
                        //Create results string
                        String messageStr;
                        // Lists every remote created. Example: name "tv" with remoteCount 3 builds
                        // prefix "tv", "tv 2" , "tv 3" suffix, with those exact spaces.
                        if (remoteCount == 1) {
                            messageStr = parent.screen.dat.getString(R.string.screen_my_custom_ir_dialog_imported_prefix_one) + " \"" + name + "\" " + parent.screen.dat.getString(R.string.screen_my_custom_ir_dialog_imported_suffix_one);
                        } else {
                            messageStr = parent.screen.dat.getString(R.string.screen_my_custom_ir_dialog_imported_prefix_multiple) + " \"" + name + "\"";
                            for (int i = 2; i <= remoteCount; i++) {
                                messageStr = messageStr + ", " + "\"" + name + " " + i + "\" ";
                            }
                            messageStr = messageStr + parent.screen.dat.getString(R.string.screen_my_custom_ir_dialog_imported_suffix_multiple);
                        }
                        final String message = messageStr;
                        // Toasts have to be shown from the UI thread, so the message is posted
                        // there instead of being shown from this worker thread.
                        parent.screen.dat.getActivity().runOnUiThread(new MessageToast(this, message));
                    } catch(IllegalStateException e){
                    }
                } else {
                    // Deletes the directories made so far, using remoteCount to know how many
                    // numbered remotes exist.
                    MyRemoteCustomIRScreen.removeImportedFiles(remotes, name, remoteCount);
                    try {
                        parent.screen.dat.getActivity().runOnUiThread(new ImportCountToast(this, errorLine));
                    } catch (NullPointerException e) {
                        //No activity to show the toast on
                    }
                }
            } catch (IOException e) {
                // A read error part way through also removes every created remote, but no message
                // is shown.
                MyRemoteCustomIRScreen.removeImportedFiles(remotes, name, remoteCount);
                e.printStackTrace();
            }
        } catch (FileNotFoundException e1) {
            // The file could not be opened, so only the first remote exists and a count of 1 is
            // passed.
            MyRemoteCustomIRScreen.removeImportedFiles(remotes, name, 1);
            e1.printStackTrace();
        }
    }
}
