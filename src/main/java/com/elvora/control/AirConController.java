/*
 * Turns an air-con state into display text by picking an option table from the state's value type,
 * and for value type 5 also from the function id. The static formatState works on one shared
 * instance, created lazily by ensureInstance, whose constructor builds all ten option tables. The
 * class is itself an option table: populate fills the inherited labels map with a display name for
 * each function-id constant declared below.
 */
package com.elvora.control;

import java.util.Hashtable;

public class AirConController extends com.elvora.control.options.OptionTable
{
    /**
     * Shared instance read by formatState; it stays null until the first call creates it.
     */
    private static AirConController instance = null;

    private com.elvora.control.options.PowerOptions modeLookup = null;
    private com.elvora.control.options.FanSpeedOptions speedLookup = null;
    private com.elvora.control.options.HorizontalSwingOptions swingHLookup = null;
    private com.elvora.control.options.VerticalSwingOptions swingVLookup = null;
    private com.elvora.control.options.ModeOptions functionLookup = null;
    private com.elvora.control.options.TemperatureOptions filterLookup = null;
    private com.elvora.control.options.FanStageOptions timerLookup = null;
    private com.elvora.control.options.ContinuousOptions tempLookup = null;
    private com.elvora.control.options.NumericOptions swingLookup = null;
    private com.elvora.control.options.SwingStepOptions sleepLookup = null;

    public AirConController()
    {
        initLookups();
    }

    /**
     * formatState reads these tables only on the shared instance.
     */
    private void initLookups()
    {
        functionLookup = new com.elvora.control.options.ModeOptions();
        modeLookup = new com.elvora.control.options.PowerOptions();
        filterLookup = new com.elvora.control.options.TemperatureOptions();
        timerLookup = new com.elvora.control.options.FanStageOptions();
        tempLookup = new com.elvora.control.options.ContinuousOptions();
        swingLookup = new com.elvora.control.options.NumericOptions();
        sleepLookup = new com.elvora.control.options.SwingStepOptions();
        speedLookup = new com.elvora.control.options.FanSpeedOptions();
        swingHLookup = new com.elvora.control.options.HorizontalSwingOptions();
        swingVLookup = new com.elvora.control.options.VerticalSwingOptions();
    }

    /**
     * Returns an empty string when the state is null or its value type is 0 or unknown, the raw
     * value when valueId is -1, and otherwise a label or formatted value. Example: value type 2
     * with a label of "24" gives "24 C"; value type 4 with value "7" gives "7:00".
     */
    public static String formatState(int functionId, AirConState ACState)
    {
        String result = "";
        
        // The table lookups below need the shared instance, so it is built even before the null
        // check.
        if (null == instance)
            ensureInstance();
        
        //  Return blank string if state is null
        if (null == ACState)
            return result;
        
        //  Without a value id the raw value is returned
        if (ACState.valueId == -1) {
            result = ACState.value;
            return result;
        }
        
        switch (ACState.valueType)
        {
            case 0:
                result = "";
                break;

            case 1:
                result = instance.functionLookup.getLabel(ACState.valueId);
                break;

            case 2:
                result = instance.tempLookup.getLabel(ACState.valueId);

                // Only labels that look numeric get the unit: "24" and "-1.5" pass the pattern,
                // while "Auto" or "1." do not.
                if (isNumeric(result))
                    result += " C";
                break;

            case 3:
                result = instance.swingLookup.getLabel(ACState.valueId);
                break;

            case 4:
                // valueId is ignored here; only the raw value string is used.
                result = ACState.value + ":00";
                break;

            case 5:
                com.elvora.control.options.OptionTable vo = null;
                // Function ids with no case here, such as 8 or 11, leave vo null, so the raw value
                // is shown instead of a label.
                switch (functionId) 
                {
                    //  Sleep
                    case 5: 
                        vo = instance.filterLookup; 
                        break;

                    //  Speed
                    case 6:
                        vo = instance.speedLookup; 
                        break;

                    //  Swing
                    case 7:
                        vo = instance.timerLookup; 
                        break;
                        
                    //  Swing H
                    case 13: 
                        vo = instance.swingHLookup; 
                        break;

                    //  Swing V
                    case 14:
                        vo = instance.swingVLookup; 
                        break;

                    //  Temp Level
                    case 17:
                        vo = instance.sleepLookup; 
                        break;
                }

                if (vo != null) 
                    result = vo.getLabel(ACState.valueId);
                else
                    result = ACState.value;
                break;

            case 6:
                result = instance.modeLookup.getLabel(ACState.valueId);
                break;

            default:
                break;
        }
        return result;
    }

    /**
     * Creates the shared instance.
     */
    static void ensureInstance() {
        instance = new AirConController();
    }

    /**
     * Accepts an optional sign, digits, and an optional fraction with at least one digit after the
     * point; null gives false.
     */
    public static boolean isNumeric(String str)
    {
        if (str != null)
            return str.matches("[+-]?\\d*(\\.\\d+)?");
        else
            return false;
    }
    
    /**
     * Function ids; populate gives each a label, and formatState switches on 5, 6, 7, 13, 14 and
     * 17 of them. No id is defined for 12.
     */
    public static final int OTHER = 1;
    public static final int CLEAN = 2;
    public static final int FILTER = 3;
    public static final int POWER = 4;
    public static final int SLEEP = 5;
    public static final int SPEED = 6;
    public static final int SWING = 7;
    public static final int TEMP = 8;
    public static final int TIMER = 9;
    public static final int SELECT = 10;
    public static final int MODE = 11;
    public static final int SWING_H = 13;
    public static final int SWING_V = 14;
    public static final int TEMP_HEAT = 15;
    public static final int TURBO = 16;
    public static final int TEMP_LEVEL = 17;
    public static final int PLASMA = 18;
    
    @Override
    protected void populate()
    {
        // A fresh table replaces whatever the labels field held before.
        this.labels = new Hashtable<Integer,String>();
        
        labels.put(OTHER, "Other");
        labels.put(CLEAN, "Clean");
        labels.put(FILTER, "Filter");
        labels.put(POWER, "Power");
        labels.put(SLEEP, "Sleep");
        labels.put(SPEED, "Speed");
        labels.put(SWING, "Swing");
        labels.put(TIMER, "Timer");
        labels.put(TEMP, "Temp");
        labels.put(SELECT, "Select");
        labels.put(MODE, "Mode");
        labels.put(SWING_H, "Swing H");
        labels.put(SWING_V, "Swing V");
        labels.put(TEMP_HEAT, "Temp Heat");
        labels.put(TEMP_LEVEL, "Temp Level");
        labels.put(TURBO, "Turbo");
        labels.put(PLASMA, "Plasma");
    }
}
