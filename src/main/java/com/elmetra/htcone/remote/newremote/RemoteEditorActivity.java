/*
 * Edits one saved remote control layout whose state lives in small files under a per-remote folder
 * inside the app's private "remotes_new" directory. loadTab turns each tab's button files into
 * Android Buttons through ButtonConfig and createButton. selectShape, startDrag, moveDraggedButton
 * and dropNewButton place new buttons, while selectButton, the dialog methods and the listener
 * classes edit placed ones. Button changes are recorded as numbered undo steps under the private
 * "history" directory, at most twenty of them, which undo replays newest first. Static fields hold
 * the IR backend chosen by initIr, and sendIrCode and sendRawCode start one sending thread at a
 * time, guarded by runState. The setters for empty hints, view pager, grid and multi-select button
 * must run before the methods that use those fields.
 */
package com.elmetra.htcone.remote.newremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.ConsumerIrManager;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.htc.circontrol.CIRControl;
import com.htc.htcircontrol.HtcIrData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import yuku.ambilwarna.AmbilWarnaDialog;

public class RemoteEditorActivity {
    /**
     * Matches the literal 3 that getTabCount, readTabCount and setTabCount treat as the default
     * tab count, which is stored by leaving the "tabnum" file absent.
     */
    protected static final int DEFAULT_TAB_COUNT = 3;
    /**
     * Set only by initIrda: the object returned for the "irda" system service, on which
     * irsendMethod is invoked by reflection.
     */
    static Object irdaService;
    /**
     * The public write_irsend method taking a single String, looked up on the runtime class of
     * irdaService.
     */
    static Method irsendMethod;
    /**
     * Obtained in initConsumerIr; consumerIrAvailable ends up true only when it is non-null and
     * reports an emitter.
     */
    static ConsumerIrManager consumerIr;
    /**
     * Created and started by startCirControl, which passes irLearnHandler for its callbacks.
     */
    static CIRControl cirControl;
    static AlertDialog firstDialog;
    private static final int BUTTON_MIN_SIZE = 50;
    private static final int DEFAULT_TINT = -6252135;
    /**
     * Pixel size of the icon thumbnails in the icon picker, 43 dp converted in the constructor;
     * being static, it holds the value computed by the most recently built editor.
     */
    private static int iconSizePx;
    private static final int PADDING_DP = 20;
    static AlertDialog secondDialog;
    static AlertDialog thirdDialog;
    static EditText nameEditText;
    static HtcIrData htcIrData;
    /**
     * Fetched only when the "vibration" preference is on; vibrate() dereferences it, so every
     * sender here checks vibrationEnabled before calling vibrate().
     */
    static Vibrator vibrator;
    static boolean vibrationEnabled;
    /**
     * Number of button shapes; the shape-indexed arrays built by getIconPositions,
     * getShapeDrawables, getShapeSizes, computeIconSizes and computeScaledSizes each have this
     * many slots.
     */
    public static final int BUTTON_COUNT = 12;
    public static final int SLOT_0 = 0;
    public static final int SLOT_1 = 1;
    public static final int SLOT_2 = 2;
    public static final int SLOT_3 = 3;
    public static final int SLOT_4 = 4;
    public static final int SLOT_5 = 5;
    public static final int SLOT_6 = 6;
    public static final int SLOT_7 = 7;
    public static final int SLOT_8 = 8;
    public static final int SLOT_9 = 9;
    public static final int SLOT_10 = 10;
    public static final int SLOT_11 = 11;
    protected static final int MODE_ONE = 1;
    protected static final int MODE_TWO = 2;
    /**
     * Send guard: each sender starts a thread only while this is 0 and sets it to 1 first, so a
     * request made while it is 1 is dropped rather than queued.
     */
    static int runState = 0;
    /**
     * This flag and legacyIrMethod, irBlasterAvailable and cirControlActive pick the backend in
     * sendIrCode; initIr and its helpers set them.
     */
    static boolean consumerIrAvailable = false;
    static boolean legacyIrMethod = false;
    static com.c.a.irblaster.IrBlaster irBlaster = null;
    static boolean irBlasterAvailable = false;
    static boolean cirControlActive = false;
    static com.c.a.irblaster.IrCodeData libIrRemote = null;
    /**
     * Pairs of a drawable resource id and the key stored as a button's icon name; createButton and
     * showSizeDialog find an icon by scanning for its key. The final pair has id 0 and an empty
     * key.
     */
    static final IconEntry[] ICON_ENTRIES = {new IconEntry(2130837614, "g_icon_power"),
            new IconEntry(2130837635, "g_icon_volume_up"),
            new IconEntry(2130837634, "g_icon_volume_down"), new IconEntry(2130837588, "g_icon_channel_up"),
            new IconEntry(2130837587, "g_icon_channel_down"), new IconEntry(2130837610, "g_icon_mute"),
            new IconEntry(2130837617, "g_icon_projector_off"), new IconEntry(2130837615, "g_icon_power_off"),
            new IconEntry(2130837616, "g_icon_power_on"), new IconEntry(2130837590, "g_icon_eject"),
            new IconEntry(2130837605, "g_icon_menu"), new IconEntry(2130837599, "g_icon_home_menu"),
            new IconEntry(2130837633, "g_icon_top_menu"), new IconEntry(2130837623, "g_icon_setup"),
            new IconEntry(2130837629, "g_icon_subtitle"), new IconEntry(2130837611, "g_icon_ok"),
            new IconEntry(2130837586, "g_icon_back"),
            new IconEntry(2130837591, "g_icon_exit"), new IconEntry(2130837604, "g_icon_last"),
            new IconEntry(2130837596, "g_icon_format"),
            new IconEntry(2130837601, "g_icon_input"), new IconEntry(2130837598, "g_icon_guide"),
            new IconEntry(2130837618, "g_icon_rec_list"), new IconEntry(2130837581, "g_icon_angle"),
            new IconEntry(2130837600, "g_icon_info"), new IconEntry(2130837585, "g_icon_arrow_up"),
            new IconEntry(2130837582, "g_icon_arrow_down"), new IconEntry(2130837583, "g_icon_arrow_left"),
            new IconEntry(2130837584, "g_icon_arrow_right"), new IconEntry(2130837613, "g_icon_play"),
            new IconEntry(2130837612, "g_icon_pause"), new IconEntry(2130837619, "g_icon_record"),
            new IconEntry(2130837620, "g_icon_rewind"), new IconEntry(2130837595, "g_icon_fast_forward"),
            new IconEntry(2130837628, "g_icon_stop"), new IconEntry(2130837626, "g_icon_skip_back"),
            new IconEntry(2130837627, "g_icon_skip_forward"), new IconEntry(2130837608, "g_icon_mode_fan"),
            new IconEntry(2130837609, "g_icon_mode_heat"), new IconEntry(2130837606, "g_icon_mode_cool"),
            new IconEntry(2130837607, "g_icon_mode_dry"), new IconEntry(2130837637, "g_icon_zoom_up"),
            new IconEntry(2130837636, "g_icon_zoom_down"), new IconEntry(2130837624, "g_icon_shutter"),
            new IconEntry(0, "")};
    /**
     * Handler handed to CIRControl in startCirControl.
     */
    private static Handler irLearnHandler = new IrLearnHandler();
    static Handler handler = new DeviceStateHandler();
    /**
     * Read by startDrag to hide the empty hint of the page on screen.
     */
    CustomViewPager viewPager;
    /**
     * The palette button of the chosen shape; its size, text colour and text size are the template
     * for a dragged and dropped button.
     */
    private Button selectedButton;
    /**
     * Previous palette choice, used by selectShape to remove its highlight when another shape is
     * picked.
     */
    private Button lastSelectedButton;
    /**
     * Placeholder view added by startDrag and moved by moveDraggedButton; dropNewButton snaps it
     * and binds listeners to it, so it becomes the saved button on screen.
     */
    private Button draggedButton;
    /**
     * Shown while two or more buttons are selected; its popup offers actions on the whole
     * selection.
     */
    Button multiSelectButton;
    float touchStartX;
    float touchStartY;
    int dragStartX;
    int dragStartY;
    boolean isDragging;
    /**
     * Made visible each time a history step is saved while the remote is editable.
     */
    RelativeLayout undoBar;
    /**
     * Grid line positions in pixels, set by setGrid; dropNewButton scans them in list order and
     * stops at the first line not above an edge, so they are expected in ascending order.
     */
    ArrayList<Integer> gridRows;
    ArrayList<Integer> gridColumns;
    AlertDialog activeDialog;
    /**
     * One hint view per tab, indexed by tab number; loadTab fills the slot of the tab it loads.
     */
    private TextView[] emptyHints;
    Handler repeatHandler;
    /**
     * Grid cell size in pixels; a third of it is the snapping distance in dropNewButton.
     */
    int gridCellSize;
    /**
     * Pixel offset added to a line above or to the left when dropNewButton snaps a top or left
     * edge to it.
     */
    int gridOffset;
    /**
     * Shape index chosen on the palette, or -1 when none; dropNewButton consumes it.
     */
    private int selectedShape = -1;
    String repeatIrCode = "";
    boolean editMode = false;
    // Set by NewInstanceMyNewRemoteScreen; a remote shortcut then opens MyNewRemoteScreen.
    public boolean newRemoteMode;
    /**
     * Number of the newest step folder under "history"; 0 means no step. saveHistory and
     * saveHistoryBatch increment it before writing and undo decrements it.
     */
    int historyIndex = 0;
    /**
     * Cached copy of the "gridshown" marker; isGridShown refreshes it and setGridShown writes both
     * marker and flag.
     */
    boolean gridShown = false;
    Runnable repeatTask = new PeriodicRefreshTask(this);
    private com.c.a.irblaster.IrBlasterCallback irSdkListener = new DeviceConnectionListener(this);
    Context context;
    Activity activity;
    String remoteName;
    /**
     * Folder of this remote under the private "remotes_new" directory; all per-remote files below
     * are relative to it.
     */
    private File remoteDir;
    /**
     * lollipop is true from API 21 and jellyBean from API 16; jellyBean chooses setBackground over
     * the older setBackgroundDrawable throughout.
     */
    boolean lollipop;
    boolean jellyBean;
    /**
     * Selected buttons mapped to their files; a LinkedHashMap keeps the order in which they were
     * selected.
     */
    Map selectedButtons;
    /**
     * Bounds for button centres and drag margins; the constructor sets them to the full display
     * and setMaxBounds replaces them.
     */
    int minX;
    int minY;
    int maxX;
    int maxY;

