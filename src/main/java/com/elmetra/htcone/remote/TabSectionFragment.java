/*
 * Builds the page for one tab of a multi-tab remote-control screen. It reads a per-tab setting
 * stored on disk to pick one of five button layouts, then wires twelve buttons on that layout.
 * onCreateView takes the 1-based section number from the fragment arguments and uses the tab index
 * (the number minus one) to form the layout file name, the background key and the twelve button
 * keys it passes to MyRemoteScreen. It relies on static state in MyRemoteScreen: remoteDir locates
 * the tab files, and locked decides, each time the view is built, between context menus and
 * configureLockedButton calls. The creator must put the section number in the arguments under
 * SECTION_NUMBER_KEY before the view is created.
 */
package com.elmetra.htcone.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;

/**
 * One instance shows one tab. The eight tabs share this class and differ in the tab index used for
 * file names and keys, and in the listener class attached to each slot. The class declares no
 * instance fields, so per-tab state lives in the files under MyRemoteScreen.remoteDir and in
 * MyRemoteScreen's static members.
 */
public class TabSectionFragment extends Fragment {

    /**
     * Key of the int argument that holds the 1-based section number. Values 1 to 8 select a tab,
     * and the tab index used in every file name and key is that value minus one. For example, 3
     * selects tab2lay, tab2bg and button201 to button212.
     */
    public static final String SECTION_NUMBER_KEY = "section_number";

