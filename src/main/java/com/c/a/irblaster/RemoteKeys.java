/*
 * Defines the text labels that name remote-control keys, as public String constants grouped in
 * blocks. Many constants in later blocks repeat an earlier label under a numbered suffix; for
 * example, KEY_POWER through KEY_POWER_6 all hold POWER, so code that compares by value cannot
 * tell which constant it was given. All of them are compile-time constants, so their text is
 * copied into every class that reads them at compile time, and changing a value means recompiling
 * those classes.
 */
package com.c.a.irblaster;

public class RemoteKeys 
{ 
    /**
     * Values are matched as exact text, including spaces, parentheses and case. KEY_HOME and
     * KEY_HOME_2 are equal literals and therefore the same interned String, so both == and equals
     * are true between them.
     */
    public final static String KEY_HOME = "HOME";
    public final static String KEY_MENU = "MENU";
    /**
     * Cursor labels are the word CURSOR, a space and a direction; the same four texts recur in
     * later blocks as KEY_CURSOR_UP_2 through _4 and their siblings.
     */
    public final static String KEY_CURSOR_UP = "CURSOR UP";
    public final static String KEY_CURSOR_DOWN = "CURSOR DOWN";
    public final static String KEY_CURSOR_LEFT = "CURSOR LEFT";
    public final static String KEY_CURSOR_RIGHT = "CURSOR RIGHT";
    /**
     * The parentheses are part of the value, so MENU SELECT on its own does not equal this
     * constant.
     */
    public final static String KEY_MENU_SELECT = "MENU SELECT (OK)";
    /**
     * DIGIT 11 and DIGIT 12 both begin with the text of KEY_DIGIT_1, so a prefix test such as
     * startsWith(KEY_DIGIT_1) matches all three; compare whole strings instead.
     */
    public final static String KEY_DIGIT_11 = "DIGIT 11"; 
    public final static String KEY_DIGIT_12 = "DIGIT 12";
    public final static String KEY_DTV = "DTV"; 
    public final static String KEY_BROADCAST_SAT = "BROADCAST SAT"; 
    /**
     * COM SAT is a prefix of COM SAT2, and both differ in spelling and case from the Comm Sat
     * labels, so none of these equals another.
     */
    public final static String KEY_COM_SAT = "COM SAT"; 
    public final static String KEY_COM_SAT2 = "COM SAT2"; 
    /**
     * From here on, some labels use mixed case: broadcast sat 1 in lower case does not equal this
     * constant with equals, only with equalsIgnoreCase.
     */
    public final static String KEY_BROADCAST_SAT_1 = "Broadcast Sat 1"; 
    public final static String KEY_BROADCAST_SAT_2 = "Broadcast Sat 2"; 
    public final static String KEY_BROADCAST_SAT_3 = "Broadcast Sat 3"; 
    public final static String KEY_BROADCAST_SAT_4 = "Broadcast Sat 4"; 
    public final static String KEY_BROADCAST_SAT_5 = "Broadcast Sat 5"; 
    public final static String KEY_BROADCAST_SAT_6 = "Broadcast Sat 6"; 
    public final static String KEY_BROADCAST_SAT_7 = "Broadcast Sat 7"; 
    public final static String KEY_BROADCAST_SAT_8 = "Broadcast Sat 8"; 
    public final static String KEY_BROADCAST_SAT_9 = "Broadcast Sat 9"; 
    /**
     * Broadcast Sat 1 is a prefix of Broadcast Sat 10, 11 and 12, the same trap as with the
     * digits.
     */
    public final static String KEY_BROADCAST_SAT_10 = "Broadcast Sat 10";
    public final static String KEY_BROADCAST_SAT_11 = "Broadcast Sat 11";
    public final static String KEY_BROADCAST_SAT_12 = "Broadcast Sat 12";      
    public final static String KEY_COMM_SAT_1 = "Comm Sat 1";
    
   
    /**
     * Plus and minus keys differ only in their last character, as in CHANNEL + and CHANNEL -; the
     * space before the sign is part of the value.
     */
    public final static String KEY_POWER = "POWER";
    public final static String KEY_CHANNEL_UP = "CHANNEL +";
    public final static String KEY_CHANNEL_DOWN = "CHANNEL -";
    public final static String KEY_VOLUME_UP = "VOLUME +";
    public final static String KEY_VOLUME_DOWN = "VOLUME -";
    public final static String KEY_MUTE = "MUTE";
    public final static String KEY_DIGIT_1 = "DIGIT 1";
    public final static String KEY_DIGIT_2 = "DIGIT 2";
    public final static String KEY_DIGIT_3 = "DIGIT 3";
    public final static String KEY_DIGIT_4 = "DIGIT 4"; 
    public final static String KEY_DIGIT_5 = "DIGIT 5"; 
    public final static String KEY_DIGIT_6 = "DIGIT 6"; 
    public final static String KEY_DIGIT_7 = "DIGIT 7"; 
    public final static String KEY_DIGIT_8 = "DIGIT 8"; 
    public final static String KEY_DIGIT_9 = "DIGIT 9"; 
    public final static String KEY_DIGIT_0 = "DIGIT 0";
    /**
     * The comma inside the parentheses means that splitting a comma-joined list of labels would
     * cut this value in two.
     */
    public final static String KEY_LAST_CHANNEL = "LAST (CHANNEL, RECALL)";
    public final static String KEY_DELIMITER = "DELIMITER";
    public final static String KEY_RED = "RED";
    public final static String KEY_GREEN = "GREEN";
    public final static String KEY_YELLOW = "YELLOW";
    public final static String KEY_BLUE = "BLUE";
    public final static String KEY_EXIT = "EXIT";
    public final static String KEY_BACK = "BACK";
   
