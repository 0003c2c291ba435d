/*
 * Opens a small window holding a JCalendar date picker. When the user selects a date, it is
 * formatted as year-month-day with Utils and written into one of Tela's static date text fields.
 * Which field receives it depends on the key passed to the constructor. The window is packed and
 * shown by the constructor itself.
 */
package br.com.welvozo;

import br.com.beldelix.Utils;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.freixas.jcalendar.DateEvent;
import org.freixas.jcalendar.DateListener;
import org.freixas.jcalendar.JCalendar;

public class DialogCalendar extends JFrame{
	
	/**
	 * The target key: "inicio", "fim", "inicioHist" or "fimHist"; any other value means a selected
	 * date is written nowhere.
	 */
	String tfield="";

	public DialogCalendar(String tf) {
		tfield = tf;
		setTitle("CEFASFV - Calendario");
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setLocationRelativeTo(null);
		Container contentPane = getContentPane();
        contentPane.setLayout(new GridLayout(1, 1, 5, 5));
        Border etchedBorder = BorderFactory.createEtchedBorder();
        Border emptyBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
        Border compoundBorder = BorderFactory.createCompoundBorder(etchedBorder, emptyBorder);
        MyDateListener listener = new MyDateListener();
        JCalendar calendar1 = new JCalendar(1, false);
        calendar1.addDateListener(listener);
        calendar1.setBorder(compoundBorder);
      
      calendar1.setTitleFont(new Font("Serif",Font.BOLD | Font.ITALIC,24));
      calendar1.setDayOfWeekFont(new Font("SansSerif", Font.ITALIC, 12));
      calendar1.setDayFont(new Font("SansSerif", Font.BOLD, 16));
      calendar1.setTimeFont(new Font("DialogInput", Font.PLAIN, 10));
      calendar1.setTodayFont(new Font("Dialog", Font.PLAIN, 14));
        
      JPanel panel1 = new JPanel(new FlowLayout());
      panel1.add(calendar1);
      contentPane.add(panel1);
      
      
      // Sizes the window to its components' preferred sizes before it is made visible.
      pack();
		setVisible(true);
		
	}
	
	private class MyDateListener implements DateListener {
        public void dateChanged(DateEvent e) {
           Calendar c = e.getSelectedDate();
           // A selection event without a date is ignored, so no field is changed.
           if(c != null) {
	           String Data = Utils.formataData_yyyy_mm_dd(c.getTime());
                   if(tfield.equals("inicio"))
                        Tela.tfDtInicio.setText(Data);
                   else if(tfield.equals("fim"))
                        Tela.tfDtFim.setText(Data);
                   // A separate if chain tests the history keys; since the four keys are distinct,
                   // at most one field is updated per selection.
                   if(tfield.equals("inicioHist"))
                        Tela.tfDtIniHist.setText(Data);
                   else if(tfield.equals("fimHist"))
                        Tela.tfDtFimHist.setText(Data);
           }
        }
      }

}
