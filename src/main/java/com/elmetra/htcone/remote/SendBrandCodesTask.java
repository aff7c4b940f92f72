/*
 * Scan loop that tries codes brand by brand and model by model, reading each from an XML asset. It
 * transmits each code over the route chosen by ScanModeScreen flags: irManager, htcIrControl, a
 * method invoked by reflection on irService, or irBlaster. brandIndex and modelIndex in
 * ScanModeScreen hold the next code, so pausing keeps the place and resuming carries on. Each code
 * is reported to listHandler, scanFinishedHandler gets a message once every brand is done, and
 * scanWorkerState is cleared on exit.
 */
package com.elmetra.htcone.remote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.htc.htcircontrol.HtcIrData;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

final class SendBrandCodesTask implements Runnable
{   final Context context;

    SendBrandCodesTask(Context context) {
        this.context = context;
    }

    @Override
    public void run()
    {   int found=0;
        String currentBrand=null;
        String brandFile = null;
        // Checked before each code: leaving state 1, as the scan button's pause does, stops the
        // loop after the current send.
        while ((ScanModeScreen.scanState==1)&&(ScanModeScreen.brandIndex<ScanModeScreen.brandCount))
        {   currentBrand=ScanModeScreen.brandNames[ScanModeScreen.brandIndex];
            // charAt(stringLength-2) and charAt(1) need names of two or more characters. For a
            // brand Abcd, the middle of the asset name reads cc10065bb.
            int stringLength=currentBrand.length();
            // Asset name is built from the code group, an encoding of the brand name and the model index
            brandFile="ri"+ScanModeScreen.separator+ScanModeScreen.codeGroup+ScanModeScreen.separator+
            		          currentBrand.charAt(stringLength-2)+currentBrand.charAt(stringLength-2)+
            		          ((int)currentBrand.charAt(stringLength-1))+
            		            ((int)currentBrand.charAt(0))+currentBrand.charAt(1)+currentBrand.charAt(1)+
            		            ScanModeScreen.separator+ScanModeScreen.modelIndex+".xml";  
            InputStream xmlStream=null;            
            found=0;
            try
        	{   xmlStream=context.getAssets().open(brandFile);
            // Success marks the asset as present; the stream is opened again below for parsing.
            found=1;
        	}
            catch (IOException e){  }

            // No asset for this model number ends the brand: brandIndex advances and modelIndex
            // returns to 0.
            if (found!=0)
        	{   DocumentBuilderFactory fabrik = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder=null;
            Document theXMLDocument=null;
            try
            {   builder = fabrik.newDocumentBuilder();
            }
            catch (ParserConfigurationException e1)
            {   e1.printStackTrace();
            }
            try
            {   xmlStream=context.getAssets().open(brandFile);
                theXMLDocument = builder.parse(xmlStream);
            }
            catch (SAXException e1)
            {e1.printStackTrace();
            }
            catch (IOException e1)
            {e1.printStackTrace();
            }
            // Row label: model 0 uses the all_codes string, and any later model appends code_id
            // and its number.
            if (ScanModeScreen.modelIndex==0)
            {   ScanModeScreen.currentListItem=currentBrand+" ("+context.getString(R.string.all_codes)+")";
            }
            else
            {   ScanModeScreen.currentListItem=currentBrand+" ("+context.getString(R.string.code_id)+" "+ScanModeScreen.modelIndex+")";
            }
            //Show currently tested code in the list
			Message showTestedBrandMessage = new Message();
			Bundle data = new Bundle();
			data.putString("listitem", ScanModeScreen.currentListItem);
			data.putString("brand", currentBrand);
			data.putInt("model", ScanModeScreen.modelIndex);
			showTestedBrandMessage.setData(data);
            // The row goes out through listHandler, with the label, brand and model in the message
            // data.
            ScanModeScreen.listHandler.sendMessage(showTestedBrandMessage);
            
            //Send the test code
            String irCode=(theXMLDocument.getElementsByTagName(ScanModeScreen.keyTag).item(0)).getTextContent();
            // An empty code skips sending but still counts as a tried model, since modelIndex
            // advances below.
            if (!(irCode.length()==0))
        	{   
            	if (ScanModeScreen.useConsumerIr)
                {   String codeArray[]=irCode.split(",");
                // Field 0 is the frequency and the rest is the pattern; 38000,22,44 yields
                // frequency 38000 and pattern {22,44}.
                int codeLength=codeArray.length-1;
                int frequency=-1;

                int pattern[]=new int[codeLength];
                frequency=Integer.parseInt(codeArray[0]);
                // Without conversion, the fields are passed to transmit unchanged.
                if (ScanModeScreen.convertPattern==false)
                {   for (int i=0; i<codeLength; i++)
                    {   pattern[i]=Integer.parseInt(codeArray[i+1]);
                    }
                }
                else
                {   // Convert carrier cycle counts to microseconds
                    // For 22 at 38000 Hz: 22*1000000/38000 = 578.9; adding 0.5 and truncating
                    // gives 579.
                    for (int i=0; i<codeLength; i++)
                    {   pattern[i]=(int)(((Integer.parseInt(codeArray[i+1]))*1000000.0f/frequency)+0.5);
                    }
                }

                // Transmit errors are swallowed, so one rejected code does not stop the scan.
                try
                {   ScanModeScreen.irManager.transmit(frequency,pattern);
                }
                catch (IllegalArgumentException e) {}
                catch (SecurityException ex) {}
                }
            	else
                {   if (ScanModeScreen.useHtcIr)
                    {   String codeArray[]=irCode.split(",");
                    int codeLength=codeArray.length-1;
                    int frequency=-1;

                    int pattern[]=new int[codeLength];
                    HtcIrData IRCmd = null;
                    frequency=Integer.parseInt(codeArray[0]);
                    for (int i=0; i<codeLength; i++)
                    {   pattern[i]=Integer.parseInt(codeArray[i+1]);
                    }
                    // IRCmd stays null if HtcIrData rejects the data, and then nothing is sent.
                    try
                    {
                    try
                    {   IRCmd = new HtcIrData(1, frequency, pattern);
                    }
                    catch (RuntimeException ex) { }
                    if (IRCmd!=null)
                    {   ScanModeScreen.htcIrControl.transmitIRCmd(IRCmd, false);
                    }
                    }
                    catch (IllegalArgumentException ex) { }
                    // A fixed 280 ms gap follows each HTC transmission.
                    try 
                    {   Thread.sleep(280);
                    } 
                    catch (InterruptedException ex) {}
                    }
                    else
                    {   if (ScanModeScreen.useIrBlaster==false)
                        {   try
                            {   ScanModeScreen.irTransmitMethod.invoke(ScanModeScreen.irService, irCode);
                            }
                            catch (IllegalArgumentException e1)
                            {    e1.printStackTrace();
                            }
                            catch (IllegalAccessException e1)
                            {   e1.printStackTrace();
                            }
                            catch (InvocationTargetException e1)
                            {   e1.printStackTrace();
                            }
                        }
                        else
                            {   String codeArray[]=irCode.split(",");
                            // This path always converts counts to microseconds, rounded as in the
                            // convert branch above.
                            int codeLength=codeArray.length-1;
                            int frequency=-1;
                            int burstlengthCount=0;
                            int pattern[]=new int[codeLength];
                            frequency=Integer.parseInt(codeArray[0]);
                            for (int i=0; i<codeLength; i++)
                            {   burstlengthCount=Integer.parseInt(codeArray[i+1]);
                            pattern[i]=(int)(((burstlengthCount)*1000000.0f/frequency)+0.5);
                            }
                            // If sending or stopping throws, scanState 0 ends the loop at its next
                            // check and scanWorkerState is cleared. ShowToastAndFinish then runs
                            // on the UI thread.
                            try
                            {   ScanModeScreen.irBlaster.sendIrPattern(frequency,pattern);
                            ScanModeScreen.irBlaster.stopIr();
                            }
                            catch (RuntimeException ex){
                                ScanModeScreen.scanState =0;
                                ScanModeScreen.scanWorkerState =0;
                                ((Activity)ScanModeScreen.activityContext).runOnUiThread(new ShowToastAndFinish());
                            }

                            }
                    }
                }
            	}
            	// The next model of the same brand is tried on the following pass.
            	ScanModeScreen.modelIndex++;
        	}
        	else
        	{   ScanModeScreen.brandIndex++;
        	ScanModeScreen.modelIndex=0;
        	}
        }
        // Completion is reported only when all brands were tried, not after a pause or a blaster
        // failure.
        if (ScanModeScreen.brandIndex==ScanModeScreen.brandCount)
        {   Message disablePause = new Message();
            ScanModeScreen.scanFinishedHandler.sendMessage(disablePause);
        }
        // Cleared however the loop ended.
        ScanModeScreen.scanWorkerState=0;
    }
}
