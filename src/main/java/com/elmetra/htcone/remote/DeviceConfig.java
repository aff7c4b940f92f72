/*
 * Loads one device model's settings from an XML file of single-letter tags (a to y) and exposes
 * each tag's text through a getter. The XML is read either from the bundled assets under
 * ri/<type>/<brand>/<model>.xml or from a copy in the app-private "mydevices" directory. That copy
 * is created from the asset on first use. saveModelToDevices, deleteDevice and the constructor all
 * derive the same copy file name, so they work on the same file. hasModel probes whether an asset
 * for a given model number exists.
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

public class DeviceConfig {
	/**
	 * Supplies the asset manager and the private directories for every file operation in this
	 * class.
	 */
	Context context;
	String deviceType;
	String brandName;
	String separator;
	String elementA;
	String elementB;
	String elementC;
	String elementD;
	String elementE;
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
	String elementP;
	String elementQ;
	String elementR;
	String elementS;
	String elementT;
	String elementUa;
	String elementV;
	String elementW;
	String elementX;
	String elementY;
	
	/**
	 * When fromMyDevices is false, the model is parsed straight from assets. Otherwise the private
	 * copy is parsed, and it is created first if it is missing.
	 */
	public DeviceConfig(Context mcontext, String deviceType, String brandName, String modelFile, boolean fromMyDevices)
	{
		context = mcontext;
		this.deviceType = deviceType;
		this.brandName = brandName;
		// Asset paths are joined with the platform file separator; for example, type T, brand B
		// and model 3 give ri/T/B/3.xml.
		this.separator = File.separator;
		Document doc = null;
        
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = null;        

		try {
			dBuilder = dbFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e2) {
			e2.printStackTrace();
		}
		
        try {
             if (!fromMyDevices)
             {
    	        doc = dBuilder.parse(this.context.getAssets().open("ri" + this.separator + this.deviceType + this.separator + this.brandName + this.separator + modelFile + ".xml"));
             }
             else{
            	 // The private copy's name is type, brand and model concatenated with no
            	 // separator; for example, T, B and 3 give "TB3".
            	 File fDevice = new File(this.context.getDir("mydevices", Context.MODE_PRIVATE), this.deviceType + this.brandName + modelFile);
            	 
            	 // Copy the asset file to internal storage if it doesn't exist there yet
            	 if (!fDevice.exists()) {
            		 InputStream assetIs = null;
            		 try {
            			 assetIs = this.context.getAssets().open("ri" + this.separator + this.deviceType + this.separator + this.brandName + this.separator + modelFile + ".xml");
            		 }
            		 catch (FileNotFoundException e) {
            			 // If the model's asset does not exist, a fixed fallback asset is copied
            			 // in its place, so the private file still gets content.
            			 assetIs = this.context.getAssets().open("ri" + this.separator + "o" + this.separator + "4" + this.separator + "0.xml");
            		 }

            		 OutputStream output = new FileOutputStream(fDevice);
            		 try {

            		 // Transfer bytes from the inputfile to the outputfile
            		 byte[] buffer = new byte[8192];
            		 int length;
            		 while ((length = assetIs.read(buffer)) != -1) {
            			 output.write(buffer, 0, length);
            		 }

            		 // Close the streams
            		 assetIs.close();
            		 output.flush();
            		 output.close();
            		 } catch (IOException e) {
            			 // On a copy failure, the partial file is closed and deleted so a
            			 // truncated copy is not parsed later. The exception is then rethrown to
            			 // the outer catch, which leaves doc null.
            			 try { output.close(); } catch (IOException e3) { }
            			 fDevice.delete();
            			 throw e;
            		 }
            	 }
            	
            	 doc = dBuilder.parse(fDevice);
             }
		} catch (SAXException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
        
        // Each field takes the text of the first element with that tag. A missing tag makes
        // item(0) null, and a failed parse leaves doc null; either case throws
        // NullPointerException out of the constructor.
        this.elementA = doc.getElementsByTagName("a").item(0).getTextContent();
        this.elementB = doc.getElementsByTagName("b").item(0).getTextContent();
        this.elementC = doc.getElementsByTagName("c").item(0).getTextContent();
        this.elementD = doc.getElementsByTagName("d").item(0).getTextContent();
        this.elementE = doc.getElementsByTagName("e").item(0).getTextContent();
        this.elementF = doc.getElementsByTagName("f").item(0).getTextContent();
        this.elementG = doc.getElementsByTagName("g").item(0).getTextContent();
        this.elementH = doc.getElementsByTagName("h").item(0).getTextContent();
        this.elementI = doc.getElementsByTagName("i").item(0).getTextContent();
        this.elementJ = doc.getElementsByTagName("j").item(0).getTextContent();
        this.elementK = doc.getElementsByTagName("k").item(0).getTextContent();
        this.elementL = doc.getElementsByTagName("l").item(0).getTextContent();
        this.elementM = doc.getElementsByTagName("m").item(0).getTextContent();
        this.elementN = doc.getElementsByTagName("n").item(0).getTextContent();
        this.elementO = doc.getElementsByTagName("o").item(0).getTextContent();
        this.elementP = doc.getElementsByTagName("p").item(0).getTextContent();
        this.elementQ = doc.getElementsByTagName("q").item(0).getTextContent();
        this.elementR = doc.getElementsByTagName("r").item(0).getTextContent();
        this.elementS = doc.getElementsByTagName("s").item(0).getTextContent();
        this.elementT = doc.getElementsByTagName("t").item(0).getTextContent();
        this.elementUa = doc.getElementsByTagName("u").item(0).getTextContent();
        this.elementV = doc.getElementsByTagName("v").item(0).getTextContent();
        this.elementW = doc.getElementsByTagName("w").item(0).getTextContent();
        this.elementX = doc.getElementsByTagName("x").item(0).getTextContent();
        
        // Tag y is optional: if it is absent, the NullPointerException is caught and the field
        // becomes an empty string.
        try {
            this.elementY = doc.getElementsByTagName("y").item(0).getTextContent();
        } catch (NullPointerException e) {
        	this.elementY = "";
        }
	}
	
	public String getProtocol()
	{
		return this.elementA;
	}
	
	/**
	 * Copies the model's asset into the private file that the constructor reads, replacing any
	 * existing copy. A failed copy deletes the partial file, and IOExceptions are only printed.
	 */
	public void saveModelToDevices(String modelFile)
	{
		try {
			File timebasedFile = new File(this.context.getDir("mydevices", Context.MODE_PRIVATE), this.deviceType + this.brandName + modelFile);
			InputStream assetIs = this.context.getAssets().open("ri" + this.separator + this.deviceType + this.separator + this.brandName + this.separator + modelFile + ".xml");
            
            OutputStream output = new FileOutputStream(timebasedFile);
            try {
            
            // Transfer bytes from the inputfile to the output file
            byte[] buffer = new byte[8192];
            int length;
            while ((length = assetIs.read(buffer)) != -1){
                output.write(buffer, 0, length);
            }
           
            // Close the streams
            assetIs.close();
            output.flush();
            output.close();
            } catch (IOException e) {
                try { output.close(); } catch (IOException e3) { }
                timebasedFile.delete();
                throw e;
            }
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns true when the asset for this model number can be opened; for example, 5 checks
	 * ri/<type>/<brand>/5.xml.
	 */
	public boolean hasModel(int modelFile)
	{
		try {
			this.context.getAssets().open("ri" + this.separator + this.deviceType + this.separator + this.brandName + this.separator + modelFile + ".xml");
		} catch (IOException e) {
			return false;
		}
		return true;
	}
	
	public String getFrequency()
	{
		return this.elementB;
	}
	
	/**
	 * Removes the private copy for this model if one exists; nothing happens when it is absent.
	 */
	public void deleteDevice(String modelFile)
	{		
		File deviceFile = new File(this.context.getDir("mydevices", Context.MODE_PRIVATE), this.deviceType + this.brandName + modelFile);
		 	        
		if (deviceFile.exists())
		{
			deviceFile.delete();
		}
	}
	
	public String getFormat()
	{
		return this.elementC;
	}
	
	public String getSignal()
	{
		return this.elementD;
	}
	
	public String getRepeat()
	{
		return this.elementE;
	}
	
	public String getTiming()
	{
		return this.elementF;
	}
	
	public String getGap()
	{
		return this.elementG;
	}
	
	public String getCode()
	{
		return this.elementH;
	}
	
	public String getAlt()
	{
		return this.elementI;
	}
	
	public String getChecksum()
	{
		return this.elementJ;
	}
	
	public String getCommandK()
	{
		return this.elementK;
	}
	
	public String getCommandL()
	{
		return this.elementL;
	}
	
	public String getCommandM()
	{
		return this.elementM;
	}
	
	public String getCommandN()
	{
		return this.elementN;
	}
	
	public String getCommandO()
	{
		return this.elementO;
	}
	
	public String getCommandP()
	{
		return this.elementP;
	}
	
	public String getCommandQ()
	{
		return this.elementQ;
	}
	
	public String getCommandR()
	{
		return this.elementR;
	}
	
	public String getCommandS()
	{
		return this.elementS;
	}
	
	public String getCommandT()
	{
		return this.elementT;
	}
	
	/**
	 * Returns the text of tag u, which is held in elementUa.
	 */
	public String getCommandU()
	{
		return this.elementUa;
	}
	
	public String getCommandV()
	{
		return this.elementV;
	}
	
	public String getCommandW()
	{
		return this.elementW;
	}
	
	public String getCommandX()
	{
		return this.elementX;
	}
	
	/**
	 * Empty when the XML had no y tag.
	 */
	public String getCommandY()
	{
		return this.elementY;
	}
}
