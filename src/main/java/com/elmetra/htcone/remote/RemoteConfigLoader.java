/*
 * Reads one XML configuration from the app's assets, addressed by group, model and name, and keeps
 * the text of thirty-eight fixed tags as strings returned by numbered getters. With caching on,
 * the constructor copies the asset into the private "mydevices" directory when no copy exists yet
 * and then parses that copy, falling back to a fixed default asset when the requested one is
 * missing. cacheAsset, hasAsset and deleteCached reuse the group and model given at construction
 * to refresh, probe or drop other names in the same folder. All parsing happens in the
 * constructor, so the getters only return stored values.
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
 * Loads values from XML files in the assets directory, optionally through a private cache copy
 */
public class RemoteConfigLoader {
	public RemoteConfigLoader(Context appContext, String assetGroup, String assetModel, String assetName, boolean useXmlCache) {
	    this.appContext = appContext;
	    this.assetGroup = assetGroup;
	    this.assetModel = assetModel;
	    pathSeparator = File.separator;
	    Document doc = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
	    try {
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}
	    	try {
				// Without caching the asset stream is parsed directly and there is no fallback;
				// for example group "a", model "b" and name "2" open ri/a/b/2.xml.
				if (!useXmlCache) {
					doc = db.parse(appContext.getAssets().open("ri" + pathSeparator + assetGroup + pathSeparator + assetModel + pathSeparator + assetName + ".xml"));
				} else {
					File cacheDir = appContext.getDir("mydevices", Context.MODE_PRIVATE);
					// The cache name joins group, model and name with no separator, so the example
					// above is cached as the file "ab2" in the mydevices directory.
					File file = new File(cacheDir, assetGroup + assetModel + assetName);
					// An existing copy is parsed as is, so changes to the asset reach this path
					// only after deleteCached removes the copy or cacheAsset rewrites it.
					if (!file.exists()) {
						// file does not exist, fetch from asset into cache
						InputStream inputStream = null;
						// When the requested asset is missing, the default asset's bytes are
						// written under the requested cache name, so later cached loads of this
						// name read that default without trying the requested asset again.
						try {
							inputStream = appContext.getAssets().open("ri" + pathSeparator + assetGroup + pathSeparator + assetModel + pathSeparator + assetName + ".xml");
						} catch (FileNotFoundException e) {
							 // no matching asset - fall back to the default one
							inputStream = appContext.getAssets().open("ri" + pathSeparator + "o" + pathSeparator + "6" + pathSeparator + "0.xml");
						}
						// FileOutputStream creates or truncates the cache file; the copy runs in
						// 8192-byte chunks until read returns -1.
						OutputStream outputStream = new FileOutputStream(file);
						try {
						byte buffer[] = new byte[8192];
						int len = 0;
						while ((len = inputStream.read(buffer)) != -1) {
							outputStream.write(buffer, 0, len);
						}
						inputStream.close();
						outputStream.flush();
						outputStream.close();
						} catch (IOException e) {
							// A partial copy is deleted so the next cached load finds no file and
							// copies again instead of parsing truncated XML; the error is then
							// rethrown to the outer handler, which prints it.
							try { outputStream.close(); } catch (IOException e3) { }
							file.delete();
							throw e;
						}
					}
					doc = db.parse(file);
				}
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	    
	    // Each tag must occur at least once, since item(0) is null for an absent tag and
	    // getTextContent would then throw; only the first occurrence is read, and its text
	    // includes the text of any nested elements.
	    elementAa = doc.getElementsByTagName("aa").item(0).getTextContent();
	    elementAb = doc.getElementsByTagName("ab").item(0).getTextContent();
	    elementB = doc.getElementsByTagName("b").item(0).getTextContent();
	    elementC = doc.getElementsByTagName("c").item(0).getTextContent();
	    elementD = doc.getElementsByTagName("d").item(0).getTextContent();
	    elementE = doc.getElementsByTagName("e").item(0).getTextContent();
	    elementF = doc.getElementsByTagName("f").item(0).getTextContent();
	    elementG = doc.getElementsByTagName("g").item(0).getTextContent();
	    elementH = doc.getElementsByTagName("h").item(0).getTextContent();
	    elementI = doc.getElementsByTagName("i").item(0).getTextContent();
	    elementJ = doc.getElementsByTagName("j").item(0).getTextContent();
	    elementK = doc.getElementsByTagName("k").item(0).getTextContent();
	    elementL = doc.getElementsByTagName("l").item(0).getTextContent();
	    elementM = doc.getElementsByTagName("m").item(0).getTextContent();
	    elementN = doc.getElementsByTagName("n").item(0).getTextContent();
	    elementO = doc.getElementsByTagName("o").item(0).getTextContent();
	    elementP = doc.getElementsByTagName("p").item(0).getTextContent();
	    elementQ = doc.getElementsByTagName("q").item(0).getTextContent();
	    elementR = doc.getElementsByTagName("r").item(0).getTextContent();
	    elementS = doc.getElementsByTagName("s").item(0).getTextContent();
	    elementT = doc.getElementsByTagName("t").item(0).getTextContent();
	    elementUa = doc.getElementsByTagName("ua").item(0).getTextContent();
	    elementUb = doc.getElementsByTagName("ub").item(0).getTextContent();
	    elementUc = doc.getElementsByTagName("uc").item(0).getTextContent();
	    elementUd = doc.getElementsByTagName("ud").item(0).getTextContent();
	    elementV = doc.getElementsByTagName("v").item(0).getTextContent();
	    elementWa = doc.getElementsByTagName("wa").item(0).getTextContent();
	    elementWb = doc.getElementsByTagName("wb").item(0).getTextContent();
	    elementX = doc.getElementsByTagName("x").item(0).getTextContent();
	    elementY = doc.getElementsByTagName("y").item(0).getTextContent();
	    elementZa = doc.getElementsByTagName("za").item(0).getTextContent();
	    elementZb = doc.getElementsByTagName("zb").item(0).getTextContent();
	    elementZc = doc.getElementsByTagName("zc").item(0).getTextContent();
	    elementZd = doc.getElementsByTagName("zd").item(0).getTextContent();
	    elementZe = doc.getElementsByTagName("ze").item(0).getTextContent();
	    elementZf = doc.getElementsByTagName("zf").item(0).getTextContent();
	    elementZg = doc.getElementsByTagName("zg").item(0).getTextContent();
	    elementZh = doc.getElementsByTagName("zh").item(0).getTextContent();
	}
	
    /**
     * getKeyN returns the Nth tag in the constructor's read order, so getKey27 is wa, getKey29 is
     * x and getKey38 is zh.
     */
    public String getKey27() {
		return elementWa;
	}

	public String getKey28() {
		return elementWb;
	}

	public String getKey29() {
		return elementX;
	}

	public String getKey30() {
		return elementY;
	}

	public String getKey31() {
		return elementZa;
	}

	public String getKey32() {
		return elementZb;
	}

	public String getKey33() {
		return elementZc;
	}

	public String getKey34() {
		return elementZd;
	}

	public String getKey35() {
		return elementZe;
	}

	public String getKey36() {
		return elementZf;
	}

	public String getKey37() {
		return elementZg;
	}

	public String getKey38() {
		return elementZh;
	}

	/**
	 * Group, model and separator are kept so cacheAsset, hasAsset and deleteCached build the same
	 * asset paths and cache names for other asset names; assetName itself is not stored.
	 */
	Context appContext;
	String assetGroup;
	String assetModel;
	String pathSeparator;
    
    /**
     * Each holds the text of the same-named tag and is assigned only in the constructor within
     * this class.
     */
    String elementAa;
    String elementAb;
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
    String elementUb;
    String elementUc;
    String elementUd;
    String elementV;
    String elementWa;
    String elementWb;
    String elementX;
    String elementY;
    String elementZa;
    String elementZb;
    String elementZc;
    String elementZd;
    String elementZe;
    String elementZf;
    String elementZg;
    String elementZh;

	/**
	 * getKey1 and getKey2 are aa and ab, then getKey3 through getKey26 run from b to v, with ua to
	 * ud as getKey22 to getKey25.
	 */
	public String getKey1() {
		return elementAa;
	}

    /**
     * Rewrites the cached copy of assetName from its asset whether or not a copy exists, with no
     * fallback: a missing asset fails at open before the cache file is created, and every
     * IOException is printed rather than thrown.
     */
    public void cacheAsset(String assetName) {
		try {
			File cacheDir = appContext.getDir("mydevices", Context.MODE_PRIVATE);
			File file = new File(cacheDir, assetGroup + assetModel + assetName);
			InputStream inputStream = appContext.getAssets().open("ri" + pathSeparator + assetGroup + pathSeparator + assetModel + pathSeparator + assetName + ".xml");
			OutputStream outputStream = new FileOutputStream(file);
			try {
			byte buffer[] = new byte[8192];
			int len = 0;
			while ((len = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, len);
			}
			inputStream.close();
			outputStream.flush();
			outputStream.close();
			} catch (IOException e) {
				try { outputStream.close(); } catch (IOException e3) { }
				file.delete();
				throw e;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}    	
    }
	
	/**
	 * Probes ri/group/model/assetN.xml by opening it, so assetN 3 checks 3.xml; any IOException,
	 * not only a missing file, yields false.
	 */
	public boolean hasAsset(int assetN) {
		boolean assetFound = true;
		try {
			appContext.getAssets().open("ri" + pathSeparator + assetGroup + pathSeparator + assetModel + pathSeparator + assetN + ".xml");
		} catch (IOException e) {
			assetFound = false;
		}
		return assetFound;
	}

	public String getKey2() {
		return elementAb;
	}

	/**
	 * Removing the copy makes the next cached constructor call copy again from the asset, or from
	 * the default asset if the requested one is missing; an absent copy is left as is.
	 */
	public void deleteCached(String assetName) {
		File cacheDir = appContext.getDir("mydevices", Context.MODE_PRIVATE);
		File file = new File(cacheDir, assetGroup + assetModel + assetName);
		if (file.exists()) file.delete(); 
	}

	public String getKey3() {
		return elementB;
	}

	public String getKey4() {
		return elementC;
	}

	public String getKey5() {
		return elementD;
	}

	public String getKey6() {
		return elementE;
	}

	public String getKey7() {
		return elementF;
	}

	public String getKey8() {
		return elementG;
	}

	public String getKey9() {
		return elementH;
	}

	public String getKey10() {
		return elementI;
	}

	public String getKey11() {
		return elementJ;
	}

	public String getKey12() {
		return elementK;
	}

	public String getKey13() {
		return elementL;
	}

	public String getKey14() {
		return elementM;
	}

	public String getKey15() {
		return elementN;
	}

	public String getKey16() {
		return elementO;
	}

	public String getKey17() {
		return elementP;
	}

	public String getKey18() {
		return elementQ;
	}

	public String getKey19() {
		return elementR;
	}

	public String getKey20() {
		return elementS;
	}

	public String getKey21() {
		return elementT;
	}

	public String getKey22() {
		return elementUa;
	}

	public String getKey23() {
		return elementUb;
	}

	public String getKey24() {
		return elementUc;
	}

	public String getKey25() {
		return elementUd;
	}

	public String getKey26() {
		return elementV;
	}	
	
}
