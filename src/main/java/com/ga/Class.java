/*
 * Immutable record of one scheduled class: which group takes which module, in which timeslot and
 * room, with which professor. The constructor sets each field once and the getters only read them
 * back.
 */
package com.ga;

public class Class {
	private final int groupId;
	private final int moduleId;
	private final int timeslotId;
	private final int roomId;
	private final int professorId;

	public Class(int groupId, int moduleId, int timeslotId, int roomId, int professorId) {
		this.groupId = groupId;
		this.moduleId = moduleId;
		this.timeslotId = timeslotId;
		this.roomId = roomId;
		this.professorId = professorId;
	}

	public int getGroupId() {
		return this.groupId;
	}

	public int getModuleId() {
		return this.moduleId;
	}

	public int getTimeslotId() {
		return this.timeslotId;
	}

	public int getRoomId() {
		return this.roomId;
	}

	public int getProfessorId() {
		return this.professorId;
	}
}
