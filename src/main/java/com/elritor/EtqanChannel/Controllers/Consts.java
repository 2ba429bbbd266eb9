/*
 * Constants shared across the app, here the language code for English.
 */
package com.elritor.EtqanChannel.Controllers;

public class Consts {

	// Value of the app_lang string resource when the app shows English
	public static final String LANG_EN = "en";
}
