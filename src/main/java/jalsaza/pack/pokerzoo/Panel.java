package jalsaza.pack.pokerzoo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Panel extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Label for the positive button of the low-money dialog, set in checIfHasEnoughMoney just
	 * before that dialog is posted: "Renew BuyIn" when s.TotalCash still covers s.buyIn, otherwise
	 * "Get Chips".
	 */
	private String PositiveBtnText;
	/**
	 * Set in fillBitmapCache to 11% of panel height and 25% of panel width; fillButtons reads
	 * buttonWidth to centre the continue button, so fillBitmapCache has to run before fillButtons
	 * or the width would still be 0.
	 */
	int buttonHeight;
	int buttonWidth;
	/**
	 * Cleared at the start of every ACTION_DOWN and set when that touch opened the bet or raise
	 * chooser; while it is true ACTION_MOVE does not drag the seek thumb, so the touch that opens
	 * the chooser cannot also move its thumb.
	 */
	boolean clickeBetOrRaised;
	/**
	 * Decided in checIfHasEnoughMoney when the dialog is posted and read again later in the
	 * dialog's click listener, which is why it lives on the panel rather than as a local.
	 */
	private boolean isUserHaveEnoughMoneyOutside;
	/**
	 * Incremented on the UI thread each time a result dialog is built; continueFunction uses its
	 * parity to decide whether to show an interstitial.
	 */
	int gameCount = 0;
	/**
	 * Guard against stacking result dialogs: the game thread clears it before posting the dialog
	 * and only the dialog's dismiss listener sets it back, so one dialog at most is pending per
	 * hand.
	 */
	boolean showDialogNewGame = true;
	// Physical coordinates
	int originX, originY;

	// Pokerzoo Variables
	private Graphic pointerToBlueCardHorizontal = null;
	/**
	 * Unrotated card back, drawn face-down for every computer card in onDraw; GiveCardsToPlayers
	 * and onDraw also use its bitmap width and height as the spacing unit for laying out cards.
	 */
	private Graphic pointerToBlueCardVertical = null;
	/**
	 * Built in the constructor as a copy of the card back rotated by -30 degrees; the horizontal
	 * one is rotated by -90.
	 */
	private Graphic pointerToBlueCardCurved = null;

	/**
	 * The seek thumb captured by ACTION_DOWN when the touch lands on it; ACTION_MOVE then writes
	 * the new touched x into its coordinates.
	 */
	private Graphic _currentGraphic = null;
	private Graphic originGraphic = null;

	/**
	 * Bitmaps keyed by drawable resource id, each already scaled to a fraction of the panel by
	 * fillBitmapCache. Many lookups build the id from a name with getIdentifier (a card's picName,
	 * "player" plus a seat's Name, picName plus "small"), so every such drawable has to be put
	 * here first; HashMap.get returns null for an id that was never put.
	 */
	private Map<Integer, Bitmap> _bitmapCache = new HashMap<Integer, Bitmap>();
	// Thread that renders the canvas
	private CardThread _thread;
	/**
	 * The deck: 52 Graphics built by fillCards and shuffled; dealing always takes from the end of
	 * the list and removes what it takes.
	 */
	private ArrayList<Graphic> cardList = new ArrayList<Graphic>();
	/**
	 * The five board cards, dealt at the start of each hand; onDraw shows only as many of them as
	 * the current round allows.
	 */
	ArrayList<Graphic> tableCardList = new ArrayList<Graphic>();
	/**
	 * Set whenever an ACTION_DOWN hits a seek-bar control or a visible action button, and cleared
	 * at the start of the next ACTION_DOWN.
	 */
	boolean buttnClicked = false;

	/**
	 * True while the bet or raise amount chooser is open. onDraw then draws seekBarGraphicList on
	 * top of the table, and onTouchEvent sends every ACTION_DOWN to the chooser and returns before
	 * the action buttons are tested, so those buttons cannot be pressed underneath it.
	 */
	boolean isSeekBarDraw = false;

	boolean isDealerBusted = false;
	boolean isDoublePressed = false;
	String txtCashStatus = "";

	/**
	 * Seven button Graphics from fillButtons; bet and raise share a position, as do call and
	 * check, and the visibility flags below pick which of each pair is drawn and hit-tested.
	 */
	ArrayList<Graphic> buttonList = new ArrayList<Graphic>();
	/**
	 * Holds the chooser panel and then its thumb; drawing follows list order, so the thumb lands
	 * on top of the panel.
	 */
	ArrayList<Graphic> seekBarGraphicList = new ArrayList<Graphic>();
	/**
	 * The thumb's home position, computed in fillSeekBar; cancel and OK both move the thumb back
	 * here so the next opening starts at the left end.
	 */
	int seekBtnPlaceX = -1;
	int seekBtnPlaceY = -1;

	/**
	 * The x range the thumb may be dragged over: seekXEnd is 90% across the chooser panel and
	 * seekXstart comes from the thumb's touched x, both set in fillBitmapCache after fillSeekBar
	 * has placed the graphics.
	 */
	int seekXstart = -1;
	int seekXEnd = -1;

	/**
	 * Corners of the cancel area in panel pixels, set in fillSeekBar as 7% to 23% of the chooser's
	 * width and 30% to 65% of its height, offset by the chooser's position.
	 */
	int seekCancelx1 = -1;
	int seekCancelx2 = -1;
	int seekCancely1 = -1;
	int seekCancely2 = -1;

	/**
	 * Corners of the OK area: 77% to 93% of the chooser's width, on the same rows as cancel.
	 */
	int seekOKx1 = -1;
	int seekOKx2 = -1;
	int seekOKy1 = -1;
	int seekOKy2 = -1;

	/**
	 * "Bet" or "Raise", set by BetFunctoin or RaiseFunction when the chooser opens; an OK touch
	 * compares it to call FinalBet or FinalRaise, and onDraw shows it as the chooser's caption.
	 */
	String betOrRaise = "";
	String txtSeek1 = "BET";
	/**
	 * Bounds and current value of the chooser, reset each time it opens; they are long while the
	 * Player amounts are int, so FinalBet and FinalRaise cast SeekCurrentValue back to int.
	 */
	long seekValueStart = 100;
	long seekValueEnd = 20000;
	long SeekCurrentValue = 100;

	/**
	 * Configured in the constructor: black and red at 9% of panel height, white and yellow at 5%,
	 * all centred on the x they are drawn at.
	 */
	Paint textPaintBlack = new Paint();
	Paint textPaintWhite = new Paint();
	Paint textPaintRed = new Paint();
	Paint textPaintYellow = new Paint();

	/**
	 * Read by the field initialisers below (screen size, seat count, cash, buy-in), so those
	 * fields take the values this instance holds when the panel is built.
	 */
	Singletone s = Singletone.getClientInstance();

	// The bankroll off the table: what the user had on sitting down, less the buy-in
	int cashOutside = s.TotalCash - s.buyIn;

	int kupaX = s.screenWidthPanel * 80 / 100;
	int kupaY = s.screenHeightPanel * 3 / 100;

	int Bet = 0;
	/**
	 * Recomputed by onDraw on every frame from roundsInCurrentGame.
	 */
	int CardsToShowOnTable = 0;
	/**
	 * Set in winnersHandle from getWiningType and used to build TextToshow.
	 */
	String typeWinText = "";

	// Set when the table leaves its window: the computer players' thread then ends
	volatile boolean isFinished = false;

	/**
	 * Set when an ACTION_DOWN grabs the seek thumb; ACTION_MOVE drags only while it is true.
	 */
	boolean touchedSomething = false;

	boolean ezer = false;

	boolean isPush = false;

	/**
	 * Visibility flags read by both onDraw and onTouchEvent: a button is drawn and clickable only
	 * while its flag is true; startGameFunction replaces these start values before the first
	 * frame.
	 */
	boolean isBtnAllInVisible = true;
	boolean isBtnCallVisible = true;
	boolean isBtnCheckVisible = false;
	boolean isBtnBetVisible = false;
	boolean isBtnRaiseVisible = true;
	boolean isBtnFoldVisible = true;
	/**
	 * Set by the game thread once a hand is scored. While true the computer seats take no turns
	 * and onDraw shows their faces instead of card backs; continueFunction clears it when the next
	 * hand is set up.
	 */
	volatile boolean isBtnContinueVisible = false;

	
	/**
	 * The highest TotalBetInCurrentGame of any seat in this hand; a seat's call amount is this
	 * value minus its own total, and a seat with its total equal to this may check.
	 */
	int MaxBetInGame = 0;
	/**
	 * The pot: every amount taken from a GameCash is added here; winnersHandle splits it among the
	 * winners and sets it back to 0.
	 */
	int cashPile = 0;
	/**
	 * A Handler made with no arguments binds to the looper of the thread that builds the panel;
	 * winnersHandle and checIfHasEnoughMoney run on the game thread and post their Toast and
	 * dialog through it.
	 */
	Handler handler = new Handler();

	int TotalBetP1 = 0;
	int TotalBetP2 = 0;

	/**
	 * Seat indexes into players. The start values are replaced in startGameFunction and each moves
	 * on by one seat in continueFunction.
	 */
	int BB = 2;
	int SB = 1;
	int D = 1; // Dealer
	boolean isPauseGame = false;
	boolean showP1HideCard = false;
	/**
	 * Set when the fourth round is counted; polled by the game thread, which scores the hand and
	 * then clears it.
	 */
	volatile boolean checkWinner = false;

	// volatile, as checkWinner and isBtnContinueVisible: the game thread waits on them while
	// the UI thread changes them
	volatile int activePlayer = 0;

	/**
	 * Seat 0 is the user (name from s.UserName, cards face up at the bottom, moved by the
	 * buttons); the other seats are computer players. The length is fixed from s.NumberOfPlayers
	 * at construction, and calculatePlaces, the name assignment and winnerDeterminition handle
	 * indexes up to 4 only.
	 */
	Player[] players = new Player[s.NumberOfPlayers];

	/**
	 * 0 shows no board cards, 1 three, 2 four, 3 or more all five; reaching 4 ends the hand. It
	 * grows by one whenever endingRoundPlayer acts or is skipped.
	 */
	int roundsInCurrentGame = 0;
	/**
	 * The seat whose action closes a betting round; it is assigned only in startGameFunction and
	 * continueFunction, both times to BB.
	 */
	int endingRoundPlayer = 0;
	/**
	 * Built by winnersHandle with one line per winner and shown in a Toast.
	 */
	String TextToshow = "";
	Typeface font;

	/**
	 * Order matters here: players must exist before seats are placed, bitmaps must be cached
	 * before cards and buttons are built from them, the card-back graphic must exist before
	 * dealing measures it, and blinds must be posted before the game thread starts reading
	 * activePlayer.
	 */
	public Panel(Context context) {
		super(context);

		Log.i("Speed Started", "Alex - The Speed game is starting!");

		// Initialize the font type
		font = Typeface.createFromAsset(context.getAssets(),
				"DroidSerif-Regular.ttf");

		// Paint

		int textSize = s.screenHeightPanel * 5 / 100;
		
		// Card-sized text for black and red, 9% of panel height; white and yellow use the smaller
		// 5% size set just above.
		int textSizePlayerCards = s.screenHeightPanel * 9 / 100;
		// Black paint

		textPaintBlack.setColor(Color.BLACK);
		textPaintBlack.setTextAlign(Paint.Align.CENTER);
		textPaintBlack.setTextSize(textSizePlayerCards);
		textPaintBlack.setTypeface(font);

		// Red paint

		textPaintRed.setColor(0xff8B0000);
		textPaintRed.setTextAlign(Paint.Align.CENTER);
		textPaintRed.setTextSize(textSizePlayerCards);
		textPaintRed.setTypeface(font);

		// White paint
		textPaintWhite.setColor(Color.WHITE);
		textPaintWhite.setTextAlign(Paint.Align.CENTER);
		textPaintWhite.setTextSize(textSize);
		textPaintWhite.setTypeface(font);

		// Yellow paint
		textPaintYellow.setColor(0xffffd700);
		textPaintYellow.setTextAlign(Paint.Align.CENTER);
		textPaintYellow.setTextSize(textSize);
		textPaintYellow.setTypeface(font);

		// Every seat object is created before calculatePlaces, startGameFunction and the deal
		// write into them.
		for (int i = 0; i < s.NumberOfPlayers; i++) {
			players[i] = new Player();
		}

		// Must come before GiveCardsToPlayers, which places each computer seat's cards at that
		// seat's xPlace and yPlace.
		calculatePlaces();

		// Must come before fillCards and fillButtons, whose Graphics take their bitmaps from
		// _bitmapCache; it also sets buttonWidth and the chooser's coordinates.
		fillBitmapCache();

		fillCards();

		// The deck is shuffled before GiveCardsToPlayers takes cards from its end.
		shuffleArray(cardList);

		fillButtons();

		// Uses the cached, already-scaled bitmap, so it also depends on fillBitmapCache having
		// run.
		originGraphic = new Graphic(_bitmapCache.get(R.drawable.zzal));
		// For CPU
		pointerToBlueCardVertical = new Graphic(
				_bitmapCache.get(R.drawable.zzbackblue), 0,
				"blue", "zzbackblue", 0, 0);

		// For CPU
		pointerToBlueCardHorizontal = new Graphic(
				_bitmapCache.get(R.drawable.zzbackblue), 0,
				"blue", "zzbackblue", 0, 0);
		// Bitmap.createBitmap with this matrix returns a new bitmap rotated by -90 degrees, so its
		// width and height are swapped compared with the vertical back.
		Matrix mat1 = new Matrix();
		mat1.postRotate(-90);
		pointerToBlueCardHorizontal.setBitmap(Bitmap.createBitmap(
				pointerToBlueCardHorizontal.getBitmap(), 0, 0,
				pointerToBlueCardHorizontal.getBitmap().getWidth(),
				pointerToBlueCardHorizontal.getBitmap().getHeight(), mat1,
				true));

		// The -30 degree copy gets a bounding box larger than the original, since createBitmap
		// sizes the result to hold the rotated corners.
		pointerToBlueCardCurved = new Graphic(
				_bitmapCache.get(R.drawable.zzbackblue), 0,
				"blue", "zzbackblue", 0, 0);
		Matrix mat2 = new Matrix();
		mat2.postRotate(-30);
		pointerToBlueCardCurved.setBitmap(Bitmap.createBitmap(
				pointerToBlueCardCurved.getBitmap(), 0, 0, pointerToBlueCardCurved
						.getBitmap().getWidth(), pointerToBlueCardCurved.getBitmap()
						.getHeight(), mat2, true));

		// Deals from the shuffled deck; it measures pointerToBlueCardVertical, so it has to follow
		// the creation of that graphic above.
		GiveCardsToPlayers();

		// Posts blinds and sets activePlayer before the game thread starts, because that thread
		// acts as soon as activePlayer names a computer seat.
		startGameFunction();
		PlayersGameThread();

		
		
		// Registers this panel for surface callbacks; surfaceCreated will start the CardThread
		// created next.
		getHolder().addCallback(this);
		// Create thread to update canvas
		_thread = new CardThread(this);
		// Respond to key presses
		setFocusable(true);
	}

	/**
	 * Prepares the first hand: every seat gets GameCash equal to s.buyIn and zeroed amounts, the
	 * computer seats get shuffled animal names, a random dealer seat is drawn, and the two seats
	 * after it post blinds. The seat after BB acts first and BB closes the round.
	 */
	private void startGameFunction() {
		ArrayList<String> namesList = new ArrayList<String>();
		for (int i = 0; i < s.NumberOfPlayers; i++) {
			players[i].callAmount = 0;
			players[i].TotalBetInCurrentGame = 0;
			players[i].isCalled = false;
			players[i].isSB = false;
			players[i].GameCash = s.buyIn;

		}

		// MaxBetInGame is set to s.minimalBet again after the blinds below, so the first seat to
		// act faces the full minimal bet.
		MaxBetInGame = s.minimalBet;
		namesList.add("dog");
		namesList.add("hoopoe");
		namesList.add("ostrich");
		namesList.add("turtle");
		namesList.add("cow");
		namesList.add("hedgehog");
		namesList.add("lion");
		namesList.add("tiger");
		namesList.add("cat");
		namesList.add("giraffe");
		namesList.add("kangaroo");
		namesList.add("sheep");
		namesList.add("wolf");
		namesList.add("bear");
		namesList.add("elphant");
		namesList.add("horse");
		namesList.add("rabbit");
		namesList.add("whale");
		namesList.add("rooster");
		namesList.add("duck");
		namesList.add("goat");

		// Shuffling without repeats before taking names in order means no two computer seats share
		// a name; each name has a matching "player" plus name drawable cached in fillBitmapCache
		// for onDraw's portrait lookup.
		shuffleNames(namesList);
		players[0].Name = s.UserName;
		players[1].Name = namesList.get(0);
		if (s.NumberOfPlayers > 2)
			players[2].Name = namesList.get(1);
		if (s.NumberOfPlayers > 3)
			players[3].Name = namesList.get(2);
		if (s.NumberOfPlayers > 4)
			players[4].Name = namesList.get(3);

		// Set the dealer
		int min = 0;
		int max = s.NumberOfPlayers - 1;
		Random r = new Random();
		// nextInt(max - min + 1) + min yields 0 to NumberOfPlayers - 1. With four seats and x = 3:
		// SB = 0, BB = 1, activePlayer = 2 and endingRoundPlayer = 1. With two seats BB wraps back
		// onto D, so one seat carries both marks.
		int x = r.nextInt(max - min + 1) + min;
		D = x;
		SB = (D + 1) % s.NumberOfPlayers;
		BB = (SB + 1) % s.NumberOfPlayers;
		activePlayer = (BB + 1) % s.NumberOfPlayers;
		endingRoundPlayer = BB;
		// When the user acts first the buttons open at once; otherwise every button is hidden and
		// the game thread will play the computer seat.
		if (activePlayer == 0) {
			showUserButtons();
		} else {
			isBtnFoldVisible = false;
			isBtnCheckVisible = false;
			isBtnBetVisible = false;
			isBtnCallVisible = false;
			isBtnRaiseVisible = false;
			isBtnAllInVisible = false;
		}
		// The seat after D puts in half of s.minimalBet (integer division, so 25 gives 12) and the
		// next seat the full amount; both are marked isCalled, so onDraw shows them as "CALL" with
		// their amounts.
		for (int i = 0; i < s.NumberOfPlayers; i++) {
			if (SB == i) {
				players[i].callAmount = s.minimalBet / 2;
				players[i].TotalBetInCurrentGame += players[i].callAmount;
				players[i].GameCash -= players[i].callAmount;
				cashPile += players[i].callAmount;
				players[i].isCalled = true;
				players[i].isSB = true;
			}
			if (BB == i) {
				players[i].callAmount = s.minimalBet;
				players[i].TotalBetInCurrentGame += players[i].callAmount;
				players[i].GameCash -= players[i].callAmount;
				cashPile += players[i].callAmount;
				players[i].isCalled = true;
				players[i].isBB = true;
			}
			if (D == i) {
				players[i].isD = true;
			}
		}
		MaxBetInGame = s.minimalBet;
	}

	/**
	 * Fisher-Yates shuffle of the name list: index i swaps with a random index in 0..i, walking
	 * down from the end.
	 */
	private void shuffleNames(ArrayList<String> myList) {
		Random r = new Random();
		for (int i = myList.size() - 1; i > 0; i--) {
			int temp = r.nextInt(i + 1);
			String saved1 = myList.get(temp);
			myList.set(temp, myList.get(i));
			myList.set(i, saved1);
		}
	}

	/**
	 * Clears every hand, the board and the deck, then rebuilds all 52 cards, shuffles and deals.
	 * The new Graphic objects replace the old ones, so marks such as isGlow set on last hand's
	 * cards stay on the discarded objects.
	 */
	private void initialize() {

		for (int i = 0; i < s.NumberOfPlayers; i++) {
			while (players[i].CardList.size() > 0) {
				players[i].CardList.remove(0);
			}
		}

		while (tableCardList.size() > 0) {
			tableCardList.remove(0);
		}
		while (cardList.size() > 0) {
			cardList.remove(0);
		}

		fillCards();
		shuffleArray(cardList);

		GiveCardsToPlayers();
	}

	/**
	 * Picks screen spots for the computer seats among four fixed places: 1 at the left (6%, 30%),
	 * 2 top left (20%, 5%), 3 top right (65%, 5%) and 4 at the right (79%, 30%). actualPlace
	 * records which place a seat got, and onDraw uses it to lay out that seat's bet labels; seat 0
	 * is placed by GiveCardsToPlayers instead.
	 */
	void calculatePlaces() {
		int xPlace2 = s.screenWidthPanel * 6 / 100;
		int yPlace2 = s.screenHeightPanel * 30 / 100;
		int xPlace3 = s.screenWidthPanel * 20 / 100;
		int yPlace3 = s.screenHeightPanel * 5 / 100;
		int xPlace4 = s.screenWidthPanel * 65 / 100;
		int yPlace4 = s.screenHeightPanel * 5 / 100;
		int xPlace5 = s.screenWidthPanel * 79 / 100;
		int yPlace5 = s.screenHeightPanel * 30 / 100;

		switch (s.NumberOfPlayers) {
		// With five seats every place is filled in order, seat i at place i.
		case 5:
			players[1].xPlace = xPlace2;
			players[1].yPlace = yPlace2;
			players[1].actualPlace = 1;

			players[2].xPlace = xPlace3;
			players[2].yPlace = yPlace3;
			players[2].actualPlace = 2;

			players[3].xPlace = xPlace4;
			players[3].yPlace = yPlace4;
			players[3].actualPlace = 3;

			players[4].xPlace = xPlace5;
			players[4].yPlace = yPlace5;
			players[4].actualPlace = 4;
			break;
		// x4 in 1..4 picks which place stays empty while seat order still runs around the table: 1
		// leaves place 4 empty, 2 place 1, 3 place 2 and 4 place 3.
		case 4:
			int min4 = 1;
			int max4 = 4;
			Random r4 = new Random();
			int x4 = r4.nextInt(max4 - min4 + 1) + min4;
			switch (x4) {
			case 1:
				players[1].xPlace = xPlace2;
				players[1].yPlace = yPlace2;
				players[1].actualPlace = 1;

				players[2].xPlace = xPlace3;
				players[2].yPlace = yPlace3;
				players[2].actualPlace = 2;

				players[3].xPlace = xPlace4;
				players[3].yPlace = yPlace4;
				players[3].actualPlace = 3;

				break;
			case 2:
				players[1].xPlace = xPlace3;
				players[1].yPlace = yPlace3;
				players[1].actualPlace = 2;

				players[2].xPlace = xPlace4;
				players[2].yPlace = yPlace4;
				players[2].actualPlace = 3;

				players[3].xPlace = xPlace5;
				players[3].yPlace = yPlace5;
				players[3].actualPlace = 4;
				break;
			case 3:
				players[1].xPlace = xPlace2;
				players[1].yPlace = yPlace2;
				players[1].actualPlace = 1;

				players[2].xPlace = xPlace4;
				players[2].yPlace = yPlace4;
				players[2].actualPlace = 3;

				players[3].xPlace = xPlace5;
				players[3].yPlace = yPlace5;
				players[3].actualPlace = 4;
				break;
			case 4:
				players[1].xPlace = xPlace2;
				players[1].yPlace = yPlace2;
				players[1].actualPlace = 1;

				players[2].xPlace = xPlace3;
				players[2].yPlace = yPlace3;
				players[2].actualPlace = 2;

				players[3].xPlace = xPlace5;
				players[3].yPlace = yPlace5;
				players[3].actualPlace = 4;
				break;
			}
			break;
		// x3 in 1..6 covers each of the six pairs of places that two computer seats can take, the
		// lower seat always at the lower place.
		case 3:
			int min3 = 1;
			int max3 = 6;
			Random r3 = new Random();
			int x3 = r3.nextInt(max3 - min3 + 1) + min3;
			switch (x3) {
			case 1:
				players[1].xPlace = xPlace2;
				players[1].yPlace = yPlace2;
				players[1].actualPlace = 1;

				players[2].xPlace = xPlace3;
				players[2].yPlace = yPlace3;
				players[2].actualPlace = 2;

				break;
			case 2:
				players[1].xPlace = xPlace2;
				players[1].yPlace = yPlace2;
				players[1].actualPlace = 1;

				players[2].xPlace = xPlace4;
				players[2].yPlace = yPlace4;
				players[2].actualPlace = 3;

				break;
			case 3:
				players[1].xPlace = xPlace2;
				players[1].yPlace = yPlace2;
				players[1].actualPlace = 1;

				players[2].xPlace = xPlace5;
				players[2].yPlace = yPlace5;
				players[2].actualPlace = 4;
				break;
			case 4:
				players[1].xPlace = xPlace3;
				players[1].yPlace = yPlace3;
				players[1].actualPlace = 2;

				players[2].xPlace = xPlace4;
				players[2].yPlace = yPlace4;
				players[2].actualPlace = 3;
				break;
			case 5:
				players[1].xPlace = xPlace3;
				players[1].yPlace = yPlace3;
				players[1].actualPlace = 2;

				players[2].xPlace = xPlace5;
				players[2].yPlace = yPlace5;
				players[2].actualPlace = 4;
				break;
			case 6:
				players[1].xPlace = xPlace4;
				players[1].yPlace = yPlace4;
				players[1].actualPlace = 3;

				players[2].xPlace = xPlace5;
				players[2].yPlace = yPlace5;
				players[2].actualPlace = 4;
				break;

			}
			break;
		// With one computer seat, any of the four places is drawn.
		case 2:
			int min2 = 1;
			int max2 = 4;
			Random r2 = new Random();
			int x2 = r2.nextInt(max2 - min2 + 1) + min2;

			switch (x2) {
			case 1:
				players[1].xPlace = xPlace2;
				players[1].yPlace = yPlace2;
				players[1].actualPlace = 1;
				break;
			case 2:
				players[1].xPlace = xPlace3;
				players[1].yPlace = yPlace3;
				players[1].actualPlace = 2;
				break;
			case 3:
				players[1].xPlace = xPlace4;
				players[1].yPlace = yPlace4;
				players[1].actualPlace = 3;
				break;
			case 4:
				players[1].xPlace = xPlace5;
				players[1].yPlace = yPlace5;
				players[1].actualPlace = 4;
				break;
			}
			break;
		}

	}

	/**
	 * Deals from the end of the deck in a fixed order: five board cards, two for the user, then
	 * two for each computer seat by index, 5 + 2n cards in all. Spacing is a fraction of the
	 * card-back width. For a 1280 by 720 panel the back is 76 wide, so xCard = 640 - 76 = 564; the
	 * board starts at 564 - 192 = 372 and steps 114, giving 372, 486, 600, 714 and 828, at y =
	 * 244.
	 */
	private void GiveCardsToPlayers() {

		int YcardP1 = (s.screenHeightPanel * 78 / 100);
		int xCard = (s.screenWidthPanel / 2 - pointerToBlueCardVertical
				.getBitmap().getWidth());
		// The user's seat position is derived from the card back's size rather than set in
		// calculatePlaces; onDraw places the user's name and bet labels from it.
		players[0].xPlace = (xCard);
		players[0].yPlace = (YcardP1 - pointerToBlueCardVertical.getBitmap()
				.getHeight());
		int distanceX = 0;
		int d = s.screenWidthPanel * 15 / 100;

		for (int i = 1; i <= 5; i++) {

			Graphic card = cardList.get(cardList.size() - 1);
			card.getCoordinates().setX(xCard + distanceX - d);
			card.getCoordinates().setY((s.screenHeightPanel * 34 / 100));
			tableCardList.add(card);

			cardList.remove(cardList.size() - 1);
			distanceX += pointerToBlueCardVertical.getBitmap().getWidth() * 150 / 100;
		}

		// The user's two cards start 2% of the width left of xCard and keep the 150% spacing, with
		// their bottom edge at 78% of the panel height.
		d = s.screenWidthPanel * 2 / 100;
		distanceX = 0;
		for (int i = 1; i <= 2; i++) {

			Graphic card = cardList.get(cardList.size() - 1);
			card.getCoordinates().setX(xCard + distanceX - d);
			card.getCoordinates().setY((YcardP1 - card.getBitmap().getHeight()));
			players[0].CardList.add(card);

			cardList.remove(cardList.size() - 1);
			distanceX += pointerToBlueCardVertical.getBitmap().getWidth() * 150 / 100;

		}

		// Player1
		distanceX = 0;
		// Computer cards start at the seat's place and step by 110% of the back's width; onDraw
		// later moves them down by the portrait's height so they sit under it.
		for (int i = 1; i <= 2; i++) {
			Graphic card = cardList.get(cardList.size() - 1);
			card.getCoordinates().setX(players[1].xPlace + distanceX);
			card.getCoordinates().setY(players[1].yPlace);
			players[1].CardList.add(card);
			cardList.remove(cardList.size() - 1);
			distanceX += pointerToBlueCardVertical.getBitmap().getWidth() * 110 / 100;
		}
		if (s.NumberOfPlayers > 2) {
			// Player2
			distanceX = 0;
			for (int i = 1; i <= 2; i++) {
				Graphic card = cardList.get(cardList.size() - 1);
				card.getCoordinates().setX(players[2].xPlace + distanceX);
				card.getCoordinates().setY(players[2].yPlace);
				players[2].CardList.add(card);
				cardList.remove(cardList.size() - 1);
				distanceX += pointerToBlueCardVertical.getBitmap().getWidth() * 110 / 100;
			}
		}

		if (s.NumberOfPlayers > 3) {
			// Player3
			distanceX = 0;
			for (int i = 1; i <= 2; i++) {
				Graphic card = cardList.get(cardList.size() - 1);
				card.getCoordinates().setX(players[3].xPlace + distanceX);
				card.getCoordinates().setY(players[3].yPlace);
				players[3].CardList.add(card);
				cardList.remove(cardList.size() - 1);
				distanceX += pointerToBlueCardVertical.getBitmap().getWidth() * 110 / 100;
			}
		}

		if (s.NumberOfPlayers > 4) {
			// Player4
			distanceX = 0;
			for (int i = 1; i <= 2; i++) {
				Graphic card = cardList.get(cardList.size() - 1);
				card.getCoordinates().setX(players[4].xPlace + distanceX);
				card.getCoordinates().setY(players[4].yPlace);
				players[4].CardList.add(card);
				cardList.remove(cardList.size() - 1);
				distanceX += pointerToBlueCardVertical.getBitmap().getWidth() * 110 / 100;
			}
		}

	}

	/**
	 * Draws in layer order: background, visible board cards, pot label, seats, bet and cash
	 * labels, position markers, last-action labels, the chooser and finally the action buttons.
	 * Several sections sit in try blocks with empty catch, so an exception there (for example a
	 * list shrinking while it is walked) skips the rest of that section for this frame only.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		// ----------------------------

		try {

			canvas.drawBitmap(_bitmapCache.get(R.drawable.wood), 0, 0, null);
			canvas.drawBitmap(_bitmapCache.get(R.drawable.black_table), 0, 0, null);
		} catch (Exception e) {

		}
		// ------------------------------------------
		//
		try {

			// Maps roundsInCurrentGame to how many board cards show: 0 to none, 1 to three, 2 to
			// four, 3 or more to all five.
			CardsToShowOnTable = 0;
			if (roundsInCurrentGame == 1) {
				CardsToShowOnTable = 3;
			}
			if (roundsInCurrentGame == 2) {
				CardsToShowOnTable = 4;
			}
			if (roundsInCurrentGame >= 3) {
				CardsToShowOnTable = 5;
			}
			for (int i = 0; i < CardsToShowOnTable; i++) {

				Bitmap bitmap = tableCardList.get(i).getBitmap();
				Graphic.Coordinates coords = tableCardList.get(i).getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
				// The glow overlay marks cards that winnersHandle matched against a winner's
				// scoring cards.
				if (tableCardList.get(i).isGlow) {
					canvas.drawBitmap(
							_bitmapCache.get(R.drawable.zzcardglow),
							coords.getX(), coords.getY(), null);
				}
			}

		} catch (Exception e) {

		}

		// ----------------------------

		int XplaceLabel = s.screenWidthPanel * 43 / 100;
		// Pot label near the table centre; the amount is centred on the label because
		// textPaintWhite aligns text to its centre.
		int YplaceLabel = s.screenHeightPanel * 49 / 100;

		canvas.drawBitmap(_bitmapCache.get(R.drawable.label), XplaceLabel,
				YplaceLabel, null);
		canvas.drawText("$" + cashPile, XplaceLabel
				+ (_bitmapCache.get(R.drawable.label).getWidth() * 50 / 100),
				(YplaceLabel + s.screenHeightPanel * 5 / 100),
				textPaintWhite);

		// ---------- this draws the players ---------------
		for (int i = 0; i < s.NumberOfPlayers; i++) {

			// The user's seat shows its real cards at full size, drawn in list order so later
			// cards overlap earlier ones.
			if (i == 0) {

				try {
					for (int j = 0; j <= players[i].CardList.size() - 1; j++) {

						Bitmap bitmap = players[i].CardList.get(j).getBitmap();
						Graphic.Coordinates coords = players[i].CardList.get(j)
								.getCoordinates();
						canvas.drawBitmap(bitmap, coords.getX(), coords.getY(),
								null);
						if (players[i].CardList.get(j).isGlow) {
							canvas.drawBitmap(
									_bitmapCache.get(R.drawable.zzcardglow),
									coords.getX(), coords.getY(), null);
						}
					}
				} catch (Exception e) {

				}
				// GameUser1

				int x = players[i].xPlace;
				// The name label sits under the user's cards: card top plus the card back's
				// height, raised by 3% of the panel height.
				int y = (players[i].yPlace + pointerToBlueCardVertical.getBitmap()
						.getHeight());
				canvas.drawBitmap(
						_bitmapCache.get(R.drawable.label_blue), x,
						(y - s.screenHeightPanel * 3 / 100), null);

				canvas.drawText(
						players[i].Name,
						x
								+ (_bitmapCache.get(R.drawable.label_blue)
										.getWidth() * 50 / 100), y,
						textPaintWhite);

			} else {

				try {

					for (int j = 0; j <= players[i].CardList.size() - 1; j++) {
						Bitmap bitmap;
						// Computer cards stay face down until the hand is scored; then the small
						// face drawable is found by appending "small" to the card's picName, for
						// example "zz10l" becomes "zz10lsmall", which fillBitmapCache caches at
						// the small card size.
						if (!isBtnContinueVisible) {
							bitmap = pointerToBlueCardVertical.getBitmap();
						} else {
							String name;
							int ResSmallPic;
							name = players[i].CardList.get(j).getPicName()
									+ "small";
							ResSmallPic = getResources().getIdentifier(name,
									"drawable", s.packageName);
							bitmap = _bitmapCache.get(ResSmallPic);
						}
						Graphic.Coordinates coords = players[i].CardList.get(j)
								.getCoordinates();
						int x = coords.getX();
						// Every portrait is cached at the same size, so the cat portrait's height
						// stands for any seat's portrait when shifting the cards below it.
						int y = (coords.getY() + _bitmapCache
								.get(R.drawable.playercat).getHeight());

						canvas.drawBitmap(bitmap, x, y, null);
						if (players[i].CardList.get(j).isGlow) {
							canvas.drawBitmap(
									_bitmapCache.get(R.drawable.zzcardglowsmall),
									x, y, null);
						}
					}

					// The glow is drawn before the portrait so the portrait lands on top of it.
					if (activePlayer == i) {
						Bitmap bitmap = _bitmapCache.get(R.drawable.playerglow);
						canvas.drawBitmap(bitmap, players[i].xPlace
								- (s.screenWidthPanel * 2 / 100),
								players[i].yPlace, null);
					}

					String name;
					int ResUserPic;
					Bitmap bitmap;
					// The portrait drawable is "player" plus the seat's Name, matching the names
					// given in startGameFunction.
					name = "player" + players[i].Name;
					ResUserPic = getResources().getIdentifier(name, "drawable",
							s.packageName);
					bitmap = _bitmapCache.get(ResUserPic);
					canvas.drawBitmap(bitmap, players[i].xPlace
							- (s.screenWidthPanel * 2 / 100), players[i].yPlace, null);

					int x = players[i].xPlace;
					int y = (players[i].yPlace + _bitmapCache
							.get(R.drawable.playercat).getHeight());
					canvas.drawBitmap(
							_bitmapCache.get(R.drawable.label_blue),
							x,
							(y - s.screenHeightPanel * 3 / 100), null);

					canvas.drawText(
							players[i].Name,
							x
									+ (_bitmapCache.get(R.drawable.label_blue)
											.getWidth() * 50 / 100), y,
							textPaintWhite);

				} catch (Exception e) {

				}
			}

		}

		// Bet and cash labels: the user's sit right of its cards, places 2 and 3 right of the
		// portrait, places 1 and 4 below the portrait at 32% of the height; the cash line is 5%
		// below the bet line.
		for (int i = 0; i < s.NumberOfPlayers; i++) {

			int xBet = 0;
			int yBet = 0;

			if (i == 0) {
				xBet = (players[i].xPlace + (s.screenWidthPanel * 17 / 100));
				yBet = (players[i].yPlace + (s.screenHeightPanel * 7 / 100));
			}

			if (players[i].actualPlace == 2 || players[i].actualPlace == 3) {
				xBet = (players[i].xPlace + (s.screenWidthPanel * 14 / 100));
				yBet = (players[i].yPlace + (s.screenHeightPanel * 5 / 100));
			}

			if (players[i].actualPlace == 1 || players[i].actualPlace == 4) {
				xBet = (players[i].xPlace);
				yBet = (players[i].yPlace + (s.screenHeightPanel * 32 / 100));
			}

			int yGameCash = yBet + (s.screenHeightPanel * 5 / 100);

			int XplaceLabel1 = xBet - (s.screenWidthPanel * 2 / 100);
			int YplaceLabel1 = yBet - (s.screenHeightPanel * 5 / 100);
			canvas.drawBitmap(
					_bitmapCache.get(R.drawable.label2), XplaceLabel1, YplaceLabel1,
					null);
			canvas.drawText("Bet: $" + players[i].TotalBetInCurrentGame,
					XplaceLabel1
							+ _bitmapCache.get(R.drawable.label2)
									.getWidth() * 50 / 100, yBet, textPaintWhite);

			canvas.drawText("Cash: $" + players[i].GameCash, XplaceLabel1
					+ _bitmapCache.get(R.drawable.label2).getWidth() * 50 / 100,
					yGameCash, textPaintWhite);

			// -----------------------------------------------------------
			int x = 0;
			// Blind and dealer markers go left of the seat, further left for the user; the dealer
			// marker sits 8% of the height lower, so a seat holding both marks shows them apart.
			if (i == 0) {
				x = players[i].xPlace - (s.screenWidthPanel * 10 / 100);
			} else {
				x = players[i].xPlace - (s.screenWidthPanel * 6 / 100);
			}

			int y = players[i].yPlace;

			if (players[i].isBB) {
				canvas.drawBitmap(_bitmapCache.get(R.drawable.gamebb), x, y, null);
			}
			if (players[i].isSB) {
				canvas.drawBitmap(_bitmapCache.get(R.drawable.gamesb), x, y, null);
			}
			y = (players[i].yPlace + (s.screenHeightPanel * 8 / 100));
			if (players[i].isD) {
				canvas.drawBitmap(_bitmapCache.get(R.drawable.gamed), x, y, null);
			}

			// -----------------------------------------------------------
			x = (players[i].xPlace + (_bitmapCache.get(R.drawable.label_blue)
					.getWidth() * 50 / 100));
			y = (players[i].yPlace - (s.screenHeightPanel * 4 / 100));
			// Last-action labels are hidden for the seat whose turn it is; the user's labels sit
			// 4% of the height above its cards, a computer's at its seat's top edge.
			if (players[i].isBet && activePlayer != i) {
				if (i == 0) {

					canvas.drawText("BET: $" + players[i].betAmount, x, y,
							textPaintWhite);
				} else {

					canvas.drawText("BET: $" + players[i].betAmount, x,
							players[i].yPlace, textPaintWhite);
				}
			}

			if (players[i].isRaised && activePlayer != i) {
				if (i == 0) {

					canvas.drawText("RAISE: $" + players[i].raiseAmount, x, y,
							textPaintWhite);
				} else {

					canvas.drawText("RAISE: $" + players[i].raiseAmount, x,
							players[i].yPlace, textPaintWhite);
				}
			}

			if (players[i].isCalled && activePlayer != i) {
				if (i == 0) {
					canvas.drawText("CALL: $" + players[i].callAmount, x, y,
							textPaintWhite);
				} else {
					canvas.drawText("CALL: $" + players[i].callAmount, x,
							players[i].yPlace, textPaintWhite);
				}
			}

			if (players[i].isChecked && activePlayer != i) {
				if (i == 0) {
					canvas.drawText("CHECK", x, y, textPaintWhite);
				} else {
					canvas.drawText("CHECK", x, players[i].yPlace,
							textPaintWhite);
				}
			}
			if (players[i].isFolded && activePlayer != i) {
				if (i == 0) {
					canvas.drawText("FOLDED", x, y, textPaintWhite);
				} else {
					canvas.drawText("FOLDED", x, players[i].yPlace,
							textPaintWhite);
				}
			}
			if (players[i].isWinner && activePlayer != i) {
				if (i == 0) {
					canvas.drawText("WINNER", x, y, textPaintYellow);
				} else {
					canvas.drawText("WINNER", x, players[i].yPlace,
							textPaintYellow);
				}
			}
			if (players[i].isAllIn && activePlayer != i) {
				if (i == 0) {
					canvas.drawText("All In", x, y, textPaintWhite);
				} else {
					canvas.drawText("All In", x, players[i].yPlace,
							textPaintWhite);
				}
			}

		}

		// On the chooser panel the caption reads "All In" when the chosen amount equals the user's
		// whole stack; otherwise it shows betOrRaise.
		if (isSeekBarDraw) {
			for (Graphic seekBarOneGraphic : seekBarGraphicList) {

				Bitmap bitmapSeek = seekBarOneGraphic.getBitmap();
				Graphic.Coordinates coordsSeek = seekBarOneGraphic.getCoordinates();

				canvas.drawBitmap(bitmapSeek, coordsSeek.getX(), coordsSeek.getY(),
						null);

				if (seekBarOneGraphic.getPicName().equals("seekbarpanel")) {
					int Xplace = seekBarOneGraphic.getCoordinates().getX()
							+ (seekBarOneGraphic.getBitmap().getWidth() * 50 / 100);
					int Yplace = seekBarOneGraphic.getCoordinates().getY()
							+ (seekBarOneGraphic.getBitmap().getHeight() * 23 / 100);

							String txt1;
							if(SeekCurrentValue==players[0].GameCash){
								txt1 = "All In";
							}
							else{
								txt1 = betOrRaise;
							}
					canvas.drawText(txt1, Xplace, Yplace, textPaintWhite);

					Yplace = seekBarOneGraphic.getCoordinates().getY()
							+ (seekBarOneGraphic.getBitmap().getHeight() * 54 / 100);
					canvas.drawText("$" + SeekCurrentValue, Xplace, Yplace,
							textPaintWhite);
				}

			}
		}

		try {

			// Buttons that share a position (bet with raise, call with check) never show together
			// as long as the flags agree, since showUserButtons turns on only one of each pair.
			for (Graphic btn : buttonList) {

				if (btn.getPicName().equals("btn_call") && isBtnCallVisible) {
					
						Bitmap bitmap = btn.getBitmap();
						Graphic.Coordinates coords = btn
								.getCoordinates();
						canvas.drawBitmap(bitmap, coords.getX(), coords.getY(),
								null);
					
				}
				if (btn.getPicName().equals("btn_allin") && isBtnAllInVisible) {
					
						Bitmap bitmap = btn.getBitmap();
						Graphic.Coordinates coords = btn
								.getCoordinates();
						canvas.drawBitmap(bitmap, coords.getX(), coords.getY(),
								null);
					
				}
				

				if (btn.getPicName().equals("btn_check") && isBtnCheckVisible) {
					
				
						Bitmap bitmap = btn.getBitmap();
						Graphic.Coordinates coords = btn
								.getCoordinates();
						canvas.drawBitmap(bitmap, coords.getX(), coords.getY(),
								null);
					

				}

				if (btn.getPicName().equals("btn_bet") && isBtnBetVisible) {
					
					
						Bitmap bitmap = btn.getBitmap();
						Graphic.Coordinates coords = btn
								.getCoordinates();
						canvas.drawBitmap(bitmap, coords.getX(), coords.getY(),
								null);
					

				}

				if (btn.getPicName().equals("btn_raise") && isBtnRaiseVisible) {
					
						Bitmap bitmap = btn.getBitmap();
						Graphic.Coordinates coords = btn
								.getCoordinates();
						canvas.drawBitmap(bitmap, coords.getX(), coords.getY(),
								null);
					

				}

				if (btn.getPicName().equals("btn_fold") && isBtnFoldVisible) {

					Bitmap bitmap = btn.getBitmap();
					Graphic.Coordinates coords = btn
							.getCoordinates();
					canvas.drawBitmap(bitmap, coords.getX(), coords.getY(),
							null);
				}
			}

		} catch (Exception e) {

		}
	}

	/**
	 * For each seat still in the hand, joins the board to its two cards, sorts them and classifies
	 * the result into handWinType from 10 down to 1, each test running only while no higher type
	 * was found. Each match appends Graphic objects with null bitmaps to WinCardList naming the
	 * scoring cards; winnersHandle compares those to break ties and matches them to the real cards
	 * to set glow. Folded seats keep whatever handWinType they had.
	 */
	private void winnerDeterminition() {

		ArrayList<Graphic> TempList = new ArrayList<Graphic>();

		for (int j = 0; j < s.NumberOfPlayers; j++) {
			if (!players[j].isFolded) {
				while (TempList.size() > 0) {
					TempList.remove(0);
				}
				// TempList is emptied and refilled per seat, so each seat's seven cards are judged
				// alone.
				TempList.addAll(tableCardList);
				switch (j) {
				case 0:
					TempList.addAll(players[0].CardList);
					break;
				case 1:
					TempList.addAll(players[1].CardList);
					break;
				case 2:
					TempList.addAll(players[2].CardList);
					break;
				case 3:
					TempList.addAll(players[3].CardList);
					break;
				case 4:
					TempList.addAll(players[4].CardList);
					break;
				}

				// Sorting by number is needed below: both the run counting and the pair counting
				// compare only neighbouring cards.
				sortGraphicsByCardNumber(TempList);

				// Create the arrays of the increasing sets
				int[] arrayCardLevShapeCount = new int[13];
				int[] arrayCardTiltanShapeCount = new int[13];
				int[] arrayCardAleShapeCount = new int[13];
				int[] arrayCardYaalomShapeCount = new int[13];

				checkForIncreasingSets(TempList, arrayCardLevShapeCount,
						arrayCardTiltanShapeCount, arrayCardAleShapeCount,
						arrayCardYaalomShapeCount);

				// 10 = Royal Flush (10 to Ace of one shape)
				if (arrayCardLevShapeCount[8] >= 4) {
						players[j].handWinType = 10;
						Graphic card1 = new Graphic(
								null, 10,
								"lev", "", 0, 0);
						players[j].WinCardList.add(card1);
						Graphic card11 = new Graphic(
								null, 11,
								"lev", "", 0, 0);
						players[j].WinCardList.add(card11);
						Graphic card12 = new Graphic(
								null, 12,
								"lev", "", 0, 0);
						players[j].WinCardList.add(card12);
						Graphic card13 = new Graphic(
								null, 13,
								"lev", "", 0, 0);
						players[j].WinCardList.add(card13);
						Graphic card14 = new Graphic(
								null, 14,
								"lev", "", 0, 0);
						players[j].WinCardList.add(card14);

				}

				if (arrayCardTiltanShapeCount[8] >= 4) {
						players[j].handWinType = 10;
						Graphic card1 = new Graphic(
								null, 10,
								"tiltan", "", 0, 0);
						players[j].WinCardList.add(card1);
						Graphic card11 = new Graphic(
								null, 11,
								"tiltan", "", 0, 0);
						players[j].WinCardList.add(card11);
						Graphic card12 = new Graphic(
								null, 12,
								"tiltan", "", 0, 0);
						players[j].WinCardList.add(card12);
						Graphic card13 = new Graphic(
								null, 13,
								"tiltan", "", 0, 0);
						players[j].WinCardList.add(card13);
						Graphic card14 = new Graphic(
								null, 14,
								"tiltan", "", 0, 0);
						players[j].WinCardList.add(card14);

				}

				if (arrayCardAleShapeCount[8] >= 4) {
						players[j].handWinType = 10;
						Graphic card1 = new Graphic(
								null, 10,
								"ale", "", 0, 0);
						players[j].WinCardList.add(card1);
						Graphic card11 = new Graphic(
								null, 11,
								"ale", "", 0, 0);
						players[j].WinCardList.add(card11);
						Graphic card12 = new Graphic(
								null, 12,
								"ale", "", 0, 0);
						players[j].WinCardList.add(card12);
						Graphic card13 = new Graphic(
								null, 13,
								"ale", "", 0, 0);
						players[j].WinCardList.add(card13);
						Graphic card14 = new Graphic(
								null, 14,
								"ale", "", 0, 0);
						players[j].WinCardList.add(card14);

				}

				if (arrayCardYaalomShapeCount[8] >= 4) {
						players[j].handWinType = 10;
						Graphic card1 = new Graphic(
								null, 10,
								"yaalom", "", 0, 0);
						players[j].WinCardList.add(card1);
						Graphic card11 = new Graphic(
								null, 11,
								"yaalom", "", 0, 0);
						players[j].WinCardList.add(card11);
						Graphic card12 = new Graphic(
								null, 12,
								"yaalom", "", 0, 0);
						players[j].WinCardList.add(card12);
						Graphic card13 = new Graphic(
								null, 13,
								"yaalom", "", 0, 0);
						players[j].WinCardList.add(card13);
						Graphic card14 = new Graphic(
								null, 14,
								"yaalom", "", 0, 0);
						players[j].WinCardList.add(card14);

				}

				boolean AceYaalomExist = false;
				boolean AceLevExist = false;
				boolean AceAleExist = false;
				boolean AceTiltanExist = false;

				// 9 = Straight Flush
				if (players[j].handWinType == 0) {

					// Yaalom
					for (int k = 0; k < arrayCardYaalomShapeCount.length; k++) {
						if (arrayCardYaalomShapeCount[k] >= 4) {
							players[j].handWinType = 9;
							Graphic card1 = new Graphic(
									null, k + 2,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card1);
							Graphic card11 = new Graphic(
									null, k + 3,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card11);
							Graphic card12 = new Graphic(
									null, k + 4,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card12);
							Graphic card13 = new Graphic(
									null, k + 5,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card13);
							Graphic card14 = new Graphic(
									null, k + 6,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card14);

						}

						// lev
						if (arrayCardLevShapeCount[k] >= 4) {
							players[j].handWinType = 9;
							Graphic card1 = new Graphic(
									null, k + 2,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card1);
							Graphic card11 = new Graphic(
									null, k + 3,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card11);
							Graphic card12 = new Graphic(
									null, k + 4,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card12);
							Graphic card13 = new Graphic(
									null, k + 5,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card13);
							Graphic card14 = new Graphic(
									null, k + 6,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card14);

						}
						// tiltan
						if (arrayCardTiltanShapeCount[k] >= 4) {
							players[j].handWinType = 9;
							Graphic card1 = new Graphic(
									null, k + 2,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card1);
							Graphic card11 = new Graphic(
									null, k + 3,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card11);
							Graphic card12 = new Graphic(
									null, k + 4,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card12);
							Graphic card13 = new Graphic(
									null, k + 5,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card13);
							Graphic card14 = new Graphic(
									null, k + 6,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card14);

						}
						// ale
						if (arrayCardAleShapeCount[k] >= 4) {
							players[j].handWinType = 9;
							Graphic card1 = new Graphic(
									null, k + 2,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card1);
							Graphic card11 = new Graphic(
									null, k + 3,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card11);
							Graphic card12 = new Graphic(
									null, k + 4,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card12);
							Graphic card13 = new Graphic(
									null, k + 5,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card13);
							Graphic card14 = new Graphic(
									null, k + 6,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card14);

						}
					}

					// Straight flush from Ace to 5
					if (players[j].handWinType == 0) {
						for (Graphic item : TempList) {
							if (item.getCardNumber() == 14
									&& item.getShape().equals("yaalom")) {
								AceYaalomExist = true;
							}
							if (item.getCardNumber() == 14
									&& item.getShape().equals("lev")) {
								AceLevExist = true;
							}

							if (item.getCardNumber() == 14
									&& item.getShape().equals("ale")) {
								AceAleExist = true;
							}

							if (item.getCardNumber() == 14
									&& item.getShape().equals("tiltan")) {
								AceTiltanExist = true;
							}
						}

						if (arrayCardYaalomShapeCount[0] == 3 && AceYaalomExist) {
							players[j].handWinType = 9;
							Graphic card1 = new Graphic(
									null, 2,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card1);
							Graphic card11 = new Graphic(
									null, 3,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card11);
							Graphic card12 = new Graphic(
									null, 4,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card12);
							Graphic card13 = new Graphic(
									null, 5,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card13);
							Graphic card14 = new Graphic(
									null, 14,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card14);

						}

						if (arrayCardLevShapeCount[0] == 3 && AceLevExist) {
							players[j].handWinType = 9;
							Graphic card1 = new Graphic(
									null, 2,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card1);
							Graphic card11 = new Graphic(
									null, 3,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card11);
							Graphic card12 = new Graphic(
									null, 4,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card12);
							Graphic card13 = new Graphic(
									null, 5,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card13);
							Graphic card14 = new Graphic(
									null, 14,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card14);

						}

						if (arrayCardAleShapeCount[0] == 3 && AceAleExist) {
							players[j].handWinType = 9;
							Graphic card1 = new Graphic(
									null, 2,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card1);
							Graphic card11 = new Graphic(
									null, 3,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card11);
							Graphic card12 = new Graphic(
									null, 4,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card12);
							Graphic card13 = new Graphic(
									null, 5,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card13);
							Graphic card14 = new Graphic(
									null, 14,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card14);

						}
						if (arrayCardTiltanShapeCount[0] == 3 && AceTiltanExist) {
							players[j].handWinType = 9;
							Graphic card1 = new Graphic(
									null, 2,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card1);
							Graphic card11 = new Graphic(
									null, 3,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card11);
							Graphic card12 = new Graphic(
									null, 4,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card12);
							Graphic card13 = new Graphic(
									null, 5,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card13);
							Graphic card14 = new Graphic(
									null, 14,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card14);

						}
					}
				}

				// Count how many times each card number repeats
				int[] arrayCardNumber = new int[13];

				for (int k = 1; k <= TempList.size() - 1; k++) {
					Graphic previous;
					Graphic current;
					current = TempList.get(k);
					previous = TempList.get(k - 1);

					if (previous.getCardNumber() == current.getCardNumber()) {
						arrayCardNumber[current.getCardNumber() - 2]++;
					}
				}

				if (players[j].handWinType == 0) {

					for (int k = 0; k < arrayCardNumber.length; k++) {
						// A count of 3 or more is four cards of one number; the scoring cards are
						// listed in all four shapes.
						if (arrayCardNumber[k] >= 3) {
							players[j].handWinType = 8; // 8 = Four Of A Kind
							Graphic card1 = new Graphic(
									null, k + 2,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card1);
							Graphic card11 = new Graphic(
									null, k + 2,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card11);
							Graphic card12 = new Graphic(
									null, k + 2,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card12);
							Graphic card13 = new Graphic(
									null, k + 2,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card13);
						}
					}
				}

				// FullHouse //7 = Full House

				if (players[j].handWinType == 0) {
					boolean isHasThree = false;
					for (int k = 0; k < arrayCardNumber.length; k++) {

						if (arrayCardNumber[k] == 2) {
							isHasThree = true;

							Graphic card1 = new Graphic(
									null, k + 2,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card1);
							Graphic card11 = new Graphic(
									null, k + 2,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card11);
							Graphic card12 = new Graphic(
									null, k + 2,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card12);
							Graphic card13 = new Graphic(
									null, k + 2,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card13);

						}
					}
					if (isHasThree) {
						for (int k = 0; k < arrayCardNumber.length; k++) {

							if (arrayCardNumber[k] == 1) {
								players[j].handWinType = 7; // Full House
								Graphic card1 = new Graphic(
										null, k + 2,
										"lev", "", 0, 0);
								players[j].WinCardList.add(card1);
								Graphic card11 = new Graphic(
										null, k + 2,
										"tiltan", "", 0, 0);
								players[j].WinCardList.add(card11);
								Graphic card12 = new Graphic(
										null, k + 2,
										"ale", "", 0, 0);
								players[j].WinCardList.add(card12);
								Graphic card13 = new Graphic(
										null, k + 2,
										"yaalom", "", 0, 0);
								players[j].WinCardList.add(card13);
							}
						}

					}

				}

				// Flush 6 = Flush
				if (players[j].handWinType == 0) {
					int countLev = 0;
					int countAle = 0;
					int countYaalom = 0;
					int countTiltan = 0;

					for (int i = 0; i <= TempList.size() - 1; i++) {
						if (TempList.get(i).getShape().equals("yaalom")) {
							countYaalom++;
						}
						if (TempList.get(i).getShape().equals("ale")) {
							countAle++;
						}
						if (TempList.get(i).getShape().equals("tiltan")) {
							countTiltan++;
						}
						if (TempList.get(i).getShape().equals("lev")) {
							countLev++;
						}
					}
					if (countYaalom >= 5 || countLev >= 5 || countAle >= 5
							|| countTiltan >= 5) {
						players[j].handWinType = 6;
						// The flush: the five highest cards of its suit
						if (countYaalom >= 5) {
							addFlushCards(TempList, "yaalom", players[j].WinCardList);
						}

						if (countLev >= 5) {
							addFlushCards(TempList, "lev", players[j].WinCardList);
						}
						if (countTiltan >= 5) {
							addFlushCards(TempList, "tiltan", players[j].WinCardList);
						}

						if (countAle >= 5) {
							addFlushCards(TempList, "ale", players[j].WinCardList);
						}
					}
				}

				// 5 = Straigh

				if (players[j].handWinType == 0) {

					int[] arrayIncreasingallShapes = new int[13];
					checkForIncreasingSets(TempList, arrayIncreasingallShapes);

					for (int k = 0; k < arrayIncreasingallShapes.length; k++) {
						if (arrayIncreasingallShapes[k] >= 4) {
							players[j].handWinType = 5;
							Graphic card1 = new Graphic(
									null, k + 2,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card1);
							Graphic card11 = new Graphic(
									null, k + 3,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card11);
							Graphic card12 = new Graphic(
									null, k + 4,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card12);
							Graphic card13 = new Graphic(
									null, k + 5,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card13);
							Graphic card14 = new Graphic(
									null, k + 6,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card14);

							Graphic card15 = new Graphic(
									null, k + 2,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card15);
							Graphic card16 = new Graphic(
									null, k + 3,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card16);
							Graphic card17 = new Graphic(
									null, k + 4,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card17);
							Graphic card18 = new Graphic(
									null, k + 5,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card18);
							Graphic card19 = new Graphic(
									null, k + 6,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card19);

							Graphic card110 = new Graphic(
									null, k + 2,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card110);
							Graphic card111 = new Graphic(
									null, k + 3,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card111);
							Graphic card112 = new Graphic(
									null, k + 4,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card112);
							Graphic card113 = new Graphic(
									null, k + 5,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card113);
							Graphic card114 = new Graphic(
									null, k + 6,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card114);

							Graphic card115 = new Graphic(
									null, k + 2,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card115);
							Graphic card116 = new Graphic(
									null, k + 3,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card116);
							Graphic card117 = new Graphic(
									null, k + 4,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card117);
							Graphic card118 = new Graphic(
									null, k + 5,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card118);
							Graphic card119 = new Graphic(
									null, k + 6,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card119);


						}

					}

					// The ace-low straight: a run 2-3-4-5 across shapes plus any ace. The ace
					// flags are set only in the straight-flush step above, which runs whenever
					// handWinType was still 0 there, as it must be to get here.
					if(players[j].handWinType == 0 && arrayIncreasingallShapes[0] == 3 && (AceAleExist || AceLevExist || AceTiltanExist || AceYaalomExist)){
							players[j].handWinType = 5;
							Graphic card1 = new Graphic(
									null, 2,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card1);
							Graphic card11 = new Graphic(
									null, 3,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card11);
							Graphic card12 = new Graphic(
									null, 4,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card12);
							Graphic card13 = new Graphic(
									null, 5,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card13);
							Graphic card14 = new Graphic(
									null, 14,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card14);

							Graphic card15 = new Graphic(
									null, 2,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card15);
							Graphic card16 = new Graphic(
									null, 3,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card16);
							Graphic card17 = new Graphic(
									null, 4,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card17);
							Graphic card18 = new Graphic(
									null, 5,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card18);
							Graphic card19 = new Graphic(
									null, 14,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card19);

							Graphic card110 = new Graphic(
									null, 2,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card110);
							Graphic card111 = new Graphic(
									null, 3,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card111);
							Graphic card112 = new Graphic(
									null, 4,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card112);
							Graphic card113 = new Graphic(
									null, 5,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card113);
							Graphic card114 = new Graphic(
									null, 14,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card114);
							
							Graphic card115 = new Graphic(
									null, 2,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card115);
							Graphic card116 = new Graphic(
									null, 3,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card116);
							Graphic card117 = new Graphic(
									null, 4,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card117);
							Graphic card118 = new Graphic(
									null, 5,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card118);
							Graphic card119 = new Graphic(
									null, 14,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card119);

						
					}
				}

				// 4 = Three Of A Kind

				if (players[j].handWinType == 0) {

					// A count of exactly 2 is three alike, listed in all four shapes.
					for (int k = 0; k < arrayCardNumber.length; k++) {
						if (arrayCardNumber[k] == 2) {
							players[j].handWinType = 4; // Three Of A Kind
							Graphic card1 = new Graphic(
									null, k + 2,
									"lev", "", 0, 0);
							players[j].WinCardList.add(card1);
							Graphic card11 = new Graphic(
									null, k + 2,
									"yaalom", "", 0, 0);
							players[j].WinCardList.add(card11);
							Graphic card12 = new Graphic(
									null, k + 2,
									"tiltan", "", 0, 0);
							players[j].WinCardList.add(card12);
							Graphic card13 = new Graphic(
									null, k + 2,
									"ale", "", 0, 0);
							players[j].WinCardList.add(card13);
						}
					}
				}

				// 3 = Two Pairs
				int countTwoPair = 0;
				int saved1 = 0;
				int saved2 = 0;

				if (players[j].handWinType == 0) {

					for (int k = 0; k < arrayCardNumber.length; k++) {
						if (arrayCardNumber[k] == 1) {
							if (countTwoPair == 0)
								saved1 = k;
							if (countTwoPair == 1)
								saved2 = k;
							countTwoPair++;
						}

					}
					if (countTwoPair >= 2) {
						players[j].handWinType = 3; // Two Pairs
						Graphic card1 = new Graphic(
								null, saved1 + 2,
								"lev", "", 0, 0);
						players[j].WinCardList.add(card1);
						Graphic card11 = new Graphic(
								null, saved1 + 2,
								"yaalom", "", 0, 0);
						players[j].WinCardList.add(card11);
						Graphic card12 = new Graphic(
								null, saved1 + 2,
								"tiltan", "", 0, 0);
						players[j].WinCardList.add(card12);
						Graphic card13 = new Graphic(
								null, saved1 + 2,
								"ale", "", 0, 0);
						players[j].WinCardList.add(card13);
						Graphic card14 = new Graphic(
								null, saved2 + 2,
								"lev", "", 0, 0);
						players[j].WinCardList.add(card14);
						Graphic card15 = new Graphic(
								null, saved2 + 2,
								"yaalom", "", 0, 0);
						players[j].WinCardList.add(card15);
						Graphic card16 = new Graphic(
								null, saved2 + 2,
								"tiltan", "", 0, 0);
						players[j].WinCardList.add(card16);
						Graphic card17 = new Graphic(
								null, saved2 + 2,
								"ale", "", 0, 0);
						players[j].WinCardList.add(card17);
					}
				}
				// 2 = One Pair
				if (players[j].handWinType == 0 && countTwoPair == 1) {
					players[j].handWinType = 2; // One Pair
					Graphic card1 = new Graphic(
							null, saved1 + 2,
							"lev", "", 0, 0);
					players[j].WinCardList.add(card1);
					Graphic card11 = new Graphic(
							null, saved1 + 2,
							"yaalom", "", 0, 0);
					players[j].WinCardList.add(card11);
					Graphic card12 = new Graphic(
							null, saved1 + 2,
							"tiltan", "", 0, 0);
					players[j].WinCardList.add(card12);
					Graphic card13 = new Graphic(
							null, saved1 + 2,
							"ale", "", 0, 0);
					players[j].WinCardList.add(card13);

				}

				if (players[j].handWinType == 0) {
					players[j].handWinType = 1; // High Card
				}
			}
		}
	}

	// Adds the five highest cards of that shape; the list is sorted by card number
	private void addFlushCards(ArrayList<Graphic> sortedCards, String shape,
			ArrayList<Graphic> winCardList) {
		// Walks down from the highest card and takes the first five of the given shape. The loop
		// has no other bound than n reaching 5, so it relies on the caller, which calls it only
		// when that shape's count is at least 5.
		int n = 0;
		for (int y = sortedCards.size() - 1; n < 5; y--) {
			if (sortedCards.get(y).getShape().equals(shape)) {
				Graphic card1 = new Graphic(
						null, sortedCards.get(y).getCardNumber(),
						shape, "", 0, 0);
				winCardList.add(card1);
				n++;
			}
		}
	}

	/**
	 * Maps handWinType 1 to 10 to its display name; any other value gives an empty string.
	 */
	private String getWiningType(int maxTypeWin) {
		String typeWinText = "";
		switch (maxTypeWin) {
		case 1: // 1 Means JUST HIGH CARD
			typeWinText = "High Card";
			break;
		case 2:
			typeWinText = "One Pair";
			break;
		case 3:
			typeWinText = "Two Pair";
			break;
		case 4:
			typeWinText = "Three of a kind";
			break;
		case 5:
			typeWinText = "Straight";
			break;
		case 6:
			typeWinText = "Flush";
			break;
		case 7:
			typeWinText = "Full House";
			break;
		case 8:
			typeWinText = "Four of a kind";
			break;
		case 9:
			typeWinText = "Straight Flush";
			break;
		case 10:
			typeWinText = "Royal Flush";
			break;
		}
		return typeWinText;
	}

	/**
	 * When the user's total already equals MaxBetInGame, check and bet are offered; otherwise call
	 * and raise. Fold and all-in show either way. It only turns flags on, leaving the other pair's
	 * flags as they were.
	 */
	private void showUserButtons() {
		// Player1 Turn
		if (players[0].TotalBetInCurrentGame == MaxBetInGame) {
			isBtnFoldVisible = true;
			isBtnCheckVisible = true;
			isBtnBetVisible = true;
			isBtnAllInVisible = true;
		} else {
			isBtnFoldVisible = true;
			isBtnAllInVisible = true;
			isBtnCallVisible = true;
			isBtnRaiseVisible = true;
		}
	}

	/**
	 * Hides every action button; the game thread calls it after scoring so no action can be taken
	 * on a finished hand.
	 */
	private void closeUserButtonsVisibility() {
		isBtnBetVisible = false;
		isBtnCallVisible = false;
		isBtnCheckVisible = false;
		isBtnFoldVisible = false;
		isBtnAllInVisible = false;
		isBtnRaiseVisible = false;
	}

	/**
	 * Scans a sorted list and records, at index start number - 2, how many one-step rises each run
	 * has. Equal numbers neither extend nor end a run: for 5,6,6,7,8,9 the second 6 hits the
	 * continue below, previous stays the first 6, the run goes on to 9, and the entry at index 3
	 * becomes 4. Lists of one card or none are left as they are.
	 */
	private void checkForIncreasingSets(ArrayList<Graphic> tempList,
			int[] arrayIncreasingallShapes) {

		if (tempList.size() > 1) {
			Graphic current = null;
			Graphic previous = null;
			int count = 0;
			int startCardNumber = -1;
			for (Graphic graph1 : tempList) {

				if (previous == null) {
					previous = graph1;
				} else {
					current = graph1;

					if (previous.getCardNumber() + 1 == current.getCardNumber()) {
						if (count == 0) {
							count++;
							startCardNumber = previous.getCardNumber();
						} else
							count++;
					} else {
						if (count > 0) {
							// Equal card numbers do not break the run
							if (previous.getCardNumber() == current
									.getCardNumber())
								continue;
							// A run is written only when it ends, at the index of its first card;
							// a gap resets the count so the next run starts fresh.
							arrayIncreasingallShapes[startCardNumber - 2] = count;
							count = 0;
							startCardNumber = -1;
						}
					}

				}
				if (current != null) {
					previous = current;
				}
			}

			// A run that reaches the last card never meets a gap, so it is written here after the
			// loop.
			if (count > 0) {
				arrayIncreasingallShapes[startCardNumber - 2] = count;
			}

		}

	}

	/**
	 * Splits the cards by shape, sorts each group and records runs per shape the same way as the
	 * two-argument overload, except that equal numbers end a run; within one shape of a single
	 * deck equal numbers cannot occur.
	 */
	private void checkForIncreasingSets(ArrayList<Graphic> tempList,
			int[] arrayCardLevShapeCount, int[] arrayCardTiltanShapeCount,
			int[] arrayCardAleShapeCount, int[] arrayCardYaalomShapeCount) {

		ArrayList<Graphic> cardsLev = new ArrayList<Graphic>();
		ArrayList<Graphic> cardsYaalom = new ArrayList<Graphic>();
		ArrayList<Graphic> cardsTiltan = new ArrayList<Graphic>();
		ArrayList<Graphic> cardsAle = new ArrayList<Graphic>();
		for (Graphic graph1 : tempList) {
			if (graph1.getShape() == "lev") {
				cardsLev.add(graph1);
			}
			if (graph1.getShape() == "yaalom") {
				cardsYaalom.add(graph1);
			}
			if (graph1.getShape() == "tiltan") {
				cardsTiltan.add(graph1);
			}
			if (graph1.getShape() == "ale") {
				cardsAle.add(graph1);
			}
		}

		sortGraphicsByCardNumber(cardsLev);
		sortGraphicsByCardNumber(cardsYaalom);
		sortGraphicsByCardNumber(cardsTiltan);
		sortGraphicsByCardNumber(cardsAle);

		Graphic current = null;
		Graphic previous = null;
		int count;
		int startCardNumber;

		// Each shape's pass resets current, previous, count and startCardNumber, so no run carries
		// over from the shape before it.
		if (cardsLev.size() > 1) {
			current = null;
			previous = null;
			count = 0;
			startCardNumber = -1;
			for (Graphic graph1 : cardsLev) {

				if (previous == null) {
					previous = graph1;
				} else {
					current = graph1;

					if (previous.getCardNumber() + 1 == current.getCardNumber()) {
						if (count == 0) {
							count++;
							startCardNumber = previous.getCardNumber();
						} else
							count++;
					} else {
						if (count > 0) {
							arrayCardLevShapeCount[startCardNumber - 2] = count;
							count = 0;
							startCardNumber = -1;
						}
					}

				}
				if (current != null) {
					previous = current;
				}
			}

			if (count > 0) {
				arrayCardLevShapeCount[startCardNumber - 2] = count;
			}
		}

		if (cardsTiltan.size() > 1) {
			current = null;
			previous = null;
			count = 0;
			startCardNumber = -1;
			for (Graphic graph1 : cardsTiltan) {

				if (previous == null) {
					previous = graph1;
				} else {
					current = graph1;

					if (previous.getCardNumber() + 1 == current.getCardNumber()) {
						if (count == 0) {
							count++;
							startCardNumber = previous.getCardNumber();
						} else
							count++;
					} else {
						if (count > 0) {
							arrayCardTiltanShapeCount[startCardNumber - 2] = count;
							count = 0;
							startCardNumber = -1;
						}
					}

				}
				if (current != null) {
					previous = current;
				}
			}

			if (count > 0) {
				arrayCardTiltanShapeCount[startCardNumber - 2] = count;
			}
		}

		if (cardsAle.size() > 1) {
			current = null;
			previous = null;
			count = 0;
			startCardNumber = -1;
			for (Graphic graph1 : cardsAle) {

				if (previous == null) {
					previous = graph1;
				} else {
					current = graph1;

					if (previous.getCardNumber() + 1 == current.getCardNumber()) {
						if (count == 0) {
							count++;
							startCardNumber = previous.getCardNumber();
						} else
							count++;
					} else {
						if (count > 0) {
							arrayCardAleShapeCount[startCardNumber - 2] = count;
							count = 0;
							startCardNumber = -1;
						}
					}

				}
				if (current != null) {
					previous = current;
				}
			}

			if (count > 0) {
				arrayCardAleShapeCount[startCardNumber - 2] = count;
			}
		}

		if (cardsYaalom.size() > 1) {
			current = null;
			previous = null;
			count = 0;
			startCardNumber = -1;
			for (Graphic graph1 : cardsYaalom) {

				if (previous == null) {
					previous = graph1;
				} else {
					current = graph1;

					if (previous.getCardNumber() + 1 == current.getCardNumber()) {
						if (count == 0) {
							count++;
							startCardNumber = previous.getCardNumber();
						} else
							count++;
					} else {
						if (count > 0) {
							arrayCardYaalomShapeCount[startCardNumber - 2] = count;
							count = 0;
							startCardNumber = -1;
						}
					}

				}
				if (current != null) {
					previous = current;
				}
			}

			if (count > 0) {
				arrayCardYaalomShapeCount[startCardNumber - 2] = count;
			}
		}
	}

	/**
	 * Places the seven buttons: continue centred 18% above the bottom, the action buttons 22%
	 * above the bottom at 2%, 27%, 52% and 77% of the width, with bet on raise's spot and call on
	 * check's spot.
	 */
	private void fillButtons() {
		int screenHeight = s.screenHeightPanel;
		int screenWidth = s.screenWidthPanel;

		int y, yDeal, x;

		y = s.screenHeightPanel - (s.screenHeightPanel * 18 / 100);

		yDeal = screenHeight - (s.screenHeightPanel * 22 / 100);

		x = (screenWidth / 2) - (buttonWidth / 2);

		addToButtonList(0, "continue", "btn_continue", x, y);

		addToButtonList(0, "allin", "btn_allin", screenWidth * 2 / 100,
				yDeal);

		// fold
		addToButtonList(0, "fold", "btn_fold", screenWidth * 27 / 100,
				yDeal);

		// bet
		addToButtonList(0, "bet", "btn_bet", screenWidth * 52 / 100,
				yDeal);

		// raise
		addToButtonList(0, "raise", "btn_raise", screenWidth * 52 / 100,
				yDeal);

		// call
		addToButtonList(0, "call", "btn_call", screenWidth * 77 / 100,
				yDeal);

		// check
		addToButtonList(0, "check", "btn_check", screenWidth * 77 / 100,
				yDeal);

	}

	/**
	 * Resolves picName to a drawable id with getIdentifier in s.packageName and takes the
	 * already-scaled bitmap from _bitmapCache; shape carries the short button name.
	 */
	private void addToButtonList(int Number, String shape, String picName,
			int x, int y) {

		int resID = getResources().getIdentifier(picName, "drawable",
				s.packageName);

		Graphic button1 = new Graphic(
				_bitmapCache.get(resID), Number, shape, picName, x, y);
		buttonList.add(button1);

	}

	/**
	 * Holds the lock of getHolder() for the whole event. ACTION_DOWN goes to the chooser while it
	 * is open, otherwise to the first visible button whose bounds strictly contain the touch;
	 * ACTION_MOVE drags the chooser's thumb. Every event returns true, so it is always consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		synchronized (getHolder()) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				try {
					clickeBetOrRaised = false;
					buttnClicked = false;
					// ------------Start Seek Bar control ---------------
					if (isSeekBarDraw) {

						// Chooser hit areas are padded: 5 pixels left, right and below, 2 pixels
						// above.
						if ((seekCancelx1 - 5 <= (int) event.getX() && (int) event
								.getX() <= seekCancelx2 + 5)
								&& (seekCancely1 - 2 <= (int) event.getY() && (int) event
										.getY() <= seekCancely2 + 5)) {

							// cancel the bet
							isSeekBarDraw = false;
							for (Graphic btna : seekBarGraphicList) {

								if (btna.getPicName().equals("seekbarbtn")) {

									btna.getCoordinates().setX(seekBtnPlaceX);
									btna.getCoordinates().setY(seekBtnPlaceY);
								}
							}
						}

						if ((seekOKx1 - 5 <= (int) event.getX() && (int) event
								.getX() <= seekOKx2 + 5)
								&& (seekOKy1 - 2 <= (int) event.getY() && (int) event
										.getY() <= seekOKy2 + 5)) {

							// OK commits the chosen amount through FinalBet or FinalRaise, then
							// moves the thumb home for the next opening.
							if (betOrRaise.equals("Bet")) {
								FinalBet();
								for (Graphic btna : seekBarGraphicList) {

									if (btna.getPicName().equals("seekbarbtn")) {

										btna.getCoordinates()
												.setX(seekBtnPlaceX);
										btna.getCoordinates()
												.setY(seekBtnPlaceY);
									}
								}
							}
							if (betOrRaise.equals("Raise")) {
								FinalRaise();
								for (Graphic btna : seekBarGraphicList) {

									if (btna.getPicName().equals("seekbarbtn")) {

										btna.getCoordinates()
												.setX(seekBtnPlaceX);
										btna.getCoordinates()
												.setY(seekBtnPlaceY);
									}
								}
							}

						}

						// A touch on the thumb makes it the dragged graphic for the ACTION_MOVE
						// events that follow.
						for (Graphic btn : seekBarGraphicList) {

							if (btn.getPicName().equals("seekbarbtn")) {

								int buttonXStart = btn.getCoordinates().getX();
								int buttonXEnd = btn.getCoordinates().getX()
										+ btn.getBitmap().getWidth();
								int buttonYStart = btn.getCoordinates().getY();
								int buttonYEnd = btn.getCoordinates().getY()
										+ btn.getBitmap().getHeight();

								if ((buttonXStart - 5 <= (int) event.getX() && (int) event
										.getX() <= buttonXEnd + 5)
										&& (buttonYStart - 2 <= (int) event
												.getY() && (int) event.getY() <= buttonYEnd + 5)) {
									_currentGraphic = btn;
									buttnClicked = true;
									touchedSomething = true;
								}
							}

						}

						// Returning here keeps the touch from reaching the action buttons drawn
						// under the chooser.
						return true;
					}
					// ------------End Seek Bar control ---------------

					// -------------Start Button control -----------------
					for (Graphic btn : buttonList) {

						// The continue button only marks the touch as handled; the next hand is
						// started by the result dialog's dismiss listener, not from here.
						if (btn.getPicName().equals("btn_continue") && isBtnContinueVisible) {

							int buttonXStart = btn.getCoordinates().getX();
							int buttonXEnd = btn.getCoordinates().getX()
									+ btn.getBitmap().getWidth();
							int buttonYStart = btn.getCoordinates().getY();
							int buttonYEnd = btn.getCoordinates().getY()
									+ btn.getBitmap().getHeight();

							if ((buttonXStart < (int) event.getX() && (int) event
									.getX() < buttonXEnd)
									&& (buttonYStart < (int) event.getY() && (int) event
											.getY() < buttonYEnd)) {
								buttnClicked = true;

							

								return true;
							}
						}

						if (btn.getPicName().equals("btn_call") && isBtnCallVisible) {

							int buttonXStart = btn.getCoordinates().getX();
							int buttonXEnd = btn.getCoordinates().getX()
									+ btn.getBitmap().getWidth();
							int buttonYStart = btn.getCoordinates().getY();
							int buttonYEnd = btn.getCoordinates().getY()
									+ btn.getBitmap().getHeight();

							if ((buttonXStart < (int) event.getX() && (int) event
									.getX() < buttonXEnd)
									&& (buttonYStart < (int) event.getY() && (int) event
											.getY() < buttonYEnd)) {
								buttnClicked = true;
								callFunction();

								return true;
							}
						}
						if (btn.getPicName().equals("btn_allin") && isBtnAllInVisible) {

							int buttonXStart = btn.getCoordinates().getX();
							int buttonXEnd = btn.getCoordinates().getX()
									+ btn.getBitmap().getWidth();
							int buttonYStart = btn.getCoordinates().getY();
							int buttonYEnd = btn.getCoordinates().getY()
									+ btn.getBitmap().getHeight();

							if ((buttonXStart < (int) event.getX() && (int) event
									.getX() < buttonXEnd)
									&& (buttonYStart < (int) event.getY() && (int) event
											.getY() < buttonYEnd)) {
								buttnClicked = true;
								allInFunction();

								return true;
							}
						}

						if (btn.getPicName().equals("btn_check") && isBtnCheckVisible) {

							int buttonXStart = btn.getCoordinates().getX();
							int buttonXEnd = btn.getCoordinates().getX()
									+ btn.getBitmap().getWidth();
							int buttonYStart = btn.getCoordinates().getY();
							int buttonYEnd = btn.getCoordinates().getY()
									+ btn.getBitmap().getHeight();

							if ((buttonXStart < (int) event.getX() && (int) event
									.getX() < buttonXEnd)
									&& (buttonYStart < (int) event.getY() && (int) event
											.getY() < buttonYEnd)) {
								buttnClicked = true;
								checkFunction();

								return true;
							}
						}

						if (btn.getPicName().equals("btn_raise") && isBtnRaiseVisible) {

							int buttonXStart = btn.getCoordinates().getX();
							int buttonXEnd = btn.getCoordinates().getX()
									+ btn.getBitmap().getWidth();
							int buttonYStart = btn.getCoordinates().getY();
							int buttonYEnd = btn.getCoordinates().getY()
									+ btn.getBitmap().getHeight();

							if ((buttonXStart < (int) event.getX() && (int) event
									.getX() < buttonXEnd)
									&& (buttonYStart < (int) event.getY() && (int) event
											.getY() < buttonYEnd)) {
								// Marks the touch so the ACTION_MOVE events of this same touch
								// cannot drag the thumb of the chooser it opens.
								clickeBetOrRaised = true;
								buttnClicked = true;
								RaiseFunction();
								return true;

							}
						}

						if (btn.getPicName().equals("btn_bet") && isBtnBetVisible) {

							int buttonXStart = btn.getCoordinates().getX();
							int buttonXEnd = btn.getCoordinates().getX()
									+ btn.getBitmap().getWidth();
							int buttonYStart = btn.getCoordinates().getY();
							int buttonYEnd = btn.getCoordinates().getY()
									+ btn.getBitmap().getHeight();

							if ((buttonXStart < (int) event.getX() && (int) event
									.getX() < buttonXEnd)
									&& (buttonYStart < (int) event.getY() && (int) event
											.getY() < buttonYEnd)) {

								clickeBetOrRaised = true;
								buttnClicked = true;
								BetFunctoin();
								return true;

							}
						}

						if (btn.getPicName().equals("btn_fold") && isBtnFoldVisible) {

							int buttonXStart = btn.getCoordinates().getX();
							int buttonXEnd = btn.getCoordinates().getX()
									+ btn.getBitmap().getWidth();
							int buttonYStart = btn.getCoordinates().getY();
							int buttonYEnd = btn.getCoordinates().getY()
									+ btn.getBitmap().getHeight();

							if ((buttonXStart < (int) event.getX() && (int) event
									.getX() < buttonXEnd)
									&& (buttonYStart < (int) event.getY() && (int) event
											.getY() < buttonYEnd)) {

								buttnClicked = true;

								FoldFunctoin();
								return true;

							}
						}

					}

					// -------------End Button control -----------------
				} catch (Exception e) {
					// Any exception while handling a touch is rethrown as a RuntimeException.
					throw new RuntimeException(e);
				}

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				try {

					// Dragging needs a grabbed thumb and a touch that did not just open the
					// chooser.
					if (touchedSomething && !clickeBetOrRaised) {

						if ((int) event.getY() <= _currentGraphic
								.getCoordinates().getY() + 10
								|| (int) event.getY() >= _currentGraphic
										.getCoordinates().getY() - 10) {

							int touchX = (int) event.getX();

							if (touchX <= seekXEnd && touchX >= seekXstart) {
								_currentGraphic.getCoordinates().setTouchedX(
										(int) event.getX());
								// Maps the touch to a percent of the track and adds that share of
								// seekValueEnd to seekValueStart. With the track from 300 to 700
								// and a touch at 500 the percent is 50: a bet over 0 to 1000 gives
								// 500, and a raise from 101 to 1000 gives 101 + 500 = 601, while
								// at 100% it would give 1101 and is clamped to 1000.
								int xPrecent = ((touchX - seekXstart) * 100)
										/ (seekXEnd - seekXstart);

								SeekCurrentValue = seekValueStart
										+ ((seekValueEnd * xPrecent) / 100);

								if (SeekCurrentValue > seekValueEnd) {
									SeekCurrentValue = seekValueEnd;
								}

								if (SeekCurrentValue < seekValueStart) {
									SeekCurrentValue = seekValueStart;
								}
							}

							// Outside the track the thumb is pinned to the nearer end and the
							// amount keeps its last value.
							if (touchX >= seekXEnd) {
								_currentGraphic.getCoordinates().setTouchedX(seekXEnd);
							}

							if (touchX <= seekXstart) {
								_currentGraphic.getCoordinates().setTouchedX(seekXstart);
							}
						}

					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}

			} else if (event.getAction() == MotionEvent.ACTION_UP) {

			}
		}
		return true;
	}

	/**
	 * Moves the user's whole stack into the pot, raises MaxBetInGame if the user's total now tops
	 * it, and passes the turn on.
	 */
	private void allInFunction() {
		players[0].isCalled = false;
		players[0].isChecked = false;
		players[0].isBet = false;
		players[0].isRaised = false;
		players[0].isFolded = false;
		players[0].isAllIn = true;

		isBtnCallVisible = false;
		isBtnCheckVisible = false;
		isBtnBetVisible = false;
		isBtnFoldVisible = false;
		isBtnAllInVisible = false;
		isBtnRaiseVisible = false;

		players[0].TotalBetInCurrentGame += players[0].GameCash;

		if (MaxBetInGame < players[0].TotalBetInCurrentGame) {
			MaxBetInGame = players[0].TotalBetInCurrentGame;
		}

		cashPile += players[0].GameCash;
		players[0].GameCash = 0;

		// The round counter grows when the acting seat is the one that closes the round; the
		// fourth round ends the hand.
		if (activePlayer == endingRoundPlayer) {
			roundsInCurrentGame++;
			if (roundsInCurrentGame >= 4) {
				checkWinner = true;
				activePlayer = -1;
			}
		}

		// The user is seat 0, so the next seat is 1; the loop skips folded and all-in seats,
		// counting a round each time the skipped seat is endingRoundPlayer, and stops once it
		// reaches a seat that can act or activePlayer is -1.
		activePlayer = 1;
		while (activePlayer != -1
				&& (players[activePlayer].isFolded == true || players[activePlayer].isAllIn == true)) {
			if (activePlayer == endingRoundPlayer) {
				roundsInCurrentGame++;
				if (roundsInCurrentGame >= 4) {
					checkWinner = true;
					activePlayer = -1;
				}
			}
			if (activePlayer != -1) {
				activePlayer = ((activePlayer + 1) % s.NumberOfPlayers);
			}
		}

		// Reports the user's bankroll as the off-table cash plus the current stack, so the stored
		// total follows every chip the user moves.
		s.updateCash(cashOutside + players[0].GameCash);
	}

	private void FoldFunctoin() {

		// With every other player folded the hand is the user's: there is no one to fold to
		int othersInHand = 0;
		for (int i = 1; i < s.NumberOfPlayers; i++) {
			if (!players[i].isFolded) {
				othersInHand++;
			}
		}
		if (othersInHand == 0) {
			return;
		}

		// isFolded keeps the user out of scoring and turn order; emptying CardList makes onDraw
		// show no cards for the seat.
		players[0].isFolded = true;
		players[0].isCalled = false;
		players[0].isChecked = false;
		players[0].isBet = false;
		players[0].isRaised = false;

		while (players[0].CardList.size() > 0) {
			players[0].CardList.remove(0);
		}

		isBtnCallVisible = false;
		isBtnCheckVisible = false;
		isBtnBetVisible = false;
		isBtnFoldVisible = false;
		isBtnRaiseVisible = false;
		isBtnAllInVisible = false;

		// Folding still counts as the round-closing action when the user is endingRoundPlayer.
		if (activePlayer == endingRoundPlayer) {
			roundsInCurrentGame++;
			if (roundsInCurrentGame >= 4) {
				checkWinner = true;
				activePlayer = -1;
			}
		}

		activePlayer = 1;
		while (activePlayer != -1
				&& (players[activePlayer].isFolded == true || players[activePlayer].isAllIn == true)) {
			if (activePlayer == endingRoundPlayer) {
				roundsInCurrentGame++;
				if (roundsInCurrentGame >= 4) {
					checkWinner = true;
					activePlayer = -1;
				}
			}
			if (activePlayer != -1) {
				activePlayer = ((activePlayer + 1) % s.NumberOfPlayers);
			}
		}
	}

	/**
	 * Only opens the chooser, ranging from 0 to the whole stack; nothing is moved until OK calls
	 * FinalBet.
	 */
	private void BetFunctoin() {

		betOrRaise = "Bet";
		seekValueStart = 0;
		SeekCurrentValue = seekValueStart;
		seekValueEnd = players[0].GameCash;
		isSeekBarDraw = true;

	}

	/**
	 * Commits the chooser amount as a bet: it comes out of GameCash, into the pot and onto the
	 * user's total, and MaxBetInGame follows if topped.
	 */
	private void FinalBet() {

		players[0].isCalled = false;
		players[0].isChecked = false;
		players[0].isRaised = false;
		players[0].isFolded = false;

		isBtnCallVisible = false;
		isBtnCheckVisible = false;
		isBtnBetVisible = false;
		isBtnFoldVisible = false;
		isBtnRaiseVisible = false;
		isBtnAllInVisible = false;

		players[0].betAmount = (int) SeekCurrentValue;
		players[0].TotalBetInCurrentGame += (int) SeekCurrentValue;
		players[0].GameCash -= (int) SeekCurrentValue;

		// Betting the whole stack marks the user all in instead of bet, so the turn loops skip the
		// seat from now on.
		if (players[0].GameCash == 0) {
			players[0].isBet = false;
			players[0].isAllIn = true;
		} else {
			players[0].isBet = true;
			players[0].isAllIn = false;
		}

		if (MaxBetInGame < players[0].TotalBetInCurrentGame) {
			MaxBetInGame = players[0].TotalBetInCurrentGame;
		}
		cashPile += (int) SeekCurrentValue;

		isSeekBarDraw = false;

		if (activePlayer == endingRoundPlayer) {
			roundsInCurrentGame++;
			if (roundsInCurrentGame >= 4) {
				checkWinner = true;
				activePlayer = -1;
			}
		}

		activePlayer = 1;
		while (activePlayer != -1
				&& (players[activePlayer].isFolded == true || players[activePlayer].isAllIn == true)) {
			if (activePlayer == endingRoundPlayer) {
				roundsInCurrentGame++;
				if (roundsInCurrentGame >= 4) {
					checkWinner = true;
					activePlayer = -1;
				}
			}
			if (activePlayer != -1) {
				activePlayer = ((activePlayer + 1) % s.NumberOfPlayers);
			}
		}
		// Every other player is folded or all in: the turn is the user's again
		if (activePlayer == 0 && !checkWinner) {
			showUserButtons();
		}
		s.updateCash(cashOutside + players[0].GameCash);
	}

	/**
	 * Commits the chooser amount as a raise; raiseAmount holds only what was added by this action,
	 * while TotalBetInCurrentGame holds the hand's running total.
	 */
	private void FinalRaise() {

		players[0].isCalled = false;
		players[0].isChecked = false;
		players[0].isBet = false;
		players[0].isFolded = false;

		isBtnCallVisible = false;
		isBtnCheckVisible = false;
		isBtnBetVisible = false;
		isBtnFoldVisible = false;
		isBtnAllInVisible = false;
		isBtnRaiseVisible = false;

		players[0].TotalBetInCurrentGame += (int) SeekCurrentValue;
		players[0].raiseAmount = (int) SeekCurrentValue;
		players[0].GameCash -= (int) SeekCurrentValue;

		// A raise of the whole stack becomes all in, as in FinalBet.
		if (players[0].GameCash == 0) {
			players[0].isRaised = false;
			players[0].isAllIn = true;
		} else {
			players[0].isRaised = true;
			players[0].isAllIn = false;
		}

		if (MaxBetInGame < players[0].TotalBetInCurrentGame) {
			MaxBetInGame = players[0].TotalBetInCurrentGame;
		}

		cashPile += (int) SeekCurrentValue;
		isSeekBarDraw = false;

		if (activePlayer == endingRoundPlayer) {
			roundsInCurrentGame++;
			if (roundsInCurrentGame >= 4) {
				checkWinner = true;
				activePlayer = -1;
			}
		}

		activePlayer = 1;
		while (activePlayer != -1
				&& (players[activePlayer].isFolded == true || players[activePlayer].isAllIn == true)) {
			if (activePlayer == endingRoundPlayer) {
				roundsInCurrentGame++;
				if (roundsInCurrentGame >= 4) {
					checkWinner = true;
					activePlayer = -1;
				}
			}
			if (activePlayer != -1) {
				activePlayer = ((activePlayer + 1) % s.NumberOfPlayers);
			}
		}
		// Every other player is folded or all in: the turn is the user's again
		if (activePlayer == 0 && !checkWinner) {
			showUserButtons();
		}
		
		s.updateCash(cashOutside + players[0].GameCash);
	}

	/**
	 * The chooser for a raise starts one above the call amount: with MaxBetInGame 200 and the
	 * user's total 100, the range starts at 101 and ends at the whole stack.
	 */
	private void RaiseFunction() {

		seekValueStart = MaxBetInGame - players[0].TotalBetInCurrentGame + 1;
		betOrRaise = "Raise";
		SeekCurrentValue = seekValueStart;
		seekValueEnd = players[0].GameCash;
		isSeekBarDraw = true;

	}

	/**
	 * Moves no chips, so unlike the other actions it does not report the bankroll.
	 */
	private void checkFunction() {

		players[0].isChecked = true;
		players[0].isCalled = false;
		players[0].isBet = false;
		players[0].isRaised = false;
		players[0].isFolded = false;
		players[0].isAllIn = false;

		isBtnCallVisible = false;
		isBtnCheckVisible = false;
		isBtnBetVisible = false;
		isBtnFoldVisible = false;
		isBtnAllInVisible = false;
		isBtnRaiseVisible = false;

		if (activePlayer == endingRoundPlayer) {
			roundsInCurrentGame++;
			if (roundsInCurrentGame >= 4) {
				checkWinner = true;
				activePlayer = -1;
			}
		}

		activePlayer = 1;
		while (activePlayer != -1
				&& (players[activePlayer].isFolded == true || players[activePlayer].isAllIn == true)) {
			if (activePlayer == endingRoundPlayer) {
				roundsInCurrentGame++;
				if (roundsInCurrentGame >= 4) {
					checkWinner = true;
					activePlayer = -1;
				}
			}
			if (activePlayer != -1) {
				activePlayer = ((activePlayer + 1) % s.NumberOfPlayers);
			}
		}
		// Every other player is folded or all in: the turn is the user's again
		if (activePlayer == 0 && !checkWinner) {
			showUserButtons();
		}

	}

	private void callFunction() {

		players[0].isCalled = false;
		players[0].isChecked = false;
		players[0].isBet = false;
		players[0].isRaised = false;
		players[0].isFolded = false;
		players[0].isAllIn = false;

		isBtnCallVisible = false;
		isBtnCheckVisible = false;
		isBtnBetVisible = false;
		isBtnFoldVisible = false;
		isBtnAllInVisible = false;
		isBtnRaiseVisible = false;

		// The call is the gap to MaxBetInGame unless the stack does not exceed that gap, in which
		// case the whole stack goes in. With MaxBetInGame 300, a total of 100 and a stack of 150,
		// 150 - 200 is not above 0, so the call is 150 and the user ends all in.
		if ((players[0].GameCash - (MaxBetInGame - players[0].TotalBetInCurrentGame)) > 0) {
			players[0].callAmount = MaxBetInGame - players[0].TotalBetInCurrentGame;

		} else
			players[0].callAmount = players[0].GameCash;

		players[0].TotalBetInCurrentGame += players[0].callAmount;
		players[0].GameCash -= players[0].callAmount;
		cashPile += players[0].callAmount;
		if (players[0].GameCash == 0) {
			players[0].isCalled = false;
			players[0].isAllIn = true;
		} else {
			players[0].isCalled = true;
			players[0].isAllIn = false;
		}

		if (activePlayer == endingRoundPlayer) {
			roundsInCurrentGame++;
			if (roundsInCurrentGame >= 4) {
				checkWinner = true;
				activePlayer = -1;
			}
		}

		activePlayer = 1;
		while (activePlayer != -1
				&& (players[activePlayer].isFolded == true || players[activePlayer].isAllIn == true)) {
			if (activePlayer == endingRoundPlayer) {
				roundsInCurrentGame++;
				if (roundsInCurrentGame >= 4) {
					checkWinner = true;
					activePlayer = -1;
				}
			}
			if (activePlayer != -1) {
				activePlayer = ((activePlayer + 1) % s.NumberOfPlayers);
			}
		}
		// Every other player is folded or all in: the turn is the user's again
		if (activePlayer == 0 && !checkWinner) {
			showUserButtons();
		}
		s.updateCash(cashOutside + players[0].GameCash);

	}

	/**
	 * Starts a thread that loops until isFinished. When checkWinner is set it scores the hand,
	 * pays the pot, hides the action buttons, shows the continue state and posts the result
	 * dialog; otherwise it looks for a computer seat whose turn it is, waits a random time and
	 * plays a random action for it, then passes the turn.
	 */
	private void PlayersGameThread() {

		new Thread(new Runnable() {
			public void run() {
				try {

					while (!isFinished) {

						// is there winner?
						if (checkWinner) {
							winnerDeterminition();
							winnersHandle();
							closeUserButtonsVisibility();
							isBtnContinueVisible = true;

							// The dialog is built on the UI thread; its dismissal starts the next
							// hand through continueFunction and allows the next dialog.
							if (showDialogNewGame) {
								showDialogNewGame = false;
								((Activity) getContext())
										.runOnUiThread(new Runnable() {
											public void run() {
												gameCount++;
												DialogNewGame myDialog = new DialogNewGame((Activity) getContext(), "Player 1 Win!!!", gameCount, s.INTERSTITIAL_UNIT_ID);
												myDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
													@Override
													public void onDismiss(DialogInterface dialog) {														
														continueFunction();
														showDialogNewGame = true;
													}
												});

												myDialog.show();
												myDialog.getWindow().setBackgroundDrawableResource(R.color.translucent_black);
											}
										});

							}

							// Cleared after scoring so the next pass of the loop does not score
							// the same hand again.
							checkWinner = false;
						}

						try {
							for (int i1 = 1; i1 < s.NumberOfPlayers; i1++) {

								// Computer seats act only between hands' setups, never while the
								// finished hand's result is on show.
								if (activePlayer == i1
										&& !isBtnContinueVisible) {

									// random the time of thinking
									int min = 900;
									// nextInt(2601) + 900 gives a pause of 900 to 3500 ms before
									// each computer action.
									int max = 3501;
									int x = new Random().nextInt(max - min)
											+ min;
									Thread.sleep(x);

									// Facing no bet: x2 from 1 to 79 checks, 80 to 85 bets, 86 to
									// 90 goes all in, and 91 to 100 keeps the start value 1, so a
									// check is chosen 89 times in 100.
									if (players[i1].TotalBetInCurrentGame == MaxBetInGame) {

										// random play of the machine
										int min2 = 1;
										int max2 = 100;
										int choosedActoin = 1;
										int x2 = new Random().nextInt(max2
												- min2 + 1)
												+ min2;
										if (x2 < 80)
											choosedActoin = 1; // Check
										if (x2 >= 80 && x2 <= 85)
											choosedActoin = 2; // Bet
										if (x2 > 85 && x2 <= 90)
											choosedActoin = 3; // All In

										switch (choosedActoin) {
										case 1:
											players[i1].isChecked = true;
											players[i1].isCalled = false;
											players[i1].isBet = false;
											players[i1].isRaised = false;
											players[i1].isFolded = false;
											players[i1].isAllIn = false;
											break;
										case 2: {

											// random of the amount of the bet
											int min3 = 0;
											// The bet is drawn from 0 to GameCash - 1, so a random
											// bet never empties the stack.
											int max3 = players[i1].GameCash - 1;
											Random r = new Random();
											int randomValue = r.nextInt(max3
													- min3 + 1)
													+ min3;

											players[i1].isChecked = false;
											players[i1].isCalled = false;
											players[i1].isBet = true;
											players[i1].betAmount = randomValue;
											players[i1].TotalBetInCurrentGame += players[i1].betAmount;
											players[i1].GameCash -= players[i1].betAmount;

											if (players[i1].TotalBetInCurrentGame > MaxBetInGame) {
												MaxBetInGame = players[i1].TotalBetInCurrentGame;
											}
											cashPile += players[i1].betAmount;
											players[i1].isRaised = false;
											players[i1].isFolded = false;
											players[i1].isAllIn = false;
											break;
										}
										case 3:
											players[i1].isChecked = false;
											players[i1].isCalled = false;
											players[i1].isBet = false;
											players[i1].isRaised = false;
											players[i1].isFolded = false;
											players[i1].isAllIn = true;

											players[i1].TotalBetInCurrentGame += players[i1].GameCash;
											cashPile += players[i1].GameCash;
											players[i1].GameCash = 0;

											if (players[i1].TotalBetInCurrentGame > MaxBetInGame) {
												MaxBetInGame = players[i1].TotalBetInCurrentGame;
											}

											break;
										case 4:
											players[i1].isChecked = false;
											players[i1].isCalled = false;
											players[i1].isBet = false;
											players[i1].isRaised = false;
											players[i1].isFolded = true;
											players[i1].isAllIn = false;
											while (players[activePlayer].CardList
													.size() > 0) {
												players[activePlayer].CardList
														.remove(0);
											}
											break;
										}

									} else {
										// random play of the machine
										int min2 = 1;
										int max2 = 100;
										int choosedActoin = 1;
										int x2 = new Random().nextInt(max2
												- min2 + 1)
												+ min2;
										// Facing a bet: 1 to 79 calls, 80 to 85 raises, 86 to 90
										// goes all in, 91 to 100 folds.
										if (x2 < 80)
											choosedActoin = 1; // call
										if (x2 >= 80 && x2 <= 85)
											choosedActoin = 2; // Raise
										if (x2 > 85 && x2 <= 90)
											choosedActoin = 3; // All In
										if (x2 > 90 && x2 <= 100)
											choosedActoin = 4; // Fold

										switch (choosedActoin) {
										case 1:
											players[i1].isChecked = false;
											// The call is capped at the stack the same way as
											// callFunction, and an emptied stack marks the seat
											// all in.
											if ((players[i1].GameCash - (MaxBetInGame - players[i1].TotalBetInCurrentGame)) > 0)
												players[i1].callAmount = MaxBetInGame
														- players[i1].TotalBetInCurrentGame;
											else
												players[i1].callAmount = players[i1].GameCash;

											players[i1].TotalBetInCurrentGame += players[i1].callAmount;
											players[i1].GameCash -= players[i1].callAmount;
											cashPile += players[i1].callAmount;
											if (players[i1].GameCash == 0) {
												players[i1].isAllIn = true;
												players[i1].isCalled = false;
											} else {
												players[i1].isAllIn = false;
												players[i1].isCalled = true;
											}
											players[i1].isBet = false;
											players[i1].isRaised = false;
											players[i1].isFolded = false;
											break;
										case 2: {
											// random of the amount of the
											// raise
											int min3 = MaxBetInGame
													- players[i1].TotalBetInCurrentGame
													+ 1;
											int max3 = players[i1].GameCash - 1;
											Random r = new Random();
											int randomValue = r.nextInt(max3
													- min3 + 1)
													+ min3;

											players[i1].isChecked = false;
											players[i1].isCalled = false;
											players[i1].isBet = false;
											players[i1].isRaised = true;
											players[i1].raiseAmount = randomValue;
											players[i1].TotalBetInCurrentGame += players[i1].raiseAmount;
											players[i1].GameCash -= players[i1].raiseAmount;

											if (players[i1].TotalBetInCurrentGame > MaxBetInGame) {
												MaxBetInGame = players[i1].TotalBetInCurrentGame;
											}
											cashPile += players[i1].raiseAmount;
											players[i1].isFolded = false;
											players[i1].isAllIn = false;
											break;
										}
										case 3:
											players[i1].isChecked = false;
											players[i1].isCalled = false;
											players[i1].isBet = false;
											players[i1].isRaised = false;
											players[i1].isFolded = false;
											players[i1].isAllIn = true;

											players[i1].TotalBetInCurrentGame += players[i1].GameCash;
											cashPile += players[i1].GameCash;
											players[i1].GameCash = 0;
											if (players[i1].TotalBetInCurrentGame > MaxBetInGame) {
												MaxBetInGame = players[i1].TotalBetInCurrentGame;
											}

											break;
										case 4:
											players[i1].isChecked = false;
											players[i1].isCalled = false;
											players[i1].isBet = false;
											players[i1].isRaised = false;
											players[i1].isFolded = true;
											players[i1].isAllIn = false;
											while (players[activePlayer].CardList
													.size() > 0) {
												players[activePlayer].CardList
														.remove(0);
											}
											break;
										}

									}

									// The turn passes from the acting seat to the next one by
									// index, skipping folded and all-in seats with the same round
									// counting as the user's actions.
									if (activePlayer == endingRoundPlayer) {
										roundsInCurrentGame++;
										if (roundsInCurrentGame >= 4) {
											checkWinner = true;
											activePlayer = -1;
										}
									}

									activePlayer = ((activePlayer + 1) % s.NumberOfPlayers);
									while (activePlayer != -1
											&& (players[activePlayer].isFolded == true || players[activePlayer].isAllIn == true)) {
										if (activePlayer == endingRoundPlayer) {
											roundsInCurrentGame++;
											if (roundsInCurrentGame >= 4) {
												checkWinner = true;
												activePlayer = -1;
											}
										}
										if (activePlayer != -1) {
											activePlayer = ((activePlayer + 1) % s.NumberOfPlayers);
										}
									}
									// When the turn reaches the user, its buttons open here on the
									// game thread.
									if (activePlayer == 0) {
										showUserButtons();
									}

								}
							}
						} catch (Exception e) {

						}

					}
				} catch (Exception e) {
				}
			}
		}).start();
	}

	/**
	 * Clears every seat's last-action flags so only FOLDED and WINNER labels remain, finds the
	 * best handWinType among seats still in, chooses the winners among the seats holding it,
	 * splits the pot equally, marks winning cards to glow and shows the result in a Toast.
	 */
	private void winnersHandle() {
		for (int i = 0; i < s.NumberOfPlayers; i++) {
			players[i].isRaised = false;
			players[i].isChecked = false;
			players[i].isCalled = false;
			players[i].isAllIn = false;
			players[i].isBet = false;
		}

		int maxTypeWin = -1;
		for (int j = 0; j < s.NumberOfPlayers; j++) {
			if (!players[j].isFolded) {
				if (players[j].handWinType > maxTypeWin) {
					maxTypeWin = players[j].handWinType;
				}
			}
		}

		ArrayList<Integer> winnerIndexesList = new ArrayList<Integer>();
		ArrayList<Integer> PlayersWithMaxTypeWinList = new ArrayList<Integer>();

		for (int j = 0; j < s.NumberOfPlayers; j++) {

			// Determine which players have this max type win
			if (!players[j].isFolded) {
				if (players[j].handWinType == maxTypeWin) {
					PlayersWithMaxTypeWinList.add(j);
				}
			}
		}

		switch (maxTypeWin) {
		case 1: // 1 Means JUST HIGH CARD

			// ***********************
			int maxHighCard = -1;
			// For high card, the top number is taken over the board and the hole cards of the best
			// hands; the seats holding that number in their own cards win.
			for (Graphic card1 : tableCardList) {
				if (card1.getCardNumber() > maxHighCard) {
					maxHighCard = card1.getCardNumber();
				}
			}

			for (int playerIndex : PlayersWithMaxTypeWinList) {
				for (Graphic card1 : players[playerIndex].CardList) {
					if (card1.getCardNumber() > maxHighCard) {
						maxHighCard = card1.getCardNumber();
					}
				}
			}

			// Collect the players with the high card
			ArrayList<Integer> HighCardPlayerIndexesList = new ArrayList<Integer>();

			for (int playerIndex : PlayersWithMaxTypeWinList) {
				for (Graphic card1 : players[playerIndex].CardList) {
					if (card1.getCardNumber() == maxHighCard) {
						HighCardPlayerIndexesList.add(playerIndex);
					}
				}
			}
			// When the top number is a board card, no hole card matches and every seat with the
			// best type shares the pot.
			if (HighCardPlayerIndexesList.size() > 0) {
				while (winnerIndexesList.size() > 0) {
					winnerIndexesList.remove(0);
				}
				for (int winnerIndex : HighCardPlayerIndexesList) {

					winnerIndexesList.add(winnerIndex);

					Graphic card1 = new Graphic(
							null, maxHighCard,
							"lev", "", 0, 0);

					players[winnerIndex].WinCardList.add(card1);
					Graphic card11 = new Graphic(
							null, maxHighCard,
							"tiltan", "", 0, 0);
					players[winnerIndex].WinCardList.add(card11);
					Graphic card12 = new Graphic(
							null, maxHighCard,
							"ale", "", 0, 0);
					players[winnerIndex].WinCardList.add(card12);
					Graphic card13 = new Graphic(
							null, maxHighCard,
							"yaalom", "", 0, 0);
					players[winnerIndex].WinCardList.add(card13);

				}
			} else {
				// The high card lies on the board: the top hands share the pot
				winnerIndexesList.addAll(PlayersWithMaxTypeWinList);
			}
			break;
		case 2: // 2 = One Pairs
		{

			// For one pair, the highest pair number among the contenders wins, and every seat
			// holding it shares.
			int maxOnePair = -1;
			for (int playerIndex : PlayersWithMaxTypeWinList) {

				for (Graphic card1 : players[playerIndex].WinCardList) {
					if (card1.getCardNumber() > maxOnePair) {
						maxOnePair = card1.getCardNumber();
					}
				}
			}

			for (int playerIndex : PlayersWithMaxTypeWinList) {
				boolean maxPairExist = false;
				for (Graphic card1 : players[playerIndex].WinCardList) {
					if (card1.getCardNumber() == maxOnePair) {
						maxPairExist = true;
					}
				}
				if (maxPairExist) {
					winnerIndexesList.add(playerIndex);
				}
			}
			break;

		}
		case 3: // 3 = Two Pairs
		case 4: // 4 = Three Of A Kind
		case 5: // 5 = Straigh
		case 6: // 6 = Flush
		case 7: // 7 = Full House
		case 8: // 8 = Four Of A Kind
		case 9: // 9 = Straigh Flush
		case 10: // 10 = Royal Flush
			// From two pairs upward the tie-break adds the card numbers in WinCardList and the
			// highest sum wins, ties sharing. Two pairs of nines and fours, listed in four shapes
			// each, sum to 4 × 9 + 4 × 4 = 52.
			int maxSum = -1;
			int sum1 = 0;
			for (int playerIndex : PlayersWithMaxTypeWinList) {
				sum1 = 0;
				for (Graphic card1 : players[playerIndex].WinCardList) {
					sum1 = sum1 + card1.getCardNumber();
				}
				if (maxSum < sum1) {
					maxSum = sum1; // Find the strongest hand
				}
			}
			for (int playerIndex : PlayersWithMaxTypeWinList) {
				sum1 = 0;
				for (Graphic card1 : players[playerIndex].WinCardList) {
					sum1 = sum1 + card1.getCardNumber();
				}
				if (sum1 == maxSum) {
					winnerIndexesList.add(playerIndex);
				}
			}
			break;

		}

		// Integer division: a pot of 101 shared by two winners pays 50 each, and cashPile is set
		// to 0 right after.
		int cashToGive = cashPile / winnerIndexesList.size();

		cashPile = 0;
		TextToshow = "";
		typeWinText = getWiningType(maxTypeWin);

		// Give the winner or more winners the cash
		for (int iWinner : winnerIndexesList) {
			players[iWinner].GameCash += cashToGive;
			players[iWinner].isWinner = true;

			TextToshow += players[iWinner].Name + " won " + typeWinText + "\n";

			// A real card glows when a scoring card in WinCardList has its number and shape,
			// whether it is a hole card or a board card.
			for (int i1 = 0; i1 < players[iWinner].WinCardList.size(); i1++) {
				for (int i2 = 0; i2 < players[iWinner].CardList.size(); i2++) {
					if ((players[iWinner].WinCardList.get(i1).getCardNumber() == players[iWinner].CardList
							.get(i2).getCardNumber())
							&& (players[iWinner].WinCardList.get(i1).getShape()
									.equals(players[iWinner].CardList.get(i2)
											.getShape()))) {

						players[iWinner].CardList.get(i2).isGlow = true;
					}
				}
				for (int i2 = 0; i2 < tableCardList.size(); i2++) {
					if ((players[iWinner].WinCardList.get(i1).getCardNumber() == tableCardList
							.get(i2).getCardNumber())
							&& (players[iWinner].WinCardList.get(i1).getShape()
									.equals(tableCardList.get(i2).getShape()))) {

						tableCardList.get(i2).isGlow = true;
					}
				}
			}

		}

		// Posted through handler, so the Toast is shown on the handler's thread rather than the
		// game thread.
		handler.post(new Runnable() {
			public void run() {
				int duration = Toast.LENGTH_LONG;
				Toast toast = Toast.makeText(
						getContext(),
						TextToshow,
						duration);

				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}

	/**
	 * Runs on the UI thread from the result dialog's dismiss listener. It reports the bankroll,
	 * checks the user's stack, resets every seat, redeals, moves D, SB and BB on by one seat and
	 * posts blinds for the next hand.
	 */
	private void continueFunction() {

		// gameCount was incremented when the dialog was built, so after hand 1 (1 + 1) % 2 is 0
		// and the interstitial is shown; after hand 2 it is not.
		if ((gameCount + 1) % 2 == 0) {
			s.showAppBrainInterstitial();
		}
		s.updateCash(cashOutside + players[0].GameCash);

		// Only posts a dialog when the stack is short; the rest of this method goes on at once
		// without waiting for the answer.
		checIfHasEnoughMoney();

		// Init all the user parameters to zero because there is new round
		for (int i = 0; i < s.NumberOfPlayers; i++) {
			// A computer seat left below s.minimalBet gets a fresh s.buyIn; the user's seat is
			// left to checIfHasEnoughMoney.
			if (i != 0 && players[i].GameCash < s.minimalBet) {
				players[i].GameCash = s.buyIn;
			}
			players[i].handWinType = 0;
			players[i].TotalBetInCurrentGame = 0;
			players[i].raiseAmount = 0;
			players[i].callAmount = 0;
			players[i].betAmount = 0;
			players[i].isD = false;
			players[i].isSB = false;
			players[i].isBB = false;
			players[i].isWinner = false;
			players[i].isFolded = false;
			players[i].isAllIn = false;

			while (players[i].WinCardList.size() > 0) {
				players[i].WinCardList.remove(0);
			}
		}
		// The redeal must follow the reset above, since GiveCardsToPlayers adds to the seats'
		// CardLists.
		initialize();

		CardsToShowOnTable = 0;
		roundsInCurrentGame = 0;
		MaxBetInGame = s.minimalBet; // the big blind below: the first to act faces it
		cashPile = 0;
		// Every position moves one seat on. With three seats, D = 2, SB = 0 and BB = 1 become D =
		// 0, SB = 1 and BB = 2, so the user at seat 0 acts first.
		SB = (SB + 1) % s.NumberOfPlayers;
		BB = (BB + 1) % s.NumberOfPlayers;
		D = (D + 1) % s.NumberOfPlayers;

		activePlayer = (BB + 1) % s.NumberOfPlayers;
		endingRoundPlayer = BB;
		if (activePlayer == 0) {
			showUserButtons();
		} else {
			isBtnFoldVisible = false;
			isBtnAllInVisible = false;
			isBtnCheckVisible = false;
			isBtnBetVisible = false;
			isBtnCallVisible = false;
			isBtnRaiseVisible = false;
		}
		// A user short of a blind puts in what is left, while the low-money dialog is open
		for (int i = 0; i < s.NumberOfPlayers; i++) {
			if (SB == i) {
				players[i].callAmount = Math.min(s.minimalBet / 2, players[i].GameCash);
				players[i].TotalBetInCurrentGame += players[i].callAmount;
				players[i].GameCash -= players[i].callAmount;
				cashPile += players[i].callAmount;
				players[i].isCalled = true;
				players[i].isSB = true;
			}
			if (BB == i) {
				players[i].callAmount = Math.min(s.minimalBet, players[i].GameCash);
				players[i].TotalBetInCurrentGame += players[i].callAmount;
				players[i].GameCash -= players[i].callAmount;
				cashPile += players[i].callAmount;
				players[i].isCalled = true;
				players[i].isBB = true;
			}
			if (D == i) {
				players[i].isD = true;
			}
		}
		// Set after the blinds so a short BB still leaves the first seat facing the full
		// s.minimalBet.
		MaxBetInGame = s.minimalBet;

		// Clearing this lets the game thread take computer turns again.
		isBtnContinueVisible = false;

	}

	/**
	 * When the user's stack is below s.minimalBet, posts a dialog offering a new buy-in from the
	 * off-table cash, a move to the chips screen, or leaving the table.
	 */
	private void checIfHasEnoughMoney() {
		if (players[0].GameCash < s.minimalBet) {
			if (s.TotalCash < s.buyIn) {
				isUserHaveEnoughMoneyOutside = false;
			} else
				isUserHaveEnoughMoneyOutside = true;
			if (isUserHaveEnoughMoneyOutside)
				PositiveBtnText = "Renew BuyIn";
			else
				PositiveBtnText = "Get Chips";

			handler.post(new Runnable() {
				public void run() {

					DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
							case DialogInterface.BUTTON_POSITIVE:

								// A new buy-in moves s.buyIn from cashOutside into the stack; the
								// stored total is reported again by the next updateCash call.
								if (isUserHaveEnoughMoneyOutside) {
									players[0].GameCash += s.buyIn;
									cashOutside -= s.buyIn;
								} else {// Else the user doesn't have enough money,
										// so open the get-chips screen
									try {
										// Starts GetChipsActivity by a class name built from
										// s.packageName. startActivity returns without waiting for
										// that screen, so the test below reads s.TotalCash as it
										// stands at that moment and finishes this activity when it
										// is still short.
										Class ourClass = Class
												.forName(s.packageName
														+ ".GetChipsActivity");
										Intent ourIntent = new Intent(
												getContext(), ourClass);
										getContext().startActivity(ourIntent);

										if (s.TotalCash >= s.buyIn) {
											players[0].GameCash += s.buyIn;
											cashOutside -= s.buyIn;
										} else
											((Activity) getContext())
													.finish();

									} catch (ClassNotFoundException e) {
										e.printStackTrace();
									}
								}

								break;

							case DialogInterface.BUTTON_NEGATIVE:
								((Activity) getContext()).finish();
								break;
							}
						}
					};

					AlertDialog.Builder builder = new AlertDialog.Builder(
							getContext());
					builder.setMessage("You dont have enough money to continue!")
							.setPositiveButton(PositiveBtnText,
									dialogClickListener)
							.setNegativeButton("Leave table",
									dialogClickListener).show();
				}
			});
		}

	}

	public void updatePhysics() {

	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int arg0, int arg1,
			int arg2) {
		// Doesnt matter

	}

	/**
	 * A thread can be started only once, so a new CardThread replaces one that is not alive before
	 * being marked running and started.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {

		if (!_thread.isAlive()) {
			_thread = new CardThread(this);
		}

		_thread.setRunning(true);
		_thread.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Ends the game thread's loop; the thread finishes its current pass, and a pending
		// computer pause, before exiting.
		isFinished = true;
		super.onDetachedFromWindow();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		// Marks the CardThread to stop and blocks until it has ended, retrying join each time the
		// wait is interrupted.
		boolean retry = true;
		_thread.setRunning(false); // Says stop!
		while (retry) {
			try {
				_thread.join(); // Wait for the thread to finish
				retry = false;
			} catch (InterruptedException e) {
			}
		}
		Log.i("thread", "Thread terminated...");
	}

	// Fisher-Yates shuffle
	private void shuffleArray(ArrayList<Graphic> myList) {
		// Swaps the contents of two Graphics rather than their places in the list: the card at
		// temp is copied to saved, takes number, picName, position, shape and the cached bitmap of
		// the card at i, and the card at i then takes the saved values.
		Random r = new Random();
		for (int i = myList.size() - 1; i > 0; i--) {
			int temp = r.nextInt(i + 1);
			int resID = getResources().getIdentifier(
					myList.get(temp).getPicName(), "drawable", s.packageName);

			Graphic saved = new Graphic(
					_bitmapCache.get(resID), myList.get(temp)
							.getCardNumber(), myList.get(temp).getShape(),
					myList.get(temp).getPicName(), myList.get(temp)
							.getCoordinates().getX(), myList.get(temp)
							.getCoordinates().getY());

			myList.get(temp).setCardNumber(myList.get(i).getCardNumber());
			myList.get(temp).setPicName(myList.get(i).getPicName());
			myList.get(temp).getCoordinates()
					.setX(myList.get(i).getCoordinates().getX());
			myList.get(temp).getCoordinates()
					.setY(myList.get(i).getCoordinates().getY());
			myList.get(temp).setShape(myList.get(i).getShape());
			resID = getResources().getIdentifier(myList.get(i).getPicName(),
					"drawable", s.packageName);
			myList.get(temp).setBitmap(_bitmapCache.get(resID));

			myList.get(i).setCardNumber(saved.getCardNumber());
			myList.get(i).setPicName(saved.getPicName());
			myList.get(i).getCoordinates().setX(saved.getCoordinates().getX());
			myList.get(i).getCoordinates().setY(saved.getCoordinates().getY());
			myList.get(i).setShape(saved.getShape());
			myList.get(i).setBitmap(saved.getBitmap());
		}
	}

	/**
	 * Builds 52 cards: numbers 2 to 14 in four shapes, each picName naming a drawable that
	 * fillBitmapCache has cached at card size; shuffleArray and onDraw look the bitmaps up again
	 * by that name.
	 */
	private void fillCards() {

		addToCardList(2, "lev", "zz2l", 0, 0);
		addToCardList(2, "ale", "zz2a", 0, 0);
		addToCardList(2, "tiltan", "zz2t", 0, 0);
		addToCardList(2, "yaalom", "zz2y", 0, 0);
		addToCardList(3, "lev", "zz3l", 0, 0);
		addToCardList(3, "ale", "zz3a", 0, 0);
		addToCardList(3, "tiltan", "zz3t", 0, 0);
		addToCardList(3, "yaalom", "zz3y", 0, 0);
		addToCardList(4, "lev", "zz4l", 0, 0);
		addToCardList(4, "ale", "zz4a", 0, 0);
		addToCardList(4, "tiltan", "zz4t", 0, 0);
		addToCardList(4, "yaalom", "zz4y", 0, 0);
		addToCardList(5, "lev", "zz5l", 0, 0);
		addToCardList(5, "ale", "zz5a", 0, 0);
		addToCardList(5, "tiltan", "zz5t", 0, 0);
		addToCardList(5, "yaalom", "zz5y", 0, 0);
		addToCardList(6, "lev", "zz6l", 0, 0);
		addToCardList(6, "ale", "zz6a", 0, 0);
		addToCardList(6, "tiltan", "zz6t", 0, 0);
		addToCardList(6, "yaalom", "zz6y", 0, 0);
		addToCardList(7, "lev", "zz7l", 0, 0);
		addToCardList(7, "ale", "zz7a", 0, 0);
		addToCardList(7, "tiltan", "zz7t", 0, 0);
		addToCardList(7, "yaalom", "zz7y", 0, 0);
		addToCardList(8, "lev", "zz8l", 0, 0);
		addToCardList(8, "ale", "zz8a", 0, 0);
		addToCardList(8, "tiltan", "zz8t", 0, 0);
		addToCardList(8, "yaalom", "zz8y", 0, 0);
		addToCardList(9, "lev", "zz9l", 0, 0);
		addToCardList(9, "ale", "zz9a", 0, 0);
		addToCardList(9, "tiltan", "zz9t", 0, 0);
		addToCardList(9, "yaalom", "zz9y", 0, 0);
		addToCardList(10, "lev", "zz10l", 0, 0);
		addToCardList(10, "ale", "zz10a", 0, 0);
		addToCardList(10, "tiltan", "zz10t", 0, 0);
		addToCardList(10, "yaalom", "zz10y", 0, 0);
		addToCardList(11, "lev", "zzjl", 0, 0);
		addToCardList(11, "ale", "zzja", 0, 0);
		addToCardList(11, "tiltan", "zzjt", 0, 0);
		addToCardList(11, "yaalom", "zzjy", 0, 0);
		addToCardList(12, "lev", "zzql", 0, 0);
		addToCardList(12, "ale", "zzqa", 0, 0);
		addToCardList(12, "tiltan", "zzqt", 0, 0);
		addToCardList(12, "yaalom", "zzqy", 0, 0);
		addToCardList(13, "lev", "zzkl", 0, 0);
		addToCardList(13, "ale", "zzka", 0, 0);
		addToCardList(13, "tiltan", "zzkt", 0, 0);
		addToCardList(13, "yaalom", "zzky", 0, 0);
		addToCardList(14, "lev", "zzal", 0, 0);
		addToCardList(14, "ale", "zzaa", 0, 0);
		addToCardList(14, "tiltan", "zzat", 0, 0);
		addToCardList(14, "yaalom", "zzay", 0, 0);
	}

	/**
	 * Adds cards below 11 at face value; the first card of 11 or more counts 11 and later ones 1.
	 * When that passes 21, resultB, where every such card counts 1, is returned. For 5, 12, 13: 5
	 * + 11 + 1 = 17. For 10, 9, 12, 13: 31 is over 21, so 10 + 9 + 1 + 1 = 21.
	 */
	public int calculateScore(ArrayList<Graphic> cardList) {
		int result = 0;
		boolean isFirstA = true;
		int resultB = 0;
		for (Graphic item : cardList) {

			if (item.getCardNumber() < 11) {
				result += item.getCardNumber();
				resultB += item.getCardNumber();
			} else {
				resultB++;
				if (isFirstA) {
					result += 11;
					isFirstA = false;
				}

				else
					result++;
			}
		}
		if (result > 21) {
			result = resultB;
		}

		return result;
	}

	/**
	 * The card's bitmap comes from _bitmapCache by the id of picName, so the cache has to be
	 * filled first.
	 */
	private void addToCardList(int Number, String shape, String picName, int x,
			int y) {
		int resID = getResources().getIdentifier(picName, "drawable",
				s.packageName);

		Graphic card1 = new Graphic(
				_bitmapCache.get(resID), Number, shape, picName, x, y);
		cardList.add(card1);

	}

	/**
	 * Seek-bar graphics carry number 0 and an empty shape; only picName tells them apart in onDraw
	 * and onTouchEvent.
	 */
	private void addToSeekBarList(String picName, int x, int y) {
		int resID = getResources().getIdentifier(picName, "drawable",
				s.packageName);

		Graphic seek1 = new Graphic(
				_bitmapCache.get(resID), 0, "", picName, x, y);
		seekBarGraphicList.add(seek1);
	}

	/**
	 * Places the chooser panel at 22% and 46% of the panel and derives the thumb's home and the
	 * cancel and OK areas from the chooser's size. With a 704 by 194 chooser at x 281, the thumb
	 * starts at 281 + 35 = 316 and cancel spans 281 + 49 = 330 to 281 + 161 = 442.
	 */
	private void fillSeekBar(int seekBarWidth, int seekBarHeight) {

		int seekbarpanelX = (s.screenWidthPanel * 22 / 100);
		int seekbarpanelY = (s.screenHeightPanel * 46 / 100);

		seekBtnPlaceX = (seekBarWidth * 5 / 100) + seekbarpanelX;
		seekBtnPlaceY = (seekBarHeight * 70 / 100) + seekbarpanelY;

		addToSeekBarList("seekbarpanel", seekbarpanelX, seekbarpanelY);
		addToSeekBarList("seekbarbtn", seekBtnPlaceX, seekBtnPlaceY);

		seekCancelx1 = seekBarWidth * 7 / 100 + seekbarpanelX;
		seekCancely1 = seekBarHeight * 30 / 100 + seekbarpanelY;

		seekCancelx2 = seekBarWidth * 23 / 100 + seekbarpanelX;
		seekCancely2 = seekBarHeight * 65 / 100 + seekbarpanelY;

		seekOKx1 = seekBarWidth * 77 / 100 + seekbarpanelX;
		seekOKy1 = seekCancely1;

		seekOKx2 = seekBarWidth * 93 / 100 + seekbarpanelX;
		seekOKy2 = seekCancely2;
	}

	/**
	 * Decodes and scales every bitmap the panel draws, sizing each as a percentage of the panel so
	 * the layout follows the screen. The chooser bitmaps go in first because fillSeekBar, called
	 * right after, builds its graphics from them.
	 */
	private void fillBitmapCache() {

		int seekBarWidth = (s.screenWidthPanel) * 55 / 100;
		int seekBarHeight = (s.screenHeightPanel) * 27 / 100;

		_bitmapCache.put(
				R.drawable.seekbarpanel,
				handleChangeSize(R.drawable.seekbarpanel, seekBarHeight,
						seekBarWidth));
		_bitmapCache.put(
				R.drawable.seekbarbtn,
				handleChangeSize(R.drawable.seekbarbtn,
						seekBarHeight * 28 / 100, seekBarWidth * 12 / 100));

		fillSeekBar(seekBarWidth, seekBarHeight);

		// The drag track runs from the thumb's touched x to 90% across the chooser panel; both
		// bounds are read after fillSeekBar has placed the graphics.
		for (Graphic btn2 : seekBarGraphicList) {
			if (btn2.getPicName().equals("seekbarpanel")) {
				int x = btn2.getCoordinates().getX();
				seekXEnd = x
						+ _bitmapCache.get(R.drawable.seekbarpanel).getWidth()
						* 90 / 100;
			}

			if (btn2.getPicName().equals("seekbarbtn")) {
				seekXstart = btn2.getCoordinates().getTouchedX();

			}
		}

		// Card size
		int height = (s.screenHeightPanel) * 16 / 100;
		int width = (s.screenWidthPanel) * 8 / 100;
		// Button size
		buttonHeight = (s.screenHeightPanel) * 11 / 100;
		buttonWidth = (s.screenWidthPanel) * 25 / 100;
		// Background bitmaps
		_bitmapCache.put(R.drawable.wood,
				handleChangeSize(R.drawable.wood, s.screenHeightPanel, s.screenWidthPanel));
		_bitmapCache.put(R.drawable.black_table, handleChangeSize(R.drawable.black_table, s.screenHeightPanel, s.screenWidthPanel));
		
		int labelWidth = (s.screenWidthPanel) * 15 / 100;
		int labelHeight = (s.screenHeightPanel) * 7 / 100;
		_bitmapCache.put(R.drawable.label, handleChangeSize(R.drawable.label, labelHeight, labelWidth));
		_bitmapCache.put(R.drawable.label2, handleChangeSize(R.drawable.label2, (s.screenHeightPanel) * 12 / 100, (s.screenWidthPanel) * 23 / 100));
		_bitmapCache.put(R.drawable.label_blue, handleChangeSize(R.drawable.label_blue, (s.screenHeightPanel) * 4 / 100, (s.screenWidthPanel) * 13 / 100));
		
		
		
		
		// Buttons
		_bitmapCache.put(R.drawable.btn_continue,
				handleChangeSize(R.drawable.btn_continue, buttonHeight, buttonWidth));

		int button2Width = (s.screenWidthPanel) * 22 / 100;

		_bitmapCache.put(R.drawable.btn_call,
				handleChangeSize(R.drawable.btn_call, buttonHeight, button2Width));
		_bitmapCache.put(R.drawable.btn_check,
				handleChangeSize(R.drawable.btn_check, buttonHeight, button2Width));
		_bitmapCache.put(R.drawable.btn_fold,
				handleChangeSize(R.drawable.btn_fold, buttonHeight, button2Width));
		_bitmapCache.put(R.drawable.btn_bet,
				handleChangeSize(R.drawable.btn_bet, buttonHeight, button2Width));
		_bitmapCache.put(R.drawable.btn_raise,
				handleChangeSize(R.drawable.btn_raise, buttonHeight, button2Width));
		_bitmapCache.put(R.drawable.btn_allin,
				handleChangeSize(R.drawable.btn_allin, buttonHeight, button2Width));

		int w = (s.screenWidthPanel) * 6 / 100;
		int h = (s.screenHeightPanel) * 9 / 100;

		_bitmapCache.put(R.drawable.gamebb, handleChangeSize(R.drawable.gamebb, h, w));
		_bitmapCache.put(R.drawable.gamesb, handleChangeSize(R.drawable.gamesb, h, w));
		_bitmapCache.put(R.drawable.gamed, handleChangeSize(R.drawable.gamed, h, w));

		int smallCardHeight = (s.screenHeightPanel) * 13 / 100;
		int smallCardWidth = (s.screenWidthPanel) * 6 / 100;

		_bitmapCache.put(
				R.drawable.zzbackblue,
				handleChangeSize(R.drawable.zzbackblue, smallCardHeight,
						smallCardWidth));

		// All portraits share one size, which is why onDraw can use the cat portrait's height for
		// every seat; one entry exists for each name startGameFunction can hand out, plus the glow
		// drawn behind the active seat.
		int playerWidth = (s.screenWidthPanel) * 15 / 100;
		int playerHeight = (s.screenHeightPanel) * 18 / 100;
		_bitmapCache.put(
				R.drawable.playerhoopoe,
				handleChangeSize(R.drawable.playerhoopoe, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playerbear,
				handleChangeSize(R.drawable.playerbear, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playerelphant,
				handleChangeSize(R.drawable.playerelphant, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playerhorse,
				handleChangeSize(R.drawable.playerhorse, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playerrabbit,
				handleChangeSize(R.drawable.playerrabbit, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playerkangaroo,
				handleChangeSize(R.drawable.playerkangaroo, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playergiraffe,
				handleChangeSize(R.drawable.playergiraffe, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playercat,
				handleChangeSize(R.drawable.playercat, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playersheep,
				handleChangeSize(R.drawable.playersheep, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playerdog,
				handleChangeSize(R.drawable.playerdog, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playerostrich,
				handleChangeSize(R.drawable.playerostrich, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playerturtle,
				handleChangeSize(R.drawable.playerturtle, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playerlion,
				handleChangeSize(R.drawable.playerlion, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playertiger,
				handleChangeSize(R.drawable.playertiger, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playerwolf,
				handleChangeSize(R.drawable.playerwolf, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playerhedgehog,
				handleChangeSize(R.drawable.playerhedgehog, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playercow,
				handleChangeSize(R.drawable.playercow, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playerwhale,
				handleChangeSize(R.drawable.playerwhale, playerHeight,
						playerWidth));
		_bitmapCache
				.put(R.drawable.playerrooster,
						handleChangeSize(R.drawable.playerrooster, playerHeight,
								playerWidth));
		_bitmapCache.put(
				R.drawable.playerduck,
				handleChangeSize(R.drawable.playerduck, playerHeight,
						playerWidth));
		_bitmapCache.put(
				R.drawable.playergoat,
				handleChangeSize(R.drawable.playergoat, playerHeight,
						playerWidth));

		_bitmapCache.put(
				R.drawable.playerglow,
				handleChangeSize(R.drawable.playerglow, playerHeight,
						playerWidth));

		_bitmapCache.put(
				R.drawable.zzcardglow,
				handleChangeSize(R.drawable.zzcardglow, height,
						width));
		_bitmapCache.put(
				R.drawable.zzal,
				handleChangeSize(R.drawable.zzal, height, width));
		_bitmapCache.put(
				R.drawable.zzaa,
				handleChangeSize(R.drawable.zzaa, height, width));
		_bitmapCache.put(
				R.drawable.zzat,
				handleChangeSize(R.drawable.zzat, height, width));
		_bitmapCache.put(
				R.drawable.zzay,
				handleChangeSize(R.drawable.zzay, height, width));
		_bitmapCache.put(
				R.drawable.zz2l,
				handleChangeSize(R.drawable.zz2l, height, width));
		_bitmapCache.put(
				R.drawable.zz2a,
				handleChangeSize(R.drawable.zz2a, height, width));
		_bitmapCache.put(
				R.drawable.zz2t,
				handleChangeSize(R.drawable.zz2t, height, width));
		_bitmapCache.put(
				R.drawable.zz2y,
				handleChangeSize(R.drawable.zz2y, height, width));
		_bitmapCache.put(
				R.drawable.zz3l,
				handleChangeSize(R.drawable.zz3l, height, width));
		_bitmapCache.put(
				R.drawable.zz3a,
				handleChangeSize(R.drawable.zz3a, height, width));
		_bitmapCache.put(
				R.drawable.zz3t,
				handleChangeSize(R.drawable.zz3t, height, width));
		_bitmapCache.put(
				R.drawable.zz3y,
				handleChangeSize(R.drawable.zz3y, height, width));
		_bitmapCache.put(
				R.drawable.zz4l,
				handleChangeSize(R.drawable.zz4l, height, width));
		_bitmapCache.put(
				R.drawable.zz4a,
				handleChangeSize(R.drawable.zz4a, height, width));
		_bitmapCache.put(
				R.drawable.zz4t,
				handleChangeSize(R.drawable.zz4t, height, width));
		_bitmapCache.put(
				R.drawable.zz4y,
				handleChangeSize(R.drawable.zz4y, height, width));
		_bitmapCache.put(
				R.drawable.zz5l,
				handleChangeSize(R.drawable.zz5l, height, width));
		_bitmapCache.put(
				R.drawable.zz5a,
				handleChangeSize(R.drawable.zz5a, height, width));
		_bitmapCache.put(
				R.drawable.zz5t,
				handleChangeSize(R.drawable.zz5t, height, width));
		_bitmapCache.put(
				R.drawable.zz5y,
				handleChangeSize(R.drawable.zz5y, height, width));
		_bitmapCache.put(
				R.drawable.zz6l,
				handleChangeSize(R.drawable.zz6l, height, width));
		_bitmapCache.put(
				R.drawable.zz6a,
				handleChangeSize(R.drawable.zz6a, height, width));
		_bitmapCache.put(
				R.drawable.zz6t,
				handleChangeSize(R.drawable.zz6t, height, width));
		_bitmapCache.put(
				R.drawable.zz6y,
				handleChangeSize(R.drawable.zz6y, height, width));
		_bitmapCache.put(
				R.drawable.zz7l,
				handleChangeSize(R.drawable.zz7l, height, width));
		_bitmapCache.put(
				R.drawable.zz7a,
				handleChangeSize(R.drawable.zz7a, height, width));
		_bitmapCache.put(
				R.drawable.zz7t,
				handleChangeSize(R.drawable.zz7t, height, width));
		_bitmapCache.put(
				R.drawable.zz7y,
				handleChangeSize(R.drawable.zz7y, height, width));
		_bitmapCache.put(
				R.drawable.zz8l,
				handleChangeSize(R.drawable.zz8l, height, width));
		_bitmapCache.put(
				R.drawable.zz8a,
				handleChangeSize(R.drawable.zz8a, height, width));
		_bitmapCache.put(
				R.drawable.zz8t,
				handleChangeSize(R.drawable.zz8t, height, width));
		_bitmapCache.put(
				R.drawable.zz8y,
				handleChangeSize(R.drawable.zz8y, height, width));
		_bitmapCache.put(
				R.drawable.zz9l,
				handleChangeSize(R.drawable.zz9l, height, width));
		_bitmapCache.put(
				R.drawable.zz9a,
				handleChangeSize(R.drawable.zz9a, height, width));
		_bitmapCache.put(
				R.drawable.zz9t,
				handleChangeSize(R.drawable.zz9t, height, width));
		_bitmapCache.put(
				R.drawable.zz9y,
				handleChangeSize(R.drawable.zz9y, height, width));
		_bitmapCache.put(
				R.drawable.zz10l,
				handleChangeSize(R.drawable.zz10l, height, width));
		_bitmapCache.put(
				R.drawable.zz10a,
				handleChangeSize(R.drawable.zz10a, height, width));
		_bitmapCache.put(
				R.drawable.zz10t,
				handleChangeSize(R.drawable.zz10t, height, width));
		_bitmapCache.put(
				R.drawable.zz10y,
				handleChangeSize(R.drawable.zz10y, height, width));
		_bitmapCache.put(
				R.drawable.zzjl,
				handleChangeSize(R.drawable.zzjl, height, width));
		_bitmapCache.put(
				R.drawable.zzja,
				handleChangeSize(R.drawable.zzja, height, width));
		_bitmapCache.put(
				R.drawable.zzjt,
				handleChangeSize(R.drawable.zzjt, height, width));
		_bitmapCache.put(
				R.drawable.zzjy,
				handleChangeSize(R.drawable.zzjy, height, width));
		_bitmapCache.put(
				R.drawable.zzql,
				handleChangeSize(R.drawable.zzql, height, width));
		_bitmapCache.put(
				R.drawable.zzqa,
				handleChangeSize(R.drawable.zzqa, height, width));
		_bitmapCache.put(
				R.drawable.zzqt,
				handleChangeSize(R.drawable.zzqt, height, width));
		_bitmapCache.put(
				R.drawable.zzqy,
				handleChangeSize(R.drawable.zzqy, height, width));
		_bitmapCache.put(
				R.drawable.zzkl,
				handleChangeSize(R.drawable.zzkl, height, width));
		_bitmapCache.put(
				R.drawable.zzka,
				handleChangeSize(R.drawable.zzka, height, width));
		_bitmapCache.put(
				R.drawable.zzkt,
				handleChangeSize(R.drawable.zzkt, height, width));
		_bitmapCache.put(
				R.drawable.zzky,
				handleChangeSize(R.drawable.zzky, height, width));

		_bitmapCache.put(
				R.drawable.zzalsmall,
				handleChangeSize(R.drawable.zzalsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zzaasmall,
				handleChangeSize(R.drawable.zzaasmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zzatsmall,
				handleChangeSize(R.drawable.zzatsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zzaysmall,
				handleChangeSize(R.drawable.zzaysmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz2lsmall,
				handleChangeSize(R.drawable.zz2lsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz2asmall,
				handleChangeSize(R.drawable.zz2asmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz2tsmall,
				handleChangeSize(R.drawable.zz2tsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz2ysmall,
				handleChangeSize(R.drawable.zz2ysmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz3lsmall,
				handleChangeSize(R.drawable.zz3lsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz3asmall,
				handleChangeSize(R.drawable.zz3asmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz3tsmall,
				handleChangeSize(R.drawable.zz3tsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz3ysmall,
				handleChangeSize(R.drawable.zz3ysmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz4lsmall,
				handleChangeSize(R.drawable.zz4lsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz4asmall,
				handleChangeSize(R.drawable.zz4asmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz4tsmall,
				handleChangeSize(R.drawable.zz4tsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz4ysmall,
				handleChangeSize(R.drawable.zz4ysmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz5lsmall,
				handleChangeSize(R.drawable.zz5lsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz5asmall,
				handleChangeSize(R.drawable.zz5asmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz5tsmall,
				handleChangeSize(R.drawable.zz5tsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz5ysmall,
				handleChangeSize(R.drawable.zz5ysmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz6lsmall,
				handleChangeSize(R.drawable.zz6lsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz6asmall,
				handleChangeSize(R.drawable.zz6asmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz6tsmall,
				handleChangeSize(R.drawable.zz6tsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz6ysmall,
				handleChangeSize(R.drawable.zz6ysmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz7lsmall,
				handleChangeSize(R.drawable.zz7lsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz7asmall,
				handleChangeSize(R.drawable.zz7asmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz7tsmall,
				handleChangeSize(R.drawable.zz7tsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz7ysmall,
				handleChangeSize(R.drawable.zz7ysmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz8lsmall,
				handleChangeSize(R.drawable.zz8lsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz8asmall,
				handleChangeSize(R.drawable.zz8asmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz8tsmall,
				handleChangeSize(R.drawable.zz8tsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz8ysmall,
				handleChangeSize(R.drawable.zz8ysmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz9lsmall,
				handleChangeSize(R.drawable.zz9lsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz9asmall,
				handleChangeSize(R.drawable.zz9asmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz9tsmall,
				handleChangeSize(R.drawable.zz9tsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz9ysmall,
				handleChangeSize(R.drawable.zz9ysmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz10lsmall,
				handleChangeSize(R.drawable.zz10lsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz10asmall,
				handleChangeSize(R.drawable.zz10asmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz10tsmall,
				handleChangeSize(R.drawable.zz10tsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zz10ysmall,
				handleChangeSize(R.drawable.zz10ysmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zzjlsmall,
				handleChangeSize(R.drawable.zzjlsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zzjasmall,
				handleChangeSize(R.drawable.zzjasmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zzjtsmall,
				handleChangeSize(R.drawable.zzjtsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zzjysmall,
				handleChangeSize(R.drawable.zzjysmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zzqlsmall,
				handleChangeSize(R.drawable.zzqlsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zzqasmall,
				handleChangeSize(R.drawable.zzqasmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zzqtsmall,
				handleChangeSize(R.drawable.zzqtsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zzqysmall,
				handleChangeSize(R.drawable.zzqysmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zzklsmall,
				handleChangeSize(R.drawable.zzklsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zzkasmall,
				handleChangeSize(R.drawable.zzkasmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zzktsmall,
				handleChangeSize(R.drawable.zzktsmall, smallCardHeight,
						smallCardWidth));
		_bitmapCache.put(
				R.drawable.zzkysmall,
				handleChangeSize(R.drawable.zzkysmall, smallCardHeight,
						smallCardWidth));

		_bitmapCache.put(
				R.drawable.zzcardglowsmall,
				handleChangeSize(R.drawable.zzcardglowsmall, smallCardHeight,
						smallCardWidth));

	}

	/**
	 * Decodes the resource at full size and returns a scaled copy; each call decodes afresh.
	 */
	private Bitmap handleChangeSize(int resID, int height, int width) {
		Bitmap b = BitmapFactory.decodeResource(getResources(), resID);

		return getResizedBitmap(b, height, width);

	}

	/**
	 * Scales by a separate factor per axis, so the aspect ratio is not kept: a 200 by 300 bitmap
	 * scaled to 76 by 115 uses 0.38 across and about 0.383 down.
	 */
	public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, false);
		return resizedBitmap;
	}

	/**
	 * Scales bm to newWidth by newHeight with the same matrix as getResizedBitmap and returns the
	 * new bitmap.
	 */
	public Bitmap getRotatedBitmap(Bitmap bm, int newHeight, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, false);
		return resizedBitmap;
	}

	/**
	 * Tests the user's cards from last to first, so when cards overlap the one drawn on top is
	 * found first; returns null when the point hits none.
	 */
	private Graphic getGraphic(float x, float y) {
		// Iterate through graphics and check if an x,y coordinates
		// on a graphic
		for (int i = players[0].CardList.size() - 1; i >= 0; i--) {
			int width = players[0].CardList.get(i).getBitmap().getWidth();
			int height = players[0].CardList.get(i).getBitmap().getHeight();

			int firstXRangeStart = players[0].CardList.get(i).getCoordinates()
					.getX();
			int firstXRangeEnd = firstXRangeStart + width;
			int firstYRangeStart = players[0].CardList.get(i).getCoordinates()
					.getY();
			int firstYRangeEnd = firstYRangeStart + height;
			if (x >= firstXRangeStart && x <= firstXRangeEnd
					&& y >= firstYRangeStart && y <= firstYRangeEnd) {
				return players[0].CardList.get(i);
			}
		}
		return null;
	}

	
	
	/**
	 * Orders the list in place with GraphicCardNumberComparator; run and pair detection depend on
	 * this order.
	 */
	private void sortGraphicsByCardNumber(ArrayList<Graphic> argPlayerCardList) {
		Collections.sort(argPlayerCardList, new GraphicCardNumberComparator());
	}

	/**
	 * Orders the list in place with GraphicShapeComparator.
	 */
	private void sortP2GraphicsByCardShape(ArrayList<Graphic> argPlayerCardList) {
		Collections.sort(argPlayerCardList, new GraphicShapeComparator());
	}

	/**
	 * Uses the first graphic's bitmap size for both rectangles and reports a hit when an x edge of
	 * the second lies within the first's x range and a y edge of the second within its y range,
	 * edges included.
	 */
	private boolean checkCollision(Graphic first, Graphic second) {

		boolean retValue = false;
		int width = first.getBitmap().getWidth();
		int height = first.getBitmap().getHeight();
		int firstXRangeStart = first.getCoordinates().getX();
		int firstXRangeEnd = firstXRangeStart + width;
		int firstYRangeStart = first.getCoordinates().getY();
		int firstYRangeEnd = firstYRangeStart + height;
		int secondXRangeStart = second.getCoordinates().getX();
		int secondXRangeEnd = secondXRangeStart + width;
		int secondYRangeStart = second.getCoordinates().getY();
		int secondYRangeEnd = secondYRangeStart + height;
		if (    ( (secondXRangeStart >= firstXRangeStart && secondXRangeStart <= firstXRangeEnd) || (secondXRangeEnd >= firstXRangeStart && secondXRangeEnd <= firstXRangeEnd) )
			 && ( (secondYRangeStart >= firstYRangeStart && secondYRangeStart <= firstYRangeEnd) || (secondYRangeEnd >= firstYRangeStart && secondYRangeEnd <= firstYRangeEnd) )
			 ) 
		{
			retValue = true;
		}
		return retValue;
	}
}
