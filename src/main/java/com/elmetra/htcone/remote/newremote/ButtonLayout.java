/*
 * Turns a tab's layout style and a slot number into pixel geometry for one remote-control button,
 * and writes buttons out as ButtonConfig files built from a bundled XML template. The constructor
 * converts fixed dp, sp and resource dimensions to pixels once. Each layout routine, picked by
 * layoutButton from layoutMode, then writes the shared fields gravity, posX, posY, buttonWidth,
 * buttonHeight, verticalAnchor, iconSize and textSize, which the caller reads back straight away.
 * createDefaultButtons fills a tab with placeholder buttons for a given style. loadTabButtons
 * first reads the tab's style from its layout file and then converts each per-slot text file
 * through loadButton. The shared fields hold only the most recent button's values, so each layout
 * call must be read back before the next one.
 */
package com.elmetra.htcone.remote.newremote;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import com.elmetra.htcone.remote.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/** Lays out the buttons of a tab according to the tab's layout style. */

public class ButtonLayout {
	/**
	 * Used for display metrics, dimension resources, strings, assets and the private remotes
	 * directory.
	 */
	Context context;
	/**
	 * Directory holding the tab layout files and the per-slot text files read by loadTabLayout and
	 * loadTabButtons. Output goes to a separate local directory of the same name in
	 * createDefaultButtons and loadTabButtons.
	 */
	File dataDir;
	//configuration of button layout
	// these are set by the layout methods called from layoutButton.
	int layoutMode;
	/**
	 * Shape index chosen per slot; it is passed to ButtonConfig.setShape and to buttonCorners to
	 * pick corner radii.
	 */
	int gravity;
	/**
	 * Pixel position relative to the area. The middle column uses centerX and rows sit
	 * symmetrically about centerY, so these values act as button centres.
	 */
	int posX, posY;
	int buttonWidth, buttonHeight;
	/**
	 * Icon anchor, "top", "bottom" or "left", passed to setIconPosition when a stored button is
	 * converted.
	 */
	String verticalAnchor;
	int iconSize;
	int textSize;
	//metrics of the phone - used to get measurements in px from dp and sp
	DisplayMetrics metrics;
	// variables for holding various measurements
	int left, top, right, bottom, centerX, centerY, cornerRadius, smallGap, gap, bigSize, tallSize, largeTextSize, offset, wideSize, smallOffset, inset, padding, mediumSize, mediumTall, tinySize, wideBar, smallTextSize, mediumTextSize, sideSize, narrowSize, barSize, altBarSize, dialogOffset, titleOffset, rowSpacing, tabOffset, topSpacing, edgeInset, extraOffset, stripOffset, lowerOffset, sideSpacing, bottomOffset, altWidth, altHeight, altTextSize;
	/**
	 * Compared against 1, 2 and 3. Any other value falls into whichever branch each method leaves
	 * as its else.
	 */
	int screenType;
	
	public static final int SLOT_0 = 0, SLOT_1 = 1, SLOT_2 = 2, SLOT_3 = 3, SLOT_4 = 4, SLOT_5 = 5, SLOT_6 = 6, SLOT_7 = 7, SLOT_8 = 8, SLOT_9 = 9, SLOT_10 = 10, SLOT_11 = 11;

	/** Creates a ButtonLayout with a context, the path to the datadir, the bounds of the area and the type of screen.
	 * @param context The app context.
	 * @param dir The path for where the data files live.
	 * @param left The left edge of the area in pixels.
	 * @param top The top edge of the area in pixels.
	 * @param right The right edge of the area in pixels.
	 * @param bottom The bottom edge of the area in pixels.
	 * @param screenType The type of screen. */

