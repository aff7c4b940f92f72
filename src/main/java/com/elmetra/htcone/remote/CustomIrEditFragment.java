/*
 * Builds the custom IR editing page. For section 1 it inflates the edit layout and stores the code
 * field and the save-as button in static fields of MyRemoteCustomIRScreen. It fills the field with
 * the current code and gives each of the three buttons an icon and a listener that holds this
 * fragment. Any other section number yields a null view. The save, save-as and load listeners read
 * MyRemoteCustomIRScreen.codeEdit, so this view has to exist before any of them runs.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

public class CustomIrEditFragment extends Fragment {
    /**
     * The fragment argument representing the section number for a fragment.
     */
    public static final String SECTION_NUMBER = "section_number";

    public CustomIrEditFragment() {
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A missing key reads as 0 and falls to the default case. A fragment with no arguments
        // bundle fails here instead.
        int sectionNumber = getArguments().getInt(CustomIrEditFragment.SECTION_NUMBER);
        View rootView;

        switch (sectionNumber) {
            case 1:
                rootView = inflater.inflate(R.layout.activity_my_remote_custom_ir_screen_2, container, false);
                // The field is kept in a static so the save and save-as listeners can read the
                // typed text without a reference to this view.
                MyRemoteCustomIRScreen.codeEdit = (EditText) rootView.findViewById(R.id.customIRFreqEdit);
                MyRemoteCustomIRScreen.codeEdit.setText(MyRemoteCustomIRScreen.currentCode);
                // This puts the cursor after the last character. For example, a 12-character code
                // gives selection 12. currentCode must not be null.
                MyRemoteCustomIRScreen.codeEdit.setSelection(MyRemoteCustomIRScreen.currentCode.length());
                //Add compound drawables.
                Button saveButton = (Button) rootView.findViewById(R.id.saveButton);
                saveButton.setCompoundDrawablesWithIntrinsicBounds(MyRemoteCustomIRScreen.saveButtonIcon, null, null, null);
                saveButton.setOnClickListener(new ValidateAndSaveListener(this));

                // This button is static so that PerformClickListener can trigger it from a dialog.
                MyRemoteCustomIRScreen.saveAsButton = (Button) rootView.findViewById(R.id.saveAsButton);
                MyRemoteCustomIRScreen.saveAsButton.setCompoundDrawablesWithIntrinsicBounds(MyRemoteCustomIRScreen.saveAsButtonIcon, null, null, null);
                MyRemoteCustomIRScreen.saveAsButton.setOnClickListener(new SaveNameDialogListener(this));

                Button loadButton = (Button) rootView.findViewById(R.id.loadAndSetNameButton);
                loadButton.setCompoundDrawablesWithIntrinsicBounds(MyRemoteCustomIRScreen.loadButtonIcon, null, null, null);
                loadButton.setOnClickListener(new ShowRemoteFilesDialogListener(this));
                break;

            default:
                // Only section 1 has content. A null view leaves the page empty.
                rootView = null;
                break;
        }
        return rootView;
    }
}
