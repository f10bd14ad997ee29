package jalsaza.pack.pokerzoo;

import java.util.Comparator;

/**
 * Orders by ascending buy in.
 */
public class LobbyBuyInComparator implements Comparator<RoomBO> {

	public int compare(RoomBO lhs, RoomBO rhs) {
		return lhs.buyIn - rhs.buyIn;
	}
}
