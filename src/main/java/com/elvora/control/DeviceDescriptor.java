package com.elvora.control;

/**
 * An interface representing a "device descriptor", which is anything that has
 * type code, name, code set, and state information.
 */
public interface DeviceDescriptor 
{

	/**
	 * Get the device type code for this device
	 */
	public int getDeviceType();
	
	/**
	 * Get the name for this device
	 */
	public String getDeviceName();
	
	/**
	 * Get the device brand for this device
	 */
	public String getDeviceBrand();
	
	/**
	 * Get the device model for this device
	 */
	public String getDeviceModel();
	
	/**
	 * Gets the serial number for this device
	 */
	public String getDeviceSerial();
	
	/**
	 * Get the state for this device
	 */
	public DeviceKind getDeviceState();
	
	/**
	 * Get the code set string for this device
	 */
	public String getDeviceCode();
}
