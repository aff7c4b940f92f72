/*
 * Loads one XML record for a make/model/id from the app's assets and exposes the text of 37
 * elements through getters. The constructor either parses the asset directly or, when cached, goes
 * through a copy in the private mydevices directory, creating that copy from the asset on first
 * use. cacheAsset, deleteCached and hasAsset work on the same asset and cache paths without
 * touching the parsed fields. Every field is set once in the constructor and only read afterwards.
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

public class RemoteConfigLoader2 {

	/**
	 * context, make and model are kept so that cacheAsset, hasAsset and deleteCached can rebuild
	 * the same asset and cache paths after construction.
	 */
	Context context;
	String make, model, separator;
	/**
	 * Each field holds the text of the first element with the matching lowercase name, e.g. tagUa
	 * holds the first <ua>; getter names do not follow the field letters, so check the mapping
	 * before using one.
	 */
	String tagA, tagB, tagC, tagD, tagE, tagF, tagG, tagH, tagI, tagJ, tagK, tagL, tagM, tagN, tagO, tagP, tagQ, tagR, tagS, tagT,
	tagUa, tagUb, tagUc, tagUd,
	tagV, tagW, tagX, tagYa, tagYb, tagZa, tagZb, tagZc, tagZd, tagZe, tagZf, tagZg, tagZh;

	// If cached = true, try to load from cache.
	// If not present, load from main assets, and then cache.
	public RemoteConfigLoader2(Context context, String make, String model, String rId, boolean cached) {
		this.context = context;
		this.make = make;
		this.model = model;
		separator = File.separator;

		Document doc = null;
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
			.newInstance();
		DocumentBuilder docBuilder = null;
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		try {
			// Uncached, the path is ri/make/model/rId.xml. Cached, the file sits in
			// getDir("mydevices", 0), the app-private mode, and its name is make, model and rId
			// joined with no separator.
			if (!cached) {
				doc = docBuilder.parse(context.getAssets().open(
						"ri" + separator + make + separator + model + separator
								+ rId + ".xml"));
			} else {
				// read from cache
				File cache = new File(context.getDir("mydevices", 0),
						make + model + rId);
				InputStream in = null;
				// The cache is filled only when missing, so an existing file is parsed as it is.
				// If the specific asset is missing, a fixed default asset is copied instead, and
				// the cache file for this id then holds that default content.
				if (!cache.exists()) {
					// copy from assets to cache
					try {
						// open the real file
						in = context.getAssets().open(
								"ri" + separator + make + separator + model + separator
										+ rId + ".xml");
					} catch (FileNotFoundException e) {
						// fall back to ri/o/9/0.xml
						in = context.getAssets().open("ri"+separator+"o"+separator+"9"+separator+"0.xml");
					}
					// write it to cache first
					OutputStream out = new FileOutputStream(cache);
					try {
					byte buf[] = new byte[8192];
					int len;
					while ((len = in.read(buf)) != -1)
						out.write(buf, 0, len);
					in.close();
					out.flush();
					out.close();
					} catch (IOException e) {
						// On a failed copy the partial cache file is deleted before rethrowing, so
						// the next cached construction copies again rather than parsing a
						// truncated file; the rethrown exception ends in the outer catch.
						try { out.close(); } catch (IOException e3) { }
						cache.delete();
						throw e;
					}
				}
				// read from the cachefile
				doc = docBuilder.parse(cache);
			}
		} catch (SAXException e) {
			// Parse and I/O errors are only printed; construction continues into the element reads
			// below.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// item(0) is the first match in document order anywhere in the tree, and getTextContent
		// joins all of its descendant text.
		tagA = doc.getElementsByTagName("a").item(0).getTextContent();
		tagB = doc.getElementsByTagName("b").item(0).getTextContent();
		tagC = doc.getElementsByTagName("c").item(0).getTextContent();
		tagD = doc.getElementsByTagName("d").item(0).getTextContent();
		tagE = doc.getElementsByTagName("e").item(0).getTextContent();
		tagF = doc.getElementsByTagName("f").item(0).getTextContent();
		tagG = doc.getElementsByTagName("g").item(0).getTextContent();
		tagH = doc.getElementsByTagName("h").item(0).getTextContent();
		tagI = doc.getElementsByTagName("i").item(0).getTextContent();
		tagJ = doc.getElementsByTagName("j").item(0).getTextContent();
		tagK = doc.getElementsByTagName("k").item(0).getTextContent();
		tagL = doc.getElementsByTagName("l").item(0).getTextContent();
		tagM = doc.getElementsByTagName("m").item(0).getTextContent();
		tagN = doc.getElementsByTagName("n").item(0).getTextContent();
		tagO = doc.getElementsByTagName("o").item(0).getTextContent();
		tagP = doc.getElementsByTagName("p").item(0).getTextContent();
		tagQ = doc.getElementsByTagName("q").item(0).getTextContent();
		tagR = doc.getElementsByTagName("r").item(0).getTextContent();
		tagS = doc.getElementsByTagName("s").item(0).getTextContent();
		tagT = doc.getElementsByTagName("t").item(0).getTextContent();
		tagUa = doc.getElementsByTagName("ua").item(0).getTextContent();
		tagUb = doc.getElementsByTagName("ub").item(0).getTextContent();
		tagUc = doc.getElementsByTagName("uc").item(0).getTextContent();
		tagUd = doc.getElementsByTagName("ud").item(0).getTextContent();
		tagV = doc.getElementsByTagName("v").item(0).getTextContent();
		tagW = doc.getElementsByTagName("w").item(0).getTextContent();
		tagX = doc.getElementsByTagName("x").item(0).getTextContent();
		tagYa = doc.getElementsByTagName("ya").item(0).getTextContent();
		tagYb = doc.getElementsByTagName("yb").item(0).getTextContent();
		tagZa = doc.getElementsByTagName("za").item(0).getTextContent();
		tagZb = doc.getElementsByTagName("zb").item(0).getTextContent();
		tagZc = doc.getElementsByTagName("zc").item(0).getTextContent();
		tagZd = doc.getElementsByTagName("zd").item(0).getTextContent();
		tagZe = doc.getElementsByTagName("ze").item(0).getTextContent();
		tagZf = doc.getElementsByTagName("zf").item(0).getTextContent();
		tagZg = doc.getElementsByTagName("zg").item(0).getTextContent();
		tagZh = doc.getElementsByTagName("zh").item(0).getTextContent();
	}

	/**
	 * Upper keys A to K return tagX, tagYa, tagYb and then tagZa through tagZh, in that order.
	 */
	public String getKeyUpperA() {
		return tagX;
	}

	public String getKeyUpperB() {
		return tagYa;
	}

	public String getKeyUpperC() {
		return tagYb;
	}

	public String getKeyUpperD() {
		return tagZa;
	}

	public String getKeyUpperE() {
		return tagZb;
	}

	public String getKeyUpperF() {
		return tagZc;
	}
	
	public String getKeyUpperG() {
		return tagZd;
	}

	public String getKeyUpperH() {
		return tagZe;
	}

	public String getKeyUpperI() {
		return tagZf;
	}

	public String getKeyUpperJ() {
		return tagZg;
	}

	public String getKeyUpperK() {
		return tagZh;
	}

	public String getProtocol() {
		return tagA;
	}

	/**
	 * Copies ri/make/model/id.xml over the cache file that the cached constructor reads. There is
	 * no default fallback here; any failure, including a missing asset, is printed and leaves no
	 * partial file.
	 */
	public void cacheAsset(String id) {
		try {
			// cache the download
			File file = new File(context.getDir("mydevices", 0),
					make+model+id);
			InputStream in = context.getAssets().open("ri"+separator+make+separator+model+separator+id+".xml");
			OutputStream out = new FileOutputStream(file);
			try {
			byte buf[] = new byte[8192];
			int len;
			while ((len = in.read(buf)) != -1)
				out.write(buf, 0, len);
			in.close();
			out.flush();
			out.close();
			} catch (IOException e) {
				try { out.close(); } catch (IOException e3) { }
				file.delete();
				throw e;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * True when the asset for this id opens. The id is an int here while cacheAsset and
	 * deleteCached take a String, and both give the same name through concatenation, e.g. 5 and
	 * "5".
	 */
	public boolean hasAsset(int rRid) {
		boolean hasRi = true;
		try {
			context.getAssets().open("ri"+separator+make+separator+model+separator+rRid+".xml");
		} catch(IOException e) {
			hasRi = false;
		}
		return hasRi;
	}

	public String getFrequency() {
		return tagB;
	}

	/**
	 * Removes the cache file, so the next cached construction for this id copies from the assets
	 * again.
	 */
	public void deleteCached(String id) {
		File file = new File(context.getDir("mydevices", 0), make + model
				+ id);
		if (file.exists())
			file.delete();
	}

	public String getFormat() {
		return tagC;
	}

	public String getSignal() {
		return tagD;
	}

	public String getRepeat() {
		return tagE;
	}

	public String getTiming() {
		return tagF;
	}

	public String getGap() {
		return tagG;
	}

	public String getCode() {
		return tagH;
	}

	public String getAlt() {
		return tagI;
	}

	public String getChecksum() {
		return tagJ;
	}

	public String getKeyK() {
		return tagK;
	}

	public String getKeyL() {
		return tagL;
	}

	public String getKeyM() {
		return tagM;
	}

	public String getKeyN() {
		return tagN;
	}

	public String getKeyO() {
		return tagO;
	}

	public String getKeyP() {
		return tagP;
	}

	public String getKeyQ() {
		return tagQ;
	}

	public String getKeyR() {
		return tagR;
	}

	public String getKeyS() {
		return tagS;
	}

	public String getKeyT() {
		return tagT;
	}

	/**
	 * Keys U to X return tagUa to tagUd, while getKeyY and getKeyZ return tagV and tagW.
	 */
	public String getKeyU() {
		return tagUa;
	}

	public String getKeyV() {
		return tagUb;
	}	

	public String getKeyW() {
		return tagUc;
	}

	public String getKeyX() {
		return tagUd;
	}

	public String getKeyY() {
		return tagV;
	}
	
	public String getKeyZ() {
		return tagW;
	}
}
