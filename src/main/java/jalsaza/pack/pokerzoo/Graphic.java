package jalsaza.pack.pokerzoo;

import android.graphics.Bitmap;

/**
 * One picture on the table: a card, a button or a part of the seek bar, with where it is drawn.
 * A card made only to name a winning card has no bitmap.
 */
public class Graphic {

	private Bitmap _bitmap;
	private int cardNumber;
	private String shape;
	private String picName;
	private Coordinates _coordinates = new Coordinates();
	public boolean isGlow = false;

	public Graphic(Bitmap bitmap) {
		_bitmap = bitmap;
	}

	public Graphic(Bitmap bitmap, int cardNumber, String shape, String picName,
			int x, int y) {
		_bitmap = bitmap;
		this.cardNumber = cardNumber;
		this.shape = shape;
		this.picName = picName;
		_coordinates.setX(x);
		_coordinates.setY(y);
	}

	public Bitmap getBitmap() {
		return _bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		_bitmap = bitmap;
	}

	public int getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(int cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getShape() {
		return shape;
	}

	public void setShape(String shape) {
		this.shape = shape;
	}

	public String getPicName() {
		return picName;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	public Coordinates getCoordinates() {
		return _coordinates;
	}

	/**
	 * The top-left corner where the bitmap is drawn. The touched x is the bitmap's middle, as the
	 * seek bar's knob is dragged by it.
	 */
	public class Coordinates {
		private int _x = 0;
		private int _y = 0;

		public int getX() {
			return _x;
		}

		public void setX(int value) {
			_x = value;
		}

		public int getY() {
			return _y;
		}

		public void setY(int value) {
			_y = value;
		}

		public int getTouchedX() {
			return _x + _bitmap.getWidth() / 2;
		}

		public void setTouchedX(int value) {
			_x = value - _bitmap.getWidth() / 2;
		}
	}
}
