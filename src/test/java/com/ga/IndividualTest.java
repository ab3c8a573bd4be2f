package com.ga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class IndividualTest {
	@Test
	public void randomIndividualHasAGeneTripleForEachClass() {
		// 5 days x 8 periods; module 1 five times a week, module 2 three times
		Timetable timetable = new Timetable(5, 8, 8);
		timetable.addRoom(new Room(1, "A1"));
		timetable.addRoom(new Room(2, "B1"));
		// Timeslots 33 to 40 are all of day 5 with 8 periods.
		timetable.addProfessor(new Professor(1, "Smith", new ArrayList<>(Arrays.asList(33, 34, 35, 36, 37, 38, 39, 40))));
		timetable.addProfessor(new Professor(2, "Jones"));
		timetable.addProfessor(new Professor(3, "Brown"));
		timetable.addModule(new Module(1, "Maths", new ArrayList<>(Arrays.asList(1))));
		timetable.addModule(new Module(2, "Physics", new ArrayList<>(Arrays.asList(2, 3))));
		HashMap<Integer, Integer> modules = new HashMap<>();
		modules.put(1, 5);
		modules.put(2, 3);
		timetable.setGroup(new Group(1, modules));

		// Timeslots are drawn at random: several individuals
		for (int n = 0; n < 20; n++) {
			Individual individual = new Individual(timetable);
			// 8 classes of three genes each.
			assertEquals(24, individual.getChromosomeLength());
			// The test takes module 1's five classes to come first.
			for (int numClass = 0; numClass < 8; numClass++) {
				int timeslotId = individual.getGene(numClass * 3);
				int roomId = individual.getGene(numClass * 3 + 1);
				int professorId = individual.getGene(numClass * 3 + 2);
				assertTrue(timeslotId >= 1 && timeslotId <= 40);
				assertTrue(roomId == 1 || roomId == 2);
				if (numClass < 5) {
					assertEquals(1, professorId);
					// Each class of module 1 on its own day, but the one for day 5, the professor's busy day
					int min = numClass < 4 ? numClass * 8 + 1 : 1;
					assertTrue(timeslotId >= min && timeslotId <= min + (numClass < 4 ? 7 : 31));
				} else {
					assertTrue(professorId == 2 || professorId == 3);
				}
			}
		}
	}
}
