/*
 * Pairs the room id, which genes and clash checks use, with the printed name.
 */
package com.ga;

public class Room {
	private final int roomId;
	private final String roomName;

	public Room(int roomId, String roomName) {
		this.roomId = roomId;
		this.roomName = roomName;
	}

	public int getRoomId() {
		return this.roomId;
	}

	public String getRoomName() {
		return this.roomName;
	}
}
