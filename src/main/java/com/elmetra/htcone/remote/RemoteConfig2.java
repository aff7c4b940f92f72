/*
 * Loads one device's key codes from an XML definition, read either straight from the bundled
 * assets or from a private copy kept under the app directory "mydevices", and exposes each code
 * through a named getter. The constructor does all the parsing, so the getters only return fields
 * filled there. hasAsset, copyAssetToCache and deleteCachedFile share the constructor's asset path
 * and cache file naming, so they act on the same files the constructor reads.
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

public class RemoteConfig2 {
	Context context;
	/**
	 * Each field holds the text of the first element with the same tag name in the parsed
	 * document.
	 */
	String a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,ua,ub,v,wa,wb,xa,xb,ya,yb,za,zb,zc,zd,ze,zf,zg,zh;
	String groupKey,modelKey,pathSeparator;

	public RemoteConfig2(Context context, String groupKey, String modelKey,String deviceKey,boolean assetMode) {
		this.context=context;
		this.groupKey=groupKey;
		this.modelKey=modelKey;
		Document doc=null;

		// The platform separator joins the asset path pieces, e.g. groupKey "g", modelKey "m",
		// deviceKey "d" give "ri/g/m/d.xml" on Android.
		pathSeparator = File.separator;

		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
	    DocumentBuilder dBuilder = null;
		try {
			dBuilder = dbFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}
	    
		try {
			// A false assetMode parses the asset directly; a true one goes through the cached
			// copy, so later edits to that copy are what get read.
			if (!assetMode){
				doc = dBuilder.parse(context.getAssets().open("ri" + pathSeparator + groupKey
					+ pathSeparator + modelKey + pathSeparator + deviceKey+ ".xml"));
			}else{
				// The cache name is the three keys joined with nothing between them, e.g. "g",
				// "m", "d" give "gmd".
				File cacheFile=new File(context.getDir("mydevices", 0),groupKey+modelKey+deviceKey);
				
				// copy the asset into app storage on first use
				if (!cacheFile.exists()){
					InputStream in;
					try{
						in = context.getAssets().open("ri" + pathSeparator + groupKey
								+ pathSeparator + modelKey + pathSeparator + deviceKey+ ".xml");
					}catch(FileNotFoundException e){
						// fall back to a bundled default definition
						in = context.getAssets().open("ri" + pathSeparator + "o" + pathSeparator + "5" + pathSeparator + "0.xml");
					}
					OutputStream out = new FileOutputStream(cacheFile);
					try {
					byte[] buf = new byte[8192];
					int len;
					// read returns -1 at end of stream, and only the len bytes actually read are
					// written, so the last partial buffer is copied exactly.
					while ((len = in.read(buf)) != -1) {
						out.write(buf, 0, len);
					}
					in.close();
					out.flush();
					out.close();
					} catch (IOException e) {
						try { out.close(); } catch (IOException e3) { }
						// Removing the partial file matters because the existence check above
						// would otherwise treat a truncated copy as complete on the next
						// construction.
						cacheFile.delete();
						throw e;
					}
				}
				doc = dBuilder.parse(cacheFile);
			}
				
		} catch (SAXException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// Each tag must be present; item(0) returns null for an absent tag and the getTextContent
		// call then throws, and only the first occurrence of a repeated tag is used.
		a=doc.getElementsByTagName("a").item(0).getTextContent();
		b=doc.getElementsByTagName("b").item(0).getTextContent();
		c=doc.getElementsByTagName("c").item(0).getTextContent();
		d=doc.getElementsByTagName("d").item(0).getTextContent();
		e=doc.getElementsByTagName("e").item(0).getTextContent();
		f=doc.getElementsByTagName("f").item(0).getTextContent();
		g=doc.getElementsByTagName("g").item(0).getTextContent();
		h=doc.getElementsByTagName("h").item(0).getTextContent();
		i=doc.getElementsByTagName("i").item(0).getTextContent();
		j=doc.getElementsByTagName("j").item(0).getTextContent();
		k=doc.getElementsByTagName("k").item(0).getTextContent();
		l=doc.getElementsByTagName("l").item(0).getTextContent();
		m=doc.getElementsByTagName("m").item(0).getTextContent();
		n=doc.getElementsByTagName("n").item(0).getTextContent();
		o=doc.getElementsByTagName("o").item(0).getTextContent();
		p=doc.getElementsByTagName("p").item(0).getTextContent();
		q=doc.getElementsByTagName("q").item(0).getTextContent();
		r=doc.getElementsByTagName("r").item(0).getTextContent();
		s=doc.getElementsByTagName("s").item(0).getTextContent();
		t=doc.getElementsByTagName("t").item(0).getTextContent();
		ua=doc.getElementsByTagName("ua").item(0).getTextContent();
		ub=doc.getElementsByTagName("ub").item(0).getTextContent();
		v=doc.getElementsByTagName("v").item(0).getTextContent();
		wa=doc.getElementsByTagName("wa").item(0).getTextContent();
		wb=doc.getElementsByTagName("wb").item(0).getTextContent();
		xa=doc.getElementsByTagName("xa").item(0).getTextContent();
		xb=doc.getElementsByTagName("xb").item(0).getTextContent();
		ya=doc.getElementsByTagName("ya").item(0).getTextContent();
		yb=doc.getElementsByTagName("yb").item(0).getTextContent();
		za=doc.getElementsByTagName("za").item(0).getTextContent();
		zb=doc.getElementsByTagName("zb").item(0).getTextContent();
		zc=doc.getElementsByTagName("zc").item(0).getTextContent();
		zd=doc.getElementsByTagName("zd").item(0).getTextContent();
		ze=doc.getElementsByTagName("ze").item(0).getTextContent();
		zf=doc.getElementsByTagName("zf").item(0).getTextContent();
		zg=doc.getElementsByTagName("zg").item(0).getTextContent();
		zh=doc.getElementsByTagName("zh").item(0).getTextContent();
	}

	/**
	 * Returns whether the asset named by resourceId under this group and model can be opened,
	 * judged only by whether open throws IOException.
	 */
	public boolean hasAsset(int resourceId){
		try {
		    context.getAssets().open("ri" + pathSeparator + groupKey
					+ pathSeparator + modelKey + pathSeparator + resourceId+ ".xml");
		    return true;
		} catch (IOException e2) {
		    return false;
		}
	}

	/**
	 * Overwrites any existing cached copy with the device asset, with no fallback to the default;
	 * an IOException is printed and not rethrown, leaving no partial file behind.
	 */
	public void copyAssetToCache(String deviceKey){
		try {
			File cacheFile=new File(context.getDir("mydevices", 0),groupKey+modelKey+deviceKey);
			InputStream in = context.getAssets().open("ri" + pathSeparator + groupKey
					+ pathSeparator + modelKey + pathSeparator + deviceKey+ ".xml");
			OutputStream out = new FileOutputStream(cacheFile);
			try {
			byte[] buf = new byte[8192];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			in.close();
			out.flush();
			out.close();
			} catch (IOException e) {
				try { out.close(); } catch (IOException e3) { }
				cacheFile.delete();
				throw e;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * After this, the next construction with assetMode true copies the asset afresh.
	 */
	public void deleteCachedFile(String deviceKey){
		File cacheFile=new File(context.getDir("mydevices", 0),groupKey+modelKey+deviceKey);
		if (cacheFile.exists()){
			cacheFile.delete();
		}
	}
	
	/**
	 * The getters from here to the end return the constructor's fields in a fixed order, a through
	 * zh, each returning the text of its matching tag.
	 */
	public String extraOption1Code() {
		return a;
	}
	public String extraOption2Code() {
		return b;
	}
	public String extraOption3Code() {
		return c;
	}
	public String extraOption4Code() {
		return d;
	}
	public String extraOption5Code() {
		return e;
	}
	public String extraOption6Code() {
		return f;
	}
	public String extraOption7Code() {
		return g;
	}
	public String extraOption8Code() {
		return h;
	}
	public String extraOption9Code() {
		return i;
	}
	public String playPauseCode() {
		return j;
	}
	public String daCode() {
		return k;
	}
	public String dbCode() {
		return l;
	}
	public String dcCode() {
		return m;
	}
	public String ddCode() {
		return n;
	}
	public String deCode() {
		return o;
	}
	public String dfCode() {
		return p;
	}
	public String diaCode() {
		return q;
	}
	public String stopCode() {
		return r;
	}
	public String dicCode() {
		return s;
	}
	public String didCode() {
		return t;
	}
	public String recCode() {
		return ua;
	}
	public String volUpCode() {
		return ub;
	}
	public String volDownCode() {
		return v;
	}
	public String muteCode() {
		return wa;
	}
	public String powerCode() {
		return wb;
	}
	public String jumpCode() {
		return xa;
	}
	public String pipCode() {
		return xb;
	}
	public String shuffleCode() {
		return ya;
	}
	public String repeatCode() {
		return yb;
	}
	public String fav1Code() {
		return za;
	}
	public String fav2Code() {
		return zb;
	}
	public String fav3Code() {
		return zc;
	}
	public String fav4Code() {
		return zd;
	}
	public String key1Code() {
		return ze;
	}
	public String key2Code() {
		return zf;
	}
	public String key3Code() {
		return zg;
	}
	public String key4Code() {
		return zh;
	}
}
