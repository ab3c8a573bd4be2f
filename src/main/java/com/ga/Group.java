package com.ga;

import java.util.HashMap;

public class Group {
	private final int groupId;
	// Module id to the number of classes of that module a week
	private final HashMap<Integer, Integer> modules;

	public Group(int groupId, HashMap<Integer, Integer> modules) {
		this.groupId = groupId;
		// The map is stored as passed, so later changes to it show here.
		this.modules = modules;
	}

	public int getGroupId() {
		return this.groupId;
	}

	public HashMap<Integer, Integer> getModules() {
		return this.modules;
	}
}