    /**
     * A suffix of _2 or higher marks a constant whose text equals an earlier one; KEY_MENU_2
     * equals KEY_MENU, so a Map keyed by label stores both under one entry.
     */
    public final static String KEY_MENU_2 = "MENU";  
    public final static String KEY_GUIDE = "GUIDE";   
    public final static String KEY_HOME_2 = "HOME";
    /**
     * Continues the Comm Sat sequence from KEY_COMM_SAT_1 in the first block through 12; Comm Sat
     * 1 is a prefix of Comm Sat 10 to 12.
     */
    public final static String KEY_COMM_SAT_2 = "Comm Sat 2"; 
    public final static String KEY_COMM_SAT_3 = "Comm Sat 3"; 
    public final static String KEY_COMM_SAT_4 = "Comm Sat 4"; 
    public final static String KEY_COMM_SAT_5 = "Comm Sat 5"; 
    public final static String KEY_COMM_SAT_6 = "Comm Sat 6"; 
    public final static String KEY_COMM_SAT_7 = "Comm Sat 7"; 
    public final static String KEY_COMM_SAT_8 = "Comm Sat 8"; 
    public final static String KEY_COMM_SAT_9 = "Comm Sat 9"; 
    public final static String KEY_COMM_SAT_10 = "Comm Sat 10";
    public final static String KEY_COMM_SAT_11 = "Comm Sat 11";
    public final static String KEY_COMM_SAT_12 = "Comm Sat 12"; 
    /**
     * Comm Sat2 1 has no space before the 2, so it never equals Comm Sat 2; it is, however, a
     * prefix of Comm Sat2 10 to 12.
     */
    public final static String KEY_COMM_SAT2_1 = "Comm Sat2 1";
    public final static String KEY_COMM_SAT2_2 = "Comm Sat2 2";
    public final static String KEY_COMM_SAT2_3 = "Comm Sat2 3";
    public final static String KEY_COMM_SAT2_4 = "Comm Sat2 4";
    public final static String KEY_COMM_SAT2_5 = "Comm Sat2 5";
    public final static String KEY_COMM_SAT2_6 = "Comm Sat2 6";
    public final static String KEY_COMM_SAT2_7 = "Comm Sat2 7";
    public final static String KEY_COMM_SAT2_8 = "Comm Sat2 8";
    public final static String KEY_COMM_SAT2_9 = "Comm Sat2 9";
    public final static String KEY_COMM_SAT2_10 = "Comm Sat2 10";
    public final static String KEY_COMM_SAT2_11 = "Comm Sat2 11";
    public final static String KEY_COMM_SAT2_12 = "Comm Sat2 12";  
 
    /**
     * POWER is a prefix of both POWER ON and POWER OFF, another reason to compare whole labels.
     */
    public final static String KEY_POWER_2 = "POWER";
    public final static String KEY_POWER_ON = "POWER ON";
    public final static String KEY_POWER_OFF = "POWER OFF";
    
    public final static String KEY_POWER_ON_2 = "POWER ON";        
    public final static String KEY_SKIP_FORWARD = "SKIP FORWARD";
    public final static String KEY_SKIP_REVERSE = "SKIP REVERSE";
 
