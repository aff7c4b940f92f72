/*
 * Parcelable creator that rebuilds LearnedIRData objects by handing the Parcel to LearnedIRData's
 * Parcel constructor.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

class LearnedIRDataCreator implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel source)
    {
        return createLearnedIRData(source);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newLearnedIRDataArray(size);
    }

    public LearnedIRData createLearnedIRData(Parcel p)
    {
        return new LearnedIRData(p);
    }

    /**
     * Gives a typed LearnedIRData array, so the Object[] from newArray can be cast back.
     */
    public LearnedIRData[] newLearnedIRDataArray(int size)
    {
        return new LearnedIRData[size];
    }

}
