/*
 * Builds one page of the remote for the device held in static fields of RemoteAmplifierAVScreen,
 * choosing the layout from the int section number in the fragment's arguments: 1 extra options, 2
 * navigation with device name, rename and next controls, 3 transport, volume and power keys, 4
 * favourites and number keys. For each page it looks up the buttons, sets icons from static
 * drawables, attaches a click listener to each button and a touch listener to some, then hands
 * buttons whose code string from irCodes is empty to greyOutButton. All state it reads is static
 * on that screen, so irCodes must be set before any page view is created.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A support-library Fragment with no instance state; everything it shows comes from its arguments
 * and from static members of RemoteAmplifierAVScreen, so a recreated instance rebuilds the same
 * page.
 */
public class SectionFragment5 extends Fragment {
    /**
     * Argument key that must hold an int from 1 to 4 before the view is created; onCreateView
     * reads it with getInt.
     */
    public static final String SECTION_NUMBER_KEY = "section_number";

    /**
     * The platform re-instantiates fragments through this public no-argument constructor when
     * restoring state, so the page choice has to travel in the arguments Bundle rather than in
     * constructor parameters.
     */
    public SectionFragment5() {
    }

    /**
     * Inflates the chosen layout with attachToRoot false, because the fragment manager adds the
     * returned view to the container itself; attaching it here as well would conflict with that.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null when the section number is outside 1 to 4, and a null view from onCreateView
        // leaves the fragment with no UI.
        View rootView = null;
        // Only case 1 uses these; the later cases declare their buttons inline, which compiles
        // because every name in the shared switch block is distinct.
        Button keyazon;
        Button keygoogle;
        Button keychallenge;
        Button keyplay;
        Button keyselect;
        Button keyshare;
        Button keygrass;
        Button keyhome;
        Button keytv;
        // getArguments returns null when no Bundle was set, which throws here; a Bundle without
        // the key makes getInt return 0, which matches no case.
        switch (this.getArguments().getInt(
                SectionFragment5.SECTION_NUMBER_KEY)) {
            // Map buttons by view id: extraoptions1 to extraoptions9 in order, then
            // extraoptions_playpause.
            case 1:
                // UI buttons associated with extra data
                rootView = inflater.inflate(
                        R.layout.fragment_extraoptions, container, false);
                // findViewById returns null when the layout lacks the id, and the following
                // setOnClickListener would then throw, so every id used here must exist in
                // fragment_extraoptions.
                keyazon = (Button) rootView.findViewById(R.id.extraoptions1);
                // ButtonListenerG sends extraOption1Code, the same getter tested for this button
                // below; the grey-out block pairs buttons 2 to 9 with extraOption2Code to
                // extraOption9Code in the same order.
                keyazon.setOnClickListener(new ButtonListenerG(this));
                keygoogle = (Button) rootView.findViewById(R.id.extraoptions2);
                keygoogle.setOnClickListener(new RemoteKey04ClickListener(this));
                keychallenge = (Button) rootView.findViewById(R.id.extraoptions3);
                keychallenge.setOnClickListener(new RemoteKey12ClickListener(this));
                keyplay = (Button) rootView.findViewById(R.id.extraoptions4);
                keyplay.setOnClickListener(new RemoteKey23ClickListener(this));
                keyselect = (Button) rootView.findViewById(R.id.extraoptions5);
                keyselect.setOnClickListener(new AmpFirstCommandClickListener(this));
                keyshare = (Button) rootView.findViewById(R.id.extraoptions6);
                keyshare.setOnClickListener(new AmpSecondCommandClickListener(this));
                keygrass = (Button) rootView.findViewById(R.id.extraoptions7);
                keygrass.setOnClickListener(new AmpThirdCommandClickListener(this));
                keyhome = (Button) rootView.findViewById(R.id.extraoptions8);
                keyhome.setOnClickListener(new AmpFourthCommandClickListener(this));
                keytv = (Button) rootView.findViewById(R.id.extraoptions9);
                keytv.setOnClickListener(new AmpFifthCommandClickListener(this));
                Button keyplaypause = (Button) rootView.findViewById(R.id.extraoptions_playpause);
                // ButtonListenerP sends playPauseCode, which is also the getter checked for this
                // button below.
                keyplaypause.setOnClickListener(new ButtonListenerP(this));
                // greys out buttons without a code
                if (RemoteAmplifierAVScreen.irCodes.extraOption1Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyazon);
                }
                if (RemoteAmplifierAVScreen.irCodes.extraOption2Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keygoogle);
                }
                if (RemoteAmplifierAVScreen.irCodes.extraOption3Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keychallenge);
                }
                if (RemoteAmplifierAVScreen.irCodes.extraOption4Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyplay);
                }
                if (RemoteAmplifierAVScreen.irCodes.extraOption5Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyselect);
                }
                if (RemoteAmplifierAVScreen.irCodes.extraOption6Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyshare);
                }
                if (RemoteAmplifierAVScreen.irCodes.extraOption7Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keygrass);
                }
                if (RemoteAmplifierAVScreen.irCodes.extraOption8Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyhome);
                }
                if (RemoteAmplifierAVScreen.irCodes.extraOption9Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keytv);
                }
                if (RemoteAmplifierAVScreen.irCodes.playPauseCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyplaypause);
                }
            // Without this break control would fall into case 2 and inflate the nav layout over
            // rootView.
            break;

            // Navigation page: six buttons with view ids da to df, plus rename, next, a name label
            // and a row that is hidden for the default device.
            case 2:
                // UI buttons associated with nav data
                rootView = inflater.inflate(
                        R.layout.fragment_nav, container, false);
                // The cast assumes each of these ids is a Button in fragment_nav; any other view
                // type would make it throw ClassCastException.
                Button keydown = (Button) rootView.findViewById(R.id.da);
                // Arguments are left, top, right, bottom, so daIcon sits above the text; dc and de
                // put their icons in the bottom slot and rename and next in the left slot.
                keydown.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAmplifierAVScreen.daIcon, null, null);
                // ButtonListenerA sends daCode, the getter checked for keydown below; this button
                // gets no touch listener, so it sends only on click.
                keydown.setOnClickListener(new ButtonListenerA(this));
                Button keyuparrow = (Button) rootView.findViewById(R.id.db);
                keyuparrow.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAmplifierAVScreen.dbIcon, null, null);
                keyuparrow.setOnClickListener(new ButtonListenerB(this));
                // RepeatTouchListener3 returns false after starting or stopping its repeat, so a
                // tap still reaches ButtonListenerB for one db send, while holding past 150 ms
                // adds repeated db sends from RepeatRunnable.
                keyuparrow.setOnTouchListener(new RepeatTouchListener3(this));
                Button keyrightarrow = (Button) rootView.findViewById(R.id.dc);
                keyrightarrow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteAmplifierAVScreen.dcIcon);
                // ButtonListenerC sends dcCode, matching the grey-out check on keyrightarrow
                // below.
                keyrightarrow.setOnClickListener(new ButtonListenerC(this));
                keyrightarrow.setOnTouchListener(new HoldRepeatTouchListener(this));
                Button keyleftarrow = (Button) rootView.findViewById(R.id.dd);
                keyleftarrow.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAmplifierAVScreen.ddIcon, null, null);
                keyleftarrow.setOnClickListener(new RemoteKey01ClickListener(this));
                keyleftarrow.setOnTouchListener(new RemoteKey02TouchListener(this));
                Button keyenter = (Button) rootView.findViewById(R.id.de);
                keyenter.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteAmplifierAVScreen.deIcon);
                keyenter.setOnClickListener(new RemoteKey03ClickListener(this));
                keyenter.setOnTouchListener(new RemoteKey03TouchListener(this));
                Button keyok = (Button) rootView.findViewById(R.id.df);
                keyok.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAmplifierAVScreen.dfIcon, null, null);
                keyok.setOnClickListener(new RemoteKey05ClickListener(this));
                Button keysave = (Button) rootView.findViewById(R.id.rename);
                keysave.setCompoundDrawablesWithIntrinsicBounds(RemoteAmplifierAVScreen.renameIcon, null, null, null);
                keysave.setOnClickListener(new NameDeviceClickListener2(this));
                LinearLayout rl = (LinearLayout) rootView.findViewById(R.id.renameforgetlayout);
                // For the default device the whole renameforgetlayout row is set GONE, which also
                // frees its space; for other devices it stays as inflated.
                if (RemoteAmplifierAVScreen.isDefaultDevice) {
                    rl.setVisibility(View.GONE);
                }
                Button keynext = (Button) rootView.findViewById(R.id.next);
                keynext.setCompoundDrawablesWithIntrinsicBounds(RemoteAmplifierAVScreen.nextIcon, null, null, null);
                // The rename and next buttons have no code check below, so neither is ever passed
                // to greyOutButton.
                keynext.setOnClickListener(new ModelNextClickListener(this));
                TextView actualName = (TextView) rootView.findViewById(R.id.tv_amp_name);
                // Example: modelName "AV-200" and deviceName "Living room" give "AV-200 (Living
                // room)"; a default device shows only "AV-200".
                if (!RemoteAmplifierAVScreen.isDefaultDevice) {
                    actualName.setText(RemoteAmplifierAVScreen.modelName + " (" + RemoteAmplifierAVScreen.deviceName + ")");
                } else {
                    actualName.setText(RemoteAmplifierAVScreen.modelName);
                }
                // greys out buttons without a code
                if (RemoteAmplifierAVScreen.irCodes.daCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keydown);
                }
                if (RemoteAmplifierAVScreen.irCodes.dbCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyuparrow);
                }
                if (RemoteAmplifierAVScreen.irCodes.dcCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyrightarrow);
                }
                if (RemoteAmplifierAVScreen.irCodes.ddCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyleftarrow);
                }
                if (RemoteAmplifierAVScreen.irCodes.deCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyenter);
                }
                if (RemoteAmplifierAVScreen.irCodes.dfCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyok);
                }
            break;

            // AV page: dia, dic and did, plus fab_stop, fab_rec, vol_up, vol_dwn, fab_mute,
            // fab_power, fab_jump, fab_pip, fab_shuffle and fab_repeat.
            case 3:
                // UI buttons associated with AV data
                rootView = inflater.inflate(
                        R.layout.fragment_controls, container, false);
                Button keyplayin = (Button) rootView.findViewById(R.id.dia);
                keyplayin.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAmplifierAVScreen.diaIcon, null, null);
                keyplayin.setOnClickListener(new RemoteKey06ClickListener(this));
                // The first four keys (dia, fab_stop, dic, did) get a touch listener as well as a
                // click listener; the other nine get a click listener only.
                keyplayin.setOnTouchListener(new RemoteKey07TouchListener(this));
                Button keystopin = (Button) rootView.findViewById(R.id.fab_stop);
                keystopin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, RemoteAmplifierAVScreen.stopIcon);
                keystopin.setOnClickListener(new RemoteKey08ClickListener(this));
                keystopin.setOnTouchListener(new RemoteKey08TouchListener(this));
                Button keynextin = (Button) rootView.findViewById(R.id.dic);
                // dicIcon goes in the right slot and didIcon in the left; on the rest of this page
                // diaIcon and recIcon sit on top, stopIcon at the bottom, and the others on the
                // left.
                keynextin.setCompoundDrawablesWithIntrinsicBounds(null, null, RemoteAmplifierAVScreen.dicIcon, null);
                keynextin.setOnClickListener(new RemoteKey09ClickListener(this));
                keynextin.setOnTouchListener(new RemoteKey10TouchListener(this));
                Button keyprevin = (Button) rootView.findViewById(R.id.did);
                keyprevin.setCompoundDrawablesWithIntrinsicBounds(RemoteAmplifierAVScreen.didIcon, null, null, null);
                keyprevin.setOnClickListener(new RemoteKey11ClickListener(this));
                keyprevin.setOnTouchListener(new RemoteKey13TouchListener(this));
                Button keyrec = (Button) rootView.findViewById(R.id.fab_rec);
                keyrec.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAmplifierAVScreen.recIcon, null, null);
                keyrec.setOnClickListener(new RemoteKey14ClickListener(this));
                Button keyvolup = (Button) rootView.findViewById(R.id.vol_up);
                keyvolup.setCompoundDrawablesWithIntrinsicBounds(RemoteAmplifierAVScreen.volUpIcon, null, null, null);
                keyvolup.setOnClickListener(new RemoteKey15ClickListener(this));
                Button keyvolupdwn = (Button) rootView.findViewById(R.id.vol_dwn);
                keyvolupdwn.setCompoundDrawablesWithIntrinsicBounds(RemoteAmplifierAVScreen.volDownIcon, null, null, null);
                keyvolupdwn.setOnClickListener(new RemoteKey16ClickListener(this));
                Button keymute = (Button) rootView.findViewById(R.id.fab_mute);
                keymute.setCompoundDrawablesWithIntrinsicBounds(RemoteAmplifierAVScreen.muteIcon, null, null, null);
                keymute.setOnClickListener(new RemoteKey17ClickListener(this));
                Button keypower = (Button) rootView.findViewById(R.id.fab_power);
                keypower.setCompoundDrawablesWithIntrinsicBounds(RemoteAmplifierAVScreen.powerIcon, null, null, null);
                keypower.setOnClickListener(new RemoteKey18ClickListener(this));
                Button keyjumpin = (Button) rootView.findViewById(R.id.fab_jump);
                keyjumpin.setCompoundDrawablesWithIntrinsicBounds(RemoteAmplifierAVScreen.jumpIcon, null, null, null);
                keyjumpin.setOnClickListener(new RemoteKey19ClickListener(this));
                Button keypip = (Button) rootView.findViewById(R.id.fab_pip);
                keypip.setCompoundDrawablesWithIntrinsicBounds(RemoteAmplifierAVScreen.pipIcon, null, null, null);
                keypip.setOnClickListener(new RemoteKey20ClickListener(this));
                Button keyshuffle = (Button) rootView.findViewById(R.id.fab_shuffle);
                keyshuffle.setCompoundDrawablesWithIntrinsicBounds(RemoteAmplifierAVScreen.shuffleIcon, null, null, null);
                keyshuffle.setOnClickListener(new RemoteKey21ClickListener(this));
                Button keyrepeat = (Button) rootView.findViewById(R.id.fab_repeat);
                keyrepeat.setCompoundDrawablesWithIntrinsicBounds(RemoteAmplifierAVScreen.repeatIcon, null, null, null);
                keyrepeat.setOnClickListener(new RemoteKey22ClickListener(this));
                // greys out buttons without a code
                if (RemoteAmplifierAVScreen.irCodes.diaCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyplayin);
                }
                if (RemoteAmplifierAVScreen.irCodes.stopCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keystopin);
                }
                if (RemoteAmplifierAVScreen.irCodes.didCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyprevin);
                }
                if (RemoteAmplifierAVScreen.irCodes.dicCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keynextin);
                }
                if (RemoteAmplifierAVScreen.irCodes.volUpCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyvolup);
                }
                if (RemoteAmplifierAVScreen.irCodes.volDownCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyvolupdwn);
                }
                if (RemoteAmplifierAVScreen.irCodes.recCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyrec);
                }
                if (RemoteAmplifierAVScreen.irCodes.pipCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keypip);
                }
                if (RemoteAmplifierAVScreen.irCodes.muteCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keymute);
                }
                if (RemoteAmplifierAVScreen.irCodes.repeatCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyrepeat);
                }
                if (RemoteAmplifierAVScreen.irCodes.jumpCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyjumpin);
                }
                if (RemoteAmplifierAVScreen.irCodes.shuffleCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyshuffle);
                }
                if (RemoteAmplifierAVScreen.irCodes.powerCode().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keypower);
                }
            break;

            // Favourites and number page: fav1 to fav4 and key1 to key4, each with its icon in the
            // top slot.
            case 4:
                // UI buttons associated with favs and numbers
                rootView = inflater.inflate(
                        R.layout.fragment_fav, container, false);
                Button keyfav1 = (Button) rootView.findViewById(R.id.fav1);
                keyfav1.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAmplifierAVScreen.fav1Icon, null, null);
                // Listener numbering does not follow view order: fav1 uses RemoteKey26 and fav2
                // uses RemoteKey25, while the checks below still pair fav1 with fav1Code and fav2
                // with fav2Code.
                keyfav1.setOnClickListener(new RemoteKey26ClickListener(this));
                Button keyfav2 = (Button) rootView.findViewById(R.id.fav2);
                keyfav2.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAmplifierAVScreen.fav2Icon, null, null);
                keyfav2.setOnClickListener(new RemoteKey25ClickListener(this));
                Button keyfav3 = (Button) rootView.findViewById(R.id.fav3);
                keyfav3.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAmplifierAVScreen.fav3Icon, null, null);
                keyfav3.setOnClickListener(new RemoteKey27ClickListener(this));
                Button keyfav4 = (Button) rootView.findViewById(R.id.fav4);
                keyfav4.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAmplifierAVScreen.fav4Icon, null, null);
                keyfav4.setOnClickListener(new RemoteKey28ClickListener(this));
                Button key1 = (Button) rootView.findViewById(R.id.key1);
                key1.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAmplifierAVScreen.key1Icon, null, null);
                key1.setOnClickListener(new RemoteKey29ClickListener(this));
                // key1 and key2 have their text cleared so only the icon shows; key3 and key4 keep
                // whatever text the layout gives them.
                key1.setText("");
                Button key2 = (Button) rootView.findViewById(R.id.key2);
                key2.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAmplifierAVScreen.key2Icon, null, null);
                key2.setOnClickListener(new RemoteKey30ClickListener(this));
                key2.setText("");
                Button key3 = (Button) rootView.findViewById(R.id.key3);
                key3.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAmplifierAVScreen.key3Icon, null, null);
                key3.setOnClickListener(new RemoteKey31ClickListener(this));
                Button key4 = (Button) rootView.findViewById(R.id.key4);
                key4.setCompoundDrawablesWithIntrinsicBounds(null, RemoteAmplifierAVScreen.key4Icon, null, null);
                key4.setOnClickListener(new RemoteKey32ClickListener(this));
                // greys out buttons without a code
                if (RemoteAmplifierAVScreen.irCodes.fav3Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyfav3);
                }
                if (RemoteAmplifierAVScreen.irCodes.fav4Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyfav4);
                }
                if (RemoteAmplifierAVScreen.irCodes.key4Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(key4);
                }
                if (RemoteAmplifierAVScreen.irCodes.key1Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(key1);
                }
                if (RemoteAmplifierAVScreen.irCodes.key2Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(key2);
                }
                if (RemoteAmplifierAVScreen.irCodes.key3Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(key3);
                }
                if (RemoteAmplifierAVScreen.irCodes.fav2Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyfav2);
                }
                if (RemoteAmplifierAVScreen.irCodes.fav1Code().length() == 0) {
                    RemoteAmplifierAVScreen.greyOutButton(keyfav1);
                }
            break;
        }
        // Null here only when no case matched the section number.
        return rootView;
    }
}
