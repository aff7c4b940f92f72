/*
 * Loads a mapping XML with the same scheme as RemoteConfig3 but reads only tags a and b. With mine
 * false the asset is parsed directly. With mine true a private copy named brand+model+mapping is
 * created once from the asset, or from a fixed fallback asset, and then parsed. The helper methods
 * use the same naming, so deleteDeviceCopy forces a fresh copy on the next load.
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

public class RemoteConfigSecondary{

	Context context;
	String brand;
	String model;
	String separator;

	String title;       
	String subtitle;

	public RemoteConfigSecondary(Context context, String brand, String model, String mapping, boolean mine){
		this.context=context;
		this.brand=brand;
		this.model=model;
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
			if (mine == false) {  //ie code is in assets folder
				aMapping = documentBuilder.parse(context.getAssets().open("ri"+separator+brand+separator+model+separator+mapping+".xml"));
			} else {	
				File file = new File(context.getDir("mydevices", 0), brand+model+mapping); 	
				if (!file.exists()){  //ie no device copy yet - copy it from assets
					InputStream in;
					// This fallback asset path differs from the one RemoteConfig3 uses, so a
					// missing brand/model asset yields a different default copy here.
					try {
						in = context.getAssets().open("ri"+separator+brand+separator+model+separator+mapping+".xml");	
					} catch (FileNotFoundException e) {				
						in = context.getAssets().open("ri"+separator+"o"+separator+"3"+separator+"0.xml");   //no code found for this button - use default
					}					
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
						// Deleting the partial file keeps the exists() check from accepting a
						// truncated copy later.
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
		// Both tags are required; a missing one makes item(0) null and the constructor throws
		// NullPointerException.
		title = aMapping.getElementsByTagName("a").item(0).getTextContent();
		subtitle = aMapping.getElementsByTagName("b").item(0).getTextContent();
	}

	public String getFirstCode(){
		return title;
	}
	public String getSecondCode(){
		return subtitle;
	}


	/**
	 * Overwrites the device copy from the brand/model asset. There is no fallback here: a missing
	 * asset is only printed, and no file is created.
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
				file.delete();
				throw e;
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * The int id becomes its decimal text in the path, so 12 looks up 12.xml.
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
	 * A later mine=true construction with this id copies again from assets; an absent file is
	 * ignored.
	 */
	public void deleteDeviceCopy(String id){		
		File file = new File(context.getDir("mydevices", 0), brand+model+id);
		if (file.exists()){
			file.delete();
		}
	}
}
