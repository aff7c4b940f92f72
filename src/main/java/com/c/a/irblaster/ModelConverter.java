/*
 * Converts between the service's model types (Device, IRAction, IRFunction, LearnedIRData) and
 * this package's data classes, in both directions, field by field. Each single-object converter
 * returns null for null input. The list and array converters call those converters per element, so
 * a null element becomes a null entry at the same index. Device conversion runs field h through
 * the function-list converter, so converting one device also converts every function it holds. A
 * null or empty list or array comes back as null, not as an empty collection.
 */
package com.c.a.irblaster;

import com.elvora.control.Device;
import com.elvora.control.IRAction;
import com.elvora.control.IRFunction;
import com.elvora.control.LearnedIRData;

import java.util.ArrayList;
import java.util.List;

class ModelConverter
{
    /**
     * Passes fields a to g straight to the DeviceData constructor in order and converts h through
     * toFunctionDataList, so an empty function list arrives as null.
     */
    public static DeviceData toDeviceData(Device device)
    {
        DeviceData deviceData = null;
        if (device != null)
        {
            deviceData = new DeviceData(device.a, device.b,
                    device.c, device.d, device.e,
                    device.f, device.g, toFunctionDataList(device.h));
        }
        return deviceData;
    }

    public static ActionData toActionData(IRAction action)
    {
        ActionData actionData = null;
        if (action != null)
        {
            actionData = new ActionData(action.a, action.b,
                    action.c);
        }
        return actionData;
    }

    public static FunctionData toFunctionData(IRFunction function)
    {
        FunctionData funcData = null;
        if (function != null)
        {
            funcData = new FunctionData(function.a, function.b,
                    function.c, function.d);
        }
        return funcData;
    }

    public static IrCodeData toIrCodeData(LearnedIRData learnedIRData)
    {
        IrCodeData irCodeData = null;
        if (learnedIRData != null)
        {
            // The IrCodeData constructor swaps a null byte array for an empty one, so a round trip
            // back through toLearnedIRData yields an empty array where the source held null.
            irCodeData = new IrCodeData(learnedIRData.a, learnedIRData.b);
        }
        return irCodeData;
    }

    public static Device toDevice(DeviceData deviceData)
    {
        Device device = null;
        if (deviceData != null)
        {
            // Device is built with its no-argument constructor and then filled one field at a
            // time, mirroring toDeviceData; any Device field not assigned here keeps its default
            // value.
            device = new Device();
            device.a = deviceData.a;
            device.b = deviceData.b;
            device.c = deviceData.c;
            device.d = deviceData.d;
            device.e = deviceData.e;
            device.f = deviceData.f;
            device.g = deviceData.g;
            device.h = toIRFunctionList(deviceData.h);
        }
        return device;
    }

    public static IRAction toIRAction(ActionData actionData)
    {
        IRAction action = null;
        if (actionData != null)
        {
            action = new IRAction(actionData.a, actionData.b,
                    actionData.c);
        }
        return action;
    }

    public static IRFunction toIRFunction(FunctionData functionData)
    {
        IRFunction func = null;
        if (functionData != null)
        {
            // Fields are assigned one at a time; the order b, c, d, a has no effect because each
            // assignment is independent.
            func = new IRFunction();
            func.b = functionData.b;
            func.c = functionData.c;
            func.d = functionData.d;
            func.a = functionData.a;
        }
        return func;
    }

    public static LearnedIRData toLearnedIRData(IrCodeData irCodeData)
    {
        LearnedIRData learnedIRData = null;
        if (irCodeData != null)
        {
            learnedIRData = new LearnedIRData(irCodeData.code, irCodeData.data);
        }
        return learnedIRData;
    }

    public static List<IRFunction> toIRFunctionList(List<FunctionData> funcDataList)
    {
        List<IRFunction> funcList = null;
        // Requires a non-empty list. An empty list returns null rather than an empty list, so
        // callers must null-check in either case.
        if (funcDataList != null && funcDataList.size() > 0)
        {
            funcList = new ArrayList<IRFunction>(funcDataList.size());
            for (FunctionData funcData : funcDataList)
            {
                // A null element yields a null IRFunction that is still added, which keeps
                // positions: [f1, null, f2] becomes a three-entry list with null in the middle.
                IRFunction function = toIRFunction(funcData);
                funcList.add(function);
            }
        }

        return funcList;
    }
    
