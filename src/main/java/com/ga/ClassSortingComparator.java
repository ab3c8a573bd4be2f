/*
 * Sorts classes by group id, then by timeslot id within a group, both in ascending order.
 */
package com.ga;

import java.util.Comparator;

public class ClassSortingComparator implements Comparator<Class> {
	@Override
	public int compare(Class cust1, Class cust2) {
		int compareGroupId = Integer.valueOf(cust1.getGroupId()).compareTo(cust2.getGroupId());
		// ascending order
		int compareTimeslotId = Integer.valueOf(cust1.getTimeslotId()).compareTo(cust2.getTimeslotId());
		// The timeslot comparison only decides the order when two classes share a group id.
		if (compareGroupId == 0) {
			return compareTimeslotId;
		}
		return compareGroupId;
	}
}
