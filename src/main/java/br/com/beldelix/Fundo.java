package br.com.beldelix;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Background panel of the main window: Tela uses it as the content pane, sets a null layout and
 * places its components with absolute bounds. It only paints a light vertical gradient.
 */
public class Fundo extends JPanel {

	/**
	 * Refills the whole panel on every paint, so the gradient follows the current height after a
	 * resize.
	 */
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Paints on a copy, so the gradient paint does not stay set on the Graphics that Swing
		// goes on using.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setPaint(new GradientPaint(0, 0, Color.WHITE, 0, getHeight(), new Color(200, 215, 235)));
		g2.fillRect(0, 0, getWidth(), getHeight());
		g2.dispose();
	}
}
