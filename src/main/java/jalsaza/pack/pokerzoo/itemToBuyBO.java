/*
 * Plain data holder for one purchasable item. Numbers start at -1, strings empty and pictures null
 * until they are filled in.
 */
package jalsaza.pack.pokerzoo;

import android.graphics.Bitmap;

public class itemToBuyBO {
	
	public Bitmap SmallPicture=null;
	public Bitmap Picture=null;
	public int ProductKey=-1;
	public int Level=-1;
	public int Price=-1;
	public int Type=-1;
    public String id="";
    public String Description="";
    public String FullInfo="";
    
    itemToBuyBO(){
	}
}
