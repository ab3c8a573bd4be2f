/*
 * Reads a timetable description file, schedules each group in turn with the genetic algorithm,
 * then prints each group's clash count and every kept class in sorted order. Each group's classes
 * are kept before the next group runs, so later groups are scored against the rooms and professor
 * times already taken. Lines are dispatched by their first word, and an unknown word ends the
 * program.
 */
package com.ga;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;

public class TimetableGA {
	public static void main(String[] args) throws IOException {
		if (args.length != 1) {
			System.out.println("Usage: java -cp target/classes com.ga.TimetableGA <timetable file>");
			System.exit(1);
		}
		Timetable timetable = null;
		ArrayList<Group> groups = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get(args[0]))) {
			// Trimming first means a blank line splits to a single empty word, which the next
			// check skips.
			String[] words = line.trim().split(" +");
			if (words[0].isEmpty() || words[0].startsWith("#")) {
				continue;
			}
			switch (words[0]) {
			// This line must come before any room, professor or module line, since those calls use
			// the timetable it creates.
			case "timetable":
				timetable = new Timetable(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
						Integer.parseInt(words[3]));
				break;
			case "room":
				timetable.addRoom(new Room(Integer.parseInt(words[1]), words[2]));
				break;
			case "professor":
				timetable.addProfessor(new Professor(Integer.parseInt(words[1]), words[2], ids(words)));
				break;
			case "module":
				timetable.addModule(new Module(Integer.parseInt(words[1]), words[2], ids(words)));
				break;
			case "group":
				HashMap<Integer, Integer> modules = new HashMap<>();
				// "group 1 1:5,2:3" gives group 1 five classes of module 1 and three of module 2.
				for (String module : words[2].split(",")) {
					String[] moduleClasses = module.split(":");
					modules.put(Integer.parseInt(moduleClasses[0]), Integer.parseInt(moduleClasses[1]));
				}
				groups.add(new Group(Integer.parseInt(words[1]), modules));
				break;
			default:
				System.out.println("Unknown line: " + line);
				System.exit(1);
			}
		}

		// Population 100, mutation rate 0.01, crossover rate 0.9, 2 elites and a tournament of 5.
		GeneticAlgorithm ga = new GeneticAlgorithm(100, 0.01, 0.9, 2, 5);
		for (Group group : groups) {
			timetable.setGroup(group);
			// Classes are recreated from the returned individual, because evolve last decoded
			// whichever individual came last before its sort, not necessarily the best.
			timetable.createClasses(ga.evolve(timetable, 1000));
			System.out.println("Group " + group.getGroupId() + ": " + timetable.calcClashes() + " clashes");
			// This must run before the next setGroup, so the next group's clashes count these
			// classes.
			timetable.keepClasses();
		}

		ArrayList<Class> classes = timetable.getKeptClasses();
		classes.sort(new ClassSortingComparator());
		for (Class c : classes) {
			// Timeslot -1 has no entry in the map, so it is printed as text rather than looked up.
			String time = c.getTimeslotId() == -1 ? "no timeslot" : timetable.getTimeslot(c.getTimeslotId()).getTimeslot();
			System.out.println("Group " + c.getGroupId() + ", " + time + ": "
					+ timetable.getModule(c.getModuleId()).getModuleName() + ", room "
					+ timetable.getRoom(c.getRoomId()).getRoomName() + ", "
					+ timetable.getProfessor(c.getProfessorId()).getProfessorName());
		}
	}

	// The comma-separated ids of the fourth word, if there is one
	private static ArrayList<Integer> ids(String[] words) {
		ArrayList<Integer> ids = new ArrayList<>();
		// "professor 1 Smith 33,34" gives [33, 34], and a line with no fourth word gives an empty
		// list.
		if (words.length > 3) {
			for (String id : words[3].split(",")) {
				ids.add(Integer.parseInt(id));
			}
		}
		return ids;
	}
}
