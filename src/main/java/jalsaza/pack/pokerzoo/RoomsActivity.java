/*
 * Builds a room-picking lobby entirely in code and hands the chosen room to the game. onCreate
 * fills roomList with 28 fixed rooms and sorts it. It then lays out a fixed header, a scrollable
 * table with one clickable row per room, and an ad banner. A row whose buy-in exceeds the shared
 * Singletone's TotalCash gets id 10000 and a different background. onClick uses that id either to
 * copy the room's stakes into the singleton and start GameActivity, or to offer GetChipsActivity
 * through a dialog. A row's id is its index in roomList, so the list must be sorted before the
 * rows are built and must not be reordered afterwards.
 */
package jalsaza.pack.pokerzoo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.appbrain.AdService;
import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomsActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Shared session state: TotalCash decides which rows are open, and onClick writes the chosen
	 * room's stakes here before GameActivity starts.
	 */
	Singletone s=Singletone.getClientInstance();
    Handler handler = new Handler();
	/**
	 * Filled and sorted in onCreate; each selectable row's id is its index in this list.
	 */
	List<RoomBO> roomList=null;	
	private FrameLayout container;
	/**
	 * Stays null when AppBrain setup throws, because that exception is swallowed in onCreate.
	 */
	AdService adsb=null;

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Back from a game or the store the cash may have changed: the rows are locked anew
		recreate();
	}
	@Override
	public void onBackPressed() {
	    finish();
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during AppBrain setup is ignored, so the lobby is still built without ads.
        try{
            AppBrain.init(this);
            AppBrain.getSettings();	
            adsb=AppBrain.getAds();
            }
            catch (Exception e) { 
        }

	    Display display = getWindowManager().getDefaultDisplay(); 		
	    
		int screenWidth = display.getWidth();
		int screenHeight=display.getHeight();

    	
        // The column's heights are screen percentages: 13 for the spacer, 14 for the header, 62
        // for the table and 11 for the ad, which add up to 100.
        LinearLayout ln_ver = new LinearLayout(this);
        ln_ver.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        ln_ver.setOrientation(LinearLayout.VERTICAL);
        ln_ver.setBackgroundResource(R.drawable.bgchoose);    
        setContentView(ln_ver);
        TextView tw=new TextView(this);
        // An empty TextView used only as a top spacer.
        ln_ver.addView(tw,screenWidth,screenHeight*13/100);

        
    	//Table For Head
    	TableLayout tlJustForHead=new TableLayout(this);
 		int TextSize=18;

 		
 		//Table Heading
 		TableRow tr_head =new TableRow(this);

 		// The header row and its labels get no click listener, so onClick never reads these ids.
 		tr_head.setId(10);
 		tr_head.setBackgroundResource(R.drawable.roomsrow3);
 		tr_head.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
 		
 		
 		// Integer arithmetic truncates: on an 800 px tall screen, 800*14/100 gives 112 px per row.
 		int firstRowHeight=screenHeight*14/100;
 		int rowHeight=screenHeight*14/100;
    	
 		TextView label_empty1=new TextView(this);

 		label_empty1.setId(20000);
 		label_empty1.setText("");
 		label_empty1.setTextColor(Color.WHITE);
 		label_empty1.setTextSize(TextSize);
 		label_empty1.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
 		label_empty1.setPadding(0, 5, 0 , 5);
 		// A blank leading column of 11% width; the four data columns of 22+22+21+21 bring the
 		// total to 97% of the width.
 		tr_head.addView(label_empty1,screenWidth*11/100,firstRowHeight);


 		//all the attribute labels Width
 		int playersWidth=screenWidth*22/100;
 		int buyInWidth=screenWidth*22/100;
 		int smallBlindWidth=screenWidth*21/100;
 		int bigBlindWidth=screenWidth*21/100;

 		//TextView for Players
 		TextView label_Players1=new TextView(this);

 		label_Players1.setId(20000);
 		label_Players1.setText("Players");
 		label_Players1.setTextColor(Color.WHITE);
 		label_Players1.setTextSize(TextSize);
 		label_Players1.setGravity(Gravity.CENTER);
 		label_Players1.setPadding(5, 5, 5 , 5);
 		tr_head.addView(label_Players1,playersWidth,firstRowHeight);


 		//TextView for BuyIn
 		TextView label_buyin1=new TextView(this);

 		label_buyin1.setId(20000);
 		label_buyin1.setText("Buy In");
 		label_buyin1.setTextColor(Color.WHITE);
 		label_buyin1.setTextSize(TextSize);
 		label_buyin1.setGravity(Gravity.CENTER);
 		label_buyin1.setPadding(5, 5, 5, 5);
 		tr_head.addView(label_buyin1,buyInWidth,firstRowHeight);


 		//TextView for SmallBlind
 		TextView label_smallBlind=new TextView(this);

 		label_smallBlind.setId(20000);
 		label_smallBlind.setText("Small Blind");
 		label_smallBlind.setTextColor(Color.WHITE);
 		label_smallBlind.setTextSize(TextSize);
 		label_smallBlind.setGravity(Gravity.CENTER);
 		label_smallBlind.setPadding(5, 5, 5, 5);
 		tr_head.addView(label_smallBlind,smallBlindWidth,firstRowHeight);


 		//TextView for bigBlind
 		TextView label_bigBlind=new TextView(this);

 		label_bigBlind.setId(20000);
 		label_bigBlind.setText("Big Blind");
 		label_bigBlind.setTextColor(Color.WHITE);
 		label_bigBlind.setTextSize(TextSize);
 		label_bigBlind.setGravity(Gravity.CENTER);
 		label_bigBlind.setPadding(5, 5, 5, 5);
 		tr_head.addView(label_bigBlind,bigBlindWidth,firstRowHeight);


 		//add table_row
 		tlJustForHead.addView(tr_head,screenWidth,firstRowHeight);
 		LinearLayout linearJustForHeadTable = new LinearLayout(this);

     	linearJustForHeadTable.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
     	linearJustForHeadTable.setOrientation(LinearLayout.VERTICAL);
     	
     	//add table to the Linear Layout vertical
     	linearJustForHeadTable.addView(tlJustForHead);

     	//wrap the head in a frame and add it to the main layout
     	FrameLayout frameJustForHeadTable = new FrameLayout(this);
     	frameJustForHeadTable.addView(linearJustForHeadTable,screenWidth,firstRowHeight);
    	ln_ver.addView(frameJustForHeadTable);
    	
    	
    	//Table For Rows
    	TableLayout tl=new TableLayout(this);

    	int i;

    	roomList=new ArrayList<RoomBO>();

		  //get the rooms
		  addRooms(roomList);
		  // Sorting has to happen before the loop, because each row stores its index in the sorted
		  // list as its id.
		  sortRoomsByPlayersNumber();
		//start add the rows to the table
	    for (i=0;i<roomList.size();i++)
	    {

	    	long longBuyIn=roomList.get(i).buyIn;
			// Buy-ins are always shortened: 2000 becomes "$2k" and 5000000 becomes "$5m".
			String iBuyIn="$"+coolFormat(longBuyIn, 0);
			
			// The small blind is half the minimal bet, for example 300 gives 150. Only blinds of
			// 10000 or more are shortened: 500000 gives a small blind of 250000, shown as "$250k",
			// while 5000 stays "$5000".
			int Blind1=roomList.get(i).minimalBet/2;
			int Blind2=roomList.get(i).minimalBet;
			
			String FormatBlind1;
			if (Blind1>=10000) FormatBlind1=coolFormat(Blind1, 0);
			else FormatBlind1=Blind1+"";
			String FormatBlind2;
			if (Blind2>=10000) FormatBlind2=coolFormat(Blind2, 0);
			else FormatBlind2=Blind2+"";
			
			String iSmallBlind="$"+FormatBlind1;
			String iBigBlind="$"+FormatBlind2;
			// Shows PlayersNumber minus one over 5, so a 5-player room reads "4/5" and a 2-player
			// room reads "1/5".
			String iPlayers=(roomList.get(i).PlayersNumber-1)+"/5";

     		//add table row
     		TableRow tr = new TableRow(this);

     		//the room can be chosen only if the cash covers its buy in
     		if (s.TotalCash>=longBuyIn)
     		{
	     		// Open row: the id is the index used by onClick to look the room up in roomList.
	     		tr.setId(i);
	     		tr.setBackgroundResource(R.drawable.roomsrow1);
     		}
     		else
     		{
	     		// 10000 marks a locked row. Indexes only reach 27, so they never clash with it.
	     		// While TotalCash holds its initial -1, every row is locked.
	     		tr.setId(10000);
	     		tr.setBackgroundResource(R.drawable.roomsrow2);
     		}
    		tr.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
    		tr.setClickable(true);
    		// Locked rows get the listener too, so a click on them reaches the not-enough-cash
    		// dialog.
    		tr.setOnClickListener(this);

			TextView labelEmpty=new TextView(this);
			// Cell ids are never read, because only rows have a click listener.
			labelEmpty.setId(200);
			labelEmpty.setText("    ");
			labelEmpty.setPadding(2, 0 , 5 , 0);
    		labelEmpty.setGravity(Gravity.CENTER);
    		labelEmpty.setTextColor(Color.WHITE);
    		tr.addView(labelEmpty,screenWidth*11/100,rowHeight);
    		
			//TextView for Players
			TextView labelPlayers=new TextView(this);
			labelPlayers.setId(200);
			labelPlayers.setText(iPlayers);
			labelPlayers.setTextSize(TextSize);
    		labelPlayers.setGravity(Gravity.CENTER);
    		labelPlayers.setTextColor(Color.WHITE);
    		tr.addView(labelPlayers,playersWidth,rowHeight);
    		
			//TextView for BuyIn
			TextView labelBuyIn=new TextView(this);
			labelBuyIn.setId(200);
			labelBuyIn.setText(iBuyIn);
			labelBuyIn.setTextSize(TextSize);
    		labelBuyIn.setGravity(Gravity.CENTER);
    		labelBuyIn.setTextColor(Color.WHITE);
    		tr.addView(labelBuyIn,buyInWidth,rowHeight);
    		
			//TextView for SmallBlind
			TextView labelSmallBlind=new TextView(this);
			labelSmallBlind.setId(200);
			labelSmallBlind.setText(iSmallBlind);
			labelSmallBlind.setTextSize(TextSize);
    		labelSmallBlind.setGravity(Gravity.CENTER);
    		labelSmallBlind.setTextColor(Color.WHITE);
    		tr.addView(labelSmallBlind,smallBlindWidth,rowHeight);

			//TextView for bigBlind
			TextView labelBigBlind=new TextView(this);
			labelBigBlind.setId(200);
			labelBigBlind.setText(iBigBlind);
			labelBigBlind.setTextSize(TextSize);
    		labelBigBlind.setGravity(Gravity.CENTER);
    		labelBigBlind.setTextColor(Color.WHITE);
    		tr.addView(labelBigBlind,bigBlindWidth,rowHeight);

			tl.addView(tr,screenWidth,rowHeight);
	    }
    	LinearLayout linearTable = new LinearLayout(this);

    	linearTable.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    	  	
    	linearTable.setOrientation(LinearLayout.VERTICAL);
    	
    	//add table to the Linear Layout vertical
    	linearTable.addView(tl);

    	//add scroll view
    	ScrollView sv=new ScrollView(this);
    	sv.setVerticalScrollBarEnabled(true);
    	sv.setHorizontalScrollBarEnabled(false);
    	sv.addView(linearTable);
    	
    	//wrap the scroll view in a frame and add it to the main layout
    	FrameLayout frameTable = new FrameLayout(this);
    	// Only this 62% frame scrolls, so a long room list does not push the banner off screen.
    	frameTable.addView(sv,screenWidth,screenHeight*62/100);
   	ln_ver.addView(frameTable);
   	
	
	// container must exist before loadAd runs, because loadAd clears it and adds the banner to it.
	container = new FrameLayout(this);
	ln_ver.addView(container, screenWidth, screenHeight*11/100);
	loadAd();

	}//Create
	
	/**
	 * Appends 28 rooms: seven stake levels, from 100/2000 up to 500000/5000000 as minimal
	 * bet/buy-in, for each of 5, 4, 3 and 2 players. Entries go into the roomList field; onCreate
	 * passes that same list as the argument. maximalBet is left at RoomBO's own value.
	 */
	private void addRooms(List<RoomBO> rooms) {
		
		  //add rooms to list
		//5 Players-----------------------------------------------------------------------------
	  	RoomBO room1 = new RoomBO();
	  	room1.minimalBet=100;
	  	room1.buyIn=2000;
	  	room1.PlayersNumber=5;
	  	roomList.add(room1);
	  	
	  	RoomBO room11 = new RoomBO();
	  	room11.minimalBet=300;
	  	room11.buyIn=5000;
	  	room11.PlayersNumber=5;
	  	roomList.add(room11);
	  	
	  	RoomBO room12 = new RoomBO();
	  	room12.minimalBet=1000;
	  	room12.buyIn=20000;
	  	room12.PlayersNumber=5;
	  	roomList.add(room12);
	  	
	  	RoomBO room13 = new RoomBO();
	  	room13.minimalBet=10000;
	  	room13.buyIn=100000;
	  	room13.PlayersNumber=5;
	  	roomList.add(room13);
	  	
	  	RoomBO room14 = new RoomBO();
	  	room14.minimalBet=20000;
	  	room14.buyIn=200000;
	  	room14.PlayersNumber=5;
	  	roomList.add(room14);

	  	RoomBO room15 = new RoomBO();
	  	room15.minimalBet=100000;
	  	room15.buyIn=1000000;
	  	room15.PlayersNumber=5;
	  	roomList.add(room15);
	  	
	  	RoomBO room16 = new RoomBO();
	  	room16.minimalBet=500000;
	  	room16.buyIn=5000000;
	  	room16.PlayersNumber=5;
	  	roomList.add(room16);
		
		
		//4 Players-----------------------------------------------------------------------------
	  	RoomBO room17 = new RoomBO();
	  	room17.minimalBet=100;
	  	room17.buyIn=2000;
	  	room17.PlayersNumber=4;
	  	roomList.add(room17);
	  	
	  	RoomBO room18 = new RoomBO();
	  	room18.minimalBet=300;
	  	room18.buyIn=5000;
	  	room18.PlayersNumber=4;
	  	roomList.add(room18);
	  	
	  	RoomBO room19 = new RoomBO();
	  	room19.minimalBet=1000;
	  	room19.buyIn=20000;
	  	room19.PlayersNumber=4;
	  	roomList.add(room19);
	  	
	  	RoomBO room110 = new RoomBO();
	  	room110.minimalBet=10000;
	  	room110.buyIn=100000;
	  	room110.PlayersNumber=4;
	  	roomList.add(room110);
	  	
	  	RoomBO room111 = new RoomBO();
	  	room111.minimalBet=20000;
	  	room111.buyIn=200000;
	  	room111.PlayersNumber=4;
	  	roomList.add(room111);

	  	RoomBO room112 = new RoomBO();
	  	room112.minimalBet=100000;
	  	room112.buyIn=1000000;
	  	room112.PlayersNumber=4;
	  	roomList.add(room112);
	  	
	  	RoomBO room113 = new RoomBO();
	  	room113.minimalBet=500000;
	  	room113.buyIn=5000000;
	  	room113.PlayersNumber=4;
	  	roomList.add(room113);
	  	

		//3 Players-----------------------------------------------------------------------------
	  	RoomBO room114 = new RoomBO();
	  	room114.minimalBet=100;
	  	room114.buyIn=2000;
	  	room114.PlayersNumber=3;
	  	roomList.add(room114);
	  	
	  	RoomBO room115 = new RoomBO();
	  	room115.minimalBet=300;
	  	room115.buyIn=5000;
	  	room115.PlayersNumber=3;
	  	roomList.add(room115);
	  	
	  	RoomBO room116 = new RoomBO();
	  	room116.minimalBet=1000;
	  	room116.buyIn=20000;
	  	room116.PlayersNumber=3;
	  	roomList.add(room116);
	  	
	  	RoomBO room117 = new RoomBO();
	  	room117.minimalBet=10000;
	  	room117.buyIn=100000;
	  	room117.PlayersNumber=3;
	  	roomList.add(room117);
	  	
	  	RoomBO room118 = new RoomBO();
	  	room118.minimalBet=20000;
	  	room118.buyIn=200000;
	  	room118.PlayersNumber=3;
	  	roomList.add(room118);

	  	RoomBO room119 = new RoomBO();
	  	room119.minimalBet=100000;
	  	room119.buyIn=1000000;
	  	room119.PlayersNumber=3;
	  	roomList.add(room119);
	  	
	  	RoomBO room120 = new RoomBO();
	  	room120.minimalBet=500000;
	  	room120.buyIn=5000000;
	  	room120.PlayersNumber=3;
	  	roomList.add(room120);
	  	

		//2 Players-----------------------------------------------------------------------------
	  	RoomBO room121 = new RoomBO();
	  	room121.minimalBet=100;
	  	room121.buyIn=2000;
	  	room121.PlayersNumber=2;
	  	roomList.add(room121);
	  	
	  	RoomBO room122 = new RoomBO();
	  	room122.minimalBet=300;
	  	room122.buyIn=5000;
	  	room122.PlayersNumber=2;
	  	roomList.add(room122);
	  	
	  	RoomBO room123 = new RoomBO();
	  	room123.minimalBet=1000;
	  	room123.buyIn=20000;
	  	room123.PlayersNumber=2;
	  	roomList.add(room123);
	  	
	  	RoomBO room124 = new RoomBO();
	  	room124.minimalBet=10000;
	  	room124.buyIn=100000;
	  	room124.PlayersNumber=2;
	  	roomList.add(room124);
	  	
	  	RoomBO room125 = new RoomBO();
	  	room125.minimalBet=20000;
	  	room125.buyIn=200000;
	  	room125.PlayersNumber=2;
	  	roomList.add(room125);

	  	RoomBO room126 = new RoomBO();
	  	room126.minimalBet=100000;
	  	room126.buyIn=1000000;
	  	room126.PlayersNumber=2;
	  	roomList.add(room126);
	  	
	  	RoomBO room127 = new RoomBO();
	  	room127.minimalBet=500000;
	  	room127.buyIn=5000000;
	  	room127.PlayersNumber=2;
	  	roomList.add(room127);
		
	}//Add Rooms
	
	/**
	 * Indexed by how many times coolFormat has divided by 1000: 0 gives k, 1 gives m and so on.
	 */
	private static char[] suffixes = { 'k', 'm', 'b', 't' };

	// shortens a number to thousands/millions/... with a k, m, b or t suffix
	private static String coolFormat(double n, int iteration) {

		// Truncates to tenths of a thousand: 1550 becomes 15, then 1.5.
		double d=((long) n /100)/10.0;
		boolean isRound=false;
		// True when the tenths digit is zero, for example 20.0 but not 1.5.
		if (((d*10)%10)==0) isRound=true;
		// A whole number is printed when d is round or above 9.99. Otherwise d keeps its decimal.
		// The cast applies to d alone, so (int) d * 10 / 10 is just its integer part. For example
		// 12500 gives 12.5 and then "12k", 20000 gives "20k", and 1500 gives "1.5k".
		return d < 1000 ? ((d > 99.9 || isRound || (!isRound && d > 9.99) ? (int) d * 10 / 10
				: d + "")
				+ "" + suffixes[iteration])
						: coolFormat(d, iteration + 1);
	}

	public void onClick(View v){

		// The id is either an index into roomList or 10000 for a locked row.
		int trID=v.getId();
		
		if (trID!=10000)
		{
			// The room's values go into the singleton before the next activity starts, so they are
			// in place when GameActivity is created.
			s.buyIn=roomList.get(trID).buyIn;
			s.minimalBet=roomList.get(trID).minimalBet;
			s.maximalBet=roomList.get(trID).maximalBet;
			s.NumberOfPlayers=roomList.get(trID).PlayersNumber;
			startActivity(new Intent(RoomsActivity.this, GameActivity.class));
		}
		else
		{
			showNotEnoughCashDialog();

		}

	}


    /**
     * The positive button opens the chip store and the negative button only closes the dialog.
     */
    private void showNotEnoughCashDialog()
    {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                	startActivity(new Intent(RoomsActivity.this, GetChipsActivity.class));
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                	//do nothing
                    break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You don't have enough cash for this room!").setPositiveButton("Get Chips", dialogClickListener)
            .setNegativeButton("Cancel", dialogClickListener).show();
    }    
    
    /**
     * Sorts roomList in place with LobbyPlayersNumberComparator.
     */
    private void sortRoomsByPlayersNumber()
    {
    	//sort by number of players
    	Collections.sort(roomList, new LobbyPlayersNumberComparator());
    }
    
    /**
     * Reorders roomList in place; if this ran after the rows were built, their stored indexes
     * would point at different rooms.
     */
    private void sortRoomsByBuyIn()
    {
    	//sort by buy in
    	Collections.sort(roomList, new LobbyBuyInComparator());
    }
    /**
     * Same constraint as sortRoomsByBuyIn: run it only before the rows are created.
     */
    private void sortRoomsByBlinds()
    {
    	//sort by blinds
    	Collections.sort(roomList, new LobbyBlindsComparator());
    }
    
	private void loadAd() {
		// Clearing first keeps at most one banner in the container if this runs again.
		container.removeAllViews();
		AppBrainBanner banner=new AppBrainBanner(this);//new banner
		BannerListener bannerListener= new BannerListener() {
			// Both callbacks are empty, so a failed request or a banner click changes nothing
			// here.
			public void onAdRequestDone(boolean adReceived) {
			}
			public void onClick() {
			}
		};
		banner.setBannerListener(bannerListener);

		banner.setTitleIndex(0);
	    banner.setButtonTextIndex(2); 

	    banner.setDesign(3);
	    banner.setColors(5);
	  	container.addView(banner);//add banner's view to the screen 

		// The ad is requested only after the banner is attached to the screen.
		banner.requestAd();
	}
				
}
