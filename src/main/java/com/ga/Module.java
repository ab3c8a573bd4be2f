/*
 * Holds a module's id, its name and the ids of the professors who may teach it, and draws one of
 * those ids at random.
 */
package com.ga;

import java.util.ArrayList;

public class Module {
	private final int moduleId;
	private final String moduleName;
	private final ArrayList<Integer> professorIds;

	public Module(int moduleId, String moduleName, ArrayList<Integer> professorIds) {
		this.moduleId = moduleId;
		this.moduleName = moduleName;
		this.professorIds = professorIds;
	}

	public int getModuleId() {
		return this.moduleId;
	}

	public String getModuleName() {
		return this.moduleName;
	}

	/**
	 * The value in [0,1) times size, truncated, picks each id with equal chance. An empty list
	 * throws.
	 */
	public int getRandomProfessorId() {
		return this.professorIds.get((int) (this.professorIds.size() * Math.random()));
	}
}
