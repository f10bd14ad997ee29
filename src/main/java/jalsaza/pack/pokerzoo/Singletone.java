/*
 * Holds process-wide session state in one instance that is created on first use. That state covers
 * the chosen room's stakes, cash, user name, points and screen sizes. Each update method sets its
 * field and then saves the value to its own SharedPreferences file, so myContext must be assigned
 * before any of them runs.
 */
package jalsaza.pack.pokerzoo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.appbrain.AppBrain;

public class Singletone {
    protected static Singletone instance = null;
    /**
     * These hold -1 until setScreenSize or setScreenSizePanel stores real sizes.
     */
    public static int screenWidth = -1;
    public static int screenHeight = -1;
    public static int screenWidthPanel = -1;
    public static int screenHeightPanel = -1;
    
    
    Context contextForAppBrain;
    
    public int TotalTapJoyPointsFromServer=-1;
    public String INTERSTITIAL_UNIT_ID="";
    public String packageName="";
	/**
	 * These are defaults until RoomsActivity.onClick copies the chosen room's values in.
	 */
	public int NumberOfPlayers=5;
	public String UserName="Guest";
	public Context myContext=null;
	public boolean gamePaused=false;
	
	/**
	 * Holds -1 until it is assigned. RoomsActivity compares it with each room's buy-in, so at -1
	 * every room is locked.
	 */
	public int TotalCash=-1;
	
	public int minimalBet=50;
	public int maximalBet=10000;
	public int buyIn=2000;
	
    
    public void showAppBrainInterstitial()
    {
    	// Relies on contextForAppBrain having been assigned before the call.
    	AppBrain.getAds().showInterstitial(contextForAppBrain);
    }
	
	
    public void updateTotalTapJoyPoints(int newTotal){
    	
    	TotalTapJoyPointsFromServer=newTotal;
        // myContext must be set before this runs. commit writes synchronously.
        SharedPreferences settings = myContext.getSharedPreferences("tapjoy1", Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putInt("totalPoints", newTotal);
        editor.commit();
    }
    
    /**
     * Follows the updateCash pattern: the field is set first, then saved under key UserName in
     * file Name1 through myContext.
     */
    public void updateUserName(String Name){
    	
    	UserName=Name;
        SharedPreferences settings = myContext.getSharedPreferences("Name1", Context.MODE_PRIVATE);
        Editor editor = settings.edit();
        editor.putString("UserName", Name);
        editor.commit();
    }
    
	/**
	 * The first call creates the instance, and every later call returns that same object.
	 */
	public static Singletone getClientInstance(){  
	  if (instance == null) {  
	    instance = new Singletone();  
	  }  
	  return instance;  
	}

	public static void setScreenSize(int width, int height){
		
		screenWidth = width;
		screenHeight = height;
	}
	
	public static void setScreenSizePanel(int width, int height){
		
		screenWidthPanel = width;
		screenHeightPanel = height;
	}

    
    public void updateCash(int Cash){//save the cash in prefs
    	
    	TotalCash=Cash;
        SharedPreferences settings = myContext.getSharedPreferences("Cash1", Context.MODE_PRIVATE);//work with context so set the context at first
        Editor editor = settings.edit();
        editor.putInt("cashAvailable", Cash);
        editor.commit();
    }
	
}
