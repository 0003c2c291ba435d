// Stand-in for the JCalendar library (org.freixas.jcalendar), written for this project: only the
// members br.com.welvozo.DialogCalendar uses.
package org.freixas.jcalendar;

import java.util.Calendar;
import java.util.EventObject;

/**
 * Fired by a JCalendar when a day is picked; carries the picked date.
 */
public class DateEvent extends EventObject {

	private final Calendar selectedDate;

	public DateEvent(Object source, Calendar selectedDate) {
		super(source);
		this.selectedDate = selectedDate;
	}

	/**
	 * The picked date, or null when there is none.
	 */
	public Calendar getSelectedDate() {
		return selectedDate;
	}
}
