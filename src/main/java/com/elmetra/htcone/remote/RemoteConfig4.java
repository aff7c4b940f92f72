/*
 * Loads one remote's key codes from an XML file and exposes them through getters. The constructor
 * either parses the asset ri/brand/model/remoteFile.xml or, for device files, a private copy in
 * "mydevices" named brand+model+remoteFile, which it first creates from that asset or a default
 * asset if it is absent. It then stores the text of the first element of each listed tag in a
 * field. copyAssetToDevice, hasAsset and deleteDeviceFile work on the same asset paths and copy
 * names, and the getters map key letters onto tags in a shifted order.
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
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class RemoteConfig4 {

	String brand;
	String model;
	/**
	 * Set to File.separator and also used to build asset paths.
	 */
	String pathSeparator;
	/**
	 * Each element field holds the text of the first XML element with the matching tag, filled in
	 * once by the constructor.
	 */
	String elementAa;
	String elementAb;
	String elementB;
	String elementC;
	String elementD;
	String elementE;
	String elementZa;
	String elementZb;
	String elementF;
	String elementG;
	String elementH;
	String elementI;
	String elementJ;
	String elementK;
	String elementL;
	String elementM;
	String elementN;
	String elementO;
	String elementQ;
	String elementR;
	String elementS;
	String elementT;
	String elementU;
	String elementV;
	String elementW;
	String elementX;
	String elementYa;
	String elementYb;
	/**
	 * Used to open assets and the private mydevices directory.
	 */
	Context context;

	public RemoteConfig4(Context context, String brand, String model, String remoteFile, boolean deviceFile) {

		Document doc = null;
		this.context = context;
		this.brand = brand;
		this.model = model;
		pathSeparator = File.separator;
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder dBuilder = null;
		// On a configuration failure the trace is printed and dBuilder stays null.
		try {
			dBuilder = dbFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}
		
		try {			
			// When deviceFile is false the bundled asset is parsed directly; when it is true the
			// private copy is used.
			if (!deviceFile){
				doc = dBuilder.parse(context.getAssets().open("ri"+ pathSeparator + brand + pathSeparator + model + pathSeparator + remoteFile + ".xml"));
			}else{
				// getDir creates the mydevices directory if it does not yet exist.
				File mydevices = context.getDir("mydevices", context.MODE_PRIVATE);
				// The name is a plain concatenation: brand "x", model "y" and remoteFile "1" give
				// the file "xy1", with no separator or extension.
				File deviceFile2 = new File(mydevices, brand + model + remoteFile);				
				
				// The copy is made only when absent, so a later construction parses the existing
				// copy and keeps what it holds.
				if (!deviceFile2.exists()){
					
					InputStream myInput;
					try {
						myInput = context.getAssets().open("ri"+ pathSeparator + brand + pathSeparator + model + pathSeparator + remoteFile + ".xml");
					} catch (FileNotFoundException e) {
						// Fall back to a default asset when the model has none
						myInput = context.getAssets().open("ri"+ pathSeparator + "o" + pathSeparator + "8" + pathSeparator + "0" + ".xml");
					}		        
			        
			        OutputStream myOutput = new FileOutputStream(deviceFile2);
			        try {
			        
			        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
			        byte[] buffer = new byte[8192];
			        int length;
			        
			        while ((length = myInput.read(buffer))!=-1) {
			        	myOutput.write(buffer, 0, length);
			        }
			        myInput.close();
			        
			        myOutput.flush();
			        myOutput.close();				
			        } catch (IOException e) {
			        	// A failed copy deletes the partial file, so the next construction copies
			        	// again instead of parsing a truncated file; the error is rethrown to the
			        	// outer handler.
			        	try { myOutput.close(); } catch (IOException e3) { }
			        	deviceFile2.delete();
			        	throw e;
			        }
				}		        
		        doc = dBuilder.parse(deviceFile2);
			}
			
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Each tag must be present: item(0) returns null for a missing tag, and getTextContent on
		// it throws NullPointerException.
		NodeList nodes = doc.getElementsByTagName("aa");
		Node node = nodes.item(0);
		elementAa = node.getTextContent();
		
		nodes = doc.getElementsByTagName("ab");
		node = nodes.item(0);
		elementAb = node.getTextContent();
		
		nodes = doc.getElementsByTagName("b");
		node = nodes.item(0);
		elementB = node.getTextContent();
		
		nodes = doc.getElementsByTagName("c");
		node = nodes.item(0);
		elementC = node.getTextContent();
		
		nodes = doc.getElementsByTagName("d");
		node = nodes.item(0);
		elementD = node.getTextContent();
		
		nodes = doc.getElementsByTagName("e");
		node = nodes.item(0);
		elementE = node.getTextContent();
		
		// The za and zb tags are read between e and f, matching getKeyGCode and getKeyHCode.
		nodes = doc.getElementsByTagName("za");
		node = nodes.item(0);
		elementZa = node.getTextContent();
		
		nodes = doc.getElementsByTagName("zb");
		node = nodes.item(0);
		elementZb = node.getTextContent();
		
		nodes = doc.getElementsByTagName("f");
		node = nodes.item(0);
		elementF = node.getTextContent();
		
		nodes = doc.getElementsByTagName("g");
		node = nodes.item(0);
		elementG = node.getTextContent();
		
		nodes = doc.getElementsByTagName("h");
		node = nodes.item(0);
		elementH = node.getTextContent();
		
		nodes = doc.getElementsByTagName("i");
		node = nodes.item(0);
		elementI = node.getTextContent();
		
		nodes = doc.getElementsByTagName("j");
		node = nodes.item(0);
		elementJ = node.getTextContent();
		
		nodes = doc.getElementsByTagName("k");
		node = nodes.item(0);
		elementK = node.getTextContent();
		
		nodes = doc.getElementsByTagName("l");
		node = nodes.item(0);
		elementL = node.getTextContent();
		
		nodes = doc.getElementsByTagName("m");
		node = nodes.item(0);
		elementM = node.getTextContent();
		
		nodes = doc.getElementsByTagName("n");
		node = nodes.item(0);
		elementN = node.getTextContent();
		
		nodes = doc.getElementsByTagName("o");
		node = nodes.item(0);
		elementO = node.getTextContent();
		
		nodes = doc.getElementsByTagName("q");
		node = nodes.item(0);
		elementQ = node.getTextContent();
		
		nodes = doc.getElementsByTagName("r");
		node = nodes.item(0);
		elementR = node.getTextContent();
		
		nodes = doc.getElementsByTagName("s");
		node = nodes.item(0);
		elementS = node.getTextContent();
		
		nodes = doc.getElementsByTagName("t");
		node = nodes.item(0);
		elementT = node.getTextContent();
		
		nodes = doc.getElementsByTagName("u");
		node = nodes.item(0);
		elementU = node.getTextContent();
		
		nodes = doc.getElementsByTagName("v");
		node = nodes.item(0);
		elementV = node.getTextContent();
		
		nodes = doc.getElementsByTagName("w");
		node = nodes.item(0);
		elementW = node.getTextContent();
		
		nodes = doc.getElementsByTagName("x");
		node = nodes.item(0);
		elementX = node.getTextContent();
		
		// ya and yb are read last and are returned by getKeyACapCode and getKeyBCapCode.
		nodes = doc.getElementsByTagName("ya");
		node = nodes.item(0);
		elementYa = node.getTextContent();
		
		nodes = doc.getElementsByTagName("yb");
		node = nodes.item(0);
		elementYb = node.getTextContent();
	}

	public String getKeyACapCode() {
		return elementYa;
	}

	public String getKeyBCapCode() {
		return elementYb;
	}

	public String getKeyACode() {
		return elementAa;
	}
	
	/**
	 * Replaces the private copy brand+model+deviceFile with a fresh copy of
	 * ri/brand/model/deviceFile.xml, even if the copy already exists, unlike the constructor.
	 * Errors are printed, not thrown.
	 */
	public void copyAssetToDevice(String deviceFile){
		try {
			File mydevices = context.getDir("mydevices", context.MODE_PRIVATE);
			File file = new File(mydevices, brand + model + deviceFile);
			// The asset is opened before the output stream is created, so a missing asset leaves
			// any existing copy untouched.
			InputStream myInput = context.getAssets().open("ri"+ pathSeparator + brand + pathSeparator + model + pathSeparator + deviceFile + ".xml");
	        
			OutputStream myOutput = new FileOutputStream(file);
			try {
			
			byte[] buffer = new byte[8192];
	        int length;
	        
	        while ((length = myInput.read(buffer))!=-1) {
	        	myOutput.write(buffer, 0, length);
	        }
	        myInput.close();
	        
	        myOutput.flush();
	        myOutput.close();
			} catch (IOException e) {
				try { myOutput.close(); } catch (IOException e3) { }
				// A failed write removes the partial file, so no truncated copy is left for the
				// constructor to parse.
				file.delete();
				throw e;
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Reports whether the asset ri/brand/model/page.xml can be opened, with any IOException,
	 * including a missing file, giving false. Example: page 2 checks ri/brand/model/2.xml.
	 */
	public boolean hasAsset(int page){
		boolean hasAsset;
		
		try {
			InputStream myInput = context.getAssets().open("ri"+ pathSeparator + brand + pathSeparator + model + pathSeparator + page + ".xml");
			hasAsset = true;
		} catch (IOException e) {
			hasAsset = false;
		}
		
		return hasAsset;
	}
	
	public String getKeyBCode() {
		return elementAb;
	}
	
	/**
	 * Removes the private copy brand+model+deviceFile if present, so the next construction with
	 * deviceFile true copies the asset again.
	 */
	public void deleteDeviceFile(String deviceFile){
		File mydevices = context.getDir("mydevices", context.MODE_PRIVATE);
		File file = new File(mydevices, brand + model + deviceFile);
		if (file.exists()){
			file.delete();
		}
	}

	public String getKeyCCode() {
		return elementB;
	}

	public String getKeyDCode() {
		return elementC;
	}

	public String getKeyECode() {
		return elementD;
	}

	public String getKeyFCode() {
		return elementE;
	}

	public String getKeyGCode() {
		return elementZa;
	}

	public String getKeyHCode() {
		return elementZb;
	}

	public String getKeyICode() {
		return elementF;
	}

	public String getKeyJCode() {
		return elementG;
	}

	public String getKeyKCode() {
		return elementH;
	}

	public String getKeyLCode() {
		return elementI;
	}

	public String getKeyMCode() {
		return elementJ;
	}

	public String getKeyNCode() {
		return elementK;
	}

	public String getKeyOCode() {
		return elementL;
	}

	public String getKeyPCode() {
		return elementM;
	}

	public String getKeyQCode() {
		return elementN;
	}

	public String getKeyRCode() {
		return elementO;
	}

	public String getKeySCode() {
		return elementQ;
	}

	public String getKeyTCode() {
		return elementR;
	}

	public String getKeyUCode() {
		return elementS;
	}

	public String getKeyVCode() {
		return elementT;
	}

	public String getKeyWCode() {
		return elementU;
	}

	public String getKeyXCode() {
		return elementV;
	}

	public String getKeyYCode() {
		return elementW;
	}

	public String getKeyZCode() {
		return elementX;
	}
}
