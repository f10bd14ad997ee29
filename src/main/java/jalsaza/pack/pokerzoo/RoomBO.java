/*
 * Holds a room's player count, bet limits, buy-in and parameter list, and orders rooms by player
 * count.
 */
package jalsaza.pack.pokerzoo;

import java.util.ArrayList;
import java.util.List;

public class RoomBO {

	/**
	 * Stays -1 until assigned, so such rooms sort before any room with players.
	 */
	public int PlayersNumber = -1;
	private List<String> _parameters= new ArrayList<String>();
	public int minimalBet =0;
	public int maximalBet =0;
	public int buyIn =0;
	
	public RoomBO() {
	}

	public RoomBO(long tunnelID, int cPlayers, int maxPlayers, List<String> parameters)
	{
		// Keeps the caller's list itself, so later changes to it show through getParameters.
		_parameters = parameters;
	}
	
	public List<String> getParameters()
	{
		return _parameters;
	}
	
	public void setParameters(List<String> Parameters)
	{
		_parameters = Parameters;
	}
	
	/**
	 * Negative, zero or positive as l1 has fewer, equal or more players; for example, 3 and 5 give
	 * -2.
	 */
	public int compare(RoomBO l1, RoomBO l2) {
		return l1.PlayersNumber - l2.PlayersNumber;
	}
	
}
