/*
 * Compares cards by subtracting one card number from the other, so lower numbers sort first.
 */
package jalsaza.pack.pokerzoo;

import java.util.Comparator;

/**
 * Orders by ascending card number.
 */
public class GraphicCardNumberComparator implements Comparator<Graphic> {

	public int compare(Graphic lhs, Graphic rhs) {
		return lhs.getCardNumber() - rhs.getCardNumber();
	}
}
