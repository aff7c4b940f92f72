/*
 * Keeps one device's button table as a parsed XML document and answers which text belongs to a
 * button on a given screen. The constructor makes sure a private per-device file exists, then
 * parses that file into convertView. On first use it copies the file from a bundled asset chosen
 * by brand, model and ri, or from a fixed default asset when that one is missing. getTagText reads
 * only the parsed document: the screen path and the position pick a tag name, and the text of the
 * first element with that name is returned. Once the private file exists, later instances parse it
 * as it stands and never read the asset again.
 */
package com.elmetra.htcone.remote;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class RemoteConfig {
	/**
	 * Used in this class only by the constructor, to reach the private directory and the bundled
	 * assets.
	 */
	Context context;
	/**
	 * With model and ri, brand names both the asset folder and, by plain concatenation, the
	 * private file name.
	 */
	String brand;
	String model;
	/**
	 * Joins the asset path segments; it comes from File.separator, which is "/" on Android, the
	 * separator that asset paths use.
	 */
	String pathSeparator;
	/**
	 * The per-device document that getTagText searches; it becomes non-null only when the parse at
	 * the end of the constructor succeeds.
	 */
	Document convertView;

	/**
	 * Example: brand "x", model "y" and ri "z" give the private file "xyz" under the mydevices
	 * directory and the asset "ri/x/y/z.xml". Load failures are printed, not thrown, so
	 * construction alone does not tell the caller whether loading worked; getTagText then answers
	 * every lookup with an empty string.
	 */
	public RemoteConfig(Context context, String brand, String model, String ri) {
		this.context = context;
		this.brand = brand;
		this.model = model;
		pathSeparator = File.separator;
		// A fresh factory and builder are made for each instance; the builder is used once, for
		// the parse at the end.
		DocumentBuilderFactory ffc = DocumentBuilderFactory.newInstance();
		// Starts as null so it is definitely assigned when the configuration exception is caught
		// and construction goes on.
		DocumentBuilder fc = null;
		try {
			fc = ffc.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		// Stays null when the copy or the parse fails, and getTagText then returns an empty string
		// for every id.
		convertView=null;
		// One try block covers both the copy and the parse. A missing default asset, a read or
		// write error, or malformed XML all end in the catches below, with convertView still null.
		try {
			// On first use, copy the XML from the assets (or the default one) into the private dir
			File state=new File(context.getDir("mydevices", Context.MODE_PRIVATE), brand+model+ri);
			// An existing file is parsed as it is, even if the asset it came from has since
			// changed; only deleting the file makes a later instance copy again.
			if(!state.exists()){
				InputStream sampleXML;
				try{
					// The device-specific asset is tried first; AssetManager.open throws
					// FileNotFoundException when no asset has that path.
					sampleXML = context.getAssets()
								.open("ri" + pathSeparator + this.brand
										+ pathSeparator + this.model
										+ pathSeparator + ri + ".xml");}catch(FileNotFoundException e2){
					// Every unknown brand, model and ri falls back to this one fixed asset. If
					// this open fails too, the exception leaves the copy block, no file is
					// created, and the next construction tries both assets again. Other
					// IOExceptions from the first open are not caught here and skip the fallback.
					sampleXML = context.getAssets()
							.open("ri" + pathSeparator + "o"
									+ pathSeparator + "0"
									+ pathSeparator + "0"+".xml");										
				}
				// The output file is opened only after an input stream exists, so a missing asset
				// never leaves an empty private file behind.
				FileOutputStream outStream = new FileOutputStream(state);
				try {
				 // Copies in 8192-byte chunks. read returns -1 at the end of the stream and may
				 // fill less than the whole buffer, so only rd bytes are written each time.
				 byte[] buffer = new byte[8192];
				 int rd;
				 while ((rd = sampleXML.read(buffer)) != -1) {
				            outStream.write(buffer, 0, rd);
				 }
				 // Both streams are closed here, after the last chunk is written and
				 // flushed.
				 sampleXML.close();
				 outStream.flush();
		    	 outStream.close();
				} catch (IOException e) {
					// On a copy failure the output is closed with its own error ignored. The
					// partial file is then deleted, so the next construction copies again instead
					// of parsing a truncated file. The rethrow sends the error to the outer catch.
					try { outStream.close(); } catch (IOException e3) { }
					state.delete();
					throw e;
				}
			}		
		    // Parses either the copy just written or a file left by an earlier instance; this is
		    // the only assignment that makes convertView non-null.
		    convertView=fc.parse(state);
		} catch (SAXException e) {
			// Malformed XML is printed and swallowed. The private file stays in place, so later
			// instances hit the same error until that file is removed.
			e.printStackTrace();
		} catch (IOException e) {
			// IO errors from opening an asset, copying it or reading the file for parsing are
			// printed and swallowed the same way.
			e.printStackTrace();
		}
	}

	/**
	 * The path names a screen, and id is that button's place in the screen's own list, so one id
	 * can name different tags on different screens. Any path or id not listed, or a document that
	 * could not be loaded, returns an empty string. Each listed tag must be in the document, or
	 * item(0) is null and getTextContent throws.
	 */
	public String getTagText(String path, int id) {
		// This check comes before any path test, so a failed load returns "" even for a null path;
		// once a document is loaded, a null path throws at the first equals.
		if (convertView == null) return "";
		// This if has no braces, so it governs the whole else-if chain that follows, ids 0 to 24.
		// Every later screen is its own if. An id that a matching screen's chain does not list
		// falls through the other path tests to the final return.
		if(path.equals("n_vt"))
		if (id == 0)//a 
		{
			// getElementsByTagName searches the whole document in order. So the first element with
			// the tag wins wherever it is nested, later duplicates are ignored, and getTextContent
			// joins the text of all its descendants.
			return convertView.getElementsByTagName("a").item(0).getTextContent();
		} else if (id == 1)//b
		{
			return convertView.getElementsByTagName("b").item(0).getTextContent();
		} else if (id == 2)//c
		{
			return convertView.getElementsByTagName("c").item(0).getTextContent();
		} else if (id == 3)//d
		{
			return convertView.getElementsByTagName("d").item(0).getTextContent();
		} else if (id == 4)//e
		{
			return convertView.getElementsByTagName("e").item(0).getTextContent();
		} else if (id == 5)//f
		{
			return convertView.getElementsByTagName("f").item(0).getTextContent();
		} else if (id == 6)//u
		{
			return convertView.getElementsByTagName("u").item(0).getTextContent();
		} else if (id == 7)//v
		{
			return convertView.getElementsByTagName("v").item(0).getTextContent();
		} else if (id == 8)//w
		{
			return convertView.getElementsByTagName("w").item(0).getTextContent();
		} else if (id == 9)//y
		{
			// After a to f at ids 0 to 5, this screen goes u, v, w at 6 to 8 and then puts y
			// before x: id 9 returns tag "y" and id 10 returns "x".
			return convertView.getElementsByTagName("y").item(0).getTextContent();
		} else if (id == 10)//x
		{
			return convertView.getElementsByTagName("x").item(0).getTextContent();
		} else if (id == 11)//q
		{
			// Ids 11 to 15 give q, r, s, t and then p, and ids 16 to 24 give g through o in letter
			// order; n_bt repeats this same run.
			return convertView.getElementsByTagName("q").item(0).getTextContent();
		} else if (id == 12)//r
		{
			return convertView.getElementsByTagName("r").item(0).getTextContent();
		} else if (id == 13)//s
		{
			return convertView.getElementsByTagName("s").item(0).getTextContent();
		} else if (id == 14)//t
		{
			return convertView.getElementsByTagName("t").item(0).getTextContent();
		} else if (id == 15)//p
		{
			return convertView.getElementsByTagName("p").item(0).getTextContent();
		} else if (id == 16)//g
		{
			return convertView.getElementsByTagName("g").item(0).getTextContent();
		} else if (id == 17)//h
		{
			return convertView.getElementsByTagName("h").item(0).getTextContent();
		} else if (id == 18)//i
		{
			return convertView.getElementsByTagName("i").item(0).getTextContent();
		} else if (id == 19)//j
		{
			return convertView.getElementsByTagName("j").item(0).getTextContent();
		} else if (id == 20)//k
		{
			return convertView.getElementsByTagName("k").item(0).getTextContent();
		} else if (id == 21)//l
		{
			return convertView.getElementsByTagName("l").item(0).getTextContent();
		} else if (id == 22)//m
		{
			return convertView.getElementsByTagName("m").item(0).getTextContent();
		} else if (id == 23)//n
		{
			return convertView.getElementsByTagName("n").item(0).getTextContent();
		} else if (id == 24)//o
		{
			// Id 24 is the last id this screen lists, so id 25 and up return "".
			return convertView.getElementsByTagName("o").item(0).getTextContent();
		}
		// Uses the same tags as n_vt for ids 0 to 24, plus eight z tags at ids 25 to 32.
		if(path.equals("n_bt")){
		if(id==0){
			return convertView.getElementsByTagName("a").item(0).getTextContent();
		}
		else if (id == 1)//b
		{
			return convertView.getElementsByTagName("b").item(0).getTextContent();
		} else if (id == 2)//c
		{
			return convertView.getElementsByTagName("c").item(0).getTextContent();
		} else if (id == 3)//d
		{
			return convertView.getElementsByTagName("d").item(0).getTextContent();
		} else if (id == 4)//e
		{
			return convertView.getElementsByTagName("e").item(0).getTextContent();
		} else if (id == 5)//f
		{
			return convertView.getElementsByTagName("f").item(0).getTextContent();
		} else if (id == 6)//u
		{
			return convertView.getElementsByTagName("u").item(0).getTextContent();
		} else if (id == 7)//v
		{
			return convertView.getElementsByTagName("v").item(0).getTextContent();
		} else if (id == 8)//w
		{
			return convertView.getElementsByTagName("w").item(0).getTextContent();
		} else if (id == 9)//y
		{
			return convertView.getElementsByTagName("y").item(0).getTextContent();
		} else if (id == 10)//x
		{
			return convertView.getElementsByTagName("x").item(0).getTextContent();
		} else if (id == 11)//q
		{
			return convertView.getElementsByTagName("q").item(0).getTextContent();
		} else if (id == 12)//r
		{
			return convertView.getElementsByTagName("r").item(0).getTextContent();
		} else if (id == 13)//s
		{
			return convertView.getElementsByTagName("s").item(0).getTextContent();
		} else if (id == 14)//t
		{
			return convertView.getElementsByTagName("t").item(0).getTextContent();
		} else if (id == 15)//p
		{
			return convertView.getElementsByTagName("p").item(0).getTextContent();
		} else if (id == 16)//g
		{
			return convertView.getElementsByTagName("g").item(0).getTextContent();
		} else if (id == 17)//h
		{
			return convertView.getElementsByTagName("h").item(0).getTextContent();
		} else if (id == 18)//i
		{
			return convertView.getElementsByTagName("i").item(0).getTextContent();
		} else if (id == 19)//j
		{
			return convertView.getElementsByTagName("j").item(0).getTextContent();
		} else if (id == 20)//k
		{
			return convertView.getElementsByTagName("k").item(0).getTextContent();
		} else if (id == 21)//l
		{
			return convertView.getElementsByTagName("l").item(0).getTextContent();
		} else if (id == 22)//m
		{
			return convertView.getElementsByTagName("m").item(0).getTextContent();
		} else if (id == 23)//n
		{
			return convertView.getElementsByTagName("n").item(0).getTextContent();
		} else if (id == 24)//o
		{
			return convertView.getElementsByTagName("o").item(0).getTextContent();
		} else if (id == 25)//za
		{
			return convertView.getElementsByTagName("za").item(0).getTextContent();
		} else if (id == 26)//zb
		{
			return convertView.getElementsByTagName("zb").item(0).getTextContent();
		} else if (id == 27)//zc
		{
			return convertView.getElementsByTagName("zc").item(0).getTextContent();
		} else if (id == 28)//zd
		{
			return convertView.getElementsByTagName("zd").item(0).getTextContent();
		} else if (id == 29)//ze
		{
			return convertView.getElementsByTagName("ze").item(0).getTextContent();
		} else if (id == 30)//zf
		{
			return convertView.getElementsByTagName("zf").item(0).getTextContent();
		} else if (id == 31)//zh
		{
			// In the z run, zh comes before zg: id 31 returns "zh" and id 32 returns "zg".
			return convertView.getElementsByTagName("zh").item(0).getTextContent();
		} else if (id == 32)//zg
		{
			return convertView.getElementsByTagName("zg").item(0).getTextContent();
		} 
		 
		}

		// Lists 37 ids, 0 to 36. Tag u is split into ua to ud at ids 6 to 9, and y into yb at 12
		// and ya at 13, with x kept at 14. This shifts the shared tail by four against n_bt: g is
		// id 16 there and id 20 here, and zg is id 36 here.
		if(path.equals("n_pm")){
			if(id==0){
				return convertView.getElementsByTagName("a").item(0).getTextContent();
			}
			else if (id == 1)//b
			{
				return convertView.getElementsByTagName("b").item(0).getTextContent();
			} else if (id == 2)//c
			{
				return convertView.getElementsByTagName("c").item(0).getTextContent();
			} else if (id == 3)//d
			{
				return convertView.getElementsByTagName("d").item(0).getTextContent();
			} else if (id == 4)//e
			{
				return convertView.getElementsByTagName("e").item(0).getTextContent();
			} else if (id == 5)//f
			{
				return convertView.getElementsByTagName("f").item(0).getTextContent();
			} else if (id == 6)//ua
			{
				return convertView.getElementsByTagName("ua").item(0).getTextContent();
			} else if (id == 7)//ub
			{
				return convertView.getElementsByTagName("ub").item(0).getTextContent();
			} else if (id == 8)//uc
			{
				return convertView.getElementsByTagName("uc").item(0).getTextContent();
			} else if (id == 9)//ud
			{
				return convertView.getElementsByTagName("ud").item(0).getTextContent();
			} else if (id == 10)//v
			{
				return convertView.getElementsByTagName("v").item(0).getTextContent();
			} else if (id == 11)//w
			{
				return convertView.getElementsByTagName("w").item(0).getTextContent();
			} else if (id == 12)//yb
			{
				return convertView.getElementsByTagName("yb").item(0).getTextContent();
			} else if (id == 13)//ya
			{
				return convertView.getElementsByTagName("ya").item(0).getTextContent();
			} else if (id == 14)//x
			{
				return convertView.getElementsByTagName("x").item(0).getTextContent();
			} else if (id == 15)//q
			{
				return convertView.getElementsByTagName("q").item(0).getTextContent();
			} else if (id == 16)//r
			{
				return convertView.getElementsByTagName("r").item(0).getTextContent();
			} else if (id == 17)//s
			{
				return convertView.getElementsByTagName("s").item(0).getTextContent();
			} else if (id == 18)//t
			{
				return convertView.getElementsByTagName("t").item(0).getTextContent();
			} else if (id == 19)//p
			{
				return convertView.getElementsByTagName("p").item(0).getTextContent();
			} else if (id == 20)//g
			{
				return convertView.getElementsByTagName("g").item(0).getTextContent();
			} else if (id == 21)//h
			{
				return convertView.getElementsByTagName("h").item(0).getTextContent();
			} else if (id == 22)//i
			{
				return convertView.getElementsByTagName("i").item(0).getTextContent();
			} else if (id == 23)//j
			{
				return convertView.getElementsByTagName("j").item(0).getTextContent();
			} else if (id == 24)//k
			{
				return convertView.getElementsByTagName("k").item(0).getTextContent();
			} else if (id == 25)//l
			{
				return convertView.getElementsByTagName("l").item(0).getTextContent();
			} else if (id == 26)//m
			{
				return convertView.getElementsByTagName("m").item(0).getTextContent();
			} else if (id == 27)//n
			{
				return convertView.getElementsByTagName("n").item(0).getTextContent();
			} else if (id == 28)//o
			{
				return convertView.getElementsByTagName("o").item(0).getTextContent();
			} else if (id == 29)//za
			{
				return convertView.getElementsByTagName("za").item(0).getTextContent();
			} else if (id == 30)//zb
			{
				return convertView.getElementsByTagName("zb").item(0).getTextContent();
			} else if (id == 31)//zc
			{
				return convertView.getElementsByTagName("zc").item(0).getTextContent();
			} else if (id == 32)//zd
			{
				return convertView.getElementsByTagName("zd").item(0).getTextContent();
			} else if (id == 33)//ze
			{
				return convertView.getElementsByTagName("ze").item(0).getTextContent();
			} else if (id == 34)//zf
			{
				return convertView.getElementsByTagName("zf").item(0).getTextContent();
			} else if (id == 35)//zh
			{
				return convertView.getElementsByTagName("zh").item(0).getTextContent();
			} else if (id == 36)//zg
			{
				return convertView.getElementsByTagName("zg").item(0).getTextContent();
			}	 
		}

		// n_va and n_ma below map all 37 ids the same way. Here only ua and ub stand for u, and w,
		// y and x are each split in two: wb and wa at ids 9 and 10, then yb, xb, ya and xa at 11
		// to 14. From q at id 15 on, the ids match n_pm.
		if(path.equals("n_va")){
            if(id==0){
            	return convertView.getElementsByTagName("a").item(0).getTextContent();
			}else if (id == 1)//b
			{
				return convertView.getElementsByTagName("b").item(0).getTextContent();
			} else if (id == 2)//c
			{
				return convertView.getElementsByTagName("c").item(0).getTextContent();
			} else if (id == 3)//d
			{
				return convertView.getElementsByTagName("d").item(0).getTextContent();
			} else if (id == 4)//e
			{
				return convertView.getElementsByTagName("e").item(0).getTextContent();
			} else if (id == 5)//f
			{
				return convertView.getElementsByTagName("f").item(0).getTextContent();
			} else if (id == 6)//ua
			{
				return convertView.getElementsByTagName("ua").item(0).getTextContent();
			} else if (id == 7)//ub
			{
				return convertView.getElementsByTagName("ub").item(0).getTextContent();
			} else if (id == 8)//v
			{
				return convertView.getElementsByTagName("v").item(0).getTextContent();
			} else if (id == 9)//wb
			{
				return convertView.getElementsByTagName("wb").item(0).getTextContent();
			} else if (id == 10)//wa
			{
				return convertView.getElementsByTagName("wa").item(0).getTextContent();
			} else if (id == 11)//yb
			{
				return convertView.getElementsByTagName("yb").item(0).getTextContent();
			} else if (id == 12)//xb
			{
				return convertView.getElementsByTagName("xb").item(0).getTextContent();
			} else if (id == 13)//ya
			{
				return convertView.getElementsByTagName("ya").item(0).getTextContent();
			} else if (id == 14)//xa
			{
				return convertView.getElementsByTagName("xa").item(0).getTextContent();
			} else if (id == 15)//q
			{
				return convertView.getElementsByTagName("q").item(0).getTextContent();
			} else if (id == 16)//r
			{
				return convertView.getElementsByTagName("r").item(0).getTextContent();
			} else if (id == 17)//s
			{
				return convertView.getElementsByTagName("s").item(0).getTextContent();
			} else if (id == 18)//t
			{
				return convertView.getElementsByTagName("t").item(0).getTextContent();
			} else if (id == 19)//p
			{
				return convertView.getElementsByTagName("p").item(0).getTextContent();
			} else if (id == 20)//g
			{
				return convertView.getElementsByTagName("g").item(0).getTextContent();
			} else if (id == 21)//h
			{
				return convertView.getElementsByTagName("h").item(0).getTextContent();
			} else if (id == 22)//i
			{
				return convertView.getElementsByTagName("i").item(0).getTextContent();
			} else if (id == 23)//j
			{
				return convertView.getElementsByTagName("j").item(0).getTextContent();
			} else if (id == 24)//k
			{
				return convertView.getElementsByTagName("k").item(0).getTextContent();
			} else if (id == 25)//l
			{
				return convertView.getElementsByTagName("l").item(0).getTextContent();
			} else if (id == 26)//m
			{
				return convertView.getElementsByTagName("m").item(0).getTextContent();
			} else if (id == 27)//n
			{
				return convertView.getElementsByTagName("n").item(0).getTextContent();
			} else if (id == 28)//o
			{
				return convertView.getElementsByTagName("o").item(0).getTextContent();
			} else if (id == 29)//za
			{
				return convertView.getElementsByTagName("za").item(0).getTextContent();
			} else if (id == 30)//zb
			{
				return convertView.getElementsByTagName("zb").item(0).getTextContent();
			} else if (id == 31)//zc
			{
				return convertView.getElementsByTagName("zc").item(0).getTextContent();
			} else if (id == 32)//zd
			{
				return convertView.getElementsByTagName("zd").item(0).getTextContent();
			} else if (id == 33)//ze
			{
				return convertView.getElementsByTagName("ze").item(0).getTextContent();
			} else if (id == 34)//zf
			{
				return convertView.getElementsByTagName("zf").item(0).getTextContent();
			} else if (id == 35)//zh
			{
				return convertView.getElementsByTagName("zh").item(0).getTextContent();
			} else if (id == 36)//zg
			{
				return convertView.getElementsByTagName("zg").item(0).getTextContent();
			}
			 
		}	
		// Same 37 ids and tags as n_va, id for id.
		if(path.equals("n_ma")){
			if(id==0){
				return convertView.getElementsByTagName("a").item(0).getTextContent();
			}else if (id == 1)//b
			{
				return convertView.getElementsByTagName("b").item(0).getTextContent();
			} else if (id == 2)//c
			{
				return convertView.getElementsByTagName("c").item(0).getTextContent();
			} else if (id == 3)//d
			{
				return convertView.getElementsByTagName("d").item(0).getTextContent();
			} else if (id == 4)//e
			{
				return convertView.getElementsByTagName("e").item(0).getTextContent();
			} else if (id == 5)//f
			{
				return convertView.getElementsByTagName("f").item(0).getTextContent();
			} else if (id == 6)//ua
			{
				return convertView.getElementsByTagName("ua").item(0).getTextContent();
			} else if (id == 7)//ub
			{
				return convertView.getElementsByTagName("ub").item(0).getTextContent();
			} else if (id == 8)//v
			{
				return convertView.getElementsByTagName("v").item(0).getTextContent();
			} else if (id == 9)//wb
			{
				return convertView.getElementsByTagName("wb").item(0).getTextContent();
			} else if (id == 10)//wa
			{
				return convertView.getElementsByTagName("wa").item(0).getTextContent();
			} else if (id == 11)//yb
			{
				return convertView.getElementsByTagName("yb").item(0).getTextContent();
			} else if (id == 12)//xb
			{
				return convertView.getElementsByTagName("xb").item(0).getTextContent();
			} else if (id == 13)//ya
			{
				return convertView.getElementsByTagName("ya").item(0).getTextContent();
			} else if (id == 14)//xa
			{
				return convertView.getElementsByTagName("xa").item(0).getTextContent();
			} else if (id == 15)//q
			{
				return convertView.getElementsByTagName("q").item(0).getTextContent();
			} else if (id == 16)//r
			{
				return convertView.getElementsByTagName("r").item(0).getTextContent();
			} else if (id == 17)//s
			{
				return convertView.getElementsByTagName("s").item(0).getTextContent();
			} else if (id == 18)//t
			{
				return convertView.getElementsByTagName("t").item(0).getTextContent();
			} else if (id == 19)//p
			{
				return convertView.getElementsByTagName("p").item(0).getTextContent();
			} else if (id == 20)//g
			{
				return convertView.getElementsByTagName("g").item(0).getTextContent();
			} else if (id == 21)//h
			{
				return convertView.getElementsByTagName("h").item(0).getTextContent();
			} else if (id == 22)//i
			{
				return convertView.getElementsByTagName("i").item(0).getTextContent();
			} else if (id == 23)//j
			{
				return convertView.getElementsByTagName("j").item(0).getTextContent();
			} else if (id == 24)//k
			{
				return convertView.getElementsByTagName("k").item(0).getTextContent();
			} else if (id == 25)//l
			{
				return convertView.getElementsByTagName("l").item(0).getTextContent();
			} else if (id == 26)//m
			{
				return convertView.getElementsByTagName("m").item(0).getTextContent();
			} else if (id == 27)//n
			{
				return convertView.getElementsByTagName("n").item(0).getTextContent();
			} else if (id == 28)//o
			{
				return convertView.getElementsByTagName("o").item(0).getTextContent();
			} else if (id == 29)//za
			{
				return convertView.getElementsByTagName("za").item(0).getTextContent();
			} else if (id == 30)//zb
			{
				return convertView.getElementsByTagName("zb").item(0).getTextContent();
			} else if (id == 31)//zc
			{
				return convertView.getElementsByTagName("zc").item(0).getTextContent();
			} else if (id == 32)//zd
			{
				return convertView.getElementsByTagName("zd").item(0).getTextContent();
			} else if (id == 33)//ze
			{
				return convertView.getElementsByTagName("ze").item(0).getTextContent();
			} else if (id == 34)//zf
			{
				return convertView.getElementsByTagName("zf").item(0).getTextContent();
			} else if (id == 35)//zh
			{
				return convertView.getElementsByTagName("zh").item(0).getTextContent();
			} else if (id == 36)//zg
			{
				return convertView.getElementsByTagName("zg").item(0).getTextContent();
			}		
		}

		// Lists 38 ids, 0 to 37. Tags aa and ab replace a, which moves every later id up by one: b
		// is id 2 and ua to ud are 7 to 10. Then v, wb, wa, a single y and x take ids 11 to 15,
		// and zg ends the list at 37.
		if(path.equals("n_db")){
			if(id==0)
			{
				return convertView.getElementsByTagName("aa").item(0).getTextContent();
			} else if (id == 1)//ab
			{
				return convertView.getElementsByTagName("ab").item(0).getTextContent();
			} else if (id == 2)//b
			{
				return convertView.getElementsByTagName("b").item(0).getTextContent();
			} else if (id == 3)//c
			{
				return convertView.getElementsByTagName("c").item(0).getTextContent();
			} else if (id == 4)//d
			{
				return convertView.getElementsByTagName("d").item(0).getTextContent();
			} else if (id == 5)//e
			{
				return convertView.getElementsByTagName("e").item(0).getTextContent();
			} else if (id == 6)//f
			{
				return convertView.getElementsByTagName("f").item(0).getTextContent();
			} else if (id == 7)//ua
			{
				return convertView.getElementsByTagName("ua").item(0).getTextContent();
			} else if (id == 8)//ub
			{
				return convertView.getElementsByTagName("ub").item(0).getTextContent();
			} else if (id == 9)//uc
			{
				return convertView.getElementsByTagName("uc").item(0).getTextContent();
			} else if (id == 10)//ud
			{
				return convertView.getElementsByTagName("ud").item(0).getTextContent();
			} else if (id == 11)//v
			{
				return convertView.getElementsByTagName("v").item(0).getTextContent();
			} else if (id == 12)//wb
			{
				return convertView.getElementsByTagName("wb").item(0).getTextContent();
			}  else if (id == 13)//wa
			{
				return convertView.getElementsByTagName("wa").item(0).getTextContent();
			}  else if (id == 14)//y
			{
				return convertView.getElementsByTagName("y").item(0).getTextContent();
			} else if (id == 15)//x
			{
				return convertView.getElementsByTagName("x").item(0).getTextContent();
			} else if (id == 16)//q
			{
				return convertView.getElementsByTagName("q").item(0).getTextContent();
			} else if (id == 17)//r
			{
				return convertView.getElementsByTagName("r").item(0).getTextContent();
			} else if (id == 18)//s
			{
				return convertView.getElementsByTagName("s").item(0).getTextContent();
			} else if (id == 19)//t
			{
				return convertView.getElementsByTagName("t").item(0).getTextContent();
			} else if (id == 20)//p
			{
				return convertView.getElementsByTagName("p").item(0).getTextContent();
			} else if (id == 21)//g
			{
				return convertView.getElementsByTagName("g").item(0).getTextContent();
			} else if (id == 22)//h
			{
				return convertView.getElementsByTagName("h").item(0).getTextContent();
			} else if (id == 23)//i
			{
				return convertView.getElementsByTagName("i").item(0).getTextContent();
			} else if (id == 24)//j
			{
				return convertView.getElementsByTagName("j").item(0).getTextContent();
			} else if (id == 25)//k
			{
				return convertView.getElementsByTagName("k").item(0).getTextContent();
			} else if (id == 26)//l
			{
				return convertView.getElementsByTagName("l").item(0).getTextContent();
			} else if (id == 27)//m
			{
				return convertView.getElementsByTagName("m").item(0).getTextContent();
			} else if (id == 28)//n
			{
				return convertView.getElementsByTagName("n").item(0).getTextContent();
			} else if (id == 29)//o
			{
				return convertView.getElementsByTagName("o").item(0).getTextContent();
			}
			else if (id == 30)//za
			{
				return convertView.getElementsByTagName("za").item(0).getTextContent();
			} else if (id == 31)//zb
			{
				return convertView.getElementsByTagName("zb").item(0).getTextContent();
			} else if (id == 32)//zc
			{
				return convertView.getElementsByTagName("zc").item(0).getTextContent();
			} else if (id == 33)//zd
			{
				return convertView.getElementsByTagName("zd").item(0).getTextContent();
			} else if (id == 34)//ze
			{
				return convertView.getElementsByTagName("ze").item(0).getTextContent();
			} else if (id == 35)//zf
			{
				return convertView.getElementsByTagName("zf").item(0).getTextContent();
			} else if (id == 36)//zh
			{
				return convertView.getElementsByTagName("zh").item(0).getTextContent();
			} else if (id == 37)//zg
			{
				return convertView.getElementsByTagName("zg").item(0).getTextContent();
			} 
		}

		// Only 10 ids, 0 to 9, drawn from the two-letter groups aa to ac, ba to bd and ca to cc;
		// of these, only aa and ab are read by any other screen in this method.
		if(path.equals("n_ca")){
			if(id==0)
			{
				return convertView.getElementsByTagName("aa").item(0).getTextContent();
			} else if (id == 1)//ab
			{
				return convertView.getElementsByTagName("ab").item(0).getTextContent();
			} else if (id == 2)//ac
			{
				return convertView.getElementsByTagName("ac").item(0).getTextContent();
			} else if (id == 3)//ba
			{
				return convertView.getElementsByTagName("ba").item(0).getTextContent();
			} else if (id == 4)//bb
			{
				return convertView.getElementsByTagName("bb").item(0).getTextContent();
			} else if (id == 5)//bc
			{
				return convertView.getElementsByTagName("bc").item(0).getTextContent();
			} else if (id == 6)//bd
			{
				return convertView.getElementsByTagName("bd").item(0).getTextContent();
			} else if (id == 7)//ca
			{
				return convertView.getElementsByTagName("ca").item(0).getTextContent();
			} else if (id == 8)//cb
			{
				return convertView.getElementsByTagName("cb").item(0).getTextContent();
			} else if (id == 9)//cc
			{
				return convertView.getElementsByTagName("cc").item(0).getTextContent();
			}		
		}

		// Lists 28 ids, 0 to 27, and has no p. aa, ab, b and c come first, and za and zb sit at
		// ids 4 and 5, ahead of d. ya and yb surround x at ids 12 to 14, and g follows t directly
		// at id 19, so o ends the list at 27.
		if(path.equals("n_rp")){
			if(id==0)
			{
				return convertView.getElementsByTagName("aa").item(0).getTextContent();
			} else if (id == 1)//ab
			{
				return convertView.getElementsByTagName("ab").item(0).getTextContent();
			} else if (id == 2)//b
			{
				return convertView.getElementsByTagName("b").item(0).getTextContent();
			} else if (id == 3)//c
			{
				return convertView.getElementsByTagName("c").item(0).getTextContent();
			} else if (id == 4)//za
			{
				return convertView.getElementsByTagName("za").item(0).getTextContent();
			} else if (id == 5)//zb
			{
				return convertView.getElementsByTagName("zb").item(0).getTextContent();
			} else if (id == 6)//d
			{
				return convertView.getElementsByTagName("d").item(0).getTextContent();
			} else if (id == 7)//e
			{
				return convertView.getElementsByTagName("e").item(0).getTextContent();
			} else if (id == 8)//f
			{
				return convertView.getElementsByTagName("f").item(0).getTextContent();
			} else if (id == 9)//u
			{
				return convertView.getElementsByTagName("u").item(0).getTextContent();
			} else if (id == 10)//v
			{
				return convertView.getElementsByTagName("v").item(0).getTextContent();
			} else if (id == 11)//w
			{
				return convertView.getElementsByTagName("w").item(0).getTextContent();
			} else if (id == 12)//ya
			{
				return convertView.getElementsByTagName("ya").item(0).getTextContent();
			} else if (id == 13)//x
			{
				return convertView.getElementsByTagName("x").item(0).getTextContent();
			} else if (id == 14)//yb
			{
				return convertView.getElementsByTagName("yb").item(0).getTextContent();
			}  else if (id == 15)//q
			{
				return convertView.getElementsByTagName("q").item(0).getTextContent();
			} else if (id == 16)//r
			{
				return convertView.getElementsByTagName("r").item(0).getTextContent();
			} else if (id == 17)//s
			{
				return convertView.getElementsByTagName("s").item(0).getTextContent();
			} else if (id == 18)//t
			{
				return convertView.getElementsByTagName("t").item(0).getTextContent();
			}  else if (id == 19)//g
			{
				return convertView.getElementsByTagName("g").item(0).getTextContent();
			} else if (id == 20)//h
			{
				return convertView.getElementsByTagName("h").item(0).getTextContent();
			} else if (id == 21)//i
			{
				return convertView.getElementsByTagName("i").item(0).getTextContent();
			} else if (id == 22)//j
			{
				return convertView.getElementsByTagName("j").item(0).getTextContent();
			} else if (id == 23)//k
			{
				return convertView.getElementsByTagName("k").item(0).getTextContent();
			} else if (id == 24)//l
			{
				return convertView.getElementsByTagName("l").item(0).getTextContent();
			} else if (id == 25)//m
			{
				return convertView.getElementsByTagName("m").item(0).getTextContent();
			} else if (id == 26)//n
			{
				return convertView.getElementsByTagName("n").item(0).getTextContent();
			} else if (id == 27)//o
			{
				return convertView.getElementsByTagName("o").item(0).getTextContent();
			}
		}

		// Only ids 0 and 1, for tags a and b.
		if(path.equals("n_rl")){
			if(id==0)
			{
				return convertView.getElementsByTagName("a").item(0).getTextContent();
			} else if (id == 1)//b
			{
				return convertView.getElementsByTagName("b").item(0).getTextContent();
			}
		}
		// Reached for any unknown path, and for a known path with an id its chain does not list,
		// including every negative id.
		return "";		
	}
}
