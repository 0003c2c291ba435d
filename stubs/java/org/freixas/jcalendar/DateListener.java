// Stand-in for the JCalendar library (org.freixas.jcalendar), written for this project: only the
// members br.com.welvozo.DialogCalendar uses.
package org.freixas.jcalendar;

import java.util.EventListener;

/**
 * Receives the date picked on a JCalendar.
 */
public interface DateListener extends EventListener {

	void dateChanged(DateEvent e);
}
