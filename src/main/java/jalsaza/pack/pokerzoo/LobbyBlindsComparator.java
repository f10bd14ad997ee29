package jalsaza.pack.pokerzoo;

import java.util.Comparator;

/**
 * Orders by ascending blinds (the minimal bet).
 */
public class LobbyBlindsComparator implements Comparator<RoomBO> {

	public int compare(RoomBO lhs, RoomBO rhs) {
		return lhs.minimalBet - rhs.minimalBet;
	}
}
