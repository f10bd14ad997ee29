/*
 * Compares cards by their shape strings, in String's natural, case-sensitive order.
 */
package jalsaza.pack.pokerzoo;

import java.util.Comparator;

/**
 * Orders by shape.
 */
public class GraphicShapeComparator implements Comparator<Graphic> {

	public int compare(Graphic lhs, Graphic rhs) {
		return lhs.getShape().compareTo(rhs.getShape());
	}
}
