package com.ga;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Individual {

	/**
	 * Individual -----Chromosome {g0,g1,g2,....gn}
	 */
	// Individual's chromosome
	private int[] chromosome;
	// Individual's fitness
	private double fitness = -1;
	private static final Random generator = new Random();

	/**
	 * Builds a random chromosome of three genes per class: timeslot, room, professor. For example,
	 * 4 classes give 12 genes.
	 */
	public Individual(Timetable timetable) {
		// Create random individual: each class takes a timeslot, room and
		// professor gene, built group by group
		int numClasses = timetable.getNumClasses();
		int chromosomeLength = numClasses * 3;
		int[] newChromosome = new int[chromosomeLength];
		int chromosomeIndex = 0;
		// Loop through each group to create
		for (Group group : timetable.getGroupsAsArray()) {
			// Chromosome index of the class placed in each timeslot
			Map<Integer, Integer> occupiedTimeSlots = new HashMap<Integer, Integer>(chromosomeLength);
			// Timeslots already taken by each professor
			Map<Integer, ArrayList<Integer>> profTimeSlots = new HashMap<Integer, ArrayList<Integer>>(16);
			// Modules that a group need to attend
			HashMap<Integer, Integer> modules = group.getModules();
			for (Integer moduleKey : modules.keySet()) {
				int moduleId = moduleKey;
				// Loop through each class that the group need to attend
				for (int numClass = 0; numClass < modules.get(moduleId); numClass++) {
					chromosomeIndex = createChromosome(timetable, newChromosome, chromosomeIndex, modules, moduleId,
							numClass, occupiedTimeSlots, profTimeSlots);
				}
			}
		}

		// Fill the remaining genes with classes without a module
		while (chromosomeIndex < chromosomeLength) {
			// Classes without a module get -1 as their professor gene and any timeslot in the
			// week.
			chromosomeIndex = createChromosome(timetable, newChromosome, chromosomeIndex, null, -1, 0,
					new HashMap<Integer, Integer>(), new HashMap<Integer, ArrayList<Integer>>());
		}
		this.chromosome = newChromosome;
	}

	/**
	 * Picks a random timeslot from positions min to max, both inclusive. It skips the professor's
	 * initial busy ids and the slots this group already gave that professor, and returns -1 if
	 * none is left. An unknown professor, such as id -1, accepts every slot in range.
	 */
	private int getProfAvailablePeriod(Timetable timetable, int profId, int min, int max,
			Map<Integer, ArrayList<Integer>> profTimeSlots) {
		Professor professor = timetable.getProfessor(profId);
		ArrayList<Integer> availTimeslot = new ArrayList<>(8);
		for (int i = min; i <= max; i++) {
			int timeslotId = timetable.getTimeslot(i).getTimeslotId();
			if (professor == null || (professor != null && !professor.getInitBusyTimeslotIds().contains(timeslotId)
					&& (profTimeSlots.get(profId) == null
							|| (profTimeSlots.get(profId) != null && !profTimeSlots.get(profId).contains(timeslotId)))))
				availTimeslot.add(timeslotId);
		}
		if (availTimeslot.size() > 0) {
			int randomNum = generator.nextInt(availTimeslot.size());
			return availTimeslot.get(randomNum);
		} else {
			return -1;
		}
	}

	/**
	 * Writes the timeslot, room and professor genes at chromosomeIndex and returns the index
	 * advanced by 3.
	 */
	private int createChromosome(Timetable timetable, int[] newChromosome, int chromosomeIndex,
			HashMap<Integer, Integer> modules, int moduleId, int numClass, Map<Integer, Integer> occupiedTimeSlots,
			Map<Integer, ArrayList<Integer>> profTimeSlots) {
		int profId = -1;
		if (moduleId != -1) {
			Module module = timetable.getModule(moduleId);
			profId = module.getRandomProfessorId();
		}
		// Modules with fewer classes than days, and classes without a module, may take any
		// timeslot from 1 to days*periods.
		if (moduleId == -1 || (moduleId != -1 && modules.get(moduleId) < timetable.numOfDays)) {
			int max = timetable.numOfDays * timetable.numOfPeriodsPerDay;
			int timeslotId = getProfAvailablePeriod(timetable, profId, 1, max, profTimeSlots);
			profTimeSlots.computeIfAbsent(profId, id -> new ArrayList<>(5)).add(timeslotId);
			occupiedTimeSlots.put(timeslotId, chromosomeIndex);
			newChromosome[chromosomeIndex] = timeslotId;
		} else {
			// PLACE MODULES SPREAD OVER THE WEEK
			int min, max;
			// Class n goes to day n % numOfDays. With 8 periods per day, class 6 of a 5-day week
			// gets dayIndex 1, so the range is 9 to 16.
			int dayIndex = numClass % timetable.numOfDays;
			min = dayIndex * timetable.numOfPeriodsPerDay + 1;
			max = (dayIndex + 1) * timetable.numOfPeriodsPerDay;
			// Once numClass exceeds numOfDays + 2, the whole week is allowed.
			if (numClass - 2 > timetable.numOfDays) {
				min = 1;
				max = timetable.numOfDays * timetable.numOfPeriodsPerDay;
			}
			int profAvailTimeslotId = getProfAvailablePeriod(timetable, profId, min, max, profTimeSlots);
			// If that day has no free slot, the search widens to the whole week.
			if (profAvailTimeslotId == -1) {
				min = 1;
				max = timetable.numOfDays * timetable.numOfPeriodsPerDay;
				profAvailTimeslotId = getProfAvailablePeriod(timetable, profId, min, max, profTimeSlots);
			}
			newChromosome[chromosomeIndex] = profAvailTimeslotId;

			// Recording the slot stops later classes of this professor in the same group from
			// taking it.
			if (profTimeSlots.get(profId) == null) {
				ArrayList<Integer> list = new ArrayList<>(5);
				list.add(profAvailTimeslotId);
				profTimeSlots.put(profId, list);
			} else {
				profTimeSlots.get(profId).add(profAvailTimeslotId);
			}

			occupiedTimeSlots.put(profAvailTimeslotId, chromosomeIndex);
		}
		chromosomeIndex = chromosomeIndex + 1;
		int roomId = timetable.getRandomRoom().getRoomId();
		newChromosome[chromosomeIndex] = roomId;
		chromosomeIndex = chromosomeIndex + 1;
		newChromosome[chromosomeIndex] = profId;
		chromosomeIndex = chromosomeIndex + 1;
		return chromosomeIndex;
	}

	// Create an individual with a sequentially ordered chromosome
	public Individual(int chromosomeLength) {
		int[] individual = new int[chromosomeLength];
		// Loop through each "gene"
		for (int gene = 0; gene < chromosomeLength; gene++) {
			individual[gene] = gene;
		}
		this.chromosome = individual;
	}

	/**
	 * Keeps the given array itself, so later changes to that array show in this individual.
	 */
	public Individual(int[] chromosome) {
		// Create individual from the specified chromosome
		this.chromosome = chromosome;
	}

	public int[] getChromosome() {
		return this.chromosome;
	}

	public int getChromosomeLength() {
		return this.chromosome.length;
	}

	public void setGene(int offset, int gene) {
		this.chromosome[offset] = gene;
	}

	public int getGene(int offset) {
		return this.chromosome[offset];
	}

	public void setFitness(double fitness) {
		this.fitness = fitness;
	}

	public double getFitness() {
		return this.fitness;
	}

	@Override
	public String toString() {
		String output = "";
		for (int gene = 0; gene < this.chromosome.length; gene++) {
			output += this.chromosome[gene] + ",";
		}
		return output;
	}

	// Check if the individual contains a specific gene
	public boolean containsGene(int gene) {
		for (int i = 0; i < this.chromosome.length; i++) {
			if (this.chromosome[i] == gene) {
				return true;
			}
		}
		return false;
	}

}
