/*
 * Orders Map.Entry objects by their values' natural ordering, so sorted entries come out in value
 * order.
 */
package com.elmetra.htcone.remote.newremote;

import java.util.Comparator;
import java.util.Map;

final class EntryValueComparator implements Comparator
{
	public int compareByValue (Map.Entry o1, Map.Entry o2)
	{
	    return ((Comparable) o1.getValue()).compareTo (o2.getValue());
	}

	@Override
	public int compare (Object o1, Object o2)
	{
		return compareByValue ((Map.Entry) o1, (Map.Entry) o2);
	}
}
