package com.ga;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class TimetableTest {
	// 2 days x 6 periods, at most 1 period a day a professor; professor 1 is busy at 12
	private final Timetable timetable = new Timetable(2, 6, 1);

	public TimetableTest() {
		this.timetable.addRoom(new Room(1, "A1"));
		this.timetable.addRoom(new Room(2, "B1"));
		this.timetable.addProfessor(new Professor(1, "Smith", new ArrayList<>(Arrays.asList(12))));
		this.timetable.addProfessor(new Professor(2, "Jones"));
		this.timetable.addModule(new Module(1, "Maths", new ArrayList<>(Arrays.asList(1))));
		this.timetable.addModule(new Module(2, "Physics", new ArrayList<>(Arrays.asList(2))));
		this.timetable.setGroup(group(1, 2));
	}

	private static Group group(int groupId, int maths) {
		HashMap<Integer, Integer> modules = new HashMap<>();
		modules.put(1, maths);
		modules.put(2, 1);
		return new Group(groupId, modules);
	}

	private int clashes(int... genes) {
		// The first two triples are module 1, the third module 2.
		this.timetable.createClasses(new Individual(genes));
		return this.timetable.calcClashes();
	}

	@Test
	public void eachBrokenRuleAddsAClash() {
		// Two classes of the group in timeslot 1
		assertEquals(2, clashes(1, 1, 1, 7, 1, 1, 1, 2, 2));
		// The professor's initial busy id
		assertEquals(1, clashes(12, 1, 1, 1, 1, 1, 2, 2, 2));
		// Timeslots 7 and 8 are both on day 2
		assertEquals(1, clashes(7, 1, 1, 8, 1, 1, 2, 2, 2));
		// No timeslot
		assertEquals(1, clashes(-1, 1, 1, 7, 1, 1, 2, 2, 2));
		// Timeslot 6 is on day 1, timeslot 7 on day 2
		assertEquals(0, clashes(6, 1, 1, 7, 1, 1, 2, 2, 2));
	}

	@Test
	public void keptClassesTakeTheirRoomAndProfessor() {
		clashes(6, 1, 1, 7, 1, 1, 2, 2, 2);
		// Keeps module 1 at timeslots 6 and 7 in room 1 with professor 1, and module 2 at timeslot
		// 2 in room 2 with professor 2.
		this.timetable.keepClasses();
		this.timetable.setGroup(group(2, 1));
		assertEquals(0, clashes(3, 1, 1, 4, 1, 2));
		// Room 2 at timeslot 2
		assertEquals(1, clashes(2, 2, 1, 4, 1, 2));
		// Professor 2 at timeslot 2
		assertEquals(1, clashes(3, 1, 1, 2, 1, 2));
		// Only group 1's three classes, since group 2 is never kept.
		assertEquals(3, this.timetable.getKeptClasses().size());
	}
}