    /**
     * The context must be an Activity, as it is cast for the isFinishing checks made before
     * dialogs are shown; name selects the folder under "remotes_new".
     */
    public RemoteEditorActivity(Context context, String name) {
        this.context = context;
        activity = (Activity) context;
        remoteName = name;
        remoteDir = new File(context.getDir("remotes_new", 0), name);
        lollipop = Build.VERSION.SDK_INT >= 21;
        jellyBean = Build.VERSION.SDK_INT >= 16;
        selectedButtons = new LinkedHashMap<>();
        // The edit switch starts as it was left ("dontedit" marks it off).
        editMode = isEditable();
        // Vibration defaults to off when the preference was never set; the static flag is
        // overwritten by each new editor.
        vibrationEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("vibration", false);
        if (vibrationEnabled) {
            vibrator = (Vibrator) context.getSystemService("vibrator");
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Unit 1 is density-independent pixels, so 43 dp becomes 86 px at a density of 2.0.
        iconSizePx = (int) TypedValue.applyDimension(1, 43.0F, displayMetrics);
        minX = 0;
        minY = 0;
        // Bounds start as the whole display in pixels until setMaxBounds is called with other
        // positive values.
        maxX = displayMetrics.widthPixels;
        maxY = displayMetrics.heightPixels;
    }

    /**
     * Default icon position relative to the label for each shape: shapes 4 and 6 put it below, 10
     * and 11 to the left, and the other eight above.
     */
    final String[] getIconPositions() {
        String[] positions = new String[12];
        for (int shape = 0; shape < 12; shape++) {
            if (shape != 4 && shape != 6) {
                if (shape != 10 && shape != 11) {
                    positions[shape] = "top";
                } else {
                    positions[shape] = "left";
                }
            } else {
                positions[shape] = "bottom";
            }
        }
        return positions;
    }

    /**
     * Slots 0 to 6 and 10 to 11 hold the drawable of the same shape number, but slots 7, 8 and 9
     * hold shapes 9, 7 and 8, so a slot index here is not always a shape index.
     */
    final Drawable[] getShapeDrawables() {
        Drawable[] drawables = new Drawable[12];
        for (int shape = 0; shape < 7; shape++) {
            drawables[shape] = getShapeDrawable(shape);
        }
        drawables[7] = getShapeDrawable(9);
        drawables[8] = getShapeDrawable(7);
        drawables[9] = getShapeDrawable(8);
        for (int shape = 10; shape < 12; shape++) {
            drawables[shape] = getShapeDrawable(shape);
        }
        return drawables;
    }

    /**
     * Returns an int[12][2] holding two pixel dimensions per shape, taken from six dimension
     * resources; Array.newInstance with the lengths 12 and 2 builds the nested array, and the 85
     * dp value computed first is not stored in it.
     */
    final int[][] getShapeSizes() {
        int defaultSize = (int) TypedValue.applyDimension(1, 85.0F, context.getResources().getDisplayMetrics());
        int[] dimensions = {12, 2};
        int[][] sizes = (int[][]) Array.newInstance(int.class, dimensions);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131165290);
        int dimensionPixelSize1 = context.getResources().getDimensionPixelSize(2131165288);
        int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(2131165280);
        int dimensionPixelSize3 = context.getResources().getDimensionPixelSize(2131165279);
        int dimensionPixelSize4 = context.getResources().getDimensionPixelSize(2131165285);
        int dimensionPixelSize5 = context.getResources().getDimensionPixelSize(2131165283);
        // Shapes 1 and 2 use the same value for both entries, while 0, 3 and 4 pair the first
        // resource with the second.
        sizes[0][0] = sizes[1][0] = sizes[1][1] = sizes[2][0] = sizes[2][1] = sizes[3][0] = sizes[4][0] =
                dimensionPixelSize;
        sizes[0][1] = sizes[3][1] = sizes[4][1] = dimensionPixelSize1;
        // Shapes 5 and 6 take the third and fourth values in that order, 8 and 9 take them
        // reversed, and 7 uses the third for both.
        sizes[5][0] = sizes[6][0] = sizes[7][0] = sizes[7][1] = sizes[8][1] = sizes[9][1] = dimensionPixelSize2;
        sizes[5][1] = sizes[6][1] = sizes[8][0] = sizes[9][0] = dimensionPixelSize3;
        sizes[10][0] = sizes[11][0] = dimensionPixelSize4;
        sizes[10][1] = sizes[11][1] = dimensionPixelSize5;
        return sizes;
    }

    /**
     * The active flag is set only after start returns, so a RuntimeException from construction or
     * start leaves it false and lets initIr fall back.
     */
    private void startCirControl() {
        cirControl = new CIRControl(context, irLearnHandler);
        cirControl.start();
        cirControlActive = true;
    }

    /**
     * Both failures end as a NullPointerException: getClass on a null service throws one, and a
     * missing write_irsend method is rethrown as one; initIr catches exactly that type to try the
     * next backend.
     */
    private void initIrda() {
        irdaService = context.getSystemService("irda");
        Class serviceClass = irdaService.getClass();
        Class[] parameterTypes = {String.class};
        try {
            irsendMethod = serviceClass.getMethod("write_irsend", parameterTypes);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
            throw new NullPointerException("write_irsend");
        }
    }

    /**
     * Marks consumer IR available only when the ConsumerIrManager class exists, the service is
     * present and it has an emitter, then sets legacyIrMethod from the platform version.
     */
    private void initConsumerIr() {
        consumerIrAvailable = true;
        try {
            consumerIr = (ConsumerIrManager) context.getSystemService("consumer_ir");
        } catch (NoClassDefFoundError e1) {
            consumerIrAvailable = false;
        }
        if (consumerIrAvailable) {
            consumerIrAvailable = consumerIr != null && consumerIr.hasIrEmitter();
        }
        boolean lollipopOrLater = Build.VERSION.SDK_INT >= 21;
        String release = Build.VERSION.RELEASE;
        // legacyIrMethod becomes true on API 21 and later or on release 4.4.3; on release 4.4.4 it
        // follows the "ir_method" preference, where "1", the default, means true; on any other
        // release it keeps its previous value.
        if (!lollipopOrLater && !release.equals("4.4.3")) {
            if (release.equals("4.4.4")) {
                if (PreferenceManager.getDefaultSharedPreferences(context).getString("ir_method", "1").equals("1")) {
                    legacyIrMethod = true;
                } else {
                    legacyIrMethod = false;
                }
            }
        } else {
            legacyIrMethod = true;
        }
    }

    /**
     * Vibrates for 20 ms; vibrator is non-null only when vibration was on when an editor was
     * built.
     */
    private static void vibrate() {
        vibrator.vibrate(20L);
    }

