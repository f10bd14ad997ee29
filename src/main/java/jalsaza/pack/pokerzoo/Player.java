package jalsaza.pack.pokerzoo;

import java.util.ArrayList;

/**
 * One seat at the table: seat 0 is the user, the others are computer players.
 */
public class Player {

	public String Name = "";
	public int GameCash = 0;
	public int TotalBetInCurrentGame = 0;
	public int callAmount = 0;
	public int betAmount = 0;
	public int raiseAmount = 0;
	/** 0 until the showdown ranks the hand: 1 High Card up to 10 Royal Flush. */
	public int handWinType = 0;
	public int xPlace = 0;
	public int yPlace = 0;
	/** The place around the table, 1 to 4, that a computer player sits at. */
	public int actualPlace = 0;

	public boolean isCalled = false;
	public boolean isChecked = false;
	public boolean isBet = false;
	public boolean isRaised = false;
	public boolean isFolded = false;
	public boolean isAllIn = false;
	public boolean isWinner = false;
	public boolean isSB = false;
	public boolean isBB = false;
	public boolean isD = false;

	public ArrayList<Graphic> CardList = new ArrayList<Graphic>();
	/** The cards that make the winning hand; each card found in it glows. */
	public ArrayList<Graphic> WinCardList = new ArrayList<Graphic>();
}
