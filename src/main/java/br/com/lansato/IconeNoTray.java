package br.com.lansato;

/**
 * System-tray icon helper; Tela only declares a field of this type and never creates one.
 */
public class IconeNoTray {
}
