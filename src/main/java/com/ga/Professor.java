/*
 * Tracks a professor's busy timeslots as initial slots plus slots added later, and counts the
 * added slots per day to flag overloads. getBusyTimeslotIds returns a fresh merged list.
 * clearBusyTimeslots drops the added slots, the day counts and the overloads but keeps the initial
 * slots. mergeToInitBusyIds moves the added slots into the initial list.
 */
package com.ga;

import java.util.ArrayList;
import java.util.HashMap;

public class Professor {
	private final int professorId;
	private final String professorName;
	/**
	 * busyTimeslotIds holds slots added later; initBusyTimeslotIds holds the initial busy slots.
	 */
	private ArrayList<Integer> busyTimeslotIds = new ArrayList<>(8);
	private ArrayList<Integer> initBusyTimeslotIds = new ArrayList<>(8);
	private int overloadPeriods = 0;
	// Busy periods counted on each day
	private HashMap<Integer, Integer> timeslots = new HashMap<>(6);

	public Professor(int professorId, String professorName, ArrayList<Integer> busyTimeslotIds) {
		this.professorId = professorId;
		this.professorName = professorName;
		// Keeps the passed list itself, so mergeToInitBusyIds also adds to the caller's list.
		this.initBusyTimeslotIds = busyTimeslotIds;
	}

	/**
	 * Leaves initBusyTimeslotIds as the empty list from its field initializer.
	 */
	public Professor(int professorId, String professorName) {
		this.professorId = professorId;
		this.professorName = professorName;
		this.busyTimeslotIds = new ArrayList<>(5);
	}

	public int getProfessorId() {
		return professorId;
	}

	public String getProfessorName() {
		return professorName;
	}

	public ArrayList<Integer> getBusyTimeslotIds() {
		ArrayList<Integer> mergeList = new ArrayList<>(8);
		mergeList.addAll(this.busyTimeslotIds);
		mergeList.addAll(this.initBusyTimeslotIds);
		return mergeList;
	}

	/**
	 * Timeslots count from 1, so with 8 periods per day, slot 16 gives 16/8+1 = 3, and the zero
	 * remainder pulls it back to day 2. With a limit of 3, the fourth and each later slot on the
	 * same day add one overload.
	 */
	private void checkBusyPeriodsLimitPerWeek(int period, int limit, int periodsPerDay) {
		Integer day = (period / periodsPerDay) + 1;
		if (period % periodsPerDay == 0) {
			day = day - 1;
		}
		Integer numPeriodsPerDay = timeslots.get(day);
		if (numPeriodsPerDay == null) {
			timeslots.put(day, 1);
		} else {
			numPeriodsPerDay++;
			if (numPeriodsPerDay > limit) {
				overloadPeriods++;
			}
			timeslots.replace(day, numPeriodsPerDay);
		}
	}

	public ArrayList<Integer> getInitBusyTimeslotIds() {
		return initBusyTimeslotIds;
	}

	public void mergeToInitBusyIds() {
		this.initBusyTimeslotIds.addAll(this.busyTimeslotIds);
		this.busyTimeslotIds.clear();
	}

	public void clearBusyTimeslots() {
		busyTimeslotIds.clear();
		timeslots.clear();
		overloadPeriods = 0;
	}

	public void addBusyTimeslotId(Integer timeslotId, int limit, int periodsPerDay) {
		this.busyTimeslotIds.add(timeslotId);
		checkBusyPeriodsLimitPerWeek(timeslotId, limit, periodsPerDay);
	}

	public int getNumofOverloadedPeriods() {
		return overloadPeriods;
	}
}
