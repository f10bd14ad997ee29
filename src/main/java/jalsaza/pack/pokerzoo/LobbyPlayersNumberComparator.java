package jalsaza.pack.pokerzoo;

import java.util.Comparator;

/**
 * Orders by number of players, as RoomBO.compare gives.
 */
public class LobbyPlayersNumberComparator implements Comparator<RoomBO> {

	public int compare(RoomBO lhs, RoomBO rhs) {
		return lhs.compare(lhs, rhs);
	}
}
