/*
 * Evolves a population toward a schedule with no clashes. Each generation, every individual is
 * decoded into classes by the timetable and scored, then the population is sorted fittest first.
 * The next generation keeps the elite unchanged and breeds the rest by uniform crossover with a
 * tournament-picked parent, plus per-gene mutation.
 */
package com.ga;

import java.util.Arrays;
import java.util.Random;

public class GeneticAlgorithm {
	private final int populationSize;
	private final double mutationRate;
	private final double crossoverRate;
	private final int elitismCount;
	private final int tournamentSize;
	private final Random random = new Random();

	public GeneticAlgorithm(int populationSize, double mutationRate, double crossoverRate, int elitismCount,
			int tournamentSize) {
		this.populationSize = populationSize;
		this.mutationRate = mutationRate;
		this.crossoverRate = crossoverRate;
		this.elitismCount = elitismCount;
		this.tournamentSize = tournamentSize;
	}

	/**
	 * Returns the fittest individual once it has no clash, or after maxGenerations.
	 */
	public Individual evolve(Timetable timetable, int maxGenerations) {
		Individual[] population = new Individual[this.populationSize];
		for (int i = 0; i < this.populationSize; i++) {
			population[i] = new Individual(timetable);
		}
		for (int generation = 1;; generation++) {
			for (Individual individual : population) {
				timetable.createClasses(individual);
				// createClasses must run first because calcClashes scores the classes it left.
				// With 3 clashes the fitness is 1 / 4 = 0.25, and only 0 clashes gives 1.
				individual.setFitness(1.0 / (timetable.calcClashes() + 1));
			}
			// Fittest first
			Arrays.sort(population, (a, b) -> Double.compare(b.getFitness(), a.getFitness()));
			if (population[0].getFitness() == 1 || generation >= maxGenerations) {
				return population[0];
			}
			Individual[] newPopulation = new Individual[this.populationSize];
			for (int i = 0; i < this.populationSize; i++) {
				Individual individual = population[i];
				// The first elitismCount individuals are the fittest after the sort, and they pass
				// on unchanged.
				if (i >= this.elitismCount) {
					// Without crossover the parent is the individual itself, so the child differs
					// from it only by mutation.
					Individual parent = this.crossoverRate > this.random.nextDouble() ? this.selectParent(population)
							: individual;
					// Made only when a gene mutates
					Individual randomIndividual = null;
					Individual child = new Individual(individual.getChromosomeLength());
					for (int gene = 0; gene < child.getChromosomeLength(); gene++) {
						Individual source = this.random.nextBoolean() ? individual : parent;
						// A mutated gene is copied from the same position of a fresh random
						// individual, which is shared by the whole child.
						if (this.mutationRate > this.random.nextDouble()) {
							if (randomIndividual == null) {
								randomIndividual = new Individual(timetable);
							}
							source = randomIndividual;
						}
						child.setGene(gene, source.getGene(gene));
					}
					individual = child;
				}
				newPopulation[i] = individual;
			}
			population = newPopulation;
		}
	}

	// The fittest of tournamentSize individuals picked at random: the population is sorted fittest first
	private Individual selectParent(Individual[] population) {
		// Keeps the smallest index drawn. With draws 40, 7 and 63 it returns population[7].
		// Starting at the last index means a tournamentSize of 0 returns the least fit.
		int fittest = population.length - 1;
		for (int i = 0; i < this.tournamentSize; i++) {
			fittest = Math.min(fittest, this.random.nextInt(population.length));
		}
		return population[fittest];
	}
}
