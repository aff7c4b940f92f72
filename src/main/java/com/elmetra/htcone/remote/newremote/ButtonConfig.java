/*
 * Holds one button's settings as a parsed XML DOM and edits them in memory until save writes the
 * whole tree back to a file. Either constructor parses the whole document up front. Each getter
 * reads the text of the first element with a given tag name, and each setter overwrites that text.
 * Numeric getters parse the text, so values written by the setters round-trip. Every accessor
 * expects its element to exist: a missing tag makes item(0) return null, and the call then throws
 * a NullPointerException.
 */
package com.elmetra.htcone.remote.newremote;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class ButtonConfig {
	/**
	 * Parsed document shared by all accessors; it stays null when parsing fails.
	 */
	Document d;

	public ButtonConfig(File button) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}
		// A parse or read error is only printed, leaving d null, so the first later accessor call
		// throws a NullPointerException.
		d = null;
		try {
			d = db.parse(button);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same parsing as the File constructor, but reading from an already opened stream.
	 */
	public ButtonConfig(InputStream button) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}
		d = null;
		try {
			d = db.parse(button);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getActionShown() {
		// Searches the whole document and takes the first match, so a duplicate tag deeper in the
		// tree is ignored.
		return d.getElementsByTagName("action_shown").item(0).getTextContent();
	}

	/**
	 * @return the actionCodes
	 */
	public String getActionCodes() {
		return d.getElementsByTagName("action_codes").item(0).getTextContent();
	}

	public String getActionNames() {
		return d.getElementsByTagName("action_names").item(0).getTextContent();
	}

	public int getTextColor() {
		// Colors are stored as signed decimal ints, for example "-16777216". Text that is not a
		// plain integer, including surrounding whitespace, throws NumberFormatException.
		return Integer.parseInt(d.getElementsByTagName("text_color").item(0)
				.getTextContent());
	}

	public void setPosition(int x, int y) {
		d.getElementsByTagName("posX").item(0).setTextContent(String.valueOf(x));
		d.getElementsByTagName("posY").item(0).setTextContent(String.valueOf(y));
	}

	/**
	 * Corners go clockwise from the top left, the same order getRadius returns.
	 */
	public void setRadius(int tl, int tr, int br, int bl) {
		d.getElementsByTagName("radius_top_left").item(0)
				.setTextContent(String.valueOf(tl));
		d.getElementsByTagName("radius_top_right").item(0)
				.setTextContent(String.valueOf(tr));
		d.getElementsByTagName("radius_bottom_right").item(0)
				.setTextContent(String.valueOf(br));
		d.getElementsByTagName("radius_bottom_left").item(0)
				.setTextContent(String.valueOf(bl));
	}

	public void setRadiusEnabled(int tl, int tr, int br, int bl) {
		d.getElementsByTagName("radius_top_left").item(0)
				.setTextContent(String.valueOf(tl));
		d.getElementsByTagName("radius_top_right").item(0)
				.setTextContent(String.valueOf(tr));
		d.getElementsByTagName("radius_bottom_right").item(0)
				.setTextContent(String.valueOf(br));
		d.getElementsByTagName("radius_bottom_left").item(0)
				.setTextContent(String.valueOf(bl));
		// Same writes as setRadius, plus has_radius set to 1 so hasCustomCorners reports true.
		d.getElementsByTagName("has_radius").item(0).setTextContent(String.valueOf(1));
	}

	public String getType() {
		return d.getElementsByTagName("type").item(0).getTextContent();
	}

	public String getApp() {
		return d.getElementsByTagName("app").item(0).getTextContent();
	}

	public String getIrCode() {
		return d.getElementsByTagName("ir_code").item(0).getTextContent();
	}

	public String getCustomIr() {
		return d.getElementsByTagName("custom_ir").item(0).getTextContent();
	}

	public int getPosX() {
		return Integer.parseInt(d.getElementsByTagName("posX").item(0)
				.getTextContent());
	}

	public int getWidth() {
		return Integer.parseInt(d.getElementsByTagName("width").item(0)
				.getTextContent());
	}

	public int getPosY() {
		return Integer.parseInt(d.getElementsByTagName("posY").item(0)
				.getTextContent());
	}

	public int getHeight() {
		return Integer.parseInt(d.getElementsByTagName("height").item(0)
				.getTextContent());
	}

	/**
	 * setTextSize writes values such as "14.0", which Float.parseFloat reads back, while the int
	 * getters would reject that form.
	 */
	public float getTextSize() {
		return Float.parseFloat(d.getElementsByTagName("text_size").item(0)
				.getTextContent());
	}

	public int getShape() {
		return Integer.parseInt(d.getElementsByTagName("shape").item(0)
				.getTextContent());
	}

	public String getLabel() {
		return d.getElementsByTagName("name").item(0).getTextContent();
	}

	public String getBgColor() {
		return d.getElementsByTagName("bg_color").item(0).getTextContent();
	}

	public String getShortcutRemoteName() {
		return d.getElementsByTagName("shortcut_remote_name").item(0)
				.getTextContent();
	}

	public int getShortcutRemoteTabIndex() {
		return Integer.parseInt(d.getElementsByTagName("shortcut_remote_tab_index").item(0)
				.getTextContent());
	}

	public String getShortcutDeviceName() {
		return d.getElementsByTagName("shortcut_device_name").item(0)
				.getTextContent();
	}

	public int getShortcutDeviceTabIndex() {
		return Integer.parseInt(d.getElementsByTagName("shortcut_device_tab_index").item(0)
				.getTextContent());
	}

	public String getIcon() {
		return d.getElementsByTagName("icon").item(0).getTextContent();
	}

	public int getIconSize() {
		return Integer.parseInt(d.getElementsByTagName("icon_size").item(0)
				.getTextContent());
	}

	public String getIconPosition() {
		return d.getElementsByTagName("icon_position").item(0).getTextContent();
	}

	public boolean hasCustomCorners() {
		// Any nonzero value counts as true, for example "2"; only "0" gives false.
		return (Integer.parseInt(d.getElementsByTagName("has_radius").item(0)
				.getTextContent()) == 0 ? false : true);
	}

	/**
	 * Element k holds the radius for corner k in the order top left, top right, bottom right,
	 * bottom left, matching setRadius.
	 */
	public int[] getRadius() {
		return new int[] {
				Integer.parseInt(d.getElementsByTagName("radius_top_left")
						.item(0).getTextContent()),
				Integer.parseInt(d.getElementsByTagName("radius_top_right")
						.item(0).getTextContent()),
				Integer.parseInt(d.getElementsByTagName("radius_bottom_right")
						.item(0).getTextContent()),
				Integer.parseInt(d.getElementsByTagName("radius_bottom_left")
						.item(0).getTextContent()) };
	}

	public void setTextColor(int color) {
		d.getElementsByTagName("text_color").item(0)
				.setTextContent(String.valueOf(color));
	}

	public void setShape(int shape) {
		d.getElementsByTagName("shape").item(0)
				.setTextContent(String.valueOf(shape));
	}

	public void setHeight(int height) {
		d.getElementsByTagName("height").item(0)
				.setTextContent(String.valueOf(height));
	}

	public void setWidth(int width) {
		d.getElementsByTagName("width").item(0)
				.setTextContent(String.valueOf(width));
	}

	public void setTextSize(float textSize) {
		d.getElementsByTagName("text_size").item(0)
				.setTextContent(String.valueOf(textSize));
	}

	public void setIconSize(int iconSize) {
		d.getElementsByTagName("icon_size").item(0)
				.setTextContent(String.valueOf(iconSize));
	}

	public void setName(String name) {
		d.getElementsByTagName("name").item(0).setTextContent(name);
	}

	public void setBgColor(String bgColor) {
		d.getElementsByTagName("bg_color").item(0).setTextContent(bgColor);
	}

	public void setIcon(String path) {
		d.getElementsByTagName("icon").item(0).setTextContent(path);
	}

	public void setIconPosition(String position) {
		d.getElementsByTagName("icon_position").item(0)
				.setTextContent(position);
	}

	public void setActionShown(String action) {
		d.getElementsByTagName("action_shown").item(0).setTextContent(action);
	}

	public void setActionCodes(String d) {
		// The parameter d shadows the document field, so the field must be reached through this.d.
		this.d.getElementsByTagName("action_codes").item(0).setTextContent(d);
	}

	public void setActionNames(String d) {
		this.d.getElementsByTagName("action_names").item(0).setTextContent(d);
	}

	public void setIrCode(String d) {
		this.d.getElementsByTagName("ir_code").item(0).setTextContent(d);
	}

	public void setCustomIr(String d) {
		this.d.getElementsByTagName("custom_ir").item(0).setTextContent(d);
	}

	public void setApp(String d) {
		this.d.getElementsByTagName("app").item(0).setTextContent(d);
	}

	/**
	 * The remote name and its tab index are written together, so they cannot be left pointing at
	 * different targets through this call.
	 */
	public void setShortcutRemote(String d, int i) {
		this.d.getElementsByTagName("shortcut_remote_name").item(0)
				.setTextContent(d);
		this.d.getElementsByTagName("shortcut_remote_tab_index").item(0)
				.setTextContent(String.valueOf(i));
	}

	/**
	 * The device name and its tab index are written together in the same way.
	 */
	public void setShortcutDevice(String d, int i) {
		this.d.getElementsByTagName("shortcut_device_name").item(0)
				.setTextContent(d);
		this.d.getElementsByTagName("shortcut_device_tab_index").item(0)
				.setTextContent(String.valueOf(i));
	}

	public void setType(String d) {
		this.d.getElementsByTagName("type").item(0).setTextContent(d);
	}

	/**
	 * Changes made by the setters reach the file only through this method. Opening the
	 * FileOutputStream truncates f before writing. Configuration, transform and file-open errors
	 * are printed rather than thrown.
	 */
	public void save(File f) {
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer;
		try {
			transformer = tf.newTransformer();
			transformer.transform(new DOMSource(d), new StreamResult(
					new FileOutputStream(f)));
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
}
