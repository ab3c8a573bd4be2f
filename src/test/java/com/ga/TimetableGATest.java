/*
 * Runs the program on timetable.txt with standard output captured. It checks that three zero-clash
 * lines come first, then that the class lines are strictly ordered and that no room or professor
 * appears twice in one timeslot.
 */
package com.ga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;

import org.junit.Test;

public class TimetableGATest {
	@Test
	public void schedulesTheExampleWithNoClashes() throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(output));
		try {
			TimetableGA.main(new String[] { "timetable.txt" });
		} finally {
			// Restoring inside finally keeps other tests printing even if main throws.
			System.setOut(out);
		}
		String[] lines = output.toString().split("\n");
		// 3 groups, then 25 classes
		assertEquals(28, lines.length);
		for (int group = 1; group <= 3; group++) {
			assertEquals("Group " + group + ": 0 clashes", lines[group - 1]);
		}
		HashSet<String> taken = new HashSet<>();
		int previous = 0;
		for (int i = 3; i < lines.length; i++) {
			// Group G, Day D Period P: MODULE, room ROOM, PROFESSOR
			String[] words = lines[i].split("[ ,:]+");
			// "Group 2, Day 3 Period 4: Maths, room A1, Smith" splits so that words 1, 3 and 5 are
			// 2, 3 and 4, giving the key 234.
			int order = Integer.parseInt(words[1]) * 100 + Integer.parseInt(words[3]) * 10 + Integer.parseInt(words[5]);
			assertTrue(lines[i], order > previous);
			previous = order;
			String timeslot = words[3] + "." + words[5] + " ";
			// Keys such as "3.4 room A1" and "3.4 Smith" are shared across groups, so a repeated
			// room or professor in one timeslot fails.
			assertTrue(lines[i], taken.add(timeslot + "room " + words[8]));
			assertTrue(lines[i], taken.add(timeslot + words[9]));
		}
	}
}
