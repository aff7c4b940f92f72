/*
 * Names the two device kinds: IRDevice and AirConDevice.
 */
package com.elvora.control;

public enum DeviceKind
{
    IRDevice,
    AirConDevice;
}
