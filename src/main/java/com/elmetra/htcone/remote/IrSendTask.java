package com.elmetra.htcone.remote;

import com.htc.circontrol.CIRControl;
import com.htc.htcircontrol.HtcIrData;

/**
 * Sends one comma-separated HTC IR code, "frequency,duration,...", and then marks the widget as
 * free to send again.
 */
class IrSendTask implements Runnable {
    final WidgetHtcIR widget;
    final String code;

    IrSendTask(WidgetHtcIR widget, String code) {
        this.widget = widget;
        this.code = code;
    }

    @Override
    public void run()
    {   try
    {   if ((code!=null)&&(!(code.equals(""))))
    {   HtcIrData IRCmd = null;
        String codeArray[]=code.split(",");
        int codeLength=codeArray.length-1;
        int frequency=-1;

        int pattern[]=new int[codeLength];
        // A field that is not a number throws NumberFormatException; the finally below still resets
        // sendState.
        frequency=Integer.parseInt(codeArray[0]);
        for (int i=0; i<codeLength; i++)
        {   pattern[i]=Integer.parseInt(codeArray[i+1]);  
        }
        try
        {   IRCmd = new HtcIrData(1, frequency, pattern);
        }
        catch (RuntimeException ex) { }

        // The CIR control is created on first use and shared through a static.
        if (WidgetHtcIR.cirControl == null)
        {   try
        {   WidgetHtcIR.cirControl = new CIRControl(widget.getApplicationContext(),WidgetHtcIR.cirHandler);
        WidgetHtcIR.cirControl.start();
        }
        catch (RuntimeException ex) { }
        }

        // If the data or the control could not be made, nothing is sent; a null control is covered
        // by the NullPointerException catch.
        if (IRCmd!=null)
        {   try
        {   WidgetHtcIR.cirControl.transmitIRCmd(IRCmd, false);
        }
        catch (NullPointerException e) {}
        }
    }
    }
    finally
    {   // Reset whether or not anything was sent, even when parsing throws, so the widget accepts
        // the next press.
        WidgetHtcIR.sendState=0;
    }
    }
}
