/*
 * Worker loop that walks brands and model numbers, loading each code from an XML asset and sending
 * it by the IR route ScanModeScreen has enabled. All position and mode state lives in
 * ScanModeScreen statics: brandIndex and modelIndex mark the next code, so a pause keeps the place
 * and a later run continues from it. Each tested code goes to listHandler before it is sent,
 * completion goes to scanFinishedHandler, and scanWorkerState is cleared when the loop ends.
 * Unlike SendBrandCodesTask, an empty key code falls back to the ab element.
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

final class SendBrandCodesFallbackTask implements Runnable
{   final Context context;

    SendBrandCodesFallbackTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        int found=0;
        String currentBrand=null;
        String brandFile = null;
        // The loop ends when the scan leaves state 1 or every brand has been tried. The check runs
        // once per code, so a pause takes effect after the current send.
        while ((ScanModeScreen.scanState==1)&&(ScanModeScreen.brandIndex<ScanModeScreen.brandCount))
        {   currentBrand=ScanModeScreen.brandNames[ScanModeScreen.brandIndex];
            // Brand names need at least two characters for the charAt calls below. For a brand
            // Abcd the middle piece reads cc, then 100 for d, 65 for A, then bb, giving cc10065bb.
            int stringLength=currentBrand.length();
            // Asset name is built from the code group, an encoding of the brand name and the model index
            brandFile="ri"+ScanModeScreen.separator+ScanModeScreen.codeGroup+ScanModeScreen.separator+
                    currentBrand.charAt(stringLength-2)+currentBrand.charAt(stringLength-2)+
                    ((int)currentBrand.charAt(stringLength-1))+
                    ((int)currentBrand.charAt(0))+currentBrand.charAt(1)+currentBrand.charAt(1)+
                    ScanModeScreen.separator+ScanModeScreen.modelIndex+".xml";
            InputStream xmlStream=null;
            // found is reset on each pass. Opening the asset only tests that it exists, and an
            // IOException leaves found at 0.
            found=0;
            try
            {   xmlStream=context.getAssets().open(brandFile);
                found=1;
            }
            catch (IOException e){  }

            // A missing asset means the brand has no model with this number, so the else branch
            // moves to the next brand at model 0. Models must therefore be numbered from 0 without
            // gaps.
            if (found!=0)
            {   DocumentBuilderFactory fabrik = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder=null;
                Document theXMLDocument=null;
                try {
                    builder = fabrik.newDocumentBuilder();
                } catch (ParserConfigurationException e1) {
                    e1.printStackTrace();
                }
                try {
                    xmlStream=context.getAssets().open(brandFile);
                    theXMLDocument = builder.parse(xmlStream);
                } catch (SAXException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // Model 0 is labelled with the all_codes string. Later models get the code_id
                // string and their number, so Abcd at model 3 becomes Abcd followed by the code_id
                // text and 3 in parentheses.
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
                ScanModeScreen.listHandler.sendMessage(showTestedBrandMessage);

                //Send the test code
                String irCode=(theXMLDocument.getElementsByTagName(ScanModeScreen.keyTag).item(0)).getTextContent();
                // If the keyTag element is empty, the ab element is tried. If both are empty,
                // nothing is sent and the model number still advances.
                if (irCode.length()==0)
                {   irCode=(theXMLDocument.getElementsByTagName("ab").item(0)).getTextContent();
                }
                if (!(irCode.length()==0))
                {   if (ScanModeScreen.useConsumerIr)
                {   String codeArray[]=irCode.split(",");
                    // Code text is comma separated: the first field is the carrier frequency and
                    // the rest form the pattern. So 38000,22,44 gives frequency 38000 and a
                    // two-entry pattern.
                    int codeLength=codeArray.length-1;
                    int frequency=-1;

                    int pattern[]=new int[codeLength];
                    frequency=Integer.parseInt(codeArray[0]);
                    if (ScanModeScreen.convertPattern==false)
                    {   for (int i=0; i<codeLength; i++)
                    {   pattern[i]=Integer.parseInt(codeArray[i+1]);
                    }
                    }
                    else
                    {   // Convert carrier cycle counts to microseconds
                        // Example: 22 cycles at 38000 Hz gives 22*1000000/38000 = 578.9; adding
                        // 0.5 and truncating yields 579.
                        for (int i=0; i<codeLength; i++)
                    {   pattern[i]=(int)(((Integer.parseInt(codeArray[i+1]))*1000000.0f/frequency)+0.5);
                    }
                    }

                    // Argument and permission errors from transmit are ignored, and the scan moves
                    // on to the next model.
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
                    try
                    {
                        // A failed HtcIrData construction leaves IRCmd null, and the send is
                        // skipped.
                        try
                        {   IRCmd = new HtcIrData(1, frequency, pattern);
                        }
                        catch (RuntimeException ex) { }
                        if (IRCmd!=null)
                        {   ScanModeScreen.htcIrControl.transmitIRCmd(IRCmd, false);
                        }
                    }
                    catch (IllegalArgumentException ex) { }
                    // Waits 280 ms after each HTC send before the next code is tried.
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
                    // The IR blaster path always converts cycle counts to microseconds, with the
                    // same rounding as the convert branch above.
                    int codeLength=codeArray.length-1;
                    int frequency=-1;
                    int burstlengthCount=0;
                    int pattern[]=new int[codeLength];
                    frequency=Integer.parseInt(codeArray[0]);
                    for (int i=0; i<codeLength; i++)
                    {   burstlengthCount=Integer.parseInt(codeArray[i+1]);
                        pattern[i]=(int)(((burstlengthCount)*1000000.0f/frequency)+0.5);
                    }
                    // stopIr follows every pattern. A RuntimeException drops scanState to 0 so the
                    // loop exits after this pass, and the UI thread shows the timeout toast and
                    // closes the activity.
                    try
                    {   ScanModeScreen.irBlaster.sendIrPattern(frequency,pattern);
                        ScanModeScreen.irBlaster.stopIr();
                    }
                    catch (RuntimeException ex){
                        ScanModeScreen.scanState =0;
                        ScanModeScreen.scanWorkerState =0;
                        ((Activity)ScanModeScreen.activityContext).runOnUiThread(new ShowToastAndFinishFallback());
                    }

                }
                }
                }
                }
                // Advances to the next model of the same brand whether or not a code was actually
                // sent.
                ScanModeScreen.modelIndex++;
            }
            else
            {   ScanModeScreen.brandIndex++;
                ScanModeScreen.modelIndex=0;
            }
        }
        // Only a run that exhausted every brand reports completion. A paused or aborted run exits
        // with brandIndex below brandCount and sends nothing.
        if (ScanModeScreen.brandIndex==ScanModeScreen.brandCount)
        {   Message disablePause = new Message();
            ScanModeScreen.scanFinishedHandler.sendMessage(disablePause);
        }
        // Cleared whenever the loop ends, whether paused, aborted or complete.
        ScanModeScreen.scanWorkerState=0;
        }
    }
