/*
 * Pairs the timeslot id, which classes carry and clashes compare, with its printed label.
 */
package com.ga;

public class Timeslot {
	private final int timeslotId;
	// Such as "Day 2 Period 3"
	private final String timeslot;

	public Timeslot(int timeslotId, String timeslot) {
		this.timeslotId = timeslotId;
		this.timeslot = timeslot;
	}

	public int getTimeslotId() {
		return this.timeslotId;
	}

	public String getTimeslot() {
		return this.timeslot;
	}
}
