/*
 * Handles a tap on the save-as button. It normalizes and validates the typed code, converts it
 * when needsConversion is set, and then asks for a name in a dialog. When newRemoteMode is off, it
 * reads the first four lines of customIrFile as defaults, or fixed defaults if the file is absent,
 * and hands everything to WriteCustomIrFileListener. When newRemoteMode is on, it loads a
 * ButtonConfig from remoteFilePath and hands it to UpdateRemoteNameListener. Nothing is written
 * until OK is pressed. An invalid code shows a centered toast instead of the dialog.
 */
package com.elmetra.htcone.remote;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elmetra.htcone.remote.newremote.ButtonConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

class SaveNameDialogListener implements View.OnClickListener {
        CustomIrEditFragment dat;

        SaveNameDialogListener(final CustomIrEditFragment d) {
            dat = d;
        }

        @Override
        public void onClick(View v) {
            // Normalizing comes before validation. str1 keeps the unconverted text for labels,
            // while str2 below is the form that gets stored.
            final String str1 = MyRemoteCustomIRScreen.normalizeCode(MyRemoteCustomIRScreen.codeEdit.getText().toString());
            if (MyRemoteCustomIRScreen.isValidCode(str1)) {
                final String str2;
                if (MyRemoteCustomIRScreen.needsConversion) str2 = MyRemoteCustomIRScreen.convertCode(str1);
                else str2 = str1;
                //If we are just editing the file, then prepare other information such as matching other parts of the file.
                if (!MyRemoteCustomIRScreen.newRemoteMode) {
                    // The label records the code as the user typed it, before any conversion.
                    String name = "", backgroundColor = "", fontColor = "", fontName = "", codeLabel = "Custom IR code: " + str1;
                    //If the file exists then read in that data.
                    if (MyRemoteCustomIRScreen.customIrFile.exists()) {
                        //Read in file.
                        FileInputStream d;
                        try {
                            d = new FileInputStream(MyRemoteCustomIRScreen.customIrFile);

                            //get the text file
                            InputStreamReader isr = new InputStreamReader(d);
                            BufferedReader br = new BufferedReader(isr);

                            // readLine returns null at end of file, so a file with fewer than four
                            // lines leaves the later fields null.
                            name = br.readLine();
                            backgroundColor = br.readLine();
                            fontColor = br.readLine();
                            fontName = br.readLine();

                            br.close();
                            d.close();
                        } catch (FileNotFoundException e) {
                            // If reading fails, the fields keep whatever was read before the
                            // failure, starting from empty strings.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        name = dat.getString(R.string.custom_ir);
                        backgroundColor = "default";
                        // 0xFF000000 is the int -16777216, so the stored text is "-16777216",
                        // which is opaque black.
                        fontColor = (String.valueOf(0xFF000000));
                        fontName = "default";
                    }

                    //Now we show a dialog where the user can input the name.
                    AlertDialog.Builder editalert = new AlertDialog.Builder(MyRemoteCustomIRScreen.context);

                    editalert.setTitle(dat.getString(R.string.dialog_title_enter_name_for_remote));

                    editalert.setMessage(dat.getString(R.string.dialog_message_enter_name_for_remote));
                    // Set an EditText view to get user input
                    final EditText input = new EditText(MyRemoteCustomIRScreen.context);
                    input.setSingleLine(true);
                    input.setText(name);
                    input.setSelectAllOnFocus(true);
                    final String backgroundColor2 = backgroundColor;
                    final String fontColor2 = fontColor;
                    LinearLayout ll = new LinearLayout(MyRemoteCustomIRScreen.context);
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // 20 dp is converted to pixels for this screen. For example, density 2.0 gives
                    // 40 px of side padding.
                    int sidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, MyRemoteCustomIRScreen.context.getResources().getDisplayMetrics());
                    ll.setPadding(sidePadding, 0, sidePadding, 0);
                    ll.addView(input, layout);
                    editalert.setView(ll);

                    editalert.setCancelable(true);
                    // The arguments become the file lines in order: the typed name, background,
                    // font colour, font name, converted code and label. The first four of these
                    // are what the branch above reads back on the next save.
                    editalert.setPositiveButton(dat.getString(R.string.dialog_button_ok), new WriteCustomIrFileListener(this, input, backgroundColor2, fontColor2, fontName, str2, codeLabel));
                    AlertDialog dialogBox = editalert.create();
                    // This opens the keyboard together with the dialog so the name can be typed at
                    // once.
                    dialogBox.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    dialogBox.show();
                }
                else {
                	// In new-remote mode, the button settings come from the remote file and not
                	// from customIrFile.
                	final File remoteFile = new File(MyRemoteCustomIRScreen.remoteFilePath);
                	final ButtonConfig cfg = new ButtonConfig(remoteFile);
                    String name, fontName;
                	// An empty current code means the button had no IR code yet, so the default
                	// name is offered. Otherwise the existing label is offered.
                	if (MyRemoteCustomIRScreen.currentCode.equals("")) name = dat.getString(R.string.custom_ir);
                	else name = cfg.getLabel();
                	// This text becomes the action shown on the button, for example prefix + ": "
                	// + the unconverted code.
                	fontName = dat.getString(R.string.custom_ir_name_prefix) + ": " + str1;
                	
                    //Now we show a dialog where the user can input the name.
                    AlertDialog.Builder editalert = new AlertDialog.Builder(MyRemoteCustomIRScreen.context);

                    editalert.setTitle(dat.getString(R.string.dialog_title_enter_name_for_remote));

                    editalert.setMessage(dat.getString(R.string.dialog_message_enter_name_for_remote));
                    // Set an EditText view to get user input
                    final EditText nameInput = new EditText(MyRemoteCustomIRScreen.context);
                    nameInput.setSingleLine(true);
                    nameInput.setText(name);
                    nameInput.setSelectAllOnFocus(true);
                    final String b1 = fontName;
                    LinearLayout ll = new LinearLayout(MyRemoteCustomIRScreen.context);
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int sidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, MyRemoteCustomIRScreen.context.getResources().getDisplayMetrics());
                    ll.setPadding(sidePadding, 0, sidePadding, 0);
                    ll.addView(nameInput, layout);
                    editalert.setView(ll);

                    editalert.setCancelable(true);
                    // The same cfg object is passed on, so the OK handler changes and saves this
                    // loaded config.
                    editalert.setPositiveButton(dat.getString(R.string.dialog_button_ok), new UpdateRemoteNameListener(this, nameInput, cfg, str2, b1, remoteFile));
                    AlertDialog dialogBox = editalert.create();
                    dialogBox.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    dialogBox.show();
                }
            } else {
                // On an invalid code no dialog opens and nothing is saved.
                Toast errorToast = Toast.makeText(MyRemoteCustomIRScreen.context, dat.getString(R.string.custom_ir_edit_feature_toast_invalid), Toast.LENGTH_SHORT);
                errorToast.setGravity(Gravity.CENTER, 0, 0);
                errorToast.show();
            }
        }
    }