    public static DeviceData[] toDeviceDataArray(Device[] deviceArray)
    {
        DeviceData[] deviceDataArray = null;
        // An empty array returns null rather than a zero-length array; otherwise the result has
        // the same length and matches the input index for index.
        if (deviceArray != null && deviceArray.length > 0)
        {
            deviceDataArray = new DeviceData[deviceArray.length];
            for (int i = 0; i < deviceArray.length; i++)
            { 
                deviceDataArray[i] = toDeviceData(deviceArray[i]);              
            }            
        }
        return deviceDataArray;
    }

    public static IrCodeData[] toIrCodeDataArray(LearnedIRData[] learnedDataArray)
    {
        IrCodeData[] irCodeDataArray = null;
        if (learnedDataArray != null && learnedDataArray.length > 0)
        {
            irCodeDataArray = new IrCodeData[learnedDataArray.length];
            for (int i = 0; i < learnedDataArray.length; i++)
            {
                // Each element goes through toIrCodeData, so a null entry stays null, while a null
                // payload inside an entry becomes an empty array.
                irCodeDataArray[i] = toIrCodeData(learnedDataArray[i]);
            }
        }
        return irCodeDataArray;
    }

    public static Device[] toDevices(DeviceData[] deviceDataArray)
    {
        Device[] devices = null;
        if (deviceDataArray != null && deviceDataArray.length > 0)
        {
            devices = new Device[deviceDataArray.length];
            for (int i = 0; i < deviceDataArray.length; i++)
            {
                // Follows the same element rule as toDeviceDataArray: index i of the result is
                // toDevice of input index i, and null stays null.
                devices[i] = toDevice(deviceDataArray[i]);
            }
        }
        return devices;
    }

    public static LearnedIRData[] toLearnedIRDatas(IrCodeData[] irCodeDataArray)
    {
        LearnedIRData[] learnedDataArray = null;
        if (irCodeDataArray != null && irCodeDataArray.length > 0)
        {
            learnedDataArray = new LearnedIRData[irCodeDataArray.length];
            for (int i = 0; i < irCodeDataArray.length; i++)
            {
                learnedDataArray[i] = toLearnedIRData(irCodeDataArray[i]);
            }
        }
        return learnedDataArray;
    }  
    

    public static List<FunctionData> toFunctionDataList(List<IRFunction> funcList)
    {
        List<FunctionData> funcDataList = null;
        if (funcList != null && funcList.size() > 0)
        {
            // Capacity is preset to the source size because each source element produces exactly
            // one entry.
            funcDataList = new ArrayList<FunctionData>(funcList.size());
            for (IRFunction func : funcList)
            {
                FunctionData funcData = toFunctionData(func);
                funcDataList.add(funcData);                
            }
        }
        return funcDataList;
    }

    public static List<IRAction> toIRActionList(List<ActionData> actionDataList)
    {
        List<IRAction> actionList = null;
        if (actionDataList != null && actionDataList.size() > 0)
        {
            // Mirrors toActionDataList in the opposite direction; both return null on a null or
            // empty input list.
            actionList = new ArrayList<IRAction>(actionDataList.size());
            for (ActionData actionData : actionDataList)
            {
                IRAction action = toIRAction(actionData);
                actionList.add(action);                
             }
        }
        return actionList;
    }
    
    public static List<ActionData> toActionDataList(List<IRAction> actionList)
    {
        List<ActionData> actionDataList = null;
        if (actionList != null && actionList.size() > 0)
        {
            actionDataList = new ArrayList<ActionData>(actionList.size());
            for (IRAction action : actionList)
            {
                ActionData actionData = toActionData(action);
                actionDataList.add(actionData);
             }
        }
        return actionDataList;
    }

}
