package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a setup map step (createSetupMap, reportTestResult, moveToNextTest).
 * No field of it is read on this side, so it carries none and parcels to nothing.
 */
public class SetupMapResult implements Parcelable
{
    public static final Parcelable.Creator<SetupMapResult> CREATOR = new SetupMapResultCreator();

    SetupMapResult(Parcel p)
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    }
}