    /**
     * Because these equal earlier constants, a String switch that lists both KEY_POWER and
     * KEY_POWER_3 as case labels does not compile, since duplicate case labels are an error.
     */
    public final static String KEY_POWER_3 = "POWER";
    public final static String KEY_POWER_ON_3 = "POWER ON";
    public final static String KEY_POWER_OFF_2 = "POWER OFF";
    public final static String KEY_VOLUME_UP_2 = "VOLUME +";
    public final static String KEY_VOLUME_DOWN_2 = "VOLUME -";
    public final static String KEY_RED_2 = "RED";
    public final static String KEY_GREEN_2 = "GREEN";
    public final static String KEY_YELLOW_2 = "YELLOW";
    public final static String KEY_BLUE_2 = "BLUE";
    /**
     * Transport labels such as PLAY, STOP and REWIND reappear with _2 and _3 suffixes in the next
     * two blocks, each holding the same text.
     */
    public final static String KEY_PLAY = "PLAY";
    public final static String KEY_STOP = "STOP";
    public final static String KEY_PAUSE = "PAUSE";
    public final static String KEY_REWIND = "REWIND";
    public final static String KEY_FAST_FORWARD = "FAST FORWARD";
    public final static String KEY_SKIP_FORWARD_2 = "SKIP FORWARD";
    public final static String KEY_SKIP_REVERSE_2 = "SKIP REVERSE";
    public final static String KEY_CURSOR_UP_2 = "CURSOR UP";
    public final static String KEY_CURSOR_DOWN_2 = "CURSOR DOWN";
    public final static String KEY_CURSOR_LEFT_2 = "CURSOR LEFT";
    public final static String KEY_CURSOR_RIGHT_2 = "CURSOR RIGHT";
    public final static String KEY_MENU_SELECT_2 = "MENU SELECT (OK)";
    public final static String KEY_BACK_2 = "BACK";
  
    public final static String KEY_MENU_3 = "MENU";   
    /**
     * TITLE (TOP) MENU contains MENU but does not equal KEY_MENU_3, so a contains test would
     * confuse the two.
     */
    public final static String KEY_TITLE_MENU = "TITLE (TOP) MENU";
    public final static String KEY_PVR_MENU = "PVR MENU";
    public final static String KEY_QUICK_SKIP = "QUICK SKIP";
    public final static String KEY_PLAY_2 = "PLAY";
    public final static String KEY_STOP_2 = "STOP";
    public final static String KEY_PAUSE_2 = "PAUSE";
    public final static String KEY_REWIND_2 = "REWIND";
    public final static String KEY_FAST_FORWARD_2 = "FAST FORWARD";
    public final static String KEY_RECORD = "RECORD";
	public final static String KEY_CURSOR_UP_3 = "CURSOR UP";
    public final static String KEY_CURSOR_DOWN_3 = "CURSOR DOWN";
    public final static String KEY_CURSOR_LEFT_3 = "CURSOR LEFT";
    public final static String KEY_CURSOR_RIGHT_3 = "CURSOR RIGHT";
    public final static String KEY_MENU_SELECT_3 = "MENU SELECT (OK)";   
   
    public final static String KEY_POWER_4 = "POWER";
    public final static String KEY_POWER_ON_4 = "POWER ON";
    public final static String KEY_POWER_OFF_3 = "POWER OFF";
    public final static String KEY_VOLUME_UP_3 = "VOLUME +";
    public final static String KEY_VOLUME_DOWN_3 = "VOLUME -";
    public final static String KEY_MUTE_2 = "MUTE";
    public final static String KEY_INPUT = "INPUT";
    /**
     * The slash and the spaced pipe are part of this label; KEY_OPEN_CLOSE_EJECT_2 later in this
     * block holds the same text.
     */
    public final static String KEY_OPEN_CLOSE_EJECT = "OPEN/CLOSE | EJECT";
    public final static String KEY_PLAY_3 = "PLAY";
    public final static String KEY_STOP_3 = "STOP";
    public final static String KEY_PAUSE_3 = "PAUSE";
    public final static String KEY_REWIND_3 = "REWIND";
    public final static String KEY_FAST_FORWARD_3 = "FAST FORWARD";   
    /**
     * KEY_POWER_OFF_3 and KEY_POWER_OFF_4 both sit in this block and hold the same text, as do
     * KEY_SAP and KEY_SAP_2 further down.
     */
    public final static String KEY_POWER_OFF_4 = "POWER OFF";
    public final static String KEY_FAVORITE= "FAVORITE";
    public final static String KEY_PIP_INPUT= "PIP INPUT";
    public final static String KEY_PIP_ON = "PIP ON";
    public final static String KEY_PIP_MULTI= "PIP MULTI";
    public final static String KEY_PIP_OFF= "PIP OFF";
    /**
     * Pipes appear inside parentheses here and without spaces in Focus|Autofocus below, so
     * splitting labels on the pipe character would break these values.
     */
    public final static String KEY_DISPLAY_INFO = "DISPLAY (INFO | OSD)";
    public final static String KEY_FORMAT_ASPECT = "FORMAT (ASPECT)";
    public final static String KEY_SAP = "SAP";
    public final static String KEY_SURROUND = "SURROUND";
    public final static String KEY_RANDOM = "RANDOM";  
    public final static String KEY_HOME_3 = "HOME";
    public final static String KEY_SAP_2 = "SAP";
    public final static String KEY_OPEN_CLOSE_EJECT_2 = "OPEN/CLOSE | EJECT";
    public final static String KEY_SUBTITLE = "SUBTITLE";
    

