/*
 * Display names for air-con functions as string constants, matching the labels
 * AirConController.populate assigns, plus a controller passed in at construction.
 */
package com.elvora.control;

public final class AirConModes 
{
    public static final String OTHER = "Other";
    public static final String CLEAN = "Clean";
    public static final String FILTER = "Filter";
    public static final String POWER = "Power";
    public static final String SLEEP = "Sleep";
    public static final String SPEED = "Speed";
    public static final String SWING = "Swing";
    public static final String TEMP = "Temp";
    public static final String TIMER = "Timer";
    public static final String SELECT = "Select";
    public static final String MODE = "Mode";
    /**
     * The only name here with no counterpart among AirConController's labels.
     */
    public static final String SWING_DIRECTION = "Swing Direction";
    public static final String SWING_H = "Swing H";
    public static final String SWING_V = "Swing V";
    public static final String TEMP_HEAT = "Temp Heat";
    public static final String TURBO = "Turbo";
    public static final String TEMP_LEVEL = "Temp Level";
    public static final String PLASMA = "Plasma";
    
    final AirConController controller;
    
    public AirConModes(AirConController acc) {
        controller = acc;
    }
}
