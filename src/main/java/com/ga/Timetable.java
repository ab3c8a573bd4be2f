package com.ga;

import java.util.ArrayList;
import java.util.HashMap;

public class Timetable {
	private final HashMap<Integer, Room> rooms = new HashMap<>();
	private final HashMap<Integer, Professor> professors = new HashMap<>();
	private final HashMap<Integer, Module> modules = new HashMap<>();
	private final HashMap<Integer, Timeslot> timeslots = new HashMap<>();
	// The group being scheduled
	private Group group;
	final int numOfDays;
	final int numOfPeriodsPerDay;
	// The most periods a day a professor may teach
	private final int maxPeriodsPerDay;

	/**
	 * Makes the timeslots day by day: id = (day - 1) * periods + period.
	 */
	public Timetable(int numOfDays, int numOfPeriodsPerDay, int maxPeriodsPerDay) {
		this.numOfDays = numOfDays;
		this.numOfPeriodsPerDay = numOfPeriodsPerDay;
		this.maxPeriodsPerDay = maxPeriodsPerDay;
		for (int day = 1; day <= numOfDays; day++) {
			for (int period = 1; period <= numOfPeriodsPerDay; period++) {
				int timeslotId = (day - 1) * numOfPeriodsPerDay + period;
				this.timeslots.put(timeslotId, new Timeslot(timeslotId, "Day " + day + " Period " + period));
			}
		}
	}

	public void addRoom(Room room) {
		this.rooms.put(room.getRoomId(), room);
	}

	public void addProfessor(Professor professor) {
		this.professors.put(professor.getProfessorId(), professor);
	}

	public void addModule(Module module) {
		this.modules.put(module.getModuleId(), module);
	}

	public void setGroup(Group group) {
		this.group = group;
	}

	public Group[] getGroupsAsArray() {
		return new Group[] { this.group };
	}

	public Room getRandomRoom() {
		ArrayList<Room> roomsList = new ArrayList<>(this.rooms.values());
		return roomsList.get((int) (roomsList.size() * Math.random()));
	}

	// Null for an id it doesn't hold, such as -1
	public Professor getProfessor(int professorId) {
		return this.professors.get(professorId);
	}

	public Module getModule(int moduleId) {
		return this.modules.get(moduleId);
	}

	public Timeslot getTimeslot(int timeslotId) {
		return this.timeslots.get(timeslotId);
	}

	public int getNumClasses() {
		int numClasses = 0;
		for (Group group : this.getGroupsAsArray()) {
			for (int classes : group.getModules().values()) {
				numClasses += classes;
			}
		}
		return numClasses;
	}
}