	public ButtonLayout(Context context, File dir, int left, int top, int right, int bottom, int screenType) {
		this.context = context;
		dataDir = dir;
		// Density metrics for the dp and sp conversions below. Each (int) cast truncates, so at
		// density 2.0, 85dp gives 170px.
		metrics = this.context.getResources().getDisplayMetrics();
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		// Centres are half the width and height, measured from the area's own edges rather than in
		// absolute coordinates: left=100, right=1180 gives centerX 540, the same as left=0,
		// right=1080.
		centerX = (right - left)/2;
		centerY = (bottom - top)/2;
		this.screenType = screenType;
		
		// Radius used by buttonCorners for every rounded corner.
		cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
		smallGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
		gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
		
		bigSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85, metrics);
		tallSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, metrics);
		largeTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, metrics);
		
		offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, metrics);
		wideSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
		smallOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
		inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics);
		padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);

		mediumSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 74, metrics);
		mediumTall = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 92, metrics);
		tinySize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, metrics);
		wideBar = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, metrics);
		smallTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics);
		mediumTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, metrics);
		
		sideSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, metrics);
		narrowSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, metrics);
		barSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 117, metrics);
		altBarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47, metrics);
		
		// Dialog spacings come from dimension resources that are already in pixels, so they need
		// no applyDimension call.
		dialogOffset = context.getResources().getDimensionPixelSize(R.dimen.dialogVertOffset);
		titleOffset = context.getResources().getDimensionPixelSize(R.dimen.dialogTitleOffset);
		rowSpacing = context.getResources().getDimensionPixelSize(R.dimen.dialogRowSpacing);
		tabOffset = context.getResources().getDimensionPixelSize(R.dimen.dialogTabOffset);
		topSpacing = context.getResources().getDimensionPixelSize(R.dimen.dialogTopSpacing);
		edgeInset = context.getResources().getDimensionPixelSize(R.dimen.dialogHorizInset);
		extraOffset = context.getResources().getDimensionPixelSize(R.dimen.dialogVertOffset2);
		
		// Loaded for every screen type except 1, so on type 1 they stay 0. The layouts that read
		// them choose other values when screenType is 1.
		if (screenType != 1) {
			stripOffset = context.getResources().getDimensionPixelSize(R.dimen.phoneCentralBar);
			lowerOffset = context.getResources().getDimensionPixelSize(R.dimen.phoneLowerGap);
			sideSpacing = context.getResources().getDimensionPixelSize(R.dimen.phoneTabGap);
			bottomOffset = context.getResources().getDimensionPixelSize(R.dimen.phoneBottomGap);
			altWidth = context.getResources().getDimensionPixelSize(R.dimen.altNavButWidth);
			altHeight = context.getResources().getDimensionPixelSize(R.dimen.altNavButHeight);
			altTextSize = context.getResources().getDimensionPixelSize(R.dimen.altNavButText);
		}
	}

	/** Finds and reads the first line in a text file.
	 * @param file The file to read.
	 * @return The first line in the file.*/

	private String readFirstLine(File file) {
		// Fallback when the file cannot be opened or read, which loadTabLayout maps to mode 1. An
		// empty file instead makes readLine return null.
		String result = "b";
		try {
			FileInputStream in = new FileInputStream(file);
			InputStreamReader isr = new InputStreamReader(in);
			BufferedReader br = new BufferedReader(isr);
			result = br.readLine();
			br.close();
			in.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**Converts a space-separated list of hexadecimal IR code words into a comma-separated list of decimal values,
	 * preceded by a value calculated from the frequency word.
	 * @param code The hexadecimal code
	 * @return All the commands, in decimal integers, in one String.*/

	public static String convertIrCodes(String code) {
		// Words are split on single spaces. The list is copied into an ArrayList because the
		// fixed-size list from Arrays.asList does not support remove.
		List<String> ls =  new ArrayList<String>(Arrays.asList(code.split(" ")));

		// The first four words are a header. The first, third and fourth are discarded, and the
		// second, read as hex, gives the leading value. Fewer than four words throws
		// IndexOutOfBoundsException.
		ls.remove(0);
		// Example: word "64" is 100, 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 is about
		// 41451.5, which is truncated later. A word of 0 divides by 0.0, giving Infinity, which
		// the int cast turns into Integer.MAX_VALUE.
		double carrier = 1000000 / (Integer.parseInt(ls.remove(0), 16) * 0.241246);
		ls.remove(0);
		ls.remove(0);

		// convert all other items in array to decimal
		int cSize = ls.size();
		// Each payload word is replaced by its decimal text, so "1F" becomes "31". A non-hex word,
		// including an empty one from a double space, throws NumberFormatException, which
		// loadButton catches.
		for (int i = 0; i < cSize; i++) {
			ls.set(i, Integer.toString(Integer.parseInt(ls.get(i),16)));
		}

		// calculate slice length
		String sLength = Integer.toString((int) carrier);

		// add slice length to array
		ls.add(0,sLength);

		// add all items in array as a comma separated string to toaddlog
		Iterator<String> ls2 = ls.iterator();
		String toaddlog = "";

		// Every value, the last included, is followed by a comma. "A 64 B C 1F 20" returns
		// "41451,31,32,", and a code of exactly four words returns "41451,".
		while (ls2.hasNext()) {
			toaddlog += ls2.next() + ",";
		}

		return toaddlog;
	}

	/** Reads the layout for a tab so buttons can be laid out correctly.
	 * @param file The tab number */

	private void loadTabLayout(int file) {
		// The name is "tab" plus the number plus "lay", so tab 3 reads "tab3lay" in the field
		// dataDir.
		File tabFile = new File(dataDir, "tab" + file + "lay");
		// No file means mode 0, the standard layout. Otherwise only the first line counts: "b" is
		// 1, "m" 2, "d" 3 and anything else 4. Because readFirstLine falls back to "b", an
		// unreadable file gives mode 1.
		if (!tabFile.exists()) {
			layoutMode = 0;
		} else {
			String fileType = readFirstLine(tabFile);
			if (fileType.equals("b")) {
				layoutMode = 1;
			} else if (fileType.equals("m"))
				layoutMode = 2;
			else if (fileType.equals("d"))
				layoutMode = 3;
			else
				layoutMode = 4;
		}	
	}

	/** Configures a button in a standard remote layout.
	 * @param slot the position the button will appear in the grid.
	 * @param IRCode the button's icon name; when empty the default text size is used, otherwise it is relative to button size. */

	private void layoutStandard(int slot, String IRCode) {
		// Fixed button size. The icon is 76% of the width, and a non-empty icon name makes the
		// text 13% of the width: 170px wide gives a 129px icon and 22px text.
		buttonWidth = bigSize;
		buttonHeight = tallSize;
		iconSize = (int) (buttonWidth * 0.76);
		if (IRCode.equals(""))
			textSize = largeTextSize;
		else
			textSize = (int) (buttonWidth * 0.13);

		int deviceOffset, largeOffset;

		// Horizontal spacing and the extra gap that separates the outer rows from the inner pair
		// depend on the screen type.
		if (screenType == 1) {
			deviceOffset = offset;
			largeOffset = dialogOffset;
		} else if (screenType == 2) {
			deviceOffset = smallOffset;
			largeOffset = padding;
		} else {
			deviceOffset = offset;
			largeOffset = wideSize;
		}

		// Four rows of three: slots 1–3 at the top, 4/6/8 and 5/7/9 in the inner rows above and
		// below centerY, and 10–12 at the bottom. Columns are buttonWidth + deviceOffset apart, so
		// width 170 and offset 50 give centerX-220, centerX and centerX+220. An unknown slot sets
		// only the sizes.
		switch (slot) {
		default:
			break;
		case 1:
			gravity = 0;
			verticalAnchor = "top";
			// Screen types 1 and 3 stack all four rows. Other types split the grid into two blocks
			// of two rows: slots 1–3 and 10–12 around centerX/2, and 4–9 around 1.5·centerX, each
			// shifted inset/2 toward the middle.
			if (screenType == 1 || screenType == 3) {
				posX = centerX - buttonWidth - deviceOffset;
				posY = centerY - gap/2 - buttonHeight - largeOffset - buttonHeight/2;
			} else {
				posX = centerX / 2 - buttonWidth - deviceOffset + (inset / 2);
				posY = centerY - largeOffset / 2 - buttonHeight / 2;
			}
			break;
		case 2:
			gravity = 0;
			verticalAnchor = "top";
			if (screenType == 1 || screenType == 3) {
				posX = centerX;
				posY = centerY - gap/2 - buttonHeight - largeOffset - buttonHeight/2;
			} else {
				posX = centerX / 2 + (inset / 2);
				posY = centerY - largeOffset / 2 - buttonHeight / 2;
			}
			break;
		case 3:
			gravity = 0;
			verticalAnchor = "top";
			if (screenType == 1 || screenType == 3) {
				posX = centerX + buttonWidth + deviceOffset;
				posY = centerY - gap/2 - buttonHeight - largeOffset - buttonHeight/2;
			} else {
				posX = centerX / 2 + buttonWidth + deviceOffset + (inset / 2);
				posY = centerY - largeOffset / 2 - buttonHeight / 2;
			}
			break;
		case 4:
			gravity = 3;
			verticalAnchor = "top";
			if (screenType == 1 || screenType == 3) {
				posX = centerX - buttonWidth - deviceOffset;
				posY = centerY - gap/2 - buttonHeight/2;
			} else {
				posX = centerX + centerX / 2 - buttonWidth - deviceOffset - (inset / 2);
				posY = centerY - gap/2 - buttonHeight/2;
			}
			break;
		case 5:
			gravity = 4;
			verticalAnchor = "bottom";
			if (screenType == 1 || screenType == 3) {
				posX = centerX - buttonWidth - deviceOffset;
				posY = centerY + gap/2 + buttonHeight/2;
			} else {
				posX = centerX + centerX / 2 - buttonWidth - deviceOffset - (inset / 2);
				posY = centerY + gap/2 + buttonHeight/2;
			}
			break;
		case 6:
			gravity = 3;
			verticalAnchor = "top";
			if (screenType == 1 || screenType == 3) {
				posX = centerX;
				posY = centerY - gap/2 - buttonHeight/2;
			} else {
				posX = centerX + centerX / 2 - (inset / 2);
				posY = centerY - gap/2 - buttonHeight/2;
			}
			break;
		case 7:
			gravity = 4;
			verticalAnchor = "bottom";
			if (screenType == 1 || screenType == 3) {
				posX = centerX;
				posY = centerY + gap/2 + buttonHeight/2;
			} else {
				posX = centerX + centerX / 2 - (inset / 2);
				posY = centerY + gap/2 + buttonHeight/2;
			}
			break;
		case 8:
			gravity = 3;
			verticalAnchor = "top";
			if (screenType == 1 || screenType == 3) {
				posX = centerX + buttonWidth + deviceOffset;
				posY = centerY - gap/2 - buttonHeight/2;
			} else {
				posX = centerX + centerX / 2 + buttonWidth + deviceOffset - (inset / 2);
				posY = centerY - gap/2 - buttonHeight/2;
			}
			break;
		case 9:
			gravity = 4;
			verticalAnchor = "bottom";
			if (screenType == 1 || screenType == 3) {
				posX = centerX + buttonWidth + deviceOffset;
				posY = centerY + gap/2 + buttonHeight/2;
			} else {
				posX = centerX + centerX / 2 + buttonWidth + deviceOffset - (inset / 2);
				posY = centerY + gap/2 + buttonHeight/2;
			}
			break;
		case 10:
			gravity = 0;
			verticalAnchor = "top";
			if (screenType == 1 || screenType == 3) {
				posX = centerX - buttonWidth - deviceOffset;
				posY = centerY + gap/2 + buttonHeight + largeOffset + buttonHeight/2;
			} else {
				posX = centerX / 2 - buttonWidth - deviceOffset + (inset / 2);
				posY = centerY + largeOffset / 2 + buttonHeight / 2;
			}
			break;
		case 11: //center
			gravity = 0;
			verticalAnchor = "top";
			if (screenType == 1 || screenType == 3) {
				posX = centerX;
				posY = centerY + gap/2 + buttonHeight + largeOffset + buttonHeight/2;
			} else {
				posX = centerX / 2 + (inset / 2);
				posY = centerY + largeOffset / 2 + buttonHeight / 2;
			}
			break;
		case 12:
			gravity = 0;
			verticalAnchor = "top";
			if (screenType == 1 || screenType == 3) {
				posX = centerX + buttonWidth+ deviceOffset;
				posY = centerY + gap/2 + buttonHeight + largeOffset + buttonHeight/2;
			} else {
				posX = centerX / 2 + buttonWidth + deviceOffset + (inset / 2);
				posY = centerY + largeOffset / 2 + buttonHeight / 2;
			}
			break;
		}
	}
	
	/** Configures a button according to the layout style of the tab.
	 * @param slot the position the button will appear in the grid.
	 * @param name the button's icon name; when empty the default text size is used, otherwise it is relative to button size.
	 * @param remotePreview true when default buttons are being created. Only used by layout style 1 on screen types 1 and 3.*/

	private void layoutButton(int slot, String name, boolean remotePreview) {
	// layoutMode must already be set by loadTabLayout or createDefaultButtons. Mode 1 uses the
	// compact variant only for previews on screen types 1 and 3. An unknown mode writes nothing,
	// so the fields keep the previous button's values.
	switch(layoutMode) {
	default:
		break;
	case(0): layoutStandard(slot, name);
		break;
	case(1):
		if (remotePreview && (screenType == 1 || screenType == 3))
			layoutCompact(slot, name);
		else 
			layoutAlternate(slot, name);
		break;
	case(2):
		layoutTabletRow(slot, name);
		break;
	case(3): layoutWide(slot, name);
		break;
	case(4): layoutSide(slot, name);
		break;
	}
	}
	
	/** Configures a button in a layout with two buttons on top, two columns of paired buttons and one button at the bottom.
	 * @param slot the position the button will appear in the grid.
	 * @param IRCode the button's icon name; when empty the default text size is used, otherwise it is relative to button size. */

	private void layoutAlternate(int slot, String IRCode) {
		buttonWidth = bigSize;
		buttonHeight = tallSize;
		iconSize = (int) (buttonWidth * 0.76);
		if (IRCode.equals(""))
			textSize = largeTextSize;
		else
			textSize = (int) (buttonWidth * 0.13);

		// This local offset hides the field offset for the rest of the method: inset on screen
		// type 1, lowerOffset otherwise.
		int deviceOffset, offset;

		if (screenType == 1) {
			deviceOffset = dialogOffset;
			offset = inset;
		} else {
			deviceOffset = stripOffset;
			offset = lowerOffset;
		}

		// On screen type 1, buttons stack down from inset + titleOffset in columns at centerX/2
		// and 1.5·centerX, with rowSpacing between groups, gap inside the 3/4 and 5/6 pairs, and
		// slot 7 centred last. Other types centre the layout: 1 and 2 flank a deviceOffset-wide
		// strip, 3/4 and 5/6 are pairs at centerX ∓ right/3, and 7 sits below.
		switch (slot) {
		default:
			break;
		case 1:
			gravity = 0;
			verticalAnchor = "top";
				if (screenType == 1) {
					posX = centerX / 2 + inset / 2;
					posY = inset + titleOffset + buttonHeight / 2;
				} else {
					posX = centerX - deviceOffset/2 - buttonWidth/2;
					posY = centerY - offset/2 - buttonHeight/2;
				}
			break;
		case 2:
			gravity = 0;
			verticalAnchor = "top";
				if (screenType == 1) {
					posX = centerX + centerX / 2 - inset / 2;
					posY = inset + titleOffset + buttonHeight / 2;
				} else {
					posX = centerX + deviceOffset/2 + buttonWidth/2;
					posY = centerY - offset/2 - buttonHeight/2;
				}
			break;
		case 3:
			gravity = 3;
			verticalAnchor = "top";
				if (screenType == 1) {
					posX = centerX / 2 + inset / 2;
					posY = inset + titleOffset + buttonHeight + rowSpacing + buttonHeight / 2;
			} else {
				posX = centerX - right/3;
				posY = centerY - gap/2 - buttonHeight/2;
			}
			break;
		case 4:
			gravity = 4;
			verticalAnchor = "bottom";
				if (screenType == 1) {
					posX = centerX / 2 + inset / 2;
					posY = inset + titleOffset + buttonHeight * 2 + rowSpacing + gap + buttonHeight / 2;
				} else {
					posX = centerX - right/3;
					posY = centerY + gap/2 + buttonHeight/2;
				}
			break;
		case 5:
			gravity = 3;
			verticalAnchor = "top";
				if (screenType == 1) {
					posX = centerX + centerX / 2 - inset / 2;
					posY = inset + titleOffset + buttonHeight + rowSpacing + buttonHeight / 2;
				} else {
					posX = centerX + right/3;
					posY = centerY - gap/2 - buttonHeight/2;
				}
				break;
		case 6:
			gravity = 4;
			verticalAnchor = "bottom";
				if (screenType == 1) {
					posX = centerX + centerX / 2 - inset / 2;
					posY = inset + titleOffset + buttonHeight * 2 + rowSpacing + gap + buttonHeight / 2;
				} else {
					posX = centerX + right/3;
					posY = centerY + gap/2 + buttonHeight/2;
				}
			break;
		case 7:
			gravity = 0;
			verticalAnchor = "top";
				if (screenType == 1) {
					posX = centerX;
					posY = inset + titleOffset + buttonHeight * 3 + rowSpacing * 2 + gap + buttonHeight / 2;
				} else {
					posX = centerX;
					posY = centerY + offset/2 + buttonHeight/2;
				}
			break;
		}
	}
	
	// Returns the corner radii for a button shape.
	
	private int[] buttonCorners(int in) {
		// Maps a shape index to four corner radii in setRadius order. Shapes 0 and 11 round all
		// four corners, 3 and 5 the first two, 4 and 6 the last two, 7 the first and fourth, and 8
		// the second and third. Any other value gives square corners. A new array is built on each
		// call, so callers may edit it.
		int[] out;
		switch (in) {
		default:
			out = new int[]{0,0,0,0};
			break;
		case 0:
			out = new int[]{cornerRadius,cornerRadius,cornerRadius,cornerRadius};
			break;
		case 1:
			out = new int[]{0,0,0,0};
			break;
		case 2:
			out = new int[]{0,0,0,0};
			break;
		case 3:
			out = new int[]{cornerRadius,cornerRadius,0,0};
			break;
		case 4:
			out = new int[]{0,0,cornerRadius,cornerRadius};
			break;
		case 5:
			out = new int[]{cornerRadius,cornerRadius,0,0};
			break;
		case 6:
			out = new int[]{0,0,cornerRadius,cornerRadius};
			break;
		case 7:
			out = new int[]{cornerRadius,0,0,cornerRadius};
			break;
		case 8:
			out = new int[]{0,cornerRadius,cornerRadius,0};
			break;
		case 9:
			out = new int[]{0,0,0,0};
			break;
		case 10:
			out = new int[]{0,0,0,0};
			break;
		case 11:
			out = new int[]{cornerRadius,cornerRadius,cornerRadius,cornerRadius};
			break;
		}
		return out;
	}
	
	/** Configures a button in the compact variant of layout style 1, used when default buttons are created on screen types 1 and 3.
	 * @param slot the position the button will appear in the grid.
	 * @param IRCode the button's icon name; when empty the default text size is used, otherwise it is relative to button size. */

	private void layoutCompact(int slot, String IRCode) {
		buttonWidth = bigSize;
		buttonHeight = tallSize;
		iconSize = (int) (buttonWidth * 0.76);
		if (IRCode.equals(""))
			textSize = largeTextSize;
		else
			textSize = (int) (buttonWidth * 0.13);

		// This local gap hides the field. Bare gap, which is bigSize, spaces the side columns,
		// while this.gap is the small vertical gap. Since buttonWidth is also bigSize, the side
		// columns sit at centerX ± bigSize, for example ±170px at density 2.0.
		int gap = bigSize;
		
		// Only screen types 1 and 3 reach this method through layoutButton. Any other type would
		// leave the extra vertical offset at 0.
		int deviceOffset = 0;

		if (screenType == 1)
			deviceOffset = dialogOffset;
		else if (screenType == 3)
			deviceOffset = wideSize;

		// Slot 1 is centred at the top with slot 2 to its right. createDefaultButtons skips slot 2
		// on these screens, so slot 1 stands alone there. Slots 3/4 and 5/6 are left and right
		// pairs about centerY, and slot 7 is centred at the bottom.
		switch (slot) {
		default:
			break;
		case 1:
			gravity = 0;
			verticalAnchor = "top";
			posX = centerX;
			posY = centerY - this.gap/2 - buttonHeight - deviceOffset - buttonHeight/2;
			break;
		case 2:
			gravity = 0;
			verticalAnchor = "top";
			posX = centerX + gap/2 + buttonWidth/2;
			posY = centerY - this.gap/2 - buttonHeight - deviceOffset - buttonHeight/2;
			break;
		case 3:
			gravity = 3;
			verticalAnchor = "top";
			posX = centerX - gap/2 - buttonWidth/2;
			posY = centerY - this.gap/2 - buttonHeight/2;
			break;
		case 4:
			gravity = 4;
			verticalAnchor = "bottom";
					posX = centerX - gap/2 - buttonWidth/2;
					posY = centerY + this.gap/2 + buttonHeight/2;
			break;
		case 5:
			gravity = 3;
			verticalAnchor = "top";
					posX = centerX + gap/2 + buttonWidth/2;
					posY = centerY - this.gap/2 - buttonHeight/2;
			break;
		case 6:
			gravity = 4;
			verticalAnchor = "bottom";
				posX = centerX + gap/2 + buttonWidth/2;
				posY = centerY + this.gap/2 + buttonHeight/2;
			break;
		case 7:
			gravity = 0;
			verticalAnchor = "top";
				posX = centerX;
				posY = centerY + this.gap/2 + buttonHeight + deviceOffset + buttonHeight/2;
			break;
		}
	}
	
	/** Configures a button in a layout with a navigation cross and rows of wide buttons.
	 * @param slot the position the button will appear in the grid.
	 * @param IRCode the button's icon name; when empty the default text size is used, otherwise it is relative to button size. */

	private void layoutTabletRow(int slot, String IRCode) {
		// Slots 1–5 form the medium cross and later slots are small bars, so icon and text sizes
		// are chosen here. At density 2.0, a 148px mediumSize gives a 96px icon, and a 104px
		// tinySize gives a 79px icon and 28px text. Width and height are set per slot because the
		// cross mixes tall, wide and square buttons.
		if (slot <= 5) {
			iconSize = (int) (mediumSize * 0.65);
			if (IRCode.equals(""))
				textSize = mediumTextSize;
			else
				textSize = (int) (mediumSize * 0.1);
		} else {
			iconSize = (int) (tinySize * 0.76);
			if (IRCode.equals(""))
				textSize = smallTextSize;
			else
				textSize = (int) (tinySize * 0.27);			
		}
		
		int deviceOffset, larger, smaller;

		// larger separates the two bar columns. On screen types 1 and 3, deviceOffset sets where
		// the bar rows start and smaller separates them. Type 2 uses deviceOffset as the row
		// spacing and never reads smaller.
		if (screenType == 1) {
			larger = wideSize;
			deviceOffset = tabOffset;
			smaller = topSpacing;
		} else if (screenType == 2) {
			larger = narrowSize;
			deviceOffset = bottomOffset;
			smaller = 0;
		} else {
			larger = sideSize;
			deviceOffset = sideSpacing;
			smaller = bottomOffset;
		}

		// The cross places slot 1 up, 2 left, 3 in the centre, 4 right and 5 down, each smallGap
		// apart. Bars 6/8/10 form the left column and 7/9/11 the right. Types 1 and 3 put the
		// cross above the bars, and other types put the cross around centerX/2 and the bars around
		// 1.5·centerX.
		switch (slot) {
		default:
			break;
		case 1:
			gravity = 5;
			verticalAnchor = "top";
			buttonWidth = mediumSize;
			buttonHeight = mediumTall;
				if (screenType == 1 || screenType == 3) {
					posX = centerX;
					posY = centerY + (inset / 2) - mediumTall - mediumSize - mediumTall/2 - smallGap*2 + edgeInset;
				} else {
					posX = centerX - centerX/2 ;
					posY = centerY - mediumSize/2 - smallGap - buttonHeight/2;
				}			
			break;
		case 2:
			gravity = 7;
			verticalAnchor = "top";
			buttonWidth = mediumTall;
			buttonHeight = mediumSize;
				if (screenType == 1 || screenType == 3) {
					posX = centerX - mediumSize/2 - buttonWidth/2 - smallGap;
					posY = centerY + (inset / 2) - mediumTall - mediumSize/2 - smallGap + edgeInset;
				} else {
					posX = centerX - centerX/2 - mediumSize/2 - smallGap - buttonWidth/2;
					posY = centerY;
				}	
			break;
		case 3:
			gravity = 9;
			verticalAnchor = "top";
			buttonWidth = mediumSize;
			buttonHeight = mediumSize;
				if (screenType == 1 || screenType == 3) {
					posX = centerX;
					posY = centerY + (inset / 2) - mediumTall - mediumSize/2 - smallGap + edgeInset;
				} else {
					posX = centerX - centerX/2;
					posY = centerY;
				}
			break;
		case 4:
			gravity = 8;
			verticalAnchor = "top";
			buttonWidth = mediumTall;
			buttonHeight = mediumSize;
				if (screenType == 1 || screenType == 3) {
					posX = centerX + mediumSize/2 + buttonWidth/2 + smallGap;
					posY = centerY + (inset / 2) - mediumTall - mediumSize/2 - smallGap + edgeInset;
				} else {
					posX = centerX - centerX/2 + mediumSize/2 + smallGap + buttonWidth/2;
					posY = centerY;
				}
			break;
		case 5:
			gravity = 6;
			verticalAnchor = "bottom";
			buttonWidth = mediumSize;
			buttonHeight = mediumTall;
				if (screenType == 1 || screenType == 3) {
					posX = centerX;
					posY = centerY + (inset / 2) - mediumTall/2 + edgeInset;
				} else {
					posX = centerX - centerX/2;
					posY = centerY + mediumSize/2 + smallGap + buttonHeight/2;
				}
			break;
		case 6:
			gravity = 11;
			verticalAnchor = "left";
			buttonWidth = wideBar;
			buttonHeight = tinySize;
			if (screenType == 1 || screenType == 3) {
				posX = centerX - larger/2 - buttonWidth/2;
				posY = centerY + (inset / 2) + deviceOffset + buttonHeight/2 + edgeInset;
			} else {
				posX = centerX + centerX/2 - larger/2 - buttonWidth/2 - (inset/2);
				posY = centerY - buttonHeight - deviceOffset;
			}
			break;
		case 7:
			gravity = 11;
			verticalAnchor = "left";
			buttonWidth = wideBar;
			buttonHeight = tinySize;
				if (screenType == 1 || screenType == 3) {
					posX = centerX + larger/2 + buttonWidth/2;
					posY = centerY + (inset / 2) + deviceOffset + buttonHeight/2 + edgeInset;
				} else {
					posX = centerX + centerX/2 + larger/2 + buttonWidth/2 - (inset/2);
					posY = centerY - buttonHeight - deviceOffset;
				}
			break;
		case 8:
			gravity = 11;
			verticalAnchor = "left";
			buttonWidth = wideBar;
			buttonHeight = tinySize;
				if (screenType == 1 || screenType == 3) {
					posX = centerX - larger/2 - buttonWidth/2;
					posY = centerY + (inset / 2) + deviceOffset + buttonHeight + smaller + buttonHeight/2 + edgeInset;
				} else {
					posX = centerX + centerX/2 - larger/2 - buttonWidth/2 - (inset/2);
					posY = centerY;
				}
			break;
		case 9:
			gravity = 11;
			verticalAnchor = "left";
			buttonWidth = wideBar;
			buttonHeight = tinySize;
				if (screenType == 1 || screenType == 3) {
					posX = centerX + larger/2 + buttonWidth/2;
					posY = centerY + (inset / 2) + deviceOffset + buttonHeight + smaller + buttonHeight/2 + edgeInset;
				} else {
					posX = centerX + centerX/2 + larger/2 + buttonWidth/2 - (inset/2);
					posY = centerY;
				}
			break;
		case 10:
			gravity = 11;
			verticalAnchor = "left";
			buttonWidth = wideBar;
			buttonHeight = tinySize;
				if (screenType == 1 || screenType == 3) {
					posX = centerX - larger/2 - buttonWidth/2;
					posY = centerY + (inset / 2) + deviceOffset + buttonHeight*2 + smaller*2 + buttonHeight/2 + edgeInset;
				} else {
					posX = centerX + centerX/2 - larger/2 - buttonWidth/2 - (inset/2);
					posY = centerY + buttonHeight + deviceOffset;
				}
			break;
		case 11:
			gravity = 11;
			verticalAnchor = "left";
			buttonWidth = wideBar;
			buttonHeight = tinySize;
			if (screenType == 1 || screenType == 3) {
				posX = centerX + larger/2 + buttonWidth/2;
				posY = centerY + (inset / 2) + deviceOffset + buttonHeight*2 + smaller*2 + buttonHeight/2 + edgeInset;
			} else {
				posX = centerX + centerX/2 + larger/2 + buttonWidth/2 - (inset/2);
				posY = centerY + buttonHeight + deviceOffset;
			}
		break;
		}
	}
	
	/** Configures a button in a grid of three columns and four rows.
	 * @param slot the position the button will appear in the grid.
	 * @param IRCode the button's icon name; when empty the default text size is used, otherwise it is relative to button size. */

	private void layoutWide(int slot, String IRCode) {
		// Screen type 1 uses the fixed large button, and other types use the alt resource sizes.
		// Type 2 scales icon (65%) and text (13%) by height instead of width.
		if (screenType == 1) {
			buttonWidth = bigSize;
			buttonHeight = tallSize;
			iconSize = (int) (buttonWidth * 0.76);
			if (IRCode.equals(""))
				textSize = largeTextSize;
			else
				textSize = (int) (buttonWidth * 0.13);
		} else {
			buttonWidth = altWidth;
			buttonHeight = altHeight;
			if (screenType == 2) {
				iconSize = (int) (buttonHeight * 0.65);
				if (IRCode.equals(""))
					textSize = altTextSize;
				else
					textSize = (int) (buttonHeight * 0.13);
			} else {
				iconSize = (int) (buttonWidth * 0.76);
				if (IRCode.equals(""))
					textSize = altTextSize;
				else
					textSize = (int) (buttonWidth * 0.13);
			}
		}

		// Columns sit at centerX and ± (buttonWidth + gap). Rows sit at centerY ∓ (gap/2 +
		// buttonHeight/2) and ∓ (1.5·gap + 1.5·buttonHeight): gap 4 and height 200 give ±102 and
		// ±306. Shape 1 has square corners, so only the caller rounds the outer corners of slots
		// 1, 3, 10 and 12.
		switch (slot) {
		default:
			break;
		case 1:
			gravity = 1;
			verticalAnchor = "top";
			posX = centerX - buttonWidth - gap;
			posY = centerY - gap/2 - buttonHeight - gap - buttonHeight/2;
			break;
		case 2:
			gravity = 1;
			verticalAnchor = "top";
			posX = centerX;
			posY = centerY - gap/2 - buttonHeight - gap - buttonHeight/2;
			break;
		case 3:
			gravity = 1;
			verticalAnchor = "top";
			posX = centerX + buttonWidth + gap;
			posY = centerY - gap/2 - buttonHeight - gap - buttonHeight/2;
			break;
		case 4:
			gravity = 1;
			verticalAnchor = "top";
			posX = centerX - buttonWidth - gap;
			posY = centerY - gap/2 - buttonHeight/2;
			break;
		case 5:
			gravity = 1;
			verticalAnchor = "top";
			posX = centerX;
			posY = centerY - gap/2 - buttonHeight/2;
			break;
		case 6:
			gravity = 1;
			verticalAnchor = "top";
			posX = centerX + buttonWidth + gap;
			posY = centerY - gap/2 - buttonHeight/2;
			break;
		case 7:
			gravity = 1;
			verticalAnchor = "top";
			posX = centerX - buttonWidth - gap;
			posY = centerY + gap/2 + buttonHeight/2;
			break;
		case 8:
			gravity = 1;
			verticalAnchor = "top";
			posX = centerX;
			posY = centerY + gap/2 + buttonHeight/2;
			break;
		case 9:
			gravity = 1;
			verticalAnchor = "top";
			posX = centerX + buttonWidth + gap;
			posY = centerY + gap/2 + buttonHeight/2;
			break;
		case 10:
			gravity = 1;
			verticalAnchor = "top";
			posX = centerX - buttonWidth - gap;
			posY = centerY + gap/2 + buttonHeight + gap + buttonHeight/2;
			break;
		case 11:
			gravity = 1;
			verticalAnchor = "top";
			posX = centerX;
			posY = centerY + gap/2 + buttonHeight + gap + buttonHeight/2;
			break;
		case 12:
			gravity = 1;
			verticalAnchor = "top";
			posX = centerX + buttonWidth + gap;
			posY = centerY + gap/2 + buttonHeight + gap + buttonHeight/2;
			break;
		}
	}
	
	/** Configures a button in a cross-shaped layout.	
	 * @param slot the position the button will appear in the grid.
	 * @param IRCode the button's icon name; when empty the default text size is used, otherwise it is relative to button size. */

	private void layoutSide(int slot, String IRCode) {
		// Sizes derive from bigSize. The middle slots 3–6 then get a smaller 65% icon.
		iconSize = (int) (bigSize * 0.76);
		if (IRCode.equals(""))
			textSize = largeTextSize;
		else
			textSize = (int) (bigSize * 0.13);
		if (slot >= 3 && slot <= 6)
			iconSize = (int) (bigSize * 0.65);

		int deviceOffset2, deviceOffset, deviceOffset3;

		// Screen type 2 sets deviceOffset and deviceOffset2 to 0 and uses padding, through
		// deviceOffset3, as its only extra spacing.
		if (screenType == 1) {
			deviceOffset2 = barSize;
			deviceOffset = inset;
			deviceOffset3 = extraOffset;
		} else if (screenType == 2) {
			deviceOffset3 = padding;
			deviceOffset2 = 0;
			deviceOffset = 0;
		} else {
			deviceOffset2 = barSize;
			deviceOffset = inset;
			deviceOffset3 = altBarSize;
		}

		// Slots 3, 4 and 5 form a row with 6 below the centre; only 4 (shape 1) and 6 (shape 4)
		// differ from the fully rounded shape. On types 1 and 3, slots 1–2 sit above, split by
		// deviceOffset2, and 7–9 form a row below. Other types stack 1–2 to the right of the cross
		// and 7–8 to the left.
		switch (slot) {
		default:
			break;
		case 1:
			gravity = 0;
			verticalAnchor = "top";
			buttonWidth = bigSize;
			buttonHeight = tallSize;
				if (screenType == 1 || screenType == 3) {
					posX = centerX - deviceOffset2/2 - buttonWidth/2;
					posY = centerY - smallGap/2 - bigSize - deviceOffset3 - buttonHeight/2 - deviceOffset/2;
				} else {
					posX = centerX + bigSize/2 + smallGap + tallSize + bigSize/2 + buttonWidth/2;
					posY = centerY + deviceOffset3/2 + buttonHeight/2;
				}
			break;
		case 2:
			gravity = 0;
			verticalAnchor = "top";
			buttonWidth = bigSize;
			buttonHeight = tallSize;
			if (screenType == 1 || screenType == 3) {
				posX = centerX + deviceOffset2/2 + buttonWidth/2;
				posY = centerY - smallGap/2 - bigSize - deviceOffset3 - buttonHeight/2 - deviceOffset/2;
			} else {
				posX = centerX + bigSize/2 + smallGap + tallSize + bigSize/2 + buttonWidth/2;
				posY = centerY - deviceOffset3/2 - buttonHeight/2;
			}
				break;
		case 3:
			gravity = 0;
			verticalAnchor = "top";
			buttonWidth = tallSize;
			buttonHeight = bigSize;
			if (screenType != 1 && screenType != 3) {
				posX = centerX - bigSize/2 - smallGap - buttonWidth/2;
				posY = centerY - smallGap/2 - buttonHeight/2;
			} else {
				posX = centerX - bigSize/2 - smallGap - buttonWidth/2;
				posY = centerY - smallGap/2 - buttonHeight/2 - deviceOffset/2;
			}
			break;
	    case 4:
	    	gravity = 1;
	    	verticalAnchor = "top";
			buttonWidth = bigSize;
			buttonHeight = bigSize;
	    	if (screenType == 1 || screenType == 3) {
		    	posX = centerX;
		    	posY = centerY - smallGap/2 - buttonHeight/2 - deviceOffset/2;
	    	} else {
		    	posX = centerX;
		    	posY = centerY - smallGap/2 - buttonHeight/2;
	    	}
	    	break;
		case 5:
			gravity = 0;
			verticalAnchor = "top";
			buttonWidth = tallSize;
			buttonHeight = bigSize;
			if (screenType == 1 || screenType == 3) {
				posX = centerX + bigSize/2 + smallGap +buttonWidth/2;
				posY = centerY - smallGap/2 - buttonHeight/2 - deviceOffset/2;
			} else {
				posX = centerX + bigSize/2 + smallGap +buttonWidth/2;
				posY = centerY - smallGap/2 - buttonHeight/2;
			}
			break;
		case 6:
			gravity = 4;
			verticalAnchor = "top";
			buttonWidth = bigSize;
			buttonHeight = tallSize;
				if (screenType == 1 || screenType == 3) {
					posX = centerX;
					posY = centerY + smallGap/2 + buttonHeight/2 - deviceOffset/2;
				} else {
					posX = centerX;
					posY = centerY + smallGap/2 + buttonHeight/2;
				}
			break;
		case 7:
			gravity = 0;
			verticalAnchor = "top";
			buttonWidth = bigSize;
			buttonHeight = tallSize;
			if (screenType == 1 || screenType == 3) {
				posX = centerX - deviceOffset - buttonWidth;
				posY = centerY + smallGap/2 + tallSize + deviceOffset3 + buttonHeight/2 - deviceOffset/2;
			} else {
				posX = centerX - bigSize/2 - smallGap - tallSize - bigSize/2 - buttonWidth/2;
				posY = centerY - deviceOffset3/2 - buttonHeight/2;
			}
			break;
		case 8:
			gravity = 0;
			verticalAnchor = "top";
			buttonWidth = bigSize;
			buttonHeight = tallSize;
			if (screenType == 1 || screenType == 3) {
				posX = centerX;
				posY = centerY + smallGap + tallSize + deviceOffset3 + buttonHeight/2 - deviceOffset/2;
			} else {
				posX = centerX - bigSize/2 - smallGap - tallSize - bigSize/2 - buttonWidth/2;
				posY = centerY + deviceOffset3/2 + buttonHeight/2;
			}
			break;
		case 9:
			gravity = 0;
			verticalAnchor = "top";
			buttonWidth = bigSize;
			buttonHeight = tallSize;
			if (screenType == 1 || screenType == 3) {
				posX = centerX + deviceOffset + buttonWidth;
				posY = centerY + smallGap + tallSize + deviceOffset3 + buttonHeight/2 - deviceOffset/2;
			} else {
				posX = centerX + smallGap + tallSize + bigSize*2/3 - buttonWidth/2;
				posY = centerY + deviceOffset3/2 + buttonHeight/2;
			}
			break;
		}
	}

	/** Creates placeholder buttons for a tab in the given layout style.
	 * @param remoteName the name of the remote (used to determine the correct directory)
	 * @param tab the tab number
	 * @param remoteType the layout style of the tab
	 * @return A list containing the files of all buttons that have been added. */
	
	public ArrayList createDefaultButtons(String remoteName, int tab, int remoteType) {
		ArrayList<File> files = new ArrayList<File>();
		// Sets the mode straight from the argument rather than the tab's layout file. The value
		// picks both the layout routine and how many slots are created.
		layoutMode = remoteType;
		// Output goes to remotes_new/<remoteName>/tabButtons<tab> in private storage. mkdir makes
		// only the last level, so the remote's directory must already exist; an existing tab
		// directory is reused.
		File extDir = context.getDir("remotes_new", Context.MODE_PRIVATE);
		File remoteDir = new File(extDir, remoteName);
		String tabDirName = "tabButtons" + tab;
		File dataDir = new File(remoteDir,tabDirName);
		dataDir.mkdir();

		// Slots are tried in order. Mode 1 stops before 8 and skips slot 2 on screen types 1 and
		// 3, giving 6 buttons there and 7 elsewhere. Mode 4 stops before 10 (9 buttons), mode 2
		// before 12 (11 buttons), and modes 0 and 3 create all 12.
		for(int i = 1; i <= 12; i++) {
			if (layoutMode == 1 && i == 8)
				return files;
			else if (layoutMode == 1 && i == 2 && (screenType == 1 || screenType == 3))
				continue;
			if (layoutMode == 4 && i == 10)
				return files;
			if (layoutMode == 2 && i == 12)
				return files;
			
			try {
				InputStream is;
				is = context.getAssets().open("new_remote_button.xml");
				ButtonConfig bc = new ButtonConfig(is);

				bc.setName(context.getString(R.string.add_button));
				bc.setTextColor(Color.parseColor("#A09999") );
				// Must run before the setters below, which read the fields it writes. The empty
				// icon name selects the default text size.
				layoutButton(i, "", true);
				bc.setShape(gravity);
				bc.setPosition(posX,posY);
				bc.setWidth(buttonWidth);
				bc.setHeight(buttonHeight);
				bc.setTextSize(textSize);
				// The array is edited below, so the enabled radii can differ from those given to
				// setRadius.
				int[] radius = buttonCorners(gravity);
				bc.setRadius(radius[0], radius[1], radius[2], radius[3]);

				// In mode 3 each corner slot gets one outer corner rounded: slot 1 at index 0, 3
				// at 1, 10 at 3 and 12 at 2. Starting from shape 1's zeros, slot 1 ends as
				// {r,0,0,0}.
				if (layoutMode == 3 ) {
					if (i == 1) {
						radius[0] = cornerRadius;
						bc.setRadiusEnabled(radius[0], radius[1], radius[2], radius[3]);
					} else if (i == 3) {
						radius[1] = cornerRadius;
						bc.setRadiusEnabled(radius[0], radius[1], radius[2], radius[3]);
					} else if (i == 10) {
						radius[3] = cornerRadius;
						bc.setRadiusEnabled(radius[0], radius[1], radius[2], radius[3]);
					} else if (i == 12) {
						radius[2] = cornerRadius;
						bc.setRadiusEnabled(radius[0], radius[1], radius[2], radius[3]);
					}
				}
				
				// In mode 4, slots 3 and 5 start fully rounded from shape 0. Slot 3 keeps only
				// indexes 0 and 3, and slot 5 only 1 and 2.
				if (layoutMode == 4) {
					if (i == 3) {
						radius[2] = 0;
						radius[1] = 0;
						bc.setRadiusEnabled(radius[0], radius[1], radius[2], radius[3]);
					} else if (i == 5) {
						radius[3] = 0;
						radius[0] = 0;
						bc.setRadiusEnabled(radius[0], radius[1], radius[2], radius[3]);
					}
				}
				
				//finds name for button based on highest number
				int highest = -1;
				// The name is "button" plus one more than the highest existing number: button0 and
				// button1 give button2, and an empty directory gives button0. substring(6) drops
				// the six-letter prefix, so any other entry name throws NumberFormatException,
				// which the IOException handler does not catch.
				String[] files1 = dataDir.list();

				for (String item : files1) {
					int number = Integer.parseInt(item.substring(6));
					if (number > highest) highest = number;
				}

				String artwork = "button" + (highest + 1);
				File buttonFile = new File(dataDir, artwork);
				// Saving before the next iteration lets the next listing count this file, so the
				// numbers rise by one per button.
				bc.save(buttonFile);
				files.add(buttonFile);
			} catch (IOException e) {
				// A failed template open or save skips only this slot; its file is not added and
				// the loop continues.
				e.printStackTrace();
			}
		}	
		return files;
	}



	/** loads all the button layouts for a single tab
	 * @param remoteDir the directory the tab's button folder is created in
	 * @param tab the tab number */

	public void loadTabButtons(File remoteDir, int tab) {
		// Reads the tab's style into layoutMode, which layoutButton inside loadButton depends on.
		loadTabLayout(tab);
		String tabDirName = "tabButtons" + tab;
		// Converted buttons are written to <remoteDir>/tabButtons<tab>, while source files are
		// read from the field dataDir.
		File dataDir = new File(remoteDir,tabDirName);
		dataDir.mkdir();
		
		// Slots 1–9 read "button", the tab, a 0 and the slot, so tab 2 slot 5 is "button205". Mode
		// 1 returns before slot 8, so slots 10–12 are never tried. A missing slot file is skipped.
		for(int i = 1; i <= 9; i++) { 	
		if (layoutMode == 1 && i == 8) {
			return;
		}
		// make the file to read
		String fileName = "button" + tab + "0" + i;
		File file = new File(this.dataDir, fileName);
		if (file.exists())
			loadButton(dataDir, file, fileName, i);
		}
		
				// Slots 10–12 have no padding zero, so tab 2 slot 11 is "button211". Mode 4 stops
				// before 10 and mode 2 before 12, matching createDefaultButtons.
				for(int i = 10; i <= 12; i++) {
					if (layoutMode == 4 && i == 10)
						return;
					if (layoutMode == 2 && i == 12)
						return;
					
					// make the file to read
					String fileName = "button" + tab + i;
					File file = new File(this.dataDir, fileName);
					if (file.exists()) {
						loadButton(dataDir, file, fileName, i);
					}
				}
			}
			
		
	
	/**
	 * Converts one slot's text file into a ButtonConfig saved under the next free buttonN name in
	 * dataDir. The file's six lines are: label, background colour optionally followed by an icon
	 * name, text colour as a decimal int, text size or "default", IR code, and the text shown for
	 * the action. A "default" background or icon becomes an empty string.
	 */
	public void loadButton(File dataDir, File file, String fileName, int slot) {
		try {			
			// Get the button name, and colour, and IR code from the input
			// stream
			FileInputStream in = new FileInputStream(file);
			InputStreamReader isr = new InputStreamReader(in);
			BufferedReader br = new BufferedReader(isr);
			String buttonName = br.readLine();
			// Only the first two space-separated words are used, so "default myicon" gives an
			// empty background and icon myicon.
			String[] buttonColour = br.readLine().split(" ");	// bgColour [icon]
			String bgColour = buttonColour[0];
			if (bgColour.equals("default")) {
				bgColour = "";
			}
			String textColour = br.readLine();	//textColour
			String textSize = br.readLine();	// textSize
			String irCode = br.readLine();		// link
			String code = br.readLine();		// name shown
			String icon = "default";
			
			if (buttonColour.length > 1) {
				icon = buttonColour[1];
			}
			
			if (icon.equals("default")) {
				icon = "";
			}


			br.close();
			in.close();			
		
			InputStream is;	
			is = context.getAssets().open("new_remote_button.xml");
			ButtonConfig bc = new ButtonConfig(is);
			
			// A sibling file named after the slot file plus "actions" makes the button a macro,
			// with its lines joined by newlines. The matching "codes" file must then exist too, or
			// the FileNotFoundException ends this button's conversion unsaved.
			File buttonFile = new File(this.dataDir, fileName + "actions");
			if (buttonFile.exists()) {
				in = new FileInputStream(buttonFile);
				isr = new InputStreamReader(in);
				br = new BufferedReader(isr);
				String actionNames = br.readLine();
				String actionCodes;
				String line;
				
				while ((line = br.readLine()) != null) {
					actionNames += "\n" + line;
				}
				br.close();
				in.close();
				
				buttonFile = new File(this.dataDir, fileName + "codes");
				in = new FileInputStream(buttonFile);
				isr = new InputStreamReader(in);
				br = new BufferedReader(isr);
				actionCodes = br.readLine();
				while ((line = br.readLine()) != null) {
					actionCodes += "\n" + line;
				}
				br.close();
				in.close();
				bc.setType("macro");
				bc.setActionNames(actionNames);
				bc.setActionCodes(actionCodes);
				bc.setActionShown(context.getString(R.string.actions) + ":\n" + actionNames);
			} else if (code.startsWith("Custom IR code: ")) {
			// The 16-character prefix "Custom IR code: " is stripped. Text without commas is
			// treated as space-separated hex and converted; if conversion fails, an empty code is
			// stored. The shown action keeps the unconverted text.
			bc.setType("custom_IR_code");
			String customIRCode = code.substring(16);
			if (!customIRCode.contains(",")) {
				try {
				customIRCode = convertIrCodes(customIRCode);
				} catch (Exception e) {
					customIRCode = "";
				}
			}
			bc.setCustomIr(customIRCode);
			bc.setActionShown(context.getString(R.string.customIRCode) + ": " + code.substring(16));
		} else {
			// Any other button sends the stored IR code and shows the sixth line as its action.
			bc.setType("regular");
			bc.setIrCode(irCode);
			bc.setActionShown(code);
		}

			bc.setName(buttonName); 
			bc.setBgColor(bgColour);
			// A colour line that is not a decimal integer throws NumberFormatException, which
			// neither catch block handles.
			bc.setTextColor(Integer.parseInt(textColour));
			bc.setIcon(icon);
			// The icon name acts as the text-size switch: no icon gives the layout's default size,
			// and an icon gives a size scaled to the button.
			layoutButton(slot, icon, false);
			bc.setShape(gravity);
			bc.setPosition(posX,posY);
			bc.setWidth(buttonWidth);
			bc.setHeight(buttonHeight);
			bc.setIconPosition(verticalAnchor);
			bc.setIconSize(iconSize);

			// An explicit size overrides the layout value and is truncated, so "18.7" gives 18. It
			// is written into the textSize field, which the next layout call overwrites.
			if (!textSize.equals("default")) {
				this.textSize = (int) Float.parseFloat(textSize);
			}
			bc.setTextSize(this.textSize);			
			// The corner handling repeats that of createDefaultButtons, so converted and
			// placeholder buttons in the same slot get the same rounding.
			int[] radius = buttonCorners(gravity);
			bc.setRadius(radius[0], radius[1], radius[2], radius[3]);

			if (layoutMode == 3) {
				if (slot == 1) {
					radius[0] = cornerRadius;
					bc.setRadiusEnabled(radius[0], radius[1], radius[2], radius[3]);
				} else if (slot == 3) {
					radius[1] = cornerRadius;
					bc.setRadiusEnabled(radius[0], radius[1], radius[2], radius[3]);
				} else if (slot == 10) {
					radius[3] = cornerRadius;
					bc.setRadiusEnabled(radius[0], radius[1], radius[2], radius[3]);
				} else if (slot == 12) {
					radius[2] = cornerRadius;
					bc.setRadiusEnabled(radius[0], radius[1], radius[2], radius[3]);
				}
			} else if (layoutMode == 4) {
				if (slot == 3) {
					radius[2] = 0;
					radius[1] = 0;
					bc.setRadiusEnabled(radius[0], radius[1], radius[2], radius[3]);
				} else if (slot == 5) {
					radius[3] = 0;
					radius[0] = 0;
					bc.setRadiusEnabled(radius[0], radius[1], radius[2], radius[3]);
				}
			}

			//finds name for button based on highest number
			int highest = -1;
			// Same numbering as createDefaultButtons, applied to the parameter dataDir, the output
			// directory, rather than the field.
			String[] files = dataDir.list();

			for (String item : files) {
				int number = Integer.parseInt(item.substring(6));
				if (number > highest) highest = number;
			}

			String artwork = "button" + (highest + 1);
			buttonFile = new File(dataDir, artwork);
			bc.save(buttonFile);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