    /**
     * Returns the largest power of two that keeps both halved sides above the request. For 4000 by
     * 3000 against 700 by 700, the halves 2000 and 1500 exceed 700 at 1 and at 2 (1000 and 750),
     * but at 4 the height gives 375, so 4 is returned and the decode is about 1000 by 750. An
     * image already within the request gets 1.
     */
    private static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            for (; halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth; inSampleSize *= 2) {}
        }
        return inSampleSize;
    }

    /**
     * Static bridges such as this one let listener classes reach private members by passing the
     * editor explicitly.
     */
    static Button createButtonFor(RemoteEditorActivity editor, ButtonConfig config) {
        return editor.createButton(config);
    }

    /**
     * Builds a view from a saved ButtonConfig: shape background with optional tint, optional
     * custom corner radii, label, text colour, pixel text size, then an icon matched by key. It
     * only creates the view; callers add it to a layout and attach listeners.
     */
    private Button createButton(ButtonConfig config) {
        Button button = new Button(context, null, 2131427333);
        String color = config.getBgColor();
        if (!config.hasCustomCorners()) {
            Drawable drawable;
            // An empty colour string means no tint and the resource drawable is used as loaded;
            // otherwise a mutated copy is tinted so the constant state shared with other drawables
            // of that resource is not changed.
            if (color.equals("")) {
                drawable = getShapeDrawable(config.getShape());
            } else {
                drawable = getShapeDrawable(config.getShape()).getConstantState().newDrawable();
                drawable.mutate();
                // The stored colour is a decimal int string, multiplied over the shape's own
                // colours.
                drawable.setColorFilter(Integer.parseInt(color), PorterDuff.Mode.MULTIPLY);
            }
            if (jellyBean) {
                button.setBackground(drawable);
            } else {
                button.setBackgroundDrawable(drawable);
            }
        } else {
            // Custom corners need a GradientDrawable; the cast relies on the shape resources being
            // of that type.
            GradientDrawable drawable = (GradientDrawable) getShapeDrawable(config.getShape()).getConstantState()
                    .newDrawable();
            drawable.mutate();
            if (!color.equals("")) {
                drawable.setColorFilter(Integer.parseInt(color), PorterDuff.Mode.MULTIPLY);
            }
            int[] corners = config.getRadius();
            // setCornerRadii takes x and y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so each of the four stored radii is used twice.
            drawable.setCornerRadii(new float[]{corners[0], corners[0], corners[1], corners[1], corners[2], corners[2],
                    corners[3], corners[3]});
            if (jellyBean) {
                button.setBackground(drawable);
            } else {
                button.setBackgroundDrawable(drawable);
            }
        }
        button.setText(config.getLabel());
        button.setTextColor(config.getTextColor());
        // Unit 0 is pixels, matching how sizes are stored; gravity 17 centres the label.
        button.setTextSize(0, config.getTextSize());
        button.setGravity(17);
        String iconName = config.getIcon();
        if (!iconName.equals("")) {
            // The icon bitmap is scaled to a square of the stored icon size and placed by the
            // stored position; an unknown key, or a position other than the four known ones,
            // leaves the button without an icon.
            for (IconEntry iconEntry : ICON_ENTRIES) {
                if (iconName.equals(iconEntry.key)) {
                    Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(iconEntry.resourceId)).getBitmap();
                    int iconSize = config.getIconSize();
                    BitmapDrawable drawable = new BitmapDrawable(context.getResources(),
                            Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true));
                    String iconPosition = config.getIconPosition();
                    if (iconPosition.equals("top")) {
                        button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    } else if (iconPosition.equals("bottom")) {
                        button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                    } else if (iconPosition.equals("left")) {
                        button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    } else if (iconPosition.equals("right")) {
                        button.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    }
                    return button;
                }
            }
        }
        return button;
    }

    /**
     * Copies the entries into a list, sorts it with EntryValueComparator and refills a
     * LinkedHashMap so iteration follows the sorted order; the input map itself is not reordered.
     */
    public static Map sortMap(Map map) {
        List list = new LinkedList<>(map.entrySet());
        Collections.sort(list, new EntryValueComparator());
        Map sorted = new LinkedHashMap<>();
        for (Map.Entry entry : (List<Map.Entry>) list) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }

    /**
     * Both listeners keep the button's file, so later edits and drags write back to that file.
     */
    private void attachButtonListeners(Button button, File file) {
        button.setOnClickListener(new ShortcutClickListener(this, button, file));
        button.setOnTouchListener(new DragTouchListener(this, file, button));
    }

    /**
     * The string array shown differs when neither CIR control nor the SDK blaster is active;
     * OptionsDialogListener receives the picked index together with the file and button.
     */
    private void showButtonActions(Button button, File file, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setItems(!cirControlActive && !irBlasterAvailable ? context.getResources().getStringArray(2131296277)
                : context.getResources().getStringArray(2131296278), new OptionsDialogListener(this, file, button));
        AlertDialog dialog = builder.create();
        // Dialogs are shown only while the activity is not finishing, as adding a window to a
        // closing activity can fail; the same check guards every dialog below.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    static void deselectButtonFor(RemoteEditorActivity editor, Button button, File file) {
        editor.deselectButton(button, file);
    }

    static void showButtonActionsFor(RemoteEditorActivity editor, Button button, File file, String title) {
        editor.showButtonActions(button, file, title);
    }

    static void showInfoFor(RemoteEditorActivity editor, File file) {
        editor.showInfo(file);
    }

    static void saveHistoryFor(RemoteEditorActivity editor, File file, int tab, boolean added) {
        editor.saveHistory(file, tab, added);
    }

    // Records a button change as the next undo step; files marked "_d" are removed again on undo.
    void saveHistory(File file, int tab, boolean added) {
        historyIndex++;
        File dir = context.getDir("history", 0);
        File stepDir = new File(dir, String.valueOf(historyIndex));
        if (historyIndex > 20) {
            File oldStepDir = new File(dir, String.valueOf(historyIndex - 20));
            if (oldStepDir.exists()) {
                if (oldStepDir.isDirectory()) {
                    File[] files = oldStepDir.listFiles();
                    if (files != null) {
                        for (File oldFile : files) {
                            oldFile.delete();
                        }
                    }
                }
                oldStepDir.delete();
            }
        }
        // A folder with the new number can remain from steps that were undone; it is emptied so
        // the new step holds only this entry.
        if (stepDir.exists()) {
            if (stepDir.isDirectory()) {
                File[] files = stepDir.listFiles();
                if (files != null) {
                    for (File oldFile : files) {
                        oldFile.delete();
                    }
                }
            }
            stepDir.delete();
        }
        stepDir.mkdirs();
        // Entry names are the tab, an underscore and the file name, for example "2_button5". An
        // added file gets a "_d" suffix and stays empty, telling undo to delete it; otherwise the
        // file's current content is copied so undo can restore it. History must therefore be saved
        // before the file changes, and button file names must not contain an underscore, as undo
        // splits on it.
        String name = tab + "_" + file.getName();
        String entryName = added ? name + "_d" : name;
        File entry = new File(stepDir, entryName);
        try {
            entry.createNewFile();
            if (!added) {
                copyFile(file, entry);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // The undo bar appears only while the remote is editable.
        if (undoBar != null && isEditable()) {
            undoBar.setVisibility(0);
        }
    }

    /**
     * Creates the target if needed, then copies through the streams' channels until the
     * transferred count reaches the source size. An empty source copies nothing and leaves the
     * target empty. The finally block closes each channel when one was obtained and otherwise its
     * stream.
     */
    public static void copyFile(File source, File target) throws IOException {
        FileChannel sourceChannel = null;
        if (!target.exists()) {
            target.createNewFile();
        }
        FileChannel targetChannel = null;
        FileOutputStream outputStream = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(source);
            sourceChannel = inputStream.getChannel();
            outputStream = new FileOutputStream(target);
            targetChannel = outputStream.getChannel();
            long size = sourceChannel.size();
            long transferred = 0L;
            while (transferred < size) {
                transferred = targetChannel.transferFrom(sourceChannel, 0L, sourceChannel.size()) + transferred;
                targetChannel.position(transferred);
            }
        } finally {
            if (sourceChannel != null) {
                sourceChannel.close();
            } else if (inputStream != null) {
                inputStream.close();
            }
            if (targetChannel != null) {
                targetChannel.close();
            } else if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    static int[] computeIconSizesFor(RemoteEditorActivity editor, String text, String[] positions, int[][] sizes) {
        return editor.computeIconSizes(text, positions, sizes);
    }

    static int[] computeScaledSizesFor(RemoteEditorActivity editor, int[][] sizes) {
        return editor.computeScaledSizes(sizes);
    }

    /**
     * Default icon size per shape as a fraction of the smaller of its two dimensions. With a
     * label, icons left or right of it take 27%; above or below it, shapes 1 and 2 take 12.9%,
     * shapes 5 to 9 take 10% and the rest 13%. Without a label the fractions are 23.6% for shapes
     * 0, 3 and 4, 21.2% for 1, 20% for 2, 27% for 10 and 11 and 21.7% for 5 to 9. Casting
     * truncates: 200 px at 13% gives 26.
     */
    private int[] computeIconSizes(String text, String[] positions, int[][] sizes) {
        int[] iconSizes = new int[12];
        if (!text.equals("")) {
            for (int shape = 0; shape < 12; shape++) {
                int smallest = sizes[shape][0];
                if (sizes[shape][1] < smallest) {
                    smallest = sizes[shape][1];
                }
                if (!positions[shape].equals("top") && !positions[shape].equals("bottom")) {
                    iconSizes[shape] = (int) (smallest * 0.27);
                } else if (shape == 1 || shape == 2) {
                    iconSizes[shape] = (int) (smallest * 0.129);
                } else if (shape == 5 || shape == 6 || shape == 7 || shape == 8 || shape == 9) {
                    iconSizes[shape] = (int) (smallest * 0.1);
                } else {
                    iconSizes[shape] = (int) (smallest * 0.13);
                }
            }
        } else {
            for (int shape = 0; shape < 12; shape++) {
                int smallest = sizes[shape][0];
                if (sizes[shape][1] < smallest) {
                    smallest = sizes[shape][1];
                }
                if (shape == 0 || shape == 3 || shape == 4) {
                    iconSizes[shape] = (int) (smallest * 0.236);
                } else if (shape == 1) {
                    iconSizes[shape] = (int) (smallest * 0.212);
                } else if (shape == 2) {
                    iconSizes[shape] = (int) (smallest * 0.2);
                } else if (shape == 10 || shape == 11) {
                    iconSizes[shape] = (int) (smallest * 0.27);
                } else {
                    iconSizes[shape] = (int) (smallest * 0.217);
                }
            }
        }
        return iconSizes;
    }

    /**
     * Scaled size per shape: the smaller dimension times 0.76 for shapes 0, 3, 4, 10 and 11 and
     * times 0.65 for shapes 1, 2 and 5 to 9, truncated, so 200 px gives 152 or 130.
     */
    private int[] computeScaledSizes(int[][] sizes) {
        int[] scaled = new int[12];
        for (int shape = 0; shape <= 0; shape++) {
            int smallest = sizes[shape][0];
            if (sizes[shape][1] < smallest) {
                smallest = sizes[shape][1];
            }
            scaled[shape] = (int) (smallest * 0.76);
        }
        for (int shape = 1; shape <= 2; shape++) {
            int smallest = sizes[shape][0];
            if (sizes[shape][1] < smallest) {
                smallest = sizes[shape][1];
            }
            scaled[shape] = (int) (smallest * 0.65);
        }
        for (int shape = 3; shape <= 4; shape++) {
            int smallest = sizes[shape][0];
            if (sizes[shape][1] < smallest) {
                smallest = sizes[shape][1];
            }
            scaled[shape] = (int) (smallest * 0.76);
        }
        for (int shape = 5; shape <= 9; shape++) {
            int smallest = sizes[shape][0];
            if (sizes[shape][1] < smallest) {
                smallest = sizes[shape][1];
            }
            scaled[shape] = (int) (smallest * 0.65);
        }
        for (int shape = 10; shape <= 11; shape++) {
            int smallest = sizes[shape][0];
            if (sizes[shape][1] < smallest) {
                smallest = sizes[shape][1];
            }
            scaled[shape] = (int) (smallest * 0.76);
        }
        return scaled;
    }

    /**
     * Highlights a placed button and adds it to the selection. The highlight multiplies a fixed
     * colour over a mutated copy of the background, replacing any tint filter; deselectButton and
     * clearSelection put the tint back from the file.
     */
    private void selectButton(Button button, File file) {
        Drawable drawable = button.getBackground().getConstantState().newDrawable();
        drawable.mutate();
        drawable.setColorFilter(Color.parseColor("#33B5E5"), PorterDuff.Mode.MULTIPLY);
        if (jellyBean) {
            button.setBackground(drawable);
        } else {
            button.setBackgroundDrawable(drawable);
        }
        selectedButtons.put(button, file);
        // Selecting a placed button also cancels any palette shape choice and its highlight.
        clearShapeSelection();
        // With exactly one selected button a popup menu opens on it, and its menu resource depends
        // on whether the file's code type is "unassigned". From the second selection on, only the
        // multi-select button is shown.
        if (selectedButtons.size() == 1) {
            String codeType = new ButtonConfig(file).getType();
            PopupMenu menu = new PopupMenu(context, button);
            if (codeType.equals("unassigned")) {
                menu.getMenuInflater().inflate(2131623942, menu.getMenu());
            } else {
                menu.getMenuInflater().inflate(2131623941, menu.getMenu());
            }
            menu.setOnMenuItemClickListener(new DeviceMenuItemListener(this, button, file, codeType));
            if (!activity.isFinishing()) {
                menu.show();
            }
        } else {
            multiSelectButton.setVisibility(0);
        }
    }

    /**
     * For "custom_IR_code" and "macro" an extra first item is prepended and the shared items shift
     * down by one; other types get the shared list alone. ButtonActionListener receives the code
     * type to read the index accordingly. With five shared items a macro shows six, indices 1 to 5
     * holding shared items 0 to 4.
     */
    final void showCodeOptions(Button button, File file, String codeType) {
        int index = 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(button.getText());
        builder.setCancelable(true);
        String[] stringArray = context.getResources().getStringArray(2131296279);
        String[] items;
        if (codeType.equals("custom_IR_code")) {
            int count = stringArray.length + 1;
            items = new String[count];
            items[0] = context.getString(2131099772);
            for (; index < count; index++) {
                items[index] = stringArray[index - 1];
            }
        } else if (codeType.equals("macro")) {
            int count = stringArray.length + 1;
            items = new String[count];
            items[0] = context.getString(2131099773);
            for (; index < count; index++) {
                items[index] = stringArray[index - 1];
            }
        } else {
            items = stringArray;
        }
        builder.setItems(items, new ButtonActionListener(this, codeType, file, button));
        AlertDialog dialog = builder.create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    static void selectButtonFor(RemoteEditorActivity editor, Button button, File file) {
        editor.selectButton(button, file);
    }

    /**
     * Shows the button's stored action text, or a fallback string when that text is empty.
     */
    private void showInfo(File file) {
        ButtonConfig config = new ButtonConfig(file);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(config.getLabel());
        String info = config.getActionShown();
        builder.setMessage(info.equals("") ? context.getString(2131100007) : info);
        builder.setCancelable(true);
        builder.setPositiveButton(context.getString(2131099863), new NoOpClickListenerB(this));
        AlertDialog dialog = builder.create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Restores the look from the file rather than the view: a stored colour is reapplied as the
     * multiply filter, replacing the highlight, and without one the filter is cleared. The
     * multi-select button hides once one or no buttons remain selected.
     */
    private void deselectButton(Button button, File file) {
        String color = new ButtonConfig(file).getBgColor();
        if (!color.equals("")) {
            Drawable drawable = button.getBackground().getConstantState().newDrawable();
            drawable.mutate();
            drawable.setColorFilter(Integer.parseInt(color), PorterDuff.Mode.MULTIPLY);
            if (jellyBean) {
                button.setBackground(drawable);
            } else {
                button.setBackgroundDrawable(drawable);
            }
        } else {
            Drawable drawable = button.getBackground().getConstantState().newDrawable();
            drawable.mutate();
            drawable.clearColorFilter();
            if (jellyBean) {
                button.setBackground(drawable);
            } else {
                button.setBackgroundDrawable(drawable);
            }
        }
        selectedButtons.remove(button);
        if (selectedButtons.size() <= 1) {
            multiSelectButton.setVisibility(8);
        }
    }

    static void sendIrCodeFor(String code) {
        sendIrCode(code);
    }

    /**
     * Lists the assignment choices; AssignMenuClickListener acts on the picked index with the file
     * and button.
     */
    private void showButtonOptions(Button button, File file) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(button.getText());
        builder.setCancelable(true);
        builder.setItems(context.getResources().getStringArray(2131296266), new AssignMenuClickListener(this, file, button));
        AlertDialog dialog = builder.create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    static void sendRawCodeFor(String code) {
        sendRawCode(code);
    }

    /**
     * Dialog to resize a button: a preview built with createButton and five bars for width,
     * height, icon size, text size and an overall scale. Each bar's listener updates the preview
     * and its label; the positive button hands the bars and values to ApplyButtonChangesListener,
     * the neutral one to EditButtonDialogListener and the negative one to ScreenCancelListener.
     */
    final void showSizeDialog(Button button, File file) {
        ButtonConfig config = new ButtonConfig(file);
        int width = config.getWidth();
        int height = config.getHeight();
        int textSize = (int) config.getTextSize();
        String color = config.getBgColor();
        String iconName = config.getIcon();
        int iconSize = 0;
        String iconPosition = "";
        Bitmap iconBitmap = null;
        // Icon size and position are read only when the button has an icon; iconBitmap stays null
        // when the key matches no entry.
        if (!iconName.equals("")) {
            iconSize = config.getIconSize();
            iconPosition = config.getIconPosition();
            for (IconEntry iconEntry : ICON_ENTRIES) {
                if (iconName.equals(iconEntry.key)) {
                    iconBitmap = ((BitmapDrawable) context.getResources().getDrawable(iconEntry.resourceId)).getBitmap();
                    break;
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // The preview box and the width, height and scale limits are 70% of the shorter screen
        // side: 1080 by 1920 gives 756. The icon limit is that value capped at 756 and the text
        // limit is half of it, 378 in the same case.
        int maxSize = (int) ((widthPixels >= heightPixels ? heightPixels : widthPixels) * 0.7);
        int maxIconSize;
        if (maxSize > 756) {
            maxIconSize = 756;
        } else {
            maxIconSize = maxSize;
        }
        int maxTextSize = maxSize / 2;
        LinearLayout previewLayout = new LinearLayout(context);
        previewLayout.setGravity(17);
        previewLayout.setLayoutParams(new LinearLayout.LayoutParams(maxSize, maxSize));
        // The preview starts at the stored width and height inside the square box.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        Button preview = createButton(config);
        TextView widthLabel = new TextView(context);
        widthLabel.setText(context.getString(2131100019) + " " + String.valueOf(width));
        widthLabel.setGravity(17);
        widthLabel.setTextSize(2, 11);
        widthLabel.setTextColor(Color.parseColor("#00A0CE"));
        TextView heightLabel = new TextView(context);
        heightLabel.setText(context.getString(2131099796) + " " + String.valueOf(height));
        heightLabel.setGravity(17);
        heightLabel.setTextSize(2, 11);
        heightLabel.setTextColor(Color.parseColor("#00A0CE"));
        TextView iconSizeLabel = new TextView(context);
        if (!iconName.equals("")) {
            iconSizeLabel.setText(context.getString(2131099800) + " " + String.valueOf(iconSize));
        } else {
            iconSizeLabel.setText(context.getString(2131099800));
        }
        iconSizeLabel.setGravity(17);
        iconSizeLabel.setTextSize(2, 11);
        iconSizeLabel.setTextColor(Color.parseColor("#00A0CE"));
        TextView textSizeLabel = new TextView(context);
        textSizeLabel.setText(context.getString(2131099961) + " " + String.valueOf(textSize));
        textSizeLabel.setGravity(17);
        textSizeLabel.setTextSize(2, 11);
        textSizeLabel.setTextColor(Color.parseColor("#00A0CE"));
        TextView scaleLabel = new TextView(context);
        scaleLabel.setText(context.getString(2131099688));
        scaleLabel.setGravity(17);
        scaleLabel.setTextSize(2, 11);
        scaleLabel.setTextColor(Color.parseColor("#00A0CE"));
        SeekBar widthBar = new SeekBar(context);
        widthBar.setMax(maxSize);
        widthBar.setProgress(width);
        widthBar.setOnSeekBarChangeListener(new BorderWidthListener(this, widthBar, preview, widthLabel));
        SeekBar heightBar = new SeekBar(context);
        heightBar.setMax(maxSize);
        heightBar.setProgress(height);
        heightBar.setOnSeekBarChangeListener(new ButtonHeightListener(this, heightBar, preview, heightLabel));
        SeekBar iconSizeBar = new SeekBar(context);
        iconSizeBar.setMax(maxIconSize);
        if (!iconName.equals("")) {
            iconSizeBar.setProgress(iconSize);
        } else {
            // Without an icon the bar is disabled and its label takes another colour, though the
            // bar still gets a listener.
            iconSizeBar.setEnabled(false);
            iconSizeLabel.setTextColor(Color.parseColor("#6A7174"));
        }
        iconSizeBar.setOnSeekBarChangeListener(new IconSizeListener(this, iconSizeBar, iconBitmap, iconPosition,
                preview, iconSizeLabel));
        SeekBar textSizeBar = new SeekBar(context);
        textSizeBar.setMax(maxTextSize);
        textSizeBar.setProgress(textSize);
        textSizeBar.setOnSeekBarChangeListener(new TextSizeListener(this, textSizeBar, preview, textSizeLabel));
        // Corner radii go to the scale listener both as the eight-value array setCornerRadii
        // expects and as four plain values.
        int[] corners = config.getRadius();
        float[] radii = {corners[0], corners[0], corners[1], corners[1], corners[2], corners[2], corners[3], corners[3]};
        float[] cornerRadii = {corners[0], corners[1], corners[2], corners[3]};
        // A separate mutable copy of the preview background goes to the scale listener; the cast
        // needs the background to be a GradientDrawable.
        GradientDrawable previewBackground = (GradientDrawable) preview.getBackground().getConstantState().newDrawable();
        previewBackground.mutate();
        SeekBar scaleBar = new SeekBar(context);
        scaleBar.setMax(maxSize);
        // The scale bar starts at the larger of width and height.
        scaleBar.setProgress(width > height ? width : height);
        scaleBar.setOnSeekBarChangeListener(new ButtonLayoutListener(this, widthBar, heightBar, scaleBar, textSizeBar,
                iconSizeBar, cornerRadii, preview, maxSize, maxTextSize, iconName, maxIconSize, corners, radii,
                widthLabel, heightLabel, textSizeLabel, iconSizeLabel, iconBitmap, iconPosition, previewBackground,
                color));
        previewLayout.addView(preview, params);
        // Preference "orientation" equal to "1", the default, stacks preview and controls
        // vertically; any other value puts them side by side, the controls column as wide as the
        // preview box.
        if (PreferenceManager.getDefaultSharedPreferences(context).getString("orientation", "1").equals("1")) {
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(1);
            content.setGravity(17);
            content.addView(previewLayout);
            content.addView(widthLabel);
            content.addView(widthBar);
            content.addView(heightLabel);
            content.addView(heightBar);
            content.addView(iconSizeLabel);
            content.addView(iconSizeBar);
            content.addView(textSizeLabel);
            content.addView(textSizeBar);
            content.addView(scaleLabel);
            content.addView(scaleBar);
            builder.setView(content);
        } else {
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(0);
            content.setGravity(17);
            LinearLayout controls = new LinearLayout(context);
            controls.setOrientation(1);
            controls.setGravity(17);
            controls.setLayoutParams(new LinearLayout.LayoutParams(maxSize, -2));
            controls.addView(widthLabel);
            controls.addView(widthBar);
            controls.addView(heightLabel);
            controls.addView(heightBar);
            controls.addView(iconSizeLabel);
            controls.addView(iconSizeBar);
            controls.addView(textSizeLabel);
            controls.addView(textSizeBar);
            controls.addView(scaleLabel);
            controls.addView(scaleBar);
            content.addView(previewLayout);
            content.addView(controls);
            builder.setView(content);
        }
        builder.setPositiveButton(context.getString(2131099863),
                new ApplyButtonChangesListener(this, widthBar, heightBar, iconSizeBar, textSizeBar, config, button,
                        iconName, iconBitmap, iconPosition, radii, color, cornerRadii, file));
        builder.setNeutralButton(context.getString(2131099748),
                new EditButtonDialogListener(this, widthBar, heightBar, iconSizeBar, textSizeBar, displayMetrics,
                        iconName, config, button, iconBitmap, iconPosition, file));
        builder.setNegativeButton(context.getString(2131099716), new ScreenCancelListener(this));
        AlertDialog dialog = builder.create();
        // Gives the dialog window a transparent background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    // Sends the code on a background thread through whichever IR backend is available.
    static void sendIrCode(String code) {
        // Backends are tried in a fixed order: consumer IR, then CIR control, then the irda
        // service unless the SDK blaster is available, and the SDK blaster last. Each branch
        // applies the same runState guard and optional vibration, and the caller returns as soon
        // as the thread is started.
        if (consumerIrAvailable) {
            if (runState == 0) {
                runState = 1;
                if (vibrationEnabled) {
                    vibrate();
                }
                new Thread(new TransmitSignalRunnable(code)).start();
            }
        } else if (cirControlActive) {
            if (runState == 0) {
                runState = 1;
                if (vibrationEnabled) {
                    vibrate();
                }
                new Thread(new TransmitIrDataRunnable(code)).start();
            }
        } else if (!irBlasterAvailable) {
            if (runState == 0) {
                runState = 1;
                if (vibrationEnabled) {
                    vibrate();
                }
                new Thread(new IrdaSendTask(code)).start();
            }
        } else if (runState == 0) {
            runState = 1;
            if (vibrationEnabled) {
                vibrate();
            }
            new Thread(new SendCommandRunnable(code)).start();
        }
    }

    /**
     * Rename dialog with the current label selected on focus, so typing replaces it;
     * RenameButtonListener reads the field on confirm.
     */
    final void showRenameDialog(Button button, File file) {
        ButtonConfig config = new ButtonConfig(file);
        String text = config.getLabel();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(text);
        builder.setMessage(context.getString(2131099780));
        EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(text);
        input.setSelectAllOnFocus(true);
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        // 20 dp side padding around the text field.
        int padding = (int) TypedValue.applyDimension(1, 20.0F, context.getResources().getDisplayMetrics());
        layout.setPadding(padding, 0, padding, 0);
        layout.addView(input, params);
        builder.setView(layout);
        builder.setCancelable(true);
        builder.setPositiveButton(context.getString(2131099863), new RenameButtonListener(this, input, config, file, button));
        builder.setNegativeButton(context.getString(2131099716), new NoOpClickListener2(this));
        AlertDialog dialog = builder.create();
        // Soft input mode 5 asks for the keyboard to be shown when the dialog opens.
        dialog.getWindow().setSoftInputMode(5);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    static void showButtonOptionsFor(RemoteEditorActivity editor, Button button, File file) {
        editor.showButtonOptions(button, file);
    }

    /**
     * Sends a raw code with the same guard and vibration as sendIrCode, but always through
     * ReplayScriptRunnable, whichever backend was chosen.
     */
    private static void sendRawCode(String code) {
        if (runState == 0) {
            runState = 1;
            if (vibrationEnabled) {
                vibrate();
            }
            new Thread(new ReplayScriptRunnable(code)).start();
        }
    }

    /**
     * Dialog with two numeric fields prefilled with the stored centre coordinates;
     * PositionDialogListener reads them on confirm.
     */
    final void showPositionDialog(Button button, File file) {
        ButtonConfig config = new ButtonConfig(file);
        int centerX = config.getPosX();
        int centerY = config.getPosY();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(1);
        layout.setGravity(17);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int labelWidth = (int) TypedValue.applyDimension(1, 68.0F, displayMetrics);
        int hintWidth = (int) TypedValue.applyDimension(1, 68.0F, displayMetrics);
        int inputWidth = (int) TypedValue.applyDimension(1, 60.0F, displayMetrics);
        int topPadding = (int) TypedValue.applyDimension(1, 16.0F, displayMetrics);
        int rowPadding = (int) TypedValue.applyDimension(1, 5.0F, displayMetrics);
        TextView xLabel = new TextView(context);
        xLabel.setTextColor(-16777216);
        xLabel.setWidth(labelWidth);
        xLabel.setText(context.getString(2131100021));
        xLabel.setTextSize(2, 17);
        TextView xHint = new TextView(context);
        xHint.setTextColor(Color.parseColor("#A9A9A9"));
        xHint.setWidth(hintWidth);
        xHint.setText(context.getString(2131099818));
        xHint.setTypeface(xHint.getTypeface(), 2);
        xHint.setTextSize(2, 8);
        EditText xInput = new EditText(context);
        xInput.setSingleLine(true);
        xInput.setInputType(2);
        xInput.setTextColor(-16777216);
        xInput.setWidth(inputWidth);
        xInput.setTextSize(2, 17);
        xInput.setText(String.valueOf(centerX));
        xInput.setGravity(17);
        // Limits input length to the digit count of the bound: log10(1080) + 1 is about 4.03,
        // truncated to 4 digits. Input type 2 is the plain number class.
        xInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter((int) (Math.log10(maxX) + 1.0))});
        xInput.setSelectAllOnFocus(true);
        LinearLayout xRow = new LinearLayout(context);
        xRow.setOrientation(0);
        xRow.setPadding(0, rowPadding, 0, 0);
        xRow.addView(xHint, params);
        xRow.addView(xLabel, params);
        xRow.addView(xInput, params);
        TextView yLabel = new TextView(context);
        yLabel.setTextColor(-16777216);
        yLabel.setWidth(labelWidth);
        yLabel.setText(context.getString(2131100022));
        yLabel.setTextSize(2, 17);
        TextView yHint = new TextView(context);
        yHint.setTextColor(Color.parseColor("#A9A9A9"));
        yHint.setWidth(hintWidth);
        yHint.setText(context.getString(2131099974));
        yHint.setTypeface(yHint.getTypeface(), 2);
        yHint.setTextSize(2, 8);
        EditText yInput = new EditText(context);
        yInput.setSingleLine(true);
        yInput.setInputType(2);
        yInput.setTextColor(-16777216);
        yInput.setWidth(inputWidth);
        yInput.setTextSize(2, 17);
        yInput.setText(String.valueOf(centerY));
        yInput.setGravity(17);
        yInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter((int) (Math.log10(maxY) + 1.0))});
        yInput.setSelectAllOnFocus(true);
        LinearLayout yRow = new LinearLayout(context);
        yRow.setOrientation(0);
        yRow.setPadding(0, rowPadding, 0, 0);
        yRow.addView(yHint, params);
        yRow.addView(yLabel, params);
        yRow.addView(yInput, params);
        layout.setPadding(0, topPadding, 0, 0);
        layout.addView(xRow, params);
        layout.addView(yRow, params);
        builder.setTitle(context.getString(2131099774));
        builder.setView(layout);
        builder.setCancelable(true);
        builder.setPositiveButton(context.getString(2131099863),
                new PositionDialogListener(this, xInput, yInput, config, button, file));
        builder.setNegativeButton(context.getString(2131099716), new NoOpClickListenerC(this));
        AlertDialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(5);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    final void showBackgroundColorPicker(Button button, File file) {
        ButtonConfig config = new ButtonConfig(file);
        String color = config.getBgColor();
        // Starts the picker at the stored tint or, with none, at a fixed default colour;
        // ButtonColorPickerListener handles the result.
        int initialColor = color.equals("") ? Color.parseColor("#DADBDF") : Integer.parseInt(color);
        AmbilWarnaDialog picker = new AmbilWarnaDialog(context, initialColor,
                new ButtonColorPickerListener(this, file, config, button));
        if (!activity.isFinishing()) {
            picker.show();
        }
    }

    final void showTextColorPicker(Button button, File file) {
        ButtonConfig config = new ButtonConfig(file);
        // Starts the picker from the stored text colour; TextColorPickerListener handles the
        // result.
        AmbilWarnaDialog picker = new AmbilWarnaDialog(context, config.getTextColor(),
                new TextColorPickerListener(this, config, file, button));
        if (!activity.isFinishing()) {
            picker.show();
        }
    }

    /**
     * Asks before deleting; DeleteButtonListener does the removal and ScreenDismissListener
     * handles cancel.
     */
    final void showDeleteDialog(Button button, File file) {
        ButtonConfig config = new ButtonConfig(file);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(config.getLabel());
        builder.setMessage(context.getString(2131099947));
        builder.setCancelable(true);
        builder.setPositiveButton(context.getString(2131100023), new DeleteButtonListener(this, button, file));
        builder.setNegativeButton(context.getString(2131099716), new ScreenDismissListener(this));
        AlertDialog dialog = builder.create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    final void showIconPicker(Button button, File file) {
        // The last entry is the empty placeholder and is not listed.
        int count = ICON_ENTRIES.length - 1;
        // Thumbnails are scaled to iconSizePx without filtering; the adapter also receives the
        // count of listed entries.
        Drawable[] drawables = new Drawable[count];
        for (int index = 0; index < count; index++) {
            Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(ICON_ENTRIES[index].resourceId)).getBitmap();
            drawables[index] = new BitmapDrawable(context.getResources(),
                    Bitmap.createScaledBitmap(bitmap, iconSizePx, iconSizePx, false));
        }
        IconArrayAdapter adapter = new IconArrayAdapter(this, context, android.R.layout.select_dialog_item,
                android.R.id.text1, ICON_ENTRIES, count, drawables);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(2131099771));
        builder.setCancelable(true);
        builder.setAdapter(adapter, new IconSelectListener(this, file, button));
        AlertDialog dialog = builder.create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shows the hint only on an empty tab that is also the start tab and has a registered hint
     * view; it only ever makes the hint visible.
     */
    final void updateEmptyHint(int tab) {
        if (isTabEmpty(tab) && tab == getStartTab() && emptyHints[tab] != null) {
            int color = getTabBackgroundColor(tab);
            if (color != 0) {
                // Light text on dark backgrounds, dark text on light ones.
                double partialLuminance = 0.299 * Color.red(color) + 0.587 * Color.green(color);
                // Weights 0.299, 0.587 and 0.114 give the luma; one minus luma over 255 above 0.5
                // counts as dark. Pure blue gives about 29 over 255, roughly 0.11, so 0.89 and
                // white text. A stored colour of 0 counts as none and also gets white text.
                if (1.0 - (Color.blue(color) * 0.114 + partialLuminance) / 255.0 > 0.5) {
                    emptyHints[tab].setTextColor(-1);
                } else {
                    emptyHints[tab].setTextColor(-16777216);
                }
            } else {
                emptyHints[tab].setTextColor(-1);
            }
            emptyHints[tab].setVisibility(0);
        }
    }

    private void hideEmptyHint(int tab) {
        if (emptyHints[tab] != null) {
            emptyHints[tab].setVisibility(8);
        }
    }

    /**
     * Four corner radii of 20 dp or 0, in the order top-left, top-right, bottom-right,
     * bottom-left: shapes 0 and 11 round all corners, 3 and 5 the top two, 4 and 6 the bottom two,
     * 7 the left pair and 8 the right pair; all others, unknown shapes included, are square.
     */
    final int[] getCornerRadiiForShape(int shape) {
        int radius = (int) TypedValue.applyDimension(1, 20.0F, context.getResources().getDisplayMetrics());
        int[] radii;
        switch (shape) {
            case 0:
                radii = new int[]{radius, radius, radius, radius};
                break;
            case 1:
                radii = new int[]{0, 0, 0, 0};
                break;
            case 2:
                radii = new int[]{0, 0, 0, 0};
                break;
            case 3:
                radii = new int[]{radius, radius, 0, 0};
                break;
            case 4:
                radii = new int[]{0, 0, radius, radius};
                break;
            case 5:
                radii = new int[]{radius, radius, 0, 0};
                break;
            case 6:
                radii = new int[]{0, 0, radius, radius};
                break;
            case 7:
                radii = new int[]{radius, 0, 0, radius};
                break;
            case 8:
                radii = new int[]{0, radius, radius, 0};
                break;
            case 9:
                radii = new int[]{0, 0, 0, 0};
                break;
            case 10:
                radii = new int[]{0, 0, 0, 0};
                break;
            case 11:
                radii = new int[]{radius, radius, radius, radius};
                break;
            default:
                radii = new int[]{0, 0, 0, 0};
                break;
        }
        return radii;
    }

    public int getMinX() {
        return minX;
    }

    /**
     * Reads the first line of "tabnum" in the given folder as the tab count, 3 when the file is
     * absent; an I/O error also leaves 3.
     */
    public int readTabCount(File dir) {
        int count = 3;
        File file = new File(dir, "tabnum");
        if (file.exists()) {
            try {
                FileInputStream stream = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                String line = reader.readLine();
                reader.close();
                stream.close();
                count = Integer.parseInt(line);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return count;
    }

    // Returns 1 when renamed, -1 when the rename failed and 0 when the name is already taken.
    public int renameRemote(String newName) {
        int result = 0;
        File dir = context.getDir("remotes", 0);
        File file = new File(dir, newName);
        // Only the "remotes" directory is checked for a clash. Its entry is renamed first and that
        // rename alone decides the result; the matching "remotes_new" folder is then renamed too.
        if (!file.exists()) {
            if (new File(dir, remoteName).renameTo(file)) {
                File newDir = context.getDir("remotes_new", 0);
                File target = new File(newDir, newName);
                remoteDir.renameTo(target);
                result = 1;
            } else {
                result = -1;
            }
        }
        return result;
    }

    /**
     * Reads the first line of "tab<N>". A name starting with the nine-character marker and longer
     * than it becomes the prefix, a space and the rest: the marker plus "3" with prefix "Tab"
     * gives "Tab 3". Without a file the name is the prefix and the tab plus one, so tab 0 gives
     * "Tab 1"; an I/O error gives "TAB".
     */
    public String getTabName(int tab, String prefix) {
        File file = new File(remoteDir, "tab" + tab);
        String name;
        if (file.exists()) {
            try {
                FileInputStream stream = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                name = reader.readLine();
                reader.close();
                stream.close();
                if (name.startsWith("m0l3t@g!_") && name.length() > 9) {
                    name = prefix + " " + name.replace("m0l3t@g!_", "");
                }
                return name;
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            name = "TAB";
        } else {
            name = prefix + " " + (tab + 1);
        }
        return name;
    }

    /**
     * Same rules as getTabName, for a tab file in any folder.
     */
    public String getTabNameFromDir(File dir, int tab, String prefix) {
        File file = new File(dir, "tab" + tab);
        String name;
        if (file.exists()) {
            try {
                FileInputStream stream = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                name = reader.readLine();
                reader.close();
                stream.close();
                if (name.startsWith("m0l3t@g!_") && name.length() > 9) {
                    name = prefix + " " + name.replace("m0l3t@g!_", "");
                }
                return name;
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            name = "TAB";
        } else {
            name = prefix + " " + (tab + 1);
        }
        return name;
    }

    /**
     * Same rules as getTabName, for a tab of another remote under "remotes_new".
     */
    public String getTabNameOfRemote(String remote, int tab, String prefix) {
        File dir = new File(context.getDir("remotes_new", 0), remote);
        File file = new File(dir, "tab" + tab);
        String name;
        if (file.exists()) {
            try {
                FileInputStream stream = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                name = reader.readLine();
                reader.close();
                stream.close();
                if (name.startsWith("m0l3t@g!_") && name.length() > 9) {
                    name = prefix + " " + name.replace("m0l3t@g!_", "");
                }
                return name;
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            name = "TAB";
        } else {
            name = prefix + " " + (tab + 1);
        }
        return name;
    }

    /**
     * Values of 0 or less are ignored, keeping the earlier bound.
     */
    public void setMaxBounds(int maxX, int maxY) {
        if (maxX > 0) {
            this.maxX = maxX;
        }
        if (maxY > 0) {
            this.maxY = maxY;
        }
    }

    // Places a new button of the selected shape at the drop point, snapping it to the grid when shown.
    public void dropNewButton(int tab, int x, int y) {
        // The shape choice is consumed, so each drop needs a new palette pick; the new button's
        // size comes from the palette button.
        int shape = selectedShape;
        selectedShape = -1;
        int width = selectedButton.getWidth();
        int height = selectedButton.getHeight();
        // Grid snapping moves the placeholder: the last row line strictly above its top edge and
        // the first line at or below its bottom edge are found, likewise for columns, with -100
        // marking that no line was found.
        if (gridShown) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) draggedButton.getLayoutParams();
            int topMargin = layoutParams.topMargin;
            int leftMargin = layoutParams.leftMargin;
            int rowCount = gridRows.size();
            int columnCount = gridColumns.size();
            int row = 0;
            int lineAbove = -100;
            for (; row < rowCount && topMargin - ((Integer) gridRows.get(row)).intValue() > 0; row++) {
                lineAbove = (Integer) gridRows.get(row);
            }
            int bottom = topMargin + height;
            int lineBelow = -100;
            for (; row < rowCount; row++) {
                if (bottom - ((Integer) gridRows.get(row)).intValue() <= 0) {
                    lineBelow = (Integer) gridRows.get(row);
                    break;
                }
            }
            int column = 0;
            int lineLeft = -100;
            for (; column < columnCount && leftMargin - ((Integer) gridColumns.get(column)).intValue() > 0; column++) {
                lineLeft = (Integer) gridColumns.get(column);
            }
            int right = leftMargin + width;
            int lineRight;
            while (true) {
                if (column >= columnCount) {
                    lineRight = -100;
                    break;
                }
                if (right - ((Integer) gridColumns.get(column)).intValue() <= 0) {
                    lineRight = (Integer) gridColumns.get(column);
                    break;
                }
                column++;
            }
            // An edge snaps when its gap is under a third of a cell, and when both edges qualify
            // the smaller gap wins, ties going to top or left. With rows 0, 100, 200, cell 100,
            // offset 0, top 110 and height 60: line above 100, below 200, gaps 10 and 30 under 33,
            // so the top becomes 100 and the centre 130.
            int gapAbove = topMargin - (gridOffset + lineAbove);
            int gapBelow = lineBelow - bottom;
            int gapLeft = leftMargin - (gridOffset + lineLeft);
            int gapRight = lineRight - right;
            int snapDistance = gridCellSize / 3;
            if (gapAbove < snapDistance && lineAbove != -100) {
                if (gapBelow < snapDistance && lineBelow != -100) {
                    if (gapAbove <= gapBelow) {
                        y = gridOffset + lineAbove + height / 2;
                        layoutParams.topMargin = gridOffset + lineAbove;
                    } else {
                        y = lineBelow - height / 2;
                        layoutParams.topMargin = lineBelow - height;
                    }
                } else {
                    y = gridOffset + lineAbove + height / 2;
                    layoutParams.topMargin = gridOffset + lineAbove;
                }
            } else if (gapBelow < snapDistance && lineBelow != -100) {
                y = lineBelow - height / 2;
                layoutParams.topMargin = lineBelow - height;
            }
            if (gapLeft < snapDistance && lineLeft != -100) {
                if (gapRight < snapDistance && lineRight != -100) {
                    if (gapLeft <= gapRight) {
                        x = gridOffset + lineLeft + width / 2;
                        layoutParams.leftMargin = gridOffset + lineLeft;
                    } else {
                        x = lineRight - width / 2;
                        layoutParams.leftMargin = lineRight - width;
                    }
                } else {
                    x = gridOffset + lineLeft + width / 2;
                    layoutParams.leftMargin = gridOffset + lineLeft;
                }
            } else if (gapRight < snapDistance && lineRight != -100) {
                x = lineRight - width / 2;
                layoutParams.leftMargin = lineRight - width;
            }
            draggedButton.setLayoutParams(layoutParams);
        }
        try {
            InputStream stream = context.getAssets().open("new_remote_button.xml");
            // The new button starts from the asset template, then takes shape, centre, size, label
            // and text style from the palette button and corner radii from the shape.
            ButtonConfig config = new ButtonConfig(stream);
            config.setShape(shape);
            // The centre is clamped so the button lies inside the bounds: width 100 dropped at x
            // 20 with minX 0 moves to x 50.
            if (x - width / 2 < minX) {
                x = minX + width / 2;
            } else if (width / 2 + x > maxX) {
                x = maxX - width / 2;
            }
            if (y - height / 2 < minY) {
                y = minY + height / 2;
            } else if (height / 2 + y > maxY) {
                y = maxY - height / 2;
            }
            config.setPosition(x, y);
            config.setWidth(width);
            config.setHeight(height);
            config.setName(selectedButton.getText().toString());
            config.setTextColor(selectedButton.getTextColors().getDefaultColor());
            config.setTextSize(selectedButton.getTextSize());
            int[] radii = getCornerRadiiForShape(shape);
            config.setRadius(radii[0], radii[1], radii[2], radii[3]);
            File dir = remoteDir;
            String dirName = "tabButtons" + tab;
            File buttonsDir = new File(dir, dirName);
            buttonsDir.mkdir();
            String[] names = buttonsDir.list();
            // Button files are named "button<N>"; the new one takes the next free number.
            int maxIndex = -1;
            for (String name : names) {
                // The number is one past the highest present, so numbers freed by deletion are not
                // reused: with button0 and button4 the new file is button5. Every entry must be
                // "button" followed by a number, or parsing throws.
                int index = Integer.parseInt(name.substring(6));
                if (index > maxIndex) {
                    maxIndex = index;
                }
            }
            String fileName = "button" + (maxIndex + 1);
            File buttonFile = new File(buttonsDir, fileName);
            // History is saved before the file exists, as an added entry whose undo deletes the
            // file; the placeholder then gets listeners bound to the new file.
            saveHistory(buttonFile, tab, true);
            config.save(buttonFile);
            attachButtonListeners(draggedButton, buttonFile);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The popup is built once here and shown on each click; AlignmentMenuListener handles its
     * items.
     */
    public void setMultiSelectButton(Button button) {
        multiSelectButton = button;
        PopupMenu menu = new PopupMenu(context, multiSelectButton);
        menu.getMenuInflater().inflate(2131623940, menu.getMenu());
        menu.setOnMenuItemClickListener(new AlignmentMenuListener(this));
        multiSelectButton.setOnClickListener(new ShowPopupClickListener(this, menu));
    }

    /**
     * Palette selection toggles: picking with nothing chosen highlights the button; picking a
     * button with a different view id moves the highlight from the last one; picking the same one
     * again clears the highlight and the shape. Palette buttons therefore need distinct ids.
     */
    public void selectShape(Button button, int shape) {
        if (selectedShape == -1) {
            Drawable drawable = button.getBackground().getConstantState().newDrawable();
            drawable.mutate();
            drawable.setColorFilter(Color.parseColor("#33B5E5"), PorterDuff.Mode.MULTIPLY);
            if (jellyBean) {
                button.setBackground(drawable);
            } else {
                button.setBackgroundDrawable(drawable);
            }
            selectedShape = shape;
            selectedButton = button;
            lastSelectedButton = button;
        } else if (button.getId() != lastSelectedButton.getId()) {
            Drawable drawable = lastSelectedButton.getBackground().getConstantState().newDrawable();
            drawable.mutate();
            drawable.clearColorFilter();
            if (jellyBean) {
                lastSelectedButton.setBackground(drawable);
            } else {
                lastSelectedButton.setBackgroundDrawable(drawable);
            }
            Drawable drawable2 = button.getBackground().getConstantState().newDrawable();
            drawable2.mutate();
            drawable2.setColorFilter(Color.parseColor("#33B5E5"), PorterDuff.Mode.MULTIPLY);
            if (jellyBean) {
                button.setBackground(drawable2);
            } else {
                button.setBackgroundDrawable(drawable2);
            }
            selectedShape = shape;
            selectedButton = button;
            lastSelectedButton = button;
        } else {
            Drawable drawable = button.getBackground().getConstantState().newDrawable();
            drawable.mutate();
            drawable.clearColorFilter();
            if (jellyBean) {
                button.setBackground(drawable);
            } else {
                button.setBackgroundDrawable(drawable);
            }
            selectedShape = -1;
        }
    }

    /**
     * Removes the palette highlight, then adds a placeholder with the palette button's size, its
     * very background drawable, a fixed label and its text style, centred on the touch point. An
     * edge past minX or minY goes to 0 and one past maxX or maxY sits flush with it: width 100 at
     * x 30 gives left margin 0 instead of -20.
     */
    public void startDrag(FrameLayout layout, int x, int y) {
        Drawable drawable = selectedButton.getBackground().getConstantState().newDrawable();
        drawable.mutate();
        drawable.clearColorFilter();
        if (jellyBean) {
            selectedButton.setBackground(drawable);
        } else {
            selectedButton.setBackgroundDrawable(drawable);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(selectedButton.getWidth(),
                selectedButton.getHeight());
        params.leftMargin = x - selectedButton.getWidth() / 2;
        params.topMargin = y - selectedButton.getHeight() / 2;
        if (params.leftMargin < minX) {
            params.leftMargin = 0;
        } else if (selectedButton.getWidth() / 2 + x > maxX) {
            params.leftMargin = maxX - selectedButton.getWidth();
        }
        if (params.topMargin < minY) {
            params.topMargin = 0;
        } else if (selectedButton.getHeight() / 2 + y > maxY) {
            params.topMargin = maxY - selectedButton.getHeight();
        }
        draggedButton = new Button(context, null, 2131427333);
        if (jellyBean) {
            draggedButton.setBackground(selectedButton.getBackground());
        } else {
            draggedButton.setBackgroundDrawable(selectedButton.getBackground());
        }
        draggedButton.setText(context.getResources().getString(2131099677));
        draggedButton.setTextColor(selectedButton.getTextColors().getDefaultColor());
        draggedButton.setTextSize(0, selectedButton.getTextSize());
        draggedButton.setGravity(17);
        layout.addView(draggedButton, params);
        // The empty hint of the page on screen is hidden while dragging.
        hideEmptyHint(viewPager.getCurrentItem());
    }

    /**
     * Loads one tab into the layout: background colour when non-zero, background image when its
     * scale file exists, then one button per file in "tabButtons<N>" with listeners bound to that
     * file.
     */
    public void loadTab(FrameLayout layout, int tab, ImageView background, TextView emptyHint) {
        int color = getTabBackgroundColor(tab);
        if (color != 0) {
            layout.setBackgroundColor(color);
        }
        String prefix = "tab" + tab + "bg";
        File scaleFile = new File(remoteDir, prefix + "BitmapScale");
        if (scaleFile.exists()) {
            try {
                FileInputStream stream = new FileInputStream(scaleFile);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                // Scale mode 0 means centre crop and any other value fit centre; an out-of-memory
                // error while decoding is caught, so the tab still loads without the image.
                if (Integer.parseInt(reader.readLine()) == 0) {
                    background.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    background.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                background.setImageBitmap(
                        BitmapFactory.decodeFile(new File(remoteDir, prefix + "Bitmap").getAbsolutePath()));
                reader.close();
                stream.close();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            }
        }
        // The hint is registered before updateEmptyHint runs, which reads it.
        emptyHints[tab] = emptyHint;
        File buttonsDir = new File(remoteDir, "tabButtons" + tab);
        if (buttonsDir.exists()) {
            File[] files = buttonsDir.listFiles();
            if (files != null) {
                // Files come in listFiles order, which also sets the drawing order of overlapping
                // buttons.
                for (File buttonFile : files) {
                    ButtonConfig config = new ButtonConfig(buttonFile);
                    int width = config.getWidth();
                    int height = config.getHeight();
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                    // A button stored at centre (300, 200) with size 100 by 60 gets margins 250
                    // and 170.
                    params.leftMargin = config.getPosX() - width / 2;
                    params.topMargin = config.getPosY() - height / 2;
                    Button button = createButton(config);
                    layout.addView(button, params);
                    attachButtonListeners(button, buttonFile);
                }
            }
        }
        updateEmptyHint(tab);
    }

    public void setUndoBar(RelativeLayout undoBar) {
        this.undoBar = undoBar;
    }

    public void setViewPager(CustomViewPager pager) {
        viewPager = pager;
    }

    /**
     * Replaces a tab's name, colour and background image with those of a tab of sourceRemote, then
     * its buttons. The bitmap is copied only when the source has a scale file, the same test
     * hasTabBackgroundImage uses. Only button changes enter history, as two steps: the first undo
     * removes the copies and the second restores the old buttons.
     */
    public void copyTab(String sourceRemote, String tabName, int sourceTab, int targetTab) {
        int index = 0;
        File sourceDir = new File(context.getDir("remotes_new", 0), sourceRemote);
        File nameFile = new File(remoteDir, "tab" + targetTab);
        File colorFile = new File(remoteDir, "tab" + targetTab + "bg");
        File scaleFile = new File(remoteDir, "tab" + targetTab + "bgBitmapScale");
        File bitmapFile = new File(remoteDir, "tab" + targetTab + "bgBitmap");
        nameFile.delete();
        colorFile.delete();
        scaleFile.delete();
        bitmapFile.delete();
        try {
            FileOutputStream stream = new FileOutputStream(nameFile);
            stream.write(tabName.getBytes());
            stream.close();
            File sourceColor = new File(sourceDir, "tab" + sourceTab + "bg");
            if (sourceColor.exists()) {
                copyFile(sourceColor, colorFile);
            }
            File sourceScale = new File(sourceDir, "tab" + sourceTab + "bgBitmapScale");
            if (sourceScale.exists()) {
                copyFile(sourceScale, scaleFile);
                File sourceBitmap = new File(sourceDir, "tab" + sourceTab + "bgBitmap");
                if (sourceBitmap.exists()) {
                    copyFile(sourceBitmap, bitmapFile);
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // saveTabHistory also creates the target buttons folder, which the copies below need.
        saveTabHistory(targetTab);
        clearTabButtons(targetTab);
        ArrayList list = new ArrayList<>();
        File targetButtons = new File(remoteDir, "tabButtons" + targetTab);
        File[] files = new File(sourceDir, "tabButtons" + sourceTab).listFiles();
        if (files != null) {
            int length = files.length;
            for (; index < length; index++) {
                File sourceFile = files[index];
                try {
                    copyFile(sourceFile, new File(targetButtons, sourceFile.getName()));
                    list.add(sourceFile);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Copied files keep their source names, so those names serve as the target tab's history
        // entries.
        if (list.size() > 0) {
            saveHistoryBatch(list, targetTab, true);
        }
    }

    /**
     * Like saveHistory, but every file in the list goes into one step so a single undo reverts
     * them together; naming, pruning to twenty steps and the undo bar work the same. An empty list
     * still creates an empty step.
     */
    public void saveHistoryBatch(ArrayList list, int tab, boolean added) {
        historyIndex++;
        File dir = context.getDir("history", 0);
        File stepDir = new File(dir, String.valueOf(historyIndex));
        if (historyIndex > 20) {
            File oldStepDir = new File(dir, String.valueOf(historyIndex - 20));
            if (oldStepDir.exists()) {
                if (oldStepDir.isDirectory()) {
                    File[] files = oldStepDir.listFiles();
                    if (files != null) {
                        for (File oldFile : files) {
                            oldFile.delete();
                        }
                    }
                }
                oldStepDir.delete();
            }
        }
        if (stepDir.exists()) {
            if (stepDir.isDirectory()) {
                File[] files = stepDir.listFiles();
                if (files != null) {
                    for (File oldFile : files) {
                        oldFile.delete();
                    }
                }
            }
            stepDir.delete();
        }
        stepDir.mkdirs();
        for (File file : (ArrayList<File>) list) {
            String name = tab + "_" + file.getName();
            if (added) {
                name = name + "_d";
            }
            File entry = new File(stepDir, name);
            try {
                entry.createNewFile();
                if (!added) {
                    copyFile(file, entry);
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        if (undoBar != null && isEditable()) {
            undoBar.setVisibility(0);
        }
    }

    /**
     * Stores the grid dropNewButton snaps to; the lists are kept as given, not copied.
     */
    public void setGrid(ArrayList gridRows, ArrayList gridColumns, int cellSize, int offset) {
        this.gridRows = gridRows;
        this.gridColumns = gridColumns;
        gridCellSize = cellSize;
        gridOffset = offset;
    }

    /**
     * Persists the choice as the presence of "gridshown" and updates the cached flag.
     */
    public void setGridShown(boolean shown) {
        File file = new File(remoteDir, "gridshown");
        if (!shown) {
            if (file.exists()) {
                file.delete();
            }
            gridShown = false;
        } else {
            try {
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            gridShown = true;
        }
    }

    // Renames history entries after tabs were reordered; newPositions maps old tab to new tab.
    public void remapHistoryTabs(int[] newPositions) {
        // Walks steps from the newest down and stops at the first missing folder, which pruning
        // leaves below the oldest kept step. The tab before the first underscore is mapped: with
        // positions {2, 0, 1}, "0_button3" becomes "2_button3". Tabs beyond the array or mapped to
        // -1 keep their names.
        int length = newPositions.length;
        File dir = context.getDir("history", 0);
        for (int step = historyIndex; step >= 0; step--) {
            File stepDir = new File(dir, String.valueOf(step));
            if (!stepDir.exists()) {
                break;
            }
            File[] files = stepDir.listFiles();
            if (files != null) {
                for (File entry : files) {
                    String name = entry.getName();
                    int indexOf = name.indexOf("_");
                    int oldTab = Integer.parseInt(name.substring(0, indexOf));
                    if (oldTab < length) {
                        int newTab = newPositions[oldTab];
                        if (newTab > -1) {
                            String newName = newTab + name.substring(indexOf, name.length());
                            entry.renameTo(new File(stepDir, newName));
                        }
                    }
                }
            }
        }
    }

    /**
     * The array needs a slot for every tab number later passed to loadTab.
     */
    public void setEmptyHints(TextView[] emptyHints) {
        this.emptyHints = emptyHints;
    }

    /**
     * True when the folder is missing or has no entries.
     */
    public boolean isTabEmpty(int tab) {
        File file = new File(remoteDir, "tabButtons" + tab);
        return !file.exists() || file.list().length <= 0;
    }

    /**
     * Copies an image from the app's external files folder as a tab background. A bounds-only
     * decode sets the sample size for about 700 by 700, the image is decoded and rotated by its
     * EXIF orientation, and it is stored as JPEG at quality 70 together with scaleMode. Returns
     * false when decoding gives null or on an I/O or memory error.
     */
    public boolean setTabBackgroundImage(int tab, String fileName, int scaleMode) {
        String prefix = "tab" + tab + "bg";
        File bitmapFile = new File(remoteDir, prefix + "Bitmap");
        File scaleFile = new File(remoteDir, prefix + "BitmapScale");
        try {
            String path = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + fileName;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, 700, 700);
            BitmapFactory.Options options1 = new BitmapFactory.Options();
            options1.inSampleSize = inSampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options1);
            // Orientation 1, the default when the tag is missing, needs no turn; 6, 3 and 8 turn
            // the image 90, 180 and 270 degrees.
            int orientation = new ExifInterface(path).getAttributeInt("Orientation", 1);
            if (orientation != 1) {
                if (orientation == 6) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90.0F);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                } else if (orientation == 3) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(180.0F);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                } else if (orientation == 8) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(270.0F);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            }
            if (bitmap != null) {
                FileOutputStream stream = new FileOutputStream(bitmapFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                stream.close();
                FileOutputStream stream1 = new FileOutputStream(scaleFile);
                stream1.write(("" + scaleMode).getBytes());
                stream1.close();
                return true;
            }
            return false;
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (OutOfMemoryError e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * Reports whether any item repeats by equals and hashCode, stopping at the first repeat; an
     * empty iterable gives false.
     */
    public boolean hasDuplicates(Iterable iterable) {
        Set set = new HashSet<>();
        boolean duplicate;
        for (Object item : iterable) {
            if (!set.add(item)) {
                duplicate = true;
                return duplicate;
            }
        }
        duplicate = false;
        return duplicate;
    }

    public int getMinY() {
        return minY;
    }

    /**
     * State 2 is the default, stored by removing "barstate"; other values are written as text for
     * getBarState to read back.
     */
    public void setBarState(int state) {
        File file = new File(remoteDir, "barstate");
        if (state == 2) {
            if (file.exists()) {
                file.delete();
            }
        } else {
            try {
                FileOutputStream stream = new FileOutputStream(file);
                stream.write(String.valueOf(state).getBytes());
                stream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Writes the colour as decimal text; a stored 0 is treated like no colour by loadTab and
     * updateEmptyHint.
     */
    public void setTabBackgroundColor(int tab, int color) {
        File file = new File(remoteDir, "tab" + tab + "bg");
        try {
            FileOutputStream stream = new FileOutputStream(file);
            stream.write(String.valueOf(color).getBytes());
            stream.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Only the first line is read back, so a name with a line break is cut there; the bytes use
     * the platform's default charset.
     */
    public void setTabName(int tab, String name) {
        File file = new File(remoteDir, "tab" + tab);
        try {
            FileOutputStream stream = new FileOutputStream(file);
            stream.write(name.getBytes());
            stream.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Editing is locked by the presence of "dontedit"; locking also clears the current selection.
     */
    public void setEditable(boolean editable) {
        File file = new File(remoteDir, "dontedit");
        if (editable) {
            file.delete();
        } else {
            try {
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            clearSelection();
        }
    }

    public boolean remoteExists(String name) {
        return new File(context.getDir("remotes_new", 0), name).exists();
    }

    public int getMaxX() {
        return maxX;
    }

    /**
     * Returns the stored colour, or 0 when the file is missing or an I/O error occurs.
     */
    public int getTabBackgroundColor(int tab) {
        String name = "tab" + tab + "bg";
        File file = new File(remoteDir, name);
        int color = 0;
        if (file.exists()) {
            try {
                FileInputStream stream = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                color = Integer.parseInt(reader.readLine());
                reader.close();
                stream.close();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return color;
    }

    /**
     * Moves the placeholder with the same clamping as startDrag, using the palette button's size.
     */
    public void moveDraggedButton(int x, int y) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(selectedButton.getWidth(),
                selectedButton.getHeight());
        params.leftMargin = x - selectedButton.getWidth() / 2;
        params.topMargin = y - selectedButton.getHeight() / 2;
        if (params.leftMargin < minX) {
            params.leftMargin = 0;
        } else if (selectedButton.getWidth() / 2 + x > maxX) {
            params.leftMargin = maxX - selectedButton.getWidth();
        }
        if (params.topMargin < minY) {
            params.topMargin = 0;
        } else if (selectedButton.getHeight() / 2 + y > maxY) {
            params.topMargin = maxY - selectedButton.getHeight();
        }
        draggedButton.setLayoutParams(params);
    }

    /**
     * Keeps the in-memory flag and the "dontedit" marker in step.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        setEditable(editMode);
    }

    public int getMaxY() {
        return maxY;
    }

    /**
     * The next saved step gets this value plus one, as the save methods increment before writing.
     */
    public void setHistoryIndex(int historyIndex) {
        this.historyIndex = historyIndex;
    }

    // Moves a tab's files to "temp" names for its new position; restoreTempFiles() finishes the move.
    public void moveTabToTemp(int fromTab, int toTab) {
        File nameFile = new File(remoteDir, "tab" + fromTab);
        File colorFile = new File(remoteDir, "tab" + fromTab + "bg");
        File scaleFile = new File(remoteDir, "tab" + fromTab + "bgBitmapScale");
        File bitmapFile = new File(remoteDir, "tab" + fromTab + "bgBitmap");
        // A tab without a name file first gets one holding the marker and its one-based number, so
        // getTabName still shows its old default number after the move: tab 0 keeps "1".
        if (!nameFile.exists()) {
            String defaultName = "m0l3t@g!_" + (fromTab + 1);
            try {
                FileOutputStream stream = new FileOutputStream(nameFile);
                stream.write(defaultName.getBytes());
                stream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // Files move to names for the new position with a "temp" suffix, so moving several tabs in
        // turn cannot overwrite a tab not yet moved; the bitmap moves only together with its scale
        // file.
        nameFile.renameTo(new File(remoteDir, "tab" + toTab + "temp"));
        if (colorFile.exists()) {
            colorFile.renameTo(new File(remoteDir, "tab" + toTab + "bgtemp"));
        }
        if (scaleFile.exists()) {
            scaleFile.renameTo(new File(remoteDir, "tab" + toTab + "bgBitmapScaletemp"));
            bitmapFile.renameTo(new File(remoteDir, "tab" + toTab + "bgBitmaptemp"));
        }
        File buttonsDir = new File(remoteDir, "tabButtons" + fromTab);
        if (buttonsDir.exists()) {
            buttonsDir.renameTo(new File(remoteDir, "tabButtons" + toTab + "temp"));
        }
    }

    /**
     * Records all current button files of a tab as one restorable step; the folder is created
     * first, so a tab with no buttons yields an empty step.
     */
    public void saveTabHistory(int tab) {
        File dir = new File(remoteDir, "tabButtons" + tab);
        dir.mkdir();
        File[] files = dir.listFiles();
        if (files != null) {
            saveHistoryBatch(new ArrayList(Arrays.asList(files)), tab, false);
        }
    }

    // Picks the first IR backend that can be initialised; returns false when none is available.
    public boolean initIr() {
        // Fallback runs on exceptions: a RuntimeException from CIR control leads to irda, a
        // NullPointerException from irda to consumer IR, and without consumer IR to the SDK
        // blaster, created only when ensureInstalled returns true. False is returned only when
        // that last step yields no instance.
        boolean available = true;
        try {
            startCirControl();
        } catch (RuntimeException e1) {
            cirControlActive = false;
            try {
                initIrda();
            } catch (NullPointerException e2) {
                initConsumerIr();
                if (!consumerIrAvailable) {
                    irBlaster = null;
                    if (com.c.a.irblaster.IrBlaster.ensureInstalled(context)) {
                        irBlaster = com.c.a.irblaster.IrBlaster.create(context, irSdkListener);
                    }
                    if (irBlaster != null) {
                        irBlasterAvailable = true;
                    } else {
                        available = false;
                    }
                }
            }
        }
        return available;
    }

    public String getRemoteName() {
        return remoteName;
    }

    /**
     * Three tabs is the default, stored by removing "tabnum".
     */
    public void setTabCount(int count) {
        File file = new File(remoteDir, "tabnum");
        if (count == 3) {
            if (file.exists()) {
                file.delete();
            }
        } else {
            try {
                FileOutputStream stream = new FileOutputStream(file);
                stream.write(String.valueOf(count).getBytes());
                stream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Same reading as readTabCount, applied to this remote's folder.
     */
    public int getTabCount() {
        int count = 3;
        File file = new File(remoteDir, "tabnum");
        if (file.exists()) {
            try {
                FileInputStream stream = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                String line = reader.readLine();
                reader.close();
                stream.close();
                count = Integer.parseInt(line);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return count;
    }

    /**
     * Start tab 1 is the default, stored by removing "tabstart".
     */
    public void setStartTab(int tab) {
        File file = new File(remoteDir, "tabstart");
        if (tab == 1) {
            if (file.exists()) {
                file.delete();
            }
        } else {
            try {
                FileOutputStream stream = new FileOutputStream(file);
                stream.write(String.valueOf(tab).getBytes());
                stream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Returns 2 when "barstate" is absent or an I/O error occurs.
     */
    public int getBarState() {
        int state = 2;
        File file = new File(remoteDir, "barstate");
        if (file.exists()) {
            try {
                FileInputStream stream = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                state = Integer.valueOf(reader.readLine());
                reader.close();
                stream.close();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return state;
    }

    /**
     * Deletes the button files but keeps the folder and records no history; callers that need undo
     * save it first, as copyTab does.
     */
    public void clearTabButtons(int tab) {
        File[] files = new File(remoteDir, "tabButtons" + tab).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Reads the marker again and refreshes the cached flag.
     */
    public boolean isGridShown() {
        gridShown = new File(remoteDir, "gridshown").exists();
        return gridShown;
    }

    /**
     * The scale file, not the bitmap, marks that a background image is set.
     */
    public boolean hasTabBackgroundImage(int tab) {
        String prefix = "tab" + tab + "bg";
        return new File(remoteDir, prefix + "BitmapScale").exists();
    }

    public void removeTabBackgroundImage(int tab) {
        String prefix = "tab" + tab + "bg";
        File bitmapFile = new File(remoteDir, prefix + "Bitmap");
        File scaleFile = new File(remoteDir, prefix + "BitmapScale");
        bitmapFile.delete();
        scaleFile.delete();
    }

    public boolean isOnlyAdvanced() {
        return new File(remoteDir, "only_advanced").exists();
    }

    /**
     * Defaults to tab 1. A stored value not below the tab count falls back to 0 for a single-tab
     * remote and to 1 otherwise: stored 4 with three tabs gives 1. Only a stored value is checked
     * against the count.
     */
    public int getStartTab() {
        int tab = 1;
        File file = new File(remoteDir, "tabstart");
        if (file.exists()) {
            try {
                FileInputStream stream = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                tab = Integer.valueOf(reader.readLine());
                reader.close();
                stream.close();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            int tabCount = getTabCount();
            if (tab >= tabCount) {
                if (tabCount == 1) {
                    tab = 0;
                } else {
                    tab = 1;
                }
            }
        }
        return tab;
    }

    /**
     * Background drawable per shape; several shapes share a resource (0 and 11; 1, 9 and 10; 3 and
     * 5; 4 and 6) and differ only by their corner radii. Unknown shapes give null.
     */
    public Drawable getShapeDrawable(int shape) {
        Drawable drawable;
        switch (shape) {
            case 0:
                drawable = context.getResources().getDrawable(2130837673);
                break;
            case 1:
                drawable = context.getResources().getDrawable(2130837674);
                break;
            case 2:
                drawable = context.getResources().getDrawable(2130837672);
                break;
            case 3:
                drawable = context.getResources().getDrawable(2130837671);
                break;
            case 4:
                drawable = context.getResources().getDrawable(2130837668);
                break;
            case 5:
                drawable = context.getResources().getDrawable(2130837671);
                break;
            case 6:
                drawable = context.getResources().getDrawable(2130837668);
                break;
            case 7:
                drawable = context.getResources().getDrawable(2130837669);
                break;
            case 8:
                drawable = context.getResources().getDrawable(2130837670);
                break;
            case 9:
                drawable = context.getResources().getDrawable(2130837674);
                break;
            case 10:
                drawable = context.getResources().getDrawable(2130837674);
                break;
            case 11:
                drawable = context.getResources().getDrawable(2130837673);
                break;
            default:
                drawable = null;
                break;
        }
        return drawable;
    }

    public int getHistoryIndex() {
        return historyIndex;
    }

    // Pastes the button(s) stored in the "copyButtonAdvanced" preferences into the given tab.
    public boolean pasteCopiedButtons(int tab) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean pasted;
        // Without the copy flag nothing is pasted and true is returned; the clipboard preferences
        // are removed at the end in every case, so a copy pastes only once.
        if (defaultSharedPreferences.getBoolean("copyButtonAdvanced", false)) {
            String sourceRemote = defaultSharedPreferences.getString("copyButtonAdvancedRemoteName", "");
            int sourceTab = defaultSharedPreferences.getInt("copyButtonAdvancedTabIndex", -1);
            File dir = context.getDir("remotes_new", 0);
            File sourceDir = new File(dir, sourceRemote);
            String sourceButtonsName = "tabButtons" + sourceTab;
            File sourceButtons = new File(sourceDir, sourceButtonsName);
            int offset = context.getResources().getDimensionPixelSize(2131165295);
            // For several buttons the file names are stored joined by underscores; each existing
            // file is pasted and missing ones are skipped.
            if (!defaultSharedPreferences.getBoolean("copyButtonAdvancedSingleButton", true)) {
                String[] fileNames = defaultSharedPreferences.getString("copyButtonAdvancedFileName", "").split("_");
                ArrayList list = new ArrayList<>();
                pasted = false;
                for (String fileName : fileNames) {
                    File sourceFile = new File(sourceButtons, fileName);
                    if (sourceFile.exists()) {
                        ButtonConfig config = new ButtonConfig(sourceFile);
                        // Pasting into the same remote and tab shifts the copy by the offset
                        // dimension on both axes and clamps it into bounds, so it does not lie
                        // exactly over the original.
                        if (remoteName.equals(sourceRemote) && tab == sourceTab) {
                            int x = config.getPosX() + offset;
                            int y = config.getPosY() + offset;
                            int width = config.getWidth();
                            int height = config.getHeight();
                            if (x - width / 2 < minX) {
                                x = minX + width / 2;
                            } else if (width / 2 + x > maxX) {
                                x = maxX - width / 2;
                            }
                            if (y - height / 2 < minY) {
                                y = minY + height / 2;
                            } else if (height / 2 + y > maxY) {
                                y = maxY - height / 2;
                            }
                            config.setPosition(x, y);
                        }
                        File targetDir = remoteDir;
                        String targetButtonsName = "tabButtons" + tab;
                        File targetButtons = new File(targetDir, targetButtonsName);
                        targetButtons.mkdir();
                        String[] names = targetButtons.list();
                        // The next number is recomputed for each file, so every pasted copy gets a
                        // number above the previous copy.
                        int maxIndex = -1;
                        for (String name : names) {
                            int index = Integer.parseInt(name.substring(6));
                            if (index > maxIndex) {
                                maxIndex = index;
                            }
                        }
                        String newName = "button" + (maxIndex + 1);
                        File targetFile = new File(targetButtons, newName);
                        list.add(targetFile);
                        config.save(targetFile);
                        pasted = true;
                    }
                }
                // If none of the files existed a toast reports it and false is returned; otherwise
                // all copies become one history step of added entries.
                if (!pasted) {
                    Toast toast = Toast.makeText(context, context.getString(2131099728), 0);
                    toast.setGravity(17, 0, 0);
                    toast.show();
                } else {
                    saveHistoryBatch(list, tab, true);
                }
            } else {
                // A single button uses the same offset and numbering; a missing source shows a
                // toast and returns false.
                String fileName = defaultSharedPreferences.getString("copyButtonAdvancedFileName", "");
                File sourceFile = new File(sourceButtons, fileName);
                if (!sourceFile.exists()) {
                    Toast toast = Toast.makeText(context, context.getString(2131099727), 0);
                    toast.setGravity(17, 0, 0);
                    toast.show();
                    pasted = false;
                } else {
                    ButtonConfig config = new ButtonConfig(sourceFile);
                    if (remoteName.equals(sourceRemote) && tab == sourceTab) {
                        int x = config.getPosX() + offset;
                        int y = config.getPosY() + offset;
                        int width = config.getWidth();
                        int height = config.getHeight();
                        if (x - width / 2 < minX) {
                            x = minX + width / 2;
                        } else if (width / 2 + x > maxX) {
                            x = maxX - width / 2;
                        }
                        if (y - height / 2 < minY) {
                            y = minY + height / 2;
                        } else if (height / 2 + y > maxY) {
                            y = maxY - height / 2;
                        }
                        config.setPosition(x, y);
                    }
                    File targetDir = remoteDir;
                    String targetButtonsName = "tabButtons" + tab;
                    File targetButtons = new File(targetDir, targetButtonsName);
                    targetButtons.mkdir();
                    String[] names = targetButtons.list();
                    int maxIndex = -1;
                    for (String name : names) {
                        int index = Integer.parseInt(name.substring(6));
                        if (index > maxIndex) {
                            maxIndex = index;
                        }
                    }
                    String newName = "button" + (maxIndex + 1);
                    File targetFile = new File(targetButtons, newName);
                    // History is saved before the file is written.
                    saveHistory(targetFile, tab, true);
                    config.save(targetFile);
                    pasted = true;
                }
            }
        } else {
            pasted = true;
        }
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        editor.remove("copyButtonAdvanced");
        editor.remove("copyButtonAdvancedSingleButton");
        editor.remove("copyButtonAdvancedRemoteName");
        editor.remove("copyButtonAdvancedTabIndex");
        editor.remove("copyButtonAdvancedFileName");
        editor.commit();
        return pasted;
    }

    // Reverts the latest history step and returns the affected tab, or -1 when nothing was undone.
    public int undo() {
        File dir = context.getDir("history", 0);
        int tab = -1;
        if (historyIndex > 0) {
            File stepDir = new File(dir, String.valueOf(historyIndex));
            if (stepDir.exists() && stepDir.isDirectory()) {
                File[] files = stepDir.listFiles();
                if (files != null) {
                    // Each entry name splits on underscores into tab, button name and, for an
                    // added file, "d". The current file is deleted first; a two-part entry is then
                    // restored from the saved copy, while a three-part one stays deleted.
                    // "1_button2_d", for example, deletes tabButtons1/button2 and yields tab 1.
                    for (File entry : files) {
                        String[] parts = entry.getName().split("_");
                        tab = Integer.parseInt(parts[0]);
                        String buttonName = parts[1];
                        File buttonsDir = new File(remoteDir, "tabButtons" + tab);
                        buttonsDir.mkdir();
                        File buttonFile = new File(buttonsDir, buttonName);
                        if (buttonFile.exists()) {
                            buttonFile.delete();
                        }
                        if (parts.length == 2) {
                            try {
                                buttonFile.createNewFile();
                                copyFile(entry, buttonFile);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        entry.delete();
                    }
                }
                // The step folder is removed and the index drops by one even when the folder was
                // missing; once the history folder is empty the index resets to 0. The returned
                // tab is that of the last entry handled, -1 for a missing or empty step.
                stepDir.delete();
            }
            historyIndex--;
            if (dir.list().length == 0) {
                historyIndex = 0;
            }
        }
        return tab;
    }

    /**
     * Deletes the remote folder's files and the files inside its subfolders, then the folders
     * themselves; deletion goes two levels deep.
     */
    public void deleteRemoteDir() {
        File[] files = remoteDir.listFiles();
        if (files != null) {
            int length = files.length;
            for (int index = 0; index < length; index++) {
                if (files[index].isDirectory()) {
                    File[] children = files[index].listFiles();
                    for (File child : children) {
                        child.delete();
                    }
                }
                files[index].delete();
            }
        }
        remoteDir.delete();
    }

    /**
     * Same two-level deletion for both the remote's entry in "remotes" and its folder in
     * "remotes_new".
     */
    public void deleteRemote() {
        for (File dir : new File[]{new File(context.getDir("remotes", 0), remoteName), remoteDir}) {
            File[] files = dir.listFiles();
            if (files != null) {
                int length = files.length;
                for (int index = 0; index < length; index++) {
                    if (files[index].isDirectory()) {
                        File[] children = files[index].listFiles();
                        for (File child : children) {
                            child.delete();
                        }
                    }
                    files[index].delete();
                }
            }
            dir.delete();
        }
    }

    /**
     * The empty child name makes the path the external files folder itself, created with any
     * missing parents.
     */
    public void createExternalDir() {
        new File(context.getExternalFilesDir(null), "").mkdirs();
    }

    public File getExternalDir() {
        return new File(context.getExternalFilesDir(null), "");
    }

    public boolean isLollipop() {
        return lollipop;
    }

    public int getSelectedShape() {
        return selectedShape;
    }

    public Button getSelectedButton() {
        return selectedButton;
    }

    /**
     * Completes moveTabToTemp by removing "temp" from every name that ends with it, for example
     * "tab2bgtemp" becomes "tab2bg".
     */
    public void restoreTempFiles() {
        for (File file : remoteDir.listFiles()) {
            if (file.getName().endsWith("temp")) {
                file.renameTo(new File(remoteDir, file.getName().replace("temp", "")));
            }
        }
    }

    /**
     * Editable unless the "dontedit" marker exists.
     */
    public boolean isEditable() {
        return !new File(remoteDir, "dontedit").exists();
    }

    /**
     * Clears the palette highlight and the shape choice, if a shape is chosen.
     */
    public void clearShapeSelection() {
        if (selectedShape != -1) {
            Drawable drawable = selectedButton.getBackground().getConstantState().newDrawable();
            drawable.mutate();
            drawable.clearColorFilter();
            if (jellyBean) {
                selectedButton.setBackground(drawable);
            } else {
                selectedButton.setBackgroundDrawable(drawable);
            }
            selectedShape = -1;
        }
    }

    /**
     * Restores each selected button's look from its file, as deselectButton does, then empties the
     * selection and hides the multi-select button, which must have been set.
     */
    public void clearSelection() {
        for (Map.Entry entry : (Set<Map.Entry>) selectedButtons.entrySet()) {
            Button key = (Button) entry.getKey();
            File value = (File) entry.getValue();
            String color = new ButtonConfig(value).getBgColor();
            if (!color.equals("")) {
                Drawable drawable = key.getBackground().getConstantState().newDrawable();
                drawable.mutate();
                drawable.setColorFilter(Integer.parseInt(color), PorterDuff.Mode.MULTIPLY);
                if (jellyBean) {
                    key.setBackground(drawable);
                } else {
                    key.setBackgroundDrawable(drawable);
                }
            } else {
                Drawable drawable = key.getBackground().getConstantState().newDrawable();
                drawable.mutate();
                drawable.clearColorFilter();
                if (jellyBean) {
                    key.setBackground(drawable);
                } else {
                    key.setBackgroundDrawable(drawable);
                }
            }
        }
        selectedButtons.clear();
        multiSelectButton.setVisibility(8);
    }
}
