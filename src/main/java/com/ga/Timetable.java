package com.ga;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class Timetable {
	private final HashMap<Integer, Room> rooms = new HashMap<>();
	private final HashMap<Integer, Professor> professors = new HashMap<>();
	private final HashMap<Integer, Module> modules = new HashMap<>();
	private final HashMap<Integer, Timeslot> timeslots = new HashMap<>();
	// Classes of the groups already scheduled
	private final ArrayList<Class> keptClasses = new ArrayList<>();
	// Classes last created from an individual
	private Class[] classes;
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
				// With 8 periods, day 2 period 3 gets id 11.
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
		// Only the group being scheduled, so class counts and genes cover just that group.
		return new Group[] { this.group };
	}

	public Room getRandomRoom() {
		ArrayList<Room> roomsList = new ArrayList<>(this.rooms.values());
		// Throws if no room was added.
		return roomsList.get((int) (roomsList.size() * Math.random()));
	}

	public Room getRoom(int roomId) {
		return this.rooms.get(roomId);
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

	/**
	 * One class per three genes, in the order that Individual(Timetable) wrote them.
	 */
	public void createClasses(Individual individual) {
		// The individual must hold three genes per class: timeslot, room, professor.
		this.classes = new Class[this.getNumClasses()];
		int classIndex = 0;
		for (Group group : this.getGroupsAsArray()) {
			// The key set of an unchanged map gives the same order each call, so a gene always
			// maps to the same module.
			for (Integer moduleId : group.getModules().keySet()) {
				for (int numClass = 0; numClass < group.getModules().get(moduleId); numClass++) {
					int gene = classIndex * 3;
					this.classes[classIndex] = new Class(group.getGroupId(), moduleId, individual.getGene(gene),
							individual.getGene(gene + 1), individual.getGene(gene + 2));
					classIndex++;
				}
			}
		}
	}

	/**
	 * Each class counts one clash for each rule it breaks; then each professor's overloaded periods.
	 */
	public int calcClashes() {
		int clashes = 0;
		for (Professor professor : this.professors.values()) {
			// The initial busy ids survive this: the tests count a clash at professor 1's initial
			// timeslot 12.
			professor.clearBusyTimeslots();
		}
		for (Class classA : this.classes) {
			// A class with no timeslot also shares -1 with any other such class and can count
			// twice.
			if (classA.getTimeslotId() == -1) {
				clashes++;
			}
			for (Class classB : this.classes) {
				// Room is not compared. Each class in a shared timeslot counts once, so two such
				// classes give 2.
				if (classA != classB && classA.getTimeslotId() == classB.getTimeslotId()) {
					clashes++;
					break;
				}
			}
			for (Class keptClass : this.keptClasses) {
				// Kept classes clash only on the same room and timeslot. Their professors'
				// timeslots come in through the busy ids.
				if (classA.getRoomId() == keptClass.getRoomId() && classA.getTimeslotId() == keptClass.getTimeslotId()) {
					clashes++;
					break;
				}
			}
			Professor professor = this.professors.get(classA.getProfessorId());
			// An id the timetable doesn't hold skips the professor checks.
			if (professor != null) {
				if (professor.getBusyTimeslotIds().contains(classA.getTimeslotId())) {
					clashes++;
				}
				// Recorded after the check, so a class never clashes with itself.
				professor.addBusyTimeslotId(classA.getTimeslotId(), this.maxPeriodsPerDay, this.numOfPeriodsPerDay);
			}
		}
		for (Professor professor : this.professors.values()) {
			// Daily overload is added once all classes are recorded.
			clashes += professor.getNumofOverloadedPeriods();
		}
		return clashes;
	}

	/**
	 * Keeps the classes last created for the groups scheduled after, and makes their timeslots
	 * their professors' initial busy ids.
	 */
	public void keepClasses() {
		// Rebuilds the professors' busy ids from these classes before they are merged, so the last
		// createClasses must be the one to keep.
		this.calcClashes();
		Collections.addAll(this.keptClasses, this.classes);
		for (Professor professor : this.professors.values()) {
			professor.mergeToInitBusyIds();
		}
	}

	public ArrayList<Class> getKeptClasses() {
		return this.keptClasses;
	}
}
