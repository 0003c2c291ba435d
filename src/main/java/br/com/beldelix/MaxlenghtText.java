package br.com.beldelix;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that holds at most max characters. An insert that would go past the limit is refused
 * as a whole, so typing stops at the limit.
 */
public class MaxlenghtText extends PlainDocument {

	private int max;

	public MaxlenghtText(int max) {
		this.max = max;
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str == null) {
			return;
		}
		// All or nothing: with max 5 and 3 characters held, pasting "abc" inserts nothing, because
		// 3 + 3 > 5.
		if (getLength() + str.length() <= max) {
			super.insertString(offs, str, a);
		}
	}
}