    public final static String KEY_POWER_5 = "POWER";
    public final static String KEY_POWER_ON_5 = "POWER ON";
    public final static String KEY_POWER_OFF_5 = "POWER OFF";
    public final static String KEY_CURSOR_UP_4 = "CURSOR UP";
    public final static String KEY_CURSOR_DOWN_4= "CURSOR DOWN";
    public final static String KEY_CURSOR_LEFT_4= "CURSOR LEFT";
    public final static String KEY_CURSOR_RIGHT_4= "CURSOR RIGHT";
    public final static String KEY_MENU_SELECT_4= "MENU SELECT (OK)";
    public final static String KEY_BACK_3= "BACK";
    public final static String KEY_MENU_4 = "MENU";   
    public final static String KEY_INPUT_2 = "INPUT";
    /**
     * Labels in this block mix title case with a single unspaced word, Blackscreen, while Screen
     * Size keeps its space and capitals.
     */
    public final static String KEY_FOCUS_AUTOFOCUS = "Focus|Autofocus"; 
    public final static String KEY_KEYSTONE = "Keystone";
    public final static String KEY_BLACKSCREEN = "Blackscreen";
    public final static String KEY_SCREEN_SIZE = "Screen Size";
    
  
    public final static String KEY_POWER_6 = "POWER";
    public final static String KEY_POWER_ON_6 = "POWER ON";
	public final static String KEY_POWER_OFF_6 = "POWER OFF";
    public final static String KEY_SKIP_FORWARD_3 = "SKIP FORWARD";
    public final static String KEY_SKIP_REVERSE_3 = "SKIP REVERSE";
    public final static String KEY_BLUE_3 = "BLUE";
    public final static String KEY_PAGE_DOWN = "PAGE -";
    public final static String KEY_CHANNEL_UP_2 = "CHANNEL +";
    public final static String KEY_CHANNEL_DOWN_2 = "CHANNEL -";
    public final static String KEY_VOLUME_UP_4 = "VOLUME +";
    public final static String KEY_VOLUME_DOWN_4 = "VOLUME -";
    public final static String KEY_MUTE_3 = "MUTE";
    /**
     * The _1_2 style of suffix follows the same rule: KEY_DIGIT_1_2 holds DIGIT 1, equal to
     * KEY_DIGIT_1.
     */
    public final static String KEY_DIGIT_1_2 = "DIGIT 1";
    public final static String KEY_DIGIT_2_2 = "DIGIT 2";
    public final static String KEY_DIGIT_3_2 = "DIGIT 3";
    public final static String KEY_DIGIT_4_2 = "DIGIT 4"; 
    public final static String KEY_DIGIT_5_2 = "DIGIT 5"; 
    public final static String KEY_DIGIT_6_2 = "DIGIT 6"; 
    public final static String KEY_DIGIT_7_2 = "DIGIT 7"; 
    public final static String KEY_DIGIT_8_2 = "DIGIT 8"; 
    public final static String KEY_DIGIT_9_2 = "DIGIT 9"; 
    public final static String KEY_DIGIT_0_2 = "DIGIT 0";
    public final static String KEY_LAST_CHANNEL_2 = "LAST (CHANNEL, RECALL)";
    public final static String KEY_DELIMITER_2= "DELIMITER";
    public final static String KEY_RED_3 = "RED";
    public final static String KEY_GREEN_3 = "GREEN";
    public final static String KEY_YELLOW_3 = "YELLOW";
    /**
     * KEY_BLUE_4 repeats KEY_BLUE_3 from the top of this same block; both equal KEY_BLUE.
     */
    public final static String KEY_BLUE_4 = "BLUE";
    public final static String KEY_EXIT_2 = "EXIT";
    public final static String KEY_BACK_4 = "BACK";
}