    /**
     * Called by the framework whenever the fragment needs its view. Everything is read afresh: the
     * layout file, the background key and MyRemoteScreen.locked. A change to any of them reaches
     * this tab the next time its view is created, not while the current view is on screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Starts as null and is set by the single inflate call that the matching case reaches. If
        // num matches no case it is returned as null, which the framework treats as a fragment
        // with no view.
        View rootView = null;
        // Bundle.getInt returns 0 when the key is absent, and 0 matches no case. getArguments()
        // returns null for a fragment that was never given arguments, so the creator has to call
        // setArguments with a Bundle holding this key before the view is built.
        int num = getArguments().getInt(SECTION_NUMBER_KEY);
        // Declared once outside the switch and reassigned in every case. Each case looks up bt1 to
        // bt12 by id in whatever layout it inflated, so all five layouts must define all twelve
        // ids. findViewById returns null for a missing id, and setOnClickListener on that null
        // would throw a NullPointerException.
        Button b1,b2,b3,b4,b5,b6,b7,b8,b9,b10,b11,b12;
        // Cases 1 to 8 run the same five steps for tab index num - 1: inflate a layout chosen from
        // the tab's layout file, apply the background, set up and wire the twelve buttons, then
        // either register context menus or, when locked, call configureLockedButton for a
        // layout-dependent subset of slots. A change meant for every tab has to be repeated in all
        // eight cases.
        switch (num) {
            // Section 1 is tab index 0. Keys are built as button, then the tab digit, then a
            // two-digit slot, so slot 1 is button001 and slot 12 is button012.
            case 1:
                // each tab stores its layout code ("b", "m", "d" or other) in a file; no file means the blank layout
                File bl = new File(MyRemoteScreen.remoteDir, "tab0lay");
                // Stays empty only when the file is missing, and the locked branch below relies on
                // that by treating an empty l as the blank layout. When the file exists, l becomes
                // whatever readFile returns.
                String l = "";
                // Because of the existence check, readFile is only called on a file that is
                // present. A tab that was never configured therefore shows the blank layout
                // without any read.
                if(!bl.exists()){
                	rootView = inflater.inflate(R.layout.remote_blank_layout, container, false);
                }else{
                	// The codes are compared with equals against exactly what readFile returns.
                	// For example, a returned B, or b followed by a newline, matches none of the
                	// three and falls through to the numpad layout.
                	l = MyRemoteScreen.readFile(bl);
                    if(l.equals("b")){
                    	rootView = inflater.inflate(R.layout.remote_basic_layout, container, false);
                    }else{
                    if(l.equals("m")){
                    	rootView = inflater.inflate(R.layout.remote_media_layout, container, false);
                    }else{
                    if(l.equals("d")){
                    	rootView = inflater.inflate(R.layout.remote_dpad_layout, container, false);
                    }else{
                    	// Numpad is the catch-all for an existing file: every code other than b, m
                    	// or d lands here, so numpad has no letter of its own in this method.
                    	rootView = inflater.inflate(R.layout.remote_numpad_layout, container, false);
                    }}}
                }
                // Runs after inflation because it needs the root view. tab0bg uses the same tab
                // index as tab0lay, so the background key and the layout file belong to the same
                // tab.
                MyRemoteScreen.applyBackground(rootView,"tab0bg");
                // Every slot follows the same order: find the button, let setupButton configure it
                // from its key and the layout code, then attach a listener. setupButton is handed
                // l rather than the inflated layout, so for a missing file it receives the empty
                // string.
                b1 = (Button) rootView.findViewById(R.id.bt1);
                MyRemoteScreen.setupButton("button001",b1,l);
                // Each listener is built from this fragment and the button it serves, without the
                // key. In this method every listener class is used for a single slot of a single
                // tab.
                b1.setOnClickListener(new Button001ClickListener(this,b1));
                b2 = (Button) rootView.findViewById(R.id.bt2);
                MyRemoteScreen.setupButton("button002",b2,l);
                b2.setOnClickListener(new Button002ClickListener(this,b2));
                b3 = (Button) rootView.findViewById(R.id.bt3);
                MyRemoteScreen.setupButton("button003",b3,l);
                b3.setOnClickListener(new Button003ClickListener(this,b3));
                b4 = (Button) rootView.findViewById(R.id.bt4);
                MyRemoteScreen.setupButton("button004",b4,l);
                b4.setOnClickListener(new Button004ClickListener(this,b4));
                b5 = (Button) rootView.findViewById(R.id.bt5);
                MyRemoteScreen.setupButton("button005",b5,l);
                b5.setOnClickListener(new Button005Listener(this,b5));
                b6 = (Button) rootView.findViewById(R.id.bt6);
                MyRemoteScreen.setupButton("button006",b6,l);
                b6.setOnClickListener(new Button006Listener(this,b6));
                b7 = (Button) rootView.findViewById(R.id.bt7);
                MyRemoteScreen.setupButton("button007",b7,l);
                b7.setOnClickListener(new Button007Listener(this,b7));
                b8 = (Button) rootView.findViewById(R.id.bt8);
                MyRemoteScreen.setupButton("button008",b8,l);
                b8.setOnClickListener(new RemoteButton008Listener(this,b8));
                b9 = (Button) rootView.findViewById(R.id.bt9);
                MyRemoteScreen.setupButton("button009",b9,l);
                b9.setOnClickListener(new RemoteButton009Listener(this,b9));
                b10 = (Button) rootView.findViewById(R.id.bt10);
                MyRemoteScreen.setupButton("button010",b10,l);
                b10.setOnClickListener(new Button010ClickListener(this,b10));
                b11 = (Button) rootView.findViewById(R.id.bt11);
                MyRemoteScreen.setupButton("button011",b11,l);
                b11.setOnClickListener(new Button011ClickListener(this,b11));
                b12 = (Button) rootView.findViewById(R.id.bt12);
                MyRemoteScreen.setupButton("button012",b12,l);
                b12.setOnClickListener(new Button012ClickListener(this,b12));
                // MyRemoteScreen.locked is read once here while the view is built. When unlocked,
                // all twelve buttons are registered, so a long press opens a context menu whose
                // callbacks go to this fragment. When locked, this method registers none of them.
                if(!MyRemoteScreen.locked){
                	registerForContextMenu(b1);
                	registerForContextMenu(b2);
                	registerForContextMenu(b3);
                	registerForContextMenu(b4);
                	registerForContextMenu(b5);
                	registerForContextMenu(b6);
                	registerForContextMenu(b7);
                	registerForContextMenu(b8);
                	registerForContextMenu(b9);
                	registerForContextMenu(b10);
                	registerForContextMenu(b11);
                	registerForContextMenu(b12);
                }else{
                // In locked mode only some slots are passed to configureLockedButton, chosen by
                // layout code. Empty (file missing) covers slots 4 to 9, b covers 3 to 6, and m
                // covers 1, 2, 4 and 5. Code d and every other code fail all three tests and get
                // no configureLockedButton call.
                if(l.equals("")){
                	// Keep each slot and its key suffix in step when editing: here b4 goes with
                	// button004 and b9 with button009.
                	MyRemoteScreen.configureLockedButton("button004", b4);
                	MyRemoteScreen.configureLockedButton("button005", b5);
                	MyRemoteScreen.configureLockedButton("button006", b6);
                	MyRemoteScreen.configureLockedButton("button007", b7);
                	MyRemoteScreen.configureLockedButton("button008", b8);
                	MyRemoteScreen.configureLockedButton("button009", b9);
                }else{
                // Basic layout: for this tab, only keys button003 to button006 on slots 3 to 6.
                if(l.equals("b")){
                	MyRemoteScreen.configureLockedButton("button003", b3);
                	MyRemoteScreen.configureLockedButton("button004", b4);
                	MyRemoteScreen.configureLockedButton("button005", b5);
                	MyRemoteScreen.configureLockedButton("button006", b6);
                }else{
                // Media layout skips slot 3 and slot 6, so this tab's keys are button001,
                // button002, button004 and button005.
                if(l.equals("m")){
                	MyRemoteScreen.configureLockedButton("button001", b1);
                	MyRemoteScreen.configureLockedButton("button002", b2);
                	MyRemoteScreen.configureLockedButton("button004", b4);
                	MyRemoteScreen.configureLockedButton("button005", b5);
                }}}
                }
                // Without this break Java would fall through into case 2 and overwrite rootView
                // with tab 1's layout.
                break;
            // Section 2 is tab index 1: files tab1lay and tab1bg, keys button101 to button112. The
            // steps match case 1, with l1 in place of l.
            case 2:
            	// Named bl1 and l1 because all cases share the one block of the switch in Java.
            	// Declaring bl or l again here would be a duplicate local variable and would not
            	// compile. The same holds for the numbered names in later cases.
            	File bl1 = new File(MyRemoteScreen.remoteDir, "tab1lay");
                // Empty by default, with the same meaning as in case 1: a missing tab1lay keeps it
                // empty, and the locked branch of this case reads it that way.
                String l1 = "";
                if(!bl1.exists()){
                	rootView = inflater.inflate(R.layout.remote_blank_layout, container, false);
                }else{
                	// From here l1 holds the file's text. Only b, m and d pick their own layouts;
                	// any other text shows numpad.
                	l1 = MyRemoteScreen.readFile(bl1);
                    if(l1.equals("b")){
                    	rootView = inflater.inflate(R.layout.remote_basic_layout, container, false);
                    }else{
                    if(l1.equals("m")){
                    	rootView = inflater.inflate(R.layout.remote_media_layout, container, false);
                    }else{
                    if(l1.equals("d")){
                    	rootView = inflater.inflate(R.layout.remote_dpad_layout, container, false);
                    }else{
                    	rootView = inflater.inflate(R.layout.remote_numpad_layout, container, false);
                    }}}
                }
                // tab1bg and tab1lay share index 1. Renumbering a tab means changing both strings
                // and all twelve keys of the case together.
                MyRemoteScreen.applyBackground(rootView,"tab1bg");
                b1 = (Button) rootView.findViewById(R.id.bt1);
                // Key for slot 1 of tab 1 is button101: tab digit 1, then slot 01.
                MyRemoteScreen.setupButton("button101",b1,l1);
                b1.setOnClickListener(new Button101ClickListener(this,b1));
                b2 = (Button) rootView.findViewById(R.id.bt2);
                MyRemoteScreen.setupButton("button102",b2,l1);
                b2.setOnClickListener(new Button102ClickListener(this,b2));
                b3 = (Button) rootView.findViewById(R.id.bt3);
                MyRemoteScreen.setupButton("button103",b3,l1);
                b3.setOnClickListener(new Button103ClickListener(this,b3));
                b4 = (Button) rootView.findViewById(R.id.bt4);
                MyRemoteScreen.setupButton("button104",b4,l1);
                b4.setOnClickListener(new Button104ClickListener(this,b4));
                b5 = (Button) rootView.findViewById(R.id.bt5);
                MyRemoteScreen.setupButton("button105",b5,l1);
                b5.setOnClickListener(new Button105ClickListener(this,b5));
                b6 = (Button) rootView.findViewById(R.id.bt6);
                MyRemoteScreen.setupButton("button106",b6,l1);
                b6.setOnClickListener(new Button106ClickListener(this,b6));
                b7 = (Button) rootView.findViewById(R.id.bt7);
                MyRemoteScreen.setupButton("button107",b7,l1);
                b7.setOnClickListener(new Button107ClickListener(this,b7));
                b8 = (Button) rootView.findViewById(R.id.bt8);
                MyRemoteScreen.setupButton("button108",b8,l1);
                b8.setOnClickListener(new Button108ClickListener(this,b8));
                b9 = (Button) rootView.findViewById(R.id.bt9);
                MyRemoteScreen.setupButton("button109",b9,l1);
                b9.setOnClickListener(new Button109ClickListener(this,b9));
                b10 = (Button) rootView.findViewById(R.id.bt10);
                MyRemoteScreen.setupButton("button110",b10,l1);
                b10.setOnClickListener(new Button110ClickListener(this,b10));
                b11 = (Button) rootView.findViewById(R.id.bt11);
                MyRemoteScreen.setupButton("button111",b11,l1);
                b11.setOnClickListener(new Button111ClickListener(this,b11));
                b12 = (Button) rootView.findViewById(R.id.bt12);
                MyRemoteScreen.setupButton("button112",b12,l1);
                b12.setOnClickListener(new Button112ClickListener(this,b12));
                // As in every case, all twelve buttons are registered only if locked was false
                // when this view was built.
                if(!MyRemoteScreen.locked){
                	registerForContextMenu(b1);
                	registerForContextMenu(b2);
                	registerForContextMenu(b3);
                	registerForContextMenu(b4);
                	registerForContextMenu(b5);
                	registerForContextMenu(b6);
                	registerForContextMenu(b7);
                	registerForContextMenu(b8);
                	registerForContextMenu(b9);
                	registerForContextMenu(b10);
                	registerForContextMenu(b11);
                	registerForContextMenu(b12);
                }else{
                // Trace: locked, with tab1lay missing, so l1 is empty and slots 4 to 9 receive
                // button104 to button109. Slots 1 to 3 and 10 to 12 get no configureLockedButton
                // call.
                if(l1.equals("")){
                	MyRemoteScreen.configureLockedButton("button104", b4);
                	MyRemoteScreen.configureLockedButton("button105", b5);
                	MyRemoteScreen.configureLockedButton("button106", b6);
                	MyRemoteScreen.configureLockedButton("button107", b7);
                	MyRemoteScreen.configureLockedButton("button108", b8);
                	MyRemoteScreen.configureLockedButton("button109", b9);
                }else{
                // If tab1lay holds b, the basic layout is shown, and configureLockedButton gets
                // button103 to button106.
                if(l1.equals("b")){
                	MyRemoteScreen.configureLockedButton("button103", b3);
                	MyRemoteScreen.configureLockedButton("button104", b4);
                	MyRemoteScreen.configureLockedButton("button105", b5);
                	MyRemoteScreen.configureLockedButton("button106", b6);
                }else{
                // If tab1lay holds m, the calls go to slots 1, 2, 4 and 5 with button101,
                // button102, button104 and button105.
                if(l1.equals("m")){
                	MyRemoteScreen.configureLockedButton("button101", b1);
                	MyRemoteScreen.configureLockedButton("button102", b2);
                	MyRemoteScreen.configureLockedButton("button104", b4);
                	MyRemoteScreen.configureLockedButton("button105", b5);
                }}}
                }
                // Ends tab 1 so that case 3 does not also run.
                break;
            // Section 3 is tab index 2: tab2lay, tab2bg and keys button201 to button212.
            case 3:
            	File bl2 = new File(MyRemoteScreen.remoteDir, "tab2lay");
                // l2 is separate from the other cases' strings. Only one case runs per call, so it
                // always starts empty here.
                String l2 = "";
                if(!bl2.exists()){
                	rootView = inflater.inflate(R.layout.remote_blank_layout, container, false);
                }else{
                	l2 = MyRemoteScreen.readFile(bl2);
                    if(l2.equals("b")){
                    	rootView = inflater.inflate(R.layout.remote_basic_layout, container, false);
                    }else{
                    // Trace: tab2lay reading m inflates the media layout on this line. Later, if
                    // locked, button201, button202, button204 and button205 are passed to
                    // configureLockedButton.
                    if(l2.equals("m")){
                    	rootView = inflater.inflate(R.layout.remote_media_layout, container, false);
                    }else{
                    if(l2.equals("d")){
                    	rootView = inflater.inflate(R.layout.remote_dpad_layout, container, false);
                    }else{
                    	rootView = inflater.inflate(R.layout.remote_numpad_layout, container, false);
                    }}}
                }
                // Background key for tab index 2, matching the tab2lay file read above.
                MyRemoteScreen.applyBackground(rootView,"tab2bg");
                b1 = (Button) rootView.findViewById(R.id.bt1);
                // Slot 1 of tab 2 has key button201, and slot 12 further down has button212.
                MyRemoteScreen.setupButton("button201",b1,l2);
                b1.setOnClickListener(new Button201ClickListener(this,b1));
                b2 = (Button) rootView.findViewById(R.id.bt2);
                MyRemoteScreen.setupButton("button202",b2,l2);
                b2.setOnClickListener(new Button202ClickListener(this,b2));
                b3 = (Button) rootView.findViewById(R.id.bt3);
                MyRemoteScreen.setupButton("button203",b3,l2);
                b3.setOnClickListener(new Button203ClickListener(this,b3));
                b4 = (Button) rootView.findViewById(R.id.bt4);
                MyRemoteScreen.setupButton("button204",b4,l2);
                b4.setOnClickListener(new Button204ClickListener(this,b4));
                b5 = (Button) rootView.findViewById(R.id.bt5);
                MyRemoteScreen.setupButton("button205",b5,l2);
                b5.setOnClickListener(new Button205ClickListener(this,b5));
                b6 = (Button) rootView.findViewById(R.id.bt6);
                MyRemoteScreen.setupButton("button206",b6,l2);
                b6.setOnClickListener(new Button206ClickListener(this,b6));
                b7 = (Button) rootView.findViewById(R.id.bt7);
                MyRemoteScreen.setupButton("button207",b7,l2);
                b7.setOnClickListener(new Button207ClickListener(this,b7));
                b8 = (Button) rootView.findViewById(R.id.bt8);
                MyRemoteScreen.setupButton("button208",b8,l2);
                b8.setOnClickListener(new Button208ClickListener(this,b8));
                b9 = (Button) rootView.findViewById(R.id.bt9);
                MyRemoteScreen.setupButton("button209",b9,l2);
                b9.setOnClickListener(new Button209ClickListener(this,b9));
                b10 = (Button) rootView.findViewById(R.id.bt10);
                MyRemoteScreen.setupButton("button210",b10,l2);
                b10.setOnClickListener(new Button210ClickListener(this,b10));
                b11 = (Button) rootView.findViewById(R.id.bt11);
                MyRemoteScreen.setupButton("button211",b11,l2);
                b11.setOnClickListener(new Button211ClickListener(this,b11));
                b12 = (Button) rootView.findViewById(R.id.bt12);
                MyRemoteScreen.setupButton("button212",b12,l2);
                b12.setOnClickListener(new Button212ClickListener(this,b12));
                // Context menus for tab 2 follow the same rule as every tab: all twelve are
                // registered or none, depending on locked.
                if(!MyRemoteScreen.locked){
                	registerForContextMenu(b1);
                	registerForContextMenu(b2);
                	registerForContextMenu(b3);
                	registerForContextMenu(b4);
                	registerForContextMenu(b5);
                	registerForContextMenu(b6);
                	registerForContextMenu(b7);
                	registerForContextMenu(b8);
                	registerForContextMenu(b9);
                	registerForContextMenu(b10);
                	registerForContextMenu(b11);
                	registerForContextMenu(b12);
                }else{
                // Not reached in the media trace, because l2 is m rather than empty.
                if(l2.equals("")){
                	MyRemoteScreen.configureLockedButton("button204", b4);
                	MyRemoteScreen.configureLockedButton("button205", b5);
                	MyRemoteScreen.configureLockedButton("button206", b6);
                	MyRemoteScreen.configureLockedButton("button207", b7);
                	MyRemoteScreen.configureLockedButton("button208", b8);
                	MyRemoteScreen.configureLockedButton("button209", b9);
                }else{
                if(l2.equals("b")){
                	MyRemoteScreen.configureLockedButton("button203", b3);
                	MyRemoteScreen.configureLockedButton("button204", b4);
                	MyRemoteScreen.configureLockedButton("button205", b5);
                	MyRemoteScreen.configureLockedButton("button206", b6);
                }else{
                // End of the media trace for tab 2: four calls, for slots 1, 2, 4 and 5.
                if(l2.equals("m")){
                	MyRemoteScreen.configureLockedButton("button201", b1);
                	MyRemoteScreen.configureLockedButton("button202", b2);
                	MyRemoteScreen.configureLockedButton("button204", b4);
                	MyRemoteScreen.configureLockedButton("button205", b5);
                }}}
                }
                // Ends tab 2.
                break;
            // Section 4 is tab index 3: tab3lay, tab3bg and keys button301 to button312.
            case 4:
            	File bl3 = new File(MyRemoteScreen.remoteDir, "tab3lay");
                String l3 = "";
                if(!bl3.exists()){
                	rootView = inflater.inflate(R.layout.remote_blank_layout, container, false);
                }else{
                	l3 = MyRemoteScreen.readFile(bl3);
                    // Trace: tab3lay reading b inflates the basic layout here. When locked, b3 to
                    // b6 later get configureLockedButton with button303 to button306.
                    if(l3.equals("b")){
                    	rootView = inflater.inflate(R.layout.remote_basic_layout, container, false);
                    }else{
                    if(l3.equals("m")){
                    	rootView = inflater.inflate(R.layout.remote_media_layout, container, false);
                    }else{
                    if(l3.equals("d")){
                    	rootView = inflater.inflate(R.layout.remote_dpad_layout, container, false);
                    }else{
                    	rootView = inflater.inflate(R.layout.remote_numpad_layout, container, false);
                    }}}
                }
                // tab3bg and tab3lay share index 3.
                MyRemoteScreen.applyBackground(rootView,"tab3bg");
                b1 = (Button) rootView.findViewById(R.id.bt1);
                MyRemoteScreen.setupButton("button301",b1,l3);
                b1.setOnClickListener(new Button301ClickListener(this,b1));
                b2 = (Button) rootView.findViewById(R.id.bt2);
                MyRemoteScreen.setupButton("button302",b2,l3);
                b2.setOnClickListener(new Button302ClickListener(this,b2));
                b3 = (Button) rootView.findViewById(R.id.bt3);
                MyRemoteScreen.setupButton("button303",b3,l3);
                b3.setOnClickListener(new Button303ClickListener(this,b3));
                b4 = (Button) rootView.findViewById(R.id.bt4);
                MyRemoteScreen.setupButton("button304",b4,l3);
                // Slots 1 to 4 of this tab use one family of listener classes and slots 5 to 12
                // another. Both are constructed the same way, from the fragment and the button.
                b4.setOnClickListener(new Button304ClickListener(this,b4));
                b5 = (Button) rootView.findViewById(R.id.bt5);
                MyRemoteScreen.setupButton("button305",b5,l3);
                b5.setOnClickListener(new Button305Listener(this,b5));
                b6 = (Button) rootView.findViewById(R.id.bt6);
                MyRemoteScreen.setupButton("button306",b6,l3);
                b6.setOnClickListener(new Button306Listener(this,b6));
                b7 = (Button) rootView.findViewById(R.id.bt7);
                MyRemoteScreen.setupButton("button307",b7,l3);
                b7.setOnClickListener(new Button307Listener(this,b7));
                b8 = (Button) rootView.findViewById(R.id.bt8);
                MyRemoteScreen.setupButton("button308",b8,l3);
                b8.setOnClickListener(new Button308Listener(this,b8));
                b9 = (Button) rootView.findViewById(R.id.bt9);
                MyRemoteScreen.setupButton("button309",b9,l3);
                b9.setOnClickListener(new Button309Listener(this,b9));
                b10 = (Button) rootView.findViewById(R.id.bt10);
                MyRemoteScreen.setupButton("button310",b10,l3);
                b10.setOnClickListener(new Button310Listener(this,b10));
                b11 = (Button) rootView.findViewById(R.id.bt11);
                MyRemoteScreen.setupButton("button311",b11,l3);
                b11.setOnClickListener(new Button311Listener(this,b11));
                b12 = (Button) rootView.findViewById(R.id.bt12);
                MyRemoteScreen.setupButton("button312",b12,l3);
                b12.setOnClickListener(new Button312Listener(this,b12));
                // Unlocked, all twelve tab 3 buttons get context menus whatever the layout code.
                if(!MyRemoteScreen.locked){
                	registerForContextMenu(b1);
                	registerForContextMenu(b2);
                	registerForContextMenu(b3);
                	registerForContextMenu(b4);
                	registerForContextMenu(b5);
                	registerForContextMenu(b6);
                	registerForContextMenu(b7);
                	registerForContextMenu(b8);
                	registerForContextMenu(b9);
                	registerForContextMenu(b10);
                	registerForContextMenu(b11);
                	registerForContextMenu(b12);
                }else{
                if(l3.equals("")){
                	MyRemoteScreen.configureLockedButton("button304", b4);
                	MyRemoteScreen.configureLockedButton("button305", b5);
                	MyRemoteScreen.configureLockedButton("button306", b6);
                	MyRemoteScreen.configureLockedButton("button307", b7);
                	MyRemoteScreen.configureLockedButton("button308", b8);
                	MyRemoteScreen.configureLockedButton("button309", b9);
                }else{
                // The basic trace ends here: four calls, for slots 3 to 6.
                if(l3.equals("b")){
                	MyRemoteScreen.configureLockedButton("button303", b3);
                	MyRemoteScreen.configureLockedButton("button304", b4);
                	MyRemoteScreen.configureLockedButton("button305", b5);
                	MyRemoteScreen.configureLockedButton("button306", b6);
                }else{
                if(l3.equals("m")){
                	MyRemoteScreen.configureLockedButton("button301", b1);
                	MyRemoteScreen.configureLockedButton("button302", b2);
                	MyRemoteScreen.configureLockedButton("button304", b4);
                	MyRemoteScreen.configureLockedButton("button305", b5);
                }}}
                }
                // Ends tab 3.
                break;
            // Section 5 is tab index 4: tab4lay, tab4bg and keys button401 to button412. Every
            // slot here uses the same listener naming pattern.
            case 5:
            	File bl4 = new File(MyRemoteScreen.remoteDir, "tab4lay");
                String l4 = "";
                if(!bl4.exists()){
                	rootView = inflater.inflate(R.layout.remote_blank_layout, container, false);
                }else{
                	l4 = MyRemoteScreen.readFile(bl4);
                    if(l4.equals("b")){
                    	rootView = inflater.inflate(R.layout.remote_basic_layout, container, false);
                    }else{
                    if(l4.equals("m")){
                    	rootView = inflater.inflate(R.layout.remote_media_layout, container, false);
                    }else{
                    // Trace: tab4lay reading d inflates the d-pad layout. Locked, none of the
                    // three tests match d, so no button of this tab gets configureLockedButton.
                    // Unlocked, all twelve get context menus, as for any layout.
                    if(l4.equals("d")){
                    	rootView = inflater.inflate(R.layout.remote_dpad_layout, container, false);
                    }else{
                    	rootView = inflater.inflate(R.layout.remote_numpad_layout, container, false);
                    }}}
                }
                // Background key for tab index 4.
                MyRemoteScreen.applyBackground(rootView,"tab4bg");
                b1 = (Button) rootView.findViewById(R.id.bt1);
                // setupButton receives d as the layout code in the d-pad trace, and the key
                // button401 for slot 1.
                MyRemoteScreen.setupButton("button401",b1,l4);
                b1.setOnClickListener(new Button401Listener(this,b1));
                b2 = (Button) rootView.findViewById(R.id.bt2);
                MyRemoteScreen.setupButton("button402",b2,l4);
                b2.setOnClickListener(new Button402Listener(this,b2));
                b3 = (Button) rootView.findViewById(R.id.bt3);
                MyRemoteScreen.setupButton("button403",b3,l4);
                b3.setOnClickListener(new Button403Listener(this,b3));
                b4 = (Button) rootView.findViewById(R.id.bt4);
                MyRemoteScreen.setupButton("button404",b4,l4);
                b4.setOnClickListener(new Button404Listener(this,b4));
                b5 = (Button) rootView.findViewById(R.id.bt5);
                MyRemoteScreen.setupButton("button405",b5,l4);
                b5.setOnClickListener(new Button405Listener(this,b5));
                b6 = (Button) rootView.findViewById(R.id.bt6);
                MyRemoteScreen.setupButton("button406",b6,l4);
                b6.setOnClickListener(new Button406Listener(this,b6));
                b7 = (Button) rootView.findViewById(R.id.bt7);
                MyRemoteScreen.setupButton("button407",b7,l4);
                b7.setOnClickListener(new Button407Listener(this,b7));
                b8 = (Button) rootView.findViewById(R.id.bt8);
                MyRemoteScreen.setupButton("button408",b8,l4);
                b8.setOnClickListener(new Button408Listener(this,b8));
                b9 = (Button) rootView.findViewById(R.id.bt9);
                MyRemoteScreen.setupButton("button409",b9,l4);
                b9.setOnClickListener(new Button409Listener(this,b9));
                b10 = (Button) rootView.findViewById(R.id.bt10);
                MyRemoteScreen.setupButton("button410",b10,l4);
                b10.setOnClickListener(new Button410Listener(this,b10));
                b11 = (Button) rootView.findViewById(R.id.bt11);
                MyRemoteScreen.setupButton("button411",b11,l4);
                b11.setOnClickListener(new Button411Listener(this,b11));
                b12 = (Button) rootView.findViewById(R.id.bt12);
                MyRemoteScreen.setupButton("button412",b12,l4);
                b12.setOnClickListener(new Button412Listener(this,b12));
                // For the d-pad trace, this branch is the only per-button step that differs from
                // setupButton and the listener.
                if(!MyRemoteScreen.locked){
                	registerForContextMenu(b1);
                	registerForContextMenu(b2);
                	registerForContextMenu(b3);
                	registerForContextMenu(b4);
                	registerForContextMenu(b5);
                	registerForContextMenu(b6);
                	registerForContextMenu(b7);
                	registerForContextMenu(b8);
                	registerForContextMenu(b9);
                	registerForContextMenu(b10);
                	registerForContextMenu(b11);
                	registerForContextMenu(b12);
                }else{
                // Not taken in the d-pad trace, because l4 is d, not empty.
                if(l4.equals("")){
                	MyRemoteScreen.configureLockedButton("button404", b4);
                	MyRemoteScreen.configureLockedButton("button405", b5);
                	MyRemoteScreen.configureLockedButton("button406", b6);
                	MyRemoteScreen.configureLockedButton("button407", b7);
                	MyRemoteScreen.configureLockedButton("button408", b8);
                	MyRemoteScreen.configureLockedButton("button409", b9);
                }else{
                if(l4.equals("b")){
                	MyRemoteScreen.configureLockedButton("button403", b3);
                	MyRemoteScreen.configureLockedButton("button404", b4);
                	MyRemoteScreen.configureLockedButton("button405", b5);
                	MyRemoteScreen.configureLockedButton("button406", b6);
                }else{
                if(l4.equals("m")){
                	MyRemoteScreen.configureLockedButton("button401", b1);
                	MyRemoteScreen.configureLockedButton("button402", b2);
                	MyRemoteScreen.configureLockedButton("button404", b4);
                	MyRemoteScreen.configureLockedButton("button405", b5);
                }}}
                }
                // Ends tab 4.
                break;
            // Section 6 is tab index 5: tab5lay, tab5bg and keys button501 to button512.
            case 6:
            	File bl5 = new File(MyRemoteScreen.remoteDir, "tab5lay");
                String l5 = "";
                // Trace: with no tab5lay, l5 stays empty and the blank layout is inflated.
                // setupButton then receives the empty code for every slot, and when locked, b4 to
                // b9 get button504 to button509.
                if(!bl5.exists()){
                	rootView = inflater.inflate(R.layout.remote_blank_layout, container, false);
                }else{
                	l5 = MyRemoteScreen.readFile(bl5);
                    if(l5.equals("b")){
                    	rootView = inflater.inflate(R.layout.remote_basic_layout, container, false);
                    }else{
                    if(l5.equals("m")){
                    	rootView = inflater.inflate(R.layout.remote_media_layout, container, false);
                    }else{
                    if(l5.equals("d")){
                    	rootView = inflater.inflate(R.layout.remote_dpad_layout, container, false);
                    }else{
                    	rootView = inflater.inflate(R.layout.remote_numpad_layout, container, false);
                    }}}
                }
                // Background key for tab index 5, applied whether or not tab5lay exists.
                MyRemoteScreen.applyBackground(rootView,"tab5bg");
                b1 = (Button) rootView.findViewById(R.id.bt1);
                MyRemoteScreen.setupButton("button501",b1,l5);
                b1.setOnClickListener(new Button501Listener(this,b1));
                b2 = (Button) rootView.findViewById(R.id.bt2);
                MyRemoteScreen.setupButton("button502",b2,l5);
                b2.setOnClickListener(new Button502Listener(this,b2));
                b3 = (Button) rootView.findViewById(R.id.bt3);
                MyRemoteScreen.setupButton("button503",b3,l5);
                b3.setOnClickListener(new Button503Listener(this,b3));
                b4 = (Button) rootView.findViewById(R.id.bt4);
                MyRemoteScreen.setupButton("button504",b4,l5);
                b4.setOnClickListener(new Button504Listener(this,b4));
                b5 = (Button) rootView.findViewById(R.id.bt5);
                MyRemoteScreen.setupButton("button505",b5,l5);
                b5.setOnClickListener(new Button505Listener(this,b5));
                b6 = (Button) rootView.findViewById(R.id.bt6);
                MyRemoteScreen.setupButton("button506",b6,l5);
                b6.setOnClickListener(new Button506Listener(this,b6));
                b7 = (Button) rootView.findViewById(R.id.bt7);
                MyRemoteScreen.setupButton("button507",b7,l5);
                b7.setOnClickListener(new Button507Listener(this,b7));
                b8 = (Button) rootView.findViewById(R.id.bt8);
                MyRemoteScreen.setupButton("button508",b8,l5);
                b8.setOnClickListener(new Button508Listener(this,b8));
                b9 = (Button) rootView.findViewById(R.id.bt9);
                MyRemoteScreen.setupButton("button509",b9,l5);
                b9.setOnClickListener(new Button509Listener(this,b9));
                b10 = (Button) rootView.findViewById(R.id.bt10);
                MyRemoteScreen.setupButton("button510",b10,l5);
                b10.setOnClickListener(new Button510Listener(this,b10));
                b11 = (Button) rootView.findViewById(R.id.bt11);
                MyRemoteScreen.setupButton("button511",b11,l5);
                b11.setOnClickListener(new Button511Listener(this,b11));
                b12 = (Button) rootView.findViewById(R.id.bt12);
                MyRemoteScreen.setupButton("button512",b12,l5);
                b12.setOnClickListener(new Button512Listener(this,b12));
                if(!MyRemoteScreen.locked){
                	registerForContextMenu(b1);
                	registerForContextMenu(b2);
                	registerForContextMenu(b3);
                	registerForContextMenu(b4);
                	registerForContextMenu(b5);
                	registerForContextMenu(b6);
                	registerForContextMenu(b7);
                	registerForContextMenu(b8);
                	registerForContextMenu(b9);
                	registerForContextMenu(b10);
                	registerForContextMenu(b11);
                	registerForContextMenu(b12);
                }else{
                // End of the missing-file trace: six calls, for slots 4 through 9.
                if(l5.equals("")){
                	MyRemoteScreen.configureLockedButton("button504", b4);
                	MyRemoteScreen.configureLockedButton("button505", b5);
                	MyRemoteScreen.configureLockedButton("button506", b6);
                	MyRemoteScreen.configureLockedButton("button507", b7);
                	MyRemoteScreen.configureLockedButton("button508", b8);
                	MyRemoteScreen.configureLockedButton("button509", b9);
                }else{
                if(l5.equals("b")){
                	MyRemoteScreen.configureLockedButton("button503", b3);
                	MyRemoteScreen.configureLockedButton("button504", b4);
                	MyRemoteScreen.configureLockedButton("button505", b5);
                	MyRemoteScreen.configureLockedButton("button506", b6);
                }else{
                if(l5.equals("m")){
                	MyRemoteScreen.configureLockedButton("button501", b1);
                	MyRemoteScreen.configureLockedButton("button502", b2);
                	MyRemoteScreen.configureLockedButton("button504", b4);
                	MyRemoteScreen.configureLockedButton("button505", b5);
                }}}
                }
                // Ends tab 5.
                break;
            // Section 7 is tab index 6: tab6lay, tab6bg and keys button601 to button612.
            case 7:
            	File bl6 = new File(MyRemoteScreen.remoteDir, "tab6lay");
                String l6 = "";
                if(!bl6.exists()){
                	rootView = inflater.inflate(R.layout.remote_blank_layout, container, false);
                }else{
                	l6 = MyRemoteScreen.readFile(bl6);
                    if(l6.equals("b")){
                    	rootView = inflater.inflate(R.layout.remote_basic_layout, container, false);
                    }else{
                    if(l6.equals("m")){
                    	rootView = inflater.inflate(R.layout.remote_media_layout, container, false);
                    }else{
                    if(l6.equals("d")){
                    	rootView = inflater.inflate(R.layout.remote_dpad_layout, container, false);
                    }else{
                    	// Trace: tab6lay reading a code outside b, m and d, for example x,
                    	// inflates numpad. Locked, that code also fails every test in the locked
                    	// branch, so numpad buttons, like d-pad ones, get no configureLockedButton
                    	// call.
                    	rootView = inflater.inflate(R.layout.remote_numpad_layout, container, false);
                    }}}
                }
                // Background key for tab index 6.
                MyRemoteScreen.applyBackground(rootView,"tab6bg");
                b1 = (Button) rootView.findViewById(R.id.bt1);
                MyRemoteScreen.setupButton("button601",b1,l6);
                // All twelve slots of this tab share one listener naming pattern, and each class
                // is still used for a single slot.
                b1.setOnClickListener(new RemoteButton601Listener(this,b1));
                b2 = (Button) rootView.findViewById(R.id.bt2);
                MyRemoteScreen.setupButton("button602",b2,l6);
                b2.setOnClickListener(new RemoteButton602Listener(this,b2));
                b3 = (Button) rootView.findViewById(R.id.bt3);
                MyRemoteScreen.setupButton("button603",b3,l6);
                b3.setOnClickListener(new RemoteButton603Listener(this,b3));
                b4 = (Button) rootView.findViewById(R.id.bt4);
                MyRemoteScreen.setupButton("button604",b4,l6);
                b4.setOnClickListener(new RemoteButton604Listener(this,b4));
                b5 = (Button) rootView.findViewById(R.id.bt5);
                MyRemoteScreen.setupButton("button605",b5,l6);
                b5.setOnClickListener(new RemoteButton605Listener(this,b5));
                b6 = (Button) rootView.findViewById(R.id.bt6);
                MyRemoteScreen.setupButton("button606",b6,l6);
                b6.setOnClickListener(new RemoteButton606Listener(this,b6));
                b7 = (Button) rootView.findViewById(R.id.bt7);
                MyRemoteScreen.setupButton("button607",b7,l6);
                b7.setOnClickListener(new RemoteButton607Listener(this,b7));
                b8 = (Button) rootView.findViewById(R.id.bt8);
                MyRemoteScreen.setupButton("button608",b8,l6);
                b8.setOnClickListener(new RemoteButton608Listener(this,b8));
                b9 = (Button) rootView.findViewById(R.id.bt9);
                MyRemoteScreen.setupButton("button609",b9,l6);
                b9.setOnClickListener(new RemoteButton609Listener(this,b9));
                b10 = (Button) rootView.findViewById(R.id.bt10);
                MyRemoteScreen.setupButton("button610",b10,l6);
                b10.setOnClickListener(new RemoteButton610Listener(this,b10));
                b11 = (Button) rootView.findViewById(R.id.bt11);
                MyRemoteScreen.setupButton("button611",b11,l6);
                b11.setOnClickListener(new RemoteButton611Listener(this,b11));
                b12 = (Button) rootView.findViewById(R.id.bt12);
                MyRemoteScreen.setupButton("button612",b12,l6);
                b12.setOnClickListener(new RemoteButton612Listener(this,b12));
                // Context menus for tab 6 are registered only if locked was false when the view
                // was built.
                if(!MyRemoteScreen.locked){
                	registerForContextMenu(b1);
                	registerForContextMenu(b2);
                	registerForContextMenu(b3);
                	registerForContextMenu(b4);
                	registerForContextMenu(b5);
                	registerForContextMenu(b6);
                	registerForContextMenu(b7);
                	registerForContextMenu(b8);
                	registerForContextMenu(b9);
                	registerForContextMenu(b10);
                	registerForContextMenu(b11);
                	registerForContextMenu(b12);
                }else{
                // An empty l6 here can only come from a missing tab6lay file.
                if(l6.equals("")){
                	MyRemoteScreen.configureLockedButton("button604", b4);
                	MyRemoteScreen.configureLockedButton("button605", b5);
                	MyRemoteScreen.configureLockedButton("button606", b6);
                	MyRemoteScreen.configureLockedButton("button607", b7);
                	MyRemoteScreen.configureLockedButton("button608", b8);
                	MyRemoteScreen.configureLockedButton("button609", b9);
                }else{
                if(l6.equals("b")){
                	MyRemoteScreen.configureLockedButton("button603", b3);
                	MyRemoteScreen.configureLockedButton("button604", b4);
                	MyRemoteScreen.configureLockedButton("button605", b5);
                	MyRemoteScreen.configureLockedButton("button606", b6);
                }else{
                if(l6.equals("m")){
                	MyRemoteScreen.configureLockedButton("button601", b1);
                	MyRemoteScreen.configureLockedButton("button602", b2);
                	MyRemoteScreen.configureLockedButton("button604", b4);
                	MyRemoteScreen.configureLockedButton("button605", b5);
                }}}
                }
                // Ends tab 6.
                break;
            // Section 8 is tab index 7 and is the last case: tab7lay, tab7bg and keys button701 to
            // button712. A section number of 9 or more reaches no case.
            case 8:
            	File bl7 = new File(MyRemoteScreen.remoteDir, "tab7lay");
                String l7 = "";
                if(!bl7.exists()){
                	rootView = inflater.inflate(R.layout.remote_blank_layout, container, false);
                }else{
                	// The file's text decides the layout and is also the code passed to
                	// setupButton for all twelve slots of tab 7.
                	l7 = MyRemoteScreen.readFile(bl7);
                    if(l7.equals("b")){
                    	rootView = inflater.inflate(R.layout.remote_basic_layout, container, false);
                    }else{
                    if(l7.equals("m")){
                    	rootView = inflater.inflate(R.layout.remote_media_layout, container, false);
                    }else{
                    if(l7.equals("d")){
                    	rootView = inflater.inflate(R.layout.remote_dpad_layout, container, false);
                    }else{
                    	rootView = inflater.inflate(R.layout.remote_numpad_layout, container, false);
                    }}}
                }
                // Background key for tab index 7.
                MyRemoteScreen.applyBackground(rootView,"tab7bg");
                b1 = (Button) rootView.findViewById(R.id.bt1);
                MyRemoteScreen.setupButton("button701",b1,l7);
                b1.setOnClickListener(new RemoteButton701Listener(this,b1));
                b2 = (Button) rootView.findViewById(R.id.bt2);
                MyRemoteScreen.setupButton("button702",b2,l7);
                b2.setOnClickListener(new RemoteButton702Listener(this,b2));
                b3 = (Button) rootView.findViewById(R.id.bt3);
                MyRemoteScreen.setupButton("button703",b3,l7);
                b3.setOnClickListener(new RemoteButton703Listener(this,b3));
                b4 = (Button) rootView.findViewById(R.id.bt4);
                MyRemoteScreen.setupButton("button704",b4,l7);
                b4.setOnClickListener(new RemoteButton704Listener(this,b4));
                b5 = (Button) rootView.findViewById(R.id.bt5);
                MyRemoteScreen.setupButton("button705",b5,l7);
                b5.setOnClickListener(new RemoteButton705Listener(this,b5));
                b6 = (Button) rootView.findViewById(R.id.bt6);
                MyRemoteScreen.setupButton("button706",b6,l7);
                b6.setOnClickListener(new RemoteButton706Listener(this,b6));
                b7 = (Button) rootView.findViewById(R.id.bt7);
                MyRemoteScreen.setupButton("button707",b7,l7);
                b7.setOnClickListener(new RemoteButton707Listener(this,b7));
                b8 = (Button) rootView.findViewById(R.id.bt8);
                MyRemoteScreen.setupButton("button708",b8,l7);
                b8.setOnClickListener(new RemoteButton708Listener(this,b8));
                b9 = (Button) rootView.findViewById(R.id.bt9);
                MyRemoteScreen.setupButton("button709",b9,l7);
                b9.setOnClickListener(new RemoteButton709Listener(this,b9));
                b10 = (Button) rootView.findViewById(R.id.bt10);
                MyRemoteScreen.setupButton("button710",b10,l7);
                b10.setOnClickListener(new RemoteButton710Listener(this,b10));
                b11 = (Button) rootView.findViewById(R.id.bt11);
                MyRemoteScreen.setupButton("button711",b11,l7);
                b11.setOnClickListener(new RemoteButton711Listener(this,b11));
                b12 = (Button) rootView.findViewById(R.id.bt12);
                MyRemoteScreen.setupButton("button712",b12,l7);
                b12.setOnClickListener(new RemoteButton712Listener(this,b12));
                // For tab 7, as for every tab, context menus and configureLockedButton calls never
                // both happen for the same view.
                if(!MyRemoteScreen.locked){
                	registerForContextMenu(b1);
                	registerForContextMenu(b2);
                	registerForContextMenu(b3);
                	registerForContextMenu(b4);
                	registerForContextMenu(b5);
                	registerForContextMenu(b6);
                	registerForContextMenu(b7);
                	registerForContextMenu(b8);
                	registerForContextMenu(b9);
                	registerForContextMenu(b10);
                	registerForContextMenu(b11);
                	registerForContextMenu(b12);
                }else{
                // Missing tab7lay while locked: button704 to button709 on slots 4 to 9.
                if(l7.equals("")){
                	MyRemoteScreen.configureLockedButton("button704", b4);
                	MyRemoteScreen.configureLockedButton("button705", b5);
                	MyRemoteScreen.configureLockedButton("button706", b6);
                	MyRemoteScreen.configureLockedButton("button707", b7);
                	MyRemoteScreen.configureLockedButton("button708", b8);
                	MyRemoteScreen.configureLockedButton("button709", b9);
                }else{
                if(l7.equals("b")){
                	MyRemoteScreen.configureLockedButton("button703", b3);
                	MyRemoteScreen.configureLockedButton("button704", b4);
                	MyRemoteScreen.configureLockedButton("button705", b5);
                	MyRemoteScreen.configureLockedButton("button706", b6);
                }else{
                if(l7.equals("m")){
                	MyRemoteScreen.configureLockedButton("button701", b1);
                	MyRemoteScreen.configureLockedButton("button702", b2);
                	MyRemoteScreen.configureLockedButton("button704", b4);
                	MyRemoteScreen.configureLockedButton("button705", b5);
                }}}
                }
                // In the last case this break only leaves the switch; it would matter if a case
                // were added after it.
                break;
        }
        // Returns the view built by the one case that ran, or null when num was outside 1 to 8,
        // such as the 0 that getInt gives for a missing key.
        return rootView;
    }
}
