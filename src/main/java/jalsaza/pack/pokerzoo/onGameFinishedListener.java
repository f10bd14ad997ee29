/*
 * Callback interface declaring one method that receives a Panel.
 */
package jalsaza.pack.pokerzoo;

public interface onGameFinishedListener 
{
	public void onGameFinished(Panel p);
}
