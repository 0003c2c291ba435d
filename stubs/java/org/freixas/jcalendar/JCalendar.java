// Stand-in for the JCalendar library (org.freixas.jcalendar), written for this project: only the
// members br.com.welvozo.DialogCalendar uses.
package org.freixas.jcalendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Month calendar panel: a title with month and year between previous/next month buttons, a row of
 * weekday names and one button per day. Clicking a day selects it and sends a DateEvent to the
 * registered DateListeners; changing the month sends nothing. Only the date part is shown, whatever
 * selectedComponents asks for. Names follow the default locale.
 */
public class JCalendar extends JPanel {

	private final Calendar selecionada = Calendar.getInstance();
	private final Calendar mesExibido = Calendar.getInstance();

	private final JLabel titulo = new JLabel("", SwingConstants.CENTER);
	private final JPanel dias = new JPanel(new GridLayout(0, 7, 2, 2));
	private final JLabel hoje = new JLabel("", SwingConstants.CENTER);

	private Font dayOfWeekFont;
	private Font dayFont;

	public JCalendar(int selectedComponents, boolean isTodayDisplayed) {
		super(new BorderLayout(5, 5));
		mesExibido.set(Calendar.DAY_OF_MONTH, 1);

		JButton anterior = new JButton("<");
		anterior.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mesExibido.add(Calendar.MONTH, -1);
				montarMes();
			}
		});
		JButton proximo = new JButton(">");
		proximo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mesExibido.add(Calendar.MONTH, 1);
				montarMes();
			}
		});
		JPanel topo = new JPanel(new BorderLayout(5, 5));
		topo.add(anterior, BorderLayout.WEST);
		topo.add(titulo, BorderLayout.CENTER);
		topo.add(proximo, BorderLayout.EAST);
		add(topo, BorderLayout.NORTH);
		add(dias, BorderLayout.CENTER);

		if (isTodayDisplayed) {
			hoje.setText(DateFormat.getDateInstance(DateFormat.LONG).format(Calendar.getInstance().getTime()));
			add(hoje, BorderLayout.SOUTH);
		}
		montarMes();
	}

	/**
	 * Rebuilds the title and the day grid for the displayed month.
	 */
	private void montarMes() {
		titulo.setText(new SimpleDateFormat("MMMM yyyy").format(mesExibido.getTime()));
		dias.removeAll();

		String[] nomes = new DateFormatSymbols().getShortWeekdays();
		int primeiro = mesExibido.getFirstDayOfWeek();
		for (int i = 0; i < 7; i++) {
			JLabel nome = new JLabel(nomes[(primeiro - 1 + i) % 7 + 1], SwingConstants.CENTER);
			if (dayOfWeekFont != null) {
				nome.setFont(dayOfWeekFont);
			}
			dias.add(nome);
		}

		// Blank cells before day 1, so each day lands under its weekday.
		int vazios = (mesExibido.get(Calendar.DAY_OF_WEEK) - primeiro + 7) % 7;
		for (int i = 0; i < vazios; i++) {
			dias.add(new JLabel());
		}

		int ultimo = mesExibido.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int d = 1; d <= ultimo; d++) {
			final int dia = d;
			JButton botao = new JButton(String.valueOf(d));
			botao.setMargin(new Insets(2, 2, 2, 2));
			if (dayFont != null) {
				botao.setFont(dayFont);
			}
			if (mesExibido.get(Calendar.YEAR) == selecionada.get(Calendar.YEAR)
					&& mesExibido.get(Calendar.MONTH) == selecionada.get(Calendar.MONTH)
					&& d == selecionada.get(Calendar.DAY_OF_MONTH)) {
				botao.setBorder(BorderFactory.createLineBorder(Color.BLUE, 2));
			}
			botao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selecionada.setTime(mesExibido.getTime());
					selecionada.set(Calendar.DAY_OF_MONTH, dia);
					montarMes();
					disparar((Calendar) selecionada.clone());
				}
			});
			dias.add(botao);
		}
		// Always six weeks, so the panel keeps its size from month to month.
		for (int i = vazios + ultimo; i < 42; i++) {
			dias.add(new JLabel());
		}
		dias.revalidate();
		dias.repaint();
	}

	private void disparar(Calendar data) {
		DateEvent evento = new DateEvent(this, data);
		for (DateListener l : listenerList.getListeners(DateListener.class)) {
			l.dateChanged(evento);
		}
	}

	public void addDateListener(DateListener listener) {
		listenerList.add(DateListener.class, listener);
	}

	public void setTitleFont(Font font) {
		titulo.setFont(font);
	}

	public void setDayOfWeekFont(Font font) {
		dayOfWeekFont = font;
		montarMes();
	}

	public void setDayFont(Font font) {
		dayFont = font;
		montarMes();
	}

	/**
	 * There is no time editor in this stand-in, so there is nothing to apply the font to.
	 */
	public void setTimeFont(Font font) {
	}

	public void setTodayFont(Font font) {
		hoje.setFont(font);
	}
}
