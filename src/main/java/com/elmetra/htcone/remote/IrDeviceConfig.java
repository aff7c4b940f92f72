/*
 * Parses one IR code XML document and keeps the text of ten tags in fields that the getElementA to
 * getElementJ methods return. The constructor either reads the asset ri/brand/model/code.xml
 * directly or, when writeable, first copies it into the private mydevices directory and parses
 * that copy. copyResourceToDevice and deleteDeviceFile work on the same copy, and hasResource
 * checks whether an asset exists for a numeric code in the same folder. All of them depend on the
 * context, brand and model set by the constructor.
 */
package com.elmetra.htcone.remote;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/** 
 * Loads the IR values of one device entry from an XML file in assets/ri/,
 * or from a copy of it in the private "mydevices" directory.
 * Falls back to assets/ri/o/7/0.xml when the entry's asset is missing.
 */
public class IrDeviceConfig {
	
	Context context;
	String brand;
	String model;
	String separator;
	/** 
	 * Prepare the IrDeviceConfig.
	 * 
	 * @param context
	 * @param brand     first folder below assets/ri/
	 * @param model     second folder below assets/ri/
	 * @param code      The XML file name without extension
	 * @param writeable If true, copies the XML resource to a file in the
	 * "mydevices" directory (if not there yet) and parses
	 * that file. If false, parses the XML resource directly.
	 */
	public IrDeviceConfig(Context context, String brand, String model, String code, boolean writeable) {
		this.context = context;
		this.brand = brand;
		this.model = model;
		// Asset paths are joined with the platform separator, so brand a, model b and code 3 give
		// ri/a/b/3.xml.
		this.separator = File.separator;
		Document doc = null;
		DocumentBuilder db = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e3) {
			e3.printStackTrace();
		}
		try {
			if (!writeable) { // if we're not saving the file
			doc = db.parse(context.getAssets().open("ri"
					+ separator + brand + separator + model
					+ separator + code + ".xml")); 
			} else {
				// get the destination file
				File destFile = new File(
						context.getDir("mydevices", Context.MODE_PRIVATE),
						brand + model + code);
				// An existing copy is parsed as it is and is not refreshed from the assets here.
				if (!destFile.exists()) {
					InputStream is;
					// Only this writeable path falls back to ri/o/7/0.xml when the entry's asset
					// is missing; the read-only path above opens the entry's asset alone.
					try {
						is = context.getAssets().open("ri" 
						+ separator + brand + separator + model
						+ separator + code + ".xml");
					} catch (FileNotFoundException e4) {
						is = context.getAssets().open("ri" 
								+ separator + "o" + separator + "7"
								+ separator + "0" + ".xml");
					}
					OutputStream os = new FileOutputStream(destFile);
					try {
					byte[] buffer = new byte[8192];
					int bytesRead;
					// Copies in 8192-byte chunks until read returns -1; a 20000-byte asset takes
					// reads of 8192, 8192 and 3616 bytes.
					while ((bytesRead = is.read(buffer)) != -1) {
						os.write(buffer, 0, bytesRead);
					}
					is.close();
					os.flush();
					os.close();
					} catch (IOException e) {
						try { os.close(); } catch (IOException e3) { }
						// A failed copy leaves no partial file behind, so a later call copies
						// again instead of parsing a truncated file; the error is then rethrown to
						// the outer handler.
						destFile.delete();
						throw e;
					}
				}
				doc = db.parse(destFile);
			}
		} catch (SAXException e2) {
			e2.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// Each field takes the text of the first element with that tag name.
		protocol = doc.getElementsByTagName("aa").item(0).getTextContent();
		frequency = doc.getElementsByTagName("ab").item(0).getTextContent();
		format = doc.getElementsByTagName("ac").item(0).getTextContent();
		signal = doc.getElementsByTagName("ba").item(0).getTextContent();
		repeat = doc.getElementsByTagName("bb").item(0).getTextContent();
		timing = doc.getElementsByTagName("bc").item(0).getTextContent();
		gap = doc.getElementsByTagName("bd").item(0).getTextContent();
		this.code = doc.getElementsByTagName("ca").item(0).getTextContent();
		alt = doc.getElementsByTagName("cb").item(0).getTextContent();
		checksum = doc.getElementsByTagName("cc").item(0).getTextContent();
	}
	
	public String getElementA() {
		return protocol;
	}
	
	/**
	 * Unlike the constructor, this overwrites any existing copy every time and uses no fallback
	 * asset; errors are only printed.
	 */
	public void copyResourceToDevice(String code) {
		try {
			File destFile = new File(
					context.getDir("mydevices", Context.MODE_PRIVATE),
					brand + model + code);
			InputStream is = context.getAssets().open("ri" 
					+ separator + brand + separator + model
					+ separator + code + ".xml");
			OutputStream os = new FileOutputStream(destFile);
			try {
			byte[] buffer = new byte[8192];
			int bytesRead;
			while ((bytesRead = is.read(buffer)) != -1) {
				os.write(buffer, 0, bytesRead);
			}
			is.close();
			os.flush();
			os.close();
			} catch (IOException e) {
				try { os.close(); } catch (IOException e3) { }
				destFile.delete();
				throw e;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
		
  	public boolean hasResource(int id) {
  		boolean returnValue = true;
  		try {
	  		// Returns false when opening throws any IOException, such as for a missing file.
	  		context.getAssets().open("ri"
					+ separator + brand + separator + model
					+ separator + id + ".xml");
  		} catch (IOException e) {
  			returnValue = false;
  		}
  		return returnValue;
  	}

	public String getElementB() {
		return frequency;
	}

	public void deleteDeviceFile(String code) {
		File destFile = new File(
				context.getDir("mydevices", Context.MODE_PRIVATE),
				brand + model + code);
		// Copy names join brand, model and code with no separators, so brand a, model b and code 3
		// give ab3.
		if (destFile.exists()) {
			destFile.delete();
		}
	}

	private String protocol;
	private String frequency;
	private String format;
	private String signal;
	private String repeat;
	private String timing;
	private String gap;
	private String code;
	private String alt;
	private String checksum;
	public String getElementC() {
		return format;
	}
	public String getElementD() {
		return signal;
	}
	public String getElementE() {
		return repeat;
	}
	public String getElementF() {
		return timing;
	}
	public String getElementG() {
		return gap;
	}
	public String getElementH() {
		return code;
	}
	public String getElementI() {
		return alt;
	}
	public String getElementJ() {
		return checksum;
	}
}
