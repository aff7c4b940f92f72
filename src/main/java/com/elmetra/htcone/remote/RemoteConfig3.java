/*
 * Loads one remote mapping XML, either straight from the app's assets or from a private device
 * copy, and exposes its tag texts as button codes. The constructor picks the source from mine:
 * when mine is true and no copy exists yet, it first creates one from the asset, or from a fixed
 * fallback asset, and then parses that copy. Each tag text is read once into a field, and the
 * getters return these fields unchanged. copyAssetToDevice, assetExists and deleteDeviceCopy use
 * the same brand/model naming, so deleting a copy makes the next mine=true construction copy
 * afresh from assets.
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

public class RemoteConfig3{

	Context context;
	String brand;
	String model;
	String separator;

	String title;       
	String subtitle;


	String powerCode;
	String volumeUpCode;
	String volumeDownCode;
	String muteCode;
	String channelUpCode;
	String channelDownCode;
	String inputCode;
	String menuCode;
	String okCode;
	String backCode;
	String homeCode;

	String upCode;
	String downCode;
	String leftCode;
	String rightCode;

	String playCode;
	String pauseCode;
	String stopCode;
	String rewindCode;
	String forwardCode;
	String recordCode;

	String infoCode;
	String extraCode;
	String extraCodeA;
	String extraCodeB;
	String extraCodeC;
	String extraCodeD;
	String extraCodeE;
	String extraCodeF;
	String extraCodeG;
	String extraCodeH;


	/**
	 * mapping names one XML file: with brand "b1", model "m2" and mapping "7", the asset path is
	 * ri/b1/m2/7.xml and the device copy is the file b1m27 in the private mydevices directory,
	 * with no separators and no extension.
	 */
	public RemoteConfig3(Context context, String brand, String model, String mapping, boolean mine){
		this.context=context;
		this.brand=brand;
		this.model=model;
		// Joins the asset path segments; asset paths are slash-separated, which is what
		// File.separator gives on Android.
		separator = File.separator;

		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder documentBuilder = null;
		try {
			documentBuilder = documentBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}

		Document aMapping = null; 

		try {
			// With mine false nothing is written to the device; the asset is parsed in place, and
			// a missing asset only ends in a printed IOException.
			if (mine == false) {  //ie code is in assets folder
				aMapping = documentBuilder.parse(context.getAssets().open("ri"+separator+brand+separator+model+separator+mapping+".xml"));
			} else {	
				File file = new File(context.getDir("mydevices", 0), brand+model+mapping); 	
				// The copy is made just once; later constructions with mine true parse the
				// existing file and do not reopen the asset until deleteDeviceCopy removes it.
				if (!file.exists()){  //ie no device copy yet - copy it from assets
					InputStream in;
					// If the brand/model asset is missing, a fixed fallback asset is copied
					// instead, so a device copy is still created under the requested name.
					try {
						in = context.getAssets().open("ri"+separator+brand+separator+model+separator+mapping+".xml");	
					} catch (FileNotFoundException e) {				
						in = context.getAssets().open("ri"+separator+"o"+separator+"1"+separator+"0.xml");   //no code found for this button - use default
					}					
					OutputStream out = new FileOutputStream(file);
					try {
					// Streams the asset in 8192-byte chunks until read returns -1.
					byte[] buf = new byte[8192];
					int len;
					while ((len = in.read(buf)) != -1){
						out.write(buf, 0, len);
					}
					in.close();
					out.flush();
					out.close();								
					} catch (IOException e) {
						// A failed copy deletes its partial file before rethrowing; otherwise the
						// exists() check above would accept the truncated copy on every later
						// load.
						try { out.close(); } catch (IOException e3) { }
						file.delete();
						throw e;
					}
				}			
				aMapping = documentBuilder.parse(file);
			}
		} catch (SAXException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		// Tags a through x are required: if one is absent, item(0) returns null and the
		// NullPointerException propagates out of the constructor.
		title = aMapping.getElementsByTagName("a").item(0).getTextContent();
		subtitle = aMapping.getElementsByTagName("b").item(0).getTextContent();
		powerCode = aMapping.getElementsByTagName("c").item(0).getTextContent();
		volumeUpCode = aMapping.getElementsByTagName("d").item(0).getTextContent();
		volumeDownCode = aMapping.getElementsByTagName("e").item(0).getTextContent();
		muteCode = aMapping.getElementsByTagName("f").item(0).getTextContent();
		channelUpCode = aMapping.getElementsByTagName("g").item(0).getTextContent();
		channelDownCode = aMapping.getElementsByTagName("h").item(0).getTextContent();
		inputCode = aMapping.getElementsByTagName("i").item(0).getTextContent();
		menuCode = aMapping.getElementsByTagName("j").item(0).getTextContent();
		okCode = aMapping.getElementsByTagName("k").item(0).getTextContent();
		backCode = aMapping.getElementsByTagName("l").item(0).getTextContent();
		homeCode = aMapping.getElementsByTagName("m").item(0).getTextContent();
		upCode = aMapping.getElementsByTagName("n").item(0).getTextContent();
		downCode = aMapping.getElementsByTagName("o").item(0).getTextContent();
		leftCode = aMapping.getElementsByTagName("p").item(0).getTextContent();
		rightCode = aMapping.getElementsByTagName("q").item(0).getTextContent();
		playCode = aMapping.getElementsByTagName("r").item(0).getTextContent();
		pauseCode = aMapping.getElementsByTagName("s").item(0).getTextContent();
		stopCode = aMapping.getElementsByTagName("t").item(0).getTextContent();
		rewindCode = aMapping.getElementsByTagName("u").item(0).getTextContent();
		forwardCode = aMapping.getElementsByTagName("v").item(0).getTextContent();
		recordCode = aMapping.getElementsByTagName("w").item(0).getTextContent();
		infoCode = aMapping.getElementsByTagName("x").item(0).getTextContent();

		// Tags y and za to zh are optional; a missing one leaves an empty string, so these fields
		// are never null after construction.
		try{
			extraCode = aMapping.getElementsByTagName("y").item(0).getTextContent();
		}catch (NullPointerException e){
			extraCode = "";
		}
		
		try{
			extraCodeA = aMapping.getElementsByTagName("za").item(0).getTextContent();
		}catch (NullPointerException e){
			extraCodeA = "";
		}
		try{
			extraCodeB = aMapping.getElementsByTagName("zb").item(0).getTextContent();
		}catch (NullPointerException e){
			extraCodeB = "";
		}
		try{
			extraCodeC = aMapping.getElementsByTagName("zc").item(0).getTextContent();
		}catch (NullPointerException e){
			extraCodeC = "";
		}
		try{
			extraCodeD = aMapping.getElementsByTagName("zd").item(0).getTextContent();
		}catch (NullPointerException e){
			extraCodeD = "";
		}
		try{
			extraCodeE = aMapping.getElementsByTagName("ze").item(0).getTextContent();
		}catch (NullPointerException e){
			extraCodeE = "";
		}
		try{
			extraCodeF = aMapping.getElementsByTagName("zf").item(0).getTextContent();
		}catch (NullPointerException e){
			extraCodeF = "";
		}
		try{
			extraCodeG = aMapping.getElementsByTagName("zg").item(0).getTextContent();
		}catch (NullPointerException e){
			extraCodeG = "";
		}
		try{
			extraCodeH = aMapping.getElementsByTagName("zh").item(0).getTextContent();
		}catch (NullPointerException e){
			extraCodeH = "";
		}
	}

	/**
	 * Getter numbers do not follow tag order: getOrangeButton1Code returns tag a, getXButton1Code
	 * returns tag g, getOrangeButton7Code returns tag q and getOrangeButton16Code returns tag y.
	 */
	public String getOrangeButton1Code(){
		return title;
	}


	public String getOrangeButton2Code(){
		return subtitle;
	}
	
	public String getOrangeButton3Code(){
		return powerCode;
	}

	public String getOrangeButton4Code(){
		return volumeUpCode;
	}

	public String getOrangeButton5Code(){
		return volumeDownCode;
	}

	public String getOrangeButton6Code(){
		return muteCode;
	}

	public String getXButton1Code(){
		return channelUpCode;
	}

	public String getXButton2Code(){
		return channelDownCode;
	}

	public String getXButton3Code(){
		return inputCode;
	}

	public String getXButton4Code(){
		return menuCode;
	}

	public String getXButton5Code(){
		return okCode;
	}

	public String getXButton6Code(){
		return backCode;
	}

	public String getXButton7Code(){
		return homeCode;
	}

	public String getXButton8Code(){
		return upCode;
	}

	public String getXButton9Code(){
		return downCode;
	}

	public String getXButton10Code(){
		return leftCode;
	}

	public String getOrangeButton7Code(){
		return rightCode;
	}

	public String getOrangeButton8Code(){
		return playCode;
	}

	public String getOrangeButton12Code(){
		return pauseCode;
	}

	public String getOrangeButton9Code(){
		return stopCode;
	}

	public String getOrangeButton14Code(){
		return rewindCode;
	}

	public String getOrangeButton13Code(){
		return forwardCode;
	}

	public String getOrangeButton15Code(){
		return recordCode;
	}

	public String getOrangeButton17Code(){
		return infoCode;
	}

	public String getOrangeButton16Code(){
		return extraCode;
	}

	/**
	 * Extra codes A to H are returned, in that order, by getOrangeButton21, 23, 25, 20, 22, 24, 19
	 * and 18, each giving "" when its tag was absent.
	 */
	public String getOrangeButton21Code(){
		return extraCodeA;
	}

	public String getOrangeButton23Code(){
		return extraCodeB;
	}

	public String getOrangeButton25Code(){
		return extraCodeC;
	}

	public String getOrangeButton20Code(){
		return extraCodeD;
	}

	public String getOrangeButton22Code(){
		return extraCodeE;
	}

	public String getOrangeButton24Code(){
		return extraCodeF;
	}

	public String getOrangeButton19Code(){
		return extraCodeG;
	}

	public String getOrangeButton18Code(){
		return extraCodeH;
	}
	
	/**
	 * Overwrites any existing device copy with the brand/model asset named id. Unlike the
	 * constructor it has no fallback, and because the asset is opened before the output file, a
	 * missing asset leaves no file behind.
	 */
	public void copyAssetToDevice(String id){
		// Copy asset file to device
		
		try {
			File file = new File(context.getDir("mydevices", 0), brand+model+id);
			InputStream in = context.getAssets().open("ri"+separator+brand+separator+model+separator+id+".xml");		
			OutputStream out = new FileOutputStream(file);
			try {
			byte[] buf = new byte[8192];	
			int len;
			while ((len = in.read(buf)) != -1){
				out.write(buf, 0, len);
			}
			in.close();
			out.flush();
			out.close();	
			} catch (IOException e) {
				try { out.close(); } catch (IOException e3) { }
				// Same cleanup as in the constructor: a partial copy must not survive as an
				// existing file.
				file.delete();
				throw e;
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * The int id becomes its decimal text in the path, so 7 looks up 7.xml; the method returns
	 * true only if that asset opens.
	 */
	public boolean assetExists(int id){
		//doesn't check for user created copies - only checks for locations in assets ie pre-programmed
		boolean exists = true;
		try {
			context.getAssets().open("ri"+separator+brand+separator+model+separator+id+".xml");		
		} catch (IOException e1) {
			exists= false;
		}
		return exists;
	}
	
	/**
	 * Removing the copy makes the next mine=true construction with the same id copy again from
	 * assets; a missing file is ignored.
	 */
	public void deleteDeviceCopy(String id){		
		File file = new File(context.getDir("mydevices", 0), brand+model+id);
		if (file.exists()){
			file.delete();
		}
	}

}
